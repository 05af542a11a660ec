/*
 * Renders a news card with no picture: it adds no views or behaviour to the parent, and its image
 * update runs only the parent's, so nothing is loaded or hidden here.
 */
package com.jalrelia.wellatro.ui.newslist.cardWidgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

public class NewsNoImageCardView extends NewsBaseCardView {
	private final static String TAG = NewsBigImageCardView.class.getSimpleName();

	public NewsNoImageCardView(Context context) {
		this(context, null);
	}

	public NewsNoImageCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public NewsNoImageCardView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

    @Override
	protected void updateImage(){
        super.updateImage();
	}
}
