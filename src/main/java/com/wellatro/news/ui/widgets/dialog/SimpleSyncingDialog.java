/*
 * A loading dialog with a rotating icon and a title view. onCreate inflates one layout, reveals
 * the layout_bg view in night mode, widens the window to full width, and starts an endless
 * rotation on the icon.
 */
package com.wellatro.news.ui.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.news.common.R;

import unnamed.NightModeManager;

public class SimpleSyncingDialog extends Dialog {
    public TextView titleView;
    public ImageView loadingIcon;

    /**
     * Loads a new animation on each call, and it replaces any animation already running on the
     * icon.
     */
    public final void startLoadingAnimation() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.trx_rotate_anim_infinite);
        loadingIcon.startAnimation(animation);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_syncing_dialog);
        // layout_bg is only ever made visible here, never hidden.
        if (NightModeManager.getInstance().isNightMode()) {
            findViewById(R.id.layout_bg).setVisibility(View.VISIBLE);
        }
        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT constants, so the window is full width
        // and as tall as its content.
        getWindow().setLayout(-1, -2);
        titleView = (TextView) findViewById(R.id.title);
        loadingIcon = (ImageView) findViewById(R.id.loading_icon);
        startLoadingAnimation();
    }

    protected SimpleSyncingDialog(Context context) {
        super(context);
    }
}
