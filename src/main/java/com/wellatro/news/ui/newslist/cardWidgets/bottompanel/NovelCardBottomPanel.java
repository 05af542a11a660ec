/*
 * Bottom strip for a novel card that shows the author, the novel tag and a dislike button.
 * onBindData stores the card and then calls setupFeedback, which shows or hides the button and any
 * expand-area view together. Both views use this panel as their click listener, and onClick opens
 * a feedback window whose chosen reason goes to the dislike helper if one was bound, else to the
 * panel action. showFeedbackHint depends on the bound card and on the visibility setupFeedback
 * left behind.
 */
package com.wellatro.news.ui.newslist.cardWidgets.bottompanel;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.badfeedback.BadFeedBackHelper;
import com.wellatro.news.ui.badfeedback.BadFeedbackHintUtil;
import com.wellatro.news.ui.badfeedback.BadFeedbackReason;
import com.wellatro.news.ui.badfeedback.OnBadFeedbackReasonListener;
import com.wellatro.news.ui.newslist.data.NovelCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IDislikeHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IOpenDocHelper;
import com.wellatro.news.util.PopupTipsManager;

public class NovelCardBottomPanel extends FrameLayout implements View.OnClickListener, IBottomPanelView<NovelCard> {

    public View vBadFeedback;
    public TextView vAuthor;
    public TextView vType;

    public NovelCard card;

    public IDislikeHelper<NovelCard> dislikeHelper;
    public IBottomPanelAction bottomPanelAction;

    @Nullable
    public View expandAreaFeedbackView;

    public NovelCardBottomPanel(Context context) {
        this(context, null);
    }

    public NovelCardBottomPanel(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NovelCardBottomPanel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        // attachToRoot is true, so the layout's views become children of this panel and the
        // findViewById calls below search them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_panel_in_big_card, this, true);

        vAuthor = findViewById(R.id.tv_author);
        vType = findViewById(R.id.tv_type);
        vBadFeedback = findViewById(R.id.iv_feedback);
        // Only this button and a view passed to setExpandAreaFeedbackView get this panel as their
        // listener, so onClick never sees other views.
        vBadFeedback.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (v == expandAreaFeedbackView || vId == R.id.iv_feedback) {
            // The window is anchored to vBadFeedback even when the expand area was clicked, and it
            // receives whatever card onBindData stored last.
            new BadFeedBackHelper().showBadFeedbackWindow(getContext(), card, vBadFeedback, new OnBadFeedbackReasonListener<BadFeedbackReason>() {
                @Override
                public void onReason(BadFeedbackReason reason) {
                    // The dislike helper takes precedence over the panel action; with neither set,
                    // the chosen reason is dropped.
                    if (dislikeHelper != null) {
                        dislikeHelper.dislikeDoc(card, reason);
                        dislikeHelper.reportDislikeDoc(card);
                    } else if (bottomPanelAction != null) {
                        bottomPanelAction.onClickBadFeedback(reason);
                    }
                }
            });
        }
    }

    @Override
    public void onBindData(NovelCard card, boolean shouldShowTimeStamp) {
        // Stored before setupFeedback, which reads this field rather than taking the card as an
        // argument.
        this.card = card;
        setupFeedback();
        vAuthor.setText(card.getAuthor());
        vType.setText(card.getNovelTag());
    }

    public final void setupFeedback() {
        // A null or feedback-forbidden card hides both views; otherwise both are shown, so they
        // always match after this call.
        if (card == null || card.newsFeedBackFobidden) {
            vBadFeedback.setVisibility(GONE);
            if (expandAreaFeedbackView != null) {
                expandAreaFeedbackView.setVisibility(GONE);
            }
        } else {
            vBadFeedback.setVisibility(VISIBLE);
            if (expandAreaFeedbackView != null) {
                expandAreaFeedbackView.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void onBindActionHelper(IDislikeHelper<NovelCard> dislikeHelper, IOpenDocHelper<NovelCard> openDocHelper) {
        // The open-doc helper is not kept because this panel has no open-card click path.
        this.dislikeHelper = dislikeHelper;
    }

    @Override
    public void setBottomPanelAction(IBottomPanelAction bottomPanelAction) {
        this.bottomPanelAction = bottomPanelAction;
    }

    @Override
    public void showFeedbackHint() {
        // The visibility check relies on setupFeedback having run, so a hint is offered only for a
        // card that allows feedback and only until the PopupTipsManager flag records it as shown.
        if (card != null && vBadFeedback != null && vBadFeedback.getVisibility() == VISIBLE) {
            if (!PopupTipsManager.getInstance().getBadFeedbackHintShown()) {
                BadFeedbackHintUtil.setupFeedbackHint(vBadFeedback.getRootView(), vBadFeedback, ((Card) card).id);
            }
        }
    }

    @Override
    public void setExpandAreaFeedbackView(View expandAreaView) {
        expandAreaFeedbackView = expandAreaView;
        // Visibility is not refreshed here; the view keeps its current state until onBindData next
        // runs setupFeedback.
        if (expandAreaFeedbackView != null) {
            expandAreaFeedbackView.setOnClickListener(this);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
