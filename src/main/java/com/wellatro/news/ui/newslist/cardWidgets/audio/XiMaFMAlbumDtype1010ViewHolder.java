/*
 * Binds an album card to a read-state title, a summary and a bottom panel. The summary color
 * follows the read state that GlobalDataCache reports for the card id. A click marks the card as
 * read in the title, the summary and the cache, then hands the card to the action helper.
 */
package com.wellatro.news.ui.newslist.cardWidgets.audio;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.XiMaFmAlbumBottomPanel;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.ReadStateTitleView;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.XiMaFMAlbumCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.fm.XimaAlbumActiomHelper;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.nightmode.widget.YdTextView;

public class XiMaFMAlbumDtype1010ViewHolder extends NewsBaseViewHolder<XiMaFMAlbumCard, XimaAlbumActiomHelper> {
    public ReadStateTitleView mTitle;
    public YdTextView mSummary;
    public RefreshData refreshData;
    public XiMaFmAlbumBottomPanel panel;

    public XiMaFMAlbumDtype1010ViewHolder(ViewGroup parent) {
        super(parent, 2131559104, new XimaAlbumActiomHelper());
        mTitle = (ReadStateTitleView) findViewById(R.id.title);
        mSummary = (YdTextView) findViewById(2131366368);
        panel = (XiMaFmAlbumBottomPanel) findViewById(2131362327);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(XiMaFMAlbumCard card, ActionHelperRelatedData extraData) {
        // super.onBindViewHolder runs first, so the card and action helper fields that onClick
        // reads are set before the views are filled.
        super.onBindViewHolder(card, extraData);
        mTitle.onBindData(card);
        mSummary.setText(card.summary);

        boolean isRead = GlobalDataCache.getInstance().isDocAlreadyRead(card.id);
        setContentColor(mSummary, isRead);

        // Kept for onClick, which reads refreshData.channel.id when recording the read state, so a
        // click needs a prior bind with refresh data.
        refreshData = extraData.refreshData;
        panel.onBindData(card, false);
    }

    @Override
    public void onClick(View v) {
        // The read state is shown and recorded before the helper runs, so the row already looks
        // read if the helper opens another screen.
        mTitle.changeReadState(true);
        setContentColor(mSummary, true);
        GlobalDataCache.getInstance().addToReadedDocList(card.id, refreshData.channel.id);

        if(actionHelper != null && card != null){
            actionHelper.onclick(getContext(), card);
        }
    }

    @Override
    public void onNightModeChanged(boolean isNight) {
        super.onNightModeChanged(isNight);
        setContentColor(mSummary, isNight);
    }


    /**
     * Picks one of four colors: read or unread, each with a night and a day variant, where night
     * is taken from getNightMode.
     */
    public void setContentColor(TextView mContentText, boolean isRead) {
        if (isRead) {
            if (getNightMode()) {
                mContentText.setTextColor(getResources().getColor(2131100083));
            } else {
                mContentText.setTextColor(getResources().getColor(2131100082));
            }
        } else {
            if (getNightMode()) {
                mContentText.setTextColor(getResources().getColor(2131099830));
            } else {
                mContentText.setTextColor(getResources().getColor(2131100235));
            }
        }
    }

}
