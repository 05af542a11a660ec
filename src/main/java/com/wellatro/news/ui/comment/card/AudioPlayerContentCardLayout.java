/*
 * A constraint layout that ties an AudioPlayerContentCard's status listener to window attachment.
 * When the view's tag holds such a card, attaching to a window calls addStatusListener, and
 * detaching calls removeStatusListener before the superclass detaches. The view's tag therefore
 * has to be set to the card before attachment for either call to happen.
 */
package com.wellatro.news.ui.comment.card;

import android.content.Context;
import android.util.AttributeSet;

import com.wellatro.nightmode.widget.YdConstraintLayout;

public class AudioPlayerContentCardLayout extends YdConstraintLayout {

    public Context mContext;
    public AudioPlayerContentCardLayout(Context context) {
        super(context);
        mContext = context;
    }

    public AudioPlayerContentCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public AudioPlayerContentCardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Tags of any other type, or no tag, make the attach step do nothing beyond the
        // superclass.
        Object t = getTag();
        if (t instanceof AudioPlayerContentCard) {
            ((AudioPlayerContentCard) t).addStatusListener();
        }
    }


    @Override
    public void onDetachedFromWindow() {
        // The listener is removed before super.onDetachedFromWindow runs, while the view is still
        // attached.
        Object t = getTag();
        if (t instanceof AudioPlayerContentCard) {
            ((AudioPlayerContentCard) t).removeStatusListener();
        }
        super.onDetachedFromWindow();
    }
}
