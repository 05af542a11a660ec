/*
 * Renders the footer of a hot event card: a text label or a tag icon, the comment count, the
 * publish time and a bad-feedback button. onBindData fills the views and then registers fbButton
 * as the expand-area feedback view, which refreshes the button's visibility for the new card.
 * onClick sends feedback taps to a reason popup and other taps to opening the document. It prefers
 * the helpers from onBindActionHelper and falls back to the IBottomPanelAction callback when a
 * helper is missing.
 */
package com.wellatro.news.ui.newslist.cardWidgets.bottompanel;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.CardLabel;
import com.wellatro.news.helper.util.FullImageUrlHelper;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.badfeedback.BadFeedBackHelper;
import com.wellatro.news.ui.badfeedback.BadFeedbackHintUtil;
import com.wellatro.news.ui.badfeedback.BadFeedbackReason;
import com.wellatro.news.ui.badfeedback.OnBadFeedbackReasonListener;
import com.wellatro.news.ui.newslist.data.HotEventCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IDislikeHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IOpenDocHelper;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.PopupTipsManager;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.TimeUtil;

public class HotEventBottomPanel extends LinearLayout implements IBottomPanelView<HotEventCard>, View.OnClickListener {

    public YdNetworkImageView mIconImageView;
    public TextView mLabelTextView;
    public TextView mTimeTextView;
    public TextView mCommentCountTextView;
    public View fbButton;
    public HotEventCard mCard;
    public IDislikeHelper<HotEventCard> dislikeHelper;
    public IOpenDocHelper<HotEventCard> openDocHelper;
    public IBottomPanelAction bottomPanelAction;
    /**
     * An extra view that opens the feedback popup; onBindData sets it to fbButton itself until a
     * caller replaces it.
     */
    public View expandAreaFeedbackView;
    public HotEventBottomPanel(Context context) {
        super(context);
        init();
    }

