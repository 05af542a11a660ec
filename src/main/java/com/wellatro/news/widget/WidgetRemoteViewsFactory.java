/*
 * Supplies the rows of the widget list from the widget content provider. A cursor over doc id,
 * title and image URL, sorted newest dateLong first, is opened in onCreate and reopened in
 * onDataSetChanged. getCount caps it at 20 rows. getViewAt builds each row from the title, a
 * bitmap fetched over the network and kept in a static ten-entry LRU cache, a marker shown only on
 * the first row, and a fill-in intent that completes the list's click template.
 */
package com.wellatro.news.widget;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.ubix.ssp.R;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Provide View for each instance of docListWidget widget
 */
public class WidgetRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {

	/**
	 * Static, so all factory instances share it. It holds at most 10 bitmaps keyed by URL.
	 */
	public static final LRUCacheForBitmap<String,Bitmap> mImages = new LRUCacheForBitmap<>(10);

	public final Context context;
	public Cursor c;

	public WidgetRemoteViewsFactory(Context context) {
		this.context = context;
	}

	public final Cursor executeQuery() {
		String[] projection = new String[] {
				"_id",
				"docId",
				"title",
				"imageUrl"
		};
		String selection = null;
		String sortOrder = "dateLong DESC";
		return context.getContentResolver().query(WidgetContentProvide.CONTENT_URI, projection,
				selection, null, sortOrder);
	}

	@Override
	public void onCreate() {
		c = executeQuery();
	}

	@Override
	public int getCount() {
		// Example: 35 stored rows report 20, 7 rows report 7, and no cursor reports 0.
		if (c != null) {
			if (c.getCount() > 20) {
				return 20;
			} else {
				return c.getCount();
			}
		} else {
			return 0;
		}
	}

	@Override
	public void onDataSetChanged() {
		if (c != null) {
			c.close();
		}

		c = executeQuery();
	}

	@Override
	public void onDestroy() {
		c.close();
	}

	@Override
	public RemoteViews getViewAt(int position) {
		// The cursor must hold at least position + 1 rows. getCount keeps positions below 20.
		c.moveToPosition(position);
		int col;
		col = c.getColumnIndex("title");
		String title = c.getString(col);

		col = c.getColumnIndex("imageUrl");
		String imageurl = c.getString(col);

		col = c.getColumnIndex("docId");
		String docId = c.getString(col);

		RemoteViews row = new RemoteViews(context.getPackageName(),
				2131560500);
		row.setTextViewText(R.id.title, title);
		// A row with no URL hides the image view entirely.
		if (!TextUtils.isEmpty(imageurl)) {
			row.setViewVisibility(R.id.image, View.VISIBLE);
			row.setImageViewBitmap(R.id.image, getImageBitmap(imageurl));
		} else {
			row.setViewVisibility(R.id.image, View.GONE);
		}

		if (position == 0) {
			row.setViewVisibility(2131363755, View.VISIBLE);
		} else {
			row.setViewVisibility(2131363755, View.GONE);
		}

		Bundle extras = new Bundle();
		extras.putInt("item", position);
		extras.putString("will.open.id", docId);
		extras.putString("title", title);
		Intent fillInIntent = new Intent();
		fillInIntent.putExtras(extras);
		// These extras are merged into the list's pending-intent template, so a click broadcasts
		// the item position, will.open.id and title.
		row.setOnClickFillInIntent(2131364905, fillInIntent);
		return row;
	}

	/**
	 * Returns the cached bitmap when present. Otherwise it downloads, decodes and caches the
	 * image. An I/O error returns null.
	 */
	public final Bitmap getImageBitmap(String url) {
		if (mImages.get(url) != null) {
			return mImages.get(url);
		}
	    Bitmap bm = null;
	    try {
	    	URL aURL = new URL(url);
	    	URLConnection conn = aURL.openConnection();
	    	conn.connect();
	    	InputStream is = conn.getInputStream();
	    	BufferedInputStream bis = new BufferedInputStream(is);
	    	bm = BitmapFactory.decodeStream(bis);
			mImages.put(url, bm);
	    	bis.close();
	    	is.close();
	    } catch (IOException e) {
	    }
	    return bm;
	}

	@Override
	public RemoteViews getLoadingView() {
		return null;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	public static class LRUCacheForBitmap<K, V> {
		public final Map<K, V> cacheMap;

		@SuppressWarnings("serial")
		public LRUCacheForBitmap(final int cacheSize) {
			// Access order plus removeEldestEntry evicts the least recently read or written entry
			// once size exceeds cacheSize. With size 10, adding an eleventh URL drops the one
			// unused longest.
			this.cacheMap = new LinkedHashMap<K, V>(cacheSize, 0.75f, true) {
				@Override
				public boolean removeEldestEntry(Map.Entry<K, V> eldest) {
					return size() > cacheSize;
				}
			};
		}

		public void put(K key, V elem) {
			cacheMap.put(key, elem);
		}

		public V get(K key) {
			return cacheMap.get(key);
		}
	}

}
