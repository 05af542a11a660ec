/*
 * Runs GalleryViewPager with a page transformer that cancels each page's horizontal slide and
 * moves it vertically instead, so paging looks vertical. Pages also fade as they leave the centre.
 * Touch handling can be switched off. IllegalArgumentException from the base touch handling is
 * caught, and the event is refused. The night-mode and fit-system-windows methods are empty or
 * return fixed values.
 */
package com.wellatro.news.ui.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.wellatro.customwidgets.view.gallery.GalleryViewPager;
import com.wellatro.nightmode.fitsystemwindow.IFitSystemWindows;
import com.wellatro.nightmode.fitsystemwindow.OnFitSystemWindowsListener;
import com.wellatro.nightmode.util.INightMode;

public class YdVerticalViewPager extends GalleryViewPager implements INightMode, IFitSystemWindows {
    public float mStartX;

    public void setEnableTouch(boolean bEnable) {
        mbEnableTouch = bEnable;
    }

    public boolean mbEnableTouch = true;

    /**
     * This constructor installs no transformer, so pages slide horizontally.
     */
    public YdVerticalViewPager(Context context) {
        super(context);
    }

    public YdVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Passing false keeps the usual page drawing order.
        setPageTransformer(false, new DefaultTransformer());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // When touch is disabled the pager never intercepts, leaving the gesture to its
            // children.
            if (mbEnableTouch) {
                return super.onInterceptTouchEvent(ev);
            }
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
            return false;
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            if (mbEnableTouch) {
                return super.onTouchEvent(ev);
            }
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
            return false;
        }

        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Raw screen x of the gesture start, recorded before children see the event and read
            // through getStartX.
            mStartX = event.getRawX();
        }
        return super.dispatchTouchEvent(event);
    }

    public float getStartX() {
        return mStartX;
    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public void setTheme(Resources.Theme theme) {

    }

    @Override
    public boolean isAttrStable(long attr) {
        return false;
    }

    @Override
    public void setOnFitSystemWindowsListener(OnFitSystemWindowsListener listener) {

    }

    public class DefaultTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(@NonNull View page, float position) {
            final int pageHeight = page.getHeight();
            final int pageWidth = page.getWidth();

            float alpha = 0f;
            // Alpha falls linearly to 0 at one page away, e.g. position 0.25 gives 0.75 and -0.5
            // gives 0.5; farther pages stay at 0.
            if (0 <= position && position <= 1) {
                alpha = 1 - position;
            } else if (-1 < position && position < 0) {
                alpha = position + 1;
            }

            page.setAlpha(alpha);

            // Counter-translating by position times width keeps the page in place horizontally,
            // while position times height moves it down or up.
            page.setTranslationX(-position * pageWidth);
            page.setTranslationY(position * pageHeight);
        }

    }
}
