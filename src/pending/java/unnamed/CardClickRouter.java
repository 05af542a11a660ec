package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.newslist.data.AudioCard;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.video.VideoManager;
import com.wellatro.report.ReportProxy;
import com.wellatro.news.util.ContextUtil;

/**
 * Routes a click on an item inside a gallery card to a page chosen by the item's cType. Unmatched
 * types, and "comic" or "audio" items of the wrong class, open NewsActivity.
 */
public class CardClickRouter {

    /**
     * Opens the page of a clicked item of a gallery card.
     */
    public void openCard(Context activity, Card mainCard, Card card, AdvertisementDelegate categoryInfo, int position){
        // A second click within 500 ms returns before any reporting or navigation.
        if (ClickUtils.isRapidClick(500L)) {
            return;
        }
        // Any null argument, or VideoManager blocking clicks, makes the click a no-op.
        if (activity != null && mainCard != null && card != null && categoryInfo != null && !VideoManager.getInstance().isBlockingClicks()){
            ContentValues cv = new ContentValues();
            cv.put("docId", card.id);
            ReportProxy.logEvent(ContextUtil.getContext(),"clickGalleryCard");
            // The gallery click report needs refreshData, but the report element below is still
            // built when it is null.
            if (categoryInfo.refreshData != null) {
                CardClickReporter.getInstance().reportClickGalleryCard(categoryInfo.refreshData.uniqueId, mainCard, card);
            }
            MediaReportElement element = ReportElementFactory.create(card, categoryInfo.refreshData);

            // Comparing from the literal side means a null cType falls through to the default
            // branch instead of throwing.
            if ("album".equalsIgnoreCase(card.cType)) {
                XimaRouterActivity.launchToAlbumDetailPage(activity, card.docid, card.cType,
                card, null, element);

                new ActionLogger.EventBuilder(26).setEventId(203).setSubEventId(1204)
                    .setCardType(card.cType).setDocId(card.docid).setPageId(card.pageId).log();
            } else if ("comic".equalsIgnoreCase(card.cType) && card instanceof ComicAlbum) {
                 
                ComicAlbum album = (ComicAlbum) card;
                
                ComicNavigation.openAlbumDetail(activity, album, position, true);                
                
                new ActionLogger.EventBuilder(2502).setEventId(17).setSubEventId(5064)
                    .setCardType(card.cType).setDocId(card.docid).setPageId(card.pageId)
                    .setChannelName(album.channelName).log();
            } else if ("audio".equalsIgnoreCase(card.cType)
                && card instanceof AudioCard) {
                // This branch passes the Activity found from the context, while the album branch
                // passes the context as given.
                XimaRouterActivity.launchToTrackDirectly(ContextUtils.findActivity(activity),
                ((AudioCard) card).fullJsonContent, element);

                new ActionLogger.EventBuilder(26).setEventId(203).setSubEventId(1204)
                    .setCardType(card.cType).setDocId(card.docid).setPageId(card.pageId).log();
            } else{
                // Only this branch uses card.id rather than card.docid, and it logs no
                // ActionLogger event.
                Intent intent = new Intent(activity, NewsActivity.class);
                intent.putExtra("docid", card.id);
                intent.putExtra("impid", card.impId);
                intent.putExtra("logmeta", card.log_meta);
                activity.startActivity(intent);
            }
        }
    }
}
