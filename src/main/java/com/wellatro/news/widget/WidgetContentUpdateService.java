/*
 * Background worker for the home-screen list widget. Each intent fetches content through
 * APIExecutor and stores new news items in the widget's content provider. The callback first takes
 * the shared RemoteViews out of its loading state and scrolls the list. Then, only when rows were
 * inserted, it rebinds each widget's list adapter and click template and asks the list to reload.
 * Items whose doc id is already stored are skipped. Each row's dateLong is its insertion time, so
 * items from later fetches sort first.
 */
package com.wellatro.news.widget;

import android.app.IntentService;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;

import com.wellatro.news.api.account.APIExecutor;
import com.wellatro.news.helper.ImageFormat;
import com.wellatro.news.helper.util.FullImageUrlHelper;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.JsonUtil;
import com.wellatro.news.util.Log;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Service to pull doc list and update all instances
 * of docListWidget. Service stop itself asynchronously.
 */

@Deprecated
public class WidgetContentUpdateService extends IntentService {
	public static final String TAG = WidgetContentUpdateService.class.getSimpleName();

	public WidgetContentUpdateService() {
		super(TAG);
	}

	@Override
	public void onHandleIntent(Intent intent) {
		updateContent();
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}

	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	public final void removeOldContents() {
		getContentResolver().delete(WidgetContentProvide.CONTENT_URI, null, null);
	}

	public final void updateContent() {
		String other_params = "other parameters, so far, nothing here.";
		APIExecutor.CallbackWithJson callback = new APIExecutor.CallbackWithJson() {

			@Override
			public void onFailure(int errorCode, String errorMsg) {
				// A failed request still takes the widget out of its loading state, the same as a
				// fetch that added nothing.
				stopKeepRunning(0);
			}

			@Override
			public void onSuccess(int status, JSONObject json) {
				int num = insertContent(json);
				// Runs with the inserted count whether or not it is zero. Widgets are rebound only
				// for a positive count.
				stopKeepRunning(num);
				if (num > 0) {
					notifyWidgetUpdate();

					removeOldContents();
				}
			}
		};
		APIExecutor.AppWidget_getContent(other_params, callback);
	}

	/**
	 * Insert only "news" content into ContentProvider.
	 *
	 * @return  Number of contents inserted.
	 */
	public final int insertContent(JSONObject jsonObj) {
		// Both checks must pass, status reading "success" in any case and code equal to 0, or
		// nothing is inserted.
		if (!"success".equalsIgnoreCase(JsonUtil.readStringFromJson(jsonObj,"status"))) {
			return 0;
		}

		if (JsonUtil.readIntFromJson(jsonObj,"code",-1) != 0) {
			return 0;
		}

		int num = 0;
		// Any exception outside the per-item try, such as a missing result array, ctype or docid,
		// ends the loop and returns the count so far.
		try {
			JSONArray  list = jsonObj.getJSONArray("result");
			if (list == null || list.length() == 0) {
				return 0;
			}

			ContentResolver cr = getContentResolver();

			// iterate from the last item, because the first item will be top in the docListWidget.
			for (int i=list.length() - 1; i>=0; i--) {
				JSONObject json = list.getJSONObject(i);
				String ctype = json.getString("ctype");
				if (!"news".equalsIgnoreCase(ctype)) {
					continue;
				}

				String docId = json.getString("docid");
				if (TextUtils.isEmpty(docId)) {
					continue;
				}

				// 检查数据库里是否已经有一模一样的
				String selection = "docId = ?";
				Uri uri = WidgetContentProvide.CONTENT_URI;
				// Any existing row with the same doc id skips the item, so repeated fetches don't
				// store it twice. The cursor is closed on both paths.
				Cursor cu = cr.query(uri, null, selection, new String[] {docId}, null);
				if (cu.getCount() != 0) {
					cu.close();
					continue;
				}
				
				cu.close();

				ContentValues values = new ContentValues();
				try {
					// "Title", "String"
					String title = json.getString("title");
					values.put("title", title);

					// "ImageUrl", "String"
					String imageUrl = json.getString("image");
					imageUrl = FullImageUrlHelper.getFullUrl(imageUrl, ImageFormat.JPEG, 3, false, null);
					values.put("imageUrl", imageUrl);

					// "DocId", "String"
					values.put("docId", docId);

					// "Date", "String"
					String date = json.getString("date");
					values.put("date", date);

					// "DateLong", "Long": insertion time, so later inserted items sort first
				 	long dateLong = getLongFromDate(null);
					values.put("dateLong", dateLong);

					// "More", "String"
					values.put("more", json.toString());

					// insert
					cr.insert(uri, values);
					num++;
				} catch (JSONException|UnsupportedEncodingException e) {
					Log.d(TAG, TAG + "insertContent():JSONException|UnsupportedEncodingException");
				}
			}
		} catch (Exception e) {
		}
		return num;
	}

