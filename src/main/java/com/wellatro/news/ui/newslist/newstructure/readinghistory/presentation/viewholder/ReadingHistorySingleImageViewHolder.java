/*
 * Reading-history row with a thumbnail, a title and a ReadingHistoryBottomPanel. The thumbnail
 * width is fixed at one third of the screen width once, in the constructor. Each bind applies the
 * current font size, sets the title, shows or hides the image, and refreshes the panel. The
 * FontUtil registration keeps the title size current between binds.
 */
package com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderImageUtil;
import com.wellatro.news.util.FontUtil;

public class ReadingHistorySingleImageViewHolder extends BaseReadingHistoryViewHolder implements FontUtil.OnFontSizeChangeListener {
    public final YdNetworkImageView newsImageView;
    public final TextView titleView;
    public final ReadingHistoryBottomPanel bottomPanel;

    public ReadingHistorySingleImageViewHolder(ViewGroup parent) {
        super(parent, 2131560074);
        itemView.setOnClickListener(this);
        newsImageView = (YdNetworkImageView) findViewById(2131364915);
        // The layout params are adjusted once here, and every card bound later keeps this width.
        ViewHolderImageUtil.setImageViewWidthToOneThirdScreenWidth(newsImageView, newsImageView.getLayoutParams());
        titleView = (TextView) findViewById(2131364933);
        // The view with this id must be a ReadingHistoryBottomPanel, because the concrete class is
        // cast here.
        bottomPanel = (ReadingHistoryBottomPanel) findViewById(2131362327);
        FontUtil.addFontSizeChangeListener(this);
    }

    @Override
    public void onBindViewHolder(Card card, ReadingHistoryCardActionHelper actionHelper) {
        super.onBindViewHolder(card, actionHelper);
        updateTitleTextSize();
        titleView.setText(card.title);
        // When isPictureGone reports no picture, the thumbnail is hidden with GONE so the title
        // can use that width.
        if (ViewHolderImageUtil.isPictureGone(card)) {
            newsImageView.setVisibility(View.GONE);
        } else {
            // Visibility is restored explicitly because a recycled holder may have hidden the
            // image for an earlier card.
            newsImageView.setVisibility(View.VISIBLE);
            ViewHolderImageUtil.setImageUrl(newsImageView, card, card.image, 3);
        }
        // The bottom panel rewrites the time and source views on every bind.
        bottomPanel.onBindData(card, true);
    }

    public final void updateTitleTextSize() {
        float newTextSize = FontUtil.getListTextSize();
        if (Float.compare(this.titleView.getTextSize(), newTextSize) != 0) {
            this.titleView.setTextSize(newTextSize);
        }
    }

    @Override
    public void onFontSizeChange() {
        updateTitleTextSize();
    }
}
