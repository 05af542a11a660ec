/*
 * Standalone layout view for the end-of-list discovery card, whose second bottom title opens the
 * home page through an injected DiscoveryLoadingFinishHelper. Each constructor runs init, which
 * inflates the base layout into this LinearLayout and registers the click listener.
 * setActionHelper must be called before clicks have any effect.
 */
package com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.cardview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jalrelia.wellatro.R;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.action.DiscoveryLoadingFinishHelper;

public class DiscoveryLoadingFinishCardView extends LinearLayout implements View.OnClickListener {
    public TextView bottomTitleTwo;
    public DiscoveryLoadingFinishHelper mHelper;

    public DiscoveryLoadingFinishCardView(Context context) {
        super(context);
        init();
    }

    public DiscoveryLoadingFinishCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DiscoveryLoadingFinishCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        // attachToRoot true makes the inflated views children of this LinearLayout instead of a
        // separate tree.
        LayoutInflater.from(getContext()).inflate(R.layout.discovery_card_view_base_layout, this, true);
        bottomTitleTwo = (TextView) findViewById(R.id.bottom_title_2);
        bottomTitleTwo.setOnClickListener(this);
    }

    public void setActionHelper(DiscoveryLoadingFinishHelper helper) {
        mHelper = helper;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bottom_title_2) {
            // Without a helper the tap is silently ignored.
            if (mHelper != null) {
                // The cast requires the view to live in an Activity context; any other Context
                // type throws ClassCastException here.
                mHelper.launchHomePage((Activity) v.getContext());
            }
        }
    }
}