	/**
	 * Parses "yyyy-MM-dd HH:mm:ss" text into epoch milliseconds. Null, empty or unparseable text
	 * gives the current time instead, which is the path insertContent uses by passing null.
	 */
	public final long getLongFromDate(String date) {
		Date d;
		if (TextUtils.isEmpty(date)) {
			d = new Date(System.currentTimeMillis());
		} else {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss");
		    try {
				d = formatter.parse(date);
			} catch (Exception e) {
				d = new Date(System.currentTimeMillis());
			}
		}
		return d.getTime();
	}


	/**
	 * Stop to show waiting view.
	 */
	public final void stopKeepRunning(int contentCount) {

		// Edits the RemoteViews held statically by WidgetRemoteViewsService, so this method and
		// notifyWidgetUpdate build on the same object.
		RemoteViews rv = WidgetRemoteViewsService.rv;
		final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(ContextUtil.getContext());
		final ComponentName componentName = new ComponentName(ContextUtil.getContext(),
				WellatroAppWidgetProvider.class);

		rv.setViewVisibility(2131362419, View.VISIBLE);
		rv.setViewVisibility(2131365342, View.GONE);

		// A relative scroll of -20 moves the list up by 20 positions, the most rows the factory
		// shows, bringing the newest rows at the top into view. An offset of 0 leaves the list
		// where it is.
		if(contentCount==0){
			rv.setRelativeScrollPosition(2131362096, 0);
		}else{
			rv.setRelativeScrollPosition(2131362096, -20);
		}
		// Updating by component name pushes the views to every instance of this widget provider.
		appWidgetManager.updateAppWidget(componentName, rv);
	}

	// Notify widget to update its view.
	public static void notifyWidgetUpdate() {
		Context ctx = ContextUtil.getContext();
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(ctx);
		ComponentName wellatroWidget = new ComponentName(ctx, WellatroAppWidgetProvider.class);
		int appWidgetIds[] = appWidgetManager.getAppWidgetIds(wellatroWidget);
		// Each widget id gets its own service intent carrying that id, so the adapter binding
		// targets that instance.
		for (int appWidgetId : appWidgetIds) {
			Intent intent = new Intent(ctx, WidgetRemoteViewsService.class);
			intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
			RemoteViews rv = WidgetRemoteViewsService.rv;
			rv.setRemoteAdapter(appWidgetId, 2131362096, intent);
			rv.setEmptyView(2131362096, 2131367433);

			Intent clickIntent = new Intent(ctx, WellatroAppWidgetProvider.class);
			clickIntent.setAction("open.doc");
			clickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
			// Mutable, so each item's fill-in (its doc id) reaches the provider; the intent names
			// its component.
			PendingIntent clickPI = PendingIntent
					.getBroadcast(ctx, 0, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
			rv.setPendingIntentTemplate(2131362096, clickPI);

			appWidgetManager.updateAppWidget(appWidgetId, rv);
			// Makes the list's factory run onDataSetChanged, which requeries so the new rows
			// appear.
			appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, 2131362096);
		}
	}
	
}
