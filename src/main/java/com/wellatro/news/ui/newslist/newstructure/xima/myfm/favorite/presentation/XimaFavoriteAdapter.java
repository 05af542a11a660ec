/*
 * Binds favorite beans to card view holders in a refresh RecyclerView and rebinds all rows when
 * the night-mode broadcast arrives. The constructor builds the helper data handed to every card
 * bind and registers the broadcast receiver. onDestroy unregisters that same receiver with the
 * stored context, so it has to run when the screen goes away. New lists reach the diffing base
 * class through resetList. The nested diff callback matches items with equals.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.presentation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.CommonDiffCallBack;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaFavoriteBean;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.presentation.viewholder.XimaFavoriteActionHelperRelatedData;
import com.wellatro.news.ui.newslist.newstructure.xima.viewholder.XiMaMyFMFavoriteCardViewHolder;
import com.wellatro.nightmode.util.NMAssistBroadcastUtil;
import com.wellatro.refreshlayout.content.RefreshDiffRecyclerViewAdapter;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshAdapter;

import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class XimaFavoriteAdapter extends RefreshDiffRecyclerViewAdapter<XiMaFavoriteBean> implements IRefreshAdapter<XiMaFavoriteBean> {

    public final LayoutInflater mInflater;
    public BroadcastReceiver mNightModeReceiver;
    /**
     * Built once in the constructor and passed to every card bind. It holds this adapter, the
     * context, the presenter and the report element.
     */
    public XimaFavoriteActionHelperRelatedData relatedData;
    public Context mContext;

    @Inject
    public XimaFavoriteAdapter(Context context, XimaFavoritePresenter ximaFavoritePresenter, MediaReportElement mediaReportElement) {
        relatedData = new XimaFavoriteActionHelperRelatedData(this, context, ximaFavoritePresenter, mediaReportElement);
        mInflater = LayoutInflater.from(context);
        mContext = context;
        // The returned receiver is kept in mNightModeReceiver so onDestroy can unregister the same
        // instance. notifyDataSetChanged rebinds every visible card.
        mNightModeReceiver = NMAssistBroadcastUtil.registerNMAssistBroadcast(context, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Every view type gets the same card holder, which is what lets onBindUserViewHolder cast
     * without checking.
     */
    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup parent, int viewType) {
        return new XiMaMyFMFavoriteCardViewHolder(parent);
    }

    /**
     * Casts unconditionally because onCreateUserViewHolder only creates card holders. The position
     * indexes the base class's dataList directly.
     */
    @Override
    public void onBindUserViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((XiMaMyFMFavoriteCardViewHolder) holder).onBindViewHolder(dataList.get(position), relatedData);
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    /**
     * Hands the new list to the base class's updateData, passing null for its second argument.
     */
    @Override
    public void resetList(List<XiMaFavoriteBean> list, boolean resetView) {
        updateData(list, null);
    }

    /**
     * Does nothing when mContext is null. Otherwise it unregisters the receiver stored at
     * construction. XimaFavoriteFragment calls it from onDetach.
     */
    public void onDestroy() {
        if (mContext != null) {
            NMAssistBroadcastUtil.unregisterNMAssistBroadcast(mContext, mNightModeReceiver);
        }
    }


    /**
     * Two beans count as the same item when equals holds. Content is never reported equal, so
     * every matched item is rebound after a diff. The protected constructor passes null for both
     * arguments of the base callback.
     */
    public static class XimaFavouriteDiffCallBack extends CommonDiffCallBack<XiMaFavoriteBean> {
        @Override
        public boolean isItemTheSame(XiMaFavoriteBean oldItem, XiMaFavoriteBean newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean isContentTheSame(XiMaFavoriteBean oldItem, XiMaFavoriteBean newItem) {
            return false;
        }

        protected XimaFavouriteDiffCallBack() {
            super(null, null);
        }
    }

}
