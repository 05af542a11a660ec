/*
 * Builds a card that shows a description above a horizontally scrolling list of theme channels.
 * The constructor inflates the layout and creates the list and its adapter once through init.
 * setItemData then hands each card's description, channels and page id to those views.
 */
package com.wellatro.news.ui.newslist.cardWidgets.theme;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.cardWidgets.HorizontalSpaceItemDecoration;
import com.wellatro.news.ui.newslist.data.ThemeChannelListCard;
import com.wellatro.news.ui.newthememode.adapter.ThemeSelectAdapter;
import com.wellatro.nightmode.widget.YdRecyclerView;
import com.wellatro.nightmode.widget.YdTextView;

public class ThemeHorizontalSelectCardView extends RelativeLayout {

    public final Context mContext;

    public YdRecyclerView rvThemes;
    public ThemeSelectAdapter mAdapter;
    public YdTextView tvDescription;       //卡片描述
    public ThemeChannelListCard mCard;

    /**
     * Must run before setItemData, since it creates the adapter that setItemData fills; the
     * constructor calls it.
     */
    public final void init() {
        LayoutInflater.from(mContext).inflate(R.layout.card_homepage_theme_horizontal, this);
        tvDescription = findViewById(R.id.textview_hot_theme_introduction);
        rvThemes = findViewById(R.id.theme_linear_layout);
        rvThemes.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvThemes.addItemDecoration(new HorizontalSpaceItemDecoration(36));
        mAdapter = new ThemeSelectAdapter();
        rvThemes.setAdapter(mAdapter);
    }

    public ThemeHorizontalSelectCardView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    /**
     * Casts the card to ThemeChannelListCard, so any other Card type throws ClassCastException.
     */
    public void setItemData(Card card) {
        mCard = (ThemeChannelListCard) card;
        tvDescription.setText(mCard.getDescription());
        mAdapter.setList(mCard.getChannels());
        mAdapter.setPageId(mCard.pageId);
    }
}
