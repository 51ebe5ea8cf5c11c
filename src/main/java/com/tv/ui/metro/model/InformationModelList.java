/*
 * Response wrapper that adds a list of message entries to BaseJson's code and message fields.
 */
package com.tv.ui.metro.model;

import java.util.ArrayList;

public class InformationModelList extends BaseJson{


	/**
	 * Starts empty, so addData works before any entries arrive.
	 */
	private ArrayList<InformationModel> data = new ArrayList<InformationModel>();

	
	public ArrayList<InformationModel> getData() {
		return data;
	}

	public  void addData(InformationModel model){
		data.add(model);
	}
	
	
}
