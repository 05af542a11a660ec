package unnamed;

import android.text.TextUtils;

import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.data.MaoyanBuyTicketCard;

public class MaoyanBuyTicketActionHandler extends NewsCardClickHandler<MaoyanBuyTicketCard> {

    @Override
    public void openBuyTicketLink(MaoyanBuyTicketCard card) {
        String url = card.url;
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
                        .setToolbarType("top"));
        new ActionLogger.EventBuilder(2502)
                .page(38)
                .element("Details")
                .card(141)
                .send();
    }

    public void openBottomButton(MaoyanBuyTicketCard card, int position) {
        // Returns when the list is null or shorter than position + 1.
        if (card.getBottomButtons() == null || card.getBottomButtons().size() < (position + 1)) {
            return;
        }
        HipuWebViewActivity.launch(
                new HipuWebViewActivity.IntentBuilder(context)
                        .setUrl(card.getBottomButtons().get(position).link)
                        .setToolbarType("top"));
        // The button id is logged as the element, whereas the main link logs "Details".
        new ActionLogger.EventBuilder(2502)
                .page(38)
                .element(card.getBottomButtons().get(position).buttonId)
                .card(141)
                .send();
    }
}
