/*
 * View-holder form of the search-result Kuaishou card. It passes the same layout id and a fresh
 * topic action helper to the parent holder, and overrides the same card-count, spacing and click
 * hooks as the card-view form.
 */
package com.wellatro.news.ui.newthememode.cardview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.cardWidgets.HorizontalSpaceItemDecoration;
import com.wellatro.news.ui.newthememode.presenter.ThemeSpecialTopicActionHelper;
import com.wellatro.news.ui.newthememode.viewholder.ThemeBaseViewHolder;
import com.wellatro.news.util.DensityUtil;

public class SearchResultKuaishouCardViewHolder extends ThemeSpecialKuaishouVideoViewHolder {
    public static final int ITEM_DIVIDE = DensityUtil.dp2pxUsingDimenId(2131166423);

    public SearchResultKuaishouCardViewHolder(ViewGroup parent) {
        super(parent, 2131559669, ThemeSpecialTopicActionHelper.createFrom());
    }

    @Override
    public int getMinCardCount() {
        return 4;
    }

    @Override
    public int getTargetCardCount() {
        return 5;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return new HorizontalSpaceItemDecoration(ITEM_DIVIDE, ThemeBaseViewHolder.ITEM_DEFAULT_MARGIN, ITEM_DIVIDE);
    }

    @Override
    public void onClick(View v) {
        // Uses the holder's actionHelper and getContext() where the card view uses mHelper and
        // mContext. As there, the first contentList entry is launched with a null argument and two
        // zero arguments.
        actionHelper.launchChannelOrVideo(getContext(), mCardData.contentList.get(0), null, 0, 0);
    }
}
