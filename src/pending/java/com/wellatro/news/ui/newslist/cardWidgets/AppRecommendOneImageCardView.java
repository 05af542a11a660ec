/*
 * Shows an app-recommendation card built from a single image. bindViews finds the image, title and
 * shadow inside the img1 container and wires the append button. fillData loads only the first
 * entry of recommendData.apps and hides the title view instead of filling it, so only the picture
 * shows.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.wellatro.news.R;
import com.wellatro.news.ui.newslist.cardWidgets.apprecommend.AppRecommendBaseCardView;
import com.wellatro.news.image.YdNetworkImageView;

import unnamed.CardViewManager;
import unnamed.ExtraInfo;

public class AppRecommendOneImageCardView extends AppRecommendBaseCardView
		implements CardViewManager.CardViewListener {
	YdNetworkImageView imageView = null;
	TextView titleView = null;
	View shadowView = null;
	protected Button appendButton = null;

	public AppRecommendOneImageCardView(Context context) {
		super(context);
	}

	@TargetApi(11)
	public AppRecommendOneImageCardView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public AppRecommendOneImageCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void bindViews() {
		// Every lookup, including the append button, happens only when the img1 container exists;
		// otherwise all four fields stay null.
		View view = findViewById(R.id.img1);
		if (view != null) {
			imageView = (YdNetworkImageView) view.findViewById(R.id.image);
			titleView = (TextView) view.findViewById(R.id.txtTitle);
			shadowView = view.findViewById(R.id.image_shadow);

			appendButton = (Button) findViewById(R.id.btn_append);
			appendButton.setOnClickListener(this);
		}
	}

	@Override
	public void styleAppendButton() {
		appendButton.setText(context.getString(R.string.app_recommend_goto_homepage));
		appendButton.setTextColor(getResources().getColor(R.color.text_black));
		appendButton.setBackgroundResource(R.drawable.grey_bt);
	}

	@Override
	public void fillData() {
		// The shadow is hidden on each fill before the entry is checked, so this runs even when
		// the first entry is null; it depends on bindViews having found the container.
		shadowView.setVisibility(View.GONE);
		ExtraInfo extraInfo = recommendData.apps.get(0);
		if (extraInfo != null) {
			if (imageView != null) {
				imageView.setImageUrl(extraInfo.imageUrl, 1, false);
			}
			if (titleView != null) {
				titleView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public int getLayoutResId() {
		return R.layout.card_app_recommend_one_image;
	}

	@Override
	public void register() {
		CardViewManager.getInstance().registerView(this);
	}

}
