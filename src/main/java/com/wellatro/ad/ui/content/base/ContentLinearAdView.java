/*
 * The linear-layout counterpart of ContentAdView: on each attach to a window it reports a view
 * event for an AdvertisementCard held in the view's tag, or logs a debug message when the tag is
 * null or holds another type. Callers must set the tag before the view is attached.
 */
package com.wellatro.ad.ui.content.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.util.LogUtils;

public class ContentLinearAdView extends LinearLayout {
	public ContentLinearAdView(Context context) {
		super(context);
	}

	public ContentLinearAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@TargetApi(11)
	public ContentLinearAdView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@TargetApi(21)
	public ContentLinearAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		Object tag = getTag();
		if (tag != null && tag instanceof AdvertisementCard) {
			// A report is sent on every attach, so reattaching the same view reports the same card
			// again.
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
