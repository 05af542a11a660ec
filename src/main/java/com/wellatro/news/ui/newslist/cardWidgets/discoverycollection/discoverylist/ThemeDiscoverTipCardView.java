/*
 * Shows a tip line for the discovery list on the card-view path, wrapping the tip card's title in
 * dashes.
 */
package com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discoverylist;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.text.TextUtils;

import com.wellatro.news.data.ListViewItemData;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseCardView;
import com.wellatro.news.ui.newslist.data.ThemeDiscoverTipCard;
import com.wellatro.nightmode.widget.YdTextView;

public class ThemeDiscoverTipCardView extends NewsBaseCardView implements FeedUiController.ISupportPaddingAdjustment {

    public YdTextView tvTip;

    public ThemeDiscoverTipCardView(Context context) {
        super(context);
        initView();
    }

    public final void initView() {
        tvTip = (YdTextView) findViewById(R.id.tv_tip);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.theme_discovery_list_tip_card;
    }

    public void setItemData(ListViewItemData itemData) {
        // Data that is null or not a ThemeDiscoverTipCard is ignored, so the previous text stays
        // in place.
        if (itemData != null && itemData.data != null && itemData.data instanceof ThemeDiscoverTipCard) {
            String title = ((ThemeDiscoverTipCard) itemData.data).title;
            // A title "More" displays as "— More —"; an empty or null title clears the text
            // instead of showing bare dashes.
            tvTip.setText(TextUtils.isEmpty(title) ? "" : "— " + title + " —");
        }
    }

    @Override
    public void adjustCardViewPadding() {
        FeedUiController.getInstance().adjustCardViewPadding(this);
    }
}
