/*
 * Feeds download rows to the RecyclerView, falling back to a single empty-state row when the list
 * is null or empty. The list set in bindData is shared by reference with each DownloadViewHolder,
 * which removes its own card and calls notifyDataSetChanged. When the last card goes, the count
 * drops to 1 and the empty row appears.
 */
package com.wellatro.news.ui.navibar.profile.naviprofile.download;

import com.jalrelia.wellatro.R;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.ad.data.AdvertisementCard;

import java.util.ArrayList;

public class DownloadManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<AdvertisementCard> validProfileAdList;

    public DownloadManagerAdapter() {
    }

    /**
     * The type depends on the whole list, not the position, so every row has the same type. For
     * example, 3 cards give type 1 for each row, and 0 cards give type 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (validProfileAdList != null && validProfileAdList.size() != 0) {
            return 1;
        } else {
            return 0;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        if (viewType == 1) {
            return new DownloadViewHolder(this, new DownloadItemLayout(viewGroup.getContext()));
        } else {
            return new DownloadEmptyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.download_item_empty_data, viewGroup, false));
        }

    }

    /**
     * Only download rows are bound; the list is passed along so the holder can remove its card
     * from it.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof DownloadViewHolder) {
            DownloadViewHolder holder = (DownloadViewHolder) viewHolder;
            holder.onBindData(validProfileAdList, validProfileAdList.get(position));
        }

    }

    /**
     * Null or empty counts as one row, the empty placeholder, matching getItemViewType.
     */
    @Override
    public int getItemCount() {
        return validProfileAdList == null || validProfileAdList.size() == 0 ? 1 : validProfileAdList.size();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so removals by holders change that list.
     */
    public void bindData(ArrayList<AdvertisementCard> validProfileAdList) {
        this.validProfileAdList = validProfileAdList;
        notifyDataSetChanged();
    }

}
