/*
 * Binds a list of XiMaPaidBean items into RecyclerView rows, each shown by an
 * XiMaMyFMPaidViewHolder. Binding hands the holder its bean plus one shared
 * XiMaFMPaidActionHelper, which is built from the injected MediaReportElement. resetList and
 * isEmpty work on the same dataList that the binder reads, so a reset changes what later binds
 * show.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.presentation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaPaidBean;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.viewholderHelper.XiMaFMPaidActionHelper;
import com.wellatro.news.ui.newslist.newstructure.xima.viewholder.XiMaMyFMPaidViewHolder;
import com.wellatro.refreshlayout.content.RefreshDiffRecyclerViewAdapter;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshAdapter;

import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class XimaPaidAdapter extends RefreshDiffRecyclerViewAdapter<XiMaPaidBean> implements
        IRefreshAdapter<XiMaPaidBean> {
    public final LayoutInflater mInflater;
    /**
     * Created once per adapter and passed to every bound row, so all rows report through the same
     * MediaReportElement.
     */
    public XiMaFMPaidActionHelper actionHelper;


    @Inject
    public XimaPaidAdapter(final Context context, MediaReportElement reportElement) {
        mInflater = LayoutInflater.from(context);
        actionHelper = new XiMaFMPaidActionHelper(reportElement);
    }


    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup parent, int viewType) {
        return new XiMaMyFMPaidViewHolder(parent);
    }

    @Override
    public void onBindUserViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((XiMaMyFMPaidViewHolder) holder).onBindViewHolder(dataList.get(position), this.actionHelper);
    }

    @Override
    public void resetList(List<XiMaPaidBean> list, boolean needDiff) {
        updateData(list, null);
    }

    @Override
    public boolean isEmpty() {
        return dataList.isEmpty();
    }

}
