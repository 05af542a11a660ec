package com.wellatro.news.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.wellatro.news.report.protoc.SourceType;
import com.wellatro.news.ui.newsmain.NewsActivity;

/**
 * The home-screen news widget: an update binds the list (WidgetContentUpdateService.notifyWidgetUpdate)
 * and fetches fresh items; a tap on an item ("open.doc", with its doc id under "will.open.id")
 * opens the article.
 */
public class WellatroAppWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        WidgetContentUpdateService.notifyWidgetUpdate();
        try {
            context.startService(new Intent(context, WidgetContentUpdateService.class));
        } catch (IllegalStateException e) {
            // A background start may be refused; the list keeps its stored items.
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (intent == null || !"open.doc".equals(intent.getAction())) {
            return;
        }
        String docId = intent.getStringExtra("will.open.id");
        if (TextUtils.isEmpty(docId)) {
            return;
        }
        NewsActivity.outSideLaunchActivity(context, docId, SourceType.NEWS_SOURCE_WIDGET);
    }
}
