/*
 * A footer for load-more lists that inflates a layout holding a hint text and an icon, and updates
 * both as the refresh layout changes state. createView builds the view, looks up the hint and
 * icon, and sets up an endless one-second rotation of the icon. Until createView runs, footerView
 * and mHint are null, and onStateChanged and setAllowLoadMore return early. Setters replace the
 * text resource for each state, and a value of -1 leaves the hint untouched for that state.
 * currentState and mAllowLoadMore are shared by onStateChanged and setAllowLoadMore, which
 * together choose between the pull-to-load and no-more-data texts while idle.
 */
package com.wellatro.refreshcomponent.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.wellatro.refreshcomponent.R;
import com.wellatro.refreshlayout.FooterType;
import com.wellatro.refreshlayout.RefreshLayout;
import com.wellatro.refreshlayout.RefreshState;
import com.wellatro.thor.presentation.IRefreshFooterPresenter;

public abstract class BaseRefreshFooter implements IRefreshFooterPresenter.IRefreshFooterView {
    public View footerView;
    public TextView mHint;
    public ImageView mIcon;
    public ObjectAnimator rotateAnimator;

    /**
     * Chooses the idle (NONE) hint. setAllowLoadMore writes it, and both setAllowLoadMore and
     * onStateChanged read it.
     */
    public boolean mAllowLoadMore;

    public FooterType mFooterType = FooterType.IN_CONTENT;
    // -1 means no text change for that state
    public int mPullToLoadTextResId = R.string.refresh_list_pull_to_load;
    public int mLoadingTextResId = R.string.refresh_list_loading;
    /**
     * With the default -1, reaching LOAD_FINISH matches no branch, so the loading text and the
     * spinning icon stay until the state returns to NONE.
     */
    public int mLoadFinishTextResId = -1;
    public int mNoMoreDataResId = R.string.refresh_list_load_finished;

    /**
     * The last state that onStateChanged recorded after createView. setAllowLoadMore rewrites the
     * hint only while this is NONE.
     */
    public RefreshState currentState = RefreshState.NONE;

    @Override
    public void setFooterType(FooterType footerType) {
        this.mFooterType = footerType;
    }

    @Override
    public void setPullToLoadText(int pullToLoadTextResId) {
        this.mPullToLoadTextResId = pullToLoadTextResId;
    }

    @Override
    public void setLoadingText(int loadingTextResId) {
        this.mLoadingTextResId = loadingTextResId;
    }

    @Override
    public void setLoadFinishText(int loadFinishTextResId) {
        this.mLoadFinishTextResId = loadFinishTextResId;
    }

    @Override
    public void setNoMoreDataResId(int resId) {
        this.mNoMoreDataResId = resId;
    }

    @Override
    public void setPresenter(IRefreshFooterPresenter presenter) {

    }

    @Override
    public View getView() {
        return footerView;
    }

    @Override
    public int getLoadMoreTriggerPosition() {
        // Both the trigger and loading positions equal the inflated footer's measured height, or 0
        // before createView.
        return footerView != null ? footerView.getMeasuredHeight() : 0;
    }

    @Override
    public int getLoadingPosition() {
        return footerView != null ? footerView.getMeasuredHeight() : 0;
    }

    @Override
    public FooterType getFooterType() {
        return this.mFooterType;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState fromState, RefreshState toState) {
        if (mHint == null) {
            return;
        }

        // Recorded before the branches, so a state whose text is -1 still counts as current for
        // setAllowLoadMore.
        currentState = toState;
        if (toState == RefreshState.PULLING_TO_LOAD && mPullToLoadTextResId != -1) {
            mIcon.setVisibility(View.VISIBLE);
            mHint.setText(mPullToLoadTextResId);
        } else if (toState == RefreshState.LOADING && mLoadingTextResId != -1) {
            mIcon.setVisibility(View.VISIBLE);
            mHint.setText(mLoadingTextResId);
            // The animator starts here and is cancelled on LOAD_FINISH or NONE, which keeps the
            // icon spinning only while loading.
            rotateAnimator.start();
        } else if (toState == RefreshState.LOAD_FINISH && mLoadFinishTextResId != -1) {
            mIcon.setVisibility(View.GONE);
            mHint.setText(mLoadFinishTextResId);
            rotateAnimator.cancel();
        } else if (toState == RefreshState.NONE) {
            // Returning to idle hides the icon and picks the hint from mAllowLoadMore. For
            // example, once load-more is turned off it shows the no-more-data text.
            mIcon.setVisibility(View.GONE);
            rotateAnimator.cancel();
            if (mAllowLoadMore) {
                mHint.setText(mPullToLoadTextResId);
            } else {
                mHint.setText(mNoMoreDataResId);
            }
        }
    }

    @Override
    public void onPullingUp(int currentPos, int offset) {

    }

    @Override
    public void onReleasing(int currentPos, int offset) {

    }

    @Override
    public void onLoadMoreReleased(RefreshLayout refreshLayout) {

    }

    @Override
    public void onBouncing(int currentPos, int offset) {

    }

    @Override
    public void setAllowLoadMore(boolean allowLoadMore) {
        this.mAllowLoadMore = allowLoadMore;
        // Before createView the flag is only stored, and it takes effect on the next NONE state
        // change.
        if (mHint == null) {
            return;
        }
        if (currentState == RefreshState.NONE) {
            if (allowLoadMore) {
                mHint.setText(mPullToLoadTextResId);
            } else {
                mHint.setText(mNoMoreDataResId);
            }
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
    }

    @Override
    public Context context() {
        // Null before createView, since the context comes from the inflated view.
        return footerView != null ? footerView.getContext() : null;
    }

    @Override
    public View createView(ViewGroup parent) {
        // attachToRoot is false, so the view is not added to parent here; parent only supplies the
        // layout params.
        footerView = LayoutInflater.from(parent.getContext()).inflate(getLayoutRes(), parent, false);
        mHint = footerView.findViewById(R.id.footer);
        mIcon = footerView.findViewById(R.id.footer_icon);
        // The rotation runs from 0 to 360 degrees once per second, linearly and without end, so it
        // stops only through cancel.
        rotateAnimator = ObjectAnimator.ofFloat(mIcon, "rotation", 0, 360);
        rotateAnimator.setDuration(1000);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                // Cancelling resets the rotation to 0, so the icon starts upright the next time it
                // shows.
                mIcon.setRotation(0f);
            }
        });
        return footerView;
    }

    /**
     * Subclasses may return another layout, but it must contain the ids footer and footer_icon,
     * which onStateChanged uses without null checks.
     */
    @LayoutRes
    public int getLayoutRes() {
        return R.layout.refresh_card_news_loading_footer_layout;
    }

    @Override
    public int getAnimationTime() {
        return 1000;
    }
}
