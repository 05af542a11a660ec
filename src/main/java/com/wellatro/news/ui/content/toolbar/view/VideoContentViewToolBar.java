/*
 * Prepares the title area for video articles without inflating any toolbar views. The constructor
 * clears the shared title container, gives it a dark background and switches the status bar text
 * to white. Every IContentViewToolBar callback is then a no-op.
 */
package com.wellatro.news.ui.content.toolbar.view;

import com.wellatro.news.ui.content.R;

import android.app.Activity;

import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.content.toolbar.ContentViewToolBarPresenter;
import com.wellatro.news.ui.content.toolbar.data.IContentViewToolBarData;
import com.wellatro.nightmode.widget.YdFrameLayout;

import java.util.Objects;

public class VideoContentViewToolBar implements IContentViewToolBar {

    public final ContentViewToolBarPresenter mPresenter;

    public VideoContentViewToolBar(Activity activity, ContentViewToolBarPresenter presenter) {
        Objects.requireNonNull(activity, "activity is null");
        mPresenter = presenter;
        YdFrameLayout frameLayout = activity.findViewById(R.id.root_title_layout);
        // Without a title container, the constructor stops after storing the presenter and leaves
        // the window and status bar untouched.
        if (frameLayout == null) {
            return;
        }
        frameLayout.removeAllViews();
        frameLayout.setBackgroundColor(activity.getResources().getColor(R.color.slide_show_top_bg_old));
        frameLayout.addStableAttrs(1L);
        SystemBarUtils.setStatusBarTextColorWhite(activity);
    }

    /**
     * No views are inflated, so this and the remaining callbacks have nothing to update.
     */
    @Override
    public void startLoading() {

    }

    @Override
    public void loadingFail() {

    }

    @Override
    public void loadingSuccess() {

    }

    @Override
    public void invisible() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void show() {

    }

    @Override
    public void showContent(boolean isBooked) {

    }

    @Override
    public void hideContent() {

    }

    @Override
    public void updateContentView(IContentViewToolBarData data) {

    }
}
