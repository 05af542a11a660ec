/*
 * Shows a list of channel cards (MiguChannelCard) in a RecyclerView and keeps their favorite flags
 * in step with favorite-change events. resetList drops every incoming Card that is not a
 * MiguChannelCard and hands the rest to the superclass's updateData. The adapter is registered on
 * the default EventBus only while it is attached to a RecyclerView, and the bus delivers
 * MiguFavoriteChannelEvent on the main thread. processFavoriteEvent finds the first card whose
 * display action matches the event id, ignoring case. On the favorites page a status other than 1
 * removes that card; on any other page it only sets the card's flag.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.tvprogrampage;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.migu.MiguFavoriteChannelEvent;
import com.wellatro.news.ui.migu.MiguChannelCard;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.MiguBasePresenter;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.presentation.MiguFavoritePresenter;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.viewholder.MiguTVProgramViewHolder;
import com.wellatro.refreshlayout.content.RefreshDiffRecyclerViewAdapter;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RefreshScope
public class MiguTVProgramAdapter extends RefreshDiffRecyclerViewAdapter<MiguChannelCard> implements IRefreshAdapter<Card> {

    /**
     * Set by field injection after the constructor runs, so it is still null inside the
     * constructor; it is shared by every view holder and used to report an empty list.
     */
    @Inject
    public MiguBasePresenter presenter;

    public final LayoutInflater mInflater;
    @Inject
    public MiguTVProgramAdapter(Context context){
         mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup parent, int viewType) {
        // Every holder gets the same presenter instance.
        return new MiguTVProgramViewHolder(parent, presenter);
    }

    @Override
    public void onBindUserViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MiguTVProgramViewHolder) holder).onBindViewHolder(dataList.get(position));
    }

    @Override
    public void resetList(List<Card> dataList, boolean isMergeNew) {
        // isMergeNew is not read here. For example, input [channel A, other card B, channel C]
        // becomes [A, C] before updateData.
        List<MiguChannelCard> newDataList = new ArrayList<>();
        int size = dataList.size();
        for(int i = 0 ; i < size; i++){
            if(dataList.get(i) instanceof MiguChannelCard){
                newDataList.add((MiguChannelCard)dataList.get(i));
            }
        }
        updateData(newDataList, null);
    }

    @Override
    public boolean isEmpty() {
        return dataList.isEmpty();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The check avoids registering twice, which greenrobot EventBus rejects with an exception
        // when the adapter is attached again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Unregistering on detach stops the bus from delivering events to, and keeping a reference
        // to, an adapter that no longer has a list.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * MAIN delivery matters because the handler changes the list and calls notify methods, which
     * RecyclerView expects on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MiguFavoriteChannelEvent event) {
        if (event != null) {
            processFavoriteEvent(event);
        }
    }

    public final void processFavoriteEvent(MiguFavoriteChannelEvent miguFavoriteEvent){
        String prdCountID = miguFavoriteEvent.prdCountID;
        int favoriteStatus = miguFavoriteEvent.favoriteStatus;
        // TextUtils.isEmpty also covers a null id, so such events change nothing.
        if(TextUtils.isEmpty(prdCountID)){
            return;
        }

        // On the favorites page, status 1 marks the match as favorite. Any other status removes it
        // and notifies that position. If the list becomes empty, the presenter is told through
        // setEmpty(null).
        if(presenter instanceof MiguFavoritePresenter){
            //收藏节目单页面，需要将节目删除
            int size = dataList.size();
            for(int i = 0; i < size; i++){
                if(prdCountID.equalsIgnoreCase(dataList.get(i).mDisplayInfo.action)){
                    if(favoriteStatus == 1){
                        dataList.get(i).isFavorite = true;
                        notifyDataSetChanged();
                    } else{
                        dataList.remove(i);
                        notifyItemRemoved(i);
                        if(dataList.size() == 0){
                            presenter.setEmpty(null);
                        }
                    }
                    // Only the first match is handled. Stopping here also keeps the loop from
                    // using the size taken before a removal. For example, with [X, Y] and id "y"
                    // at status 0, Y is removed at index 1 and one card remains.
                    break;
                }
            }
        }else{
            int size = dataList.size();
            for(int i = 0; i < size; i++){
                if(prdCountID.equalsIgnoreCase(dataList.get(i).mDisplayInfo.action)){
                    // Outside the favorites page, a card is never removed; its flag is true only
                    // when the status equals 1.
                    dataList.get(i).isFavorite = favoriteStatus == 1;
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }
}
