/*
 * Bottom strip for a theme card that shows the join count and a dislike button. onBindData stores
 * the card, makes the button and any expand-area view visible or gone together, and formats the
 * join count. setExpandAreaFeedbackView reapplies that visibility to a view attached later. Clicks
 * on the button or the expand area send a chosen reason to the dislike helper, and other clicks go
 * to the open-doc helper; both helpers are set through onBindActionHelper.
 */
package com.wellatro.news.ui.newslist.cardWidgets.bottompanel;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.badfeedback.BadFeedBackHelper;
import com.wellatro.news.ui.badfeedback.BadFeedbackHintUtil;
import com.wellatro.news.ui.badfeedback.BadFeedbackReason;
import com.wellatro.news.ui.badfeedback.OnBadFeedbackReasonListener;
import com.wellatro.news.ui.newslist.data.ThemeCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IDislikeHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IOpenDocHelper;
import com.wellatro.news.util.PopupTipsManager;
import com.wellatro.nightmode.widget.YdFrameLayout;

/**
 * Bottom panel for a ThemeCard showing the join count and a feedback button. A click on any view
 * other than that button or the expand feedback area opens the card.
 */
public class ThemeBottomPanel extends YdFrameLayout implements IBottomPanelView<ThemeCard>, View.OnClickListener {
    public TextView tvJoin;
    public View fbButton;
    public final Context mContext;
    public ThemeCard mCard;
    public IDislikeHelper<ThemeCard> dislikeHelper;
    public IOpenDocHelper<ThemeCard> openDocHelper;

    public View expandAreaFeedbackView;

    public ThemeBottomPanel(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public ThemeBottomPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public ThemeBottomPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    public final void init() {
        // With a non-null root and no attach flag, inflate attaches the layout to this panel and
        // returns the panel itself, so view.findViewById searches its children.
        View view = LayoutInflater.from(mContext).inflate(R.layout.theme_bottom_panel, this);
        tvJoin = (TextView) view.findViewById(R.id.tv_join);
        fbButton = view.findViewById(R.id.gotoDeleteButton);
        fbButton.setOnClickListener(this);
    }

    @Override
    public void onBindData(ThemeCard card, boolean shouldShowTimeStamp) {
        mCard = card;
        setFeedbackButtonVisibleState(card);
        // A count of zero or below hides the text. A count of 12 is formatted into the
        // theme_detail_join_count string resource and shown.
        if (mCard.joinCount > 0) {
            String text = String.format(mContext.getResources().getString(R.string.theme_detail_join_count), mCard.joinCount);
            tvJoin.setText(text);
            tvJoin.setVisibility(View.VISIBLE);
        } else {
            tvJoin.setVisibility(View.GONE);
        }
    }

    /**
     * The panel action is ignored, so dislike and open-card clicks work only through the helpers
     * passed to onBindActionHelper.
     */
    @Override
    public void setBottomPanelAction(IBottomPanelAction bottomPanelAction) {

    }

    @Override
    public void onBindActionHelper(IDislikeHelper<ThemeCard> dislikeHelper, IOpenDocHelper<ThemeCard> openDocHelper) {
        this.dislikeHelper = dislikeHelper;
        this.openDocHelper = openDocHelper;
    }

    @Override
    public void showFeedbackHint() {
        // A hint is offered only for a bound card whose button setFeedbackButtonVisibleState left
        // visible.
        if (mCard != null && fbButton != null && fbButton.getVisibility() == View.VISIBLE) {
            // Once the shared PopupTipsManager flag says the hint was shown, nothing more is set
            // up.
            if (PopupTipsManager.getInstance().getBadFeedbackHintShown()) {
                return;
            }
            BadFeedbackHintUtil.setupFeedbackHint(fbButton.getRootView(), fbButton, ((Card) mCard).id);
        }
    }

    @Override
    public void setExpandAreaFeedbackView(View expandAreaView) {
        if (expandAreaView != null) {
            expandAreaView.setOnClickListener(this);
        }
        // The view is stored even when it is null, which removes any earlier expand area from the
        // check in onClick.
        this.expandAreaFeedbackView = expandAreaView;
        // Applies the current card's state to the new view. Before any bind, mCard is null, so
        // both views are hidden.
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

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // 点踩
        if (id == R.id.gotoDeleteButton || v == expandAreaFeedbackView) {
            // The window is anchored to fbButton whichever of the two views was clicked.
            new BadFeedBackHelper().showBadFeedbackWindow(getContext(), mCard, fbButton, new OnBadFeedbackReasonListener<BadFeedbackReason>() {
                @Override
                public void onReason(BadFeedbackReason reason) {
                    // Without a dislike helper the chosen reason is dropped, because this panel
                    // has no panel-action fallback.
                    if (dislikeHelper != null) {
                        dislikeHelper.dislikeDoc(mCard, reason);
                        dislikeHelper.reportDislikeDoc(mCard);
                    }
                }
            });
        }
        else {
            // With no open-doc helper, the click does nothing.
            if (openDocHelper != null) {
                openDocHelper.openDoc(mCard);
                openDocHelper.reportOpenDoc(mCard);
            }
        }
    }
}
