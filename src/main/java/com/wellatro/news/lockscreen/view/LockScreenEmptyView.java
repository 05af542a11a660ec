/*
 * Gives the refresh presenter an empty-view object that never displays anything: every show, hide,
 * error-setting and lifecycle method has an empty body, so calling them changes no state. getView
 * hands back this View itself, and context returns the Context the view was built with.
 */
package com.wellatro.news.lockscreen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.wellatro.thor.presentation.IRefreshEmptyViewPresenter;

public class LockScreenEmptyView extends View implements IRefreshEmptyViewPresenter.IRefreshEmptyView {
    public LockScreenEmptyView(Context context) {
        super(context);
    }

    public LockScreenEmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LockScreenEmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void show(Throwable error) {

    }

    @Override
    public void setErrorStr(String errorStr) {

    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setErrorImg(int resId) {

    }

    @Override
    public void hide() {

    }

    /**
     * No flag is kept, so this answers false even right after show.
     */
    @Override
    public boolean isShowing() {
        return false;
    }

    @Override
    public Context context() {
        return getContext();
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }
}
