/*
 * Supplies the rows of the category list: each row is a XiMaFMCategoryCardViewHolder bound from
 * the inherited dataList, and a reset replaces that list through the base class's updateData.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.category.all.presentation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaFMCategoryCard;
import com.wellatro.news.ui.newslist.newstructure.xima.viewholder.XiMaFMCategoryCardViewHolder;
import com.wellatro.refreshlayout.content.RefreshDiffRecyclerViewAdapter;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshAdapter;

import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class XimaCategoryAllAdapter extends RefreshDiffRecyclerViewAdapter<XiMaFMCategoryCard> implements IRefreshAdapter<XiMaFMCategoryCard> {

    public final LayoutInflater mInflater;

    @Inject
    public XimaCategoryAllAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup parent, int viewType) {
        return new XiMaFMCategoryCardViewHolder(parent);
    }

    @Override
    public void onBindUserViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((XiMaFMCategoryCardViewHolder) holder).onBindViewHolder(dataList.get(position), null);
    }

    @Override
    public void resetList(List<XiMaFMCategoryCard> dataList, boolean needShowToast) {
        // Every reset goes through the inherited updateData rather than editing dataList directly.
        updateData(dataList, null);
    }

    @Override
    public boolean isEmpty() {
        // Reads the current backing list, so after a reset with an empty list this returns true.
        return dataList.isEmpty();
    }
}
