/*
 * Shared base for hot-event card holders: it picks a display image URL from the bound HotEventCard
 * and sends a click report after the parent class has handled the click. Subclasses bind their own
 * views and may replace the click path.
 */
package com.wellatro.news.ui.newslist.cardWidgets.news;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder;
import com.wellatro.news.ui.newslist.data.HotEventCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.report.Report;

public class HotEventBaseViewHolder extends NewsBaseViewHolder<HotEventCard, CommonNewsCardViewHelper<HotEventCard>> {

    public HotEventBaseViewHolder(ViewGroup parent, int resId, CommonNewsCardViewHelper<HotEventCard> cardViewHelper) {
        super(parent, resId, cardViewHelper);
    }

    public HotEventBaseViewHolder(View itemView, CommonNewsCardViewHelper<HotEventCard> cardViewHelper) {
        super(itemView, cardViewHelper);
    }

    /**
     * The order is card.image, then the first entry of imageUrls, then an empty string, so the
     * result is never null; with image empty and imageUrls [a, b] it returns a.
     */
    public String getImageUrl() {
        String imageUrl;
        if (!TextUtils.isEmpty(card.image)) {
            imageUrl = card.image;
        } else if (card.imageUrls != null && !card.imageUrls.isEmpty()) {
            imageUrl = card.imageUrls.get(0);
        } else {
            imageUrl = "";
        }

        return imageUrl;
    }

    @Override
    public void onClick(View v) {
        // The parent handles the click first, and the report with the card id is sent after it.
        super.onClick(v);
        new Report.Builder(2502).page(17)
                .card(1057).docId(card.id).submit();
    }

}
