/*
 * Feeds a list of audio tracks into a RecyclerView, inflating one row per track and marking the
 * row whose data id matches the current playable model. The injected constructor only captures a
 * LayoutInflater. setXimaPlayList builds the single click listener that every row shares; until it
 * runs, rows are bound with a null listener. setCurrentPlayableModel changes which row is marked,
 * but the mark only shows when rows are bound again.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.playerlist.presentation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.wellatro.refreshlayout.content.RefreshDiffRecyclerViewAdapter;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshAdapter;

import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class XimalayaPlayListAdapter extends RefreshDiffRecyclerViewAdapter<Track> implements IRefreshAdapter<Track> {

    public IXimaPlayList ximaPlayList;
    public final LayoutInflater mInflater;
    public PlayListItemViewHolder.OnClickItem itemClickListener;
    /**
     * Null means no row is marked as current; it is compared by data id in onBindUserViewHolder.
     */
    public PlayableModel currentPlayableModel = null;

    @Inject
    public XimalayaPlayListAdapter(Context context) {
        super();
        mInflater = LayoutInflater.from(context);
    }

    public void setCurrentPlayableModel(PlayableModel playableModel) {
        this.currentPlayableModel = playableModel;
    }

    public void setXimaPlayList(IXimaPlayList ximaPlayList) {
        this.ximaPlayList = ximaPlayList;
        itemClickListener = new PlayListItemViewHolder.OnClickItem() {
            @Override
            public void onClick(int index) {
                // Passes the whole adapter list together with the tapped index, so the callback
                // gets the surrounding queue and not just one track.
                XimalayaPlayListAdapter.this.ximaPlayList.playList(dataList, index);
            }
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(2131559714, parent, false);
        return new PlayListItemViewHolder(v);
    }

    @Override
    public void onBindUserViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PlayListItemViewHolder) {
            PlayableModel track = dataList.get(position);
            // A null current model marks nothing; otherwise ids are compared, e.g. a current id of
            // 42 marks only the row whose track id is 42.
            boolean isCurrent = currentPlayableModel == null ? false : currentPlayableModel.getDataId() == track.getDataId();
            ((PlayListItemViewHolder) holder).onBindData(track, itemClickListener, isCurrent, position);
        }
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public void resetList(List<Track> lists, boolean isNotify) {
        // Delegates to the inherited updateData with a null second argument.
        updateData(lists, null);
    }

    public List<Track> getDataList() {
        return dataList;
    }
}
