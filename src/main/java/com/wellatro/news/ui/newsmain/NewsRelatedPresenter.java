/*
 * Presenter for the related-content list under a detail card: it fetches related items, converts
 * them into typed list rows and hands them to a weakly held view. initialize resets the per-load
 * state and calls clickRefresh, which sends a network request through the refresh use case.
 * expandAllItems clears the fold flag and re-reads the list through the get-list use case, so the
 * rows are rebuilt without truncation. Each response passes through getFreshObserver: JSON goes to
 * the page by JavaScript on the main thread, transViewData builds the rows on a computation
 * thread, then the view is updated on the main thread. create and destroy raise and lower a shared
 * reference count, so calls to them should be paired.
 */
package com.wellatro.news.ui.newsmain;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.ad.ContentAdType;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.chuanshanjia.util.ThirdAdUtil;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.cleanmvp.EmptyRequest;
import com.wellatro.cleanmvp.EmptyResponse;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.News;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.NewsToHotNewsExperiment;
import com.wellatro.news.ui.comment.card.RecommendedAudioVideoCard;
import com.wellatro.news.ui.comment.data.CommentViewItem;
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard;
import com.wellatro.news.ui.newslist.data.HotTrackingBigPicCard;
import com.wellatro.news.ui.newslist.data.PictureGalleryCard;
import com.wellatro.news.ui.newslist.data.Template3001;
import com.wellatro.news.ui.newslist.data.Template3002And3003;
import com.wellatro.news.ui.newslist.data.Template3XBaseInfo;
import com.wellatro.news.ui.newslist.data.VideoCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.data.XiMaFMAlbumCard;
import com.wellatro.news.ui.newslist.data.template.TemplateComplexTopLayer;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XimaAudioCard;
import com.wellatro.news.ui.newsmain.data.XimaRelatedFakeCard;
import com.wellatro.news.ui.newsmain.domain.NewsRelatedRequest;
import com.wellatro.news.ui.newsmain.domain.NewsRelatedResponse;
import com.wellatro.news.util.JsonUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.rxlifecycle.DisposeDueToReachEndLifecycleEventException;
import com.wellatro.thor.domain.GetListUseCase;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.thor.domain.RefreshUseCase;
import com.wellatro.thor.presentation.RefreshView;
import com.wellatro.video.VideoFilter;
import com.wellatro.video.VideoManager;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Publisher;

public class NewsRelatedPresenter implements NewsRelatedContract.Presenter {

    /**
     * Used as both the request source and the list type when a video is switched to in full
     * screen.
     */
    public static String IMMERSIVE = "immersive";

    /**
     * Shared placeholder data for header, footer, expand and separator rows that carry no real
     * card.
     */
    private final Card DUMMY_OBJECT = new Card();
    /**
     * While the list is folded, a picture-gallery page shows at most this many related items and a
     * video page at most RECOMMENDED_VIDEO_SHOW_COUNT; other pages have no cap.
     */
    private static final int RECOMMENDED_PIC_SHOW_COUNT = 12;
    private static final int RECOMMENDED_VIDEO_SHOW_COUNT = 10;

    /**
     * Held weakly so the presenter does not keep the view alive; each view access checks for null
     * and, where it updates the view, also checks isAlive.
     */
    private final WeakReference<NewsRelatedContract.View> mView;
    private final RefreshUseCase<Card, NewsRelatedRequest, NewsRelatedResponse> mRefreshUseCase;
    private final LoadMoreUseCase<Card, NewsRelatedRequest, NewsRelatedResponse> mLoadMoreUseCase;
    private final GetListUseCase<Card, NewsRelatedRequest, NewsRelatedResponse> mGetListUseCase;
    private final IncreaseRefCountUseCase mIncreaseRefCountUseCase;
    private final DecreaseRefCountUseCase mDecreaseRefCountUseCase;
    private Card mCard;
    private String mDocId;
    private String mSrcId;
    private String mCType;
    private String mReqId;
    private boolean mNeedVideoAd;
    private boolean hasRelativeDoc;
    /**
     * True while the related list is capped at recommendShowCount; initialize sets it back to true
     * and expandAllItems clears it.
     */
    private boolean fold = true;
    private boolean hasViewRelativeDoc;
    /**
     * JSON entries for the related documents that were turned into rows; built lazily by
     * addRelativeDoc.
     */
    private JSONArray relativeDocs;
    private List<Card> allRelativeNews;
    private List<Card> allCommendVideos;
    /**
     * Number of distinct row positions whose related-video holder has been bound since the last
     * conversion; reportRelatedVideoViewed reads it as a prefix length of allRelativeNews.
     */
    private int mRelatedVideosViewedCount;
    private List<Integer> mAddedRelatedVideoViewed;
    private boolean initRelatedVideos;
    private String channelFromId;
    private String channelId;
    private boolean hasRelativeVideo;
    private String wemediaId;
    private String mSource;
    private String openSource;
    private String pushDocType;
    private String presetId;
    private int epidemic;

