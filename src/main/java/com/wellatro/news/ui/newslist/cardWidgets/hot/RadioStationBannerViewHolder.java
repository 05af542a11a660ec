/*
 * Holds a RadioStationBanner as its root view and connects it to the list's lifecycle. Binding
 * passes the card's banner list to the banner and hides the pager when the list is empty.
 * Attaching starts paging and detaching stops it.
 */
package com.wellatro.news.ui.newslist.cardWidgets.hot;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.RadioStationBannerListCard;
import com.wellatro.terra.BaseViewHolderWithExtraData;

public class RadioStationBannerViewHolder extends BaseViewHolderWithExtraData<RadioStationBannerListCard, ActionHelperRelatedData> {

    public RadioStationBannerViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(2131560072, parent, false));
    }

    @Override
    public void onBindViewHolder(RadioStationBannerListCard card, ActionHelperRelatedData obj) {
        // The inflated layout's root must be a RadioStationBanner, or this cast fails.
        RadioStationBanner radioStationBanner = (RadioStationBanner) itemView;
        radioStationBanner.setData(card.mBannerList);
        View view = itemView.findViewById(2131365097);
        // A null or empty list hides the pager. A single banner still shows it, though setData
        // leaves paging off for it.
        boolean show = card.mBannerList != null && card.mBannerList.size() > 0;
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAttach() {
        super.onAttach();
        RadioStationBanner radioStationBanner = (RadioStationBanner) itemView;
        // Resumes paging when the holder comes back on screen; start itself skips a banner that is
        // not visible.
        radioStationBanner.start();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        RadioStationBanner radioStationBanner = (RadioStationBanner) itemView;
        // Stops paging when the holder leaves the screen.
        radioStationBanner.stop();
    }
}
