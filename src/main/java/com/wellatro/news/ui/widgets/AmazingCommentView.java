/*
 * Shows one highlighted comment under a card: the nickname in bold, then a colon, then the comment
 * text with emotion markup rendered. Beside it sits a thumb-up button animated by Lottie. init
 * inflates the layout, wires clicks for the whole frame and for the content text, and registers
 * for font-size changes. onBindData must run before any click or icon refresh, because those read
 * card and amazingComment. A tap on the frame likes the comment once per card and comment pair (as
 * checked through HipuDBUtil), sends the request on an io scheduler and removes the voted record
 * on failure. A tap on the text goes to a separate listener.
 */
package com.wellatro.news.ui.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.jalrelia.wellatro.R;
import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.customwidgets.imagetextview.TextWithLottieBaseImageView;
import com.wellatro.news.data.Comment;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.ui.comment.emotion.EmotionHelper;
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderTextViewUtil;
import com.wellatro.news.ui.newslist.newstructure.domain.comment.ThumbUpCommentUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.comment.model.CommentRequest;
import com.wellatro.news.ui.newslist.newstructure.domain.comment.model.CommentResponse;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.widget.YdFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 神评论
 */
public class AmazingCommentView extends YdFrameLayout implements View.OnClickListener, FontUtil.OnFontSizeChangeListener {

    public TextView amazingCommentContent;
    public TextWithLottieBaseImageView thumbUpButton;
    public LottieAnimationView thumbUpAnimationView;

    /**
     * Set by onBindData; both stay null until then, and onClick and updateAmazingCommentIcon
     * dereference them.
     */
    public Comment amazingComment;
    public Card card;
    public LifecycleOwner lifecycleOwner;
    /**
     * Base text size in dp, captured on the first font change; 0 means not yet captured.
     */
    public int originTopCommentSize;
    public OnAmazingCommentThumbUpListener onAmazingCommentThumbUpListener;
    public OnAmazingCommentContentClick onAmazingCommentContentClick;

