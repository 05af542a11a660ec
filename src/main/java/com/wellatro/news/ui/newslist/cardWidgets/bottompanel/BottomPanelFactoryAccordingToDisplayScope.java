/*
 * Chooses which bottom panel view a feed card gets and keeps that view across binds.
 * createBottomPanel is the entry point. On the first call, or when samePanelKind finds that the
 * new card differs from previousCard, it calls createBottomPanelView to build a fresh panel;
 * otherwise it returns the stored one. Callers can tell that a rebuild happened only by comparing
 * the returned instance with the one they already hold.
 */
package com.wellatro.news.ui.newslist.cardWidgets.bottompanel;

import android.content.Context;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.News;
import com.wellatro.thor.util.TextUtils;

/**
 * Keeps one panel view and hands it out again on later binds. A new one is built only for the
 * first card, or when the card's displayScope, cType, displayType or hard-sticky state differs
 * from the previous card's.
 */
public class BottomPanelFactoryAccordingToDisplayScope<GenericCard extends Card> implements IBottomPanelFactory<GenericCard> {

    public IBottomPanelView<GenericCard> bottomPanelView;
    public GenericCard previousCard;

    @Override
    public IBottomPanelView<GenericCard> createBottomPanel(Context context, GenericCard card) {
        // The null check comes first, so on the first call samePanelKind never sees the still-null
        // previousCard.
        if (bottomPanelView == null || !samePanelKind(card, previousCard)) {
            createBottomPanelView(context, card);
        }
        // Updated even when the panel is reused, so the next call compares against the card just
        // bound.
        previousCard = card;
        return bottomPanelView;
    }

    private boolean samePanelKind(GenericCard a, GenericCard b) {
        // Two News cards with cType news and displayType 0, where one is hard sticky and the other
        // is not, count as different kinds, so the panel switches between the small-text and
        // normal variants.
        return TextUtils.equals(a.displayScope, b.displayScope)
                && TextUtils.equals(a.cType, b.cType)
                && a.displayType == b.displayType
                && (a instanceof News) == (b instanceof News)
                && isHardSticky(a) == isHardSticky(b);
    }

    private static boolean isHardSticky(Card c) {
        if (!(c instanceof News)) {
            return false;
        }
        News n = (News) c;
        return n.hardStickyFirst || n.hardSticky || n.hardStickyLast;
    }

    public final void createBottomPanelView(Context context, GenericCard card) {
        // Checks run in order and the first match wins: displayScope, compared ignoring case,
        // outranks the cType and displayType pairs, which must match exactly.
        if ("nearby".equalsIgnoreCase(card.displayScope)) {
            bottomPanelView = new NearbyBottomPanel<>(context);
        } else if ("theme_channel".equalsIgnoreCase(card.displayScope)) {
            bottomPanelView = new ThemeChannelBottomPanel<>(context);
        } else if (TextUtils.equals("feature", card.cType) && card.displayType == 122) {
            bottomPanelView = new MiguBottomPanel<GenericCard>(context);
        } else if (android.text.TextUtils.equals("zhibo_video", card.cType) && card.displayType == 100) {
            bottomPanelView = (IBottomPanelView) new ZhiboBottomPanel(context);
        } else if (TextUtils.equals("news", card.cType) && card.displayType == 0 && card instanceof News) {
            if (isHardSticky(card)) {
                bottomPanelView = new NormalSmallTextSizeBottomPanel<>(context);
            } else {
                bottomPanelView = new NormalBottomPanel<>(context);
            }
        } else {
            bottomPanelView = new NormalBottomPanel<>(context);
        }
    }

}
