/*
 * Toolbar view with a bubble reminder text. The constructor clears the activity's toolbar
 * container, inflates the bubble layout into it, and finds the progress bar, reminder text, more
 * button and back button. If the container is absent, none of this happens and the fields stay
 * null. The presenter converts toolbar data into bubble data for updateContentView. The loading
 * calls toggle the progress bar, and show, hide and invisible fade the address bar.
 */
package com.wellatro.news.ui.content.toolbar.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.content.toolbar.ContentViewToolBarPresenter;
import com.wellatro.news.ui.content.toolbar.data.ContentViewToolBarBubble;
import com.wellatro.news.ui.content.toolbar.data.IContentViewToolBarData;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.AnimationUtil;

import java.util.Objects;

public class BubbleContentViewToolBar implements IContentViewToolBar, View.OnClickListener {
    public ProgressBar mProgressBar;
    public TextView mRemindText;
    public ImageView mMoreButton;
    public ContentViewToolBarPresenter mPresenter;

    public View mAddressBar;
    public View backButton;
    public NewsActivity newsActivity;

    public BubbleContentViewToolBar(NewsActivity activity, ContentViewToolBarPresenter presenter) {
        Objects.requireNonNull(activity, "activity is null");

        FrameLayout container = activity.findViewById(2131362045);//容器
        if (container != null) {
            // The container is emptied first so views from an earlier toolbar layout do not remain
            // beside the new one.
            container.removeAllViews();
            LayoutInflater.from(activity).inflate(2131560343, container, true);
            mPresenter = presenter;
            newsActivity = activity;

            mAddressBar = activity.findViewById(2131362044);

            mProgressBar = activity.findViewById(2131365341);

            mRemindText = activity.findViewById(2131365510);

            mMoreButton = activity.findViewById(2131364778);

            backButton = activity.findViewById(2131362369);

            if (mMoreButton != null) {
                mMoreButton.setOnClickListener(this);
            }
            backButton.setOnClickListener(this);
            // The reminder stays hidden until updateContentView supplies non-empty bubble text.
            mRemindText.setVisibility(View.GONE);

        }
    }

    @Override
    public void updateContentView(IContentViewToolBarData data) {
        // Null bubble data leaves the reminder as it was. Empty text hides the reminder, and any
        // other text is shown.
        ContentViewToolBarBubble bubbleData = mPresenter.getBubbleData(data);
        if (bubbleData == null) {
            return;
        }
        if (mRemindText != null) {
            if (!TextUtils.isEmpty(bubbleData.bubbleContent)) {
                mRemindText.setText(bubbleData.bubbleContent);
                mRemindText.setVisibility(View.VISIBLE);
            } else {
                mRemindText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void startLoading() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadingSuccess() {
        if (mProgressBar != null) {

            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadingFail() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void invisible() {
        // invisible, hide and show each animate only the address bar.
        AnimationUtil.doFadeInvisibleAnimation(mAddressBar);
    }

    @Override
    public void hide() {
        AnimationUtil.doFadeOutAnimation(mAddressBar);
    }

    @Override
    public void show() {
        AnimationUtil.doFadeInAnimation(mAddressBar);
    }

    /**
     * The show-content and hide-content calls have no effect on this toolbar.
     */
    @Override
    public void showContent(boolean canRefresh) {

    }

    @Override
    public void hideContent() {

    }

    @Override
    public void onClick(View v) {
        // The more button acts only when its view's context is a HipuBasedCommentActivity;
        // otherwise the click is ignored. The back button passes the click to the owning news
        // activity.
        if (v == mMoreButton) {
            Context context = v.getContext();
            if (context instanceof HipuBasedCommentActivity) {
                HipuBasedCommentActivity activity = (HipuBasedCommentActivity) context;
                activity.onMoreClicked(v);
            }
        } else if (v == backButton) {
            newsActivity.onBackClicked(v);
        }
    }
}
