/*
 * Feeds ThemeSubscribedChannel items into the my-discovery list. Each item gets a
 * MyDiscoveryCardViewHolder inflated from one fixed layout and is bound with the item and its
 * position. Data arrives through resetList, which passes the new list to the base updateData.
 * isEmpty is true exactly when getUserItemCount returns 0.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.presentation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.viewHolder.MyDiscoveryCardViewHolder;
import com.wellatro.news.ui.newthememode.entity.ThemeSubscribedChannel;
import com.wellatro.refreshlayout.content.RefreshDiffRecyclerViewAdapter;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshAdapter;

import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class MyDiscoveryViewAdapter extends RefreshDiffRecyclerViewAdapter<ThemeSubscribedChannel>
        implements IRefreshAdapter<ThemeSubscribedChannel> {

    public final LayoutInflater mInflater;

    @Inject
    public MyDiscoveryViewAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself; parent is
        // still passed so the parent's layout params apply.
        View view = mInflater.inflate(2131559846, parent, false);
        return new MyDiscoveryCardViewHolder(view);
    }

    @Override
    public void onBindUserViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThemeSubscribedChannel themeSubscribedChannel = dataList.get(position);
        // A holder of any other type is left unbound even though the item was already read from
        // dataList.
        if(holder instanceof MyDiscoveryCardViewHolder) {
            ((MyDiscoveryCardViewHolder)holder).onBindData(themeSubscribedChannel, position);
        }

    }

    @Override
    public void resetList(List<ThemeSubscribedChannel> refreshData, boolean needDiff) {
        // needDiff is ignored, and every reset calls updateData with null as its second argument.
        updateData(refreshData, null);
    }

    @Override
    public boolean isEmpty() {
        return getUserItemCount() == 0;
    }
}
