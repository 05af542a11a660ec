/*
 * Shows a list of MiguProgramCard items inside a RecyclerView. setData replaces the list and
 * redraws every row. getItemViewType reports 1 for every position, so onCreateViewHolder always
 * builds a MiguProgramViewHolder, and onBindViewHolder hands each card to that holder. The
 * BaseHolder branch is taken only if some other view type is requested.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.comment.data.BaseHolder;
import com.wellatro.news.ui.migu.MiguProgramCard;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.viewholder.MiguProgramViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MiguProgramListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final LayoutInflater mInflater;
    public final Context mContext;
    /**
     * Starts empty, so getItemCount is 0 until setData runs; setData points this field at the
     * caller's list rather than copying its elements.
     */
    public List<MiguProgramCard> miguProgramCardList = new ArrayList<>(5);

    public MiguProgramListAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new MiguProgramViewHolder(parent);
            default:
                return new BaseHolder(mContext);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The card is read before the holder type is checked, so position must lie within the list
        // even when the holder is a BaseHolder.
        MiguProgramCard miguProgramCard = miguProgramCardList.get(position);
        if (holder instanceof MiguProgramViewHolder) {
            MiguProgramViewHolder upstreamViewHolder = (MiguProgramViewHolder) holder;
            upstreamViewHolder.onBindViewHolder(miguProgramCard);
        }
    }


    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getItemCount() {
        return miguProgramCardList.size();
    }

    public void setData(List<MiguProgramCard> miguProgramCardList) {
        this.miguProgramCardList = miguProgramCardList;
        // Every row is rebound because no per-item change information is kept.
        notifyDataSetChanged();
    }

}
