/*
 * Like button for a comment under a card. The liked state is read from the local database with
 * HipuDBUtil.isCommentVoted, not from a field, and Comment.likeCount is changed by ±1 on screen
 * before the request goes out. ThumbUpCommentUseCase sends the request with op "" for a like and
 * "cancel" for an unlike. Errors carrying an ApiException message are shown as a prompt and then
 * passed to the complete listener, and the click listener is told which way the toggle went.
 */
package com.wellatro.news.ui.widgets.imageview;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.network.exception.ApiException;
import com.wellatro.news.data.Comment;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderTextViewUtil;
import com.wellatro.news.ui.newslist.newstructure.domain.comment.ThumbUpCommentUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.comment.model.CommentRequest;
import com.wellatro.news.ui.newslist.newstructure.domain.comment.model.CommentResponse;
import com.wellatro.news.ui.superlike.SuperLikeHelper;
import com.wellatro.news.util.CustomizedToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ThumbUpCommentWithLottie implements View.OnClickListener {

    public Card card;
    public Comment comment;
    public final LottieAnimationView animationView;
    public final TextView textView;
    public LifecycleOwner lifecycleOwner;
    public boolean needSuperLike;
    public SuperLikeHelper superLikeHelper;

    public OnThumbUpLottieCompleteListener onThumbUpLottieCompleteListener;
    public OnThumbUpLottieClickListener onThumbUpLottieClickListener;

    public interface OnThumbUpLottieClickListener {
        boolean interceptBeforeThumbUp();

        /**
         * Called after a like, before the animation starts.
         */
        void afterThumbUp();

        /**
         * Called after an unlike.
         */
        void cancelThumbUp();
    }

    public interface OnThumbUpLottieCompleteListener {
        void onCancelThumbUpSuccess();
        void onCancelThumbUpFail();
        void onThumbUpSuccess();
        void onThumbUpFail();
    }

    public void setOnThumbUpLottieClickListener(OnThumbUpLottieClickListener onThumbUpLottieClickListener) {
        this.onThumbUpLottieClickListener = onThumbUpLottieClickListener;
    }

    public ThumbUpCommentWithLottie(@NonNull View view, @NonNull LottieAnimationView animationView, @Nullable TextView textView, boolean superLike) {
        this.animationView = animationView;
        this.textView = textView;
        this.needSuperLike = superLike;
        view.setOnClickListener(this);
        // The super-like helper is created only when the context is an Activity; otherwise the
        // continuous-click check is skipped.
        if (needSuperLike && view.getContext() instanceof Activity) {
            superLikeHelper = new SuperLikeHelper(view, view.getContext());
        }
    }

    public void onBindData(@NonNull Comment comment, @NonNull Card card,
                           @Nullable LifecycleOwner lifecycleOwner) {
        this.comment = comment;
        this.card = card;
        this.lifecycleOwner = lifecycleOwner;
        // The liked state comes from the database for this card and comment pair, so it holds
        // across rebinds.
        if (HipuDBUtil.isCommentVoted(card.id, comment.id)) {
            if (textView != null) {
                textView.setSelected(true);
            }
            animationView.setProgress(1.0f);
        } else {
            if (textView != null) {
                textView.setSelected(false);
            }
            animationView.setProgress(0.0f);
        }
        updateUpCount();
    }

    @Override
    public void onClick(View view) {
        if (comment == null || card == null) { // Make sure all necessary data are assigned.
            return;
        }

        if (needSuperLike) {
            // A continuous click is blocked only when the comment is already voted, so a quick
            // click on a comment that is not voted still likes it.
            if (superLikeHelper != null && superLikeHelper.isContinuousClick(view)) {
                if (HipuDBUtil.isCommentVoted(card.id, comment.id)) {
                    return;
                }
            }
        }

        if (animationView.isAnimating()) {
            return;
        }

        if (onThumbUpLottieClickListener != null) {
            if (onThumbUpLottieClickListener.interceptBeforeThumbUp()) {
                return;
            }
        }

        // Flipped before either branch, so the next playAnimation runs forward.
        if (animationView.getSpeed() < 0) {
            animationView.reverseAnimationSpeed();
        }

        if (!HipuDBUtil.isCommentVoted(card.id, comment.id)) {
            doThumbUp();
            if (onThumbUpLottieClickListener != null) {
                onThumbUpLottieClickListener.afterThumbUp();
            }
            // The animation starts after the listener call; the like path is the only one that
            // animates.
            animationView.playAnimation();
        } else {
            cancelThumbUp();
            if (onThumbUpLottieClickListener != null) {
                onThumbUpLottieClickListener.cancelThumbUp();
            }
        }
    }

    public final void doThumbUp() {
        if (textView != null) {
            textView.setSelected(true);
        }
        // The count changes on screen right away; a failed request does not undo it.
        comment.likeCount++;
        updateUpCount();

        new ThumbUpCommentUseCase(lifecycleOwner, Schedulers.io(), AndroidSchedulers.mainThread())
                .execute(createRequest(""), new OnThumbUpComplete());
    }

    public final void cancelThumbUp() {
        if (textView != null) {
            textView.setSelected(false);
        }
        if (animationView != null) {
            // The unlike jumps to the start frame rather than playing in reverse.
            animationView.setProgress(0.0f);
        }
        // updateUpCount on the next line raises a negative result to 0. For example, 0 becomes -1
        // and then 0.
        comment.likeCount--;
        updateUpCount();

        new ThumbUpCommentUseCase(lifecycleOwner, Schedulers.io(), AndroidSchedulers.mainThread())
                .execute(createRequest("cancel"), new OnCancelThumbUpComplete());
    }

    public class OnCancelThumbUpComplete extends DefaultDisposableObserver<CommentResponse> {
        private OnCancelThumbUpComplete() {
        }

        @Override
        public void onNext(CommentResponse commentResponse) {
            if (onThumbUpLottieCompleteListener != null) {
                onThumbUpLottieCompleteListener.onCancelThumbUpSuccess();
            }
        }

        @Override
        public void onError(Throwable e) {
            // The prompt shows before the listener runs, for both like and unlike failures.
            onThumbUpError(e);
            if (onThumbUpLottieCompleteListener != null) {
                onThumbUpLottieCompleteListener.onCancelThumbUpFail();
            }
        }
    }

    public class OnThumbUpComplete extends DefaultDisposableObserver<CommentResponse> {
        private OnThumbUpComplete() {
        }

        @Override
        public void onNext(CommentResponse commentResponse) {
            if (onThumbUpLottieCompleteListener != null) {
                onThumbUpLottieCompleteListener.onThumbUpSuccess();
            }
        }

        @Override
        public void onError(Throwable e) {
            onThumbUpError(e);
            if (onThumbUpLottieCompleteListener != null) {
                onThumbUpLottieCompleteListener.onThumbUpFail();
            }
        }
    }

    /**
     * The op string tells the request apart: "" for a like, "cancel" for an unlike. Card and
     * comment are the currently bound ones.
     */
    public final CommentRequest createRequest(String op) {
        return CommentRequest.newBuilder()
                .card(card)
                .comment(comment)
                .setOp(op)
                .build();
    }

    public final void onThumbUpError(Throwable throwable) {
        // Only an ApiException with a non-empty message shows a prompt; other errors reach only
        // the listener.
        if (throwable instanceof ApiException) {
            ApiException apiException = (ApiException) throwable;
            if (!TextUtils.isEmpty(apiException.getMessage())) {
                CustomizedToastUtil.showPrompt(apiException.getMessage(), false);
            }
        }
    }

    public final void updateUpCount() {
        // The clamped value is stored back on the comment. Unlike the card version, zero is passed
        // to formatCount like any other count, with no special text.
        if (comment.likeCount < 0) {
            comment.likeCount = 0;
        }

        if (textView == null) {
            return;
        }
        textView.setText(ViewHolderTextViewUtil.formatCount(comment.likeCount));
    }

    public void setOnThumbUpLottieCompleteListener(OnThumbUpLottieCompleteListener onThumbUpLottieCompleteListener) {
        this.onThumbUpLottieCompleteListener = onThumbUpLottieCompleteListener;
    }
}
