/*
 * Gives the widget list a new row factory built on the application context. It also holds the
 * static RemoteViews that the update service edits and pushes to the widgets.
 */
package com.wellatro.news.widget;

import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.wellatro.news.util.PackageUtils;

/**
 * Provide WidgetRemoteViewsFactory
 */
public class WidgetRemoteViewsService extends RemoteViewsService {
	public static RemoteViews rv = new RemoteViews(PackageUtils.getPackageName(), 2131560502);

	@Override
	public RemoteViewsFactory onGetViewFactory(Intent intent) {
		return new WidgetRemoteViewsFactory(this.getApplicationContext());
	}

}