    public AmazingCommentView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public AmazingCommentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AmazingCommentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.vh_amazang_comment, this);
        amazingCommentContent = (TextView) findViewById(R.id.amazing_comment_content);
        thumbUpButton = (TextWithLottieBaseImageView) findViewById(R.id.thumbup_btn);
        thumbUpAnimationView = thumbUpButton.getLottieAnimationView();
        FontUtil.addFontSizeChangeListener(this);
        // Both the frame and the text take clicks; onClick tells them apart by view identity, so a
        // tap on the text goes to the content listener instead of liking the comment.
        setOnClickListener(this);
        amazingCommentContent.setOnClickListener(this);
    }

    public void onBindData(Card card, Comment amazingComment, LifecycleOwner lifecycleOwner) {
        this.card = card;
        this.amazingComment = amazingComment;
        this.lifecycleOwner = lifecycleOwner;
        // A null comment or empty text hides the whole view, and only the visible path builds the
        // text and refreshes the icon.
        if (amazingComment == null || TextUtils.isEmpty(amazingComment.comment)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            amazingCommentContent.setText(getAmazingCommentContent());
            updateAmazingCommentIcon();
        }
    }

    private CharSequence getAmazingCommentContent() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The builder is empty, so length is 0. With the nickname "Ann", the bold span covers
        // 0..3, and ": " plus the comment follow in normal weight.
        int length = builder.length();
        builder.append(amazingComment.nickname).append(": ");
        builder.setSpan(new StyleSpan(Typeface.BOLD), length, length + amazingComment.nickname.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Emotion images are sized to the current text size, so they match the scaled font.
        builder.append(EmotionHelper.getEmotionText(amazingComment.comment, amazingCommentContent.getTextSize()));
        return builder;
    }

    /**
     * 更新神评论点赞图标
     */
    public final void updateAmazingCommentIcon() {
        // The selected state and the animation progress (1 or 0) mirror the stored vote, so a
        // rebound view shows its liked state without playing the animation.
        if (HipuDBUtil.isCommentVoted(card.id, amazingComment.id)) {
            thumbUpButton.getTextView().setSelected(true);
            thumbUpAnimationView.setProgress(1f);
        } else {
            thumbUpButton.getTextView().setSelected(false);
            thumbUpAnimationView.setProgress(0f);
        }
        thumbUpButton.setText(ViewHolderTextViewUtil.formatCount(amazingComment.likeCount));
    }

    @Override
    public void onClick(View v) {
        if (v == this) {
            // A listener returning true vetoes the like before anything else runs.
            if (onAmazingCommentThumbUpListener != null && onAmazingCommentThumbUpListener.interceptBeforeAmazingCommentThumbUp()) {
                return;
            }

            // Taps during a running animation are ignored, so rapid taps cannot count twice.
            if (thumbUpAnimationView.isAnimating()) {
                return;
            }

            // Only an unvoted comment increments likeCount and sends a request; an already voted
            // comment still replays the animation below.
            if (!HipuDBUtil.isCommentVoted(card.id, amazingComment.id)) {
                ++amazingComment.likeCount;
                // A new use case is built per click: work runs on io, results arrive on the main
                // thread, and the call is tied to lifecycleOwner.
                ThumbUpCommentUseCase thumbUpCommentUseCase = new ThumbUpCommentUseCase(lifecycleOwner, Schedulers.io(), AndroidSchedulers.mainThread());
                thumbUpCommentUseCase.execute(CommentRequest.newBuilder().card(card).comment(amazingComment).build(), new DefaultDisposableObserver<CommentResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            CustomizedToastUtil.showPrompt(e.getMessage(), false);
                        } else {
                            CustomizedToastUtil.showPrompt(ResourceUtil.getString(R.string.text_internet_unavailable), false);
                        }
                        // Shows the error message, or a no-network string when the message is
                        // empty, then removes the voted record so a later tap can try again.
                        HipuDBUtil.removeCommentVoted(card.id, amazingComment.id);
                    }
                });
                // This is called right after the request is dispatched, not after it succeeds.
                if (onAmazingCommentThumbUpListener != null) {
                    onAmazingCommentThumbUpListener.afterAmazingCommentThumbUp();
                }
            }

            // Runs for both new and repeated likes, so the button always ends up selected and
            // showing the current count.
            thumbUpAnimationView.playAnimation();
            thumbUpButton.getTextView().setSelected(true);
            thumbUpButton.setText(ViewHolderTextViewUtil.formatCount(amazingComment.likeCount));
        } else if (v == amazingCommentContent) {
            if (onAmazingCommentContentClick != null) {
                onAmazingCommentContentClick.onAmazingCommentClick();
            }
        }
    }

    @Override
    public void onFontSizeChange() {
        // The original size is captured once and later scales start from it, so repeated font
        // changes do not compound on an already scaled size.
        if (originTopCommentSize == 0) {
            originTopCommentSize = DensityUtil.px2dp(amazingCommentContent.getTextSize());
        }
        amazingCommentContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontUtil.getScaleTextSize(originTopCommentSize));
    }

    /**
     * intercept returning true cancels the like; afterAmazingCommentThumbUp fires only when a new
     * like was sent.
     */
    public interface OnAmazingCommentThumbUpListener {
        boolean interceptBeforeAmazingCommentThumbUp();

        void afterAmazingCommentThumbUp();
    }

    public interface OnAmazingCommentContentClick {
        void onAmazingCommentClick();
    }

    public void setOnAmazingCommentThumbUpListener(OnAmazingCommentThumbUpListener onAmazingCommentThumbUpListener) {
        this.onAmazingCommentThumbUpListener = onAmazingCommentThumbUpListener;
    }

    public void setOnAmazingCommentContentClick(OnAmazingCommentContentClick onAmazingCommentContentClick) {
        this.onAmazingCommentContentClick = onAmazingCommentContentClick;
    }
}
