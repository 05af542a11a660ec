/*
 * Generic row-action helper for comic management lists that forwards edit-mode and selection
 * questions and changes for items of type T to one presenter, and opens the album detail page with
 * a guard against fast repeated taps.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.helper;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.comic.ComicRouter;
import com.wellatro.news.ui.newslist.newstructure.comic.manager.IComicManagePresenter;
import com.wellatro.news.util.TimeUtil;

public class BaseComicManageActionHelper<T> {

    public IComicManagePresenter<T> presenter;

    public BaseComicManageActionHelper(IComicManagePresenter<T> presenter) {
        this.presenter = presenter;
    }

    public void launchToAlbumDetailPage(Context context, String docId, String title, int position) {
        // A tap detected as a fast repeat returns without navigating, so a double tap opens the
        // page only once.
        if (TimeUtil.isFastClickDefault()) {
            return;
        }
        ComicRouter.toDetail(context, docId, title, true, position, false);
    }

    public void changeSelectedStatus(T t, boolean isSelected) {
        presenter.updateSelectedList(t, isSelected);
    }

    public boolean isInEditMode() {
        return presenter.isInEditMode();
    }

    public boolean isInSelection(T t) {
        return presenter.isItemSelected(t);
    }
}