    public NewsRelatedPresenter(@NonNull NewsRelatedContract.View view,
                                @NonNull Card card,
                                RefreshUseCase<Card, NewsRelatedRequest, NewsRelatedResponse> refreshUseCase,
                                LoadMoreUseCase<Card, NewsRelatedRequest, NewsRelatedResponse> loadMoreUseCase,
                                GetListUseCase<Card, NewsRelatedRequest, NewsRelatedResponse> getListUseCase,
                                IncreaseRefCountUseCase increaseRefCountUseCase,
                                DecreaseRefCountUseCase decreaseRefCountUseCase, String source,
                                String openSource, String pushDocType, String presetId, int epidemic) {
        mView = new WeakReference<>(view);
        // Runs before the channel fields are assigned, so channelFromId and channelId are still
        // null here and only the group ids are copied onto the card.
        setCard(card);
        // Only a VideoLiveCard supplies a source doc id; for other cards mSrcId stays null in
        // every request.
        if (card instanceof VideoLiveCard) {
            mSrcId = ((VideoLiveCard) card).srcDocId;
        }
        mRefreshUseCase = refreshUseCase;
        mLoadMoreUseCase = loadMoreUseCase;
        mGetListUseCase = getListUseCase;
        mIncreaseRefCountUseCase = increaseRefCountUseCase;
        mDecreaseRefCountUseCase = decreaseRefCountUseCase;
        this.mSource = source;
        this.openSource = openSource;
        this.pushDocType = pushDocType;
        this.presetId = presetId;
        this.epidemic = epidemic;
    }

    @Override
    public void setCard(Card card) {
        // With a null card an empty Card replaces mCard, but mDocId, mCType and mReqId keep their
        // previous values.
        if (card != null) {
            mCard = card;
            mDocId = card.id;
            mCType = card.cType;
            // mCard is assigned first, so the new request id ends with this card's id.
            mReqId = generateReqId();
        } else {
            mCard = new Card();
        }
        // Channel ids set through the setters reach the card only on a later setCard call; they
        // are copied only when non-empty, so an empty id leaves the card's own value in place.
        if (!TextUtils.isEmpty(channelFromId)) {
            mCard.channelFromId = channelFromId;
        }
        if (!TextUtils.isEmpty(channelId)) {
            mCard.channelId = channelId;
        }
        mCard.groupFromId = CommonBusinessModule.getInstance().currentGroupFromId;
        mCard.groupId = CommonBusinessModule.getInstance().currentGroupId;
    }

    @Override
    public String getReqId(){
        return mReqId;
    }

    @Override
    public void expandAllItems() {
        // With fold cleared, the next transViewData call converts every item; the cached list is
        // re-read rather than fetched again.
        fold = false;
        sendRequest(true);
    }

    @Override
    public void clickRefresh() {
        // No request is sent once the view is gone or no longer alive.
        final NewsRelatedContract.View view = mView.get();
        if (view == null || !view.isAlive()) {
            return;
        }
        sendRequest(false);
    }

    public void updateSource(String mSource) {
        this.mSource = mSource;
    }

