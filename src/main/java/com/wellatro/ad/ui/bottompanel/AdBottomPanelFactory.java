/*
 * Picks the bottom panel view for an ad card and keeps reusing it across calls. createBottomPanel
 * rebuilds only when no panel exists yet, either card is null, or the display scope differs from
 * the last card's. createBottomPanelView then builds a content panel for supported templates and a
 * flow panel for everything else, including a null card.
 */
package com.wellatro.ad.ui.bottompanel;

import android.content.Context;

import com.wellatro.ad.ContentAdType;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.widget.IAdBottomPanelView;
import com.wellatro.thor.util.TextUtils;

public class AdBottomPanelFactory implements IAdBottomPanelFactory {
    public AdvertisementCard previousCard;
    public IAdBottomPanelView bottomPanelView;

    @Override
    public IAdBottomPanelView createBottomPanel(Context context, AdvertisementCard card) {
        // Reuse the existing panel unless the display scope changed
        if (bottomPanelView == null || card == null || previousCard == null
                || !TextUtils.equals(card.displayScope, previousCard.displayScope)) {
            createBottomPanelView(context, card);
        }

        // Stored even when no rebuild happens, so each call compares against the card from the
        // call just before it.
        previousCard = card;
        return bottomPanelView;
    }

    public final void createBottomPanelView(Context context, AdvertisementCard card) {
        if (card != null && ContentAdType.isSupportTemplate(card.getTemplate())) {
            bottomPanelView = new AdContentPanel(context, card);
        } else {
            bottomPanelView = new AdFlowPanel(context, card);
        }
    }
}
