/*
 * Provides the bottom strip of a hot-tracking card, showing an optional tag icon, a play-count
 * text and a relative publish time. Each constructor inflates the layout through initView.
 * onBindData fills the views and stores the card that the click handlers later use. A click on the
 * feedback button opens the bad-feedback window, and any other click opens the document. In both
 * cases the helpers set by onBindActionHelper take priority over the IBottomPanelAction set by
 * setBottomPanelAction. On every bind the feedback button is wired as the expand area and then
 * hidden.
 */
package com.wellatro.news.ui.newslist.cardWidgets.hottracking;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ubix.ssp.R;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.helper.util.FullImageUrlHelper;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.badfeedback.BadFeedBackHelper;
import com.wellatro.news.ui.badfeedback.BadFeedbackHintUtil;
import com.wellatro.news.ui.badfeedback.BadFeedbackReason;
import com.wellatro.news.ui.badfeedback.OnBadFeedbackReasonListener;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.IBottomPanelAction;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.IBottomPanelView;
import com.wellatro.news.ui.newslist.data.HotTrackingCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IDislikeHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IOpenDocHelper;
import com.wellatro.news.util.PopupTipsManager;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.widget.YdTextView;

public class HotTrackingBottomPanel extends LinearLayout implements IBottomPanelView<HotTrackingCard>, View.OnClickListener {
    /**
     * Set only by onBindData. It stays null until the first bind, and the click handlers use it
     * without a null check.
     */
    public HotTrackingCard mCard;
    public TextView peopleNumView;
    public View fbButton;
    public IBottomPanelAction bottomPanelAction;
    public View expandAreaFeedbackView;
    public YdTextView mTimeTextView;

    /**
     * When this is set, it handles dislikes instead of bottomPanelAction.
     */
    public IDislikeHelper<HotTrackingCard> dislikeHelper;
    /**
     * When this is set, it handles opening the document instead of bottomPanelAction.
     */
    public IOpenDocHelper<HotTrackingCard> openDocHelper;
    public YdNetworkImageView mIconImageView;

    public HotTrackingBottomPanel(Context context) {
        super(context);
        initView();
    }

    public HotTrackingBottomPanel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HotTrackingBottomPanel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Called from all three constructors, so the inflated children exist before any bind.
     */
    public final void initView (){
        LayoutInflater.from(getContext()).inflate(2131558732, this);
        peopleNumView = findViewById(2131365129);
        fbButton = findViewById(2131362417);
        fbButton.setOnClickListener(this);
        mTimeTextView = findViewById(R.id.time);
        mIconImageView = findViewById(2131363853);
    }

    @Override
    public void onClick(View view) {
        // Only the feedback button's id leads to the bad-feedback window. Any other view given
        // this listener through setExpandAreaFeedbackView leads to opening the document.
        if (view.getId() == 2131362417) {
            new BadFeedBackHelper().showBadFeedbackWindow(getContext(), mCard .getDocInfo(), fbButton,
                    new OnBadFeedbackReasonListener<BadFeedbackReason>() {
                        @Override
                        public void onReason(BadFeedbackReason data) {
                            // The dislike helper wins when both handlers are set. If neither is
                            // set, the chosen reason is dropped.
                            if (dislikeHelper != null) {
                                dislikeHelper.dislikeDoc(mCard, data);
                                dislikeHelper.reportDislikeDoc(mCard);
                            } else if (bottomPanelAction != null) {
                                bottomPanelAction.onClickBadFeedback(data);
                            }
                        }
                    });
        } else {
            // The same priority applies here, and the click does nothing when neither handler is
            // set.
            if (openDocHelper != null) {
                openDocHelper.openDoc(mCard);
                openDocHelper.reportOpenDoc(mCard);
            } else if (bottomPanelAction != null) {
                bottomPanelAction.onClickCard();
            }
        }
    }

    @Override
    public void onBindData(HotTrackingCard card, boolean showTimestamp) {
        mCard = card;
        // An empty or null tag_icon hides the icon view, so a recycled panel does not keep the
        // previous card's icon.
        if(TextUtils.isEmpty(card.tag_icon)){
            mIconImageView.setVisibility(GONE);
        }else {
            String tagIcon;
            // Any value starting with "http" is used as it is, which also covers "https".
            // Otherwise it is treated as a relative path and appended to a fixed base, so "a.png"
            // becomes the base followed by "a.png".
            if (card.tag_icon.startsWith("http")) {
                tagIcon = card.tag_icon;
            } else {
                tagIcon = "http://static.example/c/" + card.tag_icon;
            }
            mIconImageView.withImageUrl(tagIcon)
                    .withDirectUrl(FullImageUrlHelper.isDirectUrl(tagIcon)).build();
            mIconImageView.setVisibility(VISIBLE);
        }
        peopleNumView.setText(mCard.getDocInfo().vineTopicPlayNumDesc);
        // Re-registers the feedback button as the expand area, and that call hides it on every
        // bind.
        setExpandAreaFeedbackView(fbButton);
        // The relative time is computed with the server time offset from the global cache, so it
        // follows server time rather than the device clock alone.
        mTimeTextView.setText(TimeUtil.convertNewsListTime(card.getDocInfo().date, getContext(), GlobalDataCache.getInstance().mServerTimeOffset));
    }

    @Override
    public void onBindActionHelper(IDislikeHelper<HotTrackingCard> dislikeHelper, IOpenDocHelper<HotTrackingCard> openDocHelper) {
        this.dislikeHelper = dislikeHelper;
        this.openDocHelper = openDocHelper;
    }

    @Override
    public void setBottomPanelAction(IBottomPanelAction action) {
        this.bottomPanelAction = action;
    }

    @Override
    public void showFeedbackHint() {
        // The hint needs a bound card and a visible feedback button. Because every bind hides the
        // button, this check fails after onBindData unless something later makes the button
        // visible again.
        if (mCard != null && fbButton != null && fbButton.getVisibility() == View.VISIBLE) {
            // The hint is shown only while the global tips manager reports that it has not been
            // shown yet.
            if (!PopupTipsManager.getInstance().getBadFeedbackHintShown()) {
                BadFeedbackHintUtil.setupFeedbackHint(fbButton.getRootView(), fbButton, mCard.id);
            }
        }
    }

    @Override
    public void setExpandAreaFeedbackView(View view) {
        if (view != null) {
            view.setOnClickListener(this);
        }
        // The view is stored before the visibility update and even when it is null, in which case
        // no listener is attached.
        expandAreaFeedbackView = view;
        setFeedbackButtonVisibleState(mCard);
    }

    // The feedback button is always hidden on this panel
    private void setFeedbackButtonVisibleState(HotTrackingCard hotTrackingCard) {
        fbButton.setVisibility(GONE);
    }

    @Override
    public View getView() {
        // The panel is itself the view that the host card adds to its layout.
        return this;
    }
}
