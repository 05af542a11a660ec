/*
 * Renders the bottom strip of a Q&A-style feed card: an optional label chip, the author, a
 * contributor count, a "more questions" link and a feedback button. onBindActionHelper stores the
 * dislike and open-document helpers, onBindData copies the card into the views, and onClick sends
 * a tap to the bad-feedback window, a vertical channel or the open-document helper. mCard is
 * shared by the bind and click paths, so clicks and showFeedbackHint act on whichever card was
 * bound last. Feedback visibility is recomputed both on bind and when an expand-area feedback view
 * is attached, so those two calls may come in either order.
 */
package com.wellatro.news.ui.newslist.cardWidgets.bottompanel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.badfeedback.BadFeedBackHelper;
import com.wellatro.news.ui.badfeedback.BadFeedbackHintUtil;
import com.wellatro.news.ui.badfeedback.BadFeedbackReason;
import com.wellatro.news.ui.badfeedback.OnBadFeedbackReasonListener;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.data.WendaCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IDislikeHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IOpenDocHelper;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.news.util.CommentUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.PopupTipsManager;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.report.Report;

public class WendaBottomPanel extends YdFrameLayout implements
        IBottomPanelView<WendaCard>,
        View.OnClickListener {

    /**
     * Assigned before init() in every constructor because init() inflates the layout with it.
     */
    public final Context mContext;

    public TextView wendaIcon;
    public TextView wendaCount;
    public TextView wendaAuthor;
    public View fbButton;
    public TextView moreQuestion;
    public View divider;

    public WendaCard mCard;

    /**
     * Mirrors the visibility of moreQuestion. Only setupMoreQuestionButton sets it, and onClick
     * reads it so that a hidden link never launches a channel.
     */
    public boolean mHasMoreQuestion;
    public IDislikeHelper<WendaCard> dislikeHelper;
    public IOpenDocHelper<WendaCard> openDocHelper;

    public WendaBottomPanel(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public WendaBottomPanel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public WendaBottomPanel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * Inflates the layout into this frame and caches the child views. It registers this panel as
     * the click listener for both the feedback button and the more-questions link.
     */
    public final void init() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.card_bottom_panel_wenda_style, this);
        wendaIcon = v.findViewById(R.id.wenda_icon);
        wendaCount = v.findViewById(R.id.wenda_count);
        wendaAuthor = v.findViewById(R.id.wenda_author);

        fbButton = v.findViewById(R.id.fb_button);
        fbButton.setOnClickListener(this);

        // Screens narrower than 481 px get a fixed 11 sp count. Wider screens pass 12 through
        // FontUtil.getAdjustFixedFontSize instead.
        if (DensityUtil.getScreenWidth() < 481) {
            wendaCount.setTextSize(11);
        } else {
            float mWendaCountTextSize = FontUtil.getAdjustFixedFontSize(12);
            wendaCount.setTextSize(mWendaCountTextSize);
        }

        // more question
        moreQuestion = v.findViewById(R.id.wenda_more_question);
        moreQuestion.setOnClickListener(this);
        divider = v.findViewById(R.id.divider);
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        // The inline feedback button and the optional expand-area view open the same window, which
        // is always anchored at fbButton. The chosen reason reaches the dislike helper only if one
        // was bound.
        if(id == R.id.fb_button || view == expandAreaFeedbackView){
            new BadFeedBackHelper()
                    .showBadFeedbackWindow(getContext(), mCard, fbButton, new OnBadFeedbackReasonListener<BadFeedbackReason>() {
                        @Override
                        public void onReason(BadFeedbackReason reason) {
                            if (dislikeHelper != null) {
                                dislikeHelper.dislikeDoc(mCard, reason);
                                dislikeHelper.reportDislikeDoc(mCard);
                            }
                        }
                    });
        }else if(id == R.id.wenda_more_question){
            // This flag is true only when the bound card has a non-empty template and interest id,
            // and the channel launch and the report below read those values from card.extra.
            // getContext() must be an Activity here.
            if (mHasMoreQuestion) {
                // 进入更多频道
                ChannelRouter.launchVerticalChannel(
                        (Activity) getContext(),
                        mCard.extra.template,
                        mCard.extra.interestId,
                        mCard.title);
                //report 更多问答点击事件
                new Report.Builder(1304)
                        .page(17)
                        .card(1026)
                        .interestId(mCard.extra.interestId)
                        .cType(mCard.cType)
                        .impressionId(mCard.impId)
                        .submit();
            }
        }else{
            // Any other view that uses this panel as its listener opens the bound card through the
            // open-document helper and then reports it. Nothing happens before onBindActionHelper
            // has run.
            if (openDocHelper != null) {
                openDocHelper.openDoc(mCard);
                openDocHelper.reportOpenDoc(mCard);
            }
        }
    }

    /**
     * Builds the label chip background, reusing the GradientDrawable kept in wendaIcon's tag so
     * rebinding does not allocate a new one. The stroke is 1 px in the text color, and the fill is
     * transparent when bgColorStr is empty or its color otherwise; both colors go through
     * ColorUtil.getIntColor with R.color.white as the second argument. The dp2px(1) radius set on
     * creation is replaced by 9 px on every call.
     */
    public final Drawable getCardLabelColor(String textColorStr, String bgColorStr) {
        GradientDrawable gd;
        if (wendaIcon.getTag() instanceof GradientDrawable) {
            gd = (GradientDrawable) wendaIcon.getTag();
        } else {
            gd = new GradientDrawable();
            gd.setShape(GradientDrawable.RECTANGLE);
            gd.setCornerRadius(DensityUtil.dp2px(1));
            wendaIcon.setTag(gd);
        }
        gd.setStroke(1, ColorUtil.getIntColor(textColorStr, R.color.white));
        gd.setCornerRadius(9);
        if (TextUtils.isEmpty(bgColorStr)) {
            gd.setColor(Color.TRANSPARENT);
        }else {
            gd.setColor(ColorUtil.getIntColor(bgColorStr, R.color.white));
        }
        return gd;
    }

    /**
     * Shows the link and its divider together only when card.extra exists with a non-empty
     * template and interestId. It keeps mHasMoreQuestion in step so that onClick can rely on it.
     */
    private void setupMoreQuestionButton(@NonNull WendaCard card) {
        if(card.extra != null && !TextUtils.isEmpty(card.extra.template) && !TextUtils.isEmpty(card.extra.interestId)) {
            moreQuestion.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            mHasMoreQuestion = true;
        } else {
            divider.setVisibility(View.GONE);
            moreQuestion.setVisibility(View.GONE);
            mHasMoreQuestion = false;
        }
    }

    @Override
    public void onBindData(WendaCard card, boolean timeStampVisible) {
        mCard = card;

        // Runs first so the feedback controls match this card even if a previous card hid them.
        setFeedbackButtonVisibleState(card);

        String label =  null;
        if (mCard.cardLabel != null) {
            label = mCard.cardLabel.text;
        }

        if (!TextUtils.isEmpty(label)) {
            wendaIcon.setVisibility(VISIBLE);
            // The chip background is set only when the new card theme is off. With null arguments
            // it gets a white stroke source and a transparent fill.
            if (!FeedUiController.getInstance().isCurApplyNewThemeForCard()) {
                wendaIcon.setBackgroundDrawable(getCardLabelColor(null, null));
            }

            wendaIcon.setTextColor(ColorUtil.getIntColor(null, R.color.white));
            wendaIcon.setText(label);
        } else {
            wendaIcon.setVisibility(GONE);
        }

        // An empty or null author hides the view rather than leaving text from a previously bound
        // card.
        if (TextUtils.isEmpty(mCard.author)) {
            wendaAuthor.setVisibility(GONE);
        } else {
            wendaAuthor.setText(mCard.author);
            wendaAuthor.setVisibility(VISIBLE);
        }

        // A zero or negative scoreUp hides the count. Otherwise CommentUtil.getString formats it
        // into the card_wenda_contributor string.
        if (mCard.scoreUp > 0) {
            wendaCount.setVisibility(VISIBLE);
            wendaCount.setText(getResources().getString(R.string.card_wenda_contributor, CommentUtil.getString(mCard.scoreUp)));
        } else {
            wendaCount.setVisibility(GONE);
        }
        setupMoreQuestionButton(card);
    }

    @Override
    public void onBindActionHelper(IDislikeHelper<WendaCard> dislikeHelper, IOpenDocHelper<WendaCard> openDocHelper) {
        this.dislikeHelper = dislikeHelper;
        this.openDocHelper = openDocHelper;
    }

    @Override
    public void showFeedbackHint() {
        // Shows the one-time hint only after a card is bound and the feedback button is visible,
        // and only while PopupTipsManager reports that it has not been shown yet. The hint is
        // keyed by the card id.
        if (mCard != null && fbButton != null && fbButton.getVisibility() == VISIBLE) {
            if (!PopupTipsManager.getInstance().getBadFeedbackHintShown()) {
                BadFeedbackHintUtil.setupFeedbackHint(fbButton.getRootView(), fbButton, mCard.id);
            }
        }
    }

    /**
     * Optional second feedback trigger supplied from outside. It shares onClick and visibility
     * rules with fbButton.
     */
    public View expandAreaFeedbackView;

    @Override
    public void setBottomPanelAction(IBottomPanelAction bottomPanelAction) {
    }

    @Override
    public void setExpandAreaFeedbackView(View expandAreaFeedbackView) {
        if (expandAreaFeedbackView != null)
            expandAreaFeedbackView.setOnClickListener(this);
        this.expandAreaFeedbackView = expandAreaFeedbackView;
        // Re-applies visibility using the current mCard. A view attached before any bind therefore
        // stays hidden until onBindData runs.
        setFeedbackButtonVisibleState(this.mCard);
    }

    private void setFeedbackButtonVisibleState(Card card){
        // Both controls are shown only for a bound card whose newsFeedBackFobidden flag is false;
        // a null card hides them.
        if (card != null && !card.newsFeedBackFobidden){
            fbButton.setVisibility(View.VISIBLE);
            if(expandAreaFeedbackView!=null)
                expandAreaFeedbackView.setVisibility(View.VISIBLE);
        } else {
            fbButton.setVisibility(View.GONE);
            if(expandAreaFeedbackView!=null)
                expandAreaFeedbackView.setVisibility(View.GONE);
        }
    }
}
