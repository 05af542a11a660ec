/*
 * Shared base for boiling list holders: it looks up the header and divider, creates the horizontal
 * adapter, and on each bind gives the card and adapter to the BoilingListActionHelper before
 * calling the subclass hook _showItemData. Subclasses supply the layout, the click handling and
 * the actual rendering.
 */
package com.wellatro.news.ui.newslist.cardWidgets.boilinglist;

import android.view.View;
import android.view.ViewGroup;

import com.jalrelia.wellatro.R;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.BoilingListCard;
import com.wellatro.news.ui.newthememode.adapter.ThemeSpecialHorizontalScrollAdapter;
import com.wellatro.news.ui.newthememode.widget.ThemeSepcialHeaderView;
import com.wellatro.nightmode.preference.NightModeConfig;

public abstract class BoilingListBaseViewHolder extends BaseItemViewHolderWithExtraData<BoilingListCard, BoilingListActionHelper> implements View.OnClickListener {
    public ThemeSpecialHorizontalScrollAdapter adapter;
    public ThemeSepcialHeaderView header;
    public boolean mbNightMode;
    public BoilingListCard mCardData;
    public View middleDivider;

    public BoilingListBaseViewHolder(ViewGroup parent, int layoutId, BoilingListActionHelper actionHelper) {
        super(parent, layoutId, actionHelper);
        // Night mode is read once at construction, so this field does not follow a later switch.
        mbNightMode = NightModeConfig.getInstance().getNightMode();
        initWidgets();
    }

    public final void initWidgets() {
        header = findViewById(R.id.header);
        middleDivider = findViewById(R.id.middle_divider);
        header.setOnClickListener(this);
        // The adapter is created during the base constructor, so it already exists when a subclass
        // constructor body runs and can attach it to its list.
        adapter = new ThemeSpecialHorizontalScrollAdapter(getContext());
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBindViewHolder(BoilingListCard boilingListCard, ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(boilingListCard, relatedData);
        // A card that fails the size check is skipped before any state changes, so mCardData and
        // the helper keep the previous card.
        if (checkSizeInValid(boilingListCard))
            return;
        mCardData = boilingListCard;
        // The helper receives the card and the adapter before rendering, so clicks resolve against
        // the card that is now shown.
        actionHelper.setBoilingListCard(boilingListCard);
        actionHelper.setThemeSpecialHorizontalScrollAdapter(adapter);
        showItemData();
    }

    public final boolean checkSizeInValid(BoilingListCard boilingListCard) {
        return boilingListCard.checkSizeInValid();
    }

    public void showItemData() {
        _showItemData();
    }

    public abstract void _showItemData();
}
