/*
 * Shows an app-recommendation card with four image-and-title slots and one append button.
 * bindViews looks up each slot's image and title inside its own container and attaches the
 * button's click listener to this view. fillData then copies the first four entries of
 * recommendData.apps into those slots. styleAppendButton restyles the button, so both fillData and
 * styleAppendButton need bindViews to have run first.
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

public class AppRecommendFourImageCardView extends AppRecommendBaseCardView
		implements CardViewManager.CardViewListener {
	/**
	 * Slot arrays are indexed 0 to 3, matching img1 to img4; a slot stays null when its container
	 * is missing from the layout.
	 */
	YdNetworkImageView[] imageViews = new YdNetworkImageView[4];
	TextView[] titleViews = new TextView[4];
	protected Button appendButton = null;

	public AppRecommendFourImageCardView(Context context) {
		super(context);
	}

	@TargetApi(11)
	public AppRecommendFourImageCardView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public AppRecommendFourImageCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void bindViews() {
		bindImageItem(findViewById(R.id.img1), 0);
		bindImageItem(findViewById(R.id.img2), 1);
		bindImageItem(findViewById(R.id.img3), 2);
		bindImageItem(findViewById(R.id.img4), 3);

		appendButton = (Button) findViewById(R.id.btn_append);
		appendButton.setOnClickListener(this);
	}

	/**
	 * The image and title are looked up inside the given container rather than the whole card,
	 * because every container reuses the same child ids.
	 */
	private void bindImageItem(View view, int offset) {
		if (view != null) {
			imageViews[offset] = (YdNetworkImageView) view
					.findViewById(R.id.image);
			titleViews[offset] = (TextView) view.findViewById(R.id.txtTitle);
		}
	}

	@Override
	public void fillData() {
		// Reads indexes 0 to 3, so apps must hold at least four entries; a null entry or a null
		// slot view is skipped and leaves that slot as it was.
		for (int i = 0; i < 4; i++) {
			ExtraInfo extraInfo = recommendData.apps.get(i);
			if (extraInfo != null) {
				if (imageViews[i] != null) {
					imageViews[i].setImageUrl(extraInfo.imageUrl, 4, false);
				}
				if (titleViews[i] != null) {
					titleViews[i].setText(extraInfo.title);
				}
			}
		}
	}

	@Override
	public void styleAppendButton() {
		appendButton.setText(context.getString(R.string.app_recommend_goto_homepage));
		appendButton.setTextColor(getResources().getColor(R.color.text_black));
		appendButton.setBackgroundResource(R.drawable.grey_bt);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.card_app_recommend_four_image;
	}

	@Override
	public void register() {
		CardViewManager.getInstance().registerView(this);
	}

}
