/*
 * Turns a list of AlbumBean items into rank-list cards for a RecyclerView and is created by
 * dependency injection in the refresh scope. Every row is made as a XiMaFMRankListCardViewHolder.
 * Each row is bound to the item at its position and to one action helper, which is built from the
 * report element given at construction. Replacing or clearing the list goes through the base
 * class's updateData, and isEmpty reads the base class's dataList.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.presentation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.viewholderHelper.XiMaFMRankListViewActionHelper;
import com.wellatro.news.ui.newslist.newstructure.xima.viewholder.XiMaFMRankListCardViewHolder;
import com.wellatro.refreshlayout.content.RefreshDiffRecyclerViewAdapter;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshAdapter;

import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class XimaRankAdapter extends RefreshDiffRecyclerViewAdapter<AlbumBean>
        implements IRefreshAdapter<AlbumBean> {
    public final LayoutInflater mInflater;
    /**
     * Built once per adapter and passed to every bound row, so all cards report through the same
     * MediaReportElement.
     */
    public XiMaFMRankListViewActionHelper actionHelper;

    @Inject
    public XimaRankAdapter(Context context, MediaReportElement reportElement) {
        mInflater = LayoutInflater.from(context);
        actionHelper = new XiMaFMRankListViewActionHelper(reportElement);
    }

    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup parent, int viewType) {
        return new XiMaFMRankListCardViewHolder(parent);
    }

    @Override
    public void onBindUserViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateUserViewHolder only ever creates this holder type.
        XiMaFMRankListCardViewHolder albumBeanViewHolder = (XiMaFMRankListCardViewHolder) holder;
        albumBeanViewHolder.onBindViewHolder(dataList.get(position), position, actionHelper);
    }

    @Override
    public void resetList(List<AlbumBean> list, boolean needDiff) {
        // XimaRankPresenter calls this with an empty list to clear the rows before it refetches a
        // newly selected category.
        updateData(list, null);
    }

    @Override
    public boolean isEmpty() {
        return dataList.isEmpty();
    }
}
