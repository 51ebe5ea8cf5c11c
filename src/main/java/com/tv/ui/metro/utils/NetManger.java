/*
 * Holds one AsyncHttpClient for the whole process and offers an update check plus two API GET
 * requests, whose responses go to the caller's ResponseHandlerInterface. The single instance is
 * created by a nested holder class on the first getNetManger call.
 */
package com.tv.ui.metro.utils;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

public class NetManger {
	private final AsyncHttpClient httpClient = new AsyncHttpClient();
	/**
	 * The JVM initializes this holder class once, on its first access, so exactly one NetManger is
	 * ever built.
	 */
	private static class NetMangerHolder{
		private static NetManger instance = new NetManger();
	}
	public static NetManger getNetManger(){
		return NetMangerHolder.instance;
	}
	private NetManger(){
	}
	/**
	 * Returns nothing; when ApkUrlService reports values, the apk URL and the published version
	 * are saved through SPUtils.
	 */
	public void getVersion( Context context){
		ApkUrlService apkUrlService = new ApkUrlService(context,
				"http://update.example/phpcms96/install_package/index.php?m=dbsource&c=call&a=get&id=12");
		// 设置OnApkUrlRecieveListener监听
		apkUrlService.setOnApkUrlRecieveListener(new ApkUrlService.OnApkUrlRecieveListener() {

			@Override
			public void onApkUrlReceive(String apk_url) {
				// 使用apkUrl可以实现更新功能
				SPUtils.put("apk_url",apk_url);
			}

			@Override
			public void onVersionReceive(float publish_version) {
				// 保存发布的版本号
				SPUtils.put("publish_version",publish_version);
			}
		});

	}
	/**
	 * 获取公众号二维码
	 * 根据devicetoken请求二维码
	 *
	 * @param devicetoken 硬件唯一标识符
	 */

	public void getErweima( String devicetoken,String type,String gh,ResponseHandlerInterface handler){

		// These parameters are appended to the GET URL as a query string.
		RequestParams params = new RequestParams();
		params.put("type", type);
		params.put("wxid",devicetoken);
		params.put("gh", gh);

		httpClient.get("http://tv.example/tvapi/?url=/erweima", params, handler);
	}
	public void getInformation(ResponseHandlerInterface handler){
		// Sent with no parameters; the gh query value is empty.
		httpClient.get("http://tv.example/tvapi/?url=/wxtv_getinfo&gh=", handler);
	}
}
