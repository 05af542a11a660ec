/*
 * Ties a DownloadItemLayout row to the adapter's shared card list. The constructor installs a
 * remove listener. onBindData records the list and card, and the listener later removes that card
 * and refreshes the whole adapter.
 */
package com.wellatro.news.ui.navibar.profile.naviprofile.download;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.ad.data.AdvertisementCard;

import java.util.ArrayList;

public class DownloadViewHolder extends RecyclerView.ViewHolder {
    public AdvertisementCard card;
    public DownloadItemLayout rootView;
    public DownloadManagerAdapter adapter;
    public ArrayList<AdvertisementCard> list;

    public DownloadViewHolder(final DownloadManagerAdapter adapter, final DownloadItemLayout itemView) {
        super(itemView);
        this.adapter = adapter;
        rootView = itemView;
        // Relies on onBindData having set list and card before the row can fire. remove uses
        // equals, so a card already gone leaves the list unchanged. A full refresh is used, and it
        // rebinds every row.
        rootView.setAdDownloadLineRemoveListener(new AdDownloadLineRemoveListener() {
            @Override
            public void onLineRemove() {
                // remove current card data when listener call
                list.remove(card);
                adapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * Called again on each rebind, so the listener always acts on the card currently shown.
     */
    public void onBindData(ArrayList<AdvertisementCard> list, AdvertisementCard advertisementCard) {
        this.list = list;
        card = advertisementCard;
        rootView.onBindData(card);
    }


    public interface AdDownloadLineRemoveListener {
        /**
         * if one item was deleted,listener will call then
         */
        void onLineRemove();
    }
}
