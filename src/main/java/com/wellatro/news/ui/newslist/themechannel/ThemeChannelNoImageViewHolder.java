/*
 * View holder for the text-only theme channel news card, returned for displayType 96 by
 * ThemeChannelNewsViewHolderFactory. On each bind it binds the read-state title and bottom panel
 * and sets the list text size from ThemeChannelUtil. It then places the title in the title view,
 * or the summary when the title is empty.
 */
package com.wellatro.news.ui.newslist.themechannel;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.IBottomPanelView;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.ReadStateTitleView;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.news.ui.themechannel.data.ThemeChannelNews;

/**
 * @Description: 频道信息流，极简卡片
 */
public class ThemeChannelNoImageViewHolder extends ThemeChannelBaseViewHolder<ThemeChannelNews, CommonNewsCardViewHelper<ThemeChannelNews>> {

    public final ReadStateTitleView titleView;
    public final IBottomPanelView<ThemeChannelNews> bottomPanelView;

    public ThemeChannelNoImageViewHolder(ViewGroup parent) {
        super(parent, 2131559072, new CommonNewsCardViewHelper<ThemeChannelNews>());
        titleView = (ReadStateTitleView) findViewById(2131364933);
        bottomPanelView = (IBottomPanelView) findViewById(2131362327);
    }

    @Override
    public void _initWidget() {
    }

    @Override
    public void _showItemData() {
        showNoImage();
    }

    public final void showNoImage() {
        // titleView.onBindData runs first, so the setText calls below are the last to set its text
        // on this bind.
        titleView.onBindData(card);
        bottomPanelView.onBindData(card, true);
        bottomPanelView.onBindActionHelper(actionHelper, actionHelper);
        // The text size is read again on every bind rather than once at construction.
        titleView.setTextSize(ThemeChannelUtil.getListTextSize());

        // With an empty title, summary text goes into titleView and mSummary is hidden; with both
        // empty, only mSummary and titleView stay hidden.
        if (TextUtils.isEmpty(card.title)) {
            if (TextUtils.isEmpty(card.summary)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(card.summary);
            }
            mSummary.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(card.title);
            setSummaryData();
        }
    }
}
