/*
 * Opens comic album detail screens through ComicNavigation, dropping rapid repeated clicks, and
 * reads filter data and a cache key from the host's refresh adapter. The host is only supplied
 * through onResult, so that callback must have run before getFilterBean or getAdapterKey is
 * called, or host.refreshAdapter dereferences null.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.bean.ComicAlbumFilterBean;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.presentation.ComicClassifyAdapter;
import com.wellatro.thor.presentation.IRefreshAdapter;
import com.wellatro.news.util.TimeUtil;

public class ComicAlbumLauncher implements CardCallback<ComicAlbum> {

    public AdvertisementDelegate host;
    public Context context;

    public ComicAlbumLauncher(Context context) {
        this.context = context;
    }

    public static ComicAlbumLauncher create(Context mContext) {
        return new ComicAlbumLauncher(mContext);
    }

    /**
     * Returns null unless the adapter is a ComicClassifyAdapter.
     */
    public ComicAlbumFilterBean getFilterBean() {
        IRefreshAdapter adapter = host.refreshAdapter;
        if (adapter instanceof ComicClassifyAdapter) {
            return ((ComicClassifyAdapter) adapter).comicAlbumFilterBean;
        }
        return null;
    }

    /**
     * Returns an empty string unless the adapter is a ComicAlbumAdapter2.
     */
    public String getAdapterKey() {
        IRefreshAdapter adapter = host.refreshAdapter;
        if (adapter instanceof ComicAlbumAdapter2) {
            return ((ComicAlbumAdapter2) adapter).getCacheKey();
        }
        return "";
    }

    /**
     * Passes true with chapter index 0, whereas openAlbumAt passes false with the caller's index
     * and openAlbumDefault passes false with -1.
     */
    public void openAlbum(ComicAlbum comic, int position, boolean fromCollect) {
        // When TimeUtil.isFastClickDefault reports a click too soon after the last one, the call
        // returns without navigating; the two sibling methods apply the same check.
        if (TimeUtil.isFastClickDefault()) return;
        ComicNavigation.openAlbumDetailWithOptions(context, comic, true, position, 0, true, fromCollect);
    }

    public void openAlbumAt(ComicAlbum comic, int position, int chapterIndex, boolean fromCollect) {
        if (TimeUtil.isFastClickDefault()) return;
        ComicNavigation.openAlbumDetailWithOptions(context, comic, false, position, chapterIndex, true, fromCollect);
    }

    public void openAlbumDefault(ComicAlbum comic, int position, boolean fromCollect) {
        if (TimeUtil.isFastClickDefault()) return;
        ComicNavigation.openAlbumDetailWithOptions(context, comic, false, position, -1, true, fromCollect);
    }

    @Override
    public void onResult(AdvertisementDelegate host) {
        this.host = host;
    }
}
