package com.wellatro.news.ui.newslist.newstructure.channel.newheat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The content area of the new heat channel. It lets the TwoLevelContainerView be pulled down only
 * while its content is scrolled to the top.
 */
public class PullDownView extends FrameLayout implements TwoLevelContainerView.PullDownToggle {

    private boolean pullRunning;

    public PullDownView(Context context) {
        super(context);
    }

    public PullDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean canPullDown() {
        if (pullRunning) {
            return true;
        }
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        return content == null || !content.canScrollVertically(-1);
    }

    @Override
    public void updatePullDownToggle(boolean pullRunning) {
        this.pullRunning = pullRunning;
    }
}
