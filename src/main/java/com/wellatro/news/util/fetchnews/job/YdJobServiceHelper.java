/*
 * Holds the static schedule hook that YdJobService calls for non-periodic job IDs; the method body
 * takes no action.
 */
package com.wellatro.news.util.fetchnews.job;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

public class YdJobServiceHelper {
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public static void schedule(int id, Context context) {
	}

}
