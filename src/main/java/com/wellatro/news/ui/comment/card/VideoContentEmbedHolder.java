/*
 * Heads the video detail list with the video's thumbnail and play button, sizes the thumbnail from
 * the card's picture ratio capped to the available height, and starts playback through
 * VideoManager. onBind loads the image only when a different card instance arrives, then asks
 * ShareTransitionManager for an enter transition. With a transition, the row stays hidden and
 * playback starts when it ends; without one, a one-shot pre-draw listener plays the video unless
 * the page must scroll to comments. playVideo relies on mWidth and mHeight from updateImageSize,
 * and on related videos if setRelativeVideo was called first.
 */
package com.wellatro.news.ui.comment.card;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.wellatro.news.data.VideoDataFactory;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.VideoPlayTestExperiment;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.ui.Animate.ShareTransitionManager;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.comment.NewsContentListAdapter;
import com.wellatro.news.ui.comment.data.BaseHolder;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.video.VideoManager;
import com.wellatro.video.model.IVideoData;

import java.util.List;

/**
 * 新视频详情页，内容为视频基本信息的ViewHolder
 */

public class VideoContentEmbedHolder extends BaseHolder implements View.OnClickListener {

    public ImageView mPlayButton;
    public YdRatioImageView mThumbnail;
    public String shareTag;
    public VideoLiveCard mCard;
    public NewsContentListAdapter.OnVideoHeadCoveredListener headCoveredListener;
    public String mDocId;
    // 标识为当前展示的第一个card
    public final boolean init = true;
    public int mWidth;
    public int mHeight;
    public final int[] location = new int[2];

    public boolean canAddLayoutListener = true;

    public List<Card> mRelativeVideos;

    /**
     * The view tree calls this on every scroll. It passes whether the row's y position is still
     * zero or more, and only does so once a listener has been set.
     */
    final public ViewTreeObserver.OnScrollChangedListener layoutChangeListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (itemView == null) {
                return;
            }

