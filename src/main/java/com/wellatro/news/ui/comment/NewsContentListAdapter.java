/*
 * Drives the list shown under a content page (article, joke, picture, audio or video). It builds
 * an ordered list of CommentViewItem rows in mItemList; each row carries a type that
 * onCreateViewHolder and onBindViewHolder map to a holder class, and updateDisplayList hands the
 * list to the base adapter. init(Card, ...) lays out the header rows for the card's class and
 * appends a loading row, then starts ad, related-content and collection fetches whose callbacks
 * splice rows in at positions found by scanning for anchor types. Comments come through
 * CommentsPresenter, which answers through the handleSet and handleLoadMore methods; these fill a
 * first and a second section, each with its own divider item, row count and load-more marker.
 * mbCommentLoading allows one comment request at a time, and an audio service connection plus
 * EventBus subscriptions keep audio rows, ad rows and holders in step with outside events.
 */
package com.wellatro.news.ui.comment;

import com.jalrelia.wellatro.R;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.ad.ContentAdType;
import com.wellatro.ad.api.GetDocAdApi;
import com.wellatro.ad.api.GetVideoAdApi;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.test.AdContentTestDataProvider;
import com.wellatro.ad.thirdad.chuanshanjia.data.ToutiaoFeedAdRequest;
import com.wellatro.ad.thirdad.chuanshanjia.feeds.TouTiaoFeedManagerFactory;
import com.wellatro.ad.thirdad.chuanshanjia.util.ThirdAdUtil;
import com.wellatro.ad.ui.content.ContentAdProvider;
import com.wellatro.ad.ui.content.DocAdCard116;
import com.wellatro.ad.ui.content.base.ContentAdCard;
import com.wellatro.ad.ui.content.base.DocAdBaseCard;
import com.wellatro.ad.ui.event.ContentAdFeedbackEvent;
import com.wellatro.ad.ui.event.IBaseAdEvent;
import com.wellatro.ad.ui.floating.FloatingNewsAdHelper;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.HipuConstants;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.api.doc.GetDocCommentListApi;
import com.wellatro.news.data.BottomChannel;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Comment;
import com.wellatro.news.data.HotCommentEvent;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.card.News;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.comment.CommentDeleteEvent;
import com.wellatro.news.event.doc.DocCommentEvent;
import com.wellatro.news.event.ui.AccuseContentEvent;
import com.wellatro.news.event.ui.DeleteCommentEvent;
import com.wellatro.news.event.ui.StopLoadingEvent;
import com.wellatro.news.event.xima.XimaAlbumFavouriteOrNotEvent;
import com.wellatro.news.extensions.audio.MoreAudioFetcher;
import com.wellatro.news.extensions.audio.service.AudioPlayerService;
import com.wellatro.news.report.ContentPresentationEventReporter;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.comment.adapter.SimpleBatchRecyclerViewAdapter;
import com.wellatro.news.ui.comment.card.AppJumperCard;
import com.wellatro.news.ui.comment.card.ArticleRecommendCard;
import com.wellatro.news.ui.comment.card.AudioAdInfoCard;
import com.wellatro.news.ui.comment.card.AudioFavouriteCard;
import com.wellatro.news.ui.comment.card.AudioPlayerContentCard;
import com.wellatro.news.ui.comment.card.BeautyContentCard;
import com.wellatro.news.ui.comment.card.ChannelDividerCard;
import com.wellatro.news.ui.comment.card.ClickShowMoreCommentCard;
import com.wellatro.news.ui.comment.card.CommentCard;
import com.wellatro.news.ui.comment.card.CommentLoadingCard;
import com.wellatro.news.ui.comment.card.DividerCard;
import com.wellatro.news.ui.comment.card.DividerCommentCard;
import com.wellatro.news.ui.comment.card.EmptyCommentCard;
import com.wellatro.news.ui.comment.card.ErrorCommentCard;
import com.wellatro.news.ui.comment.card.FootCard;
import com.wellatro.news.ui.comment.card.GifContentCard;
import com.wellatro.news.ui.comment.card.GotoAudioChannelContentCard;
import com.wellatro.news.ui.comment.card.HotCommentBannerHolder;
import com.wellatro.news.ui.comment.card.InsightCollectionCard;
import com.wellatro.news.ui.comment.card.InsightSubscribeCard;
import com.wellatro.news.ui.comment.card.InterestGraphContentCard;
import com.wellatro.news.ui.comment.card.JikeBaseContentCard;
import com.wellatro.news.ui.comment.card.JikePicContentCard;
import com.wellatro.news.ui.comment.card.JokeContentCard;
import com.wellatro.news.ui.comment.card.JokeMultiPicContentCard;
import com.wellatro.news.ui.comment.card.JokePictureContentCard;
import com.wellatro.news.ui.comment.card.MoreRecommendVideoCard;
import com.wellatro.news.ui.comment.card.MoreRelatedAudioCard;
import com.wellatro.news.ui.comment.card.NextCommentLoadingCard;
import com.wellatro.news.ui.comment.card.NovelDetailCard;
import com.wellatro.news.ui.comment.card.OperationCard;
import com.wellatro.news.ui.comment.card.PullToClosePageTipCard;
import com.wellatro.news.ui.comment.card.RecommendYoukuCard;
import com.wellatro.news.ui.comment.card.RecommendedAudioCard;
import com.wellatro.news.ui.comment.card.RecommendedAudioVideoCard;
import com.wellatro.news.ui.comment.card.RelatedAudioCard;
import com.wellatro.news.ui.comment.card.RelatedChannelCard;
import com.wellatro.news.ui.comment.card.RelatedNewsBigImageCard;
import com.wellatro.news.ui.comment.card.RelatedNewsCard;
import com.wellatro.news.ui.comment.card.RelatedNewsCard2;
import com.wellatro.news.ui.comment.card.RelatedNewsMultiImageCard;
import com.wellatro.news.ui.comment.card.RelatedNewsReturnToHomeCard;
import com.wellatro.news.ui.comment.card.RelatedNewsTitleCard;
import com.wellatro.news.ui.comment.card.SearchWordsCard;
import com.wellatro.news.ui.comment.card.VerticalCarCardView;
import com.wellatro.news.ui.comment.card.VideoCollectionCard;
import com.wellatro.news.ui.comment.card.VideoContentEmbedHolder;
import com.wellatro.news.ui.comment.card.VideoContentFooterCard;
import com.wellatro.news.ui.comment.card.VideoContentHeaderCard;
import com.wellatro.news.ui.comment.card.ViewSourceCard;
import com.wellatro.news.ui.comment.card.XiMaFMEveryoneListeningCard;
import com.wellatro.news.ui.comment.card.XiMaRelatedAlbumCardViewHolder;
import com.wellatro.news.ui.comment.card.template.Template3001ViewHolder;
import com.wellatro.news.ui.comment.card.template.Template3002ViewHolder;
import com.wellatro.news.ui.comment.card.template.Template3003ViewHolder;
import com.wellatro.news.ui.comment.data.BaseHolder;
import com.wellatro.news.ui.comment.data.ChannelDivider;
import com.wellatro.news.ui.comment.data.CommentViewItem;
import com.wellatro.news.ui.comment.data.Divider;
import com.wellatro.news.ui.comment.data.MoreCommentData;
import com.wellatro.news.ui.comment.datasource.ICommentListDataSource;
import com.wellatro.news.ui.comment.presenter.CommentsPresenter;
import com.wellatro.news.ui.comment.utils.CommentHelper;
import com.wellatro.news.ui.common.ITwoSectionCommentAdapter;
import com.wellatro.news.ui.content.ContentContainer;
import com.wellatro.news.ui.content.NewsContentView;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.navibar.insight.InsightSubscribeEvent;
import com.wellatro.news.ui.newslist.JokeHeaderCardView;
import com.wellatro.news.ui.newslist.cardWidgets.commontemplate.TemplateSubViewHolder3005;
import com.wellatro.news.ui.newslist.cardWidgets.hottracking.HotTrackingBigPicByContentViewHolder;
import com.wellatro.news.ui.newslist.data.AudioCard;
import com.wellatro.news.ui.newslist.data.HotTrackingBigPicCard;
import com.wellatro.news.ui.newslist.data.InterestGraphCard;
import com.wellatro.news.ui.newslist.data.JikeCard;
import com.wellatro.news.ui.newslist.data.JokeCard;
import com.wellatro.news.ui.newslist.data.NewsContentVerticalCard;
import com.wellatro.news.ui.newslist.data.NovelPromotionCard;
import com.wellatro.news.ui.newslist.data.PKCard;
import com.wellatro.news.ui.newslist.data.PictureCard;
import com.wellatro.news.ui.newslist.data.PictureGalleryCard;
import com.wellatro.news.ui.newslist.data.TestingCard;
import com.wellatro.news.ui.newslist.data.VideoCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.data.template.TemplateComplexTopLayer;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XimaAudioCard;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.newsmain.NewsRelatedContract;
import com.wellatro.news.ui.newsmain.data.XimaRelatedFakeCard;
import com.wellatro.news.ui.newsmain.newscollection.VideoCollectionFetchListener;
import com.wellatro.news.ui.newsmain.newscollection.VideoCollectionPrefetchHelper;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionResponse;
import com.wellatro.news.ui.newsmain.newscollection.inject.DaggerNewsCollectionPrefetchComponent;
import com.wellatro.news.ui.newsmain.newscollection.inject.NewsCollectionModule;
import com.wellatro.news.ui.newsmain.newscollection.inject.NewsCollectionPrefetchModule;
import com.wellatro.news.ui.widgets.listview.CommentRecyclerView;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.news.video.VideoUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.INightMode;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.OnlineReport;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;
import com.wellatro.terra.BaseViewHolderWithExtraData;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.util.CollectionUtil;
import com.wellatro.video.VideoFilter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wellatro.data.rawlog.online.nano.OnlineEntity;

/**
 * Serves as the view for CommentsPresenter and NewsRelatedContract, as the audio-service provider
 * that RelatedAudioCard rows query, and as the service's auto-fetch callback; the INewsAdapter
 * members near the end are inert.
 */
