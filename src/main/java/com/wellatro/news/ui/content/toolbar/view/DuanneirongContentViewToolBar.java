/*
 * Toolbar view that shows an author's name and avatar, with a more button. The constructor clears
 * the toolbar container, inflates its layout into it and finds the views inside it. Only
 * updateContentView and the more click do anything, because every loading and visibility call is
 * empty.
 */
package com.wellatro.news.ui.content.toolbar.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.content.toolbar.ContentViewToolBarPresenter;
import com.wellatro.news.ui.content.toolbar.data.ContentViewToolBarDuanneirongData;
import com.wellatro.news.ui.content.toolbar.data.IContentViewToolBarData;

import java.util.Objects;

public class DuanneirongContentViewToolBar implements IContentViewToolBar, View.OnClickListener {
    public final TextView vTitle;
    public final ImageView vMore;
    public YdNetworkImageView vImage;
    public final ContentViewToolBarPresenter mPresenter;

    public DuanneirongContentViewToolBar(Activity activity, ContentViewToolBarPresenter presenter) {
        Objects.requireNonNull(activity, "activity is null");

        FrameLayout container = activity.findViewById(2131362045);
        container.removeAllViews();

        // With attachToRoot true, inflate returns the container itself, so the lookups below
        // search the container rather than the whole activity.
        View view = LayoutInflater.from(activity).inflate(2131560338, container, true);

        mPresenter = presenter;

        vTitle = view.findViewById(2131367062);
        vMore = view.findViewById(2131364778);
        vImage = view.findViewById(R.id.image);
        if (vMore != null) {
            vMore.setOnClickListener(this);
        }
    }

    @Override
    public void startLoading() {

    }

    @Override
    public void loadingSuccess() {

    }

    @Override
    public void loadingFail() {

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
    public void showContent(boolean canRefresh) {

    }

    @Override
    public void hideContent() {

    }

    @Override
    public void updateContentView(IContentViewToolBarData data) {
        // The data must be the Duanneirong type. A null passes the cast and returns early, while
        // any other type throws ClassCastException.
        ContentViewToolBarDuanneirongData duanneirongData = (ContentViewToolBarDuanneirongData)data;
        if (duanneirongData == null) return;
        String title = duanneirongData.getAuthorName();
        String imageUrl = duanneirongData.getAuthorImage();
        // The title and avatar are overwritten on each call, so the latest data is shown.
        vTitle.setText(title);
        vImage.setImageUrl(imageUrl, 3, false);
    }

    @Override
    public void onClick(View v) {
        // The more button forwards to onMoreClicked only when its context is a
        // HipuBasedCommentActivity.
        if (v == vMore) {
            Context context = v.getContext();
            if (context instanceof HipuBasedCommentActivity) {
                HipuBasedCommentActivity activity = (HipuBasedCommentActivity) context;
                activity.onMoreClicked(v);
            }
        }
    }
}
