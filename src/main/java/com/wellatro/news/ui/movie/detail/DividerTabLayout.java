/*
 * A TabLayout that draws short vertical divider lines between its first tabs and recolors
 * unselected tab text whenever a night-mode broadcast arrives. Dividers appear only after
 * setTabNum has set maxNum and built the paint; while maxNum is 0, dispatchDraw draws nothing
 * extra. The receiver is registered on attach and unregistered on detach, so it lives only while
 * the view is in a window.
 */
package com.wellatro.news.ui.movie.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;

import com.google.android.material.tabs.TabLayout;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.NMAssistBroadcastUtil;

/**
 * 给TabLayout添加分割线
 */

public class DividerTabLayout extends TabLayout {

    /**
     * Created in setTabNum; dispatchDraw reaches it only once maxNum is non-zero, so setTabNum
     * must be called before dividers can be drawn.
     */
    public Paint linePaint;
    public int maxNum = 0;
    public int mSelectedTabTextColor;
    public BroadcastReceiver receiver;

    public DividerTabLayout(Context context) {
        super(context);
    }

    public DividerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DividerTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The returned receiver is kept so that onDetachedFromWindow can unregister the same
        // instance.
        receiver = NMAssistBroadcastUtil.registerNMAssistBroadcast(getContext(), new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                boolean night = NightModeConfig.getInstance().getNightMode();
                // The unselected color switches between two fixed values by night mode, while the
                // selected color comes from setSelectedTabTextColor; if that was never called, the
                // selected color is 0.
                setTabTextColors(night ? 0xFF909090 : 0xFF222222, mSelectedTabTextColor);
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        NMAssistBroadcastUtil.unregisterNMAssistBroadcast(getContext(), receiver);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Zero means no divider count was set, so only the normal tabs are drawn.
        if (maxNum == 0) {
            return;
        }
        //获取ViewGroup
        int count = getChildCount();
        LinearLayout tabStrip = null;
        // The tab strip is taken to be the layout's only child; with any other child count, no
        // dividers are drawn.
        if (1 == count) {
            tabStrip = (LinearLayout) getChildAt(0);
        }
        //绘制分割线
        if (null != tabStrip && tabStrip.getChildCount() > 0) {
            // Dividers go on the right edge of each tab except the last counted one; with maxNum
            // 3, lines follow tabs 0 and 1. The strip must hold at least maxNum-1 tabs, because
            // each tab's bounds are read.
            for (int i = 0; i < maxNum - 1; i++) {
                View view = tabStrip.getChildAt(i);
                // The line covers the middle third of the tab: a tab 90 px tall gets a line from
                // top+30 to bottom-30.
                final int dividerHeightPx = view.getHeight() / 3;
                canvas.drawLine(view.getRight(), view.getTop() + dividerHeightPx,
                        view.getRight(), view.getBottom() - dividerHeightPx,
                        linePaint);
            }
        }
    }

    public void setTabNum(int num) {
        this.maxNum = num;
        // A new paint is built on every call, so calling this again only changes the count; the
        // color and the 1 px width stay the same.
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(0xFFC7C7C7);
        linePaint.setStrokeWidth(1.0f);
    }

    public void setSelectedTabTextColor(@ColorInt int colorSelected) {
        this.mSelectedTabTextColor = colorSelected;
    }
}
