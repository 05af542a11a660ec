/*
 * Click handler for a card's like button. It plays a Lottie animation, changes the card's like
 * state and count on screen, sends the request through ThumbUpUseCase, and posts a
 * ThumbsUpDocWithSourceEvent on EventBus so other views can sync. onBindData must set the card
 * before any click, because onClick reads it without a check. OnThumbUpLottieClickListener can
 * veto a click before anything changes and is told after the toggle.
 * OnThumbUpLottieCompleteListener receives the result of the network request.
 */
package com.wellatro.news.ui.widgets.imageview;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.doc.ThumbsUpDocWithSourceEvent;
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderTextViewUtil;
import com.wellatro.news.ui.newslist.data.JokeCard;
import com.wellatro.news.ui.newslist.data.PictureCard;
import com.wellatro.news.ui.newslist.newstructure.domain.card.ThumbUpUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardRequest;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardResponse;
import com.wellatro.news.ui.superlike.SuperLikeHelper;
import com.wellatro.news.util.CustomizedToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class ThumbUpCardWithLottie implements View.OnClickListener {

    public OnThumbUpLottieCompleteListener onThumbUpLottieCompleteListener;

    public Card card;
    public String channelId;
    public int sourceType;
    public final LottieAnimationView animationView;
    public final TextView textView;
    public LifecycleOwner lifecycleOwner;
    public boolean needSuperLike;
    public SuperLikeHelper superLikeHelper;

    public OnThumbUpLottieClickListener onThumbUpLottieClickListener;
    /**
     * 点赞的时候，是否需要拦截按钮的点击事件
     */
    public interface OnThumbUpLottieClickListener {
        /**
         * 点赞前，拦截点击事件
         */
        boolean interceptBeforeThumbUp();

        /**
         * 点赞后，拦截点击事件
         */
        void interceptAfterThumbUp();
    }

    public ThumbUpCardWithLottie(@NonNull View view, @NonNull LottieAnimationView animationView, @Nullable TextView textView) {
        this.animationView = animationView;
        this.textView = textView;
        view.setOnClickListener(this);
    }

    /**
     * The super-like helper is only built for an Activity context; otherwise superLikeHelper stays
     * null and the continuous-click check is skipped.
     */
    public ThumbUpCardWithLottie(@NonNull View view, @NonNull LottieAnimationView animationView, @Nullable TextView textView, boolean needSuperLike) {
        this.animationView = animationView;
        this.textView = textView;
        this.needSuperLike = needSuperLike;
        view.setOnClickListener(this);
        if (needSuperLike && view.getContext() instanceof Activity){
            superLikeHelper = new SuperLikeHelper(view,view.getContext());
        }
    }

    public void onBindData(@NonNull Card card, @NonNull String channelId,
                           int sourceType, @Nullable LifecycleOwner lifecycleOwner) {
        this.card = card;
        this.channelId = channelId;
        this.sourceType = sourceType;
        this.lifecycleOwner = lifecycleOwner;
        // A recycled view may still be playing the previous card's animation, so it is cancelled
        // before the progress is set.
        if (animationView.isAnimating()) {
            animationView.cancelAnimation();
        }

        // Progress 1 shows the finished "liked" frame and 0 shows the start frame, with no
        // animation.
        if (card.isUp) {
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
        if(needSuperLike) {
            // When the helper reports a continuous click for the card's current state, the click
            // ends here and nothing is toggled.
            if (superLikeHelper != null && superLikeHelper.isContinuousClick(view, card.isUp)) {
                return;
            }
        }

        // Clicks during a running animation are ignored, so one animation matches one toggle.
        if (animationView.isAnimating()) {
            return;
        }
        if (onThumbUpLottieClickListener != null) {
            if (onThumbUpLottieClickListener.interceptBeforeThumbUp()){
                return;
            }
        }

        // The branch follows card.isUp as it is now; both paths then call card.thumbUp() on the
        // model.
        if (card.isUp) {
            cancelThumbUp();
        } else {
            doThumbUp();
        }

        // Called after either path, including when doThumbUp stops early with the disliked prompt.
        if (onThumbUpLottieClickListener != null) {
        onThumbUpLottieClickListener.interceptAfterThumbUp();
    }

    }

    public final void doThumbUp() {
        //1.交互提示，点踩了的笑话，不能点赞
        if (card.isDown && (card instanceof JokeCard ||
                (card instanceof PictureCard && card.getPageType() == Card.PageType.Beauty))) {
            CustomizedToastUtil.showPrompt("踩过的不能再赞哦～", false);
            return;
        }

        //2. run animation
        if (animationView.getSpeed() < 0) {
            animationView.reverseAnimationSpeed();
        }
        animationView.playAnimation();

        //3. update the model
        card.thumbUp();
        if (textView != null) {
            textView.setSelected(true);
        }
        updateUpCount();

        //4. execute thumb up
        new ThumbUpUseCase(lifecycleOwner, Schedulers.io(), AndroidSchedulers.mainThread())
                .execute(CardRequest.create(card, sourceType, channelId), new OnThumbUpComplete());

        //5.Notify other similar card to update
        EventBus.getDefault().post(new ThumbsUpDocWithSourceEvent(
                hashCode(), card.id, card.isUp, false, card.up, card.down));
    }

    public final void cancelThumbUp() {
        //1.run animation
        animationView.setProgress(0.0f);

        //2. update the model
        card.thumbUp();
        if (textView != null) {
            textView.setSelected(false);
        }
        updateUpCount();

        //3. execute cancel thumbUp
        new ThumbUpUseCase(lifecycleOwner, Schedulers.io(), AndroidSchedulers.mainThread())
                .execute(CardRequest.create(card, sourceType, channelId), new OnCancelThumbUpComplete());

        //4.Notify other similar card to update
        EventBus.getDefault().post(new ThumbsUpDocWithSourceEvent(
                hashCode(), card.id, card.isUp, false, card.up, card.down));
    }

    public final void updateUpCount() {
        // Negative counts are written back to the card as 0, even when there is no text view to
        // show them.
        if (card.up < 0) {
            card.up = 0;
        }

        if (textView == null) {
            return;
        }

        // A count of zero shows a fixed string resource instead of the digit.
        if (card.up == 0) {
            textView.setText(textView.getResources().getString(2131887996));
        } else {
            textView.setText(ViewHolderTextViewUtil.formatCount(card.up));
        }
    }

    /**
     * Only forwards the request result to the complete listener. The like state and count set
     * before the request stay unchanged whatever the result is.
     */
    public class OnThumbUpComplete extends DefaultDisposableObserver<CardResponse> {
        private OnThumbUpComplete() {
        }

        @Override
        public void onNext(CardResponse cardResponse) {
            if (onThumbUpLottieCompleteListener != null) {
                onThumbUpLottieCompleteListener.onThumbUpSuccess();
            }
        }

        @Override
        public void onError(Throwable e) {
            if (onThumbUpLottieCompleteListener != null) {
                onThumbUpLottieCompleteListener.onThumbUpFail();
            }
        }
    }

    public class OnCancelThumbUpComplete extends DefaultDisposableObserver<CardResponse> {
        private OnCancelThumbUpComplete() {
        }

        @Override
        public void onNext(CardResponse cardResponse) {
            if (onThumbUpLottieCompleteListener != null) {
                onThumbUpLottieCompleteListener.onCancelThumbUpSuccess();
            }
        }

        @Override
        public void onError(Throwable e) {
            if (onThumbUpLottieCompleteListener != null) {
                onThumbUpLottieCompleteListener.onCancelThumbUpFail();
            }
        }
    }

    public void setOnThumbUpLottieClickListener(OnThumbUpLottieClickListener onThumbUpLottieClickListener) {
        this.onThumbUpLottieClickListener = onThumbUpLottieClickListener;
    }

    public interface OnThumbUpLottieCompleteListener {
        void onCancelThumbUpSuccess();
        void onCancelThumbUpFail();
        void onThumbUpSuccess();
        void onThumbUpFail();
    }

    public void setOnThumbUpLottieCompleteListener(OnThumbUpLottieCompleteListener onThumbUpLottieCompleteListener) {
        this.onThumbUpLottieCompleteListener = onThumbUpLottieCompleteListener;
    }
}
