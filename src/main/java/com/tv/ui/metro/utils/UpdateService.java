/*
 * Downloads an APK in the background and reports progress through one notification. onStartCommand
 * picks a save path on external storage when it is mounted, otherwise in the cache dir, posts a 0%
 * notification and starts UpdateRunnable on a new thread. The runnable streams the URL stored
 * under apk_url through downloadUpdateFile, then posts DOWNLOAD_COMPLETE or DOWNLOAD_FAIL to
 * updateHandler. The handler runs on the main thread, where the service was created. It either
 * offers the file for install or shows failure, and in both cases it stops the service.
 */
package com.tv.ui.metro.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.braneza.baijiaxing.Erweima_MainActivity;
import com.braneza.baijiaxing.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateService extends Service {
	
	
    /**
     * These are the Message.what codes the worker thread sends to updateHandler.
     */
    private final static int DOWNLOAD_COMPLETE = 0;
    private final static int DOWNLOAD_FAIL = 1;
    
    /**
     * Holds the string resource id from the start intent's app_name extra. It names both the
     * directory and the APK file; if the extra is missing it stays 0, which getString cannot
     * resolve.
     */
    private int titleId = 0;
    private File updateDir = null;
	private File updateFile = null;
    private NotificationManager updateNotificationManager = null;
    private Notification updateNotification = null;   
    private Intent updateIntent = null;
    private PendingIntent updatePendingIntent = null;
    		RemoteViews contentView;
    private Handler updateHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {  
            switch (msg.what) {
                case DOWNLOAD_COMPLETE:
                 	Toast.makeText(getApplicationContext(), "\u4e0b\u8f7d\u5b8c\u6210", Toast.LENGTH_SHORT).show(); 
                    // An ACTION_VIEW intent with the package-archive MIME type makes a tap on the
                    // final notification open the downloaded file for install.
                    Uri uri = Uri.fromFile(updateFile);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri,  "application/vnd.android.package-archive");
                    updatePendingIntent = PendingIntent.getActivity(UpdateService.this, 0,intent, 0);
                    // Sound is set only on completion; every progress update before this reuses
                    // notification id 0 without sound.
                    updateNotification.defaults = Notification.DEFAULT_SOUND;
                    updateNotification.setLatestEventInfo(UpdateService.this,getString(R.string.app_name), "\u6d93\u5b2d\u6d47\ufffd?\ufffd\u5c7e\ufffd?,\u9410\u7470\u56ae\ufffd?\ufffd\u590e\ufffd?", updatePendingIntent);  
                    updateNotificationManager.notify(0, updateNotification); 
                    
                	// InstallUtil.openApk is also called with the same file, so opening does not
                	// wait for the user to tap the notification.
                	InstallUtil.openApk(getApplicationContext(), updateFile);

                    stopSelf();
                    break;
                case DOWNLOAD_FAIL:
                    updateNotification.setLatestEventInfo(UpdateService.this,getString(R.string.app_name), "\u4e0b\u8f7d\u5931\u8d25", updatePendingIntent);  
                    updateNotificationManager.notify(0, updateNotification);  
                    stopSelf();
                    break;
                default:
                    break;  
            }  
        }
    };  

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {  
            Toast.makeText(getApplicationContext(), "\u5f00\u59cb\u4e0b\u8f7d", Toast.LENGTH_SHORT).show(); 
            // If the extra cannot be read, the exception is swallowed and titleId keeps its
            // previous value, 0 on first start.
            try { titleId = intent.getIntExtra("app_name", 0);} catch (Exception e) { }

            // 有存储卡时存到存储卡，否则存到缓存目录
            if(Environment.getExternalStorageState().equals( Environment.MEDIA_MOUNTED)){  
            	 updateDir = new File(Environment.getExternalStorageDirectory(),getApplication().getString(titleId) + "/WaterToHome_packages");
                updateFile = new File(updateDir.getPath(), getResources().getString(titleId)+ ".apk");
            }else{
            	 updateDir = new File(getCacheDir().getAbsolutePath()+"/WaterToHome_packages");   
                 updateFile = new File(updateDir.getPath(), getResources().getString(titleId)+ ".apk"); 
            }  
            // Every notify in this class uses id 0, so each update replaces this notification
            // instead of adding a new one.
            updateNotificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
            updateNotification = new Notification();
            
            updateIntent = new Intent(this,Erweima_MainActivity.class); 
            updatePendingIntent = PendingIntent.getActivity(this, 0,updateIntent, 0);
            updateNotification.icon = R.drawable.luncher;  
            updateNotification.tickerText = "\u521b\u4e1atv";
            updateNotification.setLatestEventInfo(this, getResources().getString(titleId), "0%", updatePendingIntent);  
            updateNotificationManager.notify(0, updateNotification);  
            // Work moves to a new thread because downloadUpdateFile does blocking network and file
            // I/O.
            new Thread(new UpdateRunnable()).start();
            return super.onStartCommand(intent, flags, startId);  
    }  
  
    @Override
    public IBinder onBind(Intent intent) { return null;   }

    class UpdateRunnable implements Runnable{
        /**
         * A single Message is obtained when the runnable is built and sent exactly once; run only
         * changes its what field beforehand.
         */
        Message message = updateHandler.obtainMessage();
       

		@Override
        public void run() {  
            // Starts by assuming success; each failure path overwrites what before the one send.
            message.what = DOWNLOAD_COMPLETE;   
            
            try {    
            	 if(!updateDir.exists()){
                     updateDir.mkdirs();  
                 }  
                 if(!updateFile.exists()){
                     updateFile.createNewFile();  
                 }  
                 // The URL comes from SPUtils under apk_url, with an empty-string default. An
                 // empty value makes new URL throw, which lands in the catch as DOWNLOAD_FAIL.
                 String apk_url = (String)SPUtils.get("apk_url","");
              
                 long downloadSize = downloadUpdateFile(apk_url, updateFile);
                 // A result of zero bytes counts as failure even when the request itself
                 // succeeded.
                 if(downloadSize > 0){   
                     updateHandler.sendMessage(message);
                 } else {
                     message.what = DOWNLOAD_FAIL;
                     updateHandler.sendMessage(message);
                 }
              }catch(Exception ex){  
                message.what = DOWNLOAD_FAIL;  
                updateHandler.sendMessage(message);  
            }  
        }  
    }; 
 
   /**
    * Streams downloadUrl into saveFile, overwriting it, and returns the number of bytes written.
    * It throws on a 404 or any I/O error, and the finally block releases the connection and both
    * streams.
    */
   public long downloadUpdateFile(String downloadUrl, File saveFile)throws Exception {
	   int downloadCount = 0;  
       int currentSize = 0;  
       long totalSize = 0;  
       int updateTotalSize = 0;  
       HttpURLConnection httpConnection = null;  
       InputStream is = null;  
       FileOutputStream fos = null; 
        try {    
       		URL url = new URL(downloadUrl);
            httpConnection =(HttpURLConnection) url.openConnection();  
            httpConnection.setRequestProperty("User-Agent", "PacificHttpClient");   
            if(currentSize > 0){
                httpConnection.setRequestProperty("RANGE", "bytes=" + currentSize + "-");  
            }
            httpConnection.setConnectTimeout(10000);
            httpConnection.setReadTimeout(20000);
            updateTotalSize = httpConnection.getContentLength();
            if (httpConnection.getResponseCode() == 404) {  
               throw new Exception("404");  
            }    
            is = httpConnection.getInputStream();  
            fos =  new FileOutputStream(saveFile, false);
            byte buffer[] = new byte[4096];  
            int readsize = 0;  
            while((readsize = is.read(buffer)) > 0){
            	fos.write(buffer, 0, readsize);  
            	
                totalSize += readsize;  
                // 每下载10%刷新一次通知栏进度
                if((downloadCount ==0) || (int) (totalSize * 100 / updateTotalSize) -10 > downloadCount){
                	downloadCount += 10;  
                    updateNotification.setLatestEventInfo(UpdateService.this,"\u59dd\uff45\u6e6a\u6d93\u5b2d\u6d47", (int) (totalSize * 100 / updateTotalSize) + "%", updatePendingIntent);
                    // Each refresh inflates a fresh notification_item RemoteViews, which replaces
                    // the layout set by setLatestEventInfo.
                    updateNotification.contentView = new RemoteViews(getPackageName(), R.layout.notification_item);      
                    updateNotification.contentView.setTextViewText(R.id.notificationTitle, "\u59dd\uff45\u6e6a\u6d93\u5b2d\u6d47");
                    // The bar shows downloadCount, the 10-step value, rather than the exact
                    // percent shown in the text.
                    updateNotification.contentView.setProgressBar(R.id.notificationProgress, 100, downloadCount, false); 
                    updateNotificationManager.notify(0, updateNotification); 
                   
                }
                 
            }    
        }finally{
            if(httpConnection != null){  
                httpConnection.disconnect();
            }  
            if(is != null){  
                is.close();  
            }  
            if(fos != null){  
                fos.close();  
            }  
        }  
        return totalSize;  
    } 
   

}
