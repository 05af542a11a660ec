/*
 * Handles taps on favourite entries: opening the more-options popup, cancelling or pinning a
 * favourite, and opening the album detail page with a report. Cancel and pin work through a
 * presenter held in the related data, which must be supplied through updateRelatedData. Until then
 * those actions silently return.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.helpers.viewholderHelper;

import android.content.Context;
import android.view.View;

import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaFavoriteBean;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.presentation.viewholder.XimaFavoriteActionHelperRelatedData;
import com.wellatro.news.ui.newslist.newstructure.xima.widgets.XiMaFavouriteCancelAndToplUtil;
import com.wellatro.report.Report;
import com.wellatro.thor.util.TextUtils;

public class XiMaFMFavouriteViewActionHelper {

    /**
     * Supplies the presenter for the cancel and pin actions and the media report element used when
     * opening an album. It stays null until updateRelatedData is called.
     */
    public XimaFavoriteActionHelperRelatedData relatedData;

    public void updateRelatedData(XimaFavoriteActionHelperRelatedData relatedData) {
        this.relatedData=relatedData;
    }

    public void onClickMore(Context context,int sticky,final View viewMoreAction,final XiMaFavouriteCancelAndToplUtil.OnXiMaFavouriteCancelAndTopListener onXiMaFavouriteCancelAndTopListener) {
        // Any null argument means no popup is shown.
        if (context==null||viewMoreAction==null||onXiMaFavouriteCancelAndTopListener==null)
            return;
        else
            XiMaFavouriteCancelAndToplUtil.showCancelAndTopWindow(context,sticky, viewMoreAction, onXiMaFavouriteCancelAndTopListener);
    }

    /**
     * An empty id, or a missing presenter, makes this a no-op. The same holds for setTop and
     * cancleTop.
     */
    public void cancelFavourite(String favouriteId){
        if (TextUtils.isEmpty(favouriteId))
            return;
        if (checkPresenterValid())
            relatedData.presenter.unFavorite(favouriteId);
    }

    public void setTop(String favouriteId){
        if (TextUtils.isEmpty(favouriteId))
            return;
        if (checkPresenterValid())
            relatedData.presenter.top(favouriteId);
    }

    public void cancleTop(String favouriteId){
        if (TextUtils.isEmpty(favouriteId))
            return;
        if (checkPresenterValid())
            relatedData.presenter.cancelTop(favouriteId);
    }

    /**
     * True only when both the related data and its presenter exist.
     */
    public boolean checkPresenterValid(){
        if (relatedData!=null&&relatedData.presenter!=null)
            return true;
        else
            return false;
    }

    /**
     * A bean without a favourite record is ignored before any report is sent.
     */
    public void onClick(final Context context, final XiMaFavoriteBean xiMaFavoriteBean) {
        if (xiMaFavoriteBean==null||xiMaFavoriteBean.favorite==null)
            return;
        new Report.Builder(26)
                .page(304)
                .cType(xiMaFavoriteBean.cType)
                .docId(xiMaFavoriteBean.favorite.mSourceDocId)
                .submit();
        // The favourite's source doc id is used both as the reported doc id and as the album to
        // open.
        XimaRouterActivity.launchToAlbumDetailPage(context, xiMaFavoriteBean.favorite.mSourceDocId,"album",null,relatedData.mediaReportElement);
    }
}
