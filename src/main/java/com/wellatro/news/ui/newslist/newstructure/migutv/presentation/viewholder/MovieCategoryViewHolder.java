/*
 * Binds a category card to a horizontal list. The constructor inflates the layout, creates one
 * adapter and hands it to the list, and each bind swaps in the card's categories and redraws.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.presentation.viewholder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.migu.MiguMovieCategoryCard;
import com.wellatro.news.ui.newslist.newstructure.migutv.presentation.adapter.MovieCategoryAdapter;
import com.wellatro.nightmode.widget.YdRecyclerView;
import com.wellatro.terra.BaseViewHolder;

public class MovieCategoryViewHolder extends BaseViewHolder<Card> {
    public YdRecyclerView recyclerView;
    public MovieCategoryAdapter adapter;

    public MovieCategoryViewHolder(ViewGroup parent) {
        super(parent, 2131558927);
        // The adapter is created before initViews because initViews attaches this same adapter to
        // the list. Later binds only replace its data.
        adapter = new MovieCategoryAdapter();
        initViews();
    }

    public final void initViews() {
        recyclerView = (YdRecyclerView) findViewById(2131364732);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onBindViewHolder(Card card) {
        super.onBindViewHolder(card);
        // Any other card type leaves the adapter showing whatever the previous bind set.
        if(card instanceof MiguMovieCategoryCard){
            adapter.setData(((MiguMovieCategoryCard) card).categories);
            adapter.notifyDataSetChanged();
        }
    }
}
