/*
 * Keeps the summary expand or collapse state of flash news cards, keyed by card id, in a static
 * map that every instance shares for the whole process. Toggling flips the stored state and sends
 * report 3183 when a summary expands or 3184 when it collapses. Opening a document defers to the
 * base helper and then sends its own report. The page id comes from the context when it is a
 * ReportPage and falls back to 17 otherwise.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper;

import android.content.Context;

import com.wellatro.news.data.card.ContentCard;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;

import java.util.HashMap;
import java.util.Map;

public class KuaiXunActionHelper extends NewsBaseCardViewHelper<ContentCard> {

    public static final Map<String, Boolean> sViewStateMap = new HashMap<>();

    public com.wellatro.news.data.card.Card accessOtherCardInList(int index) {
        return getCard(index);
    }

    /**
     * An id seen for the first time is stored as false, so the map grows by one entry per card
     * queried.
     */
    public boolean getCardViewSummaryState(ContentCard card) {
        if (card == null) return false;
        if (sViewStateMap.containsKey(card.id)) {
            return sViewStateMap.get(card.id);
        }
        sViewStateMap.put(card.id, false);
        return false;
    }

    /**
     * collapse or extend the summary of the card
     *
     * @param card card to maintain the state for
     * @return whether the operation succeeded
     */
    public boolean collapseOrExtendSummary(ContentCard card) {
        if (card == null) return false;
        // Flips the stored state, so the first toggle on a new card turns false into true and
        // reports 3183, and a second toggle turns it back to false and reports 3184.
        final boolean isShow = !getCardViewSummaryState(card);
        sViewStateMap.put(card.id, isShow);
        int reportId = isShow ? 3183 : 3184;
        int pageId = context instanceof ReportPage ? ((ReportPage) (context)).getPageEnumId() : 17;
        new Report.Builder(reportId)
                .page(pageId)
                .card(1045)
                .docId(card.id)
                .pageId(card.pageId)
                .submit();
        return true;
    }

    @Override
    public void openDoc(ContentCard card) {
        // The base handling runs even for a null card; only the report that follows is skipped.
        super.openDoc(card);
        if (card == null) return;
        int pageId = context instanceof ReportPage ? ((ReportPage) (context)).getPageEnumId() : 17;
        new Report.Builder(26)
                .page(pageId)
                .card(1045)
                .docId(card.id)
                .pageId(card.pageId)
                .submit();
    }
}
