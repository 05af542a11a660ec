/*
 * Supplies a base footer for a list with pull-to-load-more. createView inflates the layout and
 * prepares a spinning icon animator. onStateChanged then maps each refresh state to the footer
 * text, icon visibility and spinning. Text fields hold string resource IDs, and -1 disables the
 * update for that state. createView must run before the state callbacks, because until then
 * footerText is null and those callbacks return early. setAllowLoadMore chooses the idle text
 * between "pull to load" and "no more data".
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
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

public abstract class RefreshFooterPresenter implements IRefreshFooterPresenter.IRefreshFooterView {
    /**
     * Last state recorded by onStateChanged; setAllowLoadMore reads it so it only rewrites the
     * text while idle.
     */
    public RefreshState refreshState = RefreshState.NONE;
    public ImageView footerIcon;
    public ObjectAnimator loadingAnimator;
    public View footerView;
    public TextView footerText;
    public boolean allowLoadMore;
    public FooterType footerType = FooterType.IN_CONTENT;
    /**
     * Each text field is a string resource ID, and -1 makes onStateChanged skip that state.
     */
    public int loadingText = R.string.refresh_list_loading;
    /**
     * Defaults to -1, so LOAD_FINISH changes neither the text nor the animator until
     * setLoadFinishText supplies an ID.
     */
    public int loadFinishText = -1;
    public int pullToLoadText = R.string.refresh_list_pull_to_load;
    public int noMoreDataText = R.string.refresh_list_load_finished;

    /**
     * Subclasses may return another layout, but it must contain views with the ids footer and
     * footer_icon, because createView looks them up.
     */
    @LayoutRes
    public int getLayoutRes() {
        return R.layout.refresh_card_news_loading_footer_layout;
    }

    @Override
    public void setPresenter(IRefreshFooterPresenter messageBoxPresenter) {
    }

    @Override
    public Context context() {
        if (footerView != null) {
            return footerView.getContext();
        }

        return null;
    }

    @Override
    public View createView(ViewGroup viewGroup) {
        footerView = LayoutInflater.from(viewGroup.getContext()).inflate(getLayoutRes(), viewGroup, false);
        footerText = footerView.findViewById(R.id.footer);
        footerIcon = footerView.findViewById(R.id.footer_icon);
        // Spins the icon one full turn (0 to 360 degrees) per 1000 ms, repeating forever; the
        // linear interpolator keeps the speed constant across turns.
        loadingAnimator = ObjectAnimator.ofFloat(footerIcon, "rotation", 0.0f, 360.0f);
        loadingAnimator.setDuration(1000L);
        loadingAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        loadingAnimator.setInterpolator(new LinearInterpolator());
        // Resets the rotation on cancel so the icon is not left at whatever angle it had reached.
        loadingAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                footerIcon.setRotation(0.0f);
            }
        });

        return footerView;
    }

    @Override
    public FooterType getFooterType() {
        return footerType;
    }

    /**
     * Load-more triggers once the pull reaches the footer's full measured height; this is 0 before
     * inflation or measurement.
     */
    @Override
    public int getLoadMoreTriggerPosition() {
        return footerView != null ? footerView.getMeasuredHeight() : 0;
    }

    @Override
    public int getLoadingPosition() {
        return footerView != null ? footerView.getMeasuredHeight() : 0;
    }

    @Override
    public int getAnimationTime() {
        // Matches the 1000 ms rotation duration of the animator.
        return 1000;
    }

    @Override
    public void onPullingUp(int currentPull, int loadMoreTriggerPosition) {

    }

    @Override
    public void onBouncing(int overBounce, int loadingPosition) {

    }

    @Override
    public void onLoadMoreReleased(RefreshLayout view) {
    }

    @Override
    public void onStateChanged(RefreshLayout view, RefreshState oldState, RefreshState newState) {
        // Callbacks before createView are ignored, and the state is not recorded either.
        if (footerText == null) {
            return;
        }
        refreshState = newState;
        // When the PULLING_TO_LOAD or LOADING text is -1, no other branch matches that state, so
        // the footer is left unchanged.
        if (newState == RefreshState.PULLING_TO_LOAD && pullToLoadText != -1) {
            footerIcon.setVisibility(View.VISIBLE);
            footerText.setText(pullToLoadText);
        } else if (newState == RefreshState.LOADING && loadingText != -1) {
            footerIcon.setVisibility(View.VISIBLE);
            footerText.setText(loadingText);
            loadingAnimator.start();
        } else if (newState == RefreshState.LOAD_FINISH && loadFinishText != -1) {
            footerIcon.setVisibility(View.GONE);
            footerText.setText(loadFinishText);
            loadingAnimator.cancel();
        } else if (newState == RefreshState.NONE) {
            footerIcon.setVisibility(View.GONE);
            loadingAnimator.cancel();
            if (allowLoadMore) {
                footerText.setText(pullToLoadText);
            } else {
                footerText.setText(noMoreDataText);
            }
        }
    }

    @Override
    public void onReleasing(int currentPull, int loadMoreTriggerPosition) {

    }

    /**
     * Stores the flag even before the view exists, so a later switch to NONE still uses it; the
     * text changes only while idle so it does not overwrite loading or finish text.
     */
    @Override
    public void setAllowLoadMore(boolean allowLoadMore) {
        this.allowLoadMore = allowLoadMore;
        if (footerText == null) {
            return;
        }
        if (refreshState == RefreshState.NONE) {
            if (allowLoadMore) {
                footerText.setText(pullToLoadText);
            } else {
                footerText.setText(noMoreDataText);
            }
        }
    }

    @Override
    public void setFooterType(FooterType type) {
        footerType = type;
    }

    @Override
    public void setLoadFinishText(int resId) {
        this.loadFinishText = resId;
    }

    @Override
    public void setLoadingText(int resId) {
        this.loadingText = resId;
    }

    @Override
    public void setNoMoreDataResId(int resId) {
        this.noMoreDataText = resId;
    }

    @Override
    public void setPullToLoadText(int resId) {
        this.pullToLoadText = resId;
    }

    @Override
    public View getView() {
        return footerView;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    /**
     * Stopping the infinite animator here also triggers the cancel listener, which resets the icon
     * rotation.
     */
    @Override
    public void onDestroy() {
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
        }
    }
}
