/*
 * Turns the activity's shared bottom container into a picture-gallery bar that only offers a back
 * button, an optional more button and a recommended-pictures view. The constructor clears the
 * container, inflates the layout into it and wires the clicks. Most of the toolbar callbacks do
 * nothing. Only invisible, hide and show act: hide saves the visibility of the back button and the
 * address bar, and the next show restores it.
 */
package com.wellatro.news.ui.content.toolbar.view;

import com.wellatro.news.ui.content.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.content.toolbar.ContentViewToolBarPresenter;
import com.wellatro.news.ui.content.toolbar.data.IContentViewToolBarData;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.AnimationUtil;
import com.wellatro.nightmode.widget.YdFrameLayout;

import java.util.Objects;

public class EmptyPictureGalleryContentViewToolBar
        implements IContentViewToolBar, View.OnClickListener,
        YdProgressButton.OnButtonClickListener {

    public final ContentViewToolBarPresenter mPresenter;
    public final NewsActivity newsActivity;
    public final View mAddressBar;
    public final ImageView mMoreButton;

    public final View backButton;

    public final View mRecommendedPicturesView;

    /**
     * Saved visibilities: index 0 holds the back button's and index 1 the address bar's, as
     * written by hide and read back by show.
     */
    public final int[] mUIShownInfo = new int[2];
    /**
     * True from hide until the next show. It tells show to restore the saved values rather than
     * fade the address bar in.
     */
    public boolean mUIShownInfoValid;

    public EmptyPictureGalleryContentViewToolBar(NewsActivity activity, ContentViewToolBarPresenter presenter) {
        Objects.requireNonNull(activity, "activity is null");

        // The container is emptied before inflating, so views left by an earlier toolbar in the
        // same container no longer match the lookups below.
        YdFrameLayout frameLayout = activity.findViewById(R.id.main_empty_view);
        frameLayout.removeAllViews();
        frameLayout.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
        frameLayout.addStableAttrs(1L);
        SystemBarUtils.setStatusBarTextColorWhite(activity);

        // Attaching to the container makes the inflated views reachable through
        // activity.findViewById. Every lookup below therefore has to come after this call.
        LayoutInflater.from(activity).inflate(R.layout.news_ui_bottom_empty_new_gallery, frameLayout, true);
        mPresenter = presenter;
        newsActivity = activity;

        mAddressBar = activity.findViewById(R.id.news_ui_bottom_address_bar);

        // The layout's user info and subscribe views are kept in place but not drawn.
        activity.findViewById(R.id.user_info_view).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.subscribe_button).setVisibility(View.INVISIBLE);

        backButton = activity.findViewById(R.id.tv_back);
        mMoreButton = activity.findViewById(R.id.more_button);
        mRecommendedPicturesView = activity.findViewById(R.id.view_recommended_pictures);
        // The more button is optional. The back button is not checked, so the layout must contain
        // tv_back.
        if (mMoreButton != null) {
            mMoreButton.setOnClickListener(this);
        }

        backButton.setOnClickListener(this);
    }

    @Override
    public void updateContentView(IContentViewToolBarData data) {

    }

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
    public void onClickInSelectedState(View view) {

    }

    @Override
    public void onClickInUnSelectedState(View view) {

    }

    @Override
    public void invisible() {
        AnimationUtil.doFadeInvisibleAnimation(mAddressBar, 300, null, AnimationUtil.InterpolatorType.NONE);
    }

    @Override
    public void hide() {
        // If hide runs twice with no show between, the second call records GONE for the back
        // button. Show then restores GONE.
        mUIShownInfo[0] = backButton.getVisibility();
        backButton.setVisibility(View.GONE);
        mUIShownInfo[1] = mAddressBar.getVisibility();
        mAddressBar.setVisibility(View.VISIBLE);
        mUIShownInfoValid = true;
        mRecommendedPicturesView.setVisibility(View.VISIBLE);
    }

    @Override
    public void show() {
        // Example: with the back button VISIBLE (0) and the address bar GONE (8), hide stores [0,
        // 8] and show puts both back. A show without an earlier hide fades the bar in over 300 ms
        // instead.
        if(mUIShownInfoValid) {
            backButton.setVisibility(mUIShownInfo[0]);
            mAddressBar.setVisibility(mUIShownInfo[1]);
            // Clearing the flag makes any later show without a new hide take the fade-in branch.
            mUIShownInfoValid = false;
        } else {
            AnimationUtil.doFadeInAnimation(mAddressBar, 300, null, AnimationUtil.InterpolatorType.NONE);
        }
        mRecommendedPicturesView.setVisibility(View.GONE);
    }

    @Override
    public void showContent(boolean showBookedDialog) {

    }

    @Override
    public void hideContent() {

    }

    @Override
    public void onClick(View v) {
        // The more click is forwarded only when the view's context is a HipuBasedCommentActivity.
        // Otherwise it is dropped.
        if (v == mMoreButton) {
            Context context = v.getContext();
            if (context instanceof HipuBasedCommentActivity) {
                ((HipuBasedCommentActivity) context).onMoreClicked(v);
            }
        } else if(v == backButton) {
            newsActivity.onBackClicked(v);
        }
    }
}
