/*
 * Compound view that inflates the privacy login-status layout into itself. It exposes the status,
 * error and tip text views, the enter button group and the loading image as public fields for
 * callers to update. All three constructors call init, so the fields are set however the view is
 * created.
 */
package com.wellatro.news.ui.guide.welcomFragment.privacyWelcome.widget;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellatro.news.image.YdNetworkImageView;

public class PrivacyLoginStatusLayout extends RelativeLayout {

    public TextView mLoginStatusText;
    public TextView mErrorMsg;
    public TextView mTipMsg;
    public ViewGroup mLoginStatusBtn;
    public YdNetworkImageView loadingGif;

    public PrivacyLoginStatusLayout(Context context) {
        super(context);
        init();
    }

    public PrivacyLoginStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PrivacyLoginStatusLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public final void init() {
        // attachToRoot is true, so the inflated children are added directly to this
        // RelativeLayout, and the findViewById calls below search them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_privacy_login_status, this, true);
        mLoginStatusText = (TextView) findViewById(R.id.loading_enter_txt);
        mErrorMsg = (TextView) findViewById(R.id.loading_error);
        mTipMsg = (TextView) findViewById(R.id.loading_error_tip);
        mLoginStatusBtn = (ViewGroup) findViewById(R.id.loading_enter_btn);
        loadingGif = (YdNetworkImageView) findViewById(R.id.iv_loading_gif);
    }
}
