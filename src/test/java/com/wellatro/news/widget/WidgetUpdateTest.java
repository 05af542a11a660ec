package com.wellatro.news.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;

import com.wellatro.news.testing.ServerAppTest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The home-screen widget's update, as the launcher sends it: the update service that it starts
 * asks the server for the news, and the provider stores the feed's news cards as its rows.
 */
public class WidgetUpdateTest extends ServerAppTest {

    @Test
    public void widgetUpdateStoresTheFeedsRows() throws Exception {
        startHome(); // the app, started once from its launcher
        // Robolectric's Instrumentation holds the manifest's receivers, so the broadcast reaches them
        restoreInstrumentation();
        Application app = RuntimeEnvironment.getApplication();
        int widgetId = shadowOf(AppWidgetManager.getInstance(app)).createWidget(WellatroAppWidgetProvider.class,
                com.jalrelia.wellatro.R.layout.layout_7f0d0836);
        shadowOf(app).clearStartedServices();
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(new ComponentName(app, WellatroAppWidgetProvider.class))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {widgetId}));
        idle(1);
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(WidgetContentUpdateService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(WidgetContentUpdateService.class, started).create().startCommand(0, 1);

        // the news that the server lists for the widget (as another client asks for them)
        JSONArray cards = call("channel/news-list-for-fallback?cstart=0&cend=10").getJSONArray("result");
        Map<String, String> news = new HashMap<>();
        for (int i = 0; i < cards.length(); i++) {
            if ("news".equals(cards.getJSONObject(i).getString("ctype"))) {
                news.put(cards.getJSONObject(i).getString("docid"), cards.getJSONObject(i).getString("title"));
            }
        }
        assertFalse(news.isEmpty());
        assertTrue(news + " " + rows().keySet(), waitFor(() -> rows().size() == news.size()));
        for (Map.Entry<String, String[]> row : rows().entrySet()) {
            assertEquals(news.get(row.getKey()), row.getValue()[0]);
            assertFalse(row.getKey(), TextUtils.isEmpty(row.getValue()[1]));
        }
    }

    /** The provider's rows: docId to its title and image url. */
    private static Map<String, String[]> rows() {
        Map<String, String[]> rows = new HashMap<>();
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(WidgetContentProvide.CONTENT_URI, null, null, null, null)) {
            while (cursor.moveToNext()) {
                rows.put(cursor.getString(cursor.getColumnIndexOrThrow("docId")), new String[] {
                        cursor.getString(cursor.getColumnIndexOrThrow("title")),
                        cursor.getString(cursor.getColumnIndexOrThrow("imageUrl"))});
            }
        }
        return rows;
    }
}
