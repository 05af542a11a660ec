/*
 * Handles actions on a comic collection card: opening one album's detail page, reading the ranking
 * page title and picking an album by index. The context is fixed at construction, while
 * relatedData is replaced through updateRelatedData; getRankTitle reads relatedData.adapter, so
 * updateRelatedData must run before it. launchDetailAt uses getAlbumAt and does nothing for a
 * rapid repeat click or an index with no album.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.home.presentation;

import android.content.Context;

import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.data.comic.ComicComplexListAlbum;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IActionHelper;
import com.wellatro.news.ui.newslist.newstructure.comic.ComicRouter;
import com.wellatro.news.ui.newslist.newstructure.comic.board.presentation.ComicBoardAdapter;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.thor.presentation.IRefreshAdapter;

/**
 * @description：漫画合集卡片动作处理相关
 */
public class ComicHomeGroupActionHelper implements IActionHelper<ComicComplexListAlbum> {
    public Context context;
    public ActionHelperRelatedData relatedData;

    public static ComicHomeGroupActionHelper createFrom(Context context){
        return new ComicHomeGroupActionHelper(context);
    }

    public ComicHomeGroupActionHelper(Context context){
        this.context = context;
    }

    @Override
    public void updateRelatedData(ActionHelperRelatedData relatedData) {
        this.relatedData = relatedData;
    }

    public void launchDetailAt(ComicComplexListAlbum complexListAlbum, int index){
        // A click that TimeUtil reports as too fast is dropped, so nothing is opened.
        if(TimeUtil.isFastClickDefault()){
            return;
        }
        ComicAlbum comicAlbum = getAlbumAt(complexListAlbum, index);
        // A null album, from a missing list or an index past the end, ends the call without
        // navigation.
        if(comicAlbum != null){
            ComicRouter.toDetail(context, comicAlbum, index, false);
        }
    }

    public String getRankTitle(){
        IRefreshAdapter refreshAdapter = relatedData.adapter;
        // Only a ComicBoardAdapter supplies a rank title; any other adapter type yields an empty
        // string.
        if(refreshAdapter instanceof ComicBoardAdapter){
            return ((ComicBoardAdapter) refreshAdapter).getRankPageTitle();
        }
        return "";
    }

    public ComicAlbum getAlbumAt(ComicComplexListAlbum complexListAlbum, int index){
        ComicAlbum comicAlbum = null;
        // Bounds use complexListAlbum.size(): with size 3, index 2 returns that element and index
        // 3 returns null.
        if(complexListAlbum != null && complexListAlbum.contentList != null && complexListAlbum.size() > index){
            comicAlbum = complexListAlbum.contentList.get(index);
        }
        return comicAlbum;
    }

}