    /**
     * true reads the list already held by the get-list use case with a null request; false builds
     * a full request and refreshes from the network.
     */
    private void sendRequest(boolean cacheOrNot) {
        if (cacheOrNot) {
            mGetListUseCase.execute(null, getFreshObserver());
        } else {
            // For example, a BaseVideoLiveCard with actionSrc "autoSwitch" while the player is
            // full screen sends source and listType both as IMMERSIVE; otherwise the source is
            // mSource and listType is empty.
            String source = isFullScreenRequestRelatedNews() ? IMMERSIVE : mSource;
            String listType = isFullScreenRequestRelatedNews() ? IMMERSIVE : "";
            // The two empty strings after mReqId and the two after mNeedVideoAd are passed as
            // positional constructor arguments; the builder calls then add the channel, group,
            // we-media, epidemic and open-source values.
            NewsRelatedRequest request = new NewsRelatedRequest(mSrcId, mDocId, mCType, "", mReqId,
                    listType, mNeedVideoAd, "", "", source, pushDocType, presetId)
                    .setChannelFromId(channelFromId)
                    .setChannelId(channelId)
                    .setGroupFromId(CommonBusinessModule.getInstance().currentGroupFromId)
                    .setGroupId(CommonBusinessModule.getInstance().currentGroupId)
                    .setWeMediaId(wemediaId)
                    .setEpidemic(epidemic)
                    .setOpenSource(openSource);
            mRefreshUseCase.execute(request, getFreshObserver());
        }
    }

    private boolean isFullScreenRequestRelatedNews() {
        // True only for a BaseVideoLiveCard, while VideoManager reports full screen, and when
        // actionSrc is one of the three switch sources listed.
        return mCard instanceof BaseVideoLiveCard && VideoManager.getInstance().isFullScreen()
                && ("autoSwitch".equals(((BaseVideoLiveCard) mCard).actionSrc) ||
                "manualSwitch".equals(((BaseVideoLiveCard) mCard).actionSrc) ||
                "relatedVideoFullScreen".equals(((BaseVideoLiveCard) mCard).actionSrc));
    }


    @Override
    public void initialize() {
        // Clears everything from the previous load, including the fold state, before asking for
        // fresh data.
        hasViewRelativeDoc = false;
        allCommendVideos = null;
        allRelativeNews = null;
        relativeDocs = null;
        initRelatedVideos = false;
        hasRelativeVideo = false;
        hasRelativeDoc = false;
        fold = true;
        clickRefresh();
    }

