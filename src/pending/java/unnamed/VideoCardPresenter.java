/*
 * Handles clicks and actions on video cards in a news list: choosing how a tapped video plays,
 * opening comments, favoriting and unfavoriting, and reporting dislikes. Play requests go through
 * playVideoWithMode or playVideoWithAutoPlay. Both drop fast repeat taps, report the click, and
 * choose immersive playback, navigation or inline playback from the play position. Favorite
 * changes run as lifecycle-bound tasks on the io scheduler with results on the main thread.
 * Reports and tasks read the refresh data's channel id, so refreshData and its channel must be set
 * before those calls.
 */
package unnamed;

import com.wellatro.cleanmvp.DefaultDisposableObserver;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.widget.ImageView;

import com.wellatro.news.favorite.perspectives.favoritesList.FavoritesListActivity;
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.domain.card.exception.CommonErrorException;
import com.wellatro.news.ui.newslist.newstructure.domain.card.exception.FavoriteException;
import com.wellatro.news.ui.settings.history.HistoryActivity;
import com.wellatro.video.VideoManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.report.ReportProxy;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.TimeUtil;

public class VideoCardPresenter<GenericCard extends BaseVideoLiveCard> extends VideoLiveCardPresenter<GenericCard> {
    public VideoCardPresenter(NewsAdapter newsAdapter, VideoLiveScrollHelper videoLiveScrollHelper, Context context, RefreshData refreshData) {
        super(newsAdapter, videoLiveScrollHelper, context, refreshData);
    }

    /**
     * Uses the no-argument constructor, so no adapter, scroll helper, context or refresh data is
     * passed to the superclass.
     */
    public static VideoCardPresenter newInstance() {
        return new VideoCardPresenter();
    }

    public static String getCardDisplayTitle(com.wellatro.news.data.card.Card card) {
        if (card instanceof VideoLiveCard) {
            // A VideoLiveCard with play position 3 and display type 22, 23 or 28 gets a 小视频|
            // prefix, so type 23 titled X shows 小视频|X. Every other card shows its title unchanged.
            boolean b = card.displayType == 22 || card.displayType == 23 || card.displayType == 28;
            if (((VideoLiveCard) card).getPlayPosition() == 3 && b) {
                return "小视频|" + card.title;
            }
        }
        return card.title;
    }

    @Override
    public void bindCard(GenericCard card, CardBindingData cardBindingData) {
        super.bindCard(card, cardBindingData);
    }

    public void onVideoClick(VideoLiveCard videoLiveCard, CardHolder3 cardHolder, int playPosition, boolean z) {
        // The checks run in order. A disabled feature only shows a prompt. A card playing in
        // content uses its own play position rather than the argument. Otherwise canAutoPlay
        // chooses between inline play with the holder's views and the normal play path. A null
        // card does nothing.
        if (!DeprecatedCardUtils.isFeatureEnabled()) {
            CustomizedToastUtil.showPrompt(ResourceUtil.getString(2131887229), false);
        } else if (videoLiveCard != null && videoLiveCard.mPlayInContent) {
            playVideo(videoLiveCard, cardHolder, videoLiveCard.getPlayPosition(), z);
        } else if (videoLiveCard != null) {
            if (canAutoPlay(videoLiveCard)) {
                playVideoWithViews(videoLiveCard, cardHolder, cardHolder.getVideoImageView(), cardHolder.getPlayButton(), playPosition, false, false);
            } else {
                playVideo(videoLiveCard, cardHolder, videoLiveCard.getPlayPosition(), z);
            }
        }
    }

    public void playVideo(BaseVideoLiveCard baseVideoLiveCard, CardHolder3 cardHolder, int playPosition, boolean z) {
        // Same as playVideoWithMode with network auto-play off.
        playVideoWithMode(baseVideoLiveCard, cardHolder, playPosition, z, false);
    }

