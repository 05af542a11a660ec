/*
 * Shared base for the gallery card holders: it finds the count label, title and bottom panel,
 * binds them in showItemData, and then hands the images to each subclass's _showItemData. Because
 * the subclass step runs last, it can hide the count label the base has just made visible. A click
 * marks the title read and shows the feedback hint, and a click on the content area also opens the
 * document through actionHelper.
 */
package com.wellatro.news.ui.newslist.cardWidgets.picturegallery;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.IBottomPanelView;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.ReadStateTitleView;
import com.wellatro.news.ui.newslist.data.PictureGalleryCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.news.util.ImageUtil;

public abstract class PictureGalleryBaseViewHolder extends NewsBaseViewHolder<PictureGalleryCard, CommonNewsCardViewHelper<PictureGalleryCard>> {

	public TextView pictureNumber;
	public ReadStateTitleView titleView;
	public final IBottomPanelView<PictureGalleryCard> bottomPanelView;

	public PictureGalleryBaseViewHolder(ViewGroup parent, int layoutRes, CommonNewsCardViewHelper<PictureGalleryCard> helper) {
		super(parent, layoutRes, helper);

		pictureNumber = (TextView) this.findViewById(R.id.number);
		titleView = (ReadStateTitleView) findViewById(R.id.title);
		// Clicks on the whole item go to onClick below.
		itemView.setOnClickListener(this);
		bottomPanelView = findViewById(R.id.bottom_panel);
		bottomPanelView.setExpandAreaFeedbackView(findViewById(R.id.expand_area_dislike_btn));
	}

	@Override
	public void showItemData() {
		super.showItemData();
		titleView.onBindData(card);
		bottomPanelView.onBindData(card, true);
		bottomPanelView.onBindActionHelper(actionHelper, actionHelper);
		if (ImageUtil.shouldDownloadImage()) {
			if (pictureNumber != null) {
				pictureNumber.setVisibility(View.VISIBLE);
				int length = card.gallery_items.length;
				// More than one gallery item shows the count through R.string.digit, so 5 items
				// passes "5"; one or zero items shows the cover string instead.
				if (length > 1) {
					pictureNumber.setText(getResources().getString(R.string.digit, String.valueOf(length)));
				} else {
					pictureNumber.setText(getResources().getString(R.string.cover));
				}
			}
		}
		if (!ImageUtil.shouldDownloadImage()) {
			if (pictureNumber != null) {
				pictureNumber.setVisibility(View.GONE);
			}
		}

		_showItemData();
	}

	public abstract void _showItemData();

	@Override
	public void onClick(View v) {
		// These two steps run on every click, before the click is dispatched by view id.
		titleView.changeReadState(true);
		bottomPanelView.showFeedbackHint();
		if (v.getId() == R.id.item_content_holder) {
			if (actionHelper != null) {
				actionHelper.openDoc(card);
				actionHelper.reportOpenDoc(card);
			}
		} else {
			super.onClick(v);
		}
	}
}
