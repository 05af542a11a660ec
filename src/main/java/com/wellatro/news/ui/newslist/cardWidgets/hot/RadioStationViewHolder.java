/*
 * Binds a banner card's mBroadCastList into the RadioStationView in its layout and passes
 * lifecycle changes on to it. On attach it observes the hosting context's lifecycle, when that
 * context is a LifecycleOwner, and forwards ON_RESUME and ON_PAUSE to the view's resume and pause.
 * On detach it removes that observer and detaches the view, so attach and detach are expected to
 * come in pairs.
 */
package com.wellatro.news.ui.newslist.cardWidgets.hot;

import android.content.Context;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.ubix.ssp.R;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.RadioStationBannerListCard;
import com.wellatro.news.ui.newslist.data.RadioStationListCard;
import com.wellatro.terra.BaseViewHolderWithExtraData;

import java.util.ArrayList;

/**
 * 广播电台布局
 */
public class RadioStationViewHolder extends BaseViewHolderWithExtraData<RadioStationBannerListCard, ActionHelperRelatedData> implements LifecycleObserver {
    private RadioStationView radioStationView;

    public RadioStationViewHolder(ViewGroup parent) {
        super(parent, R.layout.z_radio_station_banner_view);
        // The cast requires radio_station_banner_view in this layout to be a RadioStationView.
        radioStationView = (RadioStationView) findViewById(R.id.radio_station_banner_view);
    }

    @Override
    public void onBindViewHolder(RadioStationBannerListCard radioStationListCard, ActionHelperRelatedData actionHelperRelatedData) {
        ArrayList<RadioStationListCard> bChannelParam = radioStationListCard.mBroadCastList;
        // The view ignores a rebind with the same list instance, so binding an unchanged card
        // again does not rebuild its pages.
        radioStationView.onBindViewHolder(bChannelParam);
    }

    @Override
    public void onRecycled() {
        super.onRecycled();
    }

    @Override
    public void onAttach() {
        super.onAttach();
        addLifecycleObserver();
        // Lets the view register for EventBus configuration changes while it is attached.
        radioStationView.onAttach();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        removeLifecycleObserver();
        radioStationView.onDetach();
    }

    private void addLifecycleObserver() {
        Context context = itemView.getContext();
        // A context that is not a LifecycleOwner gets no observer, and the view then starts paging
        // only when a list is bound.
        if (context instanceof LifecycleOwner)
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
    }

    private void removeLifecycleObserver() {
        Context context = itemView.getContext();
        if (context instanceof LifecycleOwner)
            ((LifecycleOwner) context).getLifecycle().removeObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        // Unlike binding, this forwards without checking the card count; the view still starts
        // only while it is visible.
        radioStationView.resume();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {
        radioStationView.pause();
    }


}
