/*
 * Refresh header for the comic home list that puts its own layout into the base channel header and
 * makes three of its child views a shortcut to the feedback message screen. initView attaches the
 * click listener after the base setup. The exposed height comes from the measured size of one
 * child. A click opens the feedback activity and clears the new-message flag.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.home.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.header.ChannelRefreshHeader;
import com.wellatro.news.ui.settings.FeedbackMessageActivity;
import com.wellatro.news.ui.settings.FeedbackMessageCenter;

/**
 * 漫画 - 刷新头部
 */
public class ComicHomeFeedbackRefreshHeader extends ChannelRefreshHeader implements View.OnClickListener {

    public ComicHomeFeedbackRefreshHeader(Context context) {
        super(context);
    }

    public ComicHomeFeedbackRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ComicHomeFeedbackRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        super.initView();
        setOnClickListenerOfThis(findViewById(2131362889),
                findViewById(2131362893), findViewById(2131362892));
    }

    @Override
    public void inflateView(Context context) {
        // Inflates with attachToRoot set to true, so the layout's views become children of this
        // header; the ids searched in initView and getExposeHeight are looked up among them.
        LayoutInflater.from(context).inflate(2131559185, this, true);
    }

    private void setOnClickListenerOfThis(View... views) {
        // Each view passed must be non-null, because an id absent from the inflated layout gives
        // null from findViewById and the call below would throw.
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public int getExposeHeight() {
        // A measured height is zero until a measure pass has run, so this value only has meaning
        // after layout.
        return findViewById(2131362891).getMeasuredHeight();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131362889:
            case 2131362892:
            case 2131362893:
                // The screen is launched only when the header's context is an Activity; with any
                // other context the click does nothing and the new-message flag stays set.
                if (getContext() instanceof Activity) {
                    FeedbackMessageActivity.launch((Activity) getContext());
                    // The flag is cleared only after the launch call, so it is never cleared
                    // without the feedback screen being started.
                    FeedbackMessageCenter.getInstance().clearHasNewMessageFlag();
                }
                break;
        }
    }
}
