/*
 * Shows a horizontal list of play history for one PageData type. setType stores the type and
 * installs a new, empty adapter. onAttach then builds the list for that type and pushes it into
 * the adapter. Only XIMA_AUDIO loads records, taking the first ten at most. Every other type gets
 * an empty list.
 */
package com.wellatro.news.ui.navibar.profile.naviprofile.viewholder.chuilei;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ubix.ssp.R;
import com.ximalaya.ting.android.opensdk.model.history.PlayHistory;
import com.wellatro.news.ui.navibar.profile.naviprofile.data.NaviProfileChuileiHistoryData;
import com.wellatro.news.ui.newslist.cardWidgets.HorizontalSpaceItemDecoration;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.XimaPlayHistoryHelper;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.widget.YdConstraintLayout;
import com.wellatro.nightmode.widget.YdRecyclerView;
import com.wellatro.thor.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class NaviProfileChuileiHistoryHorizontalCard extends YdConstraintLayout {
    public NaviProfileChuileiHistoryPagerAdapter.PageData type;
    public YdRecyclerView recyclerView;

    public NaviProfileChuileiHistoryHorizontalCard(Context context) {
        super(context);
        initView(context);
    }

    public NaviProfileChuileiHistoryHorizontalCard(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NaviProfileChuileiHistoryHorizontalCard(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @SuppressLint("LinearLayoutManagerDetector")
    public final void initView(Context context) {
        // The layout is inflated with this view as its parent, so recycler_view becomes a child of
        // the card.
        ViewGroup.inflate(context, 2131559875, this);
        recyclerView = findViewById(R.id.recycler_view);
        // Items are laid out left to right, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Adds 15dp of horizontal space between items.
        recyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(DensityUtil.dp2px(15))); //分割线间距
        recyclerView.getItemDecorationCount();
    }

    /**
     * Each call swaps in a new empty adapter, so anything shown before is dropped until the next
     * onAttach.
     */
    public void setType(NaviProfileChuileiHistoryPagerAdapter.PageData type) {
        this.type = type;
        createAdapter();
    }

    public final void createAdapter() {
        NaviProfileChuileiHistoryHorizontalAdapter adapter = new NaviProfileChuileiHistoryHorizontalAdapter(null, type);
        recyclerView.setAdapter(adapter);
    }

    public void onAttach() {
        List<NaviProfileChuileiHistoryData> datas = new ArrayList<>();
        // The type must be set first, since a switch on a null enum throws NullPointerException.
        switch (type) {
            case XIMA_AUDIO:
                List<PlayHistory> playHistoryList = XimaPlayHistoryHelper.getInstance().getAllAlbumsPlayHistory();
                if (!CollectionUtil.isListEmpty(playHistoryList)) {
                    //取10条数据
                    int min = Math.min(playHistoryList.size(), 10);
                    for (int i = 0; i < min; i++) {
                        PlayHistory playHistory = playHistoryList.get(i);
                        NaviProfileChuileiHistoryData data = NaviProfileChuileiHistoryData.getHistoryCard(playHistory);
                        datas.add(data);
                    }
                }
                break;
        }

        // Without this card's adapter type, the list just built is thrown away.
        if (!(recyclerView.getAdapter() instanceof NaviProfileChuileiHistoryHorizontalAdapter)) {
            return;
        }
        ((NaviProfileChuileiHistoryHorizontalAdapter) recyclerView.getAdapter()).setDatas(datas);
        // Needed because the adapter's setDatas does not notify on its own.
        recyclerView.getAdapter().notifyDataSetChanged();
    }
}
