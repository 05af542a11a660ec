package com.wellatro.news.ui.guide;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.wellatro.news.ui.navibar.NavibarHomeActivity;

/**
 * The guide bubble that leads to the popular channel: shown over the hot channel (position 0, or
 * -1 after a failed refresh) and at the bottom of an article (position 1). A tap opens the popular
 * channel. In the article it shows once a session, and not again after it was tapped; the flags
 * are reset when the last activity closes.
 */
public class LikePopularBubble extends FrameLayout implements View.OnClickListener {

    private static final int POSITION_NEWS_CONTENT = 1;
    private static final String POPULAR_CHANNEL_ID = "-999";

    public static boolean hasShownInPermanentBottomLayer;
    public static boolean hasClickedInNewsContentLayer;

    public String groupFromId;
    public String channelId;
    public String docId;
    public String cType;
    public int position;
    /** Set while the bubble is meant to show, so that reShow can bring it back after hide(boolean). */
    private boolean shown;

    public LikePopularBubble(Context context) {
        this(context, null);
    }

    public LikePopularBubble(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikePopularBubble(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        setOnClickListener(this);
    }

    public void show(String groupFromId, String channelId, String docId, String cType, int position, boolean withAnimation) {
        if (position == POSITION_NEWS_CONTENT) {
            if (hasShownInPermanentBottomLayer || hasClickedInNewsContentLayer) {
                return;
            }
            hasShownInPermanentBottomLayer = true;
        }
        this.groupFromId = groupFromId;
        this.channelId = channelId;
        this.docId = docId;
        this.cType = cType;
        this.position = position;
        shown = true;
        animate().cancel();
        setVisibility(VISIBLE);
        if (withAnimation) {
            setAlpha(0f);
            animate().alpha(1f).setDuration(300).start();
        } else {
            setAlpha(1f);
        }
    }

    /** Hides the bubble only when it is shown at that position. */
    public void hide(int position, boolean withAnimation) {
        if (this.position == position) {
            shown = false;
            hide(withAnimation);
        }
    }

    public void hide(boolean withAnimation) {
        if (getVisibility() != VISIBLE) {
            return;
        }
        animate().cancel();
        if (withAnimation) {
            animate().alpha(0f).setDuration(300).withEndAction(new Runnable() {
                @Override
                public void run() {
                    setVisibility(GONE);
                }
            }).start();
        } else {
            setVisibility(GONE);
        }
    }

    /** Shows the bubble again, without animation, when it was hidden by hide(boolean) alone. */
    public void reShow() {
        if (!shown || getVisibility() == VISIBLE) {
            return;
        }
        animate().cancel();
        setAlpha(1f);
        setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (position == POSITION_NEWS_CONTENT) {
            hasClickedInNewsContentLayer = true;
        }
        shown = false;
        hide(true);
        if (getContext() instanceof Activity) {
            NavibarHomeActivity.launchToChannel((Activity) getContext(), POPULAR_CHANNEL_ID, false);
        }
    }
}
