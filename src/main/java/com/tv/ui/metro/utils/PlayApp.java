/*
 * Application subclass that sets up Universal Image Loader once per process with its default
 * configuration. It also builds four shared display option sets, each giving placeholder images
 * for loading, an empty URI and failure, and each cached in memory and on disk. The static option
 * fields stay null until onCreate runs, so nothing may read them before the Application starts.
 */
package com.tv.ui.metro.utils;

import android.graphics.Bitmap;

import com.braneza.BeeFramework.BeeFrameworkApp;
import com.braneza.baijiaxing.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class PlayApp extends BeeFrameworkApp{
	public static DisplayImageOptions options_metro ;
	public static DisplayImageOptions options_exit ;
	public static DisplayImageOptions options_head ;
	public static DisplayImageOptions options ;
	@Override
	public void onCreate(){
		super.onCreate();
		//初始化universalimageloader
		ImageLoaderConfiguration configuration = ImageLoaderConfiguration.createDefault(this);
		// Must come before any display call on the ImageLoader singleton, which cannot be used
		// until it is initialized.
		ImageLoader.getInstance().init(configuration);
		// General option set, using the loader's default bitmap config.
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.default_image) // 加载开始显示的图片
				.showImageForEmptyUri(R.drawable.jiazaishibai)// 空图片的图片
				.showImageOnFail(R.drawable.jiazaishibai)// 加载失败显示的图片
				.cacheInMemory(true).cacheOnDisc(true)
				.build();
		// RGB_565 uses two bytes per pixel instead of four for ARGB_8888, at the cost of alpha.
		options_metro = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.account_photo_normal) // 加载开始显示的图片
				.showImageForEmptyUri(R.drawable.account_photo_normal)    // 空图片的图片
				.showImageOnFail(R.drawable.account_photo_normal)		    // 加载失败显示的图片
				.cacheInMemory(true).cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
		options_exit = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.icon_h_default) // 加载开始显示的图片
				.showImageForEmptyUri(R.drawable.icon_h_default)    // 空图片的图片
				.showImageOnFail(R.drawable.icon_h_default)		    // 加载失败显示的图片
				.cacheInMemory(true).cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
		options_head = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.profile_no_avarta_icon) // 加载开始显示的图片
				.showImageForEmptyUri(R.drawable.profile_no_avarta_icon)    // 空图片的图片
				.showImageOnFail(R.drawable.profile_no_avarta_icon)		    // 加载失败显示的图片
				.cacheInMemory(true).cacheOnDisc(true)
				.build();
	}
}
