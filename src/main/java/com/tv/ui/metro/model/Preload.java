/*
 * Serializable holder for a package-private list of image strings, with no accessors.
 */
package com.tv.ui.metro.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Preload implements Serializable{

	private static final long serialVersionUID = 1L;
	
	ArrayList<String> images;
	

}
