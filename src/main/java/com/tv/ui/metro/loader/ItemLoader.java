/*
 * Abstract generic loader that only passes its context to BaseGsonLoader and defines app, game and
 * video loader ID constants.
 */
package com.tv.ui.metro.loader;

import android.content.Context;

public abstract class ItemLoader<T>  extends BaseGsonLoader<T>
{

	public ItemLoader(Context context) {
		super(context);
	}

	public final static int APP_LOADER_ID = 0x502;
	public final static int GAME_LOADER_ID = 0x501;
	public final static int VIDEO_LOADER_ID = 0x503;
}
