/*
 * Application subclass that, on startup, publishes itself through the static instance, sets a
 * "Welcome!" label, creates one shared HomeModel and calls homeDataCache and fetchHotSelling on
 * it, then asks it for four help articles.
 */
package com.xiaomi.mitv.app;

import android.app.Application;

import com.braneza.ecmobile.model.HomeModel;

import java.util.ArrayList;

public class ApplicationResource extends Application {
	private String mylabel ;
	public static ApplicationResource instance = null;
	public static HomeModel homeModel;
	public  ArrayList<String> webList;

	public String getLabel() {
		return mylabel;
	}

	public void setLabel(String mLabel) {
		this.mylabel = mLabel;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		this.setLabel("Welcome!");
		/**
		 * 初始化homeModel，多个model可以只实例化一次
		 */
		if (homeModel == null) {
			homeModel = new HomeModel(this);
			homeModel.homeDataCache();
			homeModel.fetchHotSelling();
		}

		webList=new ArrayList<String>();
		// Runs on every onCreate regardless of the null check, calling helpArticle with 1, 2, 3
		// and 4.
		for (int i = 0; i < 4; i++) {
			homeModel.helpArticle(i+1);
		}
	}

}
