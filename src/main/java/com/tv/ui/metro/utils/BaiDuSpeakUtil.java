/*
 * Holds integer message-kind constants and a public type field; readData stores the type and
 * ignores the data argument.
 */
package com.tv.ui.metro.utils;

public class BaiDuSpeakUtil {


	  public static final int NEWMESSAGE = 7;
	  
	  public static final int CONFIG_DATA = 8;
	 
      public static final int AUDIT_DATA = 9; //  审核通过新增数据信息
	  
      public static final int DELETE_DATA = 10; // 审核通过时删除数据
	  
	  
	  public String type;

	    public void readData(String type, String data) {
	    	this.type = type;
	    }

}
