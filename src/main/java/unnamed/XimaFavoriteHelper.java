package unnamed;

import android.content.Context;
import android.view.View;

import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaFavoriteBean;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.presentation.viewholder.XimaFavoriteActionHelperRelatedData;
import com.wellatro.report.Report;

/**
 * Forwards favorite-album menu actions to the related data's presenter.
 */
public class XimaFavoriteHelper {
    public XimaFavoriteActionHelperRelatedData presenter;

    /**
     * Does nothing if the context, anchor view or callback is null.
     */
    public void showMenu(Context context, int isStick, View view, FavoriteMenuHelper.ActionCallback actionCallback) {
        if (context != null && view != null && actionCallback != null) {
            FavoriteMenuHelper.showFavoritePopup(context, isStick, view, actionCallback);
        }
    }

    /**
     * The album operations below are silently skipped for an empty id or when there is no
     * related data or presenter.
     */
    public void topAlbum(String albumId) {
        if (!CharSequenceUtils.isEmpty(albumId) && isReady()) {
            this.presenter.presenter.top(albumId);
        }
    }

    public void cancelTopAlbum(String albumId) {
        if (!CharSequenceUtils.isEmpty(albumId) && isReady()) {
            this.presenter.presenter.cancelTop(albumId);
        }
    }

    public void unFavoriteAlbum(String albumId) {
        if (!CharSequenceUtils.isEmpty(albumId) && isReady()) {
            this.presenter.presenter.unFavorite(albumId);
        }
    }

    public void setPresenter(XimaFavoriteActionHelperRelatedData presenter) {
        this.presenter = presenter;
    }

    /**
     * True only when both the related data and its presenter are set.
     */
    public boolean isReady() {
        XimaFavoriteActionHelperRelatedData presenter = this.presenter;
        return (presenter == null || presenter.presenter == null) ? false : true;
    }

    /**
     * The action report is sent before navigation starts. The presenter is expected to be set
     * already, because mediaReportElement is read from it.
     */
    public void openAlbumDetail(Context context, XiMaFavoriteBean xiMaFavoriteBean) {
        if (xiMaFavoriteBean != null && xiMaFavoriteBean.favorite != null) {
            new Report.Builder(26).page(304).cType(xiMaFavoriteBean.cType).docId(xiMaFavoriteBean.favorite.mSourceDocId).submit();
            XimaRouterActivity.launchToAlbumDetailPage(context, xiMaFavoriteBean.favorite.mSourceDocId, "album", null, this.presenter.mediaReportElement);
        }
    }
}
