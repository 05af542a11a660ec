/*
 * Opens a film card's link, or one of its bottom-button links, in the in-app web view with a "top"
 * toolbar and submits a click report after each launch. The report's card number differs from the
 * one the ticket card helper sends.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper;

import android.text.TextUtils;

import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.data.MaoyanMovieCard;
import com.wellatro.report.Report;

public class MaoyanMovieViewHelper extends NewsBaseCardViewHelper<MaoyanMovieCard> {
    @Override
    public void openDocInBrowser(MaoyanMovieCard card) {
        // There is no fallback here, so an empty film url opens nothing and sends no report.
        if (TextUtils.isEmpty(card.getFilmUrl())) {
            return;
        }
        HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(context).url(card.getFilmUrl()).toolbarType("top"));
        new Report.Builder(2502).page(38).actionId("Details").card(140).submit();
    }

    public void openNthUrl(MaoyanMovieCard card, int nth) {
        // Requires nth below the button count; with one button, only nth 0 opens.
        if (card.getBottomButtons() == null || card.getBottomButtons().size() < nth + 1) {
            return;
        }
        HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(context)
                .url(card.getBottomButtons().get(nth).link).toolbarType("top"));
        new Report.Builder(2502).page(38).actionId(card.getBottomButtons().get(nth).buttonId).card(140).submit();
    }
}
