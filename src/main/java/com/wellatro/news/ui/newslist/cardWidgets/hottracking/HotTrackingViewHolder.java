/*
 * Base holder for hot-tracking cards: it keeps the bound card, opens the card's URL in a web page
 * on click with reporting, and runs a repeating timer for subclasses that rotate their content.
 * The timer is a single MSG_NEXT message re-posted every TRANSITION_INTERVAL while
 * isCircularEnabled is true; it starts on onAttach and on the host's ON_RESUME, and stops on
 * ON_PAUSE, detach and recycle. The holder registers itself as a lifecycle observer only when the
 * view's context is a LifecycleOwner, adding itself on attach and removing itself on detach or
 * recycle. Subclasses opt in by overriding onHandleNextMessage, isCircularEnabled, reportOnline
 * and isContentCard.
 */
package com.wellatro.news.ui.newslist.cardWidgets.hottracking;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.data.HotTrackingCard;
import com.wellatro.report.Report;
import com.wellatro.terra.BaseViewHolder;

public class HotTrackingViewHolder <Card extends HotTrackingCard>extends BaseViewHolder<Card> implements View.OnClickListener, LifecycleObserver {
    public Card mCard;
    private static final int MSG_NEXT = 1;
    public static final long TRANSITION_DURATION = 500L;
    public static final long TRANSITION_INTERVAL = 5000L;

    /**
     * Each MSG_NEXT advances the card, lets the subclass animate and then re-posts itself, so one
     * message keeps the cycle running until it is removed; with no card bound, the message is
     * consumed and the chain stops.
     */
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == MSG_NEXT) {
                if (mCard != null) {
                    mCard.incrementIndex();
                    onHandleNextMessage(message);
                    HotTrackingViewHolder.this.mHandler.sendEmptyMessageDelayed(MSG_NEXT, TRANSITION_INTERVAL);
                }
                return true;
            }
            return false;
        }
    });

    public HotTrackingViewHolder(ViewGroup parent, int layoutRes) {
        super(parent, layoutRes);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The observer is removed first so that a later ON_RESUME cannot restart the timer for a
        // holder that is no longer attached.
        removeLifecycleObserver();
        removeMessage();
    }

    @Override
    public void onRecycled() {
        super.onRecycled();
        removeLifecycleObserver();
        removeMessage();
    }

    private void addLifecycleObserver() {
        Context context = itemView.getContext();
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }
    }

    private void removeLifecycleObserver() {
        Context context = itemView.getContext();
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().removeObserver(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        sendMessage();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {
        removeMessage();
    }

    @Override
    public void onClick(View v) {
        // The click does nothing unless the document exists and has a non-empty URL.
        if (this.mCard.getDocInfo() != null
                && !TextUtils.isEmpty(((com.wellatro.news.data.card.Card) this.mCard.getDocInfo()).url)) {
            HipuWebViewActivity.launchUrlDoc(getContext(), this.mCard,
                    ((com.wellatro.news.data.card.Card) this.mCard.getDocInfo()).url,
                    this.getResources().getString(2131886850), 0);
            // The click report is sent only for non-content cards, but reportOnline runs after
            // every launch.
            if (!this.isContentCard()) {
                new Report.Builder(2502).page(17).card(1057)
                        .docId(((com.wellatro.news.data.card.Card) this.mCard.getDocInfo()).id).submit();
            }
            this.reportOnline();
        }
    }

    @Override
    public void onAttach() {
        super.onAttach();
        if (!this.isContentCard()) {
            // A card without a document is reported with an empty id.
            String docId = this.mCard.getDocInfo() != null
                    ? ((com.wellatro.news.data.card.Card) this.mCard.getDocInfo()).id : "";
            new Report.Builder(2501).page(17).card(1057).docId(docId).submit();
        }
        addLifecycleObserver();
        sendMessage();
    }

    private void sendMessage() {
        // The hasMessages check keeps a single chain, so an attach followed by a resume does not
        // double the rotation rate.
        if (isCircularEnabled() && !mHandler.hasMessages(MSG_NEXT)) {
            mHandler.sendEmptyMessageDelayed(MSG_NEXT, TRANSITION_INTERVAL);
        }
    }

    private void removeMessage() {
        if (isCircularEnabled() && mHandler.hasMessages(MSG_NEXT)) {
            mHandler.removeMessages(MSG_NEXT);
        }
    }

    public void onHandleNextMessage(Message message) {
    }

    public boolean isCircularEnabled() {
        return false;
    }

    public void reportOnline() {
    }

    public boolean isContentCard() {
        return false;
    }

    /**
     * Returns the default for a null or empty string and for anything Color.parseColor rejects;
     * for example "#FF0000" gives red, while "#12" throws inside and yields the default.
     */
    public int parseColor(String colorStr, int defaultColor) {
        int color = defaultColor;
        if (TextUtils.isEmpty(colorStr)) {
            return color;
        }
        try {
            color = Color.parseColor(colorStr);
        } catch (StringIndexOutOfBoundsException | IllegalArgumentException e) {
            // invalid color string, keep the fallback color
        }
        return color;
    }
}
