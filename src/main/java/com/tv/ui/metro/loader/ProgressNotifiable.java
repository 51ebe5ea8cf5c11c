/*
 * Callbacks for load start and stop, carrying cache and failure flags.
 */
package com.tv.ui.metro.loader;

public interface ProgressNotifiable
{
	public void startLoading(boolean cache);
	
	public void stopLoading(boolean cache, boolean failed);
	
	public void init(boolean isStart, boolean initCheck);
}
