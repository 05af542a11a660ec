/*
 * Card action bar combining the thumb-up, comment and share areas, each driven by its own
 * interaction object. init inflates the layout and wraps each area in its interaction. onBindData
 * then passes the card and related data to all three and shows or hides the thumb-up area from the
 * card. Listener setters only forward to the matching interaction, and the nested interfaces
 * define the callbacks. Their boolean intercept methods let a caller stop the default click
 * handling.
 */
package com.wellatro.news.ui.newslist.cardWidgets.customwidgets.userinteraction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.customwidgets.imagetextview.TextWithImageView;
import com.wellatro.customwidgets.imagetextview.TextWithLeftLottieImageView;
import com.wellatro.news.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.widgets.imageview.ThumbUpCardWithLottie;
import com.wellatro.nightmode.widget.YdFrameLayout;

/**
 * 卡片用户交互控件或控件组合抽象
 * 主要包含：点赞，评论，分享等交互，并实现交互逻辑控制
 */
public class CardUserInteractionPanel extends YdFrameLayout {
    public TextWithLeftLottieImageView thumbUpArea;
    public TextWithImageView shareArea;

    /**
     * Created in init from every constructor, so they are not null once construction finishes.
     */
    public ThumbUpInteraction thumbUpInteraction;
    public CommentInteraction commentInteraction;
    public ShareInteraction shareInteraction;

    public CardUserInteractionPanel(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CardUserInteractionPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CardUserInteractionPanel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The comment area is kept only inside its interaction, whereas the thumb-up and share views
     * are also stored as fields for the visibility toggles.
     */
    public final void init(@NonNull Context context) {
        LayoutInflater.from(context).inflate(2131559682, this);

        thumbUpArea = (TextWithLeftLottieImageView) findViewById(R.id.r_action_thumb_up);
        TextWithImageView commentArea = (TextWithImageView) findViewById(R.id.r_action_comment);
        shareArea = (TextWithImageView) findViewById(R.id.r_action_share);

        thumbUpInteraction = new ThumbUpInteraction(thumbUpArea);
        commentInteraction = new CommentInteraction(commentArea);
        shareInteraction = new ShareInteraction(shareArea);
    }

    /**
     * Returns null only when the thumb-up interaction is missing; otherwise it delegates to that
     * interaction.
     */
    @Nullable
    public ThumbUpCardWithLottie getThumbUpCardWithLottie() {
        if (thumbUpInteraction == null) {
            return null;
        }
        return thumbUpInteraction.getThumbUpCardWithLottie();
    }

    /**
     * Rebinds only the thumb-up interaction, refreshing its state without touching comment or
     * share.
     */
    public void updateThumpUpInfo(Card card, ActionHelperRelatedData relatedData) {
        if (thumbUpInteraction != null) {
            thumbUpInteraction.onBindData(card, relatedData);
        }
    }

    /**
     * Passes the same card to all three interactions; the card must not be null, because
     * isDisableThumbups is read directly.
     */
    public void onBindData(Card card, ActionHelperRelatedData relatedData) {
        thumbUpInteraction.onBindData(card, relatedData);
        commentInteraction.onBindData(card, relatedData);
        shareInteraction.onBindData(card, relatedData);
        // The thumb-up area is hidden (GONE) when the card disables thumb-ups.
        showThumbUp(!card.isDisableThumbups);
    }

    /**
     * 控制是否展示 {@linkplain #shareArea 分享区域} 。
     *
     * @param visible 是否展示。true 展示，false 不展示
     */
    public void showShareArea(boolean visible) {
        if (shareArea != null) {
            shareArea.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * GONE frees the area's space, so the remaining actions can take it over.
     */
    public void showThumbUp(boolean visible) {
        if (thumbUpArea != null) {
            thumbUpArea.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setOnThumbUpClickListener(OnThumbUpClickListener listener) {
        thumbUpInteraction.setOnThumbUpClickListener(listener);
    }

    public void setOnThumbUpCompleteListener(OnThumbUpCompleteListener listener) {
        thumbUpInteraction.setOnThumbUpCompleteListener(listener);
    }

    public void setOnCommentClickListener(OnCommentClickListener listener) {
        commentInteraction.setOnCommentClickListener(listener);
    }

    public void setOnShareClickListener(OnShareClickListener listener) {
        shareInteraction.setOnShareClickListener(listener);
    }

    /**
     * When interceptBeforeThumbUp returns true, the caller has handled the tap itself.
     */
    public interface OnThumbUpClickListener {
        boolean interceptBeforeThumbUp();

        void afterThumbUpClick();
    }

    /**
     * Callbacks for the result of both a thumb-up and its cancellation.
     */
    public interface OnThumbUpCompleteListener {
        void onThumbUpSuccess();

        void onThumbUpFail();

        void onCancelThumbUpSuccess();

        void onCancelThumbUpFail();
    }

    /**
     * Comment and share follow the same pattern: intercept returns true to consume the click, and
     * the after method runs once the default action has finished.
     */
    public interface OnCommentClickListener {
        boolean interceptBeforeCommentClick();

        void afterCommentClick();
    }

    public interface OnShareClickListener {
        boolean interceptBeforeShareClick();

        void afterShareClick();
    }
}
