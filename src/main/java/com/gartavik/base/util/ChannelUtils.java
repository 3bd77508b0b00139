package com.gartavik.base.util;

import android.content.Context;

import com.gartavik.base.R;

/**
 * The distribution channel of this package (such as "10015"), shipped as the string resource
 * base_channel.
 */
public final class ChannelUtils {

	private ChannelUtils() {
	}

	public static String getChannel(Context context) {
		return context.getString(R.string.base_channel);
	}
}
