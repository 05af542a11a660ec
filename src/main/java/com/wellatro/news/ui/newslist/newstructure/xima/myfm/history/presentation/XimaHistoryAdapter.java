/*
 * RecyclerView adapter that shows XiMaHistoryBean items in a single card type. It takes a Context
 * for an inflater and a MediaReportElement for the action helper that every bound card shares, and
 * it replaces its whole list on each resetList call.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.presentation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaHistoryBean;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.viewholderHelper.XiMaFMHistoryViewActionHelper;
import com.wellatro.news.ui.newslist.newstructure.xima.viewholder.XiMaMyFMHistoryCardViewHolder;
import com.wellatro.refreshlayout.content.RefreshDiffRecyclerViewAdapter;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshAdapter;

import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class XimaHistoryAdapter extends RefreshDiffRecyclerViewAdapter<XiMaHistoryBean> implements
        IRefreshAdapter<XiMaHistoryBean> {

    public final LayoutInflater mInflater;
    public XiMaFMHistoryViewActionHelper actionHelper;

    @Inject
    public XimaHistoryAdapter(Context context, MediaReportElement mediaReportElement) {
        // The inflater is built from the injected Context, which in the graph is the fragment's
        // context.
        mInflater = LayoutInflater.from(context);
        // One helper per adapter, built from the report element and passed to every card at bind
        // time.
        actionHelper = new XiMaFMHistoryViewActionHelper(mediaReportElement);
    }

    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup parent, int viewType) {
        return new XiMaMyFMHistoryCardViewHolder(parent);
    }

    /**
     * The cast holds because onCreateUserViewHolder always returns this card type whatever
     * viewType is; position indexes the inherited dataList.
     */
    @Override
    public void onBindUserViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((XiMaMyFMHistoryCardViewHolder) holder).onBindViewHolder(dataList.get(position), actionHelper);
    }

    /**
     * needDiff is not read; the list always goes to updateData with null as the second argument.
     */
    @Override
    public void resetList(List<XiMaHistoryBean> list, boolean needDiff) {
        updateData(list, null);
    }

    @Override
    public boolean isEmpty() {
        // Empty means the inherited dataList holds no items.
        return dataList.isEmpty();
    }
}
