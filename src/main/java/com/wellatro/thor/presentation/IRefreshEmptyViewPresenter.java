package com.wellatro.thor.presentation;

import android.content.Context;
import android.view.View;

import com.wellatro.cleanmvp.IPresenter;

public interface IRefreshEmptyViewPresenter extends IPresenter {

    /**
     * The view shown in place of the list when there is nothing to show or a fetch failed.
     */
    interface IRefreshEmptyView extends IView {

        @Override
        Context context();

        View getView();

        void show(Throwable throwable);

        void hide();

        boolean isShowing();

        void setErrorStr(String errorStr);

        void setErrorImg(int resId);

        void onCreate();

        void onStart();

        void onResume();

        void onPause();

        void onStop();

        void onDestroy();
    }
}
