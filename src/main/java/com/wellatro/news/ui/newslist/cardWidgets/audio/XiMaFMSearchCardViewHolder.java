/*
 * Shows an audio search entry card whose whole item view is clickable. Each click is passed to
 * XiMaFMSearchViewActionHelper with a channel taken from the bound refresh data when that data is
 * available.
 */
package com.wellatro.news.ui.newslist.cardWidgets.audio;

import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.XiMaFMSearchCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.fm.XiMaFMSearchViewActionHelper;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

/**
 * 主要职责是点击跳转
 */
public class XiMaFMSearchCardViewHolder
        extends BaseItemViewHolderWithExtraData<XiMaFMSearchCard, XiMaFMSearchViewActionHelper>
        implements View.OnClickListener {

    public XiMaFMSearchCardViewHolder(ViewGroup parent) {
        super(parent, 2131559114, new XiMaFMSearchViewActionHelper());
        initWidgets();
    }

    public final void initWidgets() {
        itemView.setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(XiMaFMSearchCard data, ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(data, relatedData);
    }

    /**
     * Starts from a new Channel with a fixed fromId. It is replaced by refreshData.channel when
     * relatedData and its refreshData are both present, so the fixed fromId applies only as the
     * fallback.
     */
    @Override
    public void onClick(View v) {
        Channel channel = new Channel();
        channel.fromId = "t19189";
        if (relatedData != null) {
            RefreshData refreshData = relatedData.refreshData;
            if (refreshData != null) {
                channel = refreshData.channel;
            }
        }
        //跳转至音频搜索页面
        actionHelper.onClick(v.getContext(), channel);
    }
}
