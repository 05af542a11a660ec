/*
 * Hosts one channel header view and swaps between a text layout and an image layout on request.
 * initWrapper must run before updateInfo does anything, since updateInfo returns early while no
 * header exists. initWrapper builds the chosen header, removes a single existing child and inserts
 * the new header at index 0. updateInfo sets this container's background based on whether the info
 * has a header background image, then forwards the info to the current header.
 */
package com.wellatro.news.ui.widgets.ThemeChannel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.util.ResourceUtil;
import com.wellatro.thor.util.TextUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SimpleThemeChannelHeaderWrapper extends FrameLayout implements ISimpleChannelHeader {
    /**
     * Type of the header last built; it starts at -1, so the first call with any type other than
     * -1 builds a header.
     */
    @TYPE
    public int mCurrentType = -1;
    public ISimpleChannelHeader mSimpleChannelHeader;
    public Context mContext;

    public SimpleThemeChannelHeaderWrapper(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SimpleThemeChannelHeaderWrapper(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SimpleThemeChannelHeaderWrapper(@NonNull Context context, @Nullable AttributeSet attrs,
                                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        this.mContext = context;
    }

    public void initWrapper(@TYPE final int type) {
        // A repeated type keeps the existing view and its state instead of recreating it.
        if (mCurrentType == type) {
            return;
        }
        mCurrentType = type;

        // 0: text header, 1: image header, anything else falls back to text
        switch (type) {
            case 0:
                mSimpleChannelHeader = new SimpleThemeChannelTextHear(mContext);
                break;
            case 1:
                mSimpleChannelHeader = new SimpleThemeChannelImageHear(mContext);
                break;
            default:
                // Unknown types are recorded as 0, so a later call with 0 is skipped as a repeat.
                mCurrentType = 0;
                mSimpleChannelHeader = new SimpleThemeChannelTextHear(mContext);
                break;
        }

        // Only one previous child is removed here; the new header always goes in at index 0.
        if (getChildCount() == 1) {
            removeView(getChildAt(0));
        }

        addView((View) mSimpleChannelHeader, 0);
    }

    @Override
    public void updateInfo(SimpleThemeHeadInfo info) {
        if (info == null || mSimpleChannelHeader == null) {
            return;
        }

        // With no background image the container background is cleared; otherwise a fixed drawable
        // resource is drawn behind the header.
        if (TextUtils.isEmpty(info.getHeaderBgImage())) {
            setBackground(null);
        } else {
            setBackground(ResourceUtil.getDrawable(2131231193));
        }

        mSimpleChannelHeader.updateInfo(info);
    }

    public void setRatio(float ratio) {
        // Values below 0.5 hide the wrapper completely: 0.3 gives alpha 0, while 0.7 stays 0.7.
        if (ratio < 0.5) {
            ratio = 0;
        }
        setAlpha(ratio);
    }

    /**
     * Source-only lint check that limits type arguments to 0 (text) and 1 (image).
     */
    @IntDef({0, 1})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TYPE {
    }
}
