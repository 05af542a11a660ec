/*
 * Renders the bottom strip of a nearby card: an icon and reader-count text taken from the bound
 * card, plus a feedback button. A click on the feedback button or on an externally supplied
 * expand-area view opens a bad-feedback window, and the chosen reason goes to the dislike helper
 * if one is bound, otherwise to the bottom panel action. A click from any other view opens the
 * document the same way, through the open-doc helper first. Both paths pass mCard, which
 * onBindData sets. The feedback controls are hidden when no card is bound or the card forbids
 * feedback.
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
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.badfeedback.BadFeedBackHelper;
import com.wellatro.news.ui.badfeedback.BadFeedbackHintUtil;
import com.wellatro.news.ui.badfeedback.BadFeedbackReason;
import com.wellatro.news.ui.badfeedback.OnBadFeedbackReasonListener;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IDislikeHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IOpenDocHelper;
import com.wellatro.news.util.PopupTipsManager;
import com.wellatro.nightmode.widget.YdFrameLayout;

/**
 * Generic over the card type so the helpers bound in onBindActionHelper receive the same card type
 * that onBindData stores.
 */
public class NearbyBottomPanel<GenericCard extends Card> extends YdFrameLayout implements View.OnClickListener,
        IBottomPanelView<GenericCard> {

    public final Context mContext;
    public GenericCard mCard;

    public YdNetworkImageView nearbyIcon;
    public TextView nearbyCount;
    public View fbButton;
    public IDislikeHelper<GenericCard> dislikeHelper;
    public IOpenDocHelper<GenericCard> openDocHelper;
    public IBottomPanelAction bottomPanelAction;
    /**
     * Null until setExpandAreaFeedbackView supplies a view; once set, that view shares the
     * feedback button's click handling and visibility.
     */
    @Nullable
    public View expandAreaFeedbackView;

    public NearbyBottomPanel(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public NearbyBottomPanel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public NearbyBottomPanel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * Inflating with this panel as root attaches the layout to it, so rootView is the panel
     * itself; every constructor calls this, and only the feedback button gets the click listener
     * here.
     */
    public final void init() {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.yd_nearby_bottom_panel, this);

        nearbyIcon = (YdNetworkImageView) rootView.findViewById(R.id.nearby_icon);
        nearbyCount = (TextView) rootView.findViewById(R.id.nearby_count);
        fbButton = rootView.findViewById(R.id.fb_button);
        fbButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // The expand view is matched by reference because its id is unknown here; either way the
        // window is anchored at fbButton, even when the expand view was tapped.
        if (v == expandAreaFeedbackView || vId == R.id.fb_button) {
            new BadFeedBackHelper().showBadFeedbackWindow(getContext(), mCard, fbButton, new OnBadFeedbackReasonListener<BadFeedbackReason>() {
                @Override
                public void onReason(BadFeedbackReason reason) {
                    // A bound helper takes precedence, so bottomPanelAction is told only when no
                    // dislike helper exists, never both.
                    if (dislikeHelper != null) {
                        dislikeHelper.dislikeDoc(mCard, reason);
                        dislikeHelper.reportDislikeDoc(mCard);
                    } else if (bottomPanelAction != null) {
                        bottomPanelAction.onClickBadFeedback(reason);
                    }
                }
            });
        } else {
            if (openDocHelper != null) {
                openDocHelper.openDoc(mCard);
                openDocHelper.reportOpenDoc(mCard);
            } else if (bottomPanelAction != null) {
                bottomPanelAction.onClickCard();
            }
        }
    }

    @Override
    public void onBindData(GenericCard card, boolean showTimeStamp) {
        mCard = card;

        // Run first so feedback visibility follows the new card's flag before the content views
        // are bound.
        setFeedbackButtonVisibleState(card);

        // Views are shown for non-empty values and hidden for empty ones, so a recycled panel
        // keeps nothing from the previous card.
        if (!TextUtils.isEmpty(mCard.tag_icon)) {
            nearbyIcon.setVisibility(View.VISIBLE);
            nearbyIcon.setDefaultImageResId(R.drawable.base_local_icon);
            nearbyIcon.setImageUrl(mCard.tag_icon, 0, true);
        } else {
            nearbyIcon.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mCard.nearbyReaders)) {
            nearbyCount.setVisibility(View.VISIBLE);
            nearbyCount.setText(mCard.nearbyReaders);
        } else {
            nearbyCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindActionHelper(IDislikeHelper<GenericCard> dislikeHelper, IOpenDocHelper<GenericCard> openDocHelper) {
        // Either helper may be null; clicks then fall back to bottomPanelAction.
        this.dislikeHelper = dislikeHelper;
        this.openDocHelper = openDocHelper;
    }

    @Override
    public void setBottomPanelAction(IBottomPanelAction bottomPanelAction) {
        this.bottomPanelAction = bottomPanelAction;
    }

    @Override
    public void showFeedbackHint() {
        // The hint needs a bound card and a visible button, and is skipped once PopupTipsManager
        // reports it already shown; it is attached through the button's root view.
        if (mCard != null && fbButton != null && fbButton.getVisibility() == View.VISIBLE
                && !PopupTipsManager.getInstance().getBadFeedbackHintShown()) {
            BadFeedbackHintUtil.setupFeedbackHint(fbButton.getRootView(), fbButton, mCard.id);
        }
    }

    @Override
    public void setExpandAreaFeedbackView(@Nullable View expandAreaView) {
        if(expandAreaView != null){
            expandAreaView.setOnClickListener(this);
        }
        this.expandAreaFeedbackView = expandAreaView;
        // Reapplied with the current card so a newly attached expand view matches the button at
        // once; before any bind mCard is null, so both are hidden.
        setFeedbackButtonVisibleState(mCard);
    }

    /**
     * Keeps the button and the expand view in the same state; a null card is treated like one with
     * feedback forbidden.
     */
    private void setFeedbackButtonVisibleState(Card card){
        if (card == null || card.newsFeedBackFobidden) {
            fbButton.setVisibility(View.GONE);
            if(expandAreaFeedbackView != null){
                expandAreaFeedbackView.setVisibility(View.GONE);
            }
        } else {
            fbButton.setVisibility(View.VISIBLE);
            if(expandAreaFeedbackView != null){
                expandAreaFeedbackView.setVisibility(View.VISIBLE);
            }
        }
    }
}
