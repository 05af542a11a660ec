/*
 * Handles actions on a comic album list card: it finds an album by position and opens its detail
 * screen on click. It also reads a cache key from the adapter held in the related data, which
 * updateRelatedData supplies. A click is dropped when TimeUtil reports a fast click.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IActionHelper;

import android.content.Context;

import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.data.comic.ComicComplexListAlbum;
import com.wellatro.thor.presentation.IRefreshAdapter;
import com.wellatro.news.util.TimeUtil;

public class ComicAlbumPresenter implements IActionHelper<ComicComplexListAlbum> {
    public Context context;
    public ActionHelperRelatedData delegate;

    public ComicAlbumPresenter(Context context) {
        this.context = context;
    }

    public static ComicAlbumPresenter create(Context context) {
        return new ComicAlbumPresenter(context);
    }

    @Override
    public void updateRelatedData(ActionHelperRelatedData delegate) {
        this.delegate = delegate;
    }

    public ComicAlbum getAlbum(ComicComplexListAlbum dataList, int position) {
        // Returns null for a null list, null content, or a position at or past the list's size.
        // For example, a size of 3 with position 3 gives null.
        if (dataList == null || dataList.contentList == null || dataList.size() <= position) {
            return null;
        }

        return dataList.contentList.get(position);
    }

    public String getCacheKey() {
        // delegate comes from updateRelatedData, which must run before this call.
        IRefreshAdapter refreshAdapter = delegate.adapter;
        // Only a ComicAlbumAdapter2 supplies a key. Any other adapter, including a null one,
        // yields the empty string.
        if (refreshAdapter instanceof ComicAlbumAdapter2) {
            return (((ComicAlbumAdapter2)refreshAdapter).getCacheKey());
        }

        return "";
    }

    public void onAlbumClicked(ComicComplexListAlbum dataList, int position) {
        if (TimeUtil.isFastClickDefault()) {
            return;
        }

        ComicAlbum album = getAlbum(dataList, position);
        if (album != null){
            // An out-of-range position yields null from getAlbum, so such clicks open nothing.
            ComicNavigation.openAlbumDetail(context, album, position, false);
        }
    }
}
