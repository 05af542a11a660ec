/*
 * Toolbar view that signals a bubble with a reminder text and two looping Lottie icons. The
 * constructor clears the toolbar container, inflates its layout there, and finds the views. The
 * text and both icons start hidden. If the container is absent, the fields stay null.
 * updateContentView asks the presenter for bubble data and uses its config value to choose which
 * views to reveal. The back button may open the home tab before the activity finishes.
 */
package com.wellatro.news.ui.content.toolbar.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.content.toolbar.ContentViewToolBarPresenter;
import com.wellatro.news.ui.content.toolbar.data.ContentViewToolBarBubbleNew;
import com.wellatro.news.ui.content.toolbar.data.IContentViewToolBarData;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.AnimationUtil;
import com.wellatro.news.util.activitylifecycle.activityrecycle.ActivityRecycleManager;

import java.util.Objects;

public class BubbleNewContentViewToolBar implements IContentViewToolBar, View.OnClickListener {
    public ProgressBar mProgressBar;
    public TextView remind_txt;
    public ImageView mMoreButton;
    public LottieAnimationView mBubbleView1;
    public LottieAnimationView mBubbleView2;
    public View mAddressBar;
    public ContentViewToolBarPresenter mPresenter;
    public NewsActivity newsActivity;
    public View backButton;//返回

    public BubbleNewContentViewToolBar(NewsActivity activity, ContentViewToolBarPresenter presenter) {
        Objects.requireNonNull(activity, "activity is null");
        FrameLayout container = activity.findViewById(2131362045);//容器
        if (container != null) {
            container.removeAllViews();
            LayoutInflater.from(activity).inflate(2131560344, container, true);

            mPresenter = presenter;
            newsActivity = activity;
            mAddressBar = activity.findViewById(2131362044);
            mProgressBar = activity.findViewById(2131365341);//加载进度
            remind_txt = activity.findViewById(2131365510);//气泡提示文字

            mBubbleView1 = activity.findViewById(2131362458);//图标动画
            mBubbleView2 = activity.findViewById(2131362459);
            // The infinite repeat count makes each icon loop once updateContentView starts it with
            // playAnimation.
            mBubbleView1.setRepeatCount(LottieDrawable.INFINITE);//循环播放
            mBubbleView2.setRepeatCount(LottieDrawable.INFINITE);//循环播放
            mMoreButton = activity.findViewById(2131364778);//更多
            backButton = activity.findViewById(2131362369);//返回
            if (mMoreButton != null) {
                mMoreButton.setOnClickListener(this);
            }
            backButton.setOnClickListener(this);
            // Everything starts hidden, so config 0 needs no work in updateContentView.
            remind_txt.setVisibility(View.GONE);//默认不显示气泡提示文字
            mBubbleView1.setVisibility(View.GONE);//默认不显示动画图标
            mBubbleView2.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateContentView(IContentViewToolBarData data) {
        // Config 0 shows nothing, 1 shows the reminder text with the first icon, and 2 shows only
        // the second icon. Any other value, or null data, changes nothing. Views shown by an
        // earlier call are not hidden again, and the reminder text itself is not set here.
        ContentViewToolBarBubbleNew bubbleData = mPresenter.getBubbleNewData(data);//获取数据模型
        if (bubbleData != null) {
            // Both icons must exist before any view is touched, since config 1 and config 2 each
            // play one of them.
            if (mBubbleView1 != null && mBubbleView2 != null) {
                if (bubbleData.config == 0) {//不显示图标和文字
                    return;
                } else if (bubbleData.config == 1) {//显示气泡文字和动画图标
                    remind_txt.setVisibility(View.VISIBLE);
                    mBubbleView1.setVisibility(View.VISIBLE);
                    mBubbleView1.playAnimation();
                } else if (bubbleData.config == 2) {//只显示动画图标
                    mBubbleView2.setVisibility(View.VISIBLE);
                    mBubbleView2.playAnimation();
                }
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
        // Success and failure both just hide the progress bar.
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

    /**
     * The fade calls act only on the address bar; the container and progress bar are untouched.
     */
    @Override
    public void invisible() {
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

    @Override
    public void showContent(boolean canRefresh) {

    }

    @Override
    public void hideContent() {

    }

    @Override
    public void onClick(View v) {
        // The more button reaches onMoreClicked only when the view's context is a
        // HipuBasedCommentActivity.
        if (v == mMoreButton) {
            Context context = v.getContext();
            if (context instanceof HipuBasedCommentActivity) {
                HipuBasedCommentActivity activity = (HipuBasedCommentActivity) context;
                activity.onMoreClicked(v);
            }
        } else if (v == backButton) {
            if(newsActivity == null){
                return;
            }
            // If the manager reports that the navigation bar has not been launched, the home tab
            // is opened through the push path. In either case the activity then finishes.
            if (!ActivityRecycleManager.getInstance().hasNaviBarLaunched()) {
                NavibarHomeActivity.launchHomeTabFromPush(newsActivity);
            }
            newsActivity.finish();
        }
    }
}
