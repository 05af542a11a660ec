/*
 * Handles a click on a paid audio card: a null card is ignored; otherwise it opens the album
 * detail page with a media report element built from the card and refreshData, submits a click
 * report, and adds the card id to the read-document cache.
 */
package unnamed;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.report.MediaReportElementHelper;
import com.wellatro.news.ui.newslist.data.FMPayAudioCard;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;
import com.wellatro.report.Report;

public class CardClickAction extends NewsCardClickHandler<FMPayAudioCard> {
    public static CardClickAction create() {
        return new CardClickAction();
    }

    @Override
    public void openDetail(FMPayAudioCard item) {
        if (item == null) {
            return;
        }
        MediaReportElement element = MediaReportElementHelper.createFromAudio(item, refreshData);
        XimaRouterActivity.launchToAlbumDetailPage(context, item.id, "album", null, element);

        // The channel ids stay empty strings when refreshData or its channel is null. The group
        // ids then fall back to the values held by CommonBusinessModule.
        String channelId = "";
        String docId = "";
        String pushId;
        String locationId;
        if (refreshData != null && refreshData.channel != null) {
            channelId = refreshData.channel.id;
            docId = refreshData.channel.fromId;
        }
        // The group ids come from refreshData whenever it exists, even when its channel is null,
        // which is why this check is separate from the channel check above.
        if (refreshData != null) {
            pushId = refreshData.groupId;
            locationId = refreshData.groupFromId;
        } else {
            pushId = CommonBusinessModule.getInstance().currentGroupId;
            locationId = CommonBusinessModule.getInstance().currentGroupFromId;
        }
        // The card's own id goes into docId, while the channel's fromId, held in the local named
        // docId, goes into channelFromId.
        new Report.Builder(26)
                .card(95)
                .channelId(channelId)
                .channelFromId(docId)
                .docId(item.id)
                .groupId(pushId)
                .groupFromId(locationId)
                .impressionId(item.impId)
                .page(17).submit();


        // record the visited doc id in the cache
        GlobalDataCache.getInstance().addToReadedDocList(item.id, null);
    }
}
