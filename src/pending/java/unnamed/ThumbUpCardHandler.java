/*
 * Handles a thumb-up on a card and the analytics report that goes with it. playThumbUpAnimation
 * must run first to give thumbUpDoc a view and an animator set to start. thumbUpDoc rejects some
 * thumbed-down cards, then updates the card, posts a ChannelOption on the EventBus, sends the
 * request through ThumbUpUseCase and calls the delegate. reportThumbUpDoc picks its event from
 * card.isUp and builds its extras from the source, fromPush, actionSource and reportEnabled
 * fields.
 */
package unnamed;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.news.CommonBusinessModule;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.ContentValues;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.JokeCard;
import com.wellatro.news.ui.newslist.data.PictureCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IThumpUpHelper;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardRequest;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import com.wellatro.news.ui.newslist.newstructure.domain.card.ThumbUpUseCase;

public class ThumbUpCardHandler implements IThumpUpHelper<Card> {

    public int source = 0;
    /**
     * Replaced on each playThumbUpAnimation call, started by thumbUpDoc and stopped by
     * cancelAnimation.
     */
    public AnimatorSet animatorSet;
    public View view;
    /**
     * Added to the report as action_src only when it is non-empty.
     */
    public String actionSource;
    /**
     * May be null. When set, it is called after this handler's own work in both interface methods.
     */
    public final IThumpUpHelper delegate;
    /**
     * Passed to each new ThumbUpUseCase; it stays null until setLifecycleOwner is called.
     */
    public LifecycleOwner lifecycleOwner;
    public boolean reportEnabled = true;

    public boolean fromPush;

    public ThumbUpCardHandler(IThumpUpHelper delegate) {
        this.delegate = delegate;
    }

    /**
     * AnimatorSet.cancel stops at the current animated values, so the view can be left at an
     * in-between scale.
     */
    public void cancelAnimation() {
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }
    }

    /**
     * Builds the animation but does not start it; onThumbUp starts it. The scale goes 1.0 to 1.15
     * (130 ms), to 0.95 (100 ms), then to 1.0 (100 ms), 330 ms in all.
     */
    public void playThumbUpAnimation(View view) {
        this.view = view;

        float scale_max = 1.15f;

        // All three phases use the same listener body and write X and Y scale to the view passed
        // in.
        ValueAnimator valueAnimatorScaleUp = ValueAnimator.ofFloat(1.0F, scale_max);
        valueAnimatorScaleUp.setDuration(130);
        valueAnimatorScaleUp.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimatorScaleUp.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scale = (float) animation.getAnimatedValue();
                view.setScaleX(scale);
                view.setScaleY(scale);
            }
        });

        ValueAnimator valueAnimatorScaleDown = ValueAnimator.ofFloat(scale_max, .95f);
        valueAnimatorScaleDown.setDuration(100);
        valueAnimatorScaleDown.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimatorScaleDown.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scale = (float) animation.getAnimatedValue();
                view.setScaleX(scale);
                view.setScaleY(scale);
            }
        });

        ValueAnimator valueAnimatorScaleNormal = ValueAnimator.ofFloat(.95f, 1f);
        valueAnimatorScaleNormal.setDuration(100);
        valueAnimatorScaleNormal.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimatorScaleNormal.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scale = (float) animation.getAnimatedValue();
                view.setScaleX(scale);
                view.setScaleY(scale);
            }
        });

        AnimatorSet animatorSetAll = new AnimatorSet();
        animatorSetAll.playSequentially(valueAnimatorScaleUp, valueAnimatorScaleDown, valueAnimatorScaleNormal);

        // Uses ValueAnimator's default 300 ms, which is shorter than the 330 ms scale sequence, so
        // the set ends when the scale ends.
        ValueAnimator valueAnimatorAlpha = ValueAnimator.ofFloat(0f, 1f);

        animatorSet = new AnimatorSet();
        // The alpha animator runs alongside the scale sequence and has no update listener.
        animatorSet.playTogether(animatorSetAll, valueAnimatorAlpha);
    }

    /**
     * Called after card.thumbUp(), so the posted flags and counts are the updated ones.
     */
    public final void postThumbUpEvent(Card card) {
        ChannelOption option = new ChannelOption(card.id, card.isUp, card.isDown, card.up,
                card.down);
        EventBus.getDefault().post(option);
    }

    public void setFromPush(boolean fromPush) {
        this.fromPush = fromPush;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setReportEnabled(boolean enabled) {
        this.reportEnabled = enabled;
    }

    @Override
    public boolean thumbUpDoc(Card card) {
        // A joke card, or a picture card on a Beauty page, cannot be thumbed up once it has been
        // thumbed down.
        if (card.isDown && (card instanceof JokeCard || (card instanceof PictureCard && card.getPageType() == Card.PageType.Beauty))) {
            // On this rejection the card is not changed, nothing is posted or sent, and the
            // delegate is not called.
            ToastUtil.show("踩过的不能再赞哦～", false);
            return false;
        }
        // isUp is read before card.thumbUp() changes it, so the animation plays only for a new
        // thumb-up. animatorSet is non-null whenever view is set, since both are assigned in
        // playThumbUpAnimation.
        if (!card.isUp) {
            //增加动画
            if (view != null) {
                animatorSet.start();
            }
        }
        card.thumbUp();
        // The local state is posted before the request runs, so listeners see the change at once.
        // A failed request only shows its message.
        postThumbUpEvent(card);
        // A new use case is built for each call. The work runs on the io scheduler and the
        // callbacks on the main thread.
        new ThumbUpUseCase(lifecycleOwner, Schedulers.io(), AndroidSchedulers.mainThread())
                .execute(
                        CardRequest.create(card, 0, card.channelId),
                        new DefaultDisposableObserver<CardResponse>() {
                            @Override
                            public void onError(Throwable e) {
                                // Success is ignored. Only errors with a non-empty message show a
                                // toast, and the local change already posted is kept.
                                if (!TextUtils.isEmpty(e.getMessage())) {
                                    ToastUtil.show(e.getMessage(), false);
                                }
                            }
                        }
                );
        if (delegate != null) {
            delegate.thumbUpDoc(card);
        }
        // Returns true once the request is dispatched, before its result is known.
        return true;
    }

    @Override
    public void reportThumbUpDoc(Card card) {
        // With reporting on, a thumb-up sends a trans event with push and action-source extras,
        // and a cancel sends event 3080. The delegate is notified either way.
        if (reportEnabled) {
            // The branch uses card.isUp as it is at call time, so a call after thumbUpDoc reports
            // the state that thumbUpDoc left.
            if (card.isUp) {
                ContentValues extra = new ContentValues();
                if (fromPush) {
                    extra.put("click_source", "from_push");
                }
                if (!TextUtils.isEmpty(actionSource)) {
                    extra.put("action_src", actionSource);
                }
                // The group ids are read from the CommonBusinessModule singleton when the report
                // is sent.
                EventLogger.reportTransEvent(source, CommonBusinessModule.getInstance().currentGroupId,
                        CommonBusinessModule.getInstance().currentGroupFromId, card.id, card.channelId,
                        card.log_meta, card.impId, card.pageId, extra, card);
                ActionTracker.reportThumbUp(null);
            } else {
                // The cancel event carries the same source value as the thumb-up report.
                EventLogger.reportCardEventWithIds(3080, null, card, source, 0);
                ActionTracker.cancelThumbUp(null);
            }
        }
        if (delegate != null) {
            delegate.reportThumbUpDoc(card);
        }
    }
}
