/*
 * Click actions for comic album cards: opening the album detail page or its catalog through the
 * router, each guarded against fast repeated taps, and reading a rank title or filter data from
 * whichever adapter was supplied in the related data.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.helper;

import android.content.Context;

import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IActionHelper;
import com.wellatro.news.ui.newslist.newstructure.comic.ComicRouter;
import com.wellatro.news.ui.newslist.newstructure.comic.board.presentation.ComicBoardAdapter;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.bean.ComicAlbumFilterBean;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.presentation.ComicClassifyAdapter;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.thor.presentation.IRefreshAdapter;

public class ComicAlbumActionHelper implements IActionHelper<ComicAlbum> {
    public Context context;
    public ActionHelperRelatedData actionHelperRelatedData;

    public static ComicAlbumActionHelper createFrom(Context context) {
        return new ComicAlbumActionHelper(context);
    }

    public ComicAlbumActionHelper(Context context) {
        this.context = context;
    }

    @Override
    public void updateRelatedData(ActionHelperRelatedData actionHelperRelatedData) {
        this.actionHelperRelatedData = actionHelperRelatedData;
    }

    /**
     * Opens the detail page with -1 passed as the tag position, while the overload below passes
     * the caller's tag position.
     */
    public void launchAlbumDetail(ComicAlbum album, int position, boolean needReport) {
        if (TimeUtil.isFastClickDefault()) {
            return;
        }
        ComicRouter.toDetail(context, album, false, position, -1, true, needReport);
    }

    public void launchAlbumDetail(ComicAlbum album, int position, int tagPos, boolean needReport) {
        if (TimeUtil.isFastClickDefault()) {
            return;
        }
        ComicRouter.toDetail(context, album, false, position, tagPos, true, needReport);
    }

    /**
     * Opens the same route with the catalog flag set to true and a tag position of 0.
     */
    public void launchAlbumCatalog(ComicAlbum album, int position, boolean needReport) {
        if (TimeUtil.isFastClickDefault()) {
            return;
        }
        ComicRouter.toDetail(context, album, true, position, 0, true, needReport);
    }

    /**
     * Requires updateRelatedData to have been called first because its adapter is read directly;
     * any adapter that is not a board adapter yields an empty title.
     */
    public String getRankTitle() {
        IRefreshAdapter adapter = actionHelperRelatedData.adapter;
        if (adapter instanceof ComicBoardAdapter) {
            return ((ComicBoardAdapter) adapter).getRankPageTitle();
        }
        return "";
    }

    /**
     * Returns null unless the current adapter is a classify adapter, so callers must handle null.
     */
    public ComicAlbumFilterBean getClassifyData() {
        IRefreshAdapter adapter = actionHelperRelatedData.adapter;
        if (adapter instanceof ComicClassifyAdapter) {
            return ((ComicClassifyAdapter) adapter).getComicAlbumFilterBean();
        }
        return null;
    }
}