public class NewsContentListAdapter extends SimpleBatchRecyclerViewAdapter implements CommentPopupMenu.PopupMenuActionListener, RelatedAudioCard.AudioPlayerServiceProvider, AudioPlayerService.AutomaticFetchContentCallback, NewsRelatedContract.View, INewsAdapter, ITwoSectionCommentAdapter {
    /**
     * Same value that indexOf and the other scans in this class return when a row type is absent.
     */
    public static final Integer NOT_IN_LIST = -1;
    public static final String TAG = NewsContentListAdapter.class.getSimpleName();
    /**
     * Set once addAdToBottom has handled a pending bottom ad, whether it was placed or dropped for
     * an unknown template; after that addAdToBottom returns at once, so a page gets at most one
     * bottom ad.
     */
    public boolean bottomAdHasShown;
    /**
     * Ad slot sent in the doc-ad request and read back through GetDocAdApi.getAd. Nothing here
     * assigns it, so it keeps its default 0 unless it is set from outside.
     */
    public int bottomAdPos;
    public CommentHelper commentHelper;
    /**
     * Doc id whose comments are shown when it differs from mCard.id. replaceComments sets it when
     * a related-audio row switches the comment thread, and every fetch and append request prefers
     * it over mCard.id.
     */
    public String commentsForDocId;
    public VideoContentEmbedHolder embedHolder;
    public NewsContentView.FetchH5BottomAdListener fetchH5BottomAdListener;
    public FetchAdListener fetchShareAdListener;
    public FetchAdListener fetchVideoImageAdListener;
    /**
     * The three volatile ad flags mean "fetched but not yet handed to a listener". The fetch
     * handlers set them and clear them straight away if a listener is already attached; otherwise
     * the matching setter delivers the ad when the listener arrives.
     */
    public volatile boolean h5BottomAdFetch;
    /**
     * Set by addLatestComment once the user's own comment has been placed in the list.
     */
    public boolean hasAddComment;
    public boolean hasViewRelativeDoc;
    public volatile boolean imageAdFetch;
    /**
     * Set on the first animation frame of the pull-to-close tip. updateRecycleViewParams checks
     * it, so the tip animation starts only once and the flag stays set afterwards.
     */
    public boolean isStartAnimator;
    /**
     * Kept from onCreateViewHolder so the joke holder can be reached directly; jokeCardWithPicture
     * and mGifCard are kept the same way.
     */
    public JokeContentCard jokeCard;
    public JokePictureContentCard jokeCardWithPicture;
    public NewsActivity.ArticleBottomListener mArticleBottomListener;
    /**
     * True once initAudioCard has built the audio rows. onServiceConnected uses it to decide
     * between rebuilding the related-audio rows at once and leaving the merge to initAudioCard.
     */
    public boolean mAudioNewsInited;
    public AudioPlayerContentCard mAudioPlayerCard;
    /**
     * Set and cleared only by mServiceConn. It is null while no service is connected, so every use
     * checks it first.
     */
    public volatile AudioPlayerService mAudioPlayerService;
    /**
     * Raised by onServiceConnected when the service holds a related-audio list for this card but
     * the rows are not built yet; initAudioCard merges that list and then lowers the flag.
     */
    public boolean mBindAudioServiceRelatedAudioValid;
    /**
     * Bottom ad waiting for a place in the list. addAdToBottom nulls it once the ad is handled,
     * which is why handleSetCommentsSuccess retries only when it is still non-null.
     */
    public AdvertisementCard mBottomAd;
    public Card mCard;
    public String mChannelFromId;
    public String mChannelId;
    /**
     * Created lazily by whichever of the three error-item getters runs first. Later calls return
     * that same item even if a different error kind is asked for.
     */
    public CommentViewItem<?> mCommentErrorItem;
    public List<AudioCard.RelatedAudio> mCurrentPlayingRelatedAudioList;
    /**
     * Counts comment fetch and append requests; fetchComments reports it as "times", and
     * replaceComments resets it when the thread changes.
     */
    public int mFetchCommentCount;
    /**
     * Number of comment rows in the first section. Insert positions there are computed as divider
     * index + this count + 1, so it must match the rows actually present.
     */
    public int mFirstSectionCommentCount;
    public GifContentCard mGifCard;
    public String mH5BottomAdJsonString;
    /**
     * Latched by fetchContentAds so the doc-ad request for a page is sent only once.
     */
    public boolean mHasContentAdFetched;
    /**
     * While true, updateDisplayList holds back the swap and records needUpdateInIdle instead.
     */
    public boolean mIsScrolling;
    /**
     * Index just past the loading row, taken as the list size right after that row is appended.
     * Binding this position reports a doc read, checkViewComment measures from it, and
     * updateRelated moves it to the new list end.
     */
    public int mLoadingPosition;
    public AdvertisementCard mPostVideoAd;
    public String mPushId;
    /**
     * Records that fetchRelatedNews ran before any presenter was set; setPresenter clears it and
     * runs the fetch then.
     */
    public boolean mRelatedDelay;
    public NewsRelatedContract.Presenter mRelatedPresenter;
    /**
     * Number of comment rows in the second section. deleteForOldStyle and deleteForNewStyle test
     * it for zero to decide when to show the empty-comment row.
     */
    public int mSecondCommentCount;
    public AdvertisementCard mShareAd;
    public int mSourceType;
    public String mSrcImpid;
    /**
     * Allows one comment request at a time. Every comment request checks it; the success and fail
     * handlers clear it, and so does mListener when a GetDocCommentListApi task ends.
     */
    public boolean mbCommentLoading;
    public boolean mbIsFromPush;
    /**
     * Carries the caller's scroll request until shouldScrollToCommentImpl consumes it after the
     * rows settle.
     */
    public boolean mbShouldScrollToComment;
    public boolean mbUseTestData;
    /**
     * Lets checkViewComment report comment viewing only once per page; init(Card, ...) resets it.
     */
    public boolean mbViewCommentReported;
    public MediaReportElement mediaReportElement;
    /**
     * Set whenever a display swap had to be skipped; callers poll it through needUpdateInIdle() to
     * redo the swap later.
     */
    public boolean needUpdateInIdle;
    public OnCollectionVideosFetchedListener onCollectionVideosFetchedListener;
    public OnRecommendVideosFetchedListener onRecommendVideosFetchedListener;
    public OnVideoHeadCoveredListener onVideoHeadCoveredListener;
    public int playerBottom;
    /**
     * Filled by the Dagger component built in prefetchCollectionData, and only for collection
     * cards, so it stays null on every other page.
     */
    @Inject
    public VideoCollectionPrefetchHelper prefetchHelper;
    /**
     * Set once related rows are inserted. Video pages do not scroll to comments until then,
     * because the inserted rows would push the comment position down.
     */
    public boolean recommendVideoShown;
    public volatile boolean shareAdFetch;
    /**
     * Changed only by setShowNextLabel, and only while recommended videos exist.
     */
    public boolean showNextLabel;
    public String wemediaId;
    /**
     * One shared instance serves as the first section's load-more marker, so list remove and
     * indexOf can locate it. addFirstSectionLoadingMore moves it to just after the last
     * first-section comment.
     */
    public final CommentViewItem<Boolean> FIRST_COMMENT_SECTION_NEXT_LOADING = new CommentViewItem<>(41, Boolean.TRUE);
    /**
     * The second section's load-more marker; addSecondSectionLoadingMore always re-adds it at the
     * very end of the list.
     */
    public final CommentViewItem<Boolean> SECOND_COMMENT_SECTION_NEXT_LOADING = new CommentViewItem<>(23, Boolean.TRUE);
    /**
     * In the close-page experiment, addClosePageCard replaces the whole list with this single row
     * on every display update.
     */
    public final CommentViewItem<Object> CLOSE_PAGE_CARD = new CommentViewItem<>(65, null);
    /**
     * The working list that every method edits. Changes reach the screen only through
     * updateDisplayList, so edits made while scrolling stay invisible until a later swap.
     */
    public final List<CommentViewItem> mItemList = new ArrayList<>(20);
    public final ArrayList<CommentViewItem> mOriginList = new ArrayList<>(20);
    public final Object DUMMY_OBJECT = new Object();
    /**
     * Spinner row for the first comment load. It is one shared instance, so contains, remove and
     * removeFirstCommentLoading can find it, and DUMMY_OBJECT fills in as data for rows that carry
     * nothing.
     */
    public final CommentViewItem<?> LOADING_ITEM = new CommentViewItem<>(21, DUMMY_OBJECT);
    public final CommentViewItem<?> EMPTY_COMMENT = new CommentViewItem<>(20, DUMMY_OBJECT);
    /**
     * Footer row closing the comment list; addFooterComment adds it at most once.
     */
    public final CommentViewItem<?> FOOT_COMMENT = new CommentViewItem<>(999, DUMMY_OBJECT);
    /**
     * Ids of the comments placed in the first section. Second-section batches are filtered against
     * it so a comment never shows in both sections.
     */
    public final Set<String> mFirstSectionCommentIdSet = new HashSet<>();
    /**
     * True until the first fetchComments call; checkPrefetchComment triggers a fetch only while it
     * is true.
     */
    public boolean mIsFirstFetch = true;
    public boolean mEnableFetchComment = true;
    /**
     * Bind position from which the first comment fetch starts. calculatePreLoadPosition sets it to
     * the list size minus 4, with a floor of 1.
     */
    public int mStartLoadCommentPosition = -1;
    public boolean mNeedTopChannel = true;
    public final boolean mbAllowCommentFetch = true;
    /**
     * Every holder that has been bound, kept in a set so rebinding the same holder adds nothing.
     * Event handlers loop over it, and onDetachedFromRecyclerView releases it.
     */
    public final Set<RecyclerView.ViewHolder> mViewHolderRecycler = new HashSet<>(20);
    public final int nextVideoIndex = -1;
    /**
     * Index where the bottom ad row was inserted, or -1 before that. getRelatedInsertIndex falls
     * back to it on article pages that have no search-words row.
     */
    public int mBottomAdIndex = -1;
    /**
     * Slot of the H5 bottom ad in the doc-ad request; fetchContentAds lowers it to 2 for News
     * cards whose businesssType is 1.
     */
    public int h5BottomAdPos = 3;
    public final int shareAdPos = 5;
    /**
     * One completion listener is shared by the comment and ad API tasks. It first removes the
     * finished task from the activity's task list, then sends each task type to its handler.
     */
    public BaseTaskListener mListener = new BaseTaskListener() {
        @Override
        public void onAllFinish(BaseTask task) {
            if (NewsContentListAdapter.this.mContext != null) {
                NewsContentListAdapter.this.mContext.removeTaskFromList(task);
            }
            if (task instanceof GetDocCommentListApi) {
                NewsContentListAdapter.this.mbCommentLoading = false;
            } else if (task instanceof GetDocAdApi) {
                NewsContentListAdapter.this.handleFetchContentAdFinished((GetDocAdApi) task);
            } else if (task instanceof GetVideoAdApi) {
                NewsContentListAdapter.this.handleFetchVideoAdFinished((GetVideoAdApi) task);
            }
        }
    };
    /**
     * Holds audio callbacks registered before the service connects; onServiceConnected registers
     * them with the service and then empties the list.
     */
    public final List<AudioPlayerService.Callback> mCallbackList = new ArrayList<>();
    public ServiceConnection mServiceConn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            NewsContentListAdapter.this.mAudioPlayerService = ((AudioPlayerService.LocalBinder) service).getService();
            // Clears callbacks left on the service by an earlier binding before this adapter
            // registers its own queued ones.
            NewsContentListAdapter.this.mAudioPlayerService.clearCallbackList();
            if (!(NewsContentListAdapter.this.mCallbackList == null || NewsContentListAdapter.this.mCallbackList.isEmpty())) {
                for (AudioPlayerService.Callback callback : NewsContentListAdapter.this.mCallbackList) {
                    NewsContentListAdapter.this.mAudioPlayerService.registerCallback(callback);
                    // Related-audio rows get the current status straight away, so their play state
                    // is correct without waiting for the next status change.
                    if (callback instanceof RelatedAudioCard) {
                        callback.onStatusChanged(0, NewsContentListAdapter.this.mAudioPlayerService.getStatus());
                    }
                }
                NewsContentListAdapter.this.mCallbackList.clear();
            }
            NewsContentListAdapter.this.mAudioPlayerService.setAutomaticFetchContentCallback(NewsContentListAdapter.this);
            NewsContentListAdapter.this.mBindAudioServiceRelatedAudioValid = false;
            // Acts only when the playing audio belongs to the audio card shown here, comparing doc
            // ids without regard to case.
            if (NewsContentListAdapter.this.mAudioPlayerService.getAudio() != null && (NewsContentListAdapter.this.mCard instanceof AudioCard)) {
                AudioCard currentViewAudioNewsCard = (AudioCard) NewsContentListAdapter.this.mCard;
                if (currentViewAudioNewsCard.id.equalsIgnoreCase(NewsContentListAdapter.this.mAudioPlayerService.getAudio().mBelongsToDocId)) {
                    NewsContentListAdapter.this.mCurrentPlayingRelatedAudioList = NewsContentListAdapter.this.mAudioPlayerService.getCurrentRelatedAudioList();
                    if (NewsContentListAdapter.this.mCurrentPlayingRelatedAudioList != null) {
                        // If the audio rows already exist they are rebuilt now; otherwise
                        // mBindAudioServiceRelatedAudioValid leaves the merge to initAudioCard.
                        if (NewsContentListAdapter.this.mAudioNewsInited) {
                            // Rebuilds only when the service knows more related audios than the
                            // card does, for example 10 on the card against 20 in the service.
                            if (currentViewAudioNewsCard.mRelatedAudios.size() < NewsContentListAdapter.this.mCurrentPlayingRelatedAudioList.size()) {
                                currentViewAudioNewsCard.addMoreRelatedAudios(NewsContentListAdapter.this.mCurrentPlayingRelatedAudioList);
                                // Removes the row just before the first related-audio row (type 4)
                                // and steps morePos back onto that first row. The loop then
                                // removes every type 4 row, scanning again after each removal.
                                int morePos = NewsContentListAdapter.this.indexOf(4);
                                if (morePos != -1) {
                                    NewsContentListAdapter.this.mItemList.remove(morePos - 1);
                                    morePos--;
                                }
                                while (morePos != -1) {
                                    NewsContentListAdapter.this.mItemList.remove(morePos);
                                    morePos = NewsContentListAdapter.this.indexOf(4);
                                }
                                // The rows go back after the player row (type 3), or after the
                                // audio ad-info row (type 44) when it exists. For XimaAudioCard
                                // the favourite row (type 46) is added back first.
                                int audioInfoPos = NewsContentListAdapter.this.indexOf(3);
                                int itemPos = NewsContentListAdapter.this.indexOf(44);
                                if (itemPos != -1) {
                                    audioInfoPos = itemPos;
                                }
                                if (NewsContentListAdapter.this.mCard instanceof XimaAudioCard) {
                                    audioInfoPos++;
                                    NewsContentListAdapter.this.mItemList.add(audioInfoPos, new CommentViewItem(46, NewsContentListAdapter.this.mCard));
                                }
                                // Inserts the service's whole related list in order, each row one
                                // position below the last.
                                for (AudioCard.RelatedAudio relatedAudio : NewsContentListAdapter.this.mCurrentPlayingRelatedAudioList) {
                                    audioInfoPos++;
                                    NewsContentListAdapter.this.mItemList.add(audioInfoPos, new CommentViewItem(4, relatedAudio));
                                }
                                // Removes the "more" row (type 5) once the related count plus
                                // mMainAudioOffset reaches the total, for example 18 + 2 >= 20.
                                if (currentViewAudioNewsCard.mRelatedAudios.size() + currentViewAudioNewsCard.mMainAudioOffset >= currentViewAudioNewsCard.mTotalRelatedAudioCount) {
                                    int morePos2 = NewsContentListAdapter.this.indexOf(5);
                                    if (morePos2 != -1) {
                                        NewsContentListAdapter.this.mItemList.remove(morePos2);
                                    }
                                }
                            }
                            NewsContentListAdapter.this.updateDisplayList();
                        } else {
                            NewsContentListAdapter.this.mBindAudioServiceRelatedAudioValid = true;
                        }
                    }
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Guarded, so a disconnect with no service does nothing. The pending list is emptied
            // so stale holders are not registered on the next connect.
            if (NewsContentListAdapter.this.mAudioPlayerService != null) {
                NewsContentListAdapter.this.mAudioPlayerService.clearCallbackList();
                NewsContentListAdapter.this.mAudioPlayerService = null;
                NewsContentListAdapter.this.mCallbackList.clear();
            }
        }
    };
    public final HipuBasedCommentActivity mContext;
    public final CommentRecyclerView mRecyclerView;
    public final ICommentListDataSource commentListDataSource;
    public final boolean mbNightMode;
    public final LayoutInflater mInflater;
    public final Card.PageType mPageType;
    public final boolean needVideoAd;
    public final ContentAdProvider mContentAdProvider;
    public final CommentsPresenter commentsPresenter;
    public final CommentViewItem<Divider> mFirstSectionCommentDivider;
    public final CommentViewItem<Divider> mSecondSctionCommentDivider;
    public boolean isFromPush;
    public PushMeta pushMeta;

    /**
     * needVideoAd holds only for the News page type. The two section dividers are built once,
     * titled by the presenter, so later contains and indexOf calls can find them by reference.
     * Push data is read only when the host is a NewsActivity.
     */
    public NewsContentListAdapter(HipuBasedCommentActivity context, CommentRecyclerView commentListView, ICommentListDataSource commentListDataSource, Card.PageType pageType) {
        this.mContext = context;
        this.mRecyclerView = commentListView;
        this.commentListDataSource = commentListDataSource;
        this.mbNightMode = NightModeConfig.getInstance().getNightMode();
        this.mInflater = LayoutInflater.from(context);
        this.mPageType = pageType;
        this.needVideoAd = pageType == Card.PageType.News;
        this.mContentAdProvider = new ContentAdProvider();
        this.commentsPresenter = new CommentsPresenter(this, commentListDataSource);
        this.mFirstSectionCommentDivider = new CommentViewItem<>(18, new Divider(context.getString(this.commentsPresenter.getFirstCommentSectionDividerTitle()), 0, 0));
        this.mSecondSctionCommentDivider = new CommentViewItem<>(18, new Divider(context.getString(this.commentsPresenter.getSecondCommentSectionDividerTitle()), 0, 0));
        if (context instanceof NewsActivity) {
            NewsActivity activity = (NewsActivity) context;
            this.isFromPush = activity.isFromPush();
            this.pushMeta = activity.getPushMeta();
        }
    }

    /**
     * Hands the impression id of the first related card (set in updateRelated) to the related
     * presenter; onDestroy calls this as the page closes.
     */
    public void reportRelatedVideoViewed() {
        if (this.mRelatedPresenter != null) {
            this.mRelatedPresenter.reportRelatedVideoViewed(this.mSrcImpid);
        }
    }

    /**
     * If the share ad came in before any listener was attached, shareAdFetch is still set and the
     * new listener gets the ad at once.
     */
    public void setFetchShareAdListener(FetchAdListener fetchShareAdListener) {
        this.fetchShareAdListener = fetchShareAdListener;
        if (this.fetchShareAdListener != null && this.shareAdFetch) {
            this.fetchShareAdListener.fetchAdFinish(this.mShareAd);
        }
    }

    /**
     * Delivers the post-video ad late in the same way, using imageAdFetch.
     */
    public void setFetchVideoImageAdListener(FetchAdListener fetchVideoImageAdListener) {
        this.fetchVideoImageAdListener = fetchVideoImageAdListener;
        if (this.fetchVideoImageAdListener != null && this.imageAdFetch) {
            this.fetchVideoImageAdListener.fetchAdFinish(this.mPostVideoAd);
        }
    }

    /**
     * Delivers the H5 bottom ad JSON late in the same way, using h5BottomAdFetch.
     */
    public void setFetchH5BottomAdListener(NewsContentView.FetchH5BottomAdListener fetchH5BottomAdListener) {
        this.fetchH5BottomAdListener = fetchH5BottomAdListener;
        if (this.fetchH5BottomAdListener != null && this.h5BottomAdFetch) {
            this.fetchH5BottomAdListener.fetchAdFinish(this.mH5BottomAdJsonString);
        }
    }

    /**
     * Minimal start when only a doc id is known: a bare Card with that id and flags, a loading row
     * and the preload threshold. Unlike init(Card, ...) it does not clear the list and starts no
     * ad, related or collection fetch.
     */
    public void init(String docId, String channelId, boolean isFromPush, boolean isShowGif) {
        this.mCard = new Card();
        this.mCard.id = docId;
        this.mCard.showGifEmotion = isShowGif;
        this.mbIsFromPush = isFromPush;
        this.mChannelFromId = channelId;
        this.mChannelId = channelId;
        this.hasViewRelativeDoc = false;
        LogUtils.d(TAG, "mItemList add LOADING_ITEM 2");
        this.mItemList.add(this.LOADING_ITEM);
        this.mLoadingPosition = this.mItemList.size();
        calculatePreLoadPosition();
        updateDisplayList();
    }

    /**
     * Full page set-up. It resolves the channel ids, rebuilds mItemList from scratch with header
     * rows chosen by the card's class, adds the loading row, then starts the ad, related and
     * collection fetches before the first display swap.
     */
    public void init(Card card, String channelId, boolean isFromPush) {
        this.mbViewCommentReported = false;
        this.mCard = card;
        this.mbIsFromPush = isFromPush;
        if (card instanceof ContentCard) {
            // The top-channel entry is wanted only when the content card names no source channel.
            this.mNeedTopChannel = TextUtils.isEmpty(((ContentCard) card).source_channel);
            ContentCard newsCard = (ContentCard) this.mCard;
            this.wemediaId = newsCard.weMediaId;
        }
        // With no channel id passed, both ids come from the card. Otherwise the id is looked up
        // among the user's channels to get its from-id.
        if (TextUtils.isEmpty(channelId)) {
            if (card != null) {
                this.mChannelFromId = card.channelFromId;
                this.mChannelId = card.channelId;
            }
        } else {
            this.mChannelId = channelId;
            Channel channel = GroupDataManager.getInstance().getUserChannel(this.mChannelId);
            if (channel != null) {
                this.mChannelFromId = channel.fromId;
            } else if (!TextUtils.isEmpty(this.mChannelId)) {
                this.mChannelFromId = this.mChannelId;
            }
        }
        this.mItemList.clear();
        this.hasViewRelativeDoc = false;
        // Reset here and sent after the rows are built, so presentation events collected while
        // building rows belong to this card.
        ContentPresentationEventReporter.getInstance().reset(this.mCard.id);
        if ((card instanceof News) || (card instanceof TestingCard) || (card instanceof PKCard)) {
            // article-like cards have no embedded header item
        } else if (card instanceof JokeCard) {
            JokeCard jokeCard1 = (JokeCard) card;
            // The joke header row goes first, and only when JokeHeaderInfoEffective accepts the
            // card.
            if (JokeCard.JokeHeaderInfoEffective(jokeCard1)) {
                this.mItemList.add(new CommentViewItem(36, jokeCard1));
            }
            // displayType 13 gives the GIF row (31). Otherwise, unless displayType is 11, a card
            // with no image or several image URLs gets the multi-picture row (33) when displayType
            // is 12 or it has more than one URL, and else the text row (1). Every other case,
            // including displayType 11, gets the picture row (30). For example displayType 0,
            // empty image and one URL gives type 1.
            if (jokeCard1.displayType == 13) {
                this.mItemList.add(new CommentViewItem(31, jokeCard1));
            } else if (jokeCard1.displayType != 11 && (TextUtils.isEmpty(jokeCard1.image) || jokeCard1.imageUrls.size() > 1)) {
                if (jokeCard1.displayType == 12 || jokeCard1.imageUrls.size() > 1) {
                    this.mItemList.add(new CommentViewItem(33, jokeCard1));
                } else {
                    this.mItemList.add(new CommentViewItem(1, jokeCard1));
                }
            } else {
                this.mItemList.add(new CommentViewItem(30, jokeCard1));
            }
        } else if ((card instanceof JikeCard) && !Card.isDuanNeiRongByWeb(card)) {
            this.mItemList.add(new CommentViewItem(39, (JikeCard) card));
        } else if (card instanceof PictureCard) {
            this.mItemList.add(new CommentViewItem(2, (PictureCard) this.mCard));
        } else if (card instanceof AudioCard) {
            initAudioCard();
        } else if (this.mCard instanceof VideoLiveCard) {
            // Video pages stack rows in this order: embedded player (32) for special sizes, then
            // the app-jumper (35) or the footer (27, embed only), the subscribe row (72) if the
            // card has an insight theme, and always the header (10).
            if (isEmbed(this.mCard)) {
                this.mItemList.add(new CommentViewItem(32, card));
            }
            if (isKuaishou(this.mCard)) {
                this.mItemList.add(new CommentViewItem(35, card));
            } else if (isEmbed(this.mCard)) {
                this.mItemList.add(new CommentViewItem(27, card));
            }
            if (card.insightThemeBean != null) {
                this.mItemList.add(new CommentViewItem(72, card));
            }
            this.mItemList.add(new CommentViewItem(10, card));
        }
        // The view-source row carries no data; onBindViewHolder reads everything it needs from
        // mCard.
        if (showSourceItem(this.mCard)) {
            this.mItemList.add(new CommentViewItem(11, this.DUMMY_OBJECT));
        }
        if (this.mCard instanceof NovelPromotionCard) {
            this.mItemList.add(new CommentViewItem(37, card));
        }
        // Only these card classes may carry navigation data in fullJsonContent.
        if ((card instanceof News) || (card instanceof AudioCard) || (card instanceof VideoLiveCard)) {
            initNavigationData();
        }
        if (showThumbItem(this.mCard)) {
            this.mItemList.add(new CommentViewItem(28, card));
        }
        // Type 68 is the anchor that getRecommendVideoAddId looks up to place recommended videos.
        if (card instanceof VideoLiveCard) {
            this.mItemList.add(new CommentViewItem(68, this.DUMMY_OBJECT));
        }
        // mPosition -10 makes onBindViewHolder give this divider a 5dp bottom margin.
        if (!(card instanceof AudioCard) && !(card instanceof VideoLiveCard)) {
            this.mItemList.add(new CommentViewItem(45, this.DUMMY_OBJECT, -10));
        }
        ContentPresentationEventReporter.getInstance().send();
        // Resets the comment flags so the coming binds can trigger a fresh first fetch.
        this.mIsFirstFetch = true;
        this.mbCommentLoading = false;
        LogUtils.d(TAG, "mItemList add LOADING_ITEM 1");
        this.mItemList.add(this.LOADING_ITEM);
        // Taken after the append, so it is the index just past the loading row; for example 5 rows
        // plus the loading row gives 6.
        this.mLoadingPosition = this.mItemList.size();
        calculatePreLoadPosition();
        // Passes the list to the base adapter's init before the fetches below start splicing rows
        // into it.
        init(this.mItemList);
        fetchContentAds();
        fetchRelatedNews();
        prefetchCollectionData();
        updateDisplayList();
    }

