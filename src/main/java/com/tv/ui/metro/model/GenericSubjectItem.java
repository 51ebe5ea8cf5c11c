/*
 * Serializable generic container of albums with preload data, a base URL and an update time;
 * toString reports only the formatted update time.
 */
package com.tv.ui.metro.model;

import com.tv.ui.metro.utils.DateFormate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class GenericSubjectItem<T> implements Serializable{
    
	private static final long serialVersionUID = 2L;

	public Preload preload;

	public String base_url;
    
    public ArrayList<GenericAlbum<T>> data;
    
    public long update_time;

	@Override
	public String toString() {
		String result = "";
		result += "\nGenericSubjectItem: ";
		// update_time is read as milliseconds since the epoch, so a value of 0 prints the epoch
		// instant.
		result += "update_time=" + DateFormate.dateToString(new Date(update_time));
		result += "\n";
		return result;
	}
    
}
