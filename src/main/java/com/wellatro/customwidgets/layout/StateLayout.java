package com.wellatro.customwidgets.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A frame that shows either its content (the children from the layout) or one of the states
 * loading, error, empty and offline. The error and offline views call their click listener, for
 * a retry.
 */
public class StateLayout extends FrameLayout {
    private static final String ERROR_TEXT = "加载失败，点击重试";
    private static final String OFFLINE_TEXT = "网络不可用，点击重试";
    private static final String EMPTY_TEXT = "暂无内容";

    private final List<View> contentViews = new ArrayList<>();
    private View loadingView;
    private View errorView;
    private View emptyView;
    private View offlineView;

    public StateLayout(Context context) {
        super(context);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            contentViews.add(getChildAt(i));
        }
    }

    public void setEmptyView(View view) {
        if (emptyView != null) {
            removeView(emptyView);
        }
        emptyView = view;
        addStateView(view);
    }

    public void setErrorClickListener(OnClickListener listener) {
        getErrorView().setOnClickListener(listener);
    }

    public void setOfflineClickListener(OnClickListener listener) {
        getOfflineView().setOnClickListener(listener);
    }

    public void showContent() {
        show(null);
    }

    public void showLoading() {
        if (loadingView == null) {
            ProgressBar progressBar = new ProgressBar(getContext());
            loadingView = progressBar;
            addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        show(loadingView);
    }

    public void showError() {
        show(getErrorView());
    }

    public void showEmpty() {
        if (emptyView == null) {
            setEmptyView(createTextView(EMPTY_TEXT));
        }
        show(emptyView);
    }

    public void showOffline() {
        show(getOfflineView());
    }

    private View getErrorView() {
        if (errorView == null) {
            errorView = createTextView(ERROR_TEXT);
            addStateView(errorView);
        }
        return errorView;
    }

    private View getOfflineView() {
        if (offlineView == null) {
            offlineView = createTextView(OFFLINE_TEXT);
            addStateView(offlineView);
        }
        return offlineView;
    }

    private TextView createTextView(String text) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setText(text);
        return textView;
    }

    private void addStateView(View view) {
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the given state view alone, or the content when it is null.
     */
    private void show(View stateView) {
        for (View content : contentViews) {
            content.setVisibility(stateView == null ? VISIBLE : GONE);
        }
        View[] stateViews = {loadingView, errorView, emptyView, offlineView};
        for (View view : stateViews) {
            if (view != null) {
                view.setVisibility(view == stateView ? VISIBLE : GONE);
            }
        }
    }
}
