/*
 * Shows a tabbed pager of play-history pages in the profile list and collapses the row when there
 * is nothing to show. On each onAttach, initDatas rebuilds the shared datas list from the audio
 * play history and setVisibility sizes the row from that result. The list is then pushed into the
 * pager's adapter, the tab strip is rebound to the pager, and the current page card is told it is
 * attached.
 */
package com.wellatro.news.ui.navibar.profile.naviprofile.viewholder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.profile.ui.widget.smarttablayout.SmartTabLayout;
import com.wellatro.news.ui.navibar.profile.naviprofile.viewholder.chuilei.NaviProfileChuileiHistoryHorizontalCard;
import com.wellatro.news.ui.navibar.profile.naviprofile.viewholder.chuilei.NaviProfileChuileiHistoryPagerAdapter;
import com.wellatro.news.ui.navibar.profile.naviprofile.viewholder.chuilei.NaviProfileChuileiHistoryPagerAdapter.PageData;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.XimaPlayHistoryHelper;
import com.wellatro.news.ui.widgets.YdViewPager;
import com.wellatro.thor.util.CollectionUtil;

import java.util.List;

public class NaviProfileChuileiHistoryViewHolder extends RecyclerView.ViewHolder {
    public SmartTabLayout tabLayout;
    public YdViewPager viewPager;
    public List<PageData> datas;

    protected NaviProfileChuileiHistoryViewHolder() {
        super(null);
    }

    public final void initDatas() {
        // The list is reused, so it is cleared first; it ends with either no page or the single
        // audio page.
        datas.clear();
        if (!CollectionUtil.isListEmpty(XimaPlayHistoryHelper.getInstance().getAllAlbumsPlayHistory())) {
            datas.add(PageData.XIMA_AUDIO);
        }
    }

    public final void setVisibility(boolean visible) {
        ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (visible) {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            itemView.setVisibility(View.VISIBLE);
        }
        else {
            // Zero size as well as GONE keeps the hidden row from taking space in the
            // RecyclerView.
            lp.height = 0;
            lp.width = 0;
            itemView.setVisibility(View.GONE);
        }
        // Setting the params back makes the view lay out again with the new size.
        itemView.setLayoutParams(lp);
    }

    public void onAttach() {
        initDatas();
        setVisibility(!datas.isEmpty());
        if (datas.isEmpty()){
           return;
        }
        NaviProfileChuileiHistoryHorizontalCard currentCard = null;
        if (viewPager.getAdapter() instanceof NaviProfileChuileiHistoryPagerAdapter){
            ((NaviProfileChuileiHistoryPagerAdapter) viewPager.getAdapter()).setDatas(datas);
            currentCard = ((NaviProfileChuileiHistoryPagerAdapter) viewPager.getAdapter()).getPrimaryItem();
            tabLayout.setViewPager(viewPager);
        }
        if (currentCard != null){
            currentCard.onAttach();
        }
    }
}
