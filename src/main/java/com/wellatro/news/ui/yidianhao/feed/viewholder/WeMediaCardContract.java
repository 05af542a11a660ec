/*
 * Contract between the media-follow card's view and its presenter. The presenter opens lists and
 * profiles, follows or unfollows the item at a position, and checks follow state, reporting
 * changes through OnItemUIChangeListener.
 */
package com.wellatro.news.ui.yidianhao.feed.viewholder;

import androidx.annotation.NonNull;

import com.wellatro.infrastructure.presentation.BasePresenter;
import com.wellatro.infrastructure.presentation.BaseView;

/**
 * 公众号关注卡片P,V
 */

public interface WeMediaCardContract {
    interface Presenter extends BasePresenter {
        void showMoreWellatroHao();

        void showMyFollowed();

        void bookWellatroHao(int pos, OnItemUIChangeListener callback);

        void unBookWellatroHao(int pos, final OnItemUIChangeListener callback);

        void showWellatroHaoProfile(int pos);

        void checkBookStatus(@NonNull OnItemUIChangeListener callback);

        interface OnItemUIChangeListener {
            void onBookStatusChanged(String fromId, boolean isUnIning, boolean isBook);
        }

        /**
         * Untyped; the adapter's helper passes a Channel here before each item call.
         */
        void setData(Object object);
    }

    interface View extends BaseView<Presenter> {
        void updateThumbUI();
    }
}