    public HotEventBottomPanel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HotEventBottomPanel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor runs this, so fbButton and the text views are ready before the first bind.
     */
    public final void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.new_hot_event_card_bottom_panel, this);
        mIconImageView = (YdNetworkImageView) findViewById(R.id.icon);
        mLabelTextView = (TextView) findViewById(R.id.label);
        mCommentCountTextView = (TextView) findViewById(R.id.comment_count);
        mTimeTextView = (TextView) findViewById(R.id.time);
        fbButton = findViewById(R.id.btn_fb);
        fbButton.setOnClickListener(this);
    }

    @Override
    public void onBindData(HotEventCard card, boolean showTimeStamp) {
        mCard = card;
        CardLabel cardLabel = card.cardLabel;
        // A non-empty card label takes priority and hides the icon; the tag icon path runs only
        // when there is no such label.
        if (cardLabel != null && !TextUtils.isEmpty(cardLabel.text)) {
            mIconImageView.setVisibility(GONE);
            mLabelTextView.setVisibility(VISIBLE);
            mLabelTextView.setText(card.cardLabel.text);
            mLabelTextView.setTextColor(ColorUtil.getIntColor(card.cardLabel.textColor, R.color.blue_1));
            int bgColor = ColorUtil.getIntColor(card.cardLabel.bgColor, R.color.white);
            int borderColor = ColorUtil.getIntColor(card.cardLabel.borderColor, R.color.white);
            // Both colors resolving to 0, which Android treats as fully transparent, means no
            // badge: the label drops its background and padding and uses 12dip text. Otherwise it
            // becomes a badge with 2dp rounded corners, a 1-pixel border, 3dp by 1dp padding and
            // smaller 9dip text.
            if (bgColor == 0 && borderColor == 0) {
                mLabelTextView.setBackground(null);
                mLabelTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
                mLabelTextView.setPadding(0,0,0,0);
            } else {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(bgColor);
                drawable.setStroke(1, borderColor);
                drawable.setCornerRadius(DensityUtil.dp2px(2));
                mLabelTextView.setBackground(drawable);
                mLabelTextView.setPadding(DensityUtil.dp2px(3), DensityUtil.dp2px(1)
                        , DensityUtil.dp2px(3), DensityUtil.dp2px(1));
                mLabelTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,9);
            }
        } else {
            mLabelTextView.setVisibility(GONE);
            // Without a label, an empty tag_icon hides the icon too, which leaves this area blank.
            if (TextUtils.isEmpty(card.tag_icon)) {
                mIconImageView.setVisibility(GONE);
            } else {
                String url = card.tag_icon;
                // Relative icon paths get a fixed base prefixed. The startsWith check also accepts
                // https addresses, so any absolute URL is used as it is.
                if (!url.startsWith("http")) {
                    url = "http://s.go2yd.com/c/" + url;
                }
                mIconImageView.withImageUrl(url).withDirectUrl(FullImageUrlHelper.isDirectUrl(url)).build();
                mIconImageView.setVisibility(VISIBLE);
            }
        }

        int commentCount = card.commentCount;
        // Zero or negative counts hide the comment view instead of showing a zero.
        if (commentCount <= 0) {
            mCommentCountTextView.setVisibility(GONE);
        } else {
            mCommentCountTextView.setText(ResourceUtil.getString(R.string.comment_nums, commentCount));
            mCommentCountTextView.setVisibility(VISIBLE);
        }
        // The card date is formatted against the server clock by applying the cached server time
        // offset.
        mTimeTextView.setText(TimeUtil.convertNewsListTime(card.date,getContext(), GlobalDataCache.getInstance().mServerTimeOffset));
        // Using fbButton as the expand-area view recomputes the button's visibility for the new
        // card. CommonBottomPanel's later setExpandAreaFeedbackView call then replaces it with its
        // own stored view.
        setExpandAreaFeedbackView(fbButton);
    }

    @Override
    public void onBindActionHelper(IDislikeHelper<HotEventCard> dislikeHelper, IOpenDocHelper<HotEventCard> openDocHelper) {
        this.dislikeHelper = dislikeHelper;
        this.openDocHelper = openDocHelper;
    }

    /**
     * Bind the callback that handles card clicks and bad feedback when no helper is set
     */
    @Override
    public void setBottomPanelAction(final IBottomPanelAction actionCallback) {
        this.bottomPanelAction = actionCallback;
    }

    @Override
    public void showFeedbackHint() {
        if (mCard != null && fbButton != null && fbButton.getVisibility() == VISIBLE) {
            if (!PopupTipsManager.getInstance().getBadFeedbackHintShown()) {
                BadFeedbackHintUtil.setupFeedbackHint(fbButton.getRootView(), fbButton, mCard.id);
            }
        }
    }

    @Override
    public void setExpandAreaFeedbackView(View feedbackView) {
        // A null view clears the previous one; a non-null view gets this panel as its listener, so
        // its taps open feedback.
        if (feedbackView != null) {
            feedbackView.setOnClickListener(this);
        }
        expandAreaFeedbackView = feedbackView;
        setFeedbackButtonVisibleState(mCard);
    }

    private void setFeedbackButtonVisibleState(Card card){
        // The button and the expand-area view are hidden together when no card is bound or
        // needForbiddenFeedBack says so.
        if (card == null || needForbiddenFeedBack(card)){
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

    /**
     * Feedback is forbidden exactly when the card's newsFeedBackFobidden flag is set.
     */
    public final boolean needForbiddenFeedBack(Card card) {
        return card.newsFeedBackFobidden;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Taps on the expand-area view or on btn_fb open the popup anchored on fbButton.
        if (view == expandAreaFeedbackView || id == R.id.btn_fb) {
            BadFeedBackHelper helper = new BadFeedBackHelper();
            helper.showBadFeedbackWindow(getContext(), mCard, fbButton, new OnBadFeedbackReasonListener<BadFeedbackReason>() {
                @Override
                public void onReason(BadFeedbackReason reason) {
                    // A chosen reason goes to the dislike helper, which dislikes and then reports
                    // the card. Only when that helper is missing is the action callback told, and
                    // with neither of them the reason is dropped.
                    if (dislikeHelper != null) {
                        dislikeHelper.dislikeDoc(mCard, reason);
                        dislikeHelper.reportDislikeDoc(mCard);
                    } else if (bottomPanelAction != null) {
                        bottomPanelAction.onClickBadFeedback(reason);
                    }
                }
            });
        } else {
            // Other taps open and report the document through the helper, or fall back to
            // onClickCard on the action callback.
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
        // The panel is its own view, and CommonBottomPanel adds it as its child.
        return this;
    }
}