    public void setMediaReportElement(MediaReportElement mediaReportElement) {
        this.mediaReportElement = mediaReportElement;
    }

    /**
     * Thumb/operation row (28): not audio, not a "tweet" cType, not flagged by isDuanNeiRongByWeb,
     * and sharing not disabled.
     */
    public final boolean showThumbItem(Card card) {
        return !(card instanceof AudioCard) && !TextUtils.equals(card.cType, "tweet") && !Card.isDuanNeiRongByWeb(card) && !card.disableShare();
    }

    /**
     * The source name counts as showable when mediaType is 0, the URL is non-empty and outside the
     * excluded prefix, and the card is not a topic. These checks read mCard rather than the
     * argument; callers here pass mCard.
     */
    public final boolean showSourceItem(Card card) {
        boolean hasSouceUrl = !TextUtils.isEmpty(this.mCard.url) && !this.mCard.url.startsWith("http://www.yidianzixun.com/mp/");
        boolean isTopic = this.mCard instanceof News ? ((ContentCard) this.mCard).isTopic() : false;
        boolean showSourceName = this.mCard.mediaType == 0 && hasSouceUrl && !isTopic;
        // Audio, video and "tweet" cards never get the source row.
        if ((card instanceof AudioCard) || (card instanceof VideoLiveCard) || TextUtils.equals(card.cType, "tweet")) {
            return false;
        }
        // True only for cards that are neither JokeCard nor JikeCard, and only when the source
        // name is showable or mSourceType is 11.
        return (!(this.mCard instanceof JokeCard) && !(this.mCard instanceof JikeCard)) && !(!showSourceName && this.mSourceType != 11);
    }

    /**
     * These class checks return false for any card that is not a VideoLiveCard, so they are safe
     * on any card type.
     */
    public final boolean isEmbed(Card card) {
        return (card instanceof VideoLiveCard) && ((VideoLiveCard) card).isSpecialSize();
    }

    public final boolean isKuaishou(Card card) {
        return (card instanceof VideoLiveCard) && ((VideoLiveCard) card).isKuaishou();
    }

    public final boolean isYouku(Card card) {
        return (card instanceof VideoLiveCard) && ((VideoLiveCard) card).isYoukuCard();
    }

    public final boolean is1905(Card card) {
        return (card instanceof VideoLiveCard) && ((VideoLiveCard) card).is1905Card();
    }

    public final boolean isKeep(Card card) {
        return (card instanceof VideoLiveCard) && ((VideoLiveCard) card).isKeepCard();
    }

    /**
     * Builds the audio page rows: player, divider, optional ad info, favourite row, related audios
     * with a "more" row, then up to three recommended audios between a channel divider and a
     * go-to-channel row.
     */
    public final void initAudioCard() {
        this.mAudioNewsInited = true;
        AudioCard audioCard = (AudioCard) this.mCard;
        // Uses the activity's audio ad info when the card has none.
        if (audioCard.mAdInfo == null && this.mContext.getAudioAdInfo() != null) {
            audioCard.mAdInfo = this.mContext.getAudioAdInfo();
        }
        // Merges the related list that onServiceConnected found before these rows existed.
        if (this.mBindAudioServiceRelatedAudioValid) {
            audioCard.addMoreRelatedAudios(this.mAudioPlayerService.getCurrentRelatedAudioList());
            this.mBindAudioServiceRelatedAudioValid = false;
        }
        // A card with no channel takes the page's channel id.
        if (TextUtils.isEmpty(audioCard.channelId)) {
            audioCard.channelId = this.mChannelId;
        }
        CommentViewItem audioItem = new CommentViewItem(3, audioCard);
        this.mItemList.add(audioItem);
        this.mItemList.add(new CommentViewItem(45, this.DUMMY_OBJECT));
        // The ad-info row shows only when ad info exists and has not expired at the current
        // server-adjusted time.
        if (!(audioCard.mAdInfo == null || audioCard.mAdInfo.timeInvalid(TimeUtil.convertToServerTimeMillis(System.currentTimeMillis())))) {
            this.mItemList.add(new CommentViewItem(44, audioCard));
        }
        // The favourite row (type 46) goes right after the ad-info row when it exists, and
        // otherwise right after the player row, so with no ad it sits before the divider.
        int insertPos = indexOf(3);
        int pos = indexOf(44);
        if (pos != -1) {
            insertPos = pos;
        }
        if (this.mCard instanceof XimaAudioCard) {
            this.mItemList.add(insertPos + 1, new CommentViewItem(46, this.mCard));
        }
        int relatedCount = audioCard.mRelatedAudios != null ? audioCard.mRelatedAudios.size() : 0;
        if (relatedCount > 0) {
            int i = 0;
            // At most 800 related rows are built; each stores its index i as the row position.
            while (i < relatedCount && i < 800) {
                this.mItemList.add(new CommentViewItem(4, audioCard.mRelatedAudios.get(i), i));
                i++;
            }
            // Adds the "more" row while audios remain; for example 10 related + offset 2 < total
            // 30 adds it.
            if (relatedCount + audioCard.mMainAudioOffset < audioCard.mTotalRelatedAudioCount) {
                this.mItemList.add(new CommentViewItem(5, this.DUMMY_OBJECT));
            }
            // Marks the last related or "more" row as the bottom of its block for its holder.
            this.mItemList.get(this.mItemList.size() - 1).setIsBottom(true);
        }
        // At most three recommended audios are shown; with 5 available, indices 0 to 2 appear.
        int recommendSize = audioCard.mRecommendedAudioCards != null ? audioCard.mRecommendedAudioCards.size() : 0;
        if (recommendSize > 0) {
            ChannelDivider divider = new ChannelDivider(this.mContext.getString(2131886509), 2131231091);
            this.mItemList.add(new CommentViewItem(19, divider));
            int i = 0;
            while (i < recommendSize && i < 3) {
                this.mItemList.add(new CommentViewItem(6, audioCard.mRecommendedAudioCards.get(i), i));
                i++;
            }
            this.mItemList.add(new CommentViewItem(7, this.DUMMY_OBJECT));
        }
    }

    /**
     * Reads navigation data from the card's full JSON and adds at most one navigation row: a
     * vertical card (29) or, failing that, an interest-graph row (25).
     */
    public final void initNavigationData() {
        ContentCard newsCard = (ContentCard) this.mCard;
        if (!TextUtils.isEmpty(newsCard.fullJsonContent)) {
            try {
                // Also takes the related media id from the JSON, which overrides the wemediaId
                // copied from the card.
                JSONObject json = new JSONObject(newsCard.fullJsonContent);
                JSONObject relatedWeMedia = json.optJSONObject("related_wemedia");
                String fromId = null;
                if (relatedWeMedia != null) {
                    if (!TextUtils.isEmpty(relatedWeMedia.optString("id"))) {
                        this.wemediaId = relatedWeMedia.optString("id");
                    }
                    fromId = relatedWeMedia.optString("fromId");
                }
                // A related-media fromId starting with "m" suppresses both navigation rows.
                boolean fromMedia = !TextUtils.isEmpty(fromId) && fromId.startsWith("m");
                JSONArray verticalCard = json.optJSONArray("vertical_card");
                boolean netChannelItem = false;
                if (verticalCard != null && !fromMedia && verticalCard.length() > 0) {
                    NewsContentVerticalCard verticalCard2 = NewsContentVerticalCard.parse(verticalCard.getJSONObject(0));
                    JSONArray bottomChannels = json.optJSONArray("bottom_channels");
                    // Uses only the first vertical card and the first bottom channel. The row is
                    // added only when that channel resolves to a non-null Channel, which the
                    // assignment inside the condition stores on the vertical card.
                    if (!(bottomChannels == null || bottomChannels.length() <= 0 || (verticalCard2.channel = BottomChannel.fromJSON(bottomChannels.getJSONObject(0)).getChannel()) == null)) {
                        this.mItemList.add(new CommentViewItem(29, verticalCard2));
                        netChannelItem = true;
                    }
                }
                JSONArray relatedNavigationsJsonArray = json.optJSONArray("related_navigations");
                // Interest-graph navigation is considered only when no vertical row was added,
                // using the first array entry.
                if (relatedNavigationsJsonArray != null && !fromMedia && !netChannelItem && relatedNavigationsJsonArray.length() > 0) {
                    this.mItemList.add(new CommentViewItem(25, InterestGraphCard.fromJson(relatedNavigationsJsonArray.getJSONObject(0), true)));
                }
            } catch (JSONException e) {
                LogUtils.printStackTrace(e);
            }
        }
    }

    /**
     * Passes the video-ad need to the presenter and runs a related fetch that was held back
     * because no presenter existed yet.
     */
    public void setPresenter(NewsRelatedContract.Presenter presenter) {
        this.mRelatedPresenter = presenter;
        if (this.mRelatedPresenter != null) {
            this.mRelatedPresenter.setNeedVideoAd(this.needVideoAd);
        }
        if (this.mRelatedDelay && this.mRelatedPresenter != null) {
            this.mRelatedDelay = false;
            fetchRelatedNews();
        }
    }

    @Override
    public boolean isAlive() {
        return (this.mCard instanceof VideoLiveCard) || (this.mCard instanceof PictureGalleryCard) || (this.mCard instanceof XimaAudioCard) || (this.mCard instanceof News);
    }

    /**
     * Returns the index after which updateRelated inserts related rows; negative lookups become 0.
     */
    public int getRelatedInsertIndex() {
        int index;
        // Video pages insert after the recommended-video anchor (type 68), or after the divider
        // directly below it.
        if ((this.mCard instanceof VideoLiveCard) || isIQiYi(this.mCard)) {
            index = getRecommendVideoAddId();
        } else if (((this.mCard instanceof News) || (this.mCard instanceof PictureGalleryCard)) && this.bottomAdHasShown) {
            index = indexOf(70);
            if (index == -1) {
                index = this.mBottomAdIndex;
            }
        } else if (showThumbItem(this.mCard) || showSourceItem(this.mCard)) {
            index = indexOf(45);
        } else {
            // Otherwise XimaAudioCard uses the favourite row (46), and every other card uses 0.
            index = this.mCard instanceof XimaAudioCard ? indexOf(46) : 0;
        }
        return index >= 0 ? index : 0;
    }

    public final boolean isIQiYi(Card card) {
        return (card instanceof VideoCard) && TextUtils.equals("iqiyi_video", ((VideoCard) card).from);
    }

    /**
     * For collection videos, injects prefetchHelper and asks it for the collection. A non-empty
     * result adds the matching collection row and passes the filtered next-play list to the
     * listener.
     */
    public final void prefetchCollectionData() {
        if (isCollections(this.mCard)) {
            // Dagger fills prefetchHelper only here, so it stays null on other pages; onDestroy
            // checks for that.
            DaggerNewsCollectionPrefetchComponent.builder().newsCollectionModule(new NewsCollectionModule(this.mContext)).newsCollectionPrefetchModule(new NewsCollectionPrefetchModule(this.mCard)).build().inject(this);
            if (((VideoLiveCard) this.mCard).isInsightVideoCollection()) {
                this.prefetchHelper.prefetchData(new VideoCollectionFetchListener() {

                    @Override
                    public void fetchFinish(NewsCollectionResponse result) {
                        // An empty result adds no row and notifies nobody.
                        if (result.itemList.size() > 0) {
                            NewsContentListAdapter.this.addInsightCollectionCard();
                            if (NewsContentListAdapter.this.onCollectionVideosFetchedListener != null) {
                                NewsContentListAdapter.this.onCollectionVideosFetchedListener.onFetched(NewsContentListAdapter.this.prefetchHelper.filterNextPlayList(result.itemList));
                            }
                        }
                    }
                });
            } else if (((VideoLiveCard) this.mCard).isVideoCollection()) {
                this.prefetchHelper.prefetchData(new VideoCollectionFetchListener() {

                    @Override
                    public void fetchFinish(NewsCollectionResponse result) {
                        if (result.itemList.size() > 0) {
                            NewsContentListAdapter.this.addVideoCollectionCard();
                            if (NewsContentListAdapter.this.onCollectionVideosFetchedListener != null) {
                                NewsContentListAdapter.this.onCollectionVideosFetchedListener.onFetched(NewsContentListAdapter.this.prefetchHelper.filterNextPlayList(result.itemList));
                            }
                        }
                    }
                });
            }
        }
    }

    public final boolean isCollections(Card card) {
        // True for either kind of video collection; other card classes give false.
        return ((card instanceof VideoLiveCard) && ((VideoLiveCard) card).isVideoCollection()) || ((card instanceof VideoLiveCard) && ((VideoLiveCard) card).isInsightVideoCollection());
    }

    /**
     * Adds the collection row only once, right after the operation row (28) and followed by a
     * divider. With no type 28 row, indexOf gives -1 and the row goes to index 0.
     */
    public final void addVideoCollectionCard() {
        if (indexOf(67) == -1) {
            CommentViewItem collection = new CommentViewItem(67, this.mCard);
            int pos = indexOf(28) + 1;
            this.mItemList.add(pos, collection);
            this.mItemList.add(pos + 1, new CommentViewItem(45, this.DUMMY_OBJECT));
            updateDisplayList();
        }
    }

    /**
     * Adds the collection row only once, after the operation row (28), or after the video header
     * (10) when there is no operation row, and follows it with a divider.
     */
    public final void addInsightCollectionCard() {
        if (indexOf(73) == -1) {
            CommentViewItem collection = new CommentViewItem(73, this.mCard);
            int pos = indexOf(28);
            if (pos == -1) {
                pos = indexOf(10);
            }
            int insertPos = pos + 1;
            this.mItemList.add(insertPos, collection);
            this.mItemList.add(insertPos + 1, new CommentViewItem(45, this.DUMMY_OBJECT));
            updateDisplayList();
        }
    }

    @Override
    public void updateRelated(List<CommentViewItem<Card>> cardList) {
        if (cardList != null && !cardList.isEmpty()) {
            int relatedInsertIndex = getRelatedInsertIndex();
            int index = getMoreRelatedIndex();
            // No "more" row (type 9): the whole batch goes right after the insert anchor.
            if (index == -1) {
                this.mItemList.addAll(relatedInsertIndex + 1, cardList);
            } else {
                // The divider after the "more" row is removed with it, when there is one.
                boolean shouldDeleteDivider = index + 1 < this.mItemList.size() && this.mItemList.get(index + 1).type == 45;
                this.mItemList.subList(index, shouldDeleteDivider ? index + 2 : index + 1).clear();
                // Assumes cardList begins with the cards already shown. For example, with the
                // anchor at 5 and the "more" row at 9, rows 6 to 8 are shown, so the first 9 - 6 =
                // 3 cards are skipped and the rest go in at 9.
                this.mItemList.addAll(index, cardList.subList(index - (relatedInsertIndex + 1), cardList.size()));
            }
            // Related rows now count as read content, so the read report moves to the end of the
            // list.
            this.mLoadingPosition = this.mItemList.size();
            // Retries a bottom ad that arrived before its anchor rows existed; addAdToBottom
            // returns at once if an ad is already shown or none is pending.
            addAdToBottom(this.mBottomAd);
            updateDisplayList();
            this.recommendVideoShown = true;
            // Keeps the impression id of the first real, non-ad card with an id.
            for (CommentViewItem<Card> commentViewItem : cardList) {
                if ((commentViewItem.data instanceof Card) && !(commentViewItem.data instanceof AdvertisementCard) && !TextUtils.isEmpty(commentViewItem.data.id)) {
                    this.mSrcImpid = commentViewItem.data.impId;
                    break;
                }
            }
            if (this.onRecommendVideosFetchedListener != null && this.mRelatedPresenter != null) {
                this.onRecommendVideosFetchedListener.onFetched(this.mRelatedPresenter.getRecommendVideos());
            }
            if (this.embedHolder != null && this.mRelatedPresenter != null) {
                this.embedHolder.setRelativeVideo(this.mRelatedPresenter.getRecommendVideos());
            }
            // After 200 ms, waits for running item animations to finish before a possible scroll
            // to comments, so the target is measured on settled rows.
            ThreadUtils.postDelayed2UI(new Runnable() {

                @Override
                public void run() {
                    NewsContentListAdapter.this.mRecyclerView.getItemAnimator().isRunning(new RecyclerView.ItemAnimator.ItemAnimatorFinishedListener() {

                        @Override
                        public void onAnimationsFinished() {
                            NewsContentListAdapter.this.shouldScrollToCommentImpl();
                        }
                    });
                }
            }, 200L);
        }
    }

    /**
     * Returns the anchor index (type 68), or the divider right after it. For example, with the
     * anchor at 7 and a divider at 8 it returns 8, and -1 when there is no anchor.
     */
    public final int getRecommendVideoAddId() {
        int size = indexOf(68);
        if (size < 0) {
            return size;
        }
        int comment = indexOf(45);
        if (comment == size + 1) {
            return size + 1;
        }
        return size;
    }

    public final int getMoreRelatedIndex() {
        return indexOf(9);
    }

    /**
     * Lets the presenter expand all related items; new rows come back through updateRelated.
     */
    public void showMoreRecommendVideos() {
        if (this.mRelatedPresenter != null) {
            this.mRelatedPresenter.expandAllItems();
        }
    }

    @MainThread
    public void updateDisplayList() {
        // Runs first so that, in the close-page experiment, the list is cut down to the single
        // close-page row before any swap.
        addClosePageCard();
        if (checkIsNotInScrolling()) {
            swapItems(this.mItemList);
        }
    }

