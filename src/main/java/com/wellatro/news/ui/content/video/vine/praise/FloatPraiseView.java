package com.wellatro.news.ui.content.video.vine.praise;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.video.vine.VineContract;

/**
 * The layer over a short video that turns a double tap into a like: the second tap's position is
 * handed to the page's praise(x, y). Touches are only watched, never consumed, so the views below
 * still get their taps.
 */
public class FloatPraiseView extends FrameLayout {

    private VineContract.View view;
    private Card card;
    private long lastDownTime;
    private float lastDownX;
    private float lastDownY;

    public FloatPraiseView(Context context) {
        super(context);
    }

    public FloatPraiseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatPraiseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The page that performs the like. */
    public void setView(VineContract.View view) {
        this.view = view;
    }

    /** The card shown below; a card with likes turned off takes no double tap. */
    public void setCard(Card card) {
        this.card = card;
        lastDownTime = 0;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            onDown(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    private void onDown(MotionEvent ev) {
        long now = ev.getEventTime();
        float x = ev.getX();
        float y = ev.getY();
        int slop = ViewConfiguration.get(getContext()).getScaledDoubleTapSlop();
        float dx = x - lastDownX;
        float dy = y - lastDownY;
        boolean doubleTap = lastDownTime > 0
                && now - lastDownTime <= ViewConfiguration.getDoubleTapTimeout()
                && dx * dx + dy * dy <= (float) slop * slop;
        if (doubleTap) {
            // A third tap starts a new pair.
            lastDownTime = 0;
            if (view != null && view.isAlive() && card != null && !card.isDisableThumbups) {
                view.praise(x, y);
            }
            return;
        }
        lastDownTime = now;
        lastDownX = x;
        lastDownY = y;
    }
}
