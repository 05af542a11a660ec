/*
 * Opens fenda cards in the in-app web view instead of the news detail page. openDocInBrowser logs
 * a click, marks the doc as read, and starts HipuWebViewActivity with the card, its url, its
 * report fields and a resource title. openDoc keeps the base behaviour.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper;

import android.content.Intent;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.data.FendaCard;
import com.wellatro.report.ReportProxy;
import com.wellatro.thor.util.TextUtils;

public class FendaCardViewHelper extends NewsBaseCardViewHelper<FendaCard> {

    @Override
    public void openDocInBrowser(FendaCard card) {
        // Null cards and cards without a url return before anything is logged or launched.
        if (card == null
                || TextUtils.isEmpty(card.url)) {
            return;
        }
        ReportProxy.logEvent(null, "fenda", "click");

        // Sticky cards are marked read under their stickied doc id, and all other cards under
        // their own id.
        if (card.isSticky()) {
            GlobalDataCache.getInstance().addToReadedDocList(card.getStickiedDocId(), null);
        } else {
            GlobalDataCache.getInstance().addToReadedDocList(card.id, null);
        }

        Intent intent = new Intent(context, HipuWebViewActivity.class);

        // The web view's title comes from a string resource, not from the card.
        String name = context.getResources().getString(2131886740);
        intent.putExtra("card", card);
        intent.putExtra("url", card.url);
        intent.putExtra("webview_toolbar_type", "top");
        intent.putExtra("impid", card.impId);
        intent.putExtra("title", name);
        intent.putExtra("logmeta", card.log_meta);
        context.startActivity(intent);
    }

    @Override
    public void openDoc(FendaCard fendaCard) {
        super.openDoc(fendaCard);
    }

}