    public void playVideoWithMode(BaseVideoLiveCard baseVideoLiveCard, CardHolder3 cardHolder, int playPosition, boolean z, boolean mIsNetAutoPlay) {
        // A tap that TimeUtil.isFastClick flags for the 500 ms window returns before any reporting
        // or playback.
        if (TimeUtil.isFastClick(500L)) {
            return;
        }

        ImageView videoImageView = cardHolder.getVideoImageView();

        // Unless z is true, special-size cards pass no image view to the player.
        if (!z && baseVideoLiveCard.isSpecialSize()) {
            videoImageView = null;
        }

        // Position 2 plays immersively only in feed pages, and in favorites or history it falls to
        // the general branch below. Position 3 navigates instead of playing.
        if (playPosition == 2 && isInFeedPage()) {  // 沉浸式视频播放
            CardClickReporter.getInstance().reportClickObjectEvent(refreshData.uniqueId, baseVideoLiveCard);
            playImmerse(baseVideoLiveCard, videoImageView);
        } else if (playPosition == 3) {
            // 跳转到指定页面
            CardClickReporter.getInstance().reportClickObjectEvent(refreshData.uniqueId, baseVideoLiveCard);
            navigateToCard(baseVideoLiveCard, videoImageView);
        } else { // 一般视频播放
            // Every branch reports the click. Only this branch runs playVideoFromCard first, and
            // the non-immersive player gets isSilence false.
            playVideoFromCard(baseVideoLiveCard);
            CardClickReporter.getInstance().reportClickObjectEvent(refreshData.uniqueId, baseVideoLiveCard);
            playNonImmerse(baseVideoLiveCard, videoImageView, false, mIsNetAutoPlay);
        }
    }

    /**
     * Identical to playVideoWithMode except that isSilence is forwarded to the non-immersive
     * player.
     */
    public void playVideoWithAutoPlay(BaseVideoLiveCard baseVideoLiveCard, CardHolder3 cardHolder, int playPosition, boolean z, boolean mIsNetAutoPlay, boolean isSilence) {
        if (TimeUtil.isFastClick(500L)) {
            return;
        }

        ImageView videoImageView = cardHolder.getVideoImageView();

        if (!z && baseVideoLiveCard.isSpecialSize()) {
            videoImageView = null;
        }

        if (playPosition == 2 && isInFeedPage()) {  // 沉浸式视频播放
            CardClickReporter.getInstance().reportClickObjectEvent(refreshData.uniqueId, baseVideoLiveCard);
            playImmerse(baseVideoLiveCard, videoImageView);
        } else if (playPosition == 3) {
            // 跳转到指定页面
            CardClickReporter.getInstance().reportClickObjectEvent(refreshData.uniqueId, baseVideoLiveCard);
            navigateToCard(baseVideoLiveCard, videoImageView);
        } else { // 一般视频播放
            playVideoFromCard(baseVideoLiveCard);
            CardClickReporter.getInstance().reportClickObjectEvent(refreshData.uniqueId, baseVideoLiveCard);
            playNonImmerse(baseVideoLiveCard, videoImageView, isSilence, mIsNetAutoPlay);
        }
    }

    public void openComments(BaseVideoLiveCard baseVideoLiveCard, CardHolder3 cardHolder) {
        if (baseVideoLiveCard == null) {
            return;
        }
        ContentValues contentValues = new ContentValues();
        if (!CharSequenceUtils.isEmpty(baseVideoLiveCard.impId)) {
            contentValues.put("impid", baseVideoLiveCard.impId);
        }
        contentValues.put("itemid", baseVideoLiveCard.id);
        String logMeta = baseVideoLiveCard.log_meta;
        if (logMeta != null) {
            contentValues.put("logmeta", logMeta);
        }
        // Logs an event named videoLiveTag followed by Comment.
        ReportProxy.logEvent(this.context, this.videoLiveTag + "Comment");
        // Special-size cards open without the holder's image view.
        ImageView videoImageView = baseVideoLiveCard.isSpecialSize() ? null : cardHolder.getVideoImageView();
        // The player is reset and given this card's URL before playCard opens it with the comment
        // flag set.
        VideoManager.getInstance().resetPlayer();
        VideoManager.getInstance().setVideoUrl(baseVideoLiveCard.videoUrl);

        playCard(baseVideoLiveCard, videoImageView, true);
        // Event 904 is reported only while the context is an unfinished Activity that also
        // supplies a page id through PageEnumAware.
        if (context instanceof Activity && !((Activity) context).isFinishing()
                && context instanceof PageEnumAware) {
            EventLogger.reportBuiltEvent(904, ((PageEnumAware) context).getPageEnumId(), baseVideoLiveCard, null, null, 0, null, 0,
                    CommonModule.getInstance().fromSource, CommonModule.getInstance().channelId);
        }
    }

