/*
 * Reading-history row with a title and a bottom panel but no image. Binding applies the current
 * list font size, then sets the title and hands the card to the bottom panel. The holder registers
 * with FontUtil in its constructor, so later font changes also resize the title.
 */
package com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.IBottomPanelView;
import com.wellatro.news.util.FontUtil;

public class ReadingHistoryNoImageViewHolder extends BaseReadingHistoryViewHolder implements FontUtil.OnFontSizeChangeListener {

    public final TextView title;

    public final IBottomPanelView<Card> bottomPanelView;

    public ReadingHistoryNoImageViewHolder(ViewGroup parent) {
        super(parent, 2131560073);
        itemView.setOnClickListener(this);
        title = (TextView) findViewById(R.id.title);
        // The view with this id must implement IBottomPanelView or the cast fails at construction.
        bottomPanelView = (IBottomPanelView) findViewById(2131362327);
        // Registration lets a global font change resize the title without waiting for the next
        // bind.
        FontUtil.addFontSizeChangeListener(this);
    }

    @Override
    public void onBindViewHolder(Card card, ReadingHistoryCardActionHelper actionHelper) {
        super.onBindViewHolder(card, actionHelper);
        // Applied on every bind so a recycled holder picks up any size change it missed.
        updateTitleTextSize();
        title.setText(card.title);
        bottomPanelView.onBindData(card, true);
        bottomPanelView.onBindActionHelper(null, actionHelper);
    }

    public final void updateTitleTextSize() {
        float newTextSize = FontUtil.getListTextSize();
        // setTextSize is skipped when the size already matches, which avoids an extra relayout on
        // each bind.
        if (Float.compare(this.title.getTextSize(), newTextSize) != 0) {
            this.title.setTextSize(newTextSize);
        }
    }

    @Override
    public void onFontSizeChange() {
        updateTitleTextSize();
    }
}
