/*
 * Bottom strip for any Card in a theme channel, showing the source name, a custom label, the
 * comment count, the date and a dislike button. onBindData stores the card and syncs the button
 * and any expand-area view. It then fills each text view, choosing sizes and label styling by
 * whether FeedUiController reports the new card theme as applied. Clicks on the button or the
 * expand area open a feedback window whose reason goes to the dislike helper or, failing that, to
 * the panel action. Other clicks open the card the same two ways. getCardLabelColor builds the
 * label background and caches it in the label view's tag.
 */
package com.wellatro.news.ui.newslist.cardWidgets.bottompanel;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.CardLabel;
import com.wellatro.news.ui.badfeedback.BadFeedBackHelper;
import com.wellatro.news.ui.badfeedback.BadFeedbackHintUtil;
import com.wellatro.news.ui.badfeedback.BadFeedbackReason;
import com.wellatro.news.ui.badfeedback.OnBadFeedbackReasonListener;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IDislikeHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IOpenDocHelper;
import com.wellatro.news.ui.yidianhao.feed.data.WemediaDataManger;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.PopupTipsManager;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.news.util.TouchDelegateUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.nightmode.widget.YdTextView;

/**
 * GenericCard is bounded by Card, so the panel reads Card fields such as cardLabel, commentCount,
 * date and newsFeedBackFobidden directly.
 */
public class ThemeChannelBottomPanel<GenericCard extends Card> extends YdFrameLayout implements IBottomPanelView<GenericCard>, View.OnClickListener {

    public final Context mContext;
    public View fbButton;
    public YdTextView mSource;
    public View mSourceDivider;
    public TextView customizedTag;
    public YdTextView mCommentCount;
    public YdTextView mDate;

    public GenericCard mCard;

    public IDislikeHelper<GenericCard> dislikeHelper;
    public IOpenDocHelper<GenericCard> openDocHelper;
    public IBottomPanelAction bottomPanelAction;

    @Nullable
    public View expandAreaFeedbackView;

