/*
 * Shows one video card in the immersive video list. The constructor finds the views and wires
 * their listeners, and setData binds a VideoLiveCard into the cover image, title, source statement
 * and the top and bottom info bars. active() fades dim covers over items that are not current.
 * Play and cover clicks go to the contract view set by setImmerseView, and title clicks go through
 * VideoManager and the action helper. Cover visibility depends on whether VideoManager reports
 * this card's video URL as playing: while it plays, the covers are forced gone instead of
 * animated.
 */
package com.wellatro.news.ui.content.video.holder;

import com.wellatro.news.ui.content.R;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.content.video.VideoImmerseContract;
import com.wellatro.news.ui.newslist.cardWidgets.IVideoCardView;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.ImmerseVideoCardViewActionHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.VideoLiveCardViewActionHelper;
import com.wellatro.news.ui.widgets.video.VideoBottomInfoPartView;
import com.wellatro.news.ui.widgets.video.VideoInfoTopPartView;
import com.wellatro.news.util.AnimationUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.NoFastClickUtils;
import com.wellatro.video.VideoManager;

public class VideoImmerseHolder extends BaseHolderIV<Card> implements
        View.OnClickListener, View.OnTouchListener, IVideoCardView {
    public final String TAG = VideoImmerseHolder.class.getSimpleName();
    public YdRatioImageView mVideoImage;
    public VideoLiveCard mCard;
    public final TextView mTitle;
    public final TextView mStatement;
    public final VideoBottomInfoPartView mVideoBottomInfo;
    public final VideoInfoTopPartView mVideoTopInfo;
    public ImageView mPlayButton;
    public final View mDividerTop;
    public View mTitleBackground;

    public FrameLayout mTopCover;
    public FrameLayout mBottomCover;
    public VideoImmerseContract.View immerseView;
    /**
     * Set by active(). While true, cover clicks no longer start playback, and a touch on the
     * visible bottom cover hides the covers instead.
     */
    public boolean isActive;
    //回传
    public VideoLiveCardViewActionHelper mActionHelper;

    @SuppressLint("ClickableViewAccessibility")
    public VideoImmerseHolder(View itemView) {
        super(itemView);
        mVideoImage = (YdRatioImageView) itemView.findViewById(R.id.cover);
        mTitle = (TextView) itemView.findViewById(R.id.title);
        mTitle.setOnClickListener(this);
        mStatement = (TextView) itemView.findViewById(R.id.statement);
        mTitleBackground = itemView.findViewById(R.id.title_background);
        // Sizes the title backdrop after a layout pass: the title height plus 60dp when there is a
        // title, otherwise 1dp. The listener removes itself after its first run, so the height
        // reflects only the title present at that pass.
        mTitleBackground.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams vl = mTitleBackground.getLayoutParams();
                if (!TextUtils.isEmpty(mTitle.getText())) {
                    vl.height = mTitle.getHeight() + DensityUtil.dp2px(60);
                } else {
                    vl.height = DensityUtil.dp2px(1);
                }
                mTitleBackground.setLayoutParams(vl);
                mTitleBackground.setLayoutParams(vl);
                // removeOnGlobalLayoutListener exists only from API 16; older versions need the
                // deprecated removeGlobalOnLayoutListener.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mTitleBackground.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    mTitleBackground.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });


        mVideoBottomInfo = (VideoBottomInfoPartView) itemView.findViewById(R.id.bottom_info);
        mVideoBottomInfo.setVideoCardView(this);

        mVideoTopInfo = (VideoInfoTopPartView) itemView.findViewById(R.id.top_info);


        mPlayButton = (ImageView) itemView.findViewById(R.id.play);
        mPlayButton.setOnClickListener(this);


        mDividerTop = itemView.findViewById(R.id.divider_top);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mDividerTop.getLayoutParams();
        // From KitKat the top divider grows by the status bar height, so content in an item that
        // shows the divider starts below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            layoutParams.height += SystemBarUtils.getStatusBarHeight();
        }
        mDividerTop.setLayoutParams(layoutParams);

        mTopCover = (FrameLayout) itemView.findViewById(R.id.top_cover);
        mBottomCover = (FrameLayout) itemView.findViewById(R.id.bottom_cover);
        // The bottom cover gets both listeners. onTouch consumes ACTION_DOWN only when the item is
        // active and the cover is visible; in every other case the click listener still fires.
        mBottomCover.setOnClickListener(this);
        mBottomCover.setOnTouchListener(this);
        mTopCover.setOnClickListener(this);


        // Zero stroke and radius draw the image edge to edge with square corners.
        mVideoImage.withStrokeWidth(0);
        mVideoImage.withRadius(0);
    }

    @Override
    public void onBindViewHolder(Card card, Object extra) {
    }

    /**
     * Only a VideoLiveCard is bound; any other card returns early and leaves the previous binding
     * in place. Without a positive picture width and height, the image is sized 960x540, which
     * matches the 0.5625 ratio getRatio uses for ordinary cards.
     */
    public void setData(Card card, int position) {
        if (!(card instanceof VideoLiveCard)) {
            return;
        }
        mCard = (VideoLiveCard) card;
        if (mCard.picWidth > 0 && mCard.picHeight > 0) {
            mVideoImage.setCustomizedImageSize(mCard.picWidth, mCard.picHeight);
        } else {
            //default pic size
            mVideoImage.setCustomizedImageSize(960, 540);
        }


        mVideoImage.setLengthWidthRatio(getRatio(mCard));
        // Special-size cards prefer mCoverPicture, fall back to image, and fit inside the frame.
        // Ordinary cards stretch image to fill it.
        if (mCard.isSpecialSize()) {
            mVideoImage.setmScaleType(ImageView.ScaleType.FIT_CENTER);
            String imgUrl = TextUtils.isEmpty(mCard.mCoverPicture) ?
                    mCard.image : mCard.mCoverPicture;
            mVideoImage.setImageUrl(imgUrl, 7, false);
        } else {
            mVideoImage.setmScaleType(ImageView.ScaleType.FIT_XY);
            mVideoImage.setImageUrl(mCard.image, 5, false);
        }
        mTitle.setText(mCard.title);
        mVideoBottomInfo.onBindData(mCard);
        mVideoTopInfo.onBindData(mCard);

        // The statement text is cleared as well as hidden, so a recycled holder does not keep the
        // previous card's source text.
        if (!TextUtils.isEmpty(mCard.contentSource)) {
            mStatement.setVisibility(View.VISIBLE);
            mStatement.setText(mCard.contentSource);
        } else {
            mStatement.setVisibility(View.GONE);
            mStatement.setText("");
        }
    }

    public void setActionHelper(ImmerseVideoCardViewActionHelper actionHelper) {
        this.mActionHelper = actionHelper;
        mVideoBottomInfo.setVideoLiveCardViewActionHelper(actionHelper);
    }

    /**
     * Returns height divided by width for the image. Ordinary cards and any card that is not a
     * VideoLiveCard get 16:9, which is 0.5625. A special-size card keeps its own picture ratio
     * unless that ratio at full screen width would reach the maximum height, in which case the
     * ratio is capped. For example, with a 1080-wide screen, a 1600 maximum height and a 720x1280
     * picture, the ratio 1.78 gives 1920, which is not under 1600, so the method returns 1600/1080
     * ≈ 1.48.
     */
    public final float getRatio(Card mCard) {
        if (mCard instanceof VideoLiveCard) {
            VideoLiveCard card = (VideoLiveCard) mCard;
            if (card.isSpecialSize()) {
                float ratio = (float) card.picHeight / card.picWidth;
                int maxHeight = getMaxHeight();
                float metrixWidth = DensityUtil.getScreenWidth();
                float metrixHeight = maxHeight;
                if (metrixWidth * ratio < metrixHeight) {
                    return ratio;
                }
                return metrixHeight / metrixWidth;
            } else {
                return 0.5625f;
            }
        }
        return 0.5625f;
    }

    /**
     * The tallest height allowed for a special-size image: the screen height minus 128dp and the
     * status bar.
     */
    public int getMaxHeight() {
        return DensityUtil.getScreenHeight() - DensityUtil.dp2px(128) - SystemBarUtils.getStatusBarHeight();
    }


    public void showTopDivider(boolean show) {
        mDividerTop.setVisibility(show ? View.VISIBLE : View.GONE);
    }


    /**
     * The covers show when the item becomes inactive and hide when it becomes active.
     */
    public void active(boolean active) {
        this.isActive = active;
        showCover(!active, 200);
    }

    /**
     * While this card's video plays, both covers are first forced gone. The early return then
     * compares against isCoverShowed, which during playback checks only the bottom cover. Fade
     * animations run only when the video is not playing.
     */
    public void showCover(boolean show, int showDuration) {
        if (isMyVideoPlaying()) {
            mTopCover.setVisibility(View.GONE);
            mBottomCover.setVisibility(View.GONE);
        }
        if (show == isCoverShowed()) {
            return;
        }

        if (show) {
            if (!isMyVideoPlaying()) {
                AnimationUtil.doFadeInAnimation(mBottomCover);
                AnimationUtil.doFadeInAnimation(mTopCover);
            }
        } else {
            if (!isMyVideoPlaying()) {
                AnimationUtil.doFadeOutAnimation(mBottomCover);
                AnimationUtil.doFadeOutAnimation(mTopCover);
            }
        }
    }

    /**
     * During playback only the bottom cover decides the result. Otherwise both covers must be
     * VISIBLE to count as shown.
     */
    public boolean isCoverShowed() {
        boolean isBottomShowed = mBottomCover.getVisibility() == View.VISIBLE;
        if (isMyVideoPlaying()) {
            return isBottomShowed;
        }
        return isBottomShowed &&
                mTopCover.getVisibility() == View.VISIBLE;
    }

    /**
     * Clicks do nothing until a card is bound. The play button calls playVideo with false and the
     * covers call it with true. The covers react only while the item is not active.
     */
    @Override
    public void onClick(View v) {
        if (mCard == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.play:
                if (immerseView != null) {
                    immerseView.playVideo(itemView, mCard, false);
                }
                break;
            case R.id.bottom_cover:
            case R.id.top_cover:
                if (immerseView != null && !isActive) {
                    immerseView.playVideo(itemView, mCard, true);
                }
                break;
            case R.id.title:
                clickTitle();
                break;
            default:
                break;
        }
    }


    public void setImmerseView(VideoImmerseContract.View immerseView) {
        this.immerseView = immerseView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The first touch on an active item's visible bottom cover hides the covers and shows the
        // video controller. Returning true consumes ACTION_DOWN, so this tap does not also count
        // as a click on the cover.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isActive && mBottomCover.getVisibility() == View.VISIBLE) {
                showCover(false, 200);
                immerseView.showVideoController();
                return true;
            }
        }
        return false;
    }

    /**
     * Asks VideoManager about this card's video URL, passing null when no card is bound.
     */
    public final boolean isMyVideoPlaying() {
        String videoUrl = mCard != null ? mCard.videoUrl : null;
        return VideoManager.getInstance().isVideoDocPlaying(videoUrl, true);
    }

    @Override
    public ImageView getVideoImageView() {
        return mVideoImage;
    }

    @Override
    public ImageView getPlayButton() {
        return mPlayButton;
    }

    @Override
    public VideoLiveCard getCard() {
        return mCard;
    }

    @Override
    public void onClickTitle() {
        clickTitle();
    }

    /**
     * Taps that NoFastClickUtils reports as double clicks are dropped. Otherwise the switch state
     * for this card's video URL is set on VideoManager before the action helper handles the click
     * at the current adapter position.
     */
    public final void clickTitle() {
        if (NoFastClickUtils.isDoubleClick()) {
            return;
        }
        VideoManager.getInstance().beforeSwitchVideo();
        VideoManager.getInstance().setSwitchVideoUrl(mCard.videoUrl);
        VideoManager.getInstance().setCanRest(true);
        VideoManager.getInstance().setCardCount(true);
        VideoManager.getInstance().setIsFromVideoImmerse(true);
        if (mActionHelper != null) {
            mActionHelper.doClick(mCard, this, getAdapterPosition(), true);
        }
    }
}
