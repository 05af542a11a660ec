/*
 * Template action that opens a comic album's detail page. processAction copies ids and tracking
 * fields from the parsed data into a new ComicAlbum, adds channel and group ids from the stored
 * refreshData, and hands the album to ComicRouter. updateRefreshDataAndContext must run first,
 * because processAction reads refreshData without a null check.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template;

import android.content.Context;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newslist.newstructure.comic.ComicRouter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

/**
 * 打开漫画
 */
public class ComicAction implements ITemplateAction<ComicAction.Data> {

    public Context context;
    public RefreshData refreshData;

    @Override
    public void processAction(IActionDataParser<Data> actionDataParser) {
        if (actionDataParser == null) {
            return;
        }
        Data data = actionDataParser.parse();
        ComicAlbum album = new ComicAlbum();
        album.docid = data.docId;
        album.pageId = data.pageId;
        album.impId = data.impId;
        album.log_meta = data.logMeta;
        Channel channel = refreshData.channel;
        album.channelId = channel != null ? channel.id : null;
        album.channelFromId = channel != null ? channel.fromId : null;
        album.groupId = refreshData.groupId;
        album.groupFromId = refreshData.groupFromId;
        // The final argument is whether the context is the home activity. The two -1 values and
        // false are passed unchanged.
        ComicRouter.toDetail(context, album, data.isDefaultSetToCatalog, -1, -1, false, context instanceof NavibarHomeActivity);
    }

    @Override
    public void updateRefreshDataAndContext(RefreshData refreshData, Context context) {
        // A null refreshData is replaced with RefreshData.emptyData(""), so processAction can
        // still read channel and group fields.
        refreshData = refreshData == null ? RefreshData.emptyData("") : refreshData;
        this.context = context;
        this.refreshData = refreshData;
    }

    public static class Data implements IActionData {
        public String docId; //漫画id
        public boolean isDefaultSetToCatalog; //本字段约定是默认目录详情的跳转，否则为阅读详情的跳转。
        public String logMeta;
        public String impId; //埋点使用的
        public String pageId; //埋点使用的
    }
}
