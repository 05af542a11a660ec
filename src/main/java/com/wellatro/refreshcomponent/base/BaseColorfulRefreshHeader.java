/*
 * A pull-to-refresh header view that holds one transparent LoadingView and drives it from the
 * refresh layout's callbacks. Every constructor adds the LoadingView, so it exists before any
 * callback arrives. setPresenter asks the presenter for a color, and the color reported to
 * onBackgroundColorFetch tints the loading paint. State changes switch the LoadingView between
 * refreshing, reset and pulling modes, and the color is fetched again each time pulling starts.
 * Pull, cancel and bounce movements all report a pull length measured as a fraction of the
 * header's measured height.
 */
package com.wellatro.refreshcomponent.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.refreshlayout.HeaderType;
import com.wellatro.refreshlayout.RefreshLayout;
import com.wellatro.refreshlayout.RefreshState;

public abstract class BaseColorfulRefreshHeader extends FrameLayout
        implements IColorfulRefreshHeaderPresenter.IColorfulRefreshHeaderView {
    public LoadingView loadingView;
    public IColorfulRefreshHeaderPresenter presenter;

    public BaseColorfulRefreshHeader(@NonNull Context context) {
        super(context);
        init();
    }

    public BaseColorfulRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseColorfulRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs,
                                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called from every constructor, so onBackgroundColorFetch and the state and position
     * callbacks can use loadingView without a null check.
     */
    public void init() {
        loadingView = new LoadingView(getContext());
        loadingView.setBackgroundColor(Color.TRANSPARENT);
        addView(loadingView);
    }

    /**
     * The presenter must be set before a PULLING_TO_REFRESH state reaches onStateChanged, because
     * that branch calls it without a null check.
     */
    public void setPresenter(IColorfulRefreshHeaderPresenter presenter) {
        this.presenter = presenter;
        presenter.fetchBackgroundColor();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public Context context() {
        return this.getContext();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onBackgroundColorFetch(int color) {
        loadingView.setPaintColor(color);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState fromState, RefreshState state) {
        if (state == RefreshState.REFRESHING) {
            loadingView.setRefreshing();
        } else if (state == RefreshState.NONE) {
            loadingView.setReset();
        } else {
            // Any state other than REFRESHING and NONE puts the view in pull mode. Only entering
            // PULLING_TO_REFRESH fetches the color again, so each new pull can pick up a changed
            // color.
            if (state == RefreshState.PULLING_TO_REFRESH) {
                presenter.fetchBackgroundColor();
            }
            loadingView.setPullToRefresh();
        }
    }

    @Override
    public void onPullingDown(int currentPos, int offset) {
        float length;
        // The length is the current position over the measured height. For example, 150 over 300
        // gives 0.5, and values past 1 pass through unchanged. Before layout the height is 0, and
        // the length is forced to 0 so that it never becomes infinite or NaN.
        int measuredHeight = getMeasuredHeight();
        if (measuredHeight != 0) {
            length = (float) currentPos / measuredHeight;
        } else {
            length = 0.0f;
        }
        loadingView.setPullLength(length);
    }

    @Override
    public void onReleasingToRefreshing(int currentPos, int offset) {

    }

    @Override
    public void onCancelRestoring(int currentPos, int offset) {
        // Cancel and bounce movements reuse the pull-length mapping, so the loading view follows
        // the header back.
        onPullingDown(currentPos, offset);
    }

    @Override
    public void onRefreshReleased(RefreshLayout refreshLayout) {

    }

    @Override
    public void onBouncing(int currentPos, int offset) {
        onPullingDown(currentPos, offset);
    }

    @Override
    public int getRefreshTriggerPosition() {
        // A refresh triggers 100 past the full header height, for example 400 for a 300-high
        // header. The refreshing and complete positions stay at the height itself.
        return getMeasuredHeight() + 100;
    }

    @Override
    public int getRefreshCompletePosition() {
        return getRefreshingPosition();
    }

    @Override
    public int getRefreshingPosition() {
        return getMeasuredHeight();
    }

    @Override
    public HeaderType getHeaderType() {
        return HeaderType.BOTH_TRANSLATE;
    }

    @Override
    public int getExposeHeight() {
        return 0;
    }

    @Override
    public int getStayDurationAfterRefreshComplete() {
        return 2000;
    }

    @Override
    public int getTwoLevelTriggerPosition() {
        return 0;
    }

    public abstract TypedArray getLoadingDrawables();

    public abstract TypedArray getPullingDrawables();
}
