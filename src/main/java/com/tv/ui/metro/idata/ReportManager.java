/*
 * Declares an empty class with no fields or methods.
 */
package com.tv.ui.metro.idata;

public class ReportManager {





}