            if (headCoveredListener != null)
                headCoveredListener.onVideoHeadInvisible(itemView.getY() >= 0);
        }
    };

    public VideoContentEmbedHolder(View itemView) {
        super(itemView);
        mThumbnail = (YdRatioImageView) itemView.findViewById(2131364360);
        mPlayButton = (ImageView) itemView.findViewById(2131367291);
        mThumbnail.setBackgroundColor(itemView.getContext().getResources().getColor(2131099783));

        itemView.findViewById(2131367268).setVisibility(View.GONE);
    }

    public void onBind(VideoLiveCard card, String docId, final boolean shouldScrollToComment) {
        // The check compares references, so binding the same card instance again skips the image,
        // play button and size work. The transition block below still runs.
        if (mCard != card) {
            mCard = card;
            String image;
            // The cover picture is used only for special-size cards that have a non-empty cover;
            // every other card uses image.
            if (mCard.isSpecialSize() && !TextUtils.isEmpty(mCard.mCoverPicture)) {
                image = mCard.mCoverPicture;
            } else {
                image = mCard.image;
            }
            mThumbnail.setmScaleType(ImageView.ScaleType.FIT_CENTER);
            mThumbnail.setImageUrl(image, 6, false);
            mPlayButton.setOnClickListener(this);
            // The play button is hidden when VideoManager reports this URL as already playing on
            // entering the page.
            if (VideoManager.getInstance().isPlayingOnEnterPage(card.videoUrl)) {
                mPlayButton.setVisibility(View.GONE);
            } else {
                mPlayButton.setVisibility(View.VISIBLE);
            }

            mDocId = docId;
            // This runs after mCard is assigned, because getRatio reads the new card.
            updateImageSize();
        }

        // init is a final true, so this block runs on every onBind call.
        if (init) {
            // The first runnable hides the row while the transition runs. The second shows the row
            // again, starts playback and recycles the tag. An empty tag is handled below as no
            // transition.
            shareTag = ShareTransitionManager.getInstance().doEnterAnimation(mThumbnail, ((Activity) itemView.getContext()).getIntent(), new Runnable() {
                @Override
                public void run() {
                    itemView.setVisibility(View.INVISIBLE);
                }
            }, new Runnable() {
                @Override
                public void run() {
                    itemView.setVisibility(View.VISIBLE);
                    playVideo();
                    ShareTransitionManager.getInstance().recycle(shareTag);
                }
            });
            if (TextUtils.isEmpty(shareTag)) {
                itemView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        if (!shouldScrollToComment) {
                            // 有转场动画的在动画结束后播放；没有转场动画的在布局完成且不需要滚动到评论时直接播放
                            playVideo();
                        }
                        // Removing itself makes the listener fire once, and returning true lets
                        // that frame draw.
                        itemView.getViewTreeObserver().removeOnPreDrawListener(this);
                        return true;
                    }
                });
            }
        }


    }

    public void updateImageSize() {
        // The ratio is height over width. Width is the screen width and height is the screen width
        // times the ratio, truncated to an int.
        float ratio = getRatio(mCard);
        mThumbnail.setLengthWidthRatio(ratio);

        mWidth = getScreenWidth();
        mHeight = (int) (getScreenWidth() * ratio);
    }

    public final float getRatio(Card card) {
        if (card instanceof VideoLiveCard) {
            VideoLiveCard c = (VideoLiveCard) card;
            if (c.isSpecialSize()) {
                // 高度不超过可用的最大高度
                float rawRatio = (float) c.picHeight / c.picWidth;
                int realMaxHeight = getMaxHeight();
                float realHeight = getScreenWidth() * rawRatio;
                if (realHeight >= realMaxHeight) {
                    return realMaxHeight / (float) getScreenWidth();
                } else {
                    return rawRatio;
                }

            }
        }
        return 0.5625f;
    }

    public int getMaxHeight() {
        // The available height is the screen height minus 98 dp and the status bar height.
        return getScreenHeight() - DensityUtil.dp2px(98) - SystemBarUtils.getStatusBarHeight();
    }

    public final int getScreenHeight() {
        Resources resources = ContextUtil.getContext().getResources();
        // Pixels are the configuration's dp size times the density, rounded up. For example, 360
        // dp at density 3.0 gives 1080.
        return (int) Math.ceil(resources.getConfiguration().screenHeightDp * DensityUtil.getDensity());
    }

    public final int getScreenWidth() {
        Resources resources = ContextUtil.getContext().getResources();
        return (int) Math.ceil(resources.getConfiguration().screenWidthDp * DensityUtil.getDensity());
    }


    public void setRelativeVideo(List<Card> relativeVideo) {
        this.mRelativeVideos = relativeVideo;
    }

    /**
     * canAddLayoutListener starts true, so the first non-null listener registers the scroll
     * listener; a null call removes it again, and the flag stops it being added twice.
     */
    public void setOnVideoHeadInvisibleListener(NewsContentListAdapter.OnVideoHeadCoveredListener listener) {
        this.headCoveredListener = listener;
        if (canAddLayoutListener && listener != null) {
            itemView.getViewTreeObserver().addOnScrollChangedListener(layoutChangeListener);
            canAddLayoutListener = false;
        } else if (listener == null) {
            itemView.getViewTreeObserver().removeOnScrollChangedListener(layoutChangeListener);
            canAddLayoutListener = true;
        }
    }

    public void playVideo() {
        if (mCard != null) {
            // A single experiment flag chooses the V2 or original factory for both the main video
            // and its related list, so the two always match.
            boolean isV2 = ExperimentManager.getInstance().getExperiment(VideoPlayTestExperiment.class).isVideoContinueV2();
            IVideoData videoData = isV2 ? VideoDataFactory.createArticleVideoDataV2(mCard) : VideoDataFactory.createArticleVideoData(mCard);
            if (mRelativeVideos != null) {
                videoData.setRelatedVideos(isV2 ? VideoDataFactory.createArticleVideoDataListV2(mRelativeVideos) : VideoDataFactory.createArticleVideoDataList(mRelativeVideos));
            }
            // The thumbnail, the play button and the size from updateImageSize are handed to
            // VideoManager for playback.
            VideoManager.getInstance().afterSwitchVideo((Activity) itemView.getContext(), mThumbnail, mPlayButton, mWidth, mHeight, videoData);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the play button's id is handled; clicks from any other view do nothing.
        switch (v.getId()) {
            case 2131367291:
                playVideo();
                break;
        }
    }
}
