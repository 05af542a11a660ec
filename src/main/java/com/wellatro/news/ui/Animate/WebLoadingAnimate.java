/*
 * Paints a WebLoadingDrawable as a loading indicator, over a background chosen by night mode when
 * the view is created. Start and finish delegate to the drawable, onDraw paints it each frame, and
 * detaching stops and drops it, so later calls do nothing.
 */
package com.wellatro.news.ui.Animate;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.wellatro.news.data.Group;
import com.wellatro.nightmode.preference.NightModeConfig;

public class WebLoadingAnimate extends View {

    public WebLoadingDrawable mDrawable;

    public WebLoadingAnimate(Context context, Group group, int offset) {
        super(context);
        init();
        mDrawable = new WebLoadingDrawable(context, this, group, offset);
    }

    /**
     * The background depends on night mode only at construction; switching the mode later does not
     * restyle an existing view.
     */
    public final void init() {
        if (!NightModeConfig.getInstance().getNightMode()) {
            setBackgroundResource(2131100930);
        } else {
            setBackgroundResource(2131100931);
        }
    }

    public void startLoading() {
        if (mDrawable != null) {
            mDrawable.start();
        }
    }

    public void finishLoading() {
        if (mDrawable != null) {
            mDrawable.stop();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDrawable != null) {
            mDrawable.draw(canvas);
        }
    }

    /**
     * A null group is ignored, so the drawable keeps its current one.
     */
    public void setGroup(Group group) {
        if (group == null) {
            return;
        }
        if (mDrawable != null) {
            mDrawable.setGroup(group);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mDrawable != null) {
            mDrawable.stop();
            mDrawable = null;
        }
    }
}
