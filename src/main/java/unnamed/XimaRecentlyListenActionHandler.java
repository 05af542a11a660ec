/*
 * Handles clicks on a recently-listened audio card. Each action first submits a click report
 * tagged with the card's page id, then opens the matching screen or starts playback. Every
 * navigation or playback call gets a media report element built from the card and the inherited
 * refreshData.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.card.helper.BaseCardViewActionHelper;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.report.MediaReportElementHelper;
import com.wellatro.news.ui.newslist.data.XiMaFMRecentlyListenCard;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.XimaPlayerHelper;
import com.wellatro.report.Report;

public class XimaRecentlyListenActionHandler extends BaseCardViewActionHelper<XiMaFMRecentlyListenCard> {

    public void openFavoriteAudio(Context context, XiMaFMRecentlyListenCard card) {
        new Report.Builder(801)
                .page(203)
                .actionId("favorite")
                .card(1208)
                .pageId(card.pageId)
                .submit();


        // The second argument picks which part of the my-audio page opens: 0 here, 2 in
        // openMoreAudio.
        XimaRouterActivity.launchToMyAudioPage(context, 0, MediaReportElementHelper.createFromAudio(card,refreshData));

    }

    public void openMoreAudio(Context context, XiMaFMRecentlyListenCard card) {
                new Report.Builder(801)
                .page(203)
                .actionId("more")
                .card(1208)
                .pageId(card.pageId)
                .submit();

        XimaRouterActivity.launchToMyAudioPage(context, 2, MediaReportElementHelper.createFromAudio(card,refreshData));
    }

    public void playTrack(Context context, XiMaFMRecentlyListenCard card) {
        // A null card is ignored here, while the other actions read card fields without this
        // check.
        if (card == null)
            return;
        new Report.Builder(2502)
                .page(203)
                .card(1208)
                .pageId(card.pageId)
                .cType(card.cType)
                .submit();
        MediaReportElement reportElement = MediaReportElementHelper.createFromAudio(card,refreshData);
        // The context is cast to Activity, so callers must pass an Activity; playback starts at
        // the card's track, located by album id and track order number.
        XimaPlayerHelper.getInstance().click_Nth_Track_In_Album((Activity) context, true, card.albumId, card.isPaid,
                card.trackId, card.trackOrderNumber, 1, card.docId, card.cType,null,reportElement);
    }

    public void openLeaderboard(Context context, XiMaFMRecentlyListenCard card) {
        // Submits the same report as openFavoriteAudio before opening the leaderboard page.
        new Report.Builder(801)
                .page(203)
                .actionId("favorite")
                .card(1208)
                .pageId(card.pageId)
                .submit();
        XimaRouterActivity.launchToLeaderboardPage(context,MediaReportElementHelper.createFromAudio(card,refreshData));
    }
}
