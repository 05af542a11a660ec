/*
 * A view holder with a header, a horizontal list that ends in a find-more item and snaps to the
 * start, and a footer. Unlike the card view of the same layout, it lays items out in a single
 * horizontal row and passes the whole data size to the adapter. Exposure is recorded when
 * scrolling settles and 500 ms after attach. A "world_cup_joke" card opens a channel page on click
 * instead of using the base handler.
 */
package com.wellatro.news.ui.newthememode.cardview;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.cardWidgets.HorizontalSpaceItemDecoration;
import com.wellatro.news.ui.newslist.newstructure.card.helper.BaseCardViewActionHelper;
import com.wellatro.news.ui.newthememode.StartSnapHelper;
import com.wellatro.news.ui.newthememode.TouchEventDealSelfRecyclerView;
import com.wellatro.news.ui.newthememode.presenter.ThemeSpecialTopicActionHelper;
import com.wellatro.news.ui.newthememode.viewholder.ThemeBaseViewHolder;
import com.wellatro.news.util.DensityUtil;

/**
 * 特别好玩_搞笑卡视图
 */
public class ThemeSpecialJokeBeautyViewHolder extends ThemeSpecialBaseViewHolder {

    public ThemeSpecialJokeBeautyViewHolder(ViewGroup parent) {
        super(parent, R.layout.view_theme_special_jokebeauty, ThemeSpecialTopicActionHelper.createFrom());
        initListWidgets();
    }

    /**
     * Static, so it is computed once for the class. Here it only sets the snap offset; the item
     * spacing uses a fixed 4 dp.
     */
    public static final int ITEM_DIVIDE = DensityUtil.dp2pxUsingDimenId(R.dimen.text_space_ms);
    public TouchEventDealSelfRecyclerView rvList;
    public ThemeSpecialFooterView mFooter;

    private void initListWidgets() {
        rvList = (TouchEventDealSelfRecyclerView) findViewById(R.id.rv_list);
        // The spacing is a fixed 4 dp with zeros for the other two arguments.
        rvList.addItemDecoration(new HorizontalSpaceItemDecoration(DensityUtil.dp2px(4.0F), 0, 0));
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvList.setAdapter(adapter);
        mFooter = (ThemeSpecialFooterView) findViewById(R.id.theme_footer);
        // Added once here rather than per bind, so every binding, including world-cup ones, keeps
        // the find-more item.
        adapter.addFindMoreView(rvList);
        // The snap helper is a local and is not kept; it stays attached to rvList.
        // hasFindMoreView(true) matches the item added above.
        StartSnapHelper snapHelper = new StartSnapHelper();
        snapHelper.hasFindMoreView(true);
        snapHelper.setLeftMargin(ThemeBaseViewHolder.ITEM_DEFAULT_MARGIN - ITEM_DIVIDE);
        snapHelper.attachToRecyclerView(rvList);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 0 is SCROLL_STATE_IDLE, so exposure is stored once per settled scroll.
                if (newState == 0) {
                    storageCardExposeOnlineInfo(recyclerView.getLayoutManager());
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only calls super; exposure is recorded in the idle handler.
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    @Override
    public void _showItemData() {
        header
                .setTitle(mCardData.mDisplayInfo.headerName, false)
                .showFbButton(!mCardData.newsFeedBackFobidden, mFeedBackListener, mCardData);
        if ("world_cup_headline".equals(mCardData.cardSubType)) {
            header.setThemeIcon(mCardData.mDisplayInfo.adImage,
                    DensityUtil.dp2px(73.0F),
                    DensityUtil.dp2px(21.0F), true);
        } else {
            header.setThemeIcon(mCardData.mDisplayInfo.headerIcon, -2, -2, false);
        }
        // The range runs from 0 to mCardData.size(), so every item is shown. The helper cast
        // throws if it is the wrong type.
        adapter.setData(mCardData, 0, mCardData.size(), (BaseCardViewActionHelper) actionHelper);
        // false hides the footer divider. An empty footerTitle falls back to the default tip.
        mFooter.setTipText(mCardData.mDisplayInfo.footerTitle, false);
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // Records exposure 500 ms after attach, so items visible without any scroll are counted
        // too.
        rvList.postDelayed(new Runnable() {
            @Override
            public void run() {
                storageCardExposeOnlineInfo(rvList.getLayoutManager());
            }
        }, 500);
    }

    @Override
    public void onClick(View v) {
        if (!"world_cup_joke".equals(mCardData.cardSubType)) {
            super.onClick(v);
        } else {
            // getContext() must be an Activity, or the cast throws.
            actionHelper.launchChannelPage((Activity) getContext());
        }
    }
}
