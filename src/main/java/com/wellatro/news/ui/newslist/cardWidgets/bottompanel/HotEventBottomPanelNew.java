/*
 * Renders the footer of a hot-event news card: an optional tag icon, a comment count shown only
 * when positive, a relative time, and a feedback button. onBindData stores the card in mCard,
 * fills the views, and ends in setExpandAreaFeedbackView, which shows or hides the feedback button
 * from the card's newsFeedBackFobidden flag. A click on the feedback view opens a bad-feedback
 * window, and the chosen reason goes to the bound dislike helper or else to the bottom panel
 * action. Other clicks open the document the same way. Helpers and the action come in separately
 * through onBindActionHelper and setBottomPanelAction.
 */
package com.wellatro.news.ui.newslist.cardWidgets.bottompanel;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.helper.util.FullImageUrlHelper;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.badfeedback.BadFeedBackHelper;
import com.wellatro.news.ui.badfeedback.BadFeedbackHintUtil;
import com.wellatro.news.ui.badfeedback.BadFeedbackReason;
import com.wellatro.news.ui.badfeedback.OnBadFeedbackReasonListener;
import com.wellatro.news.ui.newslist.data.HotEventCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IDislikeHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IOpenDocHelper;
import com.wellatro.news.util.PopupTipsManager;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.TimeUtil;

public class HotEventBottomPanelNew extends LinearLayout implements IBottomPanelView<HotEventCard>, View.OnClickListener {
    public YdNetworkImageView mIconImageView;
    public TextView mCommentCountTextView;
    public TextView mTimeTextView;
    public View fbButton;
    public IBottomPanelAction bottomPanelAction;
    /**
     * Last card passed to onBindData. It is null until the first bind, so before then
     * showFeedbackHint returns early and setFeedbackButtonVisibleState hides the button.
     */
    public HotEventCard mCard;
    public IDislikeHelper<HotEventCard> dislikeHelper;
    public IOpenDocHelper<HotEventCard> openDocHelper;

    /**
     * Extra view whose clicks also open the feedback window. onBindData sets it to fbButton
     * itself, so a view set earlier through setExpandAreaFeedbackView is replaced at the next
     * bind.
     */
    public View expandAreaFeedbackView;

    public HotEventBottomPanelNew(Context context) {
        super(context);
        init();
    }

    public HotEventBottomPanelNew(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HotEventBottomPanelNew(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Each constructor calls this to inflate the layout into this panel and cache its children by
     * id. fbButton gets this panel as its click listener, so feedback clicks reach onClick even
     * before any bind.
     */
    public final void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_hot_event_bottom_panel_new, this);
        mIconImageView = (YdNetworkImageView) findViewById(R.id.icon);
        mCommentCountTextView = (TextView) findViewById(R.id.comment_count);
        mTimeTextView = (TextView) findViewById(R.id.time);
        fbButton = findViewById(R.id.bottom_panel_fb_button);
        fbButton.setOnClickListener(this);
    }

    @Override
    public void onBindData(final HotEventCard card, boolean showTimeStamp) {
        mCard = card;
        // TextUtils.isEmpty treats null and "" alike, so a card without a tag icon hides the image
        // view instead of loading nothing.
        if (TextUtils.isEmpty(card.tag_icon)) {
            mIconImageView.setVisibility(View.GONE);
        } else {
            String iconUrl = card.tag_icon;
            // Relative icon paths are resolved against the image host
            if (!iconUrl.startsWith("http")) {
                iconUrl = "http://static.example/c/" + iconUrl;
            }
            mIconImageView.withImageUrl(iconUrl).withDirectUrl(FullImageUrlHelper.isDirectUrl(iconUrl)).build();
            mIconImageView.setVisibility(View.VISIBLE);
        }
        int count = card.commentCount;
        // Zero or negative counts hide the label, so no "0" text appears. A count of 5 is
        // formatted through the news_item_comment_count string resource and shown.
        if (count <= 0) {
            mCommentCountTextView.setVisibility(GONE);
        } else {
            mCommentCountTextView.setText(ResourceUtil.getString(R.string.news_item_comment_count, count));
            mCommentCountTextView.setVisibility(VISIBLE);
        }

        // The card date becomes list-style time text, adjusted by the server time offset held in
        // GlobalDataCache.
        mTimeTextView.setText(TimeUtil.convertNewsListTime(card.date, getContext(), GlobalDataCache.getInstance().mServerTimeOffset));

        // Runs last because it reads mCard, which was assigned above, to decide visibility.
        // Passing fbButton makes the button its own expand-area view.
        setExpandAreaFeedbackView(fbButton);
    }

    @Override
    public void onBindActionHelper(IDislikeHelper<HotEventCard> dislikeHelper, IOpenDocHelper<HotEventCard> openDocHelper) {
        this.dislikeHelper = dislikeHelper;
        this.openDocHelper = openDocHelper;
    }

    @Override
    public void setBottomPanelAction(IBottomPanelAction action) {
        this.bottomPanelAction = action;
    }

    @Override
    public void showFeedbackHint() {
        // Nothing is bound yet, or there is no button to anchor the hint to.
        if (mCard == null || fbButton == null) {
            return;
        }
        // The hint is attached only over a visible button and only while PopupTipsManager reports
        // it has not been shown. The card id goes with it.
        if (fbButton.getVisibility() == View.VISIBLE && !PopupTipsManager.getInstance().getBadFeedbackHintShown()) {
            BadFeedbackHintUtil.setupFeedbackHint(fbButton.getRootView(), fbButton, mCard.id);
        }
    }

    @Override
    public void setExpandAreaFeedbackView(View view) {
        if (view != null) {
            view.setOnClickListener(this);
        }
        expandAreaFeedbackView = view;
        setFeedbackButtonVisibleState(mCard);
    }

    /**
     * Keeps fbButton and the expand-area view in step: both are hidden for a null card or one
     * whose feedback is forbidden, and both are visible otherwise.
     */
    private void setFeedbackButtonVisibleState(@Nullable Card card) {
        if (card == null || needForbiddenFeedBack(card)) {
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

    public final boolean needForbiddenFeedBack(final Card card) {
        return card.newsFeedBackFobidden;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Either the expand-area view or the feedback button id opens the window, which is always
        // anchored at fbButton.
        if (view == expandAreaFeedbackView || id == R.id.bottom_panel_fb_button) {
            new BadFeedBackHelper().showBadFeedbackWindow(getContext(), mCard, fbButton, new OnBadFeedbackReasonListener<BadFeedbackReason>() {
                @Override
                public void onReason(BadFeedbackReason reason) {
                    // A bound dislike helper takes precedence and both records the dislike with
                    // its reason and reports it. bottomPanelAction is used only when no helper was
                    // bound, and with neither the reason is dropped.
                    if (dislikeHelper != null) {
                        dislikeHelper.dislikeDoc(mCard, reason);
                        dislikeHelper.reportDislikeDoc(mCard);
                    } else if (bottomPanelAction != null) {
                        bottomPanelAction.onClickBadFeedback(reason);
                    }
                }
            });
        } else {
            // Same precedence for opening: a helper opens and reports the document, otherwise the
            // panel action gets the click.
            if (openDocHelper != null) {
                openDocHelper.openDoc(mCard);
                openDocHelper.reportOpenDoc(mCard);
            } else if (bottomPanelAction != null) {
                bottomPanelAction.onClickCard();
            }
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
