/*
 * Contract between a colorful refresh header and a presenter that supplies an image. The presenter
 * fetches, and the view gets either a bitmap or a failure.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.header;

import android.content.res.TypedArray;
import android.graphics.Bitmap;

import com.wellatro.refreshcomponent.base.IColorfulRefreshHeaderPresenter;

public interface IRefreshHeaderWithImagePresenter extends IColorfulRefreshHeaderPresenter<IRefreshHeaderWithImagePresenter.IRefreshHeaderWithImageView> {

    /**
     * Implementations answer through onImageFetchSuccess or onImageFetchFail on the view.
     */
    void fetchImage();

    interface IRefreshHeaderWithImageView extends IColorfulRefreshHeaderView{
        TypedArray getLoadingDrawables();

        TypedArray getPullingDrawables();

        void onImageFetchSuccess(Bitmap bitmap);

        void onImageFetchFail();

    }

}
