/*
 * Shows a channel recommendation card's channel name and booked info next to a bad-feedback
 * button. A host binds the card through onBindData and the helpers through onBindActionHelper.
 * onClick then turns feedback taps into a reason popup whose choice goes to the dislike helper,
 * and turns other taps into opening the document. The feedback button and the optional expand-area
 * view share one visibility rule in setFeedbackButtonVisibleState, driven by the bound card.
 */
package com.wellatro.news.ui.newslist.cardWidgets.bottompanel;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.badfeedback.BadFeedBackHelper;
import com.wellatro.news.ui.badfeedback.BadFeedbackHintUtil;
import com.wellatro.news.ui.badfeedback.BadFeedbackReason;
import com.wellatro.news.ui.badfeedback.OnBadFeedbackReasonListener;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.data.ChannelRecommendCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IDislikeHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IOpenDocHelper;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.PopupTipsManager;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdTextView;

public class ChannelRecommendBottomPanel extends YdLinearLayout implements IBottomPanelView<ChannelRecommendCard>, View.OnClickListener {

    public final Context mContext;
    public ChannelRecommendCard mCard;

    public YdTextView channelName;
    public TextView  channelBookCount;
    public View      fbButton;
    /**
     * A view supplied from outside that opens the same feedback popup as fbButton and follows its
     * visibility.
     */
    public View      expandAreaFeedbackView;

    public IDislikeHelper<ChannelRecommendCard> dislikeHelper;
    public IOpenDocHelper<ChannelRecommendCard> openDocHelper;

    public ChannelRecommendBottomPanel(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public ChannelRecommendBottomPanel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public ChannelRecommendBottomPanel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    /**
     * Inflates the layout into this panel itself and caches its children; all three constructors
     * call it, so the views exist before any bind.
     */
    public final void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.channel_recommend_bottom_panel, this);
        channelName = view.findViewById(R.id.channel_name);
        channelBookCount = view.findViewById(R.id.channel_book_count);
        fbButton = view.findViewById(R.id.btn_fb);
        fbButton.setOnClickListener(this);

        // Text size is adjusted only when the new card theme is off: a screen width below 481 gets
        // a fixed 11, and wider screens get FontUtil's adjustment of 12.
        if (!FeedUiController.getInstance().isCurApplyNewThemeForCard()) {
            if (DensityUtil.getScreenWidth() < 481) {
                channelBookCount.setTextSize(11);
            } else {
                float textSize = FontUtil.getAdjustFixedFontSize(12);
                channelBookCount.setTextSize(textSize);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int vid = view.getId();
        // Taps on the expand-area view, or on a view with the btn_fb id, open the feedback popup
        // anchored on fbButton; any other view reaching this listener opens the document.
        if (view == expandAreaFeedbackView || vid == R.id.btn_fb) {
            BadFeedBackHelper helper = new BadFeedBackHelper();
            helper.showBadFeedbackWindow(getContext(), mCard, fbButton, new OnBadFeedbackReasonListener<BadFeedbackReason>() {
                @Override
                public void onReason(BadFeedbackReason reason) {
                    // When no dislike helper is bound, the chosen reason is dropped; otherwise the
                    // card is disliked first and then reported.
                    if (dislikeHelper != null) {
                        dislikeHelper.dislikeDoc(mCard, reason);
                        dislikeHelper.reportDislikeDoc(mCard);
                    }
                }
            });
        } else {
            // Opening likewise does nothing without an open-doc helper.
            if (openDocHelper != null) {
                openDocHelper.openDoc(mCard);
                openDocHelper.reportOpenDoc(mCard);
            }
        }

    }

    @Override
    public void onBindData(ChannelRecommendCard card, boolean showTimeStamp) {
        mCard = card;
        setFeedbackButtonVisibleState(mCard);
        if (!TextUtils.isEmpty(mCard.channel.name)) {
            channelName.setVisibility(VISIBLE);
            channelName.setText(mCard.channel.name);
        } else {
            channelName.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(mCard.channel.bookedInfo)) {
            channelBookCount.setVisibility(VISIBLE);
            channelBookCount.setText(mCard.channel.bookedInfo);
        } else {
            channelBookCount.setVisibility(GONE);
        }
    }

    @Override
    public void onBindActionHelper(IDislikeHelper<ChannelRecommendCard> dislikeHelper, IOpenDocHelper<ChannelRecommendCard> openDocHelper) {
        this.dislikeHelper = dislikeHelper;
        this.openDocHelper = openDocHelper;
    }

    /**
     * The callback is ignored: this panel reacts to clicks only through the helpers from
     * onBindActionHelper.
     */
    @Override
    public void setBottomPanelAction(final IBottomPanelAction actionCallback) {
    }

    @Override
    public void showFeedbackHint() {
        // The hint appears only after a card is bound, only while the button is visible, and only
        // if PopupTipsManager reports that it was not shown before.
        if (mCard != null && fbButton != null && fbButton.getVisibility() == VISIBLE) {
            if (!PopupTipsManager.getInstance().getBadFeedbackHintShown()) {
                BadFeedbackHintUtil.setupFeedbackHint(fbButton.getRootView(), fbButton, mCard.id);
            }
        }
    }

    @Override
    public void setExpandAreaFeedbackView(View fbView) {
        // Clicks on the new view are routed to onClick, and passing null clears the stored view.
        // Visibility is reapplied at once so the new view matches the bound card.
        if (fbView != null) {
            fbView.setOnClickListener(this);
        }
        expandAreaFeedbackView = fbView;
        setFeedbackButtonVisibleState(mCard);
    }

    private void setFeedbackButtonVisibleState(Card card){
        // Hides the button and the expand-area view when no card is bound yet or the card forbids
        // feedback, and shows both otherwise.
        if (card == null || card.newsFeedBackFobidden){
            fbButton.setVisibility(GONE);
            if (expandAreaFeedbackView != null) {
                expandAreaFeedbackView.setVisibility(GONE);
            }
        } else {
            fbButton.setVisibility(VISIBLE);
            if (expandAreaFeedbackView != null) {
                expandAreaFeedbackView.setVisibility(VISIBLE);
            }
        }
    }
}
