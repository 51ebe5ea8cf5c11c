/*
 * File helpers: download a URL to a local path only when no file is there yet, write a string to a
 * file, and decode a local image at reduced size. Each method catches and logs its own exceptions,
 * so a caller sees failure only as a missing file or a null bitmap.
 */
package com.tv.ui.metro.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.braneza.baijiaxing.Erweima_MainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadUtils {
    /**
     * An existing file at path is never fetched again. A failed transfer deletes the file, so a
     * later call retries.
     */
    public void download(String path, String url_path) {
        File file = new File(path);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e1) {
                e1.printStackTrace();
                // The error is spoken through Erweima_MainActivity.mSpeechSynthesizer, and the
                // download is still attempted afterwards.
                Erweima_MainActivity.mSpeechSynthesizer.speak("\ufffd\ufffd\ufffd\ufffd1"+e1);
            }
            try {
                URL url = new URL(url_path);
                URLConnection con = url.openConnection();
                // -1 when the server gives no length; the value is only printed.
                int contentLength = con.getContentLength();
                System.out.println("\ufffd\ufffd\ufffd\ufffd :" + contentLength);
                InputStream is = con.getInputStream();
                byte[] bs = new byte[1024];// 1 KB read buffer
                int len;
                OutputStream os = new FileOutputStream(path);
                // Copies in chunks of up to 1 KB until read returns -1 at end of stream.
                while ((len = is.read(bs)) != -1) {
                    os.write(bs, 0, len);
                }
                os.close();
                is.close();

            } catch (Exception e) {
                e.printStackTrace();
                Log.e(  "file", e + "");
                // Removes the partly written file so the exists check above does not skip the next
                // attempt.
                file.delete();
            }
        }
    }
    /**
     * Overwrites any existing content (no append) using the platform default charset. The writer
     * is flushed and closed in finally even when the write fails.
     */
    public void writeText(String path, String text) {
        FileWriter fwriter = null;
        try {
            fwriter = new FileWriter(path);
            fwriter.write(text);
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            if (fwriter != null) {
                try {
                    fwriter.flush();
                    fwriter.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
    /**
     * Returns null when the file cannot be opened or the data cannot be decoded; only IOException
     * is caught.
     */
    public   Bitmap getLoacalBitmap(String url) {
        Bitmap bitmap  =null;
        try {
            FileInputStream fis = new FileInputStream(url);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 2;   // decode at half width and height
             bitmap = BitmapFactory.decodeStream(fis,null,options);
            fis.close();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return bitmap;
        }
    }
}
