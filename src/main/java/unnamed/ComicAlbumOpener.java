/*
 * Opens a comic album detail page when a card is acted on. refresh() stores the refresh data and
 * context. setCallback() then builds a ComicAlbum from the provider's params, adds channel and
 * group ids from that data, and navigates. refresh() has to run before setCallback(), which reads
 * both fields.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.card.helper.template.IActionData;

import android.content.Context;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

public class ComicAlbumOpener implements CardRefreshHandler<ComicAlbumOpener.ComicAlbumParams> {
    public RefreshData data;
    public Context context;

    @Override
    public void refresh(RefreshData data, Context context) {
        // A null argument becomes empty refresh data, so setCallback can read data.channel and the
        // group ids without first checking data itself for null.
        this.data = data == null ? RefreshData.emptyData("") : data;
        this.context = context;
    }

    @Override
    public void setCallback(ModelProvider<ComicAlbumParams> provider) {
        if (provider == null) {
            return;
        }

        ComicAlbumParams model = provider.get();

        ComicAlbum album = new ComicAlbum();
        album.docid = model.docId;
        album.pageId = model.pageId;
        album.impId = model.impId;
        album.log_meta = model.logMeta;

        Channel channel = data.channel;
        // With no channel, both channel ids stay null.
        album.channelId = channel != null ? channel.id : null;
        album.channelFromId = channel != null ? channel.fromId : null;

        album.groupId = data.groupId;
        album.groupFromId = data.groupFromId;
        ComicNavigation.openAlbumDetailWithOptions(context, album, model.autoPlay, -1, -1, false, context instanceof NavibarHomeActivity);
    }

    public static class ComicAlbumParams implements IActionData {
        public boolean autoPlay;
        public String docId;
        public String impId;
        public String logMeta;
        public String pageId;
    }
}
