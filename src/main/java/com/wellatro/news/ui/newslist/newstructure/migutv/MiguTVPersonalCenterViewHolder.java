/*
 * Binds a personal center card with two entries, favorites and history, each opening the matching
 * page of MiguManagerActivity. The holder registers itself as the click listener for both views in
 * the constructor, and onClick tells them apart by view id.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.ui.migu.MiguPersonalCenterCard;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.MiguManagerActivity;
import com.wellatro.news.ui.newslist.newstructure.migutv.presentation.widget.MiguMovieCategoryTextView;
import com.wellatro.terra.BaseViewHolder;

public class MiguTVPersonalCenterViewHolder extends BaseViewHolder<MiguPersonalCenterCard> implements View.OnClickListener {
    public MiguMovieCategoryTextView favorite;
    public MiguMovieCategoryTextView history;



    public MiguTVPersonalCenterViewHolder(ViewGroup parent) {
        super(parent, R.layout.yd_migu_card_personal_center);
        favorite = findViewById(R.id.favorite);
        history = findViewById(R.id.history);

        favorite.setOnClickListener(this);
        history.setOnClickListener(this);

    }


    @Override
    public void onBindViewHolder(MiguPersonalCenterCard miguPersonalCenterCard) {
        super.onBindViewHolder(miguPersonalCenterCard);
        // Both entries are marked selected and given the same background attribute on every bind;
        // nothing from the card's own fields is used here.
        favorite.setSelected(true);
        history.setSelected(true);

        // background theme attribute
        favorite.setBackgroundAttr(2130969855);
        history.setBackgroundAttr(2130969855);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Clicks on any view other than these two ids do nothing.
        if (id == R.id.favorite)
            MiguManagerActivity.launchToMyFavoritePage(view.getContext());
        else if (id == R.id.history)
            MiguManagerActivity.launchToMyHistoryPage(view.getContext());
    }
}
