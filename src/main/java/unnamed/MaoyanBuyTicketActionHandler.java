/*
 * Opens a ticket card's links in the in-app web view with a top toolbar and submits a click report
 * each time a page opens. The main link falls back to the first bottom button's link, and bottom
 * buttons are opened by their index.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.data.MaoyanBuyTicketCard;
import com.wellatro.report.Report;

public class MaoyanBuyTicketActionHandler extends NewsCardClickHandler<MaoyanBuyTicketCard> {

    @Override
    public void openWebCard(MaoyanBuyTicketCard card) {
        String url = card.url;
        // When the card has no url, the first bottom button's link is used; if there are no
        // buttons or that link is also empty, nothing opens and nothing is reported.
        if (TextUtils.isEmpty(url)) {
            if (card.getBottomButtons() == null || card.getBottomButtons().size() == 0) {
                return;
            }
            url = card.getBottomButtons().get(0).link;
            if (TextUtils.isEmpty(url)) {
                return;
            }
        }
        HipuWebViewActivity.launch(
                new HipuWebViewActivity.IntentBuilder(context)
                        .setUrl(url)
                        .toolbarType("top"));
        new Report.Builder(2502)
                .page(38)
                .actionId("Details")
                .card(141)
                .submit();
    }

    public void openBottomButton(MaoyanBuyTicketCard card, int position) {
        // The position must fall inside the button list, e.g. position 2 needs at least 3 buttons;
        // otherwise the call does nothing.
        if (card.getBottomButtons() == null || card.getBottomButtons().size() < (position + 1)) {
            return;
        }
        HipuWebViewActivity.launch(
                new HipuWebViewActivity.IntentBuilder(context)
                        .setUrl(card.getBottomButtons().get(position).link)
                        .toolbarType("top"));
        // The button id is logged as the action id, whereas the main link logs "Details".
        new Report.Builder(2502)
                .page(38)
                .actionId(card.getBottomButtons().get(position).buttonId)
                .card(141)
                .submit();
    }
}
