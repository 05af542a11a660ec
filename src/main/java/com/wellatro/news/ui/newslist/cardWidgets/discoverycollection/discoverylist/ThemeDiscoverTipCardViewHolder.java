/*
 * View-holder version of the discovery tip line, using a plain CommonNewsCardViewHelper as its
 * action helper and the same dash-wrapped title.
 */
package com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discoverylist;

import com.jalrelia.wellatro.R;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.ThemeDiscoverTipCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.nightmode.widget.YdTextView;

public class ThemeDiscoverTipCardViewHolder extends BaseItemViewHolderWithExtraData<ThemeDiscoverTipCard, CommonNewsCardViewHelper<ThemeDiscoverTipCard>>{

    public final YdTextView tvTip;

    public ThemeDiscoverTipCardViewHolder(ViewGroup root) {
        super(root, R.layout.theme_discovery_list_tip_card, new CommonNewsCardViewHelper<ThemeDiscoverTipCard>());
        // Looked up once in the constructor and kept final, since the holder's layout is fixed for
        // its whole life.
        tvTip = (YdTextView) findViewById(R.id.tv_tip);
    }

    @Override
    public void onBindViewHolder(ThemeDiscoverTipCard item, ActionHelperRelatedData actionHelperRelatedData) {
        super.onBindViewHolder(item, actionHelperRelatedData);
        // item must be non-null. A title of "More" shows as "— More —", and an empty or null one
        // sets empty text, so a recycled holder drops its old tip.
        String title = item.title;
        tvTip.setText(TextUtils.isEmpty(title) ? "" : "— " + title + " —");
    }
}
