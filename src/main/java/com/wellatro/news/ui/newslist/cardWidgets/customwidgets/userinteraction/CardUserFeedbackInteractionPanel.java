/*
 * Card footer panel showing thumb-up and comment counts with a negative-feedback button. Tapping
 * the button opens a bad-feedback window for the current card, and the chosen reason is passed to
 * the dislike helper. The card and dislikeHelper fields are set from outside and read when the
 * button is tapped.
 */
package com.wellatro.news.ui.newslist.cardWidgets.customwidgets.userinteraction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.badfeedback.BadFeedBackHelper;
import com.wellatro.news.ui.badfeedback.BadFeedbackReason;
import com.wellatro.news.ui.badfeedback.OnBadFeedbackReasonListener;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IDislikeHelper;
import com.wellatro.nightmode.widget.YdFrameLayout;

public class CardUserFeedbackInteractionPanel extends YdFrameLayout implements View.OnClickListener {
    public TextView thumbUpCount;
    public TextView commentCount;
    public View feedbackButton;
    public Card card;
    public IDislikeHelper dislikeHelper;

    public CardUserFeedbackInteractionPanel(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CardUserFeedbackInteractionPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CardUserFeedbackInteractionPanel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor calls this, so the children always exist and the button listener is always
     * attached.
     */
    public final void init(@NonNull Context context) {
        LayoutInflater.from(context).inflate(2131559681, this);
        thumbUpCount = findViewById(R.id.thumb_count);
        commentCount = findViewById(R.id.comment_count);
        feedbackButton = findViewById(R.id.r_action_negative_feedback2);
        feedbackButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the feedback button is handled here; any other view passed in does nothing.
        if (v == feedbackButton) {
            BadFeedBackHelper activeBadFeedBackHelper = new BadFeedBackHelper();
            // A new helper is created for each tap, and the window is anchored to the feedback
            // button.
            activeBadFeedBackHelper.showBadFeedbackWindow(getContext(), card, feedbackButton, new OnBadFeedbackReasonListener<BadFeedbackReason>() {
                @Override
                public void onReason(BadFeedbackReason badFeedbackReason) {
                    // The card and helper are read when the reason arrives, not when the button
                    // was tapped, so changes made while the window is open take effect.
                    if (dislikeHelper != null) {
                        dislikeHelper.dislikeDoc(card, badFeedbackReason);
                    }
                }
            });
        }
    }
}
