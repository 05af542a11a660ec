/*
 * Opens a ticket card's web link in the in-app web view with a "top" toolbar, and submits a click
 * report after each launch. The card body finds its link through a fallback, while each bottom
 * button opens its own link and reports that button's id as the action.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper;

import android.text.TextUtils;

import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.data.MaoyanBuyTicketCard;
import com.wellatro.report.Report;

public class MaoyanBuyTicketViewHelper extends NewsBaseCardViewHelper<MaoyanBuyTicketCard> {
    @Override
    public void openDocInBrowser(MaoyanBuyTicketCard card) {
        String url = card.url;
        // When the card has no url, the first bottom button's link is used instead; with no
        // buttons, nothing opens and nothing is reported.
        if (TextUtils.isEmpty(url)) {
            // fall back to the first bottom button's link
            if (card.getBottomButtons() != null && card.getBottomButtons().size() != 0) {
                url = card.getBottomButtons().get(0).link;
            } else {
                return;
            }
        }
        // Checked again because the fallback button link may itself be empty.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(context).url(url).toolbarType("top"));
        new Report.Builder(2502).page(38).actionId("Details").card(141).submit();
    }

    public void openNthUrl(MaoyanBuyTicketCard card, int nth) {
        // nth must be below the button count, so with 2 buttons nth 2 returns without opening
        // anything.
        if (card.getBottomButtons() == null || card.getBottomButtons().size() < nth + 1) {
            return;
        }
        HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(context)
                .url(card.getBottomButtons().get(nth).link).toolbarType("top"));
        new Report.Builder(2502).page(38).actionId(card.getBottomButtons().get(nth).buttonId).card(141).submit();
    }
}
