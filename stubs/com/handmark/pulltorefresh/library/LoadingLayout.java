// Stand-in for the pull-to-refresh library (com.handmark.pulltorefresh, not served by any registry):
// a working pull-down-to-refresh container with the members the app calls.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** The header or footer: one label whose text follows the pull state, or the refresh tip. */
public class LoadingLayout extends FrameLayout implements ILoadingLayout {
    private final TextView label;
    private CharSequence pullLabel = "下拉刷新";
    private CharSequence releaseLabel = "释放刷新";
    private CharSequence refreshingLabel = "正在刷新...";
    private CharSequence lastUpdatedLabel;
    private CharSequence refreshTip;

    public LoadingLayout(Context context) {
        super(context);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.rgb(119, 119, 119));
        label.setTextSize(13);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        showPull();
    }

    void showPull() {
        label.setText(pullLabel);
    }

    void showRelease() {
        label.setText(releaseLabel);
    }

    void showRefreshing() {
        label.setText(refreshingLabel);
    }

    void showReset() {
        label.setText(TextUtils.isEmpty(refreshTip) ? pullLabel : refreshTip);
        refreshTip = null;
    }

    @Override
    public void setPullLabel(CharSequence text) {
        pullLabel = text;
    }

    @Override
    public void setReleaseLabel(CharSequence text) {
        releaseLabel = text;
    }

    @Override
    public void setRefreshingLabel(CharSequence text) {
        refreshingLabel = text;
    }

    @Override
    public void setLastUpdatedLabel(CharSequence text) {
        lastUpdatedLabel = text;
    }

    @Override
    public void setHeaderTextColor(int color) {
        label.setTextColor(color);
    }

    @Override
    public void setHeaderBackGroundColor(int color) {
        setBackgroundColor(color);
    }

    @Override
    public void setColor(int color) {
        setBackgroundColor(color);
    }

    @Override
    public void setRootDrawable(android.graphics.drawable.Drawable drawable, boolean stretch) {
        setBackground(drawable);
        if (!stretch && drawable != null) {
            setMinimumHeight(drawable.getIntrinsicHeight());
        }
    }

    @Override
    public void disableRootDrawable() {
        setBackground(null);
    }

    @Override
    public void setRefreshTip(CharSequence tip) {
        refreshTip = tip;
        if (!TextUtils.isEmpty(tip)) {
            label.setText(tip);
        }
    }
}