    @Override
    public int getItemViewType(int index) {
        CommentViewItem item = getItem(index);
        int type = item.type;
        if (type != 1024) {
            return type;
        }
        // ad items get a view type per ad template, offset by 1024
        return item.adType.ordinal() + 1024;
    }

    /**
     * Linear scan that returns the first row of the type, or -1; many anchors depend on this
     * first-match rule.
     */
    public int indexOf(int type) {
        for (int i = 0; i < this.mItemList.size(); i++) {
            if (this.mItemList.get(i).type == type) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Matches comment rows by id rather than by reference, so a fresh copy of a comment is still
     * found.
     */
    public int indexOfComment(Comment comment) {
        for (int i = 0; i < this.mItemList.size(); i++) {
            Object data = this.mItemList.get(i).data;
            if ((data instanceof Comment) && ((Comment) data).id.equals(comment.id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Compares only rows of type 1024, using AdvertisementCard.equals.
     */
    public int indexOfAd(AdvertisementCard adCard) {
        for (int i = 0; i < this.mItemList.size(); i++) {
            CommentViewItem item = this.mItemList.get(i);
            if (item.type == 1024 && ((AdvertisementCard) item.data).equals(adCard)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Sets the fetch trigger four rows before the end. With 10 rows it is 6; with 3 rows, 3 - 4 =
     * -1 is raised to 1.
     */
    public final void calculatePreLoadPosition() {
        this.mStartLoadCommentPosition = this.mItemList.size() - 4;
        if (this.mStartLoadCommentPosition < 1) {
            this.mStartLoadCommentPosition = 1;
        }
    }

    public void setCommentHelper(CommentHelper helper) {
        this.commentHelper = helper;
    }

    /**
     * Falls back to the activity's comment helper when none was set, before any comment-related
     * holder is built.
     */
    public final void initCommentHelperIfNeed() {
        if (this.commentHelper == null) {
            this.commentHelper = this.mContext.commentDetailHelper;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        RecyclerView.ViewHolder holder = null;
        // Ad types reverse getItemViewType: 1027 becomes ordinal 3. An unknown ordinal leaves the
        // holder null.
        if (viewType >= 1024) {
            ContentAdType contentAdType = ContentAdType.getType(viewType - 1024);
            if (contentAdType != null) {
                holder = ContentAdProvider.createViewHolder(this.mInflater, parent, contentAdType);
                if (holder instanceof DocAdBaseCard) {
                    DocAdBaseCard adCard = (DocAdBaseCard) holder;
                    // Template 134 marks the ad as shown among related content. Audio pages hide
                    // both ad dividers.
                    adCard.setRelated(contentAdType.template == 134);
                    adCard.setVideoPage(this.mCard instanceof VideoLiveCard);
                    if (this.mCard instanceof AudioCard) {
                        adCard.setDivider(false);
                        adCard.setTopDivider(false);
                    }
                }
            }
        } else if (viewType == 69) {
            holder = new ArticleRecommendCard(this.mInflater.inflate(2131559905, parent, false), this.mContext);
        } else if (viewType == 999) {
            holder = new FootCard(parent, 2131559354, this.commentHelper);
        } else if (viewType != 70) {
            switch (viewType) {
                case 1:
                    this.jokeCard = new JokeContentCard(this.mInflater.inflate(2131559930, parent, false));
                    holder = this.jokeCard;
                    NewsActivity.logStartTime(this.mContext, "JokeEmbed");
                    break;
                case 2:
                    v = this.mInflater.inflate(2131559923, parent, false);
                    holder = new BeautyContentCard(v);
                    NewsActivity.logStartTime(this.mContext, "PicEmbed");
                    break;
                case 3:
                    v = this.mInflater.inflate(2131558712, parent, false);
                    this.mAudioPlayerCard = new AudioPlayerContentCard(v);
                    holder = this.mAudioPlayerCard;
                    NewsActivity.logStartTime(this.mContext, "XimaAudio");
                    break;
                case 4:
                    v = this.mInflater.inflate(2131559208, parent, false);
                    holder = new RelatedAudioCard(v);
                    break;
                case 5:
                    v = this.mInflater.inflate(2131558710, parent, false);
                    holder = new MoreRelatedAudioCard(v);
                    break;
                case 6:
                    v = this.mInflater.inflate(2131560085, parent, false);
                    holder = new RecommendedAudioCard(v, this.mSourceType);
                    break;
                case 7:
                    v = this.mInflater.inflate(2131558710, parent, false);
                    holder = new GotoAudioChannelContentCard(v, true);
                    break;
                case 8:
                    v = this.mInflater.inflate(2131560086, parent, false);
                    holder = new RecommendedAudioVideoCard(v, false, this.mSourceType);
                    break;
                case 9:
                    v = this.mInflater.inflate(2131560080, parent, false);
                    holder = new MoreRecommendVideoCard(v);
                    break;
                case 10:
                    v = this.mInflater.inflate(2131559936, parent, false);
                    holder = new VideoContentHeaderCard(v);
                    break;
                case 11:
                    v = this.mInflater.inflate(2131559214, parent, false);
                    holder = new ViewSourceCard(v);
                    break;
                default:
                    switch (viewType) {
                        case 14:
                            v = this.mInflater.inflate(2131559210, parent, false);
                            holder = new RelatedNewsCard(v);
                            break;
                        case 15:
                            v = this.mInflater.inflate(2131559209, parent, false);
                            holder = new RelatedChannelCard(v, this.mContext);
                            break;
                        case 16:
                            // Comment rows set the shared helper to send popup-menu actions back
                            // to onActionPerformed on this adapter.
                            initCommentHelperIfNeed();
                            this.commentHelper.setPopupMenuActionListener(this);
                            holder = new CommentCard(parent, this.mCard, this.commentHelper);
                            break;
                        case 17:
                            holder = new DividerCard(parent, 2131559203);
                            break;
                        case 18:
                            holder = new DividerCommentCard(parent);
                            break;
                        case 19:
                            v = this.mInflater.inflate(2131559201, parent, false);
                            holder = new ChannelDividerCard(v);
                            break;
                        case 20:
                            initCommentHelperIfNeed();
                            holder = new EmptyCommentCard(parent, this.commentHelper);
                            break;
                        case 21:
                            holder = new CommentLoadingCard(parent);
                            break;
                        default:
                            switch (viewType) {
                                case 23:
                                    holder = new NextCommentLoadingCard(parent);
                                    break;
                                case 24:
                                    holder = new ErrorCommentCard(parent);
                                    ((ErrorCommentCard) holder).setErrorMsg(this.mContext.getResources().getString(2131886475));
                                    break;
                                case 25:
                                    v = this.mInflater.inflate(2131558880, parent, false);
                                    holder = new InterestGraphContentCard(v);
                                    break;
                                case 26:
                                    v = this.mInflater.inflate(2131558993, parent, false);
                                    holder = new RecyclerView.ViewHolder(v) {
                                    };
                                    break;
                                case 27:
                                    v = this.mInflater.inflate(2131559935, parent, false);
                                    holder = new VideoContentFooterCard(v);
                                    break;
                                case 28:
                                    v = this.mInflater.inflate(2131559907, parent, false);
                                    holder = new OperationCard(v, this.mSourceType, this.mPushId);
                                    break;
                                case 29:
                                    v = this.mInflater.inflate(2131558879, parent, false);
                                    holder = new VerticalCarCardView(v);
                                    break;
                                case 30:
                                    this.jokeCardWithPicture = new JokePictureContentCard(this.mInflater.inflate(2131559931, parent, false));
                                    this.jokeCardWithPicture.setContext(this.mContext);
                                    holder = this.jokeCardWithPicture;
                                    NewsActivity.logStartTime(this.mContext, "JokeEmbed");
                                    break;
                                case 31:
                                    v = this.mInflater.inflate(2131559928, parent, false);
                                    this.mGifCard = new GifContentCard(v);
                                    holder = this.mGifCard;
                                    NewsActivity.logStartTime(this.mContext, "JokeEmbed");
                                    break;
                                case 32:
                                    v = this.mInflater.inflate(2131559078, parent, false);
                                    holder = new VideoContentEmbedHolder(v);
                                    NewsActivity.logStartTime(this.mContext, "VideoEmbed");
                                    break;
                                case 33:
                                    v = this.mInflater.inflate(2131559932, parent, false);
                                    holder = new JokeMultiPicContentCard(v, this.mContext);
                                    NewsActivity.logStartTime(this.mContext, "JokeEmbed");
                                    break;
                                case 34:
                                    v = this.mInflater.inflate(2131560084, parent, false);
                                    holder = new RecommendYoukuCard(v);
                                    break;
                                case 35:
                                    v = this.mInflater.inflate(2131558907, parent, false);
                                    holder = new AppJumperCard(v);
                                    break;
                                case 36:
                                    v = this.mInflater.inflate(2131558906, parent, false);
                                    // Side padding comes from a dimension resource and the top
                                    // padding is 12dp, which separates the joke header from the
                                    // rows above.
                                    v.setPadding((int) v.getResources().getDimension(2131166181), DensityUtil.dp2px(12.0f), (int) v.getResources().getDimension(2131166181), 0);
                                    holder = new JokeHeaderCardView(v);
                                    break;
                                case 37:
                                    v = this.mInflater.inflate(2131559934, parent, false);
                                    holder = new NovelDetailCard(v);
                                    break;
                                case 38:
                                    v = this.mInflater.inflate(2131558708, parent, false);
                                    holder = new ChannelDividerCard(v);
                                    break;
                                case 39:
                                    holder = new JikePicContentCard(this.mInflater.inflate(2131559929, parent, false), this.mContext);
                                    NewsActivity.logStartTime(this.mContext, "JikeEmbed");
                                    break;
                                case 40:
                                    v = this.mInflater.inflate(2131559916, parent, false);
                                    holder = new RelatedNewsTitleCard(v);
                                    break;
                                case 41:
                                    holder = new NextCommentLoadingCard(parent);
                                    break;
                                case 42:
                                    holder = new ErrorCommentCard(parent);
                                    ((ErrorCommentCard) holder).setErrorMsg(this.mContext.getResources().getString(2131886474));
                                    ((ErrorCommentCard) holder).setErrorImage(2131231066);
                                    break;
                                case 43:
                                    v = this.mInflater.inflate(2131559210, parent, false);
                                    holder = new RelatedNewsCard(v);
                                    break;
                                case 44:
                                    v = this.mInflater.inflate(2131558706, parent, false);
                                    holder = new AudioAdInfoCard(v);
                                    break;
                                case 45:
                                    v = this.mInflater.inflate(2131559100, parent, false);
                                    holder = new RecyclerView.ViewHolder(v) {
                                    };
                                    break;
                                case 46:
                                    v = this.mInflater.inflate(2131558748, parent, false);
                                    holder = new AudioFavouriteCard(v);
                                    break;
                                case 47:
                                    v = this.mInflater.inflate(2131559213, parent, false);
                                    holder = new RelatedNewsMultiImageCard(v);
                                    break;
                                case 48:
                                    v = this.mInflater.inflate(2131559212, parent, false);
                                    holder = new RelatedNewsBigImageCard(v);
                                    break;
                                case 49:
                                    v = this.mInflater.inflate(2131559211, parent, false);
                                    holder = new RelatedNewsCard2(v);
                                    break;
                                default:
                                    switch (viewType) {
                                        case 51:
                                            v = this.mInflater.inflate(2131560084, parent, false);
                                            holder = new RecommendYoukuCard(v);
                                            break;
                                        case 52:
                                            v = this.mInflater.inflate(2131560084, parent, false);
                                            holder = new RecommendYoukuCard(v);
                                            break;
                                        case 53:
                                            holder = new ErrorCommentCard(parent);
                                            ((ErrorCommentCard) holder).setErrorMsg(this.mContext.getResources().getString(2131886936));
                                            ((ErrorCommentCard) holder).setErrorImage(2131232414);
                                            ((ErrorCommentCard) holder).setRefreshBtnVisibility(false);
                                            break;
                                        case 54:
                                            v = this.mInflater.inflate(2131559107, parent, false);
                                            holder = new XiMaFMEveryoneListeningCard(v);
                                            break;
                                        default:
                                            switch (viewType) {
                                                case 57:
                                                    v = this.mInflater.inflate(2131560281, parent, false);
                                                    holder = new Template3001ViewHolder(v);
                                                    break;
                                                case 58:
                                                    v = this.mInflater.inflate(2131560282, parent, false);
                                                    holder = new Template3002ViewHolder(v);
                                                    break;
                                                case 59:
                                                    v = this.mInflater.inflate(2131560283, parent, false);
                                                    holder = new Template3003ViewHolder(v);
                                                    break;
                                                case 60:
                                                    break;
                                                case 61:
                                                    holder = new HotTrackingBigPicByContentViewHolder(parent);
                                                    break;
                                                case 62:
                                                    holder = new TemplateSubViewHolder3005(parent);
                                                    break;
                                                case 63:
                                                    v = this.mInflater.inflate(2131559103, parent, false);
                                                    holder = new XiMaRelatedAlbumCardViewHolder(v);
                                                    break;
                                                case 64:
                                                    v = this.mInflater.inflate(2131559164, parent, false);
                                                    holder = new ClickShowMoreCommentCard(v);
                                                    break;
                                                case 65:
                                                    v = this.mInflater.inflate(2131560036, parent, false);
                                                    holder = new PullToClosePageTipCard(v);
                                                    break;
                                                case 66:
                                                    v = this.mInflater.inflate(2131559036, parent, false);
                                                    holder = new RecyclerView.ViewHolder(v) {
                                                    };
                                                    // Tags the view "related_start" so other code can
                                                    // find where the related block starts by looking up
                                                    // this tag.
                                                    holder.itemView.setTag(R.id.news_related_divider_tag, "related_start");
                                                    break;
                                                case 67:
                                                    v = this.mInflater.inflate(2131559922, parent, false);
                                                    holder = new VideoCollectionCard(v);
                                                    break;
                                                default:
                                                    switch (viewType) {
                                                        case 72:
                                                            v = this.mInflater.inflate(2131559489, parent, false);
                                                            holder = new InsightSubscribeCard(v);
                                                            break;
                                                        case 73:
                                                            v = this.mInflater.inflate(2131559482, parent, false);
                                                            holder = new InsightCollectionCard(v);
                                                            break;
                                                        case 74:
                                                            v = this.mInflater.inflate(2131559471, parent, false);
                                                            holder = new HotCommentBannerHolder(v);
                                                            break;
                                                        default:
                                                            // Any type without a case is logged and gets a plain
                                                            // BaseHolder instead of throwing.
                                                            Log.e(TAG, "Cannot render Type:" + viewType);
                                                            holder = new BaseHolder(parent.getContext());
                                                            break;
                                                    }
                                            }
                                    }
                            }
                    }
                    break;
            }
        } else {
            v = this.mInflater.inflate(2131559908, parent, false);
            holder = new SearchWordsCard(v);
        }
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if ((holder instanceof RelatedAudioCard) && this.mAudioPlayerService != null) {
            this.mAudioPlayerService.registerCallback((AudioPlayerService.Callback) holder);
        }
        if ((((((holder instanceof DocAdBaseCard) || (holder instanceof RelatedChannelCard)) || (holder instanceof VideoContentFooterCard)) || (holder instanceof JikeBaseContentCard)) || (holder instanceof AudioPlayerContentCard)) || (holder instanceof RelatedNewsBigImageCard)) {
            // EventBus throws on a second register of the same subscriber, and a holder can be
            // attached again, hence the check.
            if (!EventBus.getDefault().isRegistered(holder)) {
                EventBus.getDefault().register(holder);
            }
        }
        if (holder instanceof DocAdCard116) {
            ((DocAdCard116) holder).receiveNightModeChangeEvent();
        }
        if (holder instanceof VideoContentHeaderCard) {
            ((VideoContentHeaderCard) holder).onAttach();
        }
        if (holder instanceof BaseViewHolderWithExtraData) {
            ((BaseViewHolderWithExtraData) holder).onAttach();
        }
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        recycleResources(holder);
        if (holder instanceof BaseViewHolderWithExtraData) {
            ((BaseViewHolderWithExtraData) holder).onDetach();
        }
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * Undoes the attach-time work. Related-audio rows leave both the service and the pending
     * callback list, the listed classes leave EventBus, and multi-picture joke rows release their
     * resources. Also runs for every bound holder when the adapter detaches.
     */
    public final void recycleResources(RecyclerView.ViewHolder holder) {
        if (holder instanceof RelatedAudioCard) {
            if (this.mAudioPlayerService != null) {
                this.mAudioPlayerService.unRegisterCallback((AudioPlayerService.Callback) holder);
            }
            unregisterCallback((AudioPlayerService.Callback) holder);
        } else if ((holder instanceof DocAdBaseCard) || (holder instanceof RelatedChannelCard) || (holder instanceof VideoContentFooterCard) || (holder instanceof CommentCard) || (holder instanceof JikePicContentCard) || (holder instanceof AudioPlayerContentCard) || (holder instanceof RelatedNewsBigImageCard)) {
            if (EventBus.getDefault().isRegistered(holder)) {
                EventBus.getDefault().unregister(holder);
            }
        } else if (holder instanceof JokeMultiPicContentCard) {
            ((JokeMultiPicContentCard) holder).release();
        }
        if (holder instanceof DocAdCard116) {
            ((DocAdCard116) holder).unReceiveNightModeChangeEvent();
        }
        if (holder instanceof VideoContentHeaderCard) {
            ((VideoContentHeaderCard) holder).onDetach();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        this.mViewHolderRecycler.add(holder);
        CommentViewItem item = getItem(position);
        // Binding near the end of the header rows starts the first comment fetch.
        checkPrefetchComment(position);
        updateRelateVideoHolder(holder, position);
        // Binding the row just past the loading row counts as reading the document.
        if (position == this.mLoadingPosition && this.mRelatedPresenter != null) {
            this.mRelatedPresenter.reportReadDoc(this.mSrcImpid);
        }
        checkViewComment(position);
        boolean needSet = false;
        // A non-null theme is pushed to every INightMode view in the holder, found breadth-first.
        Resources.Theme theme = this.mContext.getSpecificTheme();
        if (theme != null) {
            if (!this.mContext.hasViewStub(holder.itemView)) {
                if (holder.itemView instanceof INightMode) {
                    ((INightMode) holder.itemView).setTheme(theme);
                }
                for (View child : this.mContext.getAllChildrenBFS(holder.itemView)) {
                    if (child instanceof INightMode) {
                        ((INightMode) child).setTheme(theme);
                    }
                }
            } else {
                // views behind a ViewStub only exist after binding, so apply the theme afterwards
                needSet = true;
            }
        }
        // Any exception from a holder's bind is sent to ReportProxy instead of reaching the
        // RecyclerView.
        try {
            switch (item.type) {
                case 1:
                    ((JokeContentCard) holder).onBind((JokeCard) this.mCard);
                    break;
                case 2:
                    ((BeautyContentCard) holder).onBind((PictureCard) this.mCard);
                    break;
                case 3:
                    ((AudioPlayerContentCard) holder).onBind((AudioCard) this.mCard, this.mediaReportElement);
                    break;
                case 4:
                    // Playing a related audio can switch the comment thread to that audio's
                    // document through replaceComments.
                    final AudioCard.RelatedAudio relatedAudio = (AudioCard.RelatedAudio) item.data;
                    ((RelatedAudioCard) holder).onBind(this.mContext, relatedAudio, (AudioCard) this.mCard, this, item.isBottom, new Runnable() {

                        @Override
                        public void run() {
                            NewsContentListAdapter.this.replaceComments(relatedAudio);
                        }
                    });
                    break;
                case 5:
                    ((MoreRelatedAudioCard) holder).onBind(this);
                    break;
                case 6:
                    ((RecommendedAudioCard) holder).onBind(this.mContext, (AudioCard) item.data, this.mCard.id, item.isBottom);
                    break;
                case 7:
                    ((GotoAudioChannelContentCard) holder).onBind(this.mContext, this.mCard.id);
                    break;
                case 8:
                    ((RecommendedAudioVideoCard) holder).onBind(this.mContext, item, this.mCard.id);
                    boolean showNext = false;
                    if (position == -1 && this.showNextLabel) {
                        showNext = true;
                    }
                    ((RecommendedAudioVideoCard) holder).setNextShow(showNext);
                    break;
                case 9:
                    ((MoreRecommendVideoCard) holder).onBind(this);
                    break;
                case 10:
                    ((VideoContentHeaderCard) holder).onBind((VideoLiveCard) this.mCard);
                    ((VideoContentHeaderCard) holder).setOnVideoHeadInvisibleListener(this.onVideoHeadCoveredListener, this.playerBottom);
                    break;
                case 11:
                    // Computes the same source-name condition as showSourceItem, so the row shows
                    // the name only when the check that added the row allowed it.
                    ViewSourceCard viewSourceCard = (ViewSourceCard) holder;
                    boolean hasSouceUrl = !TextUtils.isEmpty(this.mCard.url) && !this.mCard.url.startsWith("http://www.yidianzixun.com/mp/");
                    boolean isTopic = this.mCard instanceof News ? ((ContentCard) this.mCard).isTopic() : false;
                    viewSourceCard.onBind(this.mCard, this.mCard.mediaType == 0 && hasSouceUrl && !isTopic, this.mSourceType);
                    break;
                case 14:
                case 43:
                    ((RelatedNewsCard) holder).onBind(item, this.mCard, item.isBottom, item.mPosition, this.isFromPush);
                    break;
                case 15:
                    ((RelatedChannelCard) holder).onBind((BottomChannel) item.data, this.mCard.id, item.isBottom);
                    break;
                case 16:
                    ((CommentCard) holder).onBind((Comment) item.data, this.mCard);
                    break;
                case 17:
                    ((DividerCard) holder).onBind((Divider) item.data);
                    break;
                case 18:
                    ((DividerCard) holder).onBind((Divider) item.data);
                    break;
                case 19:
                    ((ChannelDividerCard) holder).onBind((ChannelDivider) item.data);
                    break;
                case 21:
                    ((CommentLoadingCard) holder).onBind(this.mCard, this);
                    break;
                case 23:
                    ((NextCommentLoadingCard) holder).onBind(this, 2);
                    break;
                case 24:
                    ((ErrorCommentCard) holder).onBind(this, true);
                    break;
                case 25:
                    ((InterestGraphContentCard) holder).onBind((InterestGraphCard) item.data, this.mCard.id);
                    break;
                case 27:
                    ((VideoContentFooterCard) holder).onBind((VideoLiveCard) this.mCard);
                    break;
                case 28:
                    ((OperationCard) holder).onBind(this.mCard, this.isFromPush);
                    break;
                case 29:
                    ((VerticalCarCardView) holder).onBind((NewsContentVerticalCard) item.data, this.mCard.id);
                    break;
                case 30:
                    ((JokePictureContentCard) holder).onBind((JokeCard) this.mCard);
                    break;
                case 31:
                    ((GifContentCard) holder).onBind((JokeCard) this.mCard);
                    break;
                case 32:
                    // Only one embed holder is tracked. The previous one loses its listener before
                    // the new holder takes over the recommended videos and the head-covered
                    // listener.
                    VideoLiveCard videoLiveCard = (VideoLiveCard) item.data;
                    if (this.embedHolder != null) {
                        this.embedHolder.setOnVideoHeadInvisibleListener(null);
                    }
                    this.embedHolder = (VideoContentEmbedHolder) holder;
                    this.embedHolder.onBind(videoLiveCard, this.mCard.id, this.mbShouldScrollToComment);
                    if (this.mRelatedPresenter != null) {
                        this.embedHolder.setRelativeVideo(this.mRelatedPresenter.getRecommendVideos());
                    }
                    this.embedHolder.setOnVideoHeadInvisibleListener(this.onVideoHeadCoveredListener);
                    break;
                case 33:
                    ((JokeMultiPicContentCard) holder).onBind((JokeCard) this.mCard);
                    break;
                case 34:
                    ((RecommendYoukuCard) holder).onBind((VideoLiveCard) item.data, item.mPosition);
                    break;
                case 35:
                    ((AppJumperCard) holder).onBind((VideoLiveCard) item.data);
                    break;
                case 36:
                    ((JokeHeaderCardView) holder).onBind((JokeCard) this.mCard);
                    break;
                case 37:
                    ((NovelDetailCard) holder).onBind((NovelPromotionCard) item.data);
                    break;
                case 38:
                    ((ChannelDividerCard) holder).onBind((ChannelDivider) item.data);
                    break;
                case 39:
                    ((JikeBaseContentCard) holder).onBind((JikeCard) item.data);
                    break;
                case 41:
                    ((NextCommentLoadingCard) holder).onBind(this, 1);
                    break;
                case 42:
                    ((ErrorCommentCard) holder).onBind(this, false);
                    break;
                case 44:
                    ((AudioAdInfoCard) holder).onBind(this, (AudioCard) this.mCard, this.mContext);
                    break;
                case 45:
                    // Divider mPosition -10 gives a 5dp bottom margin and -11 a 5dp top margin;
                    // other values leave the layout params alone.
                    if (item.mPosition == -10 || item.mPosition == -11) {
                        int padding = DensityUtil.dp2px(5.0f);
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
                        params.topMargin = item.mPosition == -11 ? padding : 0;
                        params.bottomMargin = item.mPosition == -10 ? padding : 0;
                        holder.itemView.setLayoutParams(params);
                    }
                    break;
                case 46:
                    ((AudioFavouriteCard) holder).onBind((XimaAudioCard) item.data);
                    break;
                case 47:
                    ((RelatedNewsMultiImageCard) holder).onBind(item, this.mCard, item.isBottom, item.mPosition, this.isFromPush);
                    break;
                case 48:
                    ((RelatedNewsBigImageCard) holder).onBind(item, this.mCard, item.isBottom, item.mPosition, this.isFromPush);
                    break;
                case 49:
                    ((RelatedNewsCard2) holder).onBind(item, this.mCard, item.isBottom, item.mPosition, this.isFromPush);
                    break;
                case 50:
                    ((RelatedNewsReturnToHomeCard) holder).onBind(item, this.mCard);
                    break;
                case 51:
                    ((RecommendYoukuCard) holder).onBind((VideoLiveCard) item.data, item.mPosition);
                    break;
                case 52:
                    ((RecommendYoukuCard) holder).onBind((VideoLiveCard) item.data, item.mPosition);
                    break;
                case 53:
                    ((ErrorCommentCard) holder).onBind(this, false);
                    break;
                case 54:
                    ((XiMaFMEveryoneListeningCard) holder).onBind((XimaRelatedFakeCard) item.data);
                    break;
                case 57:
                    ((Template3001ViewHolder) holder).onBind(item, this.mCard.id, this.mCard.impId, item.isBottom, item.mPosition, this.isFromPush);
                    break;
                case 58:
                    ((Template3002ViewHolder) holder).onBind(item, this.mCard.id, this.mCard.impId, item.isBottom, item.mPosition, this.isFromPush);
                    break;
                case 59:
                    ((Template3003ViewHolder) holder).onBind(item, this.mCard.id, this.mCard.impId, item.isBottom, item.mPosition, this.isFromPush);
                    break;
                case 60:
                    break;
                case 61:
                    ((HotTrackingBigPicByContentViewHolder) holder).onBindViewHolder(item, (HotTrackingBigPicCard) item.data);
                    break;
                case 62:
                    ((TemplateSubViewHolder3005) holder).bindTopLayer((TemplateComplexTopLayer) item.data);
                    break;
                case 63:
                    ((XiMaRelatedAlbumCardViewHolder) holder).onBind(item);
                    break;
                case 64:
                    ((ClickShowMoreCommentCard) holder).onBind((MoreCommentData) item.data, this, this.mCard.id, this.mPushId);
                    break;
                case 65:
                    ((PullToClosePageTipCard) holder).onBind();
                    break;
                case 67:
                    ((VideoCollectionCard) holder).onBind(this.mCard, this.isFromPush, this.prefetchHelper);
                    break;
                case 70:
                    ((SearchWordsCard) holder).onBind((String) item.data);
                    break;
                case 72:
                    ((InsightSubscribeCard) holder).onBind(this.mCard);
                    break;
                case 73:
                    ((InsightCollectionCard) holder).onBind(this.mCard, this.isFromPush, this.prefetchHelper, getEmbedHolder());
                    break;
                case 74:
                    ((HotCommentBannerHolder) holder).onBind((HotCommentEvent) item.data);
                    break;
                default:
                    // Ad rows get the page's media id before binding. Rows built with mPosition 0
                    // or -1, including the bottom ad from addAdToBottom, show no top divider.
                    if (holder instanceof ContentAdCard) {
                        ContentAdCard adCard = (ContentAdCard) holder;
                        Object data = item.data;
                        ((AdvertisementCard) data).wemediaId = this.wemediaId;
                        adCard.onBind((AdvertisementCard) data, this.mCard.id);
                        adCard.setDivider(false);
                        if (item.mPosition == 0) {
                            adCard.setTopDivider(false);
                        } else if (item.mPosition == -1) {
                            adCard.setTopDivider(false);
                        } else {
                            adCard.setTopDivider(true);
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            ReportProxy.reportError(e);
        }
        if (theme != null && needSet) {
            if (holder.itemView instanceof INightMode) {
                ((INightMode) holder.itemView).setTheme(theme);
            }
            for (View child2 : this.mContext.getAllChildrenBFS(holder.itemView)) {
                if (child2 instanceof INightMode) {
                    ((INightMode) child2).setTheme(theme);
                }
            }
        }
    }

    /**
     * Lets the related presenter adjust related-video holders on each bind.
     */
    public void updateRelateVideoHolder(RecyclerView.ViewHolder holder, int position) {
        if (this.mRelatedPresenter != null) {
            this.mRelatedPresenter.updateRelateVideoHolder(holder, position);
        }
    }

    /**
     * Fires only while fetching is enabled and before the first fetch, once a bind reaches
     * mStartLoadCommentPosition.
     */
    public final void checkPrefetchComment(int position) {
        if (this.mEnableFetchComment) {
            if (this.mIsFirstFetch && position >= this.mStartLoadCommentPosition) {
                fetchComments();
            }
        }
    }

    /**
     * Reports comment viewing once, when a bind goes more than three rows past the loading
     * position; with mLoadingPosition 8 the first bind at 12 sends it.
     */
    public final void checkViewComment(int position) {
        if (!this.mbViewCommentReported) {
            if (position > this.mLoadingPosition + 3) {
                this.mbViewCommentReported = true;
                OnlineEntity viewComment = new OnlineReport.OnlineEntityBuilder().id(1, this.mCard.id).pageId(this.mCard != null ? this.mCard.pageId : "").impid(this.mCard != null ? this.mCard.impId : "").doubleTitle(this.mCard != null ? String.valueOf(this.mCard.title_sn) : "").build();
                new OnlineReport.Builder(36).onlineEntity(viewComment).fromId(this.mCard.channelFromId).submit();
            }
        }
    }

    @Override
    public void onActionPerformed(int actionId, Comment data) {
        if (R.id.action_delete_comment == actionId) {
            if (data.parent == null) {
                deleteCommentMethod(data);
            } else if (!(data.root == null || data.root.replies == null)) {
                Comment root = data.root;
                Comment rootInList = null;
                for (CommentViewItem commentItem : this.mItemList) {
                    // The root is matched by reference or by id, because the reply's root field
                    // may be a different object from the row's data.
                    if (root == commentItem.data || ((commentItem.data instanceof Comment) && TextUtils.equals(root.id, ((Comment) commentItem.data).id))) {
                        rootInList = (Comment) commentItem.data;
                        break;
                    }
                }
                if (rootInList != null) {
                    Iterator<Comment> it = rootInList.replies.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Comment item2 = it.next();
                        // The loop stops right after the removal, so changing the list during
                        // iteration does no harm.
                        if (TextUtils.equals(data.id, item2.id)) {
                            rootInList.replies.remove(item2);
                            this.mCard.commentCount--;
                            notifyDataSetChanged();
                            break;
                        }
                    }
                    // Sent whenever the root is found, carrying the card's current comment count.
                    EventBus.getDefault().post(new CommentDeleteEvent(this.mCard.id, this.mCard.commentCount));
                }
            }
        }
    }

    @Override
    public void fetchComments(boolean shouldScroll) {
        if (!this.mbCommentLoading) {
            this.mbCommentLoading = true;
            // Cleared before the request, so checkPrefetchComment does not trigger it again on
            // later binds.
            this.mIsFirstFetch = false;
            // Shows the loading row only when no comments are listed yet, for example after
            // replaceComments emptied both sections.
            checkFirstCommentLoading();
            this.mFetchCommentCount++;
            this.mbShouldScrollToComment = shouldScroll;
            // Prefers the doc id set by replaceComments over the page card's id.
            String id = !TextUtils.isEmpty(this.commentsForDocId) ? this.commentsForDocId : this.mCard.id;
            this.commentsPresenter.loadTwoCommentList(id, getCommentRequestFromId());
            ReportProxy.logEvent(this.mContext, "fetchComments");
            ContentValues pairs = new ContentValues();
            pairs.put("times", String.valueOf(this.mFetchCommentCount));
            YdReportHelper.reportComment(909, this.mContext.getPageEnumId(), this.mCard, null, this.commentsForDocId, 0, pairs, 0, CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId);
        }
    }

    public void fetchComments() {
        fetchComments(false);
    }

    /**
     * mSourceType 7 gives "related"; 11, 14, 16, 26, 35 or a push entry give "push"; 34 gives
     * "deeplink"; anything else gives the channel from-id.
     */
    public final String getCommentRequestFromId() {
        if (this.mSourceType == 7) {
            return "related";
        }
        if (this.mSourceType == 11 || this.mSourceType == 14 || this.mSourceType == 16 || this.mSourceType == 35 || this.mSourceType == 26 || this.isFromPush) {
            return "push";
        }
        if (this.mSourceType == 34) {
            return "deeplink";
        }
        return this.mChannelFromId;
    }

    /**
     * Finds the last comment before the first-section marker, or before the list end if there is
     * no marker. With the marker at 15 it searches from 14 back to 0.
     */
    public final String getLastFirstSectionCommentId() {
        int index = this.mItemList.indexOf(this.FIRST_COMMENT_SECTION_NEXT_LOADING);
        if (index < 0 || index >= this.mItemList.size()) {
            index = this.mItemList.size();
        }
        int itemIndex = index - 1;
        Comment lastComment = getComment(itemIndex, -1, -1);
        return lastComment != null ? lastComment.id : null;
    }

    /**
     * Gives the paging cursor for the second section: the hot score of its last comment when the
     * presenter pages by hot score, and its id otherwise.
     */
    public final String getLastSecondSectionCommentId() {
        int index = this.mItemList.indexOf(this.SECOND_COMMENT_SECTION_NEXT_LOADING);
        if (index < 0 || index >= this.mItemList.size()) {
            index = this.mItemList.size();
        }
        int itemIndex = index - 1;
        Comment lastComment = getComment(itemIndex, -1, -1);
        if (lastComment != null) {
            return this.commentsPresenter.needGetHotScore() ? lastComment.hotScore1 : lastComment.id;
        }
        return null;
    }

    @Nullable
    public final Comment getComment(int from, int to, int range) {
        if (from <= to || range <= 0) {
            if ((from >= to || range >= 0) && range > 0) {
                int index = from;
                while (index < to) {
                    if (this.mItemList.get(index).data instanceof Comment) {
                        return (Comment) this.mItemList.get(index).data;
                    }
                    index++;
                }
                return null;
            } else if (range < 0) {
                int index = from;
                while (index > to) {
                    if (this.mItemList.get(index).data instanceof Comment) {
                        return (Comment) this.mItemList.get(index).data;
                    }
                    index--;
                }
            }
        }
        return null;
    }

    @Override
    public void appendMoreCommentsToFirstSection(boolean shouldScroll) {
        // isReachMaxComments also strips the load-more rows once the cap is reached, so the list
        // stops offering more.
        if (!isReachMaxComments() && !this.mbCommentLoading) {
            this.mbCommentLoading = true;
            removeCommentError();
            this.mFetchCommentCount++;
            String id = !TextUtils.isEmpty(this.commentsForDocId) ? this.commentsForDocId : this.mCard.id;
            this.mbShouldScrollToComment = shouldScroll;
            this.commentsPresenter.appendMoreCommentsToFirstSection(id, getLastFirstSectionCommentId(), getCommentRequestFromId());
        }
    }

    @Override
    public void appendMoreCommentsToSecondSection(boolean shouldScroll) {
        if (!isReachMaxComments() && !this.mbCommentLoading) {
            this.mbCommentLoading = true;
            removeCommentError();
            this.mFetchCommentCount++;
            String id = !TextUtils.isEmpty(this.commentsForDocId) ? this.commentsForDocId : this.mCard.id;
            this.mbShouldScrollToComment = shouldScroll;
            this.commentsPresenter.appendMoreCommentsToSecondSection(id, getLastSecondSectionCommentId(), getCommentRequestFromId());
        }
    }

    /**
     * Configures and starts the related presenter. Without a presenter it only sets mRelatedDelay
     * so setPresenter can run it later.
     */
    public void fetchRelatedNews() {
        if (this.mRelatedPresenter != null) {
            this.mRelatedPresenter.setCard(this.mCard);
            this.mRelatedPresenter.setWemediaId(this.wemediaId);
            this.mRelatedPresenter.setChannelFromId(this.mChannelFromId);
            this.mRelatedPresenter.setChannelId(this.mChannelId);
            this.mRelatedPresenter.initialize();
            return;
        }
        this.mRelatedDelay = true;
    }

    /**
     * Requests content ads once per page, and only for content cards that are authorised or when
     * test data is on. Video cards first start a separate post-video ad request.
     */
    public void fetchContentAds() {
        if (!this.mHasContentAdFetched) {
            Card card = this.mCard;
            if ((card instanceof ContentCard) && (((ContentCard) card).auth || this.mbUseTestData)) {
                BaseAPITask videoAdApi = generateVideoAdApi();
                if (videoAdApi != null) {
                    this.mContext.addTaskToList(videoAdApi);
                    videoAdApi.dispatch();
                }
                // The doc-ad request and the fetched latch are skipped for cards flagged by
                // isYouku, is1905 or isKeep.
                if (!isYouku(this.mCard) && !is1905(this.mCard) && !isKeep(this.mCard)) {
                    this.mHasContentAdFetched = true;
                    if (this.mCard != null) {
                        ((NewsActivity) this.mContext).showFloatingAd();
                        if (this.mbUseTestData) {
                            List<AdvertisementCard> cardList = new AdContentTestDataProvider().getAllTestData();
                            int size = cardList.size();
                            for (int i = 0; i < size; i++) {
                                if (cardList.get(i) != null) {
                                    addAdToBottom(this.mBottomAd);
                                    return;
                                }
                            }
                            return;
                        }
                        Report.Builder builder = new Report.Builder(3005);
                        builder.submit();
                        ReportProxy.logEvent(this.mContext, "fetchContentAds");
                        // Warms the feed-ad manager for slot 0 before the doc-ad request is sent.
                        TouTiaoFeedManagerFactory.getManager(0).requestFeedAd(new ToutiaoFeedAdRequest(0));
                        GetDocAdApi adApi = new GetDocAdApi(this.mListener);
                        adApi.setDocId(this.mCard.id);
                        if (this.mRelatedPresenter != null) {
                            adApi.setReqId(this.mRelatedPresenter.getReqId());
                        }
                        adApi.setChannelFromId(this.mChannelFromId);
                        if (!TextUtils.isEmpty(this.wemediaId)) {
                            adApi.setWemediaId(this.wemediaId);
                        }
                        // Slots are requested in the order H5 bottom, bottom, share; with the
                        // defaults this is [3, 0, 5], and [2, 0, 5] for an advertorial News card.
                        ArrayList<Integer> adPositionList = new ArrayList<>();
                        if ((this.mCard instanceof AudioCard) && !HipuConstants.ZIXUN_VERSION && AudioCard.SRC_PHEONIX_FM.equalsIgnoreCase(((AudioCard) this.mCard).mAudioSrc)) {
                            adApi.setAudioSrc(AudioCard.SRC_PHEONIX_FM);
                        }
                        if ((this.mCard instanceof News) && ((ContentCard) this.mCard).businesssType == 1) {
                            adApi.setAdvertorialFlag(true);
                            this.h5BottomAdPos = 2;
                        }
                        adPositionList.add(Integer.valueOf(this.h5BottomAdPos));
                        adPositionList.add(Integer.valueOf(this.bottomAdPos));
                        adPositionList.add(Integer.valueOf(this.shareAdPos));
                        adApi.setAdPositionList(adPositionList);
                        adApi.setNeedVideoAd(this.needVideoAd);
                        this.mContext.addTaskToList(adApi);
                        if (((ContentCard) card).businesssType == 1) {
                            adApi.setAdvertorialFlag(true);
                        }
                        adApi.dispatch();
                    }
                }
            }
        }
    }

    /**
     * Builds the post-video ad request for video cards only; other cards get null and no request.
     */
    public final GetVideoAdApi generateVideoAdApi() {
        if (!(this.mCard instanceof VideoLiveCard)) {
            return null;
        }
        ToutiaoFeedAdRequest wellatroFeedAdRequest = new ToutiaoFeedAdRequest(6);
        // The feed-ad size is 1080 px converted to dp, with a height of 0.5625 of that width (a
        // 16:9 shape).
        wellatroFeedAdRequest.width = DensityUtil.px2dp(1080.0f);
        wellatroFeedAdRequest.height = (int) (DensityUtil.px2dp(1080.0f) * 0.5625f);
        TouTiaoFeedManagerFactory.getManager(6).requestFeedAd(wellatroFeedAdRequest);
        GetVideoAdApi videoAdApi = new GetVideoAdApi(this.mListener);
        videoAdApi.setDocId(this.mCard.id);
        if (this.mRelatedPresenter != null) {
            videoAdApi.setReqId(this.mRelatedPresenter.getReqId());
        }
        // If this doc's video ad was fetched before, the result is handled at once and null is
        // returned, so the caller dispatches nothing.
        if (GetVideoAdApi.isFetched(this.mCard.id)) {
            handleFetchVideoAdFinished(videoAdApi);
            return null;
        }
        videoAdApi.setChannelFromId(this.mChannelFromId);
        if (!TextUtils.isEmpty(this.wemediaId)) {
            videoAdApi.setWemediaId(this.wemediaId);
        }
        ArrayList<Integer> adPositionList = new ArrayList<>(1);
        adPositionList.add(6);
        videoAdApi.setAdPositionList(adPositionList);
        return videoAdApi;
    }

    /**
     * Anchor for the bottom ad on audio pages: the "more" row (5) if there is one, otherwise the
     * last related-audio row (4), otherwise -1.
     */
    public final int getAudioPlaylistCardPosition() {
        int audioPlaylist = -1;
        for (int i = 0; i < this.mItemList.size(); i++) {
            int type = this.mItemList.get(i).type;
            if (type == 4) {
                audioPlaylist = i;
            } else if (type == 5) {
                return i;
            }
        }
        return audioPlaylist;
    }

    /**
     * Anchor for the bottom ad on other pages: the operation row (28), or the divider right after
     * it when the first divider in the list sits there.
     */
    public final int getShareActionItemPosition() {
        int actionItemPosition = -1;
        int i = 0;
        while (true) {
            if (i >= this.mItemList.size()) {
                break;
            } else if (this.mItemList.get(i).type == 28) {
                actionItemPosition = i;
                break;
            } else {
                i++;
            }
        }
        int divPos = indexOf(45);
        if (divPos == actionItemPosition + 1) {
            return divPos;
        }
        return actionItemPosition;
    }

    /**
     * Anchor for the bottom ad on video pages: the "more recommended" row (9), or failing that the
     * last recommended row (8), plus the divider right after it if there is one.
     */
    public final int getVideoMoreItemPosition() {
        int morePosition = -1;
        for (int i = 0; i < this.mItemList.size(); i++) {
            int type = this.mItemList.get(i).type;
            if (type == 8) {
                morePosition = i;
            } else if (type == 9) {
                morePosition = i;
                break;
            }
        }
        int dividerIndex = morePosition + 1;
        if (dividerIndex < this.mItemList.size() && this.mItemList.get(dividerIndex).type == 45) {
            return dividerIndex;
        }
        return morePosition;
    }

    /**
     * On success stores the bottom, share and H5 ads from their slots, delivers them to any
     * attached listeners, caches the bottom ad's video and places the ad. Floating and icon ads
     * are handled only inside a NewsActivity. Failures are only reported.
     */
    public final void handleFetchContentAdFinished(GetDocAdApi getDocAdApi) {
        if (getDocAdApi.getResult().isSuccessful() && getDocAdApi.getAPIResult().isSuccessful()) {
            this.mBottomAd = ThirdAdUtil.addToutiaoCardYesOrNo(null, getDocAdApi.getAd(this.bottomAdPos), 0);
            this.mShareAd = getDocAdApi.getAd(this.shareAdPos);
            this.mH5BottomAdJsonString = getDocAdApi.getH5AdJsonString(this.h5BottomAdPos);
            // Set before delivery and cleared only when a listener is already attached; otherwise
            // the setters deliver later.
            this.shareAdFetch = true;
            this.h5BottomAdFetch = true;
            if (this.fetchShareAdListener != null) {
                this.shareAdFetch = false;
                this.fetchShareAdListener.fetchAdFinish(this.mShareAd);
            }
            if (this.fetchH5BottomAdListener != null) {
                this.h5BottomAdFetch = false;
                this.fetchH5BottomAdListener.fetchAdFinish(this.mH5BottomAdJsonString);
            }
            VideoUtil.cacheAdVideos(this.mBottomAd);
            addAdToBottom(this.mBottomAd);
            // Floating ads are loaded only when the response carries them and the host is a
            // NewsActivity.
            if ((this.mContext instanceof NewsActivity) && getDocAdApi.getFloatingAds() != null) {
                FloatingNewsAdHelper.loadFloatingAds(getDocAdApi.getFloatingAds());
            }
            if ((this.mContext instanceof NewsActivity) && getDocAdApi.canShowIconAd()) {
                ((NewsActivity) this.mContext).showBuoyAd();
                return;
            }
            return;
        }
        AdvertisementUtil.reportResponseFail();
    }

    /**
     * Accepts a successful response, or a doc whose video ad was fetched before. It stores the
     * slot 6 ad unless one was already shown for this doc, and caches its video when it has a URL.
     */
    public final void handleFetchVideoAdFinished(GetVideoAdApi getVideoAdApi) {
        if (getVideoAdApi != null && ((getVideoAdApi.getResult() != null && getVideoAdApi.getResult().isSuccessful() && getVideoAdApi.getAPIResult() != null && getVideoAdApi.getAPIResult().isSuccessful()) || GetVideoAdApi.isFetched(this.mCard.id))) {
            // A doc whose ad VideoFilter has already recorded as shown gets no post-video ad
            // again.
            if (!VideoFilter.getInstance().shownAdContains(this.mCard.id)) {
                AdvertisementCard videoAd = getVideoAdApi.getAd(6);
                if (videoAd != null) {
                    this.mPostVideoAd = ThirdAdUtil.addToutiaoCardYesOrNo(null, videoAd, 6);
                    if (this.mPostVideoAd != null) {
                        if (!TextUtils.isEmpty(this.mPostVideoAd.videoUrl)) {
                            VideoUtil.doCacheVideo(this.mPostVideoAd.videoUrl, this.mPostVideoAd.getExpireTime(), 2097152L);
                        }
                        // Delivered now if a listener is attached; otherwise imageAdFetch holds it
                        // for setFetchVideoImageAdListener.
                        this.imageAdFetch = true;
                        if (this.fetchVideoImageAdListener != null) {
                            this.imageAdFetch = false;
                            this.fetchVideoImageAdListener.fetchAdFinish(this.mPostVideoAd);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        AdvertisementUtil.reportResponseFail();
    }

    /**
     * Places the pending bottom ad once, below an anchor chosen by card kind. It is synchronized
     * because ad callbacks and comment handlers can both call it.
     */
    public final synchronized void addAdToBottom(AdvertisementCard adCard) {
        if (!this.bottomAdHasShown && adCanShow(adCard)) {
            int position;
            // These card sources use the audio playlist anchor, video cards the "more" anchor, and
            // everything else the operation-row anchor; with no anchor (-1) nothing happens and
            // the ad stays pending.
            if ((this.mCard instanceof AudioCard) && AudioCard.SRC_PHEONIX_FM.equalsIgnoreCase(((AudioCard) this.mCard).mAudioSrc)) {
                position = getAudioPlaylistCardPosition();
            } else if ((this.mCard instanceof VideoLiveCard) || (this.mCard instanceof VideoCard)) {
                position = getVideoMoreItemPosition();
            } else {
                position = getShareActionItemPosition();
            }
            if (position != -1) {
                boolean isAudio = this.mCard instanceof AudioCard;
                ContentAdType type = ContentAdType.getTypeByTemplate(adCard.getTemplate());
                if (type != null) {
                    CommentViewItem viewItem = new CommentViewItem<>(type, adCard, -1);
                    // Audio pages get a divider on both sides. With the anchor at 4 that means a
                    // divider at 5, the ad at 6 and a divider at 7; other pages put the ad at 5
                    // and a divider at 6.
                    if (isAudio) {
                        this.mItemList.add(position + 1, new CommentViewItem<>(45, this.DUMMY_OBJECT));
                        this.mBottomAdIndex = position + 2;
                    } else {
                        this.mBottomAdIndex = position + 1;
                    }
                    this.mItemList.add(this.mBottomAdIndex, viewItem);
                    this.mItemList.add(this.mBottomAdIndex + 1, new CommentViewItem<>(45, this.DUMMY_OBJECT));
                    updateDisplayList();
                }
                if (isAudio) {
                    adCard.audioSrc = ((AudioCard) this.mCard).mAudioSrc;
                }
                if (this.mCard instanceof ContentCard) {
                    adCard.docSource = ((ContentCard) this.mCard).source;
                }
                // Runs even when the template has no ContentAdType, so such an ad is dropped
                // rather than retried.
                this.bottomAdHasShown = true;
                this.mBottomAd = null;
            }
        }
    }

    /**
     * The count and the id set change only when a new row was inserted, not when an existing
     * comment was refreshed in place.
     */
    public void addCommentToFirstSection(int index, Comment comment) {
        if (_addComment(index, comment)) {
            this.mFirstSectionCommentCount++;
            this.mFirstSectionCommentIdSet.add(comment.id);
            updateDisplayList();
        }
    }

    /**
     * Each comment goes in at divider + 1 + current count, so a batch is appended in order. With
     * the divider at 10, the first goes to 11 and, once the count is 1, the next to 12.
     */
    public final void addCommentsToFirstSection(List<Comment> commentList) {
        int index = this.mItemList.indexOf(this.mFirstSectionCommentDivider) + 1;
        for (Comment comment : commentList) {
            addCommentToFirstSection(this.mFirstSectionCommentCount + index, comment);
        }
    }

    /**
     * Adds the hot-comment banner once and passes its prompt to a NewsActivity host.
     */
    public final void setCommentEvent(HotCommentEvent hotCommentEvent) {
        if (hotCommentEvent != null && indexOf(74) == -1) {
            this.mItemList.add(new CommentViewItem(74, hotCommentEvent));
            if (this.mContext instanceof NewsActivity) {
                ((NewsActivity) this.mContext).updateCommentTip(hotCommentEvent.commentPrompt);
            }
        }
    }

    /**
     * Ensures the first-section divider sits above the second section's divider, or at the end
     * when there is no second section, then adds the batch and its load-more marker. An empty
     * batch changes nothing.
     */
    public final void setCommentsToFirstSection(List<Comment> commentList, boolean hasMore) {
        if (commentList != null && !commentList.isEmpty()) {
            if (!this.mItemList.contains(this.mFirstSectionCommentDivider)) {
                if (this.mItemList.contains(this.mSecondSctionCommentDivider)) {
                    List<CommentViewItem> list = this.mItemList;
                    list.add(list.indexOf(this.mSecondSctionCommentDivider), this.mFirstSectionCommentDivider);
                } else {
                    this.mItemList.add(this.mFirstSectionCommentDivider);
                }
            }
            addCommentsToFirstSection(commentList);
            addFirstSectionLoadingMore(hasMore, true);
        }
    }

    public final void appendMoreCommentsToFirstSection(List<Comment> commentList, boolean hasMore) {
        if (commentList != null && !commentList.isEmpty()) {
            addCommentsToFirstSection(commentList);
            addFirstSectionLoadingMore(hasMore, false);
        }
    }

    /**
     * Removes from the given list, in place, every comment already in the first section.
     */
    public final void removeCommentInFirstSectionFromSecondeSection(List<Comment> commentList) {
        Iterator<Comment> it = commentList.iterator();
        while (it.hasNext()) {
            Comment comment = it.next();
            if (comment != null && this.mFirstSectionCommentIdSet.contains(comment.id)) {
                it.remove();
            }
        }
    }

    public final void addCommentsToSecondSection(List<Comment> commentList) {
        for (Comment comment : commentList) {
            if (_addComment(comment)) {
                this.mSecondCommentCount++;
            }
        }
    }

    /**
     * Ensures the second-section divider, then adds one empty row: the government error row for
     * government cards, and EMPTY_COMMENT otherwise.
     */
    public final void setEmptyCommentPageToSecondSection() {
        LogUtils.d(TAG, "setEmptyCommentPageToSecondSection == ");
        if (!this.mItemList.contains(this.mSecondSctionCommentDivider)) {
            this.mItemList.add(this.mSecondSctionCommentDivider);
        }
        if (isGovCard(this.mCard)) {
            if (!this.mItemList.contains(53)) {
                this.mItemList.add(getIsGovEmptyCommentErrorItem());
            }
        } else if (!this.mItemList.contains(this.EMPTY_COMMENT)) {
            this.mItemList.add(this.EMPTY_COMMENT);
        }
    }

    /**
     * A null or empty batch shows the empty page. A batch that empties after de-duplication adds
     * nothing, not even the divider.
     */
    public final void setCommentsToSecondSection(List<Comment> commentList, boolean hasMore) {
        boolean isClosePage = true;
        if (commentList == null || commentList.isEmpty()) {
            setEmptyCommentPageToSecondSection();
            return;
        }
        removeCommentInFirstSectionFromSecondeSection(commentList);
        if (!commentList.isEmpty()) {
            if (!this.mItemList.contains(this.mSecondSctionCommentDivider)) {
                this.mItemList.add(this.mSecondSctionCommentDivider);
            }
            // The close-page experiment decides between the trimmed layout and the full batch.
            if (!isSilentExperimentClosePage()) {
                isClosePage = false;
            }
            if (isClosePage) {
                addCommentToSecondSectionForSilentTest(commentList, hasMore);
            } else {
                addCommentsToSecondSection(commentList);
                addSecondSectionLoadingMore(hasMore, true);
            }
            // Without more pages, the footer closes the list after the second section.
            if (!hasMore) {
                addFooterComment();
            }
        }
    }

    /**
     * Shows at most four comments and puts the rest in a show-more card; 10 comments give 4 rows
     * and 6 held in MoreCommentData.
     */
    public final void addCommentToSecondSectionForSilentTest(List<Comment> commentList, boolean hasMore) {
        if (!CollectionUtil.isListEmpty(commentList)) {
            if (commentList.size() <= 4) {
                addCommentsToSecondSection(commentList);
                addSecondSectionLoadingMore(hasMore, true);
                return;
            }
            addCommentsToSecondSection(commentList.subList(0, 4));
            addShowMoreCommentCard(commentList.subList(4, commentList.size()), hasMore);
        }
    }

    public final void addShowMoreCommentCard(List<Comment> commentList, boolean hasMore) {
        this.mItemList.add(new CommentViewItem(64, new MoreCommentData(commentList, hasMore)));
    }

    /**
     * Appends a second-section page after filtering out first-section comments, then adds the
     * footer when nothing more remains and moves the load-more marker to the end.
     */
    public final void appendMoreCommentsToSecondSection(List<Comment> commentList, boolean hasMore) {
        if (commentList != null && !commentList.isEmpty()) {
            removeCommentInFirstSectionFromSecondeSection(commentList);
            if (!commentList.isEmpty()) {
                if (!this.mItemList.contains(this.mSecondSctionCommentDivider)) {
                    this.mItemList.add(this.mSecondSctionCommentDivider);
                }
                for (Comment comment : commentList) {
                    _addComment(comment);
                    this.mSecondCommentCount++;
                }
                if (!hasMore) {
                    addFooterComment();
                }
                addSecondSectionLoadingMore(hasMore, false);
            }
        }
    }

    /**
     * Added at most once, and never to an empty list.
     */
    public final void addFooterComment() {
        List<CommentViewItem> list = this.mItemList;
        if (list != null && list.size() > 0 && !this.mItemList.contains(this.FOOT_COMMENT)) {
            this.mItemList.add(this.FOOT_COMMENT);
        }
    }

    /**
     * Does nothing while an error row of type 24 is listed. Otherwise it swaps the empty and
     * loading rows for one error row chosen by cause: not allowed, government card, or general.
     */
    public final void setErrorCommentPageToSecondSection(boolean isDueToCommentNotAllowed) {
        boolean alreadyExist = false;
        for (int i = 0; i < this.mItemList.size(); i++) {
            if (this.mItemList.get(i).type == 24) {
                alreadyExist = true;
            }
        }
        if (!alreadyExist) {
            if (!this.mItemList.contains(this.mSecondSctionCommentDivider)) {
                this.mItemList.add(this.mSecondSctionCommentDivider);
            }
            this.mItemList.remove(this.EMPTY_COMMENT);
            this.mItemList.remove(this.LOADING_ITEM);
            this.mItemList.add(isDueToCommentNotAllowed ? getCommentNotAllowedErrorItem() : isGovCard(this.mCard) ? getIsGovEmptyCommentErrorItem() : getCommentErrorItem());
        }
    }

    /**
     * Applies a first load. In order it stops scrolling, clears the loading rows, places a pending
     * bottom ad, drops a trailing error row, adds the hot banner, fills both sections, swaps the
     * display and scrolls after animations, then clears the loading flag and posts the count.
     */
    public void handleSetCommentsSuccess(List<Comment> firstSectionList, boolean firstSectionHasMore, List<Comment> secondSectionList, boolean secondSectionHasMore, int count, HotCommentEvent hotCommentEvent) {
        this.mRecyclerView.stopScroll();
        removeFirstCommentLoading();
        if (this.mBottomAd != null) {
            addAdToBottom(this.mBottomAd);
        }
        removeCommentListLoadingItem();
        removeLastItem(24);
        setCommentEvent(hotCommentEvent);
        setCommentsToFirstSection(firstSectionList, firstSectionHasMore);
        // A footer is added here only when the first section arrived complete and the second is
        // empty.
        if (!(firstSectionList == null || firstSectionHasMore)) {
            if (secondSectionList == null || secondSectionList.size() == 0) {
                addFooterComment();
            }
        }
        setCommentsToSecondSection(secondSectionList, secondSectionHasMore);
        updateDisplayList();
        // Waits for item animations, then posts the scroll so it runs after the next layout pass.
        this.mRecyclerView.getItemAnimator().isRunning(new RecyclerView.ItemAnimator.ItemAnimatorFinishedListener() {

            @Override
            public void onAnimationsFinished() {
                NewsContentListAdapter.this.mRecyclerView.post(new Runnable() {

                    @Override
                    public void run() {
                        NewsContentListAdapter.this.shouldScrollToCommentImpl();
                    }
                });
            }
        });
        this.mbCommentLoading = false;
        EventBus.getDefault().post(new DocCommentEvent(this.mCard.id, count));
    }

    /**
     * Removes the load-more rows, shows an error row in the second section and frees the loading
     * flag for a retry.
     */
    public void handleSetCommentsFail(boolean isDueToCommentNotAllowed) {
        removeCommentListLoadingItem();
        setErrorCommentPageToSecondSection(isDueToCommentNotAllowed);
        updateDisplayList();
        this.mbCommentLoading = false;
    }

    /**
     * Appends a first-section page and, once the animations finish, scrolls to comments if asked.
     */
    public void handleLoadMoreCommentsToFirstSectionSuccess(List<Comment> commentList, boolean hasMore) {
        this.mRecyclerView.stopScroll();
        removeCommentListLoadingItem();
        appendMoreCommentsToFirstSection(commentList, hasMore);
        updateDisplayList();
        this.mRecyclerView.getItemAnimator().isRunning(new RecyclerView.ItemAnimator.ItemAnimatorFinishedListener() {

            @Override
            public void onAnimationsFinished() {
                NewsContentListAdapter.this.shouldScrollToCommentImpl();
            }
        });
        this.mbCommentLoading = false;
    }

    public void handleLoadMoreCommentsToSecondSectionSuccess(List<Comment> commentList, boolean hasMore) {
        this.mRecyclerView.stopScroll();
        removeCommentListLoadingItem();
        appendMoreCommentsToSecondSection(commentList, hasMore);
        updateDisplayList();
        this.mRecyclerView.getItemAnimator().isRunning(new RecyclerView.ItemAnimator.ItemAnimatorFinishedListener() {

            @Override
            public void onAnimationsFinished() {
                NewsContentListAdapter.this.shouldScrollToCommentImpl();
            }
        });
        this.mbCommentLoading = false;
    }

    /**
     * Removes every show-more row without a display swap; callers swap later.
     */
    public void removeClickShowMoreCommentData() {
        removeItemNoUpdate(64);
    }

    public void removeClosePageData() {
        this.mItemList.remove(this.CLOSE_PAGE_CARD);
    }

    /**
     * Re-runs the marker logic with hasMore false, which leaves no first-section marker, then
     * frees the loading flag.
     */
    public void handleLoadMoreCommentsToFirstSectionFail() {
        removeCommentListLoadingItem();
        addFirstSectionLoadingMore(false, false);
        updateDisplayList();
        this.mbCommentLoading = false;
    }

    public void handleLoadMoreCommentsToSecondSectionFail() {
        removeCommentListLoadingItem();
        addSecondSectionLoadingMore(false, false);
        updateDisplayList();
        this.mbCommentLoading = false;
    }

    /**
     * Performs a pending scroll request. Video pages wait until related rows are shown; inside a
     * NewsContentView the container switches to the comment content instead. With no pending
     * request a StopLoadingEvent is posted.
     */
    public final void shouldScrollToCommentImpl() {
        if (this.mbShouldScrollToComment) {
            if ((this.mCard instanceof VideoLiveCard) && !this.recommendVideoShown) {
                return;
            }
            if (this.mRecyclerView.getParent() instanceof NewsContentView) {
                ((ContentContainer) ((NewsContentView) this.mRecyclerView.getParent()).getParent()).switchContent(true);
            } else {
                this.mRecyclerView.scrollToComment();
            }
            this.mbShouldScrollToComment = false;
            return;
        }
        EventBus.getDefault().post(new StopLoadingEvent(false));
    }

    /**
     * A comment whose id is already listed refreshes that row in place and returns false. A new
     * comment is inserted only at a position from 0 to size, and only then returns true.
     */
    public final boolean _addComment(int insertPosition, Comment comment) {
        if (comment == null) {
            return false;
        }
        int size = this.mItemList.size();
        for (int i = size - 1; i >= 0; i--) {
            CommentViewItem item = this.mItemList.get(i);
            if ((item.data instanceof Comment) && ((Comment) item.data).id.equals(comment.id)) {
                item.data = comment;
                try {
                    notifyItemChanged(i);
                    return false;
                } catch (Exception e) {
                    return false;
                }
            }
        }
        CommentViewItem item2 = new CommentViewItem(16, comment);
        // An out-of-range position drops the comment, so callers' counts stay in step with the
        // list.
        if (insertPosition < 0 || insertPosition > this.mItemList.size()) {
            return false;
        }
        this.mItemList.add(insertPosition, item2);
        return true;
    }

    /**
     * Same rule as the positional overload, but new comments are appended at the end.
     */
    public final boolean _addComment(Comment comment) {
        if (comment == null) {
            return false;
        }
        int size = this.mItemList.size();
        for (int i = size - 1; i >= 0; i--) {
            CommentViewItem item = this.mItemList.get(i);
            if ((item.data instanceof Comment) && ((Comment) item.data).id.equals(comment.id)) {
                item.data = comment;
                try {
                    notifyItemChanged(i);
                } catch (Exception e) {
                }
                return false;
            }
        }
        return this.mItemList.add(new CommentViewItem(16, comment));
    }

    /**
     * Moves the marker to just after the last first-section comment when more pages exist; with
     * the divider at 10 and 3 comments it lands at 14.
     */
    public final void addFirstSectionLoadingMore(boolean hasMore, boolean isFirstLoad) {
        this.mItemList.remove(this.FIRST_COMMENT_SECTION_NEXT_LOADING);
        int firstSectionDividerStartPos = this.mItemList.indexOf(this.mFirstSectionCommentDivider);
        if (hasMore) {
            this.mItemList.add(this.mFirstSectionCommentCount + firstSectionDividerStartPos + 1, this.FIRST_COMMENT_SECTION_NEXT_LOADING);
        }
    }

    /**
     * Re-adds the marker at the end of the list, which keeps it below every second-section
     * comment.
     */
    public final void addSecondSectionLoadingMore(boolean hasMore, boolean isFirstLoad) {
        this.mItemList.remove(this.SECOND_COMMENT_SECTION_NEXT_LOADING);
        if (hasMore) {
            this.mItemList.add(this.SECOND_COMMENT_SECTION_NEXT_LOADING);
        }
    }

    public boolean hasAddComment() {
        return this.hasAddComment;
    }

    /**
     * Puts the user's new comment at the top of the first section. If only the second section
     * exists, a first-section divider is added above it, and an empty row there is removed along
     * with the second divider.
     */
    public final void addLatestCommentToFirstSection(Comment comment) {
        if (_isPosValid(this.mFirstSectionCommentDivider)) {
            addCommentToFirstSection(this.mItemList.indexOf(this.mFirstSectionCommentDivider) + 1, comment);
        } else if (_isPosValid(this.mSecondSctionCommentDivider)) {
            int dividerPos = this.mItemList.indexOf(this.mSecondSctionCommentDivider);
            this.mItemList.add(dividerPos, this.mFirstSectionCommentDivider);
            addCommentToFirstSection(dividerPos + 1, comment);
            int emptyCommentPos = indexOf(20);
            if (emptyCommentPos >= 0 && emptyCommentPos < this.mItemList.size()) {
                this.mItemList.remove(emptyCommentPos);
                this.mItemList.remove(this.mSecondSctionCommentDivider);
            }
        }
    }

    /**
     * Removes every empty row (20) and puts the comment right under the second divider, creating
     * the divider at the end if it is missing.
     */
    public final void addLatestCommentToSecondSection(Comment comment) {
        int dividerPos = -1;
        for (int i = 0; i < this.mItemList.size(); i++) {
            CommentViewItem item = this.mItemList.get(i);
            if (item == this.mSecondSctionCommentDivider) {
                dividerPos = i;
            } else if (item.type == 20) {
                this.mItemList.remove(i);
                i--;
            }
        }
        if (dividerPos != -1) {
            this.mItemList.add(dividerPos + 1, new CommentViewItem(16, comment));
        } else {
            this.mItemList.add(this.mSecondSctionCommentDivider);
            this.mItemList.add(new CommentViewItem(16, comment));
        }
        this.mSecondCommentCount++;
    }

    /**
     * The presenter picks the section for the user's own comment; either way the display is
     * swapped once.
     */
    public void addLatestComment(Comment comment) {
        if (this.commentsPresenter.addLatestMyCommentToFirstSection()) {
            addLatestCommentToFirstSection(comment);
        } else {
            addLatestCommentToSecondSection(comment);
        }
        this.hasAddComment = true;
        updateDisplayList();
    }

    /**
     * The cap is MAX_COMMENT_COUNT - 10 rows in total. Beyond it, the load-more rows are removed
     * and true is returned.
     */
    public final boolean isReachMaxComments() {
        if (this.mItemList.size() <= CommentRecyclerView.MAX_COMMENT_COUNT - 10) {
            return false;
        }
        removeCommentListLoadingItem();
        return true;
    }

    public final void removeCommentError() {
        if (_isPosValid(this.mCommentErrorItem)) {
            this.mItemList.remove(this.mCommentErrorItem);
            updateDisplayList();
        }
    }

    /**
     * Adds the loading row only when both sections are empty and it is not already listed, and
     * drops any error row at the same time.
     */
    public final void checkFirstCommentLoading() {
        if (this.mFirstSectionCommentCount == 0 && this.mSecondCommentCount == 0 && !this.mItemList.contains(this.LOADING_ITEM)) {
            LogUtils.d(TAG, "mItemList add LOADING_ITEM 3");
            this.mItemList.add(this.LOADING_ITEM);
            this.mItemList.remove(this.mCommentErrorItem);
            updateDisplayList();
        }
    }

    /**
     * Removes the loading row only if it comes before the first comment row; scanning stops at
     * whichever of the two appears first.
     */
    public final void removeFirstCommentLoading() {
        for (int i = 0; i < this.mItemList.size(); i++) {
            int type = this.mItemList.get(i).type;
            if (type == 21) {
                this.mItemList.remove(i);
                LogUtils.d(TAG, "mItemList remove LOADING_ITEM 1");
                break;
            } else if (type == 16) {
                LogUtils.d(TAG, "mItemList ItemType.COMMENT");
                break;
            }
        }
        updateDisplayList();
    }

    /**
     * The two load-more markers are removed only while they are the last row.
     */
    public final void removeCommentListLoadingItem() {
        removeLastItem(23);
        removeLastItem(41);
    }

    /**
     * Checks only the final row, so a marker higher up stays. Scrolling stops before the swap so
     * the list does not keep flinging into a row that is gone.
     */
    public final void removeLastItem(int itemType) {
        int index = this.mItemList.size() - 1;
        if (index >= 0 && this.mItemList.get(index).type == itemType) {
            this.mItemList.remove(index);
            this.mRecyclerView.stopScroll();
            updateDisplayList();
        }
    }

    /**
     * Removes every row of the type; the caller must update the display.
     */
    public final void removeItemNoUpdate(int itemType) {
        Iterator<CommentViewItem> iterator = this.mItemList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().type == itemType) {
                iterator.remove();
            }
        }
    }

    public final void removeLastItemNoUpdate(int itemType) {
        int index = this.mItemList.size() - 1;
        if (index >= 0 && this.mItemList.get(index).type == itemType) {
            this.mItemList.remove(index);
        }
    }

    /**
     * Drops the ad row that the feedback event names, if it is still listed.
     */
    public final void removeAdItem(AdvertisementCard adCard) {
        int index = indexOfAd(adCard);
        if (index == -1) {
            return;
        }
        this.mItemList.remove(this.mItemList.get(index));
        updateDisplayList();
    }

    public final CommentViewItem<?> getCommentErrorItem() {
        if (this.mCommentErrorItem == null) {
            this.mCommentErrorItem = new CommentViewItem<>(24, this.DUMMY_OBJECT);
        }
        return this.mCommentErrorItem;
    }

    public final CommentViewItem<?> getCommentNotAllowedErrorItem() {
        if (this.mCommentErrorItem == null) {
            this.mCommentErrorItem = new CommentViewItem<>(42, this.DUMMY_OBJECT);
        }
        return this.mCommentErrorItem;
    }

    public final CommentViewItem<?> getIsGovEmptyCommentErrorItem() {
        if (this.mCommentErrorItem == null) {
            this.mCommentErrorItem = new CommentViewItem<>(53, this.DUMMY_OBJECT);
        }
        return this.mCommentErrorItem;
    }

    /**
     * True only for content cards marked as government.
     */
    public final boolean isGovCard(Card card) {
        return (card instanceof ContentCard) && ((ContentCard) card).isGov;
    }

    /**
     * Appends newly fetched related audios to the card and, if a "more" row is listed, inserts
     * their rows where it stood. It returns whether the playing card is the one shown.
     */
    public final boolean afterFetchMoreRelatedAudio(AudioCard playingAudioCard, String audioNewsId, List<AudioCard.RelatedAudio> newRelatedAudios) {
        if (newRelatedAudios == null || newRelatedAudios.isEmpty() || !(this.mCard instanceof AudioCard)) {
            return false;
        }
        AudioCard audioNewsCard = (AudioCard) this.mCard;
        if (!audioNewsId.equalsIgnoreCase(audioNewsCard.id)) {
            return false;
        }
        audioNewsCard.mRelatedAudios.addAll(newRelatedAudios);
        int morePos = indexOf(5);
        if (morePos != -1) {
            // Removes the "more" row first when the new total covers everything; for example 20
            // related + offset 0 >= 20.
            if (audioNewsCard.mRelatedAudios.size() + audioNewsCard.mMainAudioOffset >= audioNewsCard.mTotalRelatedAudioCount) {
                this.mItemList.remove(morePos);
            }
            // Rows go in at morePos one after another, so they keep their order and stay above a
            // remaining "more" row.
            for (AudioCard.RelatedAudio relatedAudio : newRelatedAudios) {
                this.mItemList.add(morePos, new CommentViewItem(4, relatedAudio));
                morePos++;
            }
            updateDisplayList();
        }
        return playingAudioCard == this.mCard;
    }

    /**
     * Fetches more related audio for an audio card. The holder's callback always runs, before the
     * merge or straight away for other cards.
     */
    public void triggerFetchMoreRelatedAudio(final MoreRelatedAudioCard.Callback moreRelatedAudioCardCallback) {
        if (this.mCard instanceof AudioCard) {
            MoreAudioFetcher.fetchContent((AudioCard) this.mCard, new MoreAudioFetcher.Callback() {

                @Override
                public void afterFetchContent(List<AudioCard.RelatedAudio> newRelatedAudios) {
                    moreRelatedAudioCardCallback.callDone();
                    NewsContentListAdapter.this.afterFetchMoreRelatedAudio((AudioCard) NewsContentListAdapter.this.mCard, ((AudioCard) NewsContentListAdapter.this.mCard).id, newRelatedAudios);
                }
            });
        } else {
            moreRelatedAudioCardCallback.callDone();
        }
    }

    /**
     * Returns the index of the first section divider present, or the last index when neither
     * divider is listed.
     */
    public int getFirstCommentPosition() {
        for (int i = 0; i < this.mItemList.size(); i++) {
            CommentViewItem item = this.mItemList.get(i);
            if (item == this.mFirstSectionCommentDivider) {
                return i;
            }
            if (item == this.mSecondSctionCommentDivider) {
                return i;
            }
        }
        return this.mItemList.size() - 1;
    }

    public void setSourceType(int source) {
        this.mSourceType = source;
    }

    public void setPushId(String pushId) {
        this.mPushId = pushId;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        EventBus.getDefault().register(this);
        if (this.mPageType == Card.PageType.Audio) {
            bindAudioPlayerService();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccuseResult(AccuseContentEvent event) {
        for (RecyclerView.ViewHolder viewHolder : this.mViewHolderRecycler) {
            if (viewHolder instanceof OperationCard) {
                ((OperationCard) viewHolder).onAccuseSuccess();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseAdEvent event) {
        if (event instanceof ContentAdFeedbackEvent) {
            removeAdItem(((ContentAdFeedbackEvent) event).mCard);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        if (event instanceof XimaAlbumFavouriteOrNotEvent) {
            for (RecyclerView.ViewHolder viewHolder : this.mViewHolderRecycler) {
                if (viewHolder instanceof AudioFavouriteCard) {
                    XimaAlbumFavouriteOrNotEvent favouriteEvent = (XimaAlbumFavouriteOrNotEvent) event;
                    ((AudioFavouriteCard) viewHolder).setFavoriteButton(favouriteEvent.docId, favouriteEvent.hasFavourited, favouriteEvent.likeCount);
                }
            }
        }
        if (event instanceof InsightSubscribeEvent) {
            // Applies only when the page card has an insightThemeBean.
            if (this.mCard != null && this.mCard.insightThemeBean != null) {
                this.mCard.insightThemeBean.setSubscribed(((InsightSubscribeEvent) event).getState());
                notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeleteCommentEvent event) {
        onActionPerformed(R.id.action_delete_comment, event.comment);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (this.mPageType == Card.PageType.Audio) {
            unbindAudioPlayerService();
        }
        for (RecyclerView.ViewHolder viewholder : this.mViewHolderRecycler) {
            recycleResources(viewholder);
        }
        this.mViewHolderRecycler.clear();
        EventBus.getDefault().unregister(this);
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public AudioPlayerService getAudioService() {
        return this.mAudioPlayerService;
    }

    @Override
    public void registerCallback(AudioPlayerService.Callback callback) {
        if (!this.mCallbackList.contains(callback)) {
            this.mCallbackList.add(callback);
        }
    }

    public void unregisterCallback(AudioPlayerService.Callback callback) {
        this.mCallbackList.remove(callback);
    }

    public void setArticleBottomListener(NewsActivity.ArticleBottomListener articleBottomListener) {
        this.mArticleBottomListener = articleBottomListener;
    }

    public void setUseTestData(boolean status) {
        this.mbUseTestData = status;
    }

    /**
     * Reports whether a swap may run now. Otherwise it marks needUpdateInIdle so the update can be
     * repeated once scrolling or layout ends.
     */
    public final boolean checkIsNotInScrolling() {
        if (this.mIsScrolling || this.mRecyclerView.isComputingLayout()) {
            this.needUpdateInIdle = true;
            return false;
        }
        return true;
    }

    public VideoContentEmbedHolder getEmbedHolder() {
        return this.embedHolder;
    }

    public boolean needUpdateInIdle() {
        return this.needUpdateInIdle;
    }

    @Override
    public boolean contentChanged(AudioCard playingAudioCard, String audioNewsId, List<AudioCard.RelatedAudio> newRelatedAudios) {
        return afterFetchMoreRelatedAudio(playingAudioCard, audioNewsId, newRelatedAudios);
    }

    /**
     * A new listener gets the presenter's current recommended videos at once.
     */
    public void setOnRecommendVideoFetchedListener(OnRecommendVideosFetchedListener listener) {
        this.onRecommendVideosFetchedListener = listener;
        if (this.mRelatedPresenter != null && listener != null) {
            listener.onFetched(this.mRelatedPresenter.getRecommendVideos());
        }
    }

    public void setOnCollectionVideoFetchedListener(OnCollectionVideosFetchedListener listener) {
        this.onCollectionVideosFetchedListener = listener;
    }

    /**
     * Changes the label only when the value differs and recommended videos exist.
     */
    public void setShowNextLabel(boolean showNextLabel) {
        List<Card> recommendVideos = this.mRelatedPresenter != null ? this.mRelatedPresenter.getRecommendVideos() : null;
        if (this.showNextLabel != showNextLabel && recommendVideos != null && !recommendVideos.isEmpty()) {
            this.showNextLabel = showNextLabel;
            if (!this.mRecyclerView.isComputingLayout()) {
                try {
                    notifyItemChanged(-1);
                } catch (Exception e) {
                }
            }
        }
    }

    public void setOnVideoHeadInvisibleListener(OnVideoHeadCoveredListener listener, int playerBottom) {
        this.onVideoHeadCoveredListener = listener;
        this.playerBottom = playerBottom;
    }

    /**
     * Animates each bound pull-to-close tip, unless an animation has already started. The tip's
     * layout grows from the title height to 1.5 times it over 1200 ms, for example 40 px to 60 px,
     * and the activity's backPullUp runs at the end.
     */
    public void updateRecycleViewParams(int bottom) {
        if (!this.isStartAnimator) {
            Iterator<RecyclerView.ViewHolder> it = this.mViewHolderRecycler.iterator();
            while (it.hasNext()) {
                RecyclerView.ViewHolder holder = it.next();
                if (holder instanceof PullToClosePageTipCard) {
                    View card = ((PullToClosePageTipCard) holder).getmView();
                    YdTextView titleView = (YdTextView) card.findViewById(R.id.pull_title);
                    RelativeLayout relativeLayout = (RelativeLayout) card.findViewById(R.id.pull_tip_layout);
                    Drawable drawable = ResourceUtil.getResources().getDrawable(2131231701);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    titleView.setCompoundDrawables(drawable, null, null, null);
                    ValueAnimator animator = ValueAnimator.ofInt(titleView.getHeight(), (int) (titleView.getHeight() * 1.5));
                    animator.addUpdateListener(valueAnimator -> updatePullTipHeight(titleView, relativeLayout, valueAnimator));
                    animator.addListener(new AnimatorListenerAdapter() {

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            ((NewsActivity) NewsContentListAdapter.this.mContext).backPullUp();
                        }
                    });
                    animator.setTarget(relativeLayout);
                    animator.setDuration(1200L);
                    animator.start();
                }
            }
        }
    }

    /**
     * Runs on every frame and sets isStartAnimator on the first. The layout height changes only
     * while the animated value exceeds the title height.
     */
    private void updatePullTipHeight(YdTextView titleView, RelativeLayout relativeLayout, ValueAnimator valueAnimator) {
        this.isStartAnimator = true;
        int value = Integer.valueOf("" + valueAnimator.getAnimatedValue());
        if (value > titleView.getHeight()) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
            params.height = value;
            relativeLayout.setLayoutParams(params);
        }
    }

    /**
     * Passes the page resume to the bound novel, favourite and related-audio holders.
     */
    public void onResume() {
        Iterator<RecyclerView.ViewHolder> it = this.mViewHolderRecycler.iterator();
        while (it.hasNext()) {
            RecyclerView.ViewHolder holder = it.next();
            if (holder instanceof NovelDetailCard) {
                ((NovelDetailCard) holder).onResume();
            }
            if (holder instanceof AudioFavouriteCard) {
                ((AudioFavouriteCard) holder).onResume();
            }
            if (holder instanceof RelatedAudioCard) {
                ((RelatedAudioCard) holder).onResume();
            }
        }
    }

    /**
     * Sends the related-video report, clears the collection cache if one was injected, and shuts
     * down the comment presenter.
     */
    public void onDestroy() {
        reportRelatedVideoViewed();
        if (this.prefetchHelper != null) {
            this.prefetchHelper.clearCache();
        }
        if (this.commentsPresenter != null) {
            this.commentsPresenter.onDestroy();
        }
    }

    public void enableFetchComment() {
        this.mEnableFetchComment = true;
    }

    public void disableFetchComment() {
        this.mEnableFetchComment = false;
    }

    /**
     * Moves the comment thread to a related audio's document. When no thread override exists yet,
     * or the audio is from the same document, only the id is recorded; otherwise the comment rows
     * are cut and reloaded.
     */
    public void replaceComments(AudioCard.RelatedAudio relatedAudio) {
        if (relatedAudio != null && !TextUtils.isEmpty(relatedAudio.rid)) {
            if (TextUtils.isEmpty(this.commentsForDocId) || this.commentsForDocId.equalsIgnoreCase(relatedAudio.docId)) {
                this.commentsForDocId = relatedAudio.docId;
                return;
            }
            HipuBasedCommentActivity hipuBasedCommentActivity = this.mContext;
            String docId = relatedAudio.docId;
            hipuBasedCommentActivity.mDocId = docId;
            this.mContext.mCard.id = docId;
            this.commentsForDocId = docId;
            // Everything from the first section divider to the end is removed, together with the
            // section counts and the id set, so the new thread starts clean.
            int fromPosition = getFirstCommentPosition();
            this.mItemList.subList(fromPosition, this.mItemList.size()).clear();
            this.mFetchCommentCount = 0;
            this.mFirstSectionCommentCount = 0;
            this.mSecondCommentCount = 0;
            this.mFirstSectionCommentIdSet.clear();
            fetchComments(false);
        }
    }

    /**
     * True when the item is in the list; indexOf already confines the index, so this comes down to
     * a presence test.
     */
    public final boolean _isPosValid(CommentViewItem viewItem) {
        int pos = this.mItemList.indexOf(viewItem);
        return pos >= 0 && pos < this.mItemList.size();
    }

    /**
     * Removes the row by CommentViewItem equality and lowers the card's count by one plus the
     * number of replies; with 2 replies, a count of 10 becomes 7.
     */
    public final void removeCommentFromFirstSection(Comment comment) {
        CommentViewItem<Comment> commentViewItem = new CommentViewItem<>(16, comment);
        boolean isSuc = this.mItemList.remove(commentViewItem);
        this.mFirstSectionCommentIdSet.remove(comment.id);
        if (isSuc) {
            this.mFirstSectionCommentCount--;
            Card card = this.mCard;
            int count = card.commentCount - 1;
            card.commentCount = count;
            List<Comment> list = comment.replies;
            if (list != null) {
                card.commentCount = count - list.size();
            }
        }
    }

    public final void removeCommentFromSecondSection(Comment comment) {
        // Same count rule as the first section, without an id set to update.
        CommentViewItem<Comment> commentViewItem = new CommentViewItem<>(16, comment);
        if (this.mItemList.remove(commentViewItem)) {
            this.mSecondCommentCount--;
            Card card = this.mCard;
            int count = card.commentCount - 1;
            card.commentCount = count;
            List<Comment> list = comment.replies;
            if (list != null) {
                card.commentCount = count - list.size();
            }
        }
    }

    /**
     * True when there is no second divider, or when the comment's row comes before it; a row that
     * is not found gives index -1 and also counts as first section.
     */
    public final boolean isBelongsToFirstSection(Comment comment) {
        CommentViewItem<Comment> commentViewItem = new CommentViewItem<>(16, comment);
        if (!_isPosValid(this.mSecondSctionCommentDivider) || this.mItemList.indexOf(commentViewItem) < this.mItemList.indexOf(this.mSecondSctionCommentDivider)) {
            return true;
        }
        return false;
    }

    /**
     * The presenter's style setting decides how empty sections are shown after a removal.
     */
    public void deleteCommentMethod(Comment comment) {
        if (this.commentsPresenter.applyNewCommentStyle()) {
            deleteForNewStyle(comment);
        } else {
            deleteForOldStyle(comment);
        }
    }

    public final void deleteForOldStyle(Comment comment) {
        LogUtils.d(TAG, "deleteForOldStyle == ");
        if (this.mItemList != null && comment != null) {
            if (isBelongsToFirstSection(comment)) {
                removeCommentFromFirstSection(comment);
            } else {
                removeCommentFromSecondSection(comment);
            }
            // Old style: once the second section is empty, a trailing load-more marker is dropped
            // and EMPTY_COMMENT is shown, even if first-section comments remain.
            if (this.mSecondCommentCount == 0) {
                List<CommentViewItem> list = this.mItemList;
                if (!(list == null || list.isEmpty() || this.mItemList.get(this.mItemList.size() - 1) == null)) {
                    removeLastItemNoUpdate(23);
                }
            }
            if (this.mSecondCommentCount == 0 && !this.mItemList.contains(this.EMPTY_COMMENT)) {
                this.mItemList.add(this.EMPTY_COMMENT);
            }
            EventBus.getDefault().post(new CommentDeleteEvent(this.mCard.id, this.mCard.commentCount));
            updateDisplayList();
        }
    }

    public final void deleteForNewStyle(Comment comment) {
        if (!(this.mItemList == null || comment == null)) {
            if (isBelongsToFirstSection(comment)) {
                removeCommentFromFirstSection(comment);
            } else {
                removeCommentFromSecondSection(comment);
            }
            // New style: the first divider disappears with its last comment, and the empty page
            // appears only when both sections are empty.
            if (this.mFirstSectionCommentCount == 0) {
                this.mItemList.remove(this.mFirstSectionCommentDivider);
            }
            if (this.mSecondCommentCount == 0 && this.mFirstSectionCommentCount == 0) {
                setEmptyCommentPageToSecondSection();
            }
            EventBus.getDefault().post(new CommentDeleteEvent(this.mCard.id, this.mCard.commentCount));
            updateDisplayList();
        }
    }

    @Override
    public Object getNewsItem(int pos) {
        return this.mItemList.get(pos);
    }

    @Override
    public int getNewsCount() {
        return this.mItemList.size();
    }

    /**
     * Only a NewsActivity host can switch the close-page experiment on.
     */
    public final boolean isSilentExperimentClosePage() {
        return (this.mContext instanceof NewsActivity) && ((NewsActivity) this.mContext).isSilentExperimentClosePage();
    }

    /**
     * While the experiment is on, each call empties the list and leaves only the close-page row.
     */
    public final void addClosePageCard() {
        if (isSilentExperimentClosePage()) {
            this.mItemList.clear();
            this.mItemList.add(this.CLOSE_PAGE_CARD);
        }
    }

    /**
     * Any non-null ad may be shown.
     */
    public final boolean adCanShow(AdvertisementCard adCard) {
        return adCard != null;
    }

    public final void bindAudioPlayerService() {
    }

    /**
     * These INewsAdapter members are inert here: the getters return null or false, and the rest do
     * nothing.
     */
    @Override
    public List<Card> getDatalist() {
        return null;
    }

    @Override
    public INewsListV2 getNewsList() {
        return null;
    }

    @Override
    public IRefreshPagePresenter getPresenter() {
        return null;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public void loadJs(String jsStr) {
    }

    @Override
    public void newNotifyItemChanged(int pos) {
    }

    @Override
    public void onInVisibleToUser() {
    }

    @Override
    public void onVisibleToUser() {
    }

    @Override
    public void removeRow(View relateView) {
    }

    @Override
    public void resetList(List<Card> list, boolean isNeedScreenCards) {
    }

    @Override
    public void setNewsListView(INewsListV2 list) {
    }

    @Override
    public void setPresenter(IRefreshPagePresenter<Card> presenter) {
    }

    public final void unbindAudioPlayerService() {
    }

    /**
     * Tells the video header's owner when the header leaves the area above playerBottom.
     */
    public interface OnVideoHeadCoveredListener {
        void onVideoHeadInvisible(boolean invisible);
    }

    /**
     * Receives the collection's next-play list after prefetchCollectionData filters it.
     */
    public interface OnCollectionVideosFetchedListener {
        void onFetched(List<Card> videos);
    }

    public interface OnRecommendVideosFetchedListener {
        void onFetched(List<Card> videos);
    }

    /**
     * Receives a fetched ad; it may be called at once by the setters if the ad came in earlier.
     */
    public interface FetchAdListener {
        void fetchAdFinish(AdvertisementCard adCard);
    }
}
