/*
 * Holds the same horizontal theme-channel card as a recycler view holder. The constructor builds
 * the horizontal list, its spacing decoration and its adapter once per holder, and each bind only
 * replaces the description text, the channel list and the page id.
 */
package com.wellatro.news.ui.newslist.cardWidgets.theme;

import com.jalrelia.wellatro.R;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.cardWidgets.HorizontalSpaceItemDecoration;
import com.wellatro.news.ui.newslist.data.ThemeChannelListCard;
import com.wellatro.news.ui.newthememode.adapter.ThemeSelectAdapter;
import com.wellatro.terra.BaseViewHolder;

public class ThemeHorizontalSelectCardViewHolder extends BaseViewHolder<ThemeChannelListCard> {

    public final TextView tvDescription;     //卡片描述
    public final ThemeSelectAdapter mAdapter;

    public ThemeHorizontalSelectCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.card_homepage_theme_horizontal);
        tvDescription = findViewById(R.id.textview_hot_theme_introduction);
        RecyclerView rvThemes = findViewById(R.id.theme_linear_layout);
        rvThemes.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvThemes.addItemDecoration(new HorizontalSpaceItemDecoration(36));
        mAdapter = new ThemeSelectAdapter();
        rvThemes.setAdapter(mAdapter);
    }

    @Override
    public void onBindViewHolder(ThemeChannelListCard card) {
        // Rebinding reuses the existing list and adapter, so a recycled holder shows the new
        // card's channels without building either again.
        tvDescription.setText(card.getDescription());
        mAdapter.setList(card.getChannels());
        mAdapter.setPageId(card.pageId);
    }
}
