/*
 * Performs and reports thumb-up toggles for any card type, and plays a bounce animation on the
 * thumb view. thumbUpDoc rejects down-voted jokes and beauty pictures with a prompt. Otherwise it
 * updates the card locally, posts a ThumbDocEvent on EventBus, sends the request through
 * ThumbUpUseCase, and finally forwards the call to the optional custom helper. reportThumbUpDoc
 * sends its own reports only when mOriginReport is set, then forwards as well. The setters for
 * push origin, page id, action source and lifecycle owner should run before these calls, and
 * initAnimator must run before any animation can play.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.ContentValues;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.doc.ThumbDocEvent;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.newslist.data.JokeCard;
import com.wellatro.news.ui.newslist.data.PictureCard;
import com.wellatro.news.ui.newslist.newstructure.domain.card.ThumbUpUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardRequest;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardResponse;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.report.ReportProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * caution:  not all card can do thumbUp action
 */
public class CommonThumbUpActionHelper implements IThumpUpHelper<Card> {
    /**
     * When true, the thumb-up report gets click_source set to from_push.
     */
    public boolean mIsFromPush;

    /**
     * Optional extra helper that receives each thumb-up and report call after this class has done
     * its own work; may be null.
     */
    public final IThumpUpHelper mCustom;
    /**
     * Report page id used by both the thumb-up and cancel reports; defaults to 0.
     */
    public int mPageId = 0;
    /**
     * When false, this class sends no reports of its own and only forwards them to mCustom.
     */
    public boolean mOriginReport = true;
    public AnimatorSet mThumbsUpAnimatorSet;
    /**
     * Set together with mThumbsUpAnimatorSet in initAnimator; thumbUpDoc checks this view before
     * starting that set.
     */
    public View mThumbsUpView;
    public String actionSrc;
    /**
     * Passed to ThumbUpUseCase, so it should be set before thumbUpDoc.
     */
    public LifecycleOwner lifecycleOwner;

    public CommonThumbUpActionHelper(IThumpUpHelper customHelper) {
        mCustom = customHelper;
    }

    public void setIsFromPush(boolean isFromPush) {
        mIsFromPush = isFromPush;
    }

    public void setPageId(int pageId) {
        mPageId = pageId;
    }

    public void useOriginReport(boolean useOriginReprot) {
        mOriginReport = useOriginReprot;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public boolean thumbUpDoc(Card card) {
        // jokes和美图如果踩过，不能点赞
        if (card.isDown && (card instanceof JokeCard || (card instanceof PictureCard && card.getPageType() == Card.PageType.Beauty))) {
            // The prompt is shown and false is returned, so nothing is toggled, sent, posted or
            // forwarded.
            CustomizedToastUtil.showPrompt("\u8e29\u8fc7\u7684\u4e0d\u80fd\u518d\u8d5e\u54e6\uff5e", false);
            return false;
        }
        // The animation plays only when the card is not yet up, and only after initAnimator has
        // supplied a view.
        if (!card.isUp) {
            if (mThumbsUpView != null) {
                mThumbsUpAnimatorSet.start();
            }
        }
        // The event below is built after the toggle, so listeners get the new flags and counts
        // before the server replies.
        card.thumbUp();
        sendThumbEvent(card);
        AutoDisposalUseCase<CardRequest, CardResponse> useCase = new ThumbUpUseCase(lifecycleOwner, Schedulers.io(), AndroidSchedulers.mainThread());
        // The source type is fixed at 0 and the channel id comes from the card itself, since this
        // helper holds no refresh data. A failure with a non-empty message is shown to the user as
        // a prompt.
        useCase.execute(CardRequest.create(card, 0, card.channelId), new DefaultDisposableObserver<CardResponse>() {
            @Override
            public void onError(Throwable e) {
                if (!TextUtils.isEmpty(e.getMessage())) {
                    CustomizedToastUtil.showPrompt(e.getMessage(), false);
                }
            }
        });
        // The custom helper receives the card in its already toggled state.
        if (mCustom != null) {
            mCustom.thumbUpDoc(card);
        }
        return true;
    }

    public final void sendThumbEvent(Card card) {
        // Carries the card's id, up and down flags, and up and down counts as they stand when
        // called.
        ThumbDocEvent event = new ThumbDocEvent(card.id, card.isUp, card.isDown, card.up, card.down);
        EventBus.getDefault().post(event);
    }

    @Override
    public void reportThumbUpDoc(Card card) {
        if (mOriginReport) {
            // A card that is up gets the thumb-up report with the optional click source and action
            // source extras. Otherwise action 3080 with card type 0 and a cancel report are sent.
            // ReportProxy receives a null context in both branches.
            if (card.isUp) {
                ContentValues cv = new ContentValues();
                if (mIsFromPush) {
                    cv.put("click_source", "from_push");
                }
                if (!TextUtils.isEmpty(actionSrc)) {
                    cv.put("action_src", actionSrc);
                }
                YdReportHelper.reportThumbUpDoc(mPageId, CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId,
                        card.id, card.channelId, card.log_meta, card.impId, card.pageId, cv, card);
                ReportProxy.reportThumbUpDoc(null);
            } else {
                YdReportHelper.reportSimpleActionWithCardData(3080, null, card, mPageId, 0);
                ReportProxy.reportThumbUpDocCancel(null);
            }
        }
        if (mCustom != null) {
            mCustom.reportThumbUpDoc(card);
        }
    }

    public void initAnimator(final View thumbsUpView) {
        mThumbsUpView = thumbsUpView;
        // Builds a 330 ms bounce in three steps played in sequence: scale 1 to 1.15 over 130 ms,
        // down to 0.95 over 100 ms, then back to 1 over 100 ms. Each step writes the same value to
        // both axes.
        ValueAnimator scaleUpAnimator = ValueAnimator.ofFloat(1f, 1.15f);
        scaleUpAnimator.setDuration(130);
        scaleUpAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleUpAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                thumbsUpView.setScaleX(value);
                thumbsUpView.setScaleY(value);
            }
        });

        ValueAnimator scaleDownAnimator = ValueAnimator.ofFloat(1.15f, 0.95f);
        scaleDownAnimator.setDuration(100);
        scaleDownAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleDownAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                thumbsUpView.setScaleX(value);
                thumbsUpView.setScaleY(value);
            }
        });

        ValueAnimator scaleBackAnimator = ValueAnimator.ofFloat(0.95f, 1f);
        scaleBackAnimator.setDuration(100);
        scaleBackAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleBackAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                thumbsUpView.setScaleX(value);
                thumbsUpView.setScaleY(value);
            }
        });

        AnimatorSet scaleAnimatorSet = new AnimatorSet();
        scaleAnimatorSet.playSequentially(scaleUpAnimator, scaleDownAnimator, scaleBackAnimator);

        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0, 1f);
        // thumbUpDoc starts this combined set, which runs the scale sequence together with a 0 to
        // 1 value animator.
        mThumbsUpAnimatorSet = new AnimatorSet();
        mThumbsUpAnimatorSet.playTogether(scaleAnimatorSet, alphaAnimator);
    }

    public void cancelAnimator() {
        // Cancels only a set that exists and is running, so it can be called before initAnimator
        // or after the animation ends.
        if (mThumbsUpAnimatorSet != null && mThumbsUpAnimatorSet.isRunning()) {
            mThumbsUpAnimatorSet.cancel();
        }
    }
}
