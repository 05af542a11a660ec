/*
 * A relative-layout container that, on each attach to a window, reports an ad view event for the
 * AdvertisementCard stored as its tag, or logs a debug line when the tag is missing or of another
 * type. The tag must be set before the view is attached for the report to happen.
 */
package com.wellatro.ad.ui.content.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.util.LogUtils;

public class ContentAdView extends RelativeLayout {

	public ContentAdView(Context context) {
		super(context);
	}

	public ContentAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ContentAdView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@TargetApi(21)
	public ContentAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		Object tag = getTag();
		if (tag != null && tag instanceof AdvertisementCard) {
			// This runs on every attach, not once per card, so detaching and reattaching the same
			// view reports its card again.
			AdvertisementUtil.reportViewEvent((AdvertisementCard) tag);
		} else {
			LogUtils.d("AdvertisementLog", "No AdCard data in view");
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}
}