    public void favoriteCard(BaseVideoLiveCard baseVideoLiveCard, ProgressCallback2 progressCallback) {
        // Each call builds a new like task bound to the presenter's lifecycle owner. It runs on
        // the io scheduler and calls back on the main thread.
        LifecycleUseCase<CardWrapper, LifecycleTaskOne.LikeResult> likeTask = new LifecycleTaskOne(this.presenter.getPresenter().getLifecycleOwner(), Schedulers.io(), AndroidSchedulers.mainThread());
        // The wrapper carries the card, the refresh data's source type and its channel id.
        likeTask.execute(CardWrapper.of(baseVideoLiveCard, this.refreshData.sourceType, this.refreshData.channel.id), new DefaultDisposableObserver<LifecycleTaskOne.LikeResult>() {
            @Override
            public void onNext(LifecycleTaskOne.LikeResult likeResult) {
                super.onNext(likeResult);
                // The callback is optional, and success is forwarded only when one was given.
                if (progressCallback != null) {
                    progressCallback.onSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // super.onError runs first even when there is no callback.
                if (progressCallback == null) {
                    return;
                }
                if (e instanceof FavoriteException) {
                    int errorCode = ((FavoriteException) e).getErrorCode();
                    progressCallback.onProgress(errorCode);
                    FavoriteErrorHandler.handle(VideoCardPresenter.this.context, errorCode);
                } else if (e instanceof CommonErrorException) {
                    progressCallback.onProgress(-1);
                    FavoriteErrorHandler.handle(VideoCardPresenter.this.context, -1);
                }
                // -2 is sent after any error. A FavoriteException with code 5 yields
                // onProgress(5), the error handler, then onProgress(-2). Other exception types
                // yield only -2.
                progressCallback.onProgress(-2);
            }
        });
    }

    public RefreshData getRefreshData() {
        return refreshData;
    }

    public boolean isInFeedPage() {
        // Every context except the favorites list and history screens counts as a feed page.
        return !(context instanceof FavoritesListActivity) && !(context instanceof HistoryActivity);
    }

    public boolean canAutoPlay(VideoLiveCard videoLiveCard) {
        // Auto-play applies to cards at play position 0 or with display type 26.
        return videoLiveCard.getPlayPosition() == 0 || videoLiveCard.displayType == 26;
    }

    public void playVideoInList(BaseVideoLiveCard baseVideoLiveCard, CardHolder3 cardHolder, int playPosition, boolean z, boolean isNetAutoPlay) {
        // A null holder passes a null image view and play button.
        playVideoWithViews(baseVideoLiveCard, cardHolder, cardHolder == null ? null : cardHolder.getVideoImageView(), cardHolder != null ? cardHolder.getPlayButton() : null, playPosition, z, isNetAutoPlay);
    }

    public void dislikeCard(BaseVideoLiveCard baseVideoLiveCard) {
        // The cached account is reset before the dislike event is reported with the channel id and
        // action source.
        DataCacheManager.getInstance().getAccount().reset();
        ContentValues contentValues = new ContentValues();
        contentValues.put("channelid", this.refreshData.channel.id);
        contentValues.put("actionSrc", this.videoLiveTag);
        EventLogger.reportGroupCardEvent(getPageEnumId2(), baseVideoLiveCard, contentValues, getCardType(baseVideoLiveCard));
    }

    public void cancelDislike(BaseVideoLiveCard baseVideoLiveCard) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("channelid", this.refreshData.channel.id);
        contentValues.put("actionSrc", this.videoLiveTag);
        // Cancelling a dislike reports an impression with the same channel and source values, then
        // sends an unlike report.
        EventLogger.reportCardImpression(getPageEnumId2(), baseVideoLiveCard, contentValues, getCardType(baseVideoLiveCard));
        ReportProxy.reportUnlikeNews(this.context, this.videoLiveTag);
    }

    public void unfavoriteCard(BaseVideoLiveCard baseVideoLiveCard, ProgressCallback2 progressCallback) {
        LifecycleUseCase<CardWrapper, CardItem3> unlikeTask = new LifecycleTaskTwo(this.presenter.getPresenter().getLifecycleOwner(), Schedulers.io(), AndroidSchedulers.mainThread());
        // Unlike favoriteCard, errors here go only to the base observer and never to
        // progressCallback.
        unlikeTask.execute(CardWrapper.of(baseVideoLiveCard, this.refreshData.sourceType, this.refreshData.channel.id), new DefaultDisposableObserver<CardItem3>() {
            @Override
            public void onNext(CardItem3 cardItem3) {
                super.onNext(cardItem3);
                if (progressCallback != null) {
                    progressCallback.onSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public VideoCardPresenter() {
    }
}
