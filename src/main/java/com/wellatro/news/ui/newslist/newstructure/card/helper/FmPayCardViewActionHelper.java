/*
 * Opens a paid FM audio card as an album detail page through XimaRouterActivity, then submits a
 * click report and marks the album as read. refreshData may be null here: channel ids then fall
 * back to empty strings, and group ids fall back to the current ones in CommonBusinessModule.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.report.MediaReportElementHelper;
import com.wellatro.news.ui.newslist.data.FMPayAudioCard;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;
import com.wellatro.report.Report;

public class FmPayCardViewActionHelper extends NewsBaseCardViewHelper<FMPayAudioCard> {

    public static FmPayCardViewActionHelper createFrom() {
        return new FmPayCardViewActionHelper();
    }

    @Override
    public void openDoc(FMPayAudioCard fmPayAudioCard) {
        if (fmPayAudioCard == null) {
            return;
        }
        // The media report element is built from the card and refresh data and handed to the album
        // page at launch.
        MediaReportElement element = MediaReportElementHelper.createFromAudio(fmPayAudioCard, refreshData);
        XimaRouterActivity.launchToAlbumDetailPage(context, fmPayAudioCard.id, "album", null, element);

        // For example, if refreshData is present but its channel is null, both channel ids become
        // "" while the group ids still come from refreshData.
        String channelId = (refreshData != null && refreshData.channel != null)
                ? refreshData.channel.id : "";
        String channelFromId = (refreshData != null && refreshData.channel != null)
                ? refreshData.channel.fromId : "";

        String groupId = refreshData != null ? refreshData.groupId : CommonBusinessModule.getInstance().currentGroupId;
        String groupFromId = refreshData != null ? refreshData.groupFromId : CommonBusinessModule.getInstance().currentGroupFromId;

        // Built with the fixed codes 26, 95 and 17, the resolved channel and group ids, the card
        // id as doc id, and the card's impression id; submit sends it.
        new Report.Builder(26)
                .card(95)
                .channelId(channelId)
                .channelFromId(channelFromId)
                .docId(fmPayAudioCard.id)
                .groupId(groupId)
                .groupFromId(groupFromId)
                .impressionId(fmPayAudioCard.impId)
                .page(17)
                .submit();

        // The card is marked read only after the launch and the report, using the same id as the
        // album page.
        GlobalDataCache.getInstance().addToReadedDocList(fmPayAudioCard.id, null);
    }
}
