/*
 * Gives each reading-history row a small set of actions. It opens an album's detail page through
 * ComicRouter with the row's document id, log metadata and channel. It also passes selection
 * changes and edit-mode questions on to the manage presenter, so rows never call the presenter
 * themselves.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.comic.ComicRouter;
import com.wellatro.news.ui.newslist.newstructure.comic.bean.ComicReadingHistory;
import com.wellatro.news.ui.newslist.newstructure.comic.manager.IComicManagePresenter;

public class ComicReadingHistoryActionHelper {

    public Context context;
    public IComicManagePresenter<ComicReadingHistory> presenter;


    public ComicReadingHistoryActionHelper(Context context, IComicManagePresenter<ComicReadingHistory> presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    public void launchToAlbumDetailPage(String docId, String logMeta, int channelId) {
        ComicRouter.toDetail(context, docId, logMeta, true, channelId, false);
    }

    /**
     * Adds t to the presenter's selected list, or removes it from that list, according to
     * isSelected.
     */
    public void changeSelectedStatus(ComicReadingHistory t, boolean isSelected) {
        presenter.updateSelectedList(t, isSelected);
    }

    public boolean isInEditMode() {
        return presenter.isInEditMode();
    }

    public boolean isInSelection(ComicReadingHistory t) {
        return presenter.isItemSelected(t);
    }
}