    public ThemeChannelBottomPanel(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public ThemeChannelBottomPanel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public ThemeChannelBottomPanel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    public final void init() {
        // With a non-null root, inflate attaches the layout to this panel and returns the panel,
        // so the lookups below search its children.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_small_theme_bottom_panel_for_theme_channel, this);
        fbButton = view.findViewById(R.id.gotoDeleteButton);
        fbButton.setOnClickListener(this);

        int padding = DensityUtil.dp2px(15);
        // Passes 15 dp, converted to pixels, for each of the four sides to TouchDelegateUtil to
        // widen the button's touch target.
        TouchDelegateUtil.expandViewTouchDelegate(fbButton, padding, padding, padding, padding);

        mSource = view.findViewById(R.id.source);
        mSourceDivider = view.findViewById(R.id.source_divider);
        customizedTag = view.findViewById(R.id.tv_card_label);

        mCommentCount = view.findViewById(R.id.comment_count);
        mDate = view.findViewById(R.id.date);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // The feedback button and the expand area open the window. Every other clicked view takes
        // the open-card branch.
        if (vId == R.id.gotoDeleteButton || v == expandAreaFeedbackView) {
            new BadFeedBackHelper().showBadFeedbackWindow(getContext(), mCard, fbButton, new OnBadFeedbackReasonListener<BadFeedbackReason>() {
                @Override
                public void onReason(BadFeedbackReason reason) {
                    // The dislike helper takes precedence over the panel action; with neither set,
                    // the chosen reason is dropped.
                    if (dislikeHelper != null) {
                        dislikeHelper.dislikeDoc(mCard, reason);
                        dislikeHelper.reportDislikeDoc(mCard);
                    } else if (bottomPanelAction != null) {
                        bottomPanelAction.onClickBadFeedback(reason);
                    }
                }
            });
        } else {
            // The open-doc helper takes precedence over the panel action; with neither set, the
            // click does nothing.
            if (openDocHelper != null) {
                openDocHelper.openDoc(mCard);
                openDocHelper.reportOpenDoc(mCard);
            } else if (bottomPanelAction != null) {
                bottomPanelAction.onClickCard();
            }
        }
    }

    @Override
    public void onBindData(GenericCard card, boolean shouldShowTimeStamp) {
        mCard = card;
        // Runs first so that feedback visibility follows the new card; a null card hides both
        // feedback views.
        setFeedbackButtonVisibleState(card);
        // Font sizes are set only under the old theme; with the new theme applied, the current
        // sizes are left as they are.
        if (!FeedUiController.getInstance().isCurApplyNewThemeForCard()) {
            // setTextSize with a plain float uses scaled pixels. A screen 480 px wide gets a fixed
            // 11, and a 720 px screen gets FontUtil's adjustment of 12.
            if (DensityUtil.getScreenWidth() < 481) {
                mSource.setTextSize(11);
                mDate.setTextSize(11);
                mCommentCount.setTextSize(11);
            } else {
                float textSize = FontUtil.getAdjustFixedFontSize(12f);
                mSource.setTextSize(textSize);
                mCommentCount.setTextSize(textSize);
                mDate.setTextSize(textSize);
            }
        }

        // The label shows only when the card has a label with non-empty text; otherwise the label
        // is gone.
        if (mCard != null && mCard.cardLabel != null && !TextUtils.isEmpty(mCard.cardLabel.text)) {
            customizedTag.setVisibility(VISIBLE);
            if (!FeedUiController.getInstance().isCurApplyNewThemeForCard()) {
                CardLabel cardLabel = mCard.cardLabel;
                // Under the old theme the label gets a drawn border and fill from
                // getCardLabelColor; under the new theme its background is left unchanged.
                customizedTag.setBackgroundDrawable(getCardLabelColor(cardLabel.borderColor, cardLabel.bgColor));
            }
            // Under the new theme the label text takes the label's bgColor, otherwise its
            // textColor; R.color.white is passed as the second argument in both cases.
            if (FeedUiController.getInstance().isCurApplyNewThemeForCard()) {
                customizedTag.setTextColor(ColorUtil.getIntColor(mCard.cardLabel.bgColor, R.color.white));
            } else {
                customizedTag.setTextColor(ColorUtil.getIntColor(mCard.cardLabel.textColor, R.color.white));
            }
            customizedTag.setText(mCard.cardLabel.text);
        } else {
            customizedTag.setVisibility(GONE);
        }

        if (mSource != null && mSourceDivider != null) {
            if (mCard != null) {
                String wemediaText;
                // Wemedia-scope cards show their wemedia domain instead of the Card source field.
                if (WemediaDataManger.isWemediaScope(mCard)) {
                    wemediaText = WemediaDataManger.getWemediaDomain(mCard);
                } else {
                    wemediaText = ((Card) mCard).source;
                }
                // The source text and its divider are shown or hidden together, so an empty source
                // leaves no stray divider.
                if (!TextUtils.isEmpty(wemediaText)) {
                    mSource.setVisibility(VISIBLE);
                    mSourceDivider.setVisibility(VISIBLE);
                    mSource.setText(wemediaText);
                } else {
                    mSource.setVisibility(View.GONE);
                    mSourceDivider.setVisibility(View.GONE);
                }
                // The source color is picked from the night-mode setting each time a card is
                // bound.
                if (NightModeConfig.getInstance().getNightMode()) {
                    mSource.setTextColor(getResources().getColor(R.color.setting_style_text_2));
                } else {
                    mSource.setTextColor(getResources().getColor(R.color.list_source_text_2));
                }
            } else {
                mSource.setVisibility(View.GONE);
                mSourceDivider.setVisibility(View.GONE);
            }
        }
        if (mCommentCount != null) {
            // A zero or negative count hides the view; a count of 25 is shown as "25评".
            if (mCard != null && mCard.commentCount > 0) {
                mCommentCount.setText(String.valueOf(mCard.commentCount) + "评");
                mCommentCount.setVisibility(View.VISIBLE);
            } else {
                mCommentCount.setVisibility(View.GONE);
            }
        }

        if (mDate != null) {
            // The date shows only when the caller asks for timestamps and the card has a non-empty
            // date, and it is converted using the cached server time offset.
            if (shouldShowTimeStamp && mCard != null && !TextUtils.isEmpty(mCard.date)) {
                mDate.setVisibility(View.VISIBLE);
                mDate.setText(TimeUtil.convertNewsListTime(mCard.date, getContext(), GlobalDataCache.getInstance().mServerTimeOffset));
            } else {
                mDate.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBindActionHelper(IDislikeHelper<GenericCard> dislikeHelper, IOpenDocHelper<GenericCard> openDocHelper) {
        this.dislikeHelper = dislikeHelper;
        this.openDocHelper = openDocHelper;
    }

    @Override
    public void setBottomPanelAction(IBottomPanelAction bottomPanelAction) {
        // Used in onClick only when the matching helper is null.
        this.bottomPanelAction = bottomPanelAction;
    }

    @Override
    public void showFeedbackHint() {
        // A hint is offered only for a bound card whose button is visible, and only while the
        // shared PopupTipsManager flag says the hint has not been shown; the card id goes to
        // BadFeedbackHintUtil together with the root view and the anchor.
        if (mCard != null && fbButton != null && fbButton.getVisibility() == View.VISIBLE) {
            if (PopupTipsManager.getInstance().getBadFeedbackHintShown()) {
                return;
            }
            BadFeedbackHintUtil.setupFeedbackHint(fbButton.getRootView(), fbButton, ((Card) mCard).id);
        }
    }

    @Override
    public void setExpandAreaFeedbackView(View expandAreaView) {
        if(expandAreaView != null) {
            expandAreaView.setOnClickListener(this);
        }
        // The view is stored even when it is null, which removes the old view from the onClick
        // check; the call below then syncs the new view with the current card.
        expandAreaFeedbackView = expandAreaView;
        setFeedbackButtonVisibleState(mCard);
    }

    private void setFeedbackButtonVisibleState(Card card) {
        // A null card or forbidden feedback hides the button and the expand area together;
        // otherwise both are shown.
        if(card == null || card.newsFeedBackFobidden) {
            fbButton.setVisibility(View.GONE);
            if(expandAreaFeedbackView != null) {
                expandAreaFeedbackView.setVisibility(GONE);
            }
        } else {
            fbButton.setVisibility(View.VISIBLE);
            if(expandAreaFeedbackView != null) {
                expandAreaFeedbackView.setVisibility(VISIBLE);
            }
        }
    }

    public final Drawable getCardLabelColor(String lableBorder, String lableBg) {
        GradientDrawable drawable;
        // The drawable is cached in the label view's tag, so rebinding a reused view updates one
        // instance instead of allocating a new one. This means the tag slot holds this drawable.
        if (customizedTag.getTag() instanceof GradientDrawable) {
            drawable = (GradientDrawable) customizedTag.getTag();
        } else {
            drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            // This 1 dp radius lasts only until the setCornerRadius call below, which sets it to 9
            // pixels on every call.
            drawable.setCornerRadius(DensityUtil.dp2px(1));
            customizedTag.setTag(drawable);
        }
        // The stroke is 1 pixel wide, and its color is taken from the label's border string.
        drawable.setStroke(1, ColorUtil.getIntColor(lableBorder, R.color.white));
        drawable.setCornerRadius(9);
        // An empty background string gives color 0, a fully transparent fill, so only the border
        // shows.
        if (TextUtils.isEmpty(lableBg)) {
            drawable.setColor(0);
        } else {
            drawable.setColor(ColorUtil.getIntColor(lableBg, R.color.white));
        }
        return drawable;
    }
}