    @Override
    public List<Card> getRecommendVideos() {
        return allCommendVideos;
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {

    }

    @Override
    public void updateData() {

    }

    @Override
    public void bindRefreshViewToPresenter(RefreshView<Card> refreshView) {

    }

    /**
     * Drops the rows when the view is gone or no longer alive; the caller runs this on the main
     * thread.
     */
    private void updateList(List<CommentViewItem<Card>> cardList) {
        final NewsRelatedContract.View view = this.mView.get();
        if (view == null || !view.isAlive()) {
            return;
        }
        view.updateRelated(cardList);
    }

    /**
     * 初始时展示推荐视频和推荐图集的个数
     */
    private int recommendShowCount() {
        // Integer.MAX_VALUE means no cap, because the loop counter can never exceed it.
        if (mCard instanceof VideoLiveCard || isIQiYi(mCard)) {
            return RECOMMENDED_VIDEO_SHOW_COUNT;
        } else if (mCard instanceof PictureGalleryCard) {
            return RECOMMENDED_PIC_SHOW_COUNT;
        }
        return Integer.MAX_VALUE;
    }

    /**
     * Runs on the computation thread and rewrites several presenter fields (the video lists,
     * counters and flags) while building rows; an empty or null list returns no rows and leaves
     * those fields untouched.
     */
    private List<CommentViewItem<Card>> transViewData(List<Card> viewData) {
        if (viewData == null || viewData.isEmpty()) {
            return new ArrayList<>();
        }
        // Computed from the whole response before folding, so getRecommendVideos also returns
        // videos that fall past the fold.
        updateAllRecommendVideos(viewData);
        List<CommentViewItem<Card>> itemList = new ArrayList<>();
        // Refilled on each conversion and only with VideoLiveCard items shown under a
        // VideoLiveCard page; the viewed counter and the set of counted positions start again from
        // zero.
        allRelativeNews = new ArrayList<>();
        initRelatedVideos = true;
        mRelatedVideosViewedCount = 0;
        if (mAddedRelatedVideoViewed == null) {
            mAddedRelatedVideoViewed = new ArrayList<>();
        }
        mAddedRelatedVideoViewed.clear();
        boolean isNewsDetailPage = (mCard instanceof News && !isIQiYi(mCard)) || mCard instanceof PictureGalleryCard;
        if (isNewsDetailPage) {
            // On a news detail page opened from an instant push with cType "news", the related
            // title is hidden through the experiment.
            if (mCard != null && "news".equals(mCard.cType) && "push".equals(mSource) && "instant".equals(pushDocType)) {
                NewsToHotNewsExperiment experiment = ExperimentManager.getInstance().getExperiment(NewsToHotNewsExperiment.class);
                experiment.hideRelatedTitle();
            }
        }
        boolean youkuCard = isYouku(mCard);
        boolean is1905Card = is1905(mCard);
        boolean isKeepCard = isKeep(mCard);
        // Audio pages take their own layout and return early, before the header row is added.
        if (mCard instanceof XimaAudioCard) {
            return addXiMaFmRelatedCard(viewData, itemList);
        }
        // Header row; size is taken after it so the footer is added only if at least one real row
        // followed.
        itemList.add(new CommentViewItem<>(66, DUMMY_OBJECT));
        int size = itemList.size();
        int j = 0;
        for (Card card : viewData) {
            ++j;
            // j counts every input card, including those later skipped, so the cap counts input
            // items rather than rows. For a video page the 11th card gives 11 > 10, adds the
            // expand row of type 9 and stops; a gallery page stops after 12 without an expand row.
            if (j > recommendShowCount() && fold) {
                if (mCard instanceof VideoLiveCard || isIQiYi(mCard)) {
                    itemList.add(new CommentViewItem<>(9, DUMMY_OBJECT));
                }
                break;
            }
            // The template checks come before the video branch, so a template card is handled as a
            // template even on a video page.
            if (card instanceof Template3XBaseInfo) {
                addTemplate3X(card, viewData, itemList);
            } else if (card instanceof TemplateComplexTopLayer) {
                addTemplateComplexTopLayer(card, viewData, itemList);
            } else if (mCard instanceof VideoLiveCard && card instanceof VideoLiveCard) {
                hasRelativeVideo = true;
                ((VideoLiveCard) card).srcDocId = mCard.id;
                // Each source-specific row (34, 51, 52) is inserted once, just before the first
                // related video, and carries the page card rather than the related one.
                if (youkuCard) {
                    itemList.add(new CommentViewItem<>(34, mCard));
                    youkuCard = false;
                }
                if (is1905Card) {
                    itemList.add(new CommentViewItem<>(51, mCard));
                    is1905Card = false;
                }
                if (isKeepCard) {
                    itemList.add(new CommentViewItem<>(52, mCard));
                    isKeepCard = false;
                }
                // A video already played is dropped after any source rows were added; it still
                // counts toward the cap but is not added to allRelativeNews.
                if (VideoFilter.getInstance().playedContains(card.id)) {
                    continue;
                }
                // Display type 23 gets row type 48 and other videos get 8; the position is the
                // index in the full response, and indexOf returns the first equal item.
                if (card.displayType == 23) {
                    itemList.add(new CommentViewItem<>(48, card,
                            viewData.indexOf(card)));
                } else {
                    itemList.add(new CommentViewItem<>(8, card,
                            viewData.indexOf(card)));
                }
                allRelativeNews.add(card);
            } else if (isIQiYi(card)) {
                itemList.add(new CommentViewItem<>(8, card,
                        viewData.indexOf(card)));
            } else if (card instanceof AdvertisementCard) {
                // A null result from ThirdAdUtil means the ad is dropped with no row.
                AdvertisementCard adCard = ThirdAdUtil.addToutiaoCardYesOrNo(null, (AdvertisementCard) card, 4);
                if (adCard == null) {
                    continue;
                }

                // The row type comes from the ad template; an unknown template is reported as a
                // load failure and produces no row.
                ContentAdType type = ContentAdType.getTypeByTemplate(adCard.getTemplate());
                if (type != null) {
                    itemList.add(new CommentViewItem<>(type, adCard, viewData.indexOf(card)));
                } else {
                    AdvertisementUtil.reportLoadFail(null, "Template mismatch");
                }
            } else if (mCard instanceof PictureGalleryCard && card instanceof PictureGalleryCard) {
                // Gallery-to-gallery items become type 43 rows and are recorded as related
                // documents at their response index.
                final int position = viewData.indexOf(card);
                hasRelativeDoc = true;
                itemList.add(new CommentViewItem<>(43, card, position));
                addRelativeDoc(card, position);
            } else if (card instanceof HotTrackingBigPicCard) {
                // The third argument is initRelatedVideos, which is already true at this point in
                // the conversion.
                itemList.add(new CommentViewItem<>(61, card, initRelatedVideos));
            } else {
                // Set before the display checks, so hasRelativeDoc becomes true even when a
                // "relevant" item below is dropped.
                hasRelativeDoc = true;
                final int docPosition = viewData.indexOf(card);
                //跟当前文章相关的新闻
                if (TextUtils.equals(card.displayScope, "relevant")) {
                    if (card instanceof VideoLiveCard && card.displayType == 23) {
                        itemList.add(new CommentViewItem<>(48, card,
                                docPosition));
                    } else if (card instanceof News && card.displayType == 3) {
                        itemList.add(new CommentViewItem<>(47, card, docPosition));
                    } else if ((card instanceof VideoLiveCard && card.displayType == 22)
                            || (card instanceof News) && (card.displayType <= 1)) {
                        itemList.add(new CommentViewItem<>(49, card, docPosition));
                    } else {
                        continue;
                    }
                } else {
                    // Items outside the "relevant" scope all use the general row type 14.
                    itemList.add(new CommentViewItem<>(14, card, docPosition));
                }
                addRelativeDoc(card, docPosition);
            }
        }
        // The closing row (45, index -11) is added only when at least one row followed the header.
        if (size != itemList.size()) {
            itemList.add(new CommentViewItem<>(45, DUMMY_OBJECT, -11));
        }
        return itemList;
    }

    @Nullable
    private List<CommentViewItem<Card>> addXiMaFmRelatedCard(List<Card> viewData, List<CommentViewItem<Card>> itemList) {
        // Fewer than six input cards returns the list unchanged, with no header, no separator and
        // no album rows.
        if (viewData == null || viewData.size() < 6) {
            return itemList;
        }
        List<XiMaFMAlbumCard> list = new ArrayList<>();
        // The first six album cards are grouped into one fake card (row 54) after a separator
        // (45); each album after the sixth gets its own row 63. With fewer than six albums in the
        // input, no rows are added.
        for (Card card : viewData) {
            if (card instanceof XiMaFMAlbumCard) {
                if (list.size() < 6) {
                    list.add((XiMaFMAlbumCard) card);
                    if (list.size() == 6) {
                        itemList.add(new CommentViewItem<>(45, DUMMY_OBJECT));
                        XimaRelatedFakeCard ximaRelatedFakeCard = new XimaRelatedFakeCard();
                        ximaRelatedFakeCard.contentList.clear();
                        ximaRelatedFakeCard.contentList.addAll(list);
                        itemList.add(new CommentViewItem<>(54, ximaRelatedFakeCard));
                    }
                } else {
                    itemList.add(new CommentViewItem<>(63, card));
                }
            }
        }
        return itemList;
    }

    private void addTemplateComplexTopLayer(Card card, List<Card> viewData, List<CommentViewItem<Card>> itemList) {
        // The caller has already checked the type, so this always resolves to 62 here; the -1
        // guard only matters for other callers.
        int type = -1;
        final int docPosition = viewData.indexOf(card);
        if (card instanceof TemplateComplexTopLayer) {
            type = 62;
        }
        if (type != -1) {
            hasRelativeDoc = true;
            itemList.add(new CommentViewItem<>(type, card, docPosition));
            addRelativeDoc(card, viewData.indexOf(card));
        }
    }

    /**
     * Template3001 maps to 57; Template3002And3003 with template 3002, 3003 or 3004 maps to 58, 59
     * or 60. Any other template value leaves -1, so the card is dropped and hasRelativeDoc is not
     * set.
     */
    private void addTemplate3X(Card card, List<Card> viewData, List<CommentViewItem<Card>> itemList) {
        int type = -1;
        final int docPosition = viewData.indexOf(card);
        if (card instanceof Template3001) {
            type = 57;
        } else if (card instanceof Template3002And3003) {
            int template = ((Template3002And3003) card).template;
            if (template == 3002) {
                type = 58;
            } else if (template == 3003) {
                type = 59;
            } else if (template == 3004) {
                type = 60;
            }
        }
        if (type != -1) {
            hasRelativeDoc = true;
            itemList.add(new CommentViewItem<>(type, card, docPosition));
            addRelativeDoc(card, viewData.indexOf(card));
        }
    }

    private void addRelativeDoc(Card card, int position) {
        // Cleared only by initialize, not by transViewData, so entries from every conversion of
        // the same load, including an expand, build up until the next initialize.
        if (relativeDocs == null) {
            relativeDocs = new JSONArray();
        }
        try {
            JSONObject object = new JSONObject();
            object.put("doc id", card.id);
            // Position is stored as a string, for example "4" for the fifth response item; a JSON
            // error skips just this entry.
            object.put("pos", String.valueOf(position));
            object.put("trans_info", JsonUtil.toJson(card.transInfo));
            relativeDocs.put(object);
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
    }

    private void updateAllRecommendVideos(List<Card> card) {
        // Replaced on each conversion: it keeps the VideoLiveCard items whose id VideoFilter has
        // not recorded as played.
        allCommendVideos = new ArrayList<>();
        VideoFilter videoFilter = VideoFilter.getInstance();
        for (Card item : card) {
            if (item instanceof VideoLiveCard && !videoFilter.playedContains(item.id)) {
                allCommendVideos.add(item);
            }
        }
    }

    private DefaultDisposableObserver<NewsRelatedResponse> getFreshObserver() {
        // A new observer is created for each request, so responses are handled independently.
        return new DefaultDisposableObserver<NewsRelatedResponse>() {
            @Override
            @SuppressLint("CheckResult")
            public void onNext(final NewsRelatedResponse response) {
                // A null response produces no update.
                if (response == null) {
                    return;
                }
                // Thread hops: the JavaScript call on the main thread, the row conversion on the
                // computation pool, then the view update back on the main thread.
                Flowable.just(response)
                        .observeOn(AndroidSchedulers.mainThread())//主线程
                        .doOnNext(new Consumer<NewsRelatedResponse>() {
                            @Override
                            public void accept(NewsRelatedResponse newsDetailResponse) {
                                final NewsRelatedContract.View view = mView.get();
                                // The response JSON is inserted into the script through its string
                                // form; nothing is sent when the view is gone or the JSON is null
                                // or empty.
                                JSONObject json = response.requiredJsonObject;
                                if (view != null && json != null && json.length() > 0) {
                                    final String command = "javascript:window.wellatro && window.wellatro.HB_SetContentData && window.wellatro.HB_SetContentRelated(" + json + ")";
                                    view.loadJs(command);
                                }
                            }
                        })
                        .observeOn(Schedulers.computation())//计算线程池
                        .flatMap(new Function<NewsRelatedResponse, Publisher<List<CommentViewItem<Card>>>>() {
                            @Override
                            public Publisher<List<CommentViewItem<Card>>> apply(
                                    NewsRelatedResponse cardRefreshResponse) {
                                // The response's own item list is converted; the cap and expand
                                // row depend on the fold state at the moment this runs.
                                return Flowable.just(transViewData(cardRefreshResponse.itemList));
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())//主线程
                        .subscribe(new Consumer<List<CommentViewItem<Card>>>() {
                            @Override
                            public void accept(List<CommentViewItem<Card>> commentViewItems) {
                                updateList(commentViewItems);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // Disposal at the end of the lifecycle is expected and stays
                                // silent; any other error prints its stack trace.
                                if (!(throwable instanceof DisposeDueToReachEndLifecycleEventException)) {
                                    throwable.printStackTrace();
                                }
                            }
                        });
            }

            @Override
            public void onError(Throwable e) {
                // Delegates request errors to the base observer's handling.
                super.onError(e);
            }
        };

    }

    @Override
    public void reportRelatedVideoViewed(String sessionId) {
        // Does nothing until a conversion has run. It then builds JSON entries with docid, pos and
        // trans_info for the viewed prefix of allRelativeNews.
        if (allRelativeNews == null) {
            return;
        }
        try {
            JSONArray array = new JSONArray();
            for (int i = 0; i < allRelativeNews.size(); i++) {
                // The count is used as a prefix length: a count of 3 covers indices 0 to 2,
                // keeping only the VideoLiveCard items among them.
                if (i < mRelatedVideosViewedCount) {
                    Card card = allRelativeNews.get(i);
                    if (card instanceof VideoLiveCard) {
                        JSONObject object = new JSONObject();
                        object.put("docid", card.id);
                        object.put("pos", String.valueOf(i));
                        object.put("trans_info", JsonUtil.toJson(card.transInfo));
                        array.put(object);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void reportReadDoc(String sessionId) {
        // Marks the related documents as read once, and only if the current load produced any.
        if (hasRelativeDoc && !hasViewRelativeDoc) {
            hasViewRelativeDoc = true;
        }
    }

    @Override
    public void updateRelateVideoHolder(RecyclerView.ViewHolder holder, int pos) {
        // Each adapter position is counted at most once per conversion; binds before the first
        // conversion or with other holder types are ignored.
        if (!initRelatedVideos || !(holder instanceof RecommendedAudioVideoCard) ||
                mAddedRelatedVideoViewed == null || mAddedRelatedVideoViewed.contains(pos)) {
            return;
        }
        mRelatedVideosViewedCount++;
        mAddedRelatedVideoViewed.add(pos);
    }

    @Override
    public void setNeedVideoAd(boolean need) {
        mNeedVideoAd = need;
    }

    @Override
    public void setWemediaId(String wemediaId) {
        this.wemediaId = wemediaId;
    }

    @Override
    public void setChannelFromId(String channelFromId) {
        this.channelFromId = channelFromId;
    }

    @Override
    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    private boolean isYouku(Card card) {
        return card instanceof VideoLiveCard && ((VideoLiveCard) card).isYoukuCard();
    }

    private boolean is1905(Card card) {
        return card instanceof VideoLiveCard && ((VideoLiveCard) card).is1905Card();
    }

    private boolean isKeep(Card card) {
        return card instanceof VideoLiveCard && ((VideoLiveCard) card).isKeepCard();
    }

    private boolean isIQiYi(Card card) {
        return card instanceof VideoCard && TextUtils.equals("iqiyi_video", ((VideoCard) card).from);
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        NewsRelatedContract.View view = this.mView.get();
        // The view is returned as a lifecycle owner only when it is an AppCompatActivity;
        // otherwise the result is null.
        return (view instanceof AppCompatActivity) ? (LifecycleOwner) view : null;
    }

    @Override
    public void create() {
        // Raises the shared reference count; destroy lowers it again.
        mIncreaseRefCountUseCase.execute(EmptyRequest.create(), new DefaultDisposableObserver<EmptyResponse>() {
        });
        // Replaces the request id with one carrying a new timestamp.
        mReqId = generateReqId();
    }

    private String generateReqId() {
        // The id is the account utk and an underscore when present, then the current time in
        // milliseconds, then an underscore and the card id when present; with utk "u1" and card id
        // "d9" it reads "u1_<millis>_d9".
        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        String reqId = "";
        if (account != null && !TextUtils.isEmpty(account.utk)) {
            reqId += account.utk + "_";
        }
        reqId += System.currentTimeMillis();
        if (mCard != null && !TextUtils.isEmpty(mCard.id)) {
            reqId += "_" + mCard.id;
        }
        return reqId;
    }

    @Override
    public void destroy() {
        // Lowers the reference count raised in create; the empty observer discards the result.
        mDecreaseRefCountUseCase.execute(EmptyRequest.create(), new DefaultDisposableObserver<EmptyResponse>() {
        });
    }
}
