/*
 * Base for feed ad cards that offer a "dislike" button. A bind shows or hides that button
 * according to the listener. Clicks on it open a reason window, and every other click opens the
 * ad, always after a view report. A chosen reason removes the card through the listener, releases
 * any playing video and, when a reason was given, reports the dislike. Subclasses also use
 * getDateRestWidth to size the date text against the bottom panel's other widgets.
 */
package com.wellatro.ad.ui.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.feed.badfeedback.AdBadFeedbackHelper;
import com.wellatro.ad.ui.feed.badfeedback.AdBadFeedbackReason;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.ui.badfeedback.OnBadFeedbackReasonListener;
import com.wellatro.video.VideoManager;

/**
 * 带不喜欢反馈的广告
 *
 */
public abstract class AdCardWithFeedbackViewHolder extends AdBaseViewHolder {
    /**
     * Null when the layout has no R.id.btnToggle; every use below checks for that.
     */
    public View fbButton;

    public AdCardWithFeedbackViewHolder(ViewGroup itemView, @LayoutRes int layoutId) {
        super(itemView, layoutId);
        fbButton = findViewById(R.id.btnToggle);
        if (fbButton != null) {
            fbButton.setOnClickListener(this);
        }
    }

    @Override
    public void onBindViewHolder(AdvertisementCard item, AdFeedBackListener listener) {
        super.onBindViewHolder(item, listener);
        if (fbButton != null && mFeedBackListener != null) {
            // INVISIBLE rather than GONE keeps the button's space, so getDateRestWidth still
            // subtracts its width when feedback is not allowed.
            fbButton.setVisibility(mFeedBackListener.allowBadFeedback() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Clicks reach this method only from views that registered this holder as their listener. For
     * each of them the view report is sent before the action.
     */
    @Override
    public void onClick(View view) {
        doViewNSReport();

        if (view.getId() == R.id.btnToggle) {
            handleShowFeedbackView(itemView, findViewById(R.id.btnToggle));
        } else {
            launchActivity();
        }
    }

    /**
     * target anchors the popup, while originView is the card passed to removeAd. Removal and video
     * release happen for any reason callback. The dislike report is sent only when
     * reason.isReasonGiven() is true.
     */
    public void handleShowFeedbackView(final View originView, View target) {
        new AdBadFeedbackHelper().showBadFeedbackWindow(getContext(), mAdCard, target,
                new OnBadFeedbackReasonListener<AdBadFeedbackReason>() {
                    @Override
                    public void onReason(AdBadFeedbackReason reason) {
                        mFeedBackListener.removeAd(originView, mAdCard);
                        VideoManager.getInstance().hideAndReleaseVideoView();
                        if (reason.isReasonGiven()) {
                            AdvertisementUtil.reportDislikeEvent(mAdCard, reason.getSelectedReasons(), reason.getSelectedReasonsCode());
                        }
                    }
                });
    }

    /**
     * Returns 0 when there is no panel. Otherwise the result is the panel width minus the tag, the
     * source (except for the PANEL_VIDEO_ADD_BUTTON1 panel type) and the feedback button. Example:
     * 1000 - 100 - 200 - 50 = 650 px.
     */
    @Override
    public float getDateRestWidth() {
        if (panel == null) {
            return 0;
        }
        float width = panel.getWidth();

        if (mTag != null) {
            width -= mTag.getWidth();
        }
        if (txtSource != null && AdBottomPanelHelper.getPanelType(mAdCard) != AdBottomPanelHelper.PANEL_VIDEO_ADD_BUTTON1) {
            width -= txtSource.getWidth();
        }
        if (fbButton != null) {
            width -= fbButton.getWidth();
        }
        return width;
    }
}
