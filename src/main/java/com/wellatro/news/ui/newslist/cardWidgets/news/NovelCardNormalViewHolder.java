/*
 * Renders a novel card with a title, a profile summary, a cover image and a bottom panel. The
 * widgets are looked up once, when the holder is created. showItemData fills them from the bound
 * card, and a click marks the title as read and asks the panel to show its feedback hint.
 */
package com.wellatro.news.ui.newslist.cardWidgets.news;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.NovelCardBottomPanel;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.ReadStateTitleView;
import com.wellatro.news.ui.newslist.data.NovelCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;

public class NovelCardNormalViewHolder extends NewsBaseViewHolder<NovelCard, CommonNewsCardViewHelper<NovelCard>> {
    /**
     * Field initializers run after the superclass constructor returns. The layout id is passed to
     * that constructor, so these lookups happen after it has run.
     */
    public final ReadStateTitleView vName = findViewById(R.id.vName);
    public final TextView vSummary = findViewById(R.id.vSummary);
    public final YdNetworkImageView vCover = findViewById(R.id.vCover);
    public final NovelCardBottomPanel bottomPanel = findViewById(R.id.bottom_panel);

    public NovelCardNormalViewHolder(ViewGroup parent) {
        super(parent, R.layout.novel_card_normal, new CommonNewsCardViewHelper<NovelCard>());
    }

    @Override
    public void showItemData() {
        super.showItemData();
        // The panel gets both the card data and the action helper, which it receives in both of
        // its helper slots.
        bottomPanel.onBindData(card, false);
        bottomPanel.onBindActionHelper(actionHelper, actionHelper);
        vName.onBindData(card);
        vSummary.setText(card.getProfile());
        // The cover is loaded from card.image every time the holder is bound.
        vCover.withImageUrl(card.image)
                .withDirectUrl(false)
                .build();
    }

    @Override
    public void onClick(View v) {
        // The base click handling runs first; the read-state and feedback updates follow it.
        super.onClick(v);
        vName.changeReadState(true);
        bottomPanel.showFeedbackHint();
    }
}
