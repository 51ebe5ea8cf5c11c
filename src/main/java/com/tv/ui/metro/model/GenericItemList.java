/*
 * Serializable generic holder pairing a list of items with preload data and an update timestamp.
 */
package com.tv.ui.metro.model;

import java.io.Serializable;
import java.util.ArrayList;

//单独的一个公用数据接口
public class GenericItemList<T> implements Serializable{

	private static final long serialVersionUID = 1L;

	public ArrayList<T> data;
	
    public Preload preload;//预加载接口
    
    public long update_time;
    

}
