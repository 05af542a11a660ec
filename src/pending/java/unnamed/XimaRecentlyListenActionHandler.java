package unnamed;

import android.app.Activity;
import android.content.Context;

import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.newslist.data.XiMaFMRecentlyListenCard;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;

/**
 * Each click logs an event and then navigates.
 */
public class XimaRecentlyListenActionHandler extends CardActionHelper<XiMaFMRecentlyListenCard> {

    public void openFavoriteAudio(Context context, XiMaFMRecentlyListenCard card) {
        new ActionLogger.EventBuilder(801)
                .page(203)
                .element("favorite")
                .card(1208)
                .pageId(card.pageId)
                .send();


        // The favorite click opens the audio page at index 0, and the more click opens it at index
        // 2.
        XimaRouterActivity.launchToMyAudioPage(context, 0, ReportElementFactory.create(card,refreshData));

    }

    public void openMoreAudio(Context context, XiMaFMRecentlyListenCard card) {
                new ActionLogger.EventBuilder(801)
                .page(203)
                .element("more")
                .card(1208)
                .pageId(card.pageId)
                .send();

        XimaRouterActivity.launchToMyAudioPage(context, 2, ReportElementFactory.create(card,refreshData));
    }

    public void playTrack(Context context, XiMaFMRecentlyListenCard card) {
        // Only this method checks for a null card; the others read card.pageId directly.
        if (card == null)
            return;
        new ActionLogger.EventBuilder(2502)
                .page(203)
                .card(1208)
                .pageId(card.pageId)
                .contentType(card.cType)
                .send();
        MediaReportElement reportElement = ReportElementFactory.create(card,refreshData);
        // The context must be an Activity, otherwise the cast throws ClassCastException.
        XimaPlayerHelper.getInstance().playAlbum((Activity) context, true, card.albumId, card.isPaid,
                card.trackId, card.trackOrderNumber, 1, card.docId, card.cType,null,reportElement);
    }

    public void openLeaderboard(Context context, XiMaFMRecentlyListenCard card) {
        new ActionLogger.EventBuilder(801)
                .page(203)
                .element("favorite")
                .card(1208)
                .pageId(card.pageId)
                .send();
        XimaRouterActivity.launchToLeaderboardPage(context,ReportElementFactory.create(card,refreshData));
    }
}
