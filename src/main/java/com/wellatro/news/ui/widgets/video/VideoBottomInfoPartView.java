/*
 * Binds a video card's share, favourite, comment and thumb-up controls and keeps them in step with
 * the card's state. onBindData stores the card and refreshes each control. Clicks pass a
 * fast-click guard and go to the action helper supplied by setVideoLiveCardViewActionHelper, and
 * report events are submitted alongside them. Favourite results change the card's isLike and
 * likeCount in the success callbacks, while thumb-ups are handled by ThumbUpCardWithLottie. While
 * attached, the view listens on the default EventBus for thumb-up, like and comment events for the
 * same document id, writes the values into the card and refreshes that control; on detach it
 * disposes the favourite use cases and unregisters.
 */
package com.wellatro.news.ui.widgets.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.wellatro.customwidgets.imagetextview.TextWithImageView;
import com.wellatro.customwidgets.imagetextview.TextWithLeftLottieImageView;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.comment.CommentDeleteEvent;
import com.wellatro.news.event.doc.DocCommentEvent;
import com.wellatro.news.event.doc.LikeDocEvent;
import com.wellatro.news.event.doc.ThumbsUpDocWithSourceEvent;
import com.wellatro.news.ui.newslist.cardWidgets.IVideoCardView;
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderTextViewUtil;
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IFavoriteHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.ImmerseVideoCardViewActionHelper;
import com.wellatro.news.ui.newslist.newstructure.domain.card.FavoriteDocUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.UnFavoriteDocUseCase;
import com.wellatro.news.ui.widgets.imageview.ThumbUpCardWithLottie;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.news.util.UserActionUtil;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.report.Report;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频点赞、分享、上等按钮的widget
 */
public class VideoBottomInfoPartView extends YdLinearLayout implements View.OnClickListener {

    /**
     * While this is null, share, comment and favourite clicks do nothing.
     */
    public ImmerseVideoCardViewActionHelper mActionHelper;
    public TextWithImageView shareButton;
    public TextView favouriteText;
    public TextView commentCount;
    public TextWithImageView favouriteButton;
    public TextWithImageView commentButton;
    public TextWithLeftLottieImageView upButton;
    public ThumbUpCardWithLottie mThumbUpWithLottie;
    public TextView upCount;
    /**
     * Changed in place by callbacks and bus events rather than replaced. Every update method reads
     * it, so they need a bound card.
     */
    public BaseVideoLiveCard mCard;

    public IVideoCardView videoCardView;

    public VideoBottomInfoPartView(Context context) {
        super(context);
        // initWidgets looks up children that inflate has just added, so this order is required in
        // each constructor.
        inflateLayout();
        initWidgets();
    }

