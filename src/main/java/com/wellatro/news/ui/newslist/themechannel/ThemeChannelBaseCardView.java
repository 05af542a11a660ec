/*
 * Provides a base list card view for theme-channel content cards, with hooks that subclasses fill
 * in. setItemData accepts only ContentCard data and forwards it to the inherited binding.
 * initWidgets runs once, looks up the shared summary view, then calls _initWidget. showItemData
 * does the base binding, resizes the title and then calls _showItemData.
 */
package com.wellatro.news.ui.newslist.themechannel;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.ListViewItemData;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseCardView;

public abstract class ThemeChannelBaseCardView extends NewsBaseCardView {
	public TextView mSummary;
	public ContentCard mCard;
	public boolean mbViewInited;


	public ThemeChannelBaseCardView(Context context) {
		this(context, null);
	}

	public ThemeChannelBaseCardView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ThemeChannelBaseCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Data that is not a ContentCard is dropped without binding. The superclass overload is told
	 * only whether pos is the first position.
	 */
	public void setItemData(ListViewItemData itemData, int pos, int dislikeAction) {
		Card card = itemData.data;
		if (!(card instanceof ContentCard)) {
			return;
		}
		mCard = (ContentCard) card;
		setItemData(itemData, pos == 0, dislikeAction);
		setPosition(pos);
	}


	@Override
	public void initWidgets() {
		if (mbViewInited) {
			return;
		}
		mbViewInited = true;
		super.initWidgets();
		mSummary = (TextView) findViewById(R.id.summary);
		_initWidget();
	}

	@Override
	public void showItemData() {
		super.showItemData();

		if (tvTitle != null) {
			tvTitle.setTextSize(ThemeChannelUtil.getListTextSize());
		}
		_showItemData();
	}

	/**
	 * Requires mCard to be set first; an empty summary hides the view entirely.
	 */
	public void setSummaryData() {
		if (TextUtils.isEmpty(mCard.summary)) {
			mSummary.setVisibility(View.GONE);
		} else {
			mSummary.setVisibility(View.VISIBLE);
			mSummary.setText(mCard.summary);
		}
	}

	public abstract void _initWidget();

	public abstract void _showItemData();

}
