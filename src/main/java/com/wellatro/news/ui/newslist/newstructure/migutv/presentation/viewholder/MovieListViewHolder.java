/*
 * Shows a card's content items in a horizontal list with fixed item spacing, as a view holder that
 * also takes a channel-list action helper through its base class. The constructor sets up the
 * decoration and layout manager but only creates the adapter. The adapter is attached to the list
 * and filled on bind.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.presentation.viewholder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.migu.MiguMovieListCard;
import com.wellatro.news.ui.newslist.NestedTouchRecyclerView;
import com.wellatro.news.ui.newslist.cardWidgets.HeightDetectedLinearLayoutManager;
import com.wellatro.news.ui.newslist.cardWidgets.HorizontalSpaceItemDecoration;
import com.wellatro.news.ui.newslist.newstructure.migutv.presentation.adapter.MovieListAdapter;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.MiguTvChannelListCardActionHelper;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.viewholder.BaseMiguTvChannelViewHolder;
import com.wellatro.news.util.DensityUtil;

/**
 * 咪咕电影
 */
public class MovieListViewHolder extends BaseMiguTvChannelViewHolder<MiguTvChannelListCardActionHelper> {
    public NestedTouchRecyclerView recyclerView;
    public MovieListAdapter adapter;

    public MovieListViewHolder(ViewGroup parent) {
        super(parent, 2131558765, new MiguTvChannelListCardActionHelper());
        recyclerView = (NestedTouchRecyclerView) findViewById(2131365727);
        // The three spacing values are given in dp and converted to pixels with DensityUtil, so
        // the gaps scale with screen density.
        recyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(DensityUtil.dp2px(3),
                DensityUtil.dp2px(4), DensityUtil.dp2px(3)));
        // The anonymous subclass only restates the parent's canScrollHorizontally, so scrolling
        // follows HeightDetectedLinearLayoutManager unchanged.
        recyclerView.setLayoutManager(new HeightDetectedLinearLayoutManager(parent.getContext(),
                LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return super.canScrollHorizontally();
            }
        });
        adapter = new MovieListAdapter(getContext());
    }

    @Override
    public void onBindViewHolder(Card card, MiguTvChannelListCardActionHelper helper) {
        super.onBindViewHolder(card, helper);
        if (card instanceof MiguMovieListCard) {
            adapter.setData(((MiguMovieListCard) card).contentList);
            // This line is what first connects the adapter to the list, and it runs again on every
            // bind of a MiguMovieListCard. Until such a card is bound, the list has no adapter at
            // all.
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }
}
