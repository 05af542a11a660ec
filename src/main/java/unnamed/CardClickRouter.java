/*
 * Routes a click on an item inside a gallery card to the matching screen and logs it. openCard
 * drops rapid repeat clicks and incomplete calls, logs a generic event, and reports the click
 * against the refresh data when that data is present. It then picks a destination by the item's
 * cType: an album page, a comic album detail, a direct audio track, or otherwise a NewsActivity
 * for the item.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.profile.action.ProfileFeedActionHelper;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.report.MediaReportElementHelper;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.ui.newslist.data.AudioCard;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.video.VideoManager;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;
import com.wellatro.news.util.ContextUtil;

public class CardClickRouter {

    /**
     * Opens the page of a clicked item of a gallery card.
     */
    public void openCard(Context activity, Card mainCard, Card card, ActionHelperRelatedData categoryInfo, int position){
        // Repeat-click throttling runs first, so a throttled click is dropped even before the
        // arguments are checked.
        if (ClickUtils.isRapidClick(500L)) {
            return;
        }
        // Any null argument, or a video in full screen, makes the click a no-op.
        if (activity != null && mainCard != null && card != null && categoryInfo != null && !VideoManager.getInstance().isFullScreen()){
            ContentValues cv = new ContentValues();
            cv.put("docId", card.id);
            ReportProxy.logEvent(ContextUtil.getContext(),"clickGalleryCard");
            // refreshData may be null; the click report needs its uniqueId, so it is skipped then,
            // while the media element below is still built from the possibly null refreshData.
            if (categoryInfo.refreshData != null) {
                CardClickReporter.getInstance().reportClickEvent(categoryInfo.refreshData.uniqueId, mainCard, card);
            }
            MediaReportElement element = MediaReportElementHelper.createFromAudio(card, categoryInfo.refreshData);

            // Literal-first equalsIgnoreCase keeps a null cType from throwing, and such an item
            // falls to the NewsActivity branch; a "comic" item that is not a ComicAlbum, or an
            // "audio" item that is not an AudioCard, lands there too.
            if ("album".equalsIgnoreCase(card.cType)) {
                XimaRouterActivity.launchToAlbumDetailPage(activity, card.docid, card.cType,
                card, null, element);

                // The album and audio branches submit identical report codes, differing only in
                // the card fields they carry.
                new Report.Builder(26).page(203).card(1204)
                    .cType(card.cType).docId(card.docid).pageId(card.pageId).submit();
            } else if ("comic".equalsIgnoreCase(card.cType) && card instanceof ComicAlbum) {
                 
                ComicAlbum album = (ComicAlbum) card;
                
                ComicNavigation.openAlbumDetail(activity, album, position, true);                
                
                new Report.Builder(2502).page(17).card(5064)
                    .cType(card.cType).docId(card.docid).pageId(card.pageId)
                    .channelName(album.channelName).submit();
            } else if ("audio".equalsIgnoreCase(card.cType)
                && card instanceof AudioCard) {
                // The activity is resolved through ProfileFeedActionHelper rather than passed as
                // given, and the track is launched from the card's full JSON content.
                XimaRouterActivity.launchToTrackDirectly(ProfileFeedActionHelper.getActivity(activity),
                ((AudioCard) card).fullJsonContent, element);

                new Report.Builder(26).page(203).card(1204)
                    .cType(card.cType).docId(card.docid).pageId(card.pageId).submit();
            } else{
                // Only this branch uses card.id rather than card.docid, and it submits no
                // report.
                Intent intent = new Intent(activity, NewsActivity.class);
                intent.putExtra("docid", card.id);
                intent.putExtra("impid", card.impId);
                intent.putExtra("logmeta", card.log_meta);
                activity.startActivity(intent);
            }
        }
    }
}
