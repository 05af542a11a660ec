/*
 * Opens a card's URL in an in-app web view after logging a click event and marking the card's
 * document as read. openDetail only defers to the parent handler.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.content.Intent;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.data.FendaCard;
import com.wellatro.report.ReportProxy;

public class FendaCardClickHandler extends NewsCardClickHandler<FendaCard> {

    public FendaCardClickHandler() {
        super();
    }

    @Override
    public void openDetail(FendaCard card) {
        super.openDetail(card);
    }

    @Override
    public void openWebCard(FendaCard card) {
        // A card with no URL is dropped silently: no event is logged and nothing is marked read.
        if (card == null || CharSequenceUtils.isEmpty(card.url)) {
            return;
        }

        ReportProxy.logEvent(null, "fenda", "click");

        // record it
        if (card.isSticky()) {
            GlobalDataCache.getInstance().addToReadedDocList(card.getStickiedDocId(), null);
        } else {
            GlobalDataCache.getInstance().addToReadedDocList(card.id, null);
        }

        Intent intent = new Intent(context, HipuWebViewActivity.class);

        String title = (context.getResources().getString(R.string.days_fenda));
        // The card, its URL, impression id and log meta travel as extras. The title comes from a
        // fixed string resource, not from the card.
        intent.putExtra("card", card);
        intent.putExtra("url", card.url);
        intent.putExtra("webview_toolbar_type", "top");
        intent.putExtra("impid", card.impId);
        intent.putExtra("title", title);
        intent.putExtra("logmeta", card.log_meta);

        context.startActivity(intent);
    }
}
