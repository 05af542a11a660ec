/*
 * Supplies the list adapter for the vertical navigation page, keeping FullContentNaviItem entries
 * in the refresh framework's diff adapter and answering the refresh contract's emptiness query
 * from the inherited data list. It is built by injection with a Context, which it keeps in a
 * public field.
 */
package com.wellatro.news.ui.newslist.newstructure.navigation.presentation;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.refreshlayout.content.RefreshDiffRecyclerViewAdapter;
import com.wellatro.thor.presentation.IRefreshAdapter;

import java.util.List;

import javax.inject.Inject;

public class VerticalNavigationAdapter extends RefreshDiffRecyclerViewAdapter<FullContentNaviItem> implements IRefreshAdapter<FullContentNaviItem> {
    public final Context context;

    @Inject
    public VerticalNavigationAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindUserViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public boolean isEmpty() {
        // Reads emptiness straight from the superclass's dataList, so the answer reflects whatever
        // the base adapter currently holds.
        return dataList.isEmpty();
    }

    @Override
    public void resetList(List<FullContentNaviItem> dataList, boolean finished) {

    }
}
