/*
 * Shows an inflated privacy tip that starts hidden. show() makes it visible and posts a runnable
 * on the view's own Handler that hides it again after DEFAULT_DELAY_TIME milliseconds, and hide()
 * hides it at once and drops every pending callback on that Handler.
 */
package com.wellatro.news.ui.guide.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.wellatro.account.R;
import com.wellatro.nightmode.widget.YdLinearLayout;

/**
 * 个人信息授权提示，显示后3秒自动消失。
 */
public class UserLoginPrivacyTipView extends YdLinearLayout {
    /**
     * Milliseconds, so 3000 gives the three-second lifetime. The field is static and non-final, so
     * changing it affects later show() calls on every instance.
     */
    public static long DEFAULT_DELAY_TIME = 3000;
    public Context mContext;
    /**
     * Created with no Looper argument, so it binds to the looper of the thread that constructs the
     * view, and the delayed hide runs on that thread.
     */
    public Handler mHandler = new Handler();

    public UserLoginPrivacyTipView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public UserLoginPrivacyTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public UserLoginPrivacyTipView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    public final void init() {
        LayoutInflater.from(mContext).inflate(R.layout.accout_privacy_tip_layout, this);
        // Starts GONE so the tip takes no layout space until show() is called.
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setVisibility(GONE);
            }
        }, DEFAULT_DELAY_TIME);
    }

    public void hide() {
        setVisibility(GONE);
        // A null token removes every callback and message on mHandler, which cancels the auto-hide
        // posted by any earlier show() call.
        mHandler.removeCallbacksAndMessages(null);
    }
}
