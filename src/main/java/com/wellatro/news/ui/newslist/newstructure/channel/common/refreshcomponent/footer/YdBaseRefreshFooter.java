/*
 * Draws the load-more footer of a refresh layout: a hint text plus an icon that spins while
 * loading. createView must run first, because it inflates the layout and builds the animator.
 * Until then getView and context return null, the position getters return 0 and state changes are
 * ignored. The refresh layout drives the footer through onStateChanged, which picks the hint text
 * and the icon state. setAllowLoadMore decides whether the idle footer invites a pull or says
 * there is no more data. A text resource id of -1 switches off the update for its state.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.footer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.wellatro.news.R;
import com.wellatro.refreshlayout.FooterType;
import com.wellatro.refreshlayout.RefreshLayout;
import com.wellatro.refreshlayout.RefreshState;
import com.wellatro.thor.presentation.IRefreshFooterPresenter;

public class YdBaseRefreshFooter implements IRefreshFooterPresenter.IRefreshFooterView {
    private FooterType mFooterType = FooterType.IN_CONTENT;
    private int mPullToLoadTextResId = R.string.refresh_pull_to_load;
    private int mLoadingTextResId = R.string.refresh_loading;
    /**
     * -1 means there is no load-finish text, so by default LOAD_FINISH matches no branch and
     * leaves the hint and icon as they were until the state returns to NONE.
     */
    private int mLoadFinishTextResId = -1;
    private int mNoMoreDataResId = R.string.refresh_load_finish;
    private boolean mAllowLoadMore;
    private View footerView;
    private TextView mHint;
    private ImageView mIcon;
    private ObjectAnimator rotateAnimator;
    /**
     * Tracks the last state seen while the view existed, so setAllowLoadMore rewrites the hint
     * only when the footer is idle.
     */
    private RefreshState currentState = RefreshState.NONE;

    @Override
    public void setPresenter(IRefreshFooterPresenter presenter) {
        //NOOP
    }

    @Override
    public int getAnimationTime() {
        return 1000;
    }

    @Override
    public void setFooterType(FooterType footerType) {
        mFooterType = footerType;
    }

    @Override
    public void setPullToLoadText(@StringRes int id) {
        mPullToLoadTextResId = id;
    }

    @Override
    public void setLoadingText(@StringRes int id) {
        mLoadingTextResId = id;
    }

    @Override
    public void setLoadFinishText(int id) {
        mLoadFinishTextResId = id;
    }

    @Override
    public void setNoMoreDataResId(int id) {
        mNoMoreDataResId = id;
    }

    @Override
    public View getView() {
        return footerView;
    }

    @Override
    public int getLoadMoreTriggerPosition() {
        // The full measured height of the footer is both the pull distance that triggers loading
        // and the position the footer holds while loading; it is 0 before the view is created or
        // measured.
        return footerView != null ? footerView.getMeasuredHeight() : 0;
    }

    @Override
    public int getLoadingPosition() {
        return footerView != null ? footerView.getMeasuredHeight() : 0;
    }

    @Override
    public FooterType getFooterType() {
        return mFooterType;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        // mHint is set only in createView, together with mIcon and rotateAnimator, so this check
        // also guards the icon and animator calls below; state changes before that are dropped
        // without recording currentState.
        if (mHint != null) {
            this.currentState = newState;
            if (newState == RefreshState.PULLING_TO_LOAD && mPullToLoadTextResId != -1) {
                mIcon.setVisibility(View.VISIBLE);
                mHint.setText(mPullToLoadTextResId);
            } else if (newState == RefreshState.LOADING && mLoadingTextResId != -1) {
                mIcon.setVisibility(View.VISIBLE);
                mHint.setText(mLoadingTextResId);
                rotateAnimator.start();
            } else if (newState == RefreshState.LOAD_FINISH && mLoadFinishTextResId != -1) {
                mIcon.setVisibility(View.GONE);
                mHint.setText(mLoadFinishTextResId);
                rotateAnimator.cancel();
            } else if (newState == RefreshState.NONE) {
                mIcon.setVisibility(View.GONE);
                rotateAnimator.cancel();
                if (mAllowLoadMore) {
                    mHint.setText(mPullToLoadTextResId);
                } else {
                    mHint.setText(mNoMoreDataResId);
                }
            }
        }
    }

    @Override
    public void onPullingUp(int heightPulled, int totalHeight) {
    }

    @Override
    public void onReleasing(int heightPulled, int totalHeight) {
    }

    @Override
    public void onBouncing(int returnedHeight, int totalHeight) {
    }

    @Override
    public void onLoadMoreReleased(RefreshLayout layout) {
    }

    @Override
    public void setAllowLoadMore(boolean allowLoadMore) {
        mAllowLoadMore = allowLoadMore;
        // Applies at once only when idle; in any other state the new flag takes effect at the next
        // change to NONE.
        if (mHint != null && currentState == RefreshState.NONE) {
            if (allowLoadMore) {
                mHint.setText(mPullToLoadTextResId);
            } else {
                mHint.setText(mNoMoreDataResId);
            }
        }
    }

    @Override
    public void onResume() {
        //NOOP
    }

    @Override
    public void onPause() {
        //NOOP
    }

    @Override
    public void onDestroy() {
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
    }

    @Override
    public Context context() {
        return footerView != null ? footerView.getContext() : null;
    }

    @Override
    public View createView(ViewGroup parent) {
        footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_ydbase_refresh_footer, parent, false);
        mHint = footerView.findViewById(R.id.base_refresh_footer_hint);
        mIcon = footerView.findViewById(R.id.base_refresh_footer_leftImageView);
        // One full turn per second, repeated until cancelled, at constant speed.
        rotateAnimator = ObjectAnimator.ofFloat(mIcon, "rotation", 0, 360);
        rotateAnimator.setDuration(1000);
        rotateAnimator.setRepeatCount(Animation.INFINITE);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                // Cancelling leaves the icon at whatever angle it reached, so it is set back
                // upright before the next start.
                mIcon.setRotation(0);
            }
        });
        return footerView;
    }
}
