/*
 * Carries the message text and numeric code shared by JSON responses; isSuccess accepts only code
 * 2.
 */
package com.tv.ui.metro.model;

import java.io.Serializable;

public class BaseJson implements Serializable{

	private String msg;
	
	
	
	private int msgcode;
	
	
	public int getMsgcode() {
		return msgcode;
	}

	public String getMsg() {
		return msg;
	}



	public boolean isSuccess(){
		return msgcode==2;
	}
	
}
