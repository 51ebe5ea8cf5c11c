/*
 * Serializable DisplayItem subtype that only declares its own serialVersionUID.
 */
package com.tv.ui.metro.model;

import java.io.Serializable;

public class Item extends DisplayItem implements Serializable{
    
	private static final long serialVersionUID = 2L;

   
}