    public VideoBottomInfoPartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
        initWidgets();
    }

    public VideoBottomInfoPartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
        initWidgets();
    }

    public final void inflateLayout() {
        // Passing this as the root attaches the inflated children directly to this layout.
        inflate(getContext(), 2131559683, this);
    }

    public final void initWidgets() {
        shareButton = (TextWithImageView) findViewById(2131366115);
        favouriteButton = (TextWithImageView) findViewById(2131363495);
        // The favourite and comment counts are shown in the inner text views of the compound
        // buttons.
        favouriteText = favouriteButton.getTextView();
        commentButton = (TextWithImageView) findViewById(2131362917);
        commentCount = commentButton.getTextView();
        upButton = (TextWithLeftLottieImageView) findViewById(2131367193);
        // The thumb-up button gets no click listener from this view because its clicks go through
        // ThumbUpCardWithLottie.
        mThumbUpWithLottie = new ThumbUpCardWithLottie(upButton , upButton.getLottieAnimationView() , upButton.getTextView() , true);
        mThumbUpWithLottie.setOnThumbUpLottieClickListener(new ThumbUpCardWithLottie.OnThumbUpLottieClickListener() {
            @Override
            public boolean interceptBeforeThumbUp() {
                // Picks the report event from the card's isUp value before the thumb-up changes
                // it. The method always returns false.
                if (mCard.isUp) {
                    new Report.Builder(3080)
                            .page(87)
                            .submit();
                } else {
                    new Report.Builder(23)
                            .page(87)
                            .submit();
                }
                return false;
            }

            @Override
            public void interceptAfterThumbUp() {
                // Refreshes the count text and colour from the updated card.
                updateUpButton();
            }
        });
        upCount = upButton.getTextView();

        shareButton.setOnClickListener(this);
        favouriteButton.setOnClickListener(this);
        commentButton.setOnClickListener(this);
    }

    public void setVideoLiveCardViewActionHelper(ImmerseVideoCardViewActionHelper helper) {
        mActionHelper = helper;
    }

    public void setVideoCardView(IVideoCardView videoCardView) {
        this.videoCardView = videoCardView;
    }

    public void onBindData(final BaseVideoLiveCard card) {
        // Skips null and a card equal to the one already bound, so binding the same card again
        // does not reset the controls.
        if (card == null || card.equals(mCard)) {
            return;
        }
        mCard = card;

        updateShareButton();
        updateCommentCount();
        // The helper is bound with the card before updateUpButton reads the card's state.
        mThumbUpWithLottie.onBindData(mCard,mCard.channelId,0,getLifecycleOwner());
        updateUpButton();
        updateFavourite();

    }

    public final void updateShareButton(){
        // The share button is hidden only when the bound card disables sharing; with no card it
        // stays visible.
        if (mCard != null && mCard.disableShare()) {
            shareButton.setVisibility(GONE);
        } else {
            shareButton.setVisibility(VISIBLE);
        }
    }

    public final void updateCommentCount(){
        Card card = mCard;
        // A count of zero or less shows a fixed string resource instead of a number.
        if (card.commentCount > 0) {
            UserActionUtil.updateCommentCount(commentCount, card);
        } else {
            this.commentCount.setText(ResourceUtil.getString(2131886454));
        }
    }

    public final void updateUpButton() {
        if (mCard.isDisableThumbups) {
            upButton.setVisibility(View.GONE);
        } else {
            upButton.setVisibility(View.VISIBLE);
        }
        // Zero thumb-ups show a string resource; any other count is formatted.
        upCount.setText(mCard.up == 0 ? ResourceUtil.getString(2131888002)
                : ViewHolderTextViewUtil.formatCount(mCard.up));
        updateTextColor(upCount, mCard.isUp);
    }

    private LifecycleOwner getLifecycleOwner() {
        Context context = getContext();
        // A context that only wraps an AppCompatActivity does not match this check, so it yields
        // null.
        if (context instanceof AppCompatActivity) {
            return (LifecycleOwner) context;
        }
        return null;
    }

    public final void updateFavourite() {
        favouriteButton.setImageResource(mCard.isLike ? 2131234375 : 2131234374);
        updateTextColor(favouriteText, mCard.isLike ? true : false);
    }

    /**
     * 根据是否选中设置文字颜色
     */
    public final void updateTextColor(TextView tv, boolean isHight) {
        if (tv == null) {
            return;
        }
        tv.setTextColor(ResourceUtil.getColor(isHight ? 2131101039 : 2131101205));
    }

    /**
     * Field initializers run after the superclass constructor, so getContext() works here. The
     * cast needs the context to implement LifecycleOwner; otherwise construction throws
     * ClassCastException.
     */
    public final FavoriteDocUseCase mFavoriteUseCase = new FavoriteDocUseCase((LifecycleOwner) getContext(),
            Schedulers.io(), AndroidSchedulers.mainThread());
    public final UnFavoriteDocUseCase mUnFavoriteUseCase = new UnFavoriteDocUseCase((LifecycleOwner) getContext(),
            Schedulers.io(), AndroidSchedulers.mainThread());

    @Override
    public void onClick(View v) {
        // Clicks that come too quickly after the previous one are dropped.
        if (TimeUtil.isFastClickDefault()) return;
        // These ids are the share, favourite and comment views looked up in initWidgets.
        switch (v.getId()) {
            case 2131366115:
                onShareClick();
                break;
            case 2131363495:
                likeOrUnlikeDoc();
                break;
            case 2131362917:
                onCommentClick();
                break;
            default:
                break;
        }
    }

    public final void onShareClick() {
        if (mActionHelper != null) {
            mActionHelper.shareDoc(mCard);
            // The report is submitted only when a helper exists to do the share.
            new Report.Builder(801).page(87).actionId("share")
                    .submit();
        }
    }

    public final void onCommentClick() {
        if (mActionHelper != null) {
            mActionHelper.commentVideo(mCard, videoCardView);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    public final void likeOrUnlikeDoc(){
        if(mActionHelper != null && mCard != null){
            // Liked cards are unfavourited and all others are favourited. The card's state changes
            // only in onSuccess; onError leaves it unchanged. The report is submitted as soon as
            // the request starts, whatever its result.
            if(mCard.isLike){
                mActionHelper.unFavoriteDoc(mCard, new IFavoriteHelper.FavoriteActionCallback() {
                    @Override
                    public void onSuccess() {
                        mCard.isLike = false;
                        mCard.likeCount--;
                        // Keeps the count from going negative: a count of 0 becomes -1 and is then
                        // reset to 0.
                        if (mCard.likeCount < 0) {
                            mCard.likeCount = 0;
                        }
                        updateFavourite();
                    }

                    @Override
                    public void onError(int reasonCode) {

                    }
                });
                new Report.Builder(22).page(87).submit();
            }else{
                mActionHelper.favoriteDoc(mCard, new IFavoriteHelper.FavoriteActionCallback() {
                    @Override
                    public void onSuccess() {
                        mCard.isLike = true;
                        mCard.likeCount++;
                        updateFavourite();
                        // The confirmation prompt appears only after a successful favourite.
                        CustomizedToastUtil.showPrompt(getContext().getString(2131886717),true);
                    }

                    @Override
                    public void onError(int reasonCode) {

                    }
                });
                new Report.Builder(21).page(87).submit();
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering here and unregistering on detach ties event delivery to the view's time in a
        // window.
        registerEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPushCheck(IBaseEvent event) {
        // The checks are independent ifs, so an event that is several of these types is handled by
        // each matching branch.
        if (event instanceof ThumbsUpDocWithSourceEvent) {
            ThumbsUpDocWithSourceEvent thumbsUpDocWithSourceEvent = (ThumbsUpDocWithSourceEvent)event;
            // Skips events whose source matches this view's own thumb-up helper hash code, and any
            // event for a different document id.
            if (mThumbUpWithLottie != null && !thumbsUpDocWithSourceEvent.sameSource(mThumbUpWithLottie.hashCode()) && TextUtils.equals(mCard.id, thumbsUpDocWithSourceEvent.getDocId())) {
                mCard.isUp = thumbsUpDocWithSourceEvent.isThumbUp();
                mCard.up = thumbsUpDocWithSourceEvent.getUpCount();
                // Rebinds the helper with the updated card before the count and colour are
                // redrawn.
                mThumbUpWithLottie.onBindData(mCard,mCard.channelId,0,getLifecycleOwner());
                updateUpButton();
            }

        }
        if (event instanceof LikeDocEvent) {
            LikeDocEvent likeDocEvent = (LikeDocEvent)event;
            if (TextUtils.equals(mCard.id, likeDocEvent.getDocId())) {
                mCard.isLike = likeDocEvent.like;
                mCard.likeCount = likeDocEvent.likeCount;
                updateFavourite();

            }
        }
        if (event instanceof CommentDeleteEvent) {
            CommentDeleteEvent deleteEvent = (CommentDeleteEvent)event;
            if (TextUtils.equals(mCard.id, deleteEvent.getDocId())) {
                int count = deleteEvent.commentCount;
                // A negative count from the event is stored as 0, for example -1 becomes 0.
                mCard.commentCount = Math.max(count, 0);
                updateCommentCount();
            }
        }
        if (event instanceof DocCommentEvent) {
            DocCommentEvent docCommentEvent = (DocCommentEvent)event;
            if (TextUtils.equals(mCard.id, docCommentEvent.getDocId())) {
                // Not clamped here; updateCommentCount shows the fixed string for any value of
                // zero or less.
                mCard.commentCount = docCommentEvent.getCommentCount();
                updateCommentCount();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops work the two use cases started, since the view is leaving the window.
        if (mFavoriteUseCase != null) {
            mFavoriteUseCase.dispose();
        }
        if (mUnFavoriteUseCase != null) {
            mUnFavoriteUseCase.dispose();
        }
        unregisterEventBus();
    }

    public void registerEventBus() {
        // The isRegistered check stops a second attach from registering the view twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unregisterEventBus() {
        // The check means unregistering is skipped when the view was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
