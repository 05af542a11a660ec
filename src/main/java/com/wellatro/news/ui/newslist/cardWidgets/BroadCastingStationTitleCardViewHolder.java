/*
 * Shows the title row of a broadcasting station page with two buttons, one for the book page and
 * one for the classification page. Each click first submits a report carrying the bound card's
 * pageId and then asks the header helper to open the matching page.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.BroadcastingStationTitleCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.BroadCastStationHeaderViewHelper;
import com.wellatro.report.Report;

public class BroadCastingStationTitleCardViewHolder extends BaseItemViewHolderWithExtraData<BroadcastingStationTitleCard, BroadCastStationHeaderViewHelper> {
    public BroadCastingStationTitleCardViewHolder(ViewGroup viewGroup) {
        // The helper passed here becomes actionHelper, which the click handlers use to launch
        // pages.
        super(viewGroup, R.layout.card_broadcastingstation_title, BroadCastStationHeaderViewHelper.createFrom());
        findViewById(R.id.book_fav).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listeners read the card field at click time, so they report the most
                // recently bound card. The two buttons differ only in the card code, 1202 or 1203,
                // and the page they open.
                new Report.Builder(801)
                        .page(17)
                        .card(1202)
                        .pageId(card.pageId)
                        .submit();
                actionHelper.launchBookPage();
            }
        });
        findViewById(R.id.classification).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Report.Builder(801)
                        .page(17)
                        .card(1203)
                        .pageId(card.pageId)
                        .submit();
                actionHelper.launchClassificationPage();
            }
        });
    }

    @Override
    public void onBindViewHolder(BroadcastingStationTitleCard card, ActionHelperRelatedData actionHelper) {
        // Binding adds nothing beyond the base class.
        super.onBindViewHolder(card, actionHelper);
    }
}
