/*
 * Handles album card actions. refresh stores the latest context and refresh data, and setCallback
 * reads album params from the model provider, then either starts album playback through
 * XimaPlayerHelper or opens the album detail page. refresh must run before setCallback, which
 * reads refreshData fields and context directly. openAlbumList reports the open and launches the
 * list page without using stored state.
 */
package unnamed;

import com.wellatro.news.report.MediaReportElementHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.IActionData;
import com.wellatro.report.Report;
import android.app.Activity;
import android.content.Context;

import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;

public class XimaAlbumNavigator implements CardRefreshHandler<XimaAlbumNavigator.AlbumParams> {

    public Context context;
    public RefreshData refreshData;

    @Override
    public void refresh(RefreshData refreshData, Context context) {
        // A null refreshData is replaced by RefreshData.emptyData(""), so setCallback can read
        // sourceType and pushMeta without a null check.
        refreshData = refreshData == null ? RefreshData.emptyData("") : refreshData;
        this.context = context;
        this.refreshData = refreshData;
    }

    /**
     * 专辑导航
     */
    @Override
    public void setCallback(ModelProvider<AlbumParams> model) {
        if (model == null) {
            return;
        }

        AlbumParams actionData = model.get();
        long albumId = actionData.albumId;
        long channelId = actionData.tagId;
        String albumTitle = actionData.albumName;

        MediaReportElement mediaReportElement = MediaReportElementHelper.createFromAudio(null, refreshData);
        // Direct playback needs a non-VIP album, nonzero albumId and tagId, and an Activity
        // context. For example, albumId 5 with tagId 0 goes to the detail page instead.
        if (!actionData.isVip && albumId != 0 && channelId != 0 && context instanceof Activity) {
            XimaPlayerHelper.getInstance().playAlbum((Activity) context,true,
                    albumId, actionData.isPaid, channelId, actionData.index, refreshData.sourceType, actionData.albumName,
                    "album", refreshData.pushMeta, mediaReportElement);
        } else {
            // The detail page gets tagId as the channel and !isVip, so the same params drive both
            // branches.
            XimaRouterActivity.launchToAlbumDetailPage(context, albumTitle, "album", null, actionData.isLocal, null, mediaReportElement, actionData.index,
                    actionData.tagId, albumId, !actionData.isVip, true);
        }

    }

    /**
     * External methods to open the xima album list page
     */
    public void openAlbumList(Context context, String channelId, String category) {
        // The open action is reported with its category before the page launches. The report
        // element is built from nulls.
        new Report.Builder(2502)
                .page(301)
                .extraParams("category", category)
                .submit();
        XimaRouterActivity.launchToAlbumListPage(context, channelId, category, MediaReportElementHelper.createFromAudio(null, null));
    }

    /**
     * Params read by setCallback; tagId is used as the channel id, and isSerial is not read there.
     */
    public static class AlbumParams implements IActionData {
        public long albumId, tagId;
        public String albumName;
        public int index;
        public boolean isPaid, isSerial, isLocal, isVip;
    }

}
