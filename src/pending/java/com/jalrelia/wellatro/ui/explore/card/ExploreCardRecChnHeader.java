/*
 * Header row for a recommended-channels card. It shows a title and an optional refresh control,
 * and it forwards refresh taps to the fragment passed in setData while spinning the refresh icon
 * once. Child views and the click listener are set up lazily on the first setData call, so setData
 * must run before the header reacts to taps.
 */
package com.jalrelia.wellatro.ui.explore.card;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrelia.wellatro.R;

import unnamed.ExploreFragment;

public class ExploreCardRecChnHeader extends RelativeLayout {

    boolean initialized = false;
    TextView titleView = null;
    View refreshView = null;
    ImageView refreshImage = null;
    ExploreFragment callback = null;

    public ExploreCardRecChnHeader(Context context) {
        super(context);
    }

    public ExploreCardRecChnHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ExploreCardRecChnHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ExploreCardRecChnHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Guarded by initialized, so repeated setData calls neither look up the views again nor attach
     * the listener twice.
     */
    private void initViews() {
        if (initialized) {
            return;
        }
        initialized = true;
        titleView = (TextView) findViewById(R.id.title);
        refreshView = findViewById(R.id.refresh);
        refreshImage = (ImageView) refreshView.findViewById(R.id.imgRefresh);
        refreshView.setOnClickListener(refreshClickListener);
    }

    public void setData(ExploreFragment callback, String title, boolean showRefresh) {
        initViews();
        titleView.setText(title);
        if (!showRefresh) {
            refreshView.setVisibility(View.GONE);
        }
        this.callback = callback;
    }

    View.OnClickListener refreshClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // Does nothing until setData has stored a callback. The icon turns from 0 to 360
            // degrees about its own centre in 300 ms, e.g. a 48x48 icon pivots at (24,24).
            if (callback != null) {
                callback.refreshRecommendChannels();
                float centery = refreshImage.getHeight() / 2.0F;
                float centerx = refreshImage.getWidth() / 2.0F;
                RotateAnimation rotateAnimation = new RotateAnimation(0, 360, centerx, centery);
                rotateAnimation.setDuration(300);
                refreshImage.startAnimation(rotateAnimation);
            }
        }
    };

}
