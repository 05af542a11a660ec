/*
 * Opens a hot-ranking web page for a card. refresh stores the Context, and setCallback later pulls
 * the card's data from the callback and launches the web view activity with it. refresh must run
 * before setCallback, because the launch builds its intent from the stored context.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

public class HotRankingPresenter implements CardPresenter<HotRankingPresenter.HotRankingData> {
    public static String atlasHotRankingUrl = "https://atlas.newsapp.example/app/hot-ranking?docid=";
    public static String clayHotRankingUrl = "http://clay.newsapp.example:7066/app/hot-ranking?docid=";


    /**
     * Set by refresh and kept until the next refresh; setCallback reads it when building the
     * intent.
     */
    public Context context;

    @Override
    public void refresh(RefreshData data, Context context) {
        this.context = context;
    }

    @Override
    public void setCallback(AdapterListener<HotRankingData> callback) {
        // A null callback launches nothing.
        if (callback == null) {
            return;
        }

        // The data returned by the callback is used without a null check.
        HotRankingData hotRankingData = callback.get();
        // The page address is the atlas base string with the doc id appended, so a doc id of 123
        // ends the address with docid=123; the share URL and share title are passed along as log
        // meta and impid.
        HipuWebViewActivity.launch(
                new HipuWebViewActivity.IntentBuilder(context)
                        .setCard2(hotRankingData.card)
                        .setUrl(atlasHotRankingUrl + hotRankingData.docId)
                        .setActionSrc(3)
                        .setToolbarType("image")
                        .setLogMeta(hotRankingData.shareUrl)
                        .setImpid(hotRankingData.shareTitle)
                        .self());
    }

    public static class HotRankingData implements CardData {
        public Card card;
        public String docId;
        public String title;
        public String imageUrl;
        public String shareUrl;
        public String shareTitle;
    }
}
