package unnamed;

import android.content.Context;
import android.view.View;

import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaFavoriteBean;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.presentation.XimaFavoritePresenter;

/**
 * Forwards favorite-album menu actions to the presenter's albumOperator.
 */
public class XimaFavoriteHelper {
    public XimaFavoritePresenter presenter;

    /**
     * Does nothing if the context, anchor view or callback is null.
     */
    public void showMenu(Context context, int i, View view, FavoriteMenuHelper.ActionCallback actionCallback) {
        if (context != null && view != null && actionCallback != null) {
            FavoriteMenuHelper.showFavoritePopup(context, i, view, actionCallback);
        }
    }

    /**
     * The album operations below are silently skipped for an empty id or when there is no
     * presenter or albumOperator.
     */
    public void topAlbum(String albumId) {
        if (!CharSequenceUtils.isEmpty(albumId) && isReady()) {
            this.presenter.albumOperator.top(albumId);
        }
    }

    public void cancelTopAlbum(String albumId) {
        if (!CharSequenceUtils.isEmpty(albumId) && isReady()) {
            this.presenter.albumOperator.cancelTop(albumId);
        }
    }

    public void unFavoriteAlbum(String albumId) {
        if (!CharSequenceUtils.isEmpty(albumId) && isReady()) {
            this.presenter.albumOperator.unFavorite(albumId);
        }
    }

    public void setPresenter(XimaFavoritePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * True only when both the presenter and its albumOperator are set.
     */
    public boolean isReady() {
        XimaFavoritePresenter presenter = this.presenter;
        return (presenter == null || presenter.albumOperator == null) ? false : true;
    }

    /**
     * The action report is sent before navigation starts. The presenter is expected to be set
     * already, because routeExtra is read from it.
     */
    public void openAlbumDetail(Context context, XiMaFavoriteBean xiMaFavoriteBean) {
        if (xiMaFavoriteBean != null && xiMaFavoriteBean.favorite != null) {
            new UserActionReporter.Builder(26).page(304).cType(xiMaFavoriteBean.cType).docId(xiMaFavoriteBean.favorite.mSourceDocId).send();
            XimaRouterActivity.launchToAlbumDetailPage(context, xiMaFavoriteBean.favorite.mSourceDocId, "album", null, this.presenter.routeExtra);
        }
    }
}
