/*
 * Binds a hot-event card to a big-picture list item showing a cover image, an optional tinted
 * label, the title and a relative time. showItemData fills the views cached in the constructor
 * from the inherited card and submits a display report. onClick opens the event URL or falls back
 * to the base click, then submits a click report.
 */
package com.wellatro.news.ui.newslist.cardWidgets.news;

import androidx.core.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.wellatro.news.R;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder;

import unnamed.ColorUtil;
import unnamed.EventReport;
import com.wellatro.news.ui.newslist.data.HotEventCard;
import unnamed.NewsActionHelper;
import unnamed.TimeReference;
import unnamed.TimeUtil;

/**
 * 热门事件大图
 */
@NBSInstrumented
public class HotEventBigPicCardViewHolder extends NewsBaseViewHolder<HotEventCard, NewsActionHelper<HotEventCard>> {
    private final TextView labelTextView;
    private final TextView titleTextView;
    private final TextView timeTextView;
    private final YdRatioImageView imageView;

    public HotEventBigPicCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.card_hot_event_big_pic, new NewsActionHelper());
        labelTextView = (TextView) findView(R.id.card_hot_event_big_pic_label_text_view);
        titleTextView = (TextView) findView(R.id.card_hot_event_big_pic_title_text_view);
        imageView = (YdRatioImageView) findView(R.id.card_hot_event_big_pic_image_view);
        imageView.setLengthWidthRatio(0.5625f);
        timeTextView = (TextView) findView(R.id.card_hot_event_big_pic_time_text_view);
    }

    @Override
    public void showItemData() {
        super.showItemData();
        // Image source order is bigImageUrl, then the first of imageUrls, else the empty string.
        // For example, an empty bigImageUrl with imageUrls [a, b] loads a.
        String imageUrl = "";
        if (!TextUtils.isEmpty(card.bigImageUrl)) {
            imageUrl = card.bigImageUrl;
        } else if (card.imageUrls != null && !card.imageUrls.isEmpty()) {
            imageUrl = card.imageUrls.get(0);
        }
        imageView.setImageUrl(imageUrl, 1, false);

        // A null label hides the view, so a recycled holder does not keep an earlier card's label.
        if (card.label != null) {
            labelTextView.setText(card.label.text);
            // The label background is tinted with the card's colour, with R.color.red_ed2626
            // passed as the fallback.
            DrawableCompat.setTint(labelTextView.getBackground(), ColorUtil.parseColor(card.label.color, R.color.red_ed2626));
            labelTextView.setVisibility(View.VISIBLE);
        } else {
            labelTextView.setVisibility(View.GONE);
        }
        titleTextView.setText(card.eventTitle);
        // Relative time is measured against the shared TimeReference clock, not the device clock.
        timeTextView.setText(TimeUtil.formatRelativeTime(card.eventTime, getContext(), TimeReference.getInstance().currentTime));
        // Submitted on every call, so each rebind reports again.
        new EventReport.Builder(2501).withPage(17).withCardType(1057).withLogMeta(card.logMeta).submit();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!TextUtils.isEmpty(card.eventUrl)) {
            HipuWebViewActivity.launchUrlDoc(getContext(), card, card.eventUrl, getResources().getString(R.string.hot_event));
        } else {
            super.onClick(v);
        }
        // The click report is sent in both branches.
        new EventReport.Builder(2502).withPage(17).withCardType(1057).withLogMeta(card.logMeta).submit();
        NBSActionInstrumentation.onClickEventExit();
    }
}
