/*
 * Handles taps and actions on video cards in a news feed: choosing between inline playback and a
 * player page, commenting, favoriting and unfavoriting, and the reports tied to these. Most
 * playback work goes to inherited helpers (_playInFeed, _playImmerse, _playVineChannel,
 * _playNonImmerse, _playInContent), which share the adapter, context and refreshData fields. These
 * fields must be set before any click or favorite call, because they are read without null checks.
 * Favorite calls run use cases on the io scheduler and report back on the main thread through a
 * callback the caller supplies.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.widget.ImageView;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.favorite.failedcases.FavoriteFailedProcessor;
import com.wellatro.news.favorite.perspectives.favoritesList.FavoritesListActivity;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.ui.badfeedback.BadFeedbackReason;
import com.wellatro.news.ui.newslist.cardWidgets.IVideoCardView;
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.domain.card.FavoriteDocUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.UnFavoriteDocUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.exception.CommonErrorException;
import com.wellatro.news.ui.newslist.newstructure.domain.card.exception.FavoriteException;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardRequest;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardResponse;
import com.wellatro.news.ui.settings.history.HistoryActivity;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;
import com.wellatro.thor.util.TextUtils;
import com.wellatro.video.VideoManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VideoLiveCardViewActionHelper<GenericCard extends BaseVideoLiveCard> extends BaseVideoCardViewHelper<GenericCard> {

    public VideoLiveCardViewActionHelper(INewsAdapter adapter, PlayNextVideoHelper playNextVideoHelper, Context context, RefreshData refreshData) {
        super(adapter, playNextVideoHelper, context, refreshData);
    }

    /**
     * Used by createFrom; the owner assigns adapter, context and refreshData afterwards, as
     * VideoLiveWIthSmallImageCardViewHelper.updateRelatedData does.
     */
    public VideoLiveCardViewActionHelper() {
        super();
    }

    public static VideoLiveCardViewActionHelper createFrom() {
        return new VideoLiveCardViewActionHelper();
    }

    /**
     * Plays inline when the play position is 0, or when the display type is 26 whatever the
     * position. For example, play position 2 with display type 26 still plays inline.
     */
    public boolean needPlayInline(VideoLiveCard videoLiveCard) {
        return videoLiveCard.getPlayPosition() == 0 || videoLiveCard.displayType == 26;
    }

    /**
     * Immersive playback is refused on the favorites and history screens, so on those screens
     * clickTitle sends play position 2 down the non-immersive path.
     */
    public boolean needImmerse() {
        return !(context instanceof FavoritesListActivity) && !(context instanceof HistoryActivity);
    }

    /**
     * The checks run in order. Without a network, only a prompt is shown. A card flagged to play
     * in content always goes to clickTitle; otherwise needPlayInline picks feed playback or
     * clickTitle. A null card does nothing, and for any other card videoCardView must be non-null,
     * since both paths read its views.
     */
    public void doClick(VideoLiveCard videoLiveCard, IVideoCardView videoCardView, int position, boolean specialCard) {
        if (!NetworkUtil.isNetworkAvailable()) {
            CustomizedToastUtil.showPrompt(ResourceUtil.getString(2131887236), false);
        } else if (null != videoLiveCard && videoLiveCard.mPlayInContent) {
            this.clickTitle(videoLiveCard, videoCardView, videoLiveCard.getPlayPosition(), specialCard);
        } else if (null != videoLiveCard) {
            if (this.needPlayInline(videoLiveCard)) {
                this._playInFeed(videoLiveCard, videoCardView, videoCardView.getVideoImageView(), videoCardView.getPlayButton(), position, false, false);
            } else {
                this.clickTitle(videoLiveCard, videoCardView, videoLiveCard.getPlayPosition(), specialCard);
            }

        }
    }

    public void clickTitle(BaseVideoLiveCard baseVideoLiveCard, IVideoCardView videoCardView, int playPosition, boolean specialCard, boolean isSpecialBuriedPoint) {
        // A click that TimeUtil.isFastClick flags within its 500 ms window is dropped entirely,
        // with no report and no playback.
        if (TimeUtil.isFastClick((long) 500)) {
            return;
        }
        ImageView thumbnailView = videoCardView.getVideoImageView();
        // Special-size cards get no thumbnail view unless the caller marks the card as special.
        if (!specialCard && baseVideoLiveCard.isSpecialSize()) {
            thumbnailView = null;
        }
        // Play position 2 opens the immersive player unless needImmerse refuses, and position 3
        // opens the vine channel. Every other case, including position 2 on the favorites or
        // history screens, plays in content. Each branch reports the click exactly once, keyed by
        // refreshData.uniqueId.
        if (playPosition == 2 && this.needImmerse()) {
            CardClickReporter.getInstance().reportClickEvent(this.refreshData.uniqueId, baseVideoLiveCard);
            _playImmerse(baseVideoLiveCard, thumbnailView);
        } else if (playPosition == 3) {
            CardClickReporter.getInstance().reportClickEvent(this.refreshData.uniqueId, baseVideoLiveCard);
            _playVineChannel(baseVideoLiveCard, thumbnailView);
        } else {
            // _playInContent runs before the click report and before _playNonImmerse; this
            // overload always passes false for scrollToComment.
            this._playInContent(baseVideoLiveCard);
            CardClickReporter.getInstance().reportClickEvent(this.refreshData.uniqueId, baseVideoLiveCard);
            _playNonImmerse(baseVideoLiveCard, thumbnailView, false, isSpecialBuriedPoint);
        }

    }

    /**
     * Same routing as the five-argument overload, except that scrollToComment is forwarded to
     * _playNonImmerse instead of false.
     */
    public void clickTitle(BaseVideoLiveCard baseVideoLiveCard, IVideoCardView videoCardView, int playPosition, boolean specialCard, boolean isSpecialBuriedPoint, boolean scrollToComment) {
        if (TimeUtil.isFastClick((long) 500)) {
            return;
        }
        ImageView thumbnailView = videoCardView.getVideoImageView();
        if (!specialCard && baseVideoLiveCard.isSpecialSize()) {
            thumbnailView = null;
        }
        if (playPosition == 2 && this.needImmerse()) {
            CardClickReporter.getInstance().reportClickEvent(this.refreshData.uniqueId, baseVideoLiveCard);
            _playImmerse(baseVideoLiveCard, thumbnailView);
        } else if (playPosition == 3) {
            CardClickReporter.getInstance().reportClickEvent(this.refreshData.uniqueId, baseVideoLiveCard);
            _playVineChannel(baseVideoLiveCard, thumbnailView);
        } else {
            this._playInContent(baseVideoLiveCard);
            CardClickReporter.getInstance().reportClickEvent(this.refreshData.uniqueId, baseVideoLiveCard);
            _playNonImmerse(baseVideoLiveCard, thumbnailView, scrollToComment, isSpecialBuriedPoint);
        }

    }

    /**
     * Defaults isSpecialBuriedPoint to false.
     */
    public void clickTitle(BaseVideoLiveCard baseVideoLiveCard, IVideoCardView videoCardView, int playPosition, boolean specialCard) {
        this.clickTitle(baseVideoLiveCard, videoCardView, playPosition, specialCard, false);
    }

    /**
     * A null view is allowed here: the image view and the play button are then passed as null
     * rather than read.
     */
    public void playVideo(BaseVideoLiveCard baseVideoLiveCard, IVideoCardView videoCardView, int position, boolean isAuto, boolean isContinue) {
        this._playInFeed(baseVideoLiveCard, videoCardView, videoCardView == null ? null : videoCardView.getVideoImageView(), videoCardView == null ? null : videoCardView.getPlayButton(), position, isAuto, isContinue);
    }

    @Override
    public void dislikeItem(GenericCard card, BadFeedbackReason feedbackData) {
        super.dislikeItem(card, feedbackData);
    }

    /**
     * Logs an event named from mViewName plus "Comment" and points VideoManager at this card's
     * video URL. It then opens the card's page through _playNonImmerse with true as its third
     * argument. Special-size cards pass no thumbnail; for other cards videoCardView must be
     * non-null.
     */
    public void commentVideo(BaseVideoLiveCard baseVideoLiveCard, IVideoCardView videoCardView) {
        if (baseVideoLiveCard == null) {
            return;
        }
        ContentValues cv = new ContentValues();
        if (!TextUtils.isEmpty(baseVideoLiveCard.impId)) {
            cv.put("impid", baseVideoLiveCard.impId);
        }

        cv.put("itemid", baseVideoLiveCard.id);
        if (baseVideoLiveCard.log_meta != null) {
            cv.put("logmeta", baseVideoLiveCard.log_meta);
        }

        ReportProxy.logEvent(this.context, this.mViewName + "Comment");
        ImageView thumbnailView = null;
        if (!baseVideoLiveCard.isSpecialSize()) {
            thumbnailView = videoCardView.getVideoImageView();
        }
        // Both VideoManager calls run in this order, ahead of _playNonImmerse, so the switch URL
        // is already set when the page opens.
        VideoManager.getInstance().beforeSwitchVideo();
        VideoManager.getInstance().setSwitchVideoUrl(baseVideoLiveCard.videoUrl);
        this._playNonImmerse(baseVideoLiveCard, thumbnailView, true);
        // The comment report reads the page enum id from the context, so it is sent only when the
        // context is a live Activity that is also a ReportPage.
        if (this.context instanceof Activity && !((Activity) this.context).isFinishing() && this.context instanceof ReportPage) {
            ReportPage reportPage = (ReportPage) this.context;
            YdReportHelper.reportComment(904, reportPage.getPageEnumId(), baseVideoLiveCard
                    , null, null, 0, null, 0, CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId);
        }

    }

    /**
     * The use case is bound to the presenter's lifecycle owner for disposal, does its work on the
     * io scheduler and delivers results on the main thread. The request reads
     * refreshData.sourceType and refreshData.channel.id, so refreshData and its channel must be
     * set.
     */
    public void favoriteDoc(BaseVideoLiveCard card, final IFavoriteHelper.FavoriteActionCallback cb) {
        AutoDisposalUseCase<CardRequest, FavoriteDocUseCase.Response> aduc = new FavoriteDocUseCase(adapter.getPresenter().getLifecycleOwner(), Schedulers.io(), AndroidSchedulers.mainThread());
        aduc.execute(CardRequest.create(card, refreshData.sourceType, refreshData.channel.id), new DefaultDisposableObserver<FavoriteDocUseCase.Response>() {
            @Override
            public void onNext(FavoriteDocUseCase.Response response) {
                super.onNext(response);
                if (cb != null) {
                    cb.onSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (cb == null) {
                    return;
                }
                // FavoriteException passes its own code to both the callback and
                // FavoriteFailedProcessor. CommonErrorException becomes -1 for both. Any other
                // error becomes -2, which goes to the callback only.
                if (e instanceof FavoriteException) {
                    int code = ((FavoriteException) e).getErrorCode();
                    cb.onError(code);
                    FavoriteFailedProcessor.failed(context, code);
                } else if (e instanceof CommonErrorException) {
                    cb.onError(-1);
                    FavoriteFailedProcessor.failed(context, -1);
                } else {
                    cb.onError(-2);
                }
            }
        });
    }

    /**
     * Works like favoriteDoc but uses UnFavoriteDocUseCase. Success calls onSuccess on the
     * callback; errors go only to the base observer's onError.
     */
    public void unFavoriteDoc(BaseVideoLiveCard card, final IFavoriteHelper.FavoriteActionCallback cb) {
        AutoDisposalUseCase<CardRequest, CardResponse> aduc = new UnFavoriteDocUseCase(adapter.getPresenter().getLifecycleOwner(), Schedulers.io(), AndroidSchedulers.mainThread());
        aduc.execute(CardRequest.create(card, refreshData.sourceType, refreshData.channel.id), new DefaultDisposableObserver<CardResponse>() {
            @Override
            public void onNext(CardResponse cardResponse) {
                super.onNext(cardResponse);
                if (cb != null) {
                    cb.onSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Increments the active account's collection count, then reports with the channel id and
     * mViewName as action source. getActiveAccount must return an account, since it is
     * dereferenced directly.
     */
    public void reportFavoriteDoc(BaseVideoLiveCard card) {
        GlobalDataCache.getInstance().getActiveAccount().addCollectionNum();
        ContentValues cv = new ContentValues();
        cv.put("channelid", refreshData.channel.id);
        cv.put("actionSrc", mViewName);
        YdReportHelper.reportLikeDoc(getReportPage(), card, cv, getReportCardType(card));
    }

    /**
     * Sends two reports: one through YdReportHelper with the channel and source values, and one
     * through ReportProxy keyed by mViewName. Unlike reportFavoriteDoc, it leaves the account's
     * collection count alone.
     */
    public void reportUnFavoriteDoc(BaseVideoLiveCard card) {
        ContentValues cv = new ContentValues();
        cv.put("channelid", refreshData.channel.id);
        cv.put("actionSrc", mViewName);
        YdReportHelper.reportDislikeDoc(getReportPage(), card, cv, getReportCardType(card));
        ReportProxy.reportDislikeDoc(context, mViewName);

    }

    /**
     * Cards that are not a VideoLiveCard keep their title unchanged. A VideoLiveCard gets a fixed
     * prefix and "|" only when its play position is 3 and its display type is 22, 23 or 28. For
     * example, position 3 with type 23 is prefixed, but position 3 with type 26 is not. The card
     * must be non-null, since its title is read on every path.
     */
    public static String handleVineTitle(com.wellatro.news.data.card.Card card) {
        if (!(card instanceof VideoLiveCard)) {
            return card.title;
        }
        boolean isShortVideoType = card.displayType == 22
                || card.displayType == 23
                || card.displayType == 28;

        boolean isVine = (((VideoLiveCard) card).getPlayPosition() == 3) && isShortVideoType;

        if (isVine) {
            return "\u5c0f\u89c6\u9891|" + card.title;
        } else {
            return card.title;
        }
    }

    public RefreshData getRefreshData() {
        return refreshData;
    }
}
