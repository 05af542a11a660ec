/*
 * Shows a thumbs-up button as two 20dp icons stacked in the centre of a frame, a grey one and a
 * red one, and cross-fades between them. thumbsUp and cancelThumbsUp update the Card, then send it
 * through ThumbUpUseCase on the io scheduler with results observed on the main thread, then play
 * an animation. setThumbsUpStatus snaps the icons to a state with no animation. Both animators are
 * built once during construction, and every other method depends on them existing.
 */
package com.wellatro.news.ui.widgets.imageview;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.news.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.JokeCard;
import com.wellatro.news.ui.newslist.data.PictureCard;
import com.wellatro.news.ui.newslist.newstructure.domain.card.ThumbUpUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardRequest;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.nightmode.widget.YdImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ThumbsUpWithScaleAnimationView extends YdFrameLayout {
    public YdImageView mThumbsUpImageView;
    public YdImageView mThumbsUpHighlightImageView;
    /**
     * Plays the "up" effect: a 330 ms scale bounce on both icons, together with a 330 ms fade from
     * grey to red.
     */
    public AnimatorSet mThumbsUpAnimatorSet;
    /**
     * Plays the reverse fade, red back to grey, with no scaling. It sets no duration, so it uses
     * ValueAnimator's default length.
     */
    public ValueAnimator mCancelThumbsUpAnimator;

    public ThumbsUpWithScaleAnimationView(Context context) {
        super(context);
        init(context);
    }

    public ThumbsUpWithScaleAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ThumbsUpWithScaleAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Both icons share the same size and centre gravity, so they overlap exactly. The red one is
     * added second, so it draws on top, and it starts fully transparent so that only grey shows.
     * initAnimator runs at the end so the animator fields are set before any public method can use
     * them.
     */
    public final void init(Context context) {
        int width = DensityUtil.dp2px(20f);
        mThumbsUpImageView = new YdImageView(context);
        FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams(width, width);
        imgParams.gravity = Gravity.CENTER;
        mThumbsUpImageView.setLayoutParams(imgParams);
        mThumbsUpImageView.setSrcAttr(R.attr.f_icon_thumb_grey);

        mThumbsUpHighlightImageView = new YdImageView(context);
        FrameLayout.LayoutParams imgHighlightParams = new FrameLayout.LayoutParams(width, width);
        imgHighlightParams.gravity = Gravity.CENTER;
        mThumbsUpHighlightImageView.setLayoutParams(imgHighlightParams);
        mThumbsUpHighlightImageView.setImageResource(R.drawable.icon_thumb_red);
        mThumbsUpHighlightImageView.setAlpha(0.0f);

        addView(mThumbsUpImageView);
        addView(mThumbsUpHighlightImageView);

        initAnimator();
    }

    /**
     * Cancels any animation in flight first, otherwise its next update would overwrite the scale
     * and alpha set here. It then returns both icons to full size and shows only red for true, or
     * only grey for false.
     */
    public void setThumbsUpStatus(boolean isUped) {
        if (mThumbsUpAnimatorSet.isRunning()) {
            mThumbsUpAnimatorSet.cancel();
        }
        if (mCancelThumbsUpAnimator.isRunning()) {
            mCancelThumbsUpAnimator.cancel();
        }
        mThumbsUpImageView.setScaleX(1.f);
        mThumbsUpImageView.setScaleY(1.f);
        mThumbsUpHighlightImageView.setScaleX(1.f);
        mThumbsUpHighlightImageView.setScaleY(1.f);

        if (isUped) {
            mThumbsUpImageView.setAlpha(0f);
            mThumbsUpHighlightImageView.setAlpha(1.f);
        } else {
            mThumbsUpImageView.setAlpha(1.0f);
            mThumbsUpHighlightImageView.setAlpha(0f);
        }
    }

    public final void initAnimator() {
        // Each scale step writes the same value to both icons, so they stay the same size while
        // they cross-fade.
        ValueAnimator scaleUpAnimator = ValueAnimator.ofFloat(1f, 1.15f);
        scaleUpAnimator.setDuration(130);
        scaleUpAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleUpAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (float) animation.getAnimatedValue();
                mThumbsUpImageView.setScaleX(progress);
                mThumbsUpImageView.setScaleY(progress);
                mThumbsUpHighlightImageView.setScaleX(progress);
                mThumbsUpHighlightImageView.setScaleY(progress);
            }
        });

        ValueAnimator scaleDownAnimator = ValueAnimator.ofFloat(1.15f, 0.95f);
        scaleDownAnimator.setDuration(100);
        scaleDownAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleDownAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (float) animation.getAnimatedValue();
                mThumbsUpImageView.setScaleX(progress);
                mThumbsUpImageView.setScaleY(progress);
                mThumbsUpHighlightImageView.setScaleX(progress);
                mThumbsUpHighlightImageView.setScaleY(progress);
            }
        });

        ValueAnimator scaleBackAnimator = ValueAnimator.ofFloat(0.95f, 1.f);
        scaleBackAnimator.setDuration(100);
        scaleBackAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleBackAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (float) animation.getAnimatedValue();
                mThumbsUpImageView.setScaleX(progress);
                mThumbsUpImageView.setScaleY(progress);
                mThumbsUpHighlightImageView.setScaleX(progress);
                mThumbsUpHighlightImageView.setScaleY(progress);
            }
        });

        // Trace: scale goes from 1 to 1.15 over 130 ms, then down to 0.95 over 100 ms, then back
        // to 1 over 100 ms. That is 330 ms in total, the same length as alphaAnimator, so the
        // bounce and the fade end together.
        AnimatorSet scaleThumbUpAnimator = new AnimatorSet();
        scaleThumbUpAnimator.playSequentially(scaleUpAnimator, scaleDownAnimator, scaleBackAnimator);


        // Cross-fade where grey gets 1 minus progress and red gets progress, so their alphas
        // always sum to 1. At progress 0.25, grey is at 0.75 and red is at 0.25.
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0f, 1.f);
        alphaAnimator.setDuration(330);
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (float) animation.getAnimatedValue();
                mThumbsUpImageView.setAlpha(1.f - progress);
                mThumbsUpHighlightImageView.setAlpha(progress);
            }
        });

        mThumbsUpAnimatorSet = new AnimatorSet();
        mThumbsUpAnimatorSet.playTogether(scaleThumbUpAnimator, alphaAnimator);

        // The value runs from 1 down to 0, so grey fades in from 0 to 1 while red fades out, the
        // opposite of alphaAnimator. The DecelerateInterpolator makes the change fast at first and
        // slow at the end.
        mCancelThumbsUpAnimator = ValueAnimator.ofFloat(1.f, 0f);
        mCancelThumbsUpAnimator.setInterpolator(new DecelerateInterpolator());
        mCancelThumbsUpAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (float) animation.getAnimatedValue();
                mThumbsUpImageView.setAlpha(1.f - progress);
                mThumbsUpHighlightImageView.setAlpha(progress);
            }
        });
    }

    /**
     * Does nothing for a null card or one already marked up. A card marked down that is a
     * JokeCard, or a PictureCard with the Beauty page type, gets a prompt toast instead, and the
     * card is neither changed nor sent. Otherwise card.thumbUp() runs before CardRequest.create
     * reads the card, so the request is built from the updated card. The use case then runs with a
     * default observer, and the animation starts without waiting for any result.
     */
    public void thumbsUp(LifecycleOwner lifecycleOwner, Card card, int sourceType, String channelId) {
        if (card != null && !card.isUp) {
            if (card.isDown) {
                if ((card instanceof JokeCard)
                        || (card instanceof PictureCard && card.getPageType() == Card.PageType.Beauty)) {
                    CustomizedToastUtil.showPrompt("踩过的不能再赞哦～", false);
                    return;
                }
            }
            card.thumbUp();
            new ThumbUpUseCase(lifecycleOwner, Schedulers.io(), AndroidSchedulers.mainThread())
                    .execute(CardRequest.create(card, sourceType, channelId), new DefaultDisposableObserver<>());
            mThumbsUpAnimatorSet.start();
        }
    }

    /**
     * Only acts on a card marked up. It calls the same card.thumbUp() and sends the same use case
     * as thumbsUp, so the Card method alone decides what this second call means. After that, the
     * fade back to grey starts.
     */
    public void cancelThumbsUp(LifecycleOwner lifecycleOwner, Card card, int sourceType, String channelId) {
        if (card != null && card.isUp) {
            card.thumbUp();
            new ThumbUpUseCase(lifecycleOwner, Schedulers.io(), AndroidSchedulers.mainThread())
                    .execute(CardRequest.create(card, sourceType, channelId), new DefaultDisposableObserver<>());
            mCancelThumbsUpAnimator.start();
        }
    }

    /**
     * True while either the up effect or the reverse fade is playing.
     */
    public boolean isAnimationRunning() {
        return mThumbsUpAnimatorSet.isRunning() || mCancelThumbsUpAnimator.isRunning();
    }

    /**
     * Cancels both animators when the view leaves the window, so their update listeners stop
     * changing the image views.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mThumbsUpAnimatorSet.cancel();
        mCancelThumbsUpAnimator.cancel();
    }
}
