/*
 * Binds a QiHuSearchCard into a recyclable holder for the search-result layout. The constructor
 * inflates the layout through BaseViewHolder, keeps references to the three result rows, the title
 * divider and the footer, and hides them. onBindViewHolder records the card and calls setData,
 * which fills up to three rows from the card's result list, the query title and an optional "more"
 * footer. Because a holder is reused for different cards, the footer and rows two and three are
 * set to shown or hidden on every bind. A tap submits a click report with the card's impression id
 * and then opens the URL in HipuWebViewActivity.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import com.jalrelia.wellatro.R;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.data.QiHuSearchCard;
import com.wellatro.news.util.SpanUtil;
import com.wellatro.report.Report;
import com.wellatro.terra.BaseViewHolder;

import java.util.List;

public class QihuSearchCardViewHolder extends BaseViewHolder<QiHuSearchCard> {
    public final View mItem1;
    public final View mItem2;
    public final View mItem3;
    public final View mTitleLine;
    public final View mFootLine;
    /**
     * Most recently bound card; setDataSet and the footer listener read its impId.
     */
    public QiHuSearchCard mCardData;

    public QihuSearchCardViewHolder(ViewGroup parent) {
        // The layout is inflated by the base class, so the lookups below search the new item view.
        super(parent, R.layout.qihu_search_card);
        mItem1 = findViewById(R.id.item_1);
        mItem1.setVisibility(View.GONE);

        mItem2 = findViewById(R.id.item_2);
        mItem2.setVisibility(View.GONE);

        mItem3 = findViewById(R.id.item_3);
        mItem3.setVisibility(View.GONE);

        mTitleLine = findViewById(R.id.title_line);
        mFootLine = findViewById(R.id.footer_line);
        mFootLine.setVisibility(View.GONE);
    }

    @Override
    public void onBindViewHolder(QiHuSearchCard model) {
        // Stored before setData because setDataSet reads mCardData for the impression id; without
        // it the reports would carry an empty string.
        mCardData = model;
        setData(model);
    }

    public final void setData(final QiHuSearchCard model) {
        setDataSet(model.cards);

        if (!TextUtils.isEmpty(model.moreUrl)) {
            mFootLine.setVisibility(View.VISIBLE);
            mFootLine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looked up at tap time, so a recycled holder reports the card that is bound
                    // when the tap happens.
                    String impressionId = mCardData != null ? mCardData.impId : "";
                    new Report.Builder(701).page(38).card(26)
                            .url(model.moreUrl).actionId("more")
                            .impressionId(impressionId).submit();

                    HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(getContext()).url(model.moreUrl));
                }
            });
        } else {
            // Hidden explicitly so that a footer shown for an earlier card does not stay visible
            // after recycling.
            mFootLine.setVisibility(View.GONE);
        }

        ((TextView) findViewById(R.id.textView_title)).setText(model.query);
    }

    public final void setDataSet(final List<QiHuSearchCard.ExternalContentSearchCard> cards) {
        // Read once per bind and captured by the row listeners; cards must be non-null because
        // isEmpty is called on it.
        String impressionId = mCardData != null ? mCardData.impId : "";
        // Row k is filled from list index k-1. With two results, rows one and two are filled and
        // shown and row three is hidden by its else branch. With an empty list the title divider
        // is hidden.
        if (!cards.isEmpty()) {
            mItem1.setVisibility(View.VISIBLE);
            mTitleLine.setVisibility(View.VISIBLE);
            final QiHuSearchCard.ExternalContentSearchCard card1 = cards.get(0);
            ((TextView) mItem1.findViewById(R.id.item_title_1)).setText(SpanUtil.getHighlightString(card1.title));
            ((TextView) mItem1.findViewById(R.id.item_summary_1)).setText(SpanUtil.getHighlightString(card1.summary));
            ((TextView) mItem1.findViewById(R.id.item_url_1)).setText(card1.showUrl);
            mItem1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports and then launches with the row's url; showUrl is used only for
                    // display.
                    new Report.Builder(701).page(38).card(26)
                            .url(card1.url).impressionId(impressionId).submit();
                    HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(getContext()).url(card1.url));
                }
            });
        } else {
            mTitleLine.setVisibility(View.GONE);
        }

        // A single-result list takes the else branch here and below, which clears rows left
        // visible by an earlier, longer list.
        if (cards.size() > 1) {
            mItem2.setVisibility(View.VISIBLE);
            final QiHuSearchCard.ExternalContentSearchCard card2 = cards.get(1);
            ((TextView) mItem2.findViewById(R.id.item_title_2)).setText(SpanUtil.getHighlightString(card2.title));
            ((TextView) mItem2.findViewById(R.id.item_summary_2)).setText(SpanUtil.getHighlightString(card2.summary));
            ((TextView) mItem2.findViewById(R.id.item_url_2)).setText(card2.showUrl);
            mItem2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Report.Builder(701).page(38).card(26)
                            .url(card2.url).impressionId(impressionId).submit();

                    HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(getContext()).url(card2.url));
                }
            });
        } else {
            // Clears a second row that a previous bind with more results left visible.
            mItem2.setVisibility(View.GONE);
        }

        if (cards.size() > 2) {
            mItem3.setVisibility(View.VISIBLE);
            final QiHuSearchCard.ExternalContentSearchCard card3 = cards.get(2);
            ((TextView) mItem3.findViewById(R.id.item_title_3)).setText(SpanUtil.getHighlightString(card3.title));
            ((TextView) mItem3.findViewById(R.id.item_summary_3)).setText(SpanUtil.getHighlightString(card3.summary));
            ((TextView) mItem3.findViewById(R.id.item_url_3)).setText(card3.showUrl);
            mItem3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Report.Builder(701).page(38).card(26)
                            .url(card3.url).impressionId(impressionId).submit();

                    HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(getContext()).url(card3.url));
                }
            });
        } else {
            // Same recycling reset for the third row.
            mItem3.setVisibility(View.GONE);
        }
    }
}
