/*
 * Holds API and secret key strings as public static constants.
 */
package com.tv.ui.metro.utils;

public class Constants {
	public static final String API_KEY = "YOUR_API_KEY";
	public static final String SECRET_KEY = "YOUR_SECRET_KEY";
}
