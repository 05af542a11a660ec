/*
 * Defines the contract between a pull-to-refresh header that can show an ad image and its
 * presenter. The header reports refresh-state transitions and asks for the stay duration, and the
 * presenter pushes a bitmap into the view or clears it.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.header;

import android.graphics.Bitmap;

import com.wellatro.refreshcomponent.base.IColorfulRefreshHeaderPresenter;

public interface IChannelRefreshAdHeaderPresenter extends IColorfulRefreshHeaderPresenter {
    void onRestoreComplete();

    void onRefreshStart();

    int consumeAd();

    int getStayDuration();

    interface AdHeaderView extends IColorfulRefreshHeaderPresenter.IColorfulRefreshHeaderView {
        void showImage(Bitmap bitmap);

        void clearImage();
    }
}
