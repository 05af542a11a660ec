/*
 * Drives the RecyclerView under a content page (news, video, audio, joke, picture and similar
 * cards) by keeping one flat list of CommentViewItem rows and mapping each row's integer type to a
 * view holder in onCreateViewHolder and onBindViewHolder. bindCard builds the header rows for the
 * current card and a loading row, then starts ad requests, the related-content presenter and
 * video-collection loading. Comment fetches are started through CommentPresenter; loadAllComments
 * and the replace/reload methods splice the returned comments between two section headers and
 * their marker rows. Ad tasks report back through taskListener, and the audio ServiceConnection
 * rebuilds related-audio rows once the player service binds. Every change to items ends in
 * notifyItemsChanged, which pushes the list to the base adapter only while the view is neither
 * scrolling nor computing layout.
 */
package unnamed;

import com.wellatro.news.thread.ThreadUtils;

import com.wellatro.nightmode.preference.NightModeConfig;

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
import android.view.ViewParent;
import android.widget.RelativeLayout;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.ad.ContentAdType;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.event.IBaseAdEvent;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Comment;
import com.wellatro.news.data.HotCommentEvent;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.card.News;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.extensions.audio.service.AudioPlayerService;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.comment.card.OperationCard;
import com.wellatro.news.ui.comment.card.SearchWordsCard;
import com.wellatro.news.ui.content.ContentContainer;
import com.wellatro.news.ui.content.NewsContentView;
import com.wellatro.news.ui.newslist.cardWidgets.commontemplate.TemplateSubViewHolder3005;
import com.wellatro.news.ui.newslist.cardWidgets.hottracking.HotTrackingBigPicByContentViewHolder;
import com.wellatro.news.ui.newslist.data.AudioCard;
import com.wellatro.news.ui.newslist.data.HotTrackingBigPicCard;
import com.wellatro.news.ui.newslist.data.InterestGraphCard;
import com.wellatro.news.ui.newslist.data.JikeCard;
import com.wellatro.news.ui.newslist.data.JokeCard;
import com.wellatro.news.ui.newslist.data.NovelPromotionCard;
import com.wellatro.news.ui.newslist.data.PKCard;
import com.wellatro.news.ui.newslist.data.PictureCard;
import com.wellatro.news.ui.newslist.data.PictureGalleryCard;
import com.wellatro.news.ui.newslist.data.TestingCard;
import com.wellatro.news.ui.newslist.data.VideoCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.data.template.TemplateComplexTopLayer;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XimaAudioCard;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.newsmain.NewsRelatedContract$Presenter;
import com.wellatro.news.ui.newsmain.data.XimaRelatedFakeCard;
import com.wellatro.news.ui.widgets.listview.CommentRecyclerView;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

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
import com.wellatro.report.ReportProxy;
import com.wellatro.news.ui.newslist.cardWidgets.video.VideoCardViewHolder;
import com.wellatro.news.ui.newslist.NewsListView;
import com.wellatro.news.ui.comment.card.template.Template3003ViewHolder;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.ui.comment.data.BaseHolder;

/**
 * Implements several listener interfaces so holders bound with `this` (load-more rows, audio rows,
 * error and retry rows) can trigger fetches and deletions directly on this adapter.
 */
public class CommentAdapter2 extends BaseNewsAdapter implements
        CommentPopupMenu2.CommentActionListener,
        RelatedAudioViewHolder.RelatedAudioListener, AudioPlayerService.AutomaticFetchContentCallback,
        RefreshAdapter, NewsAdapter, CommentActionListener {
    public static final Integer NO_INDEX = -1;
    public static final String TAG = CommentAdapter2.class.getSimpleName();
    public String channelId;
    public String channelFromId;
    /**
     * Set once loadContentAds gets past its card checks, so content ads are requested at most once
     * while this flag stays true.
     */
    public boolean hasFetchedContentAds;
    /**
     * Set by updateRelated after the related block is in place; preTryScroll waits for it on video
     * live cards so the scroll target is measured after related rows exist.
     */
    public boolean relatedUpdated;
    /**
     * Set by insertAdCard after it places an ad; every later insertAdCard call returns immediately
     * while it is true.
     */
    public boolean adInserted;
    public Card currentCard;
    /**
     * Count of rows placed in the top section by insertCommentAt; used to compute insert positions
     * after firstSectionHeader and to decide when that header is removed.
     */
    public int addedCommentCount;
    /**
     * Count of comment rows in the second section; deletions decrement it, and at zero the legacy
     * path shows noCommentItem.
     */
    public int otherCommentCount;
    /**
     * Ready flags are set when an ad result arrives before its callback is attached, and cleared
     * when the callback consumes it; volatile so a write on one thread is seen by the setters on
     * another.
     */
    public volatile boolean topAdReady;
    public volatile boolean bottomAdReady;
    public volatile boolean middleAdReady;
    public MediaReportElement mediaReportElement;
    /**
     * Set by addNewComment and read through hasNewCommentPosted; nothing in this class clears it.
     */
    public boolean hasNewComment;
    /**
     * Assigned in onServiceConnected and nulled in onServiceDisconnected; callers must check for
     * null because binding may not have completed.
     */
    public volatile AudioPlayerService audioService;
    /**
     * Single shared placeholder row; whichever ensure*Item method runs first creates it, and the
     * others return that same row afterwards.
     */
    public CommentViewItem<?> placeholderItem;
    /**
     * True once addAudioItems has built the audio rows; onServiceConnected uses it to decide
     * between rebuilding rows now and deferring through pendingRelatedAudio.
     */
    public boolean audioLoaded;
    /**
     * Set when the service delivered related audios before the audio rows existed; addAudioItems
     * then merges the service list into the card and clears it.
     */
    public boolean pendingRelatedAudio;
    /**
     * When non-empty, overrides the card id for comment fetches; onRelatedAudioClick changes it
     * when the user switches to another audio document.
     */
    public String currentDocId;
    /**
     * Incremented on each comment fetch and reported as the "times" value in onShowChanged's event
     * log.
     */
    public int requestCount;
    /**
     * Injected only by initVideoCollections for video-collection cards, so it stays null for other
     * cards; release and the detail holders must tolerate that.
     */
    @Inject
    public CardPageLoader recommendManager;
    /**
     * When true, canNotify defers list updates and records layoutPending instead.
     */
    public boolean scrolling;
    public boolean pullUpAnimated;
    /**
     * Set when a notify was skipped; callers can poll isLayoutPending and re-notify after
     * scrolling ends.
     */
    public boolean layoutPending;
    /**
     * Index just past the rows built by bindCard or updateRelated; binding that position reports
     * the document read, and binding past it plus 3 triggers reportCommentEnd.
     */
    public int listEndIndex;
    /**
     * Reset by bindCard so reportCommentEnd logs at most once per bound card.
     */
    public boolean statsReported;
    public AudioCardHolder audioViewHolder;
    public NewsActivity.DataChangeCallback dataChangeCallback;
    public boolean forceAds;
    public String weMediaId;
    /**
     * Records whether the fetch was started by a click; preTryScroll scrolls to the comments only
     * when this is true and then clears it.
     */
    public boolean scrollToCommentPending;
    public RecommendVideoListener recommendVideoListener;
    public RelatedListListener relatedListCallback;
    public boolean recommendVisible;
    public int videoStyle;
    public StateListener videoStateListener;
    public EmbedHolder videoHolder;
    public boolean isInFeed;
    public JokeCardViewHolder3 jokeViewHolder;
    public CommentInputHelper commentDetailHelper;
    public JokeViewHolder jokeEmbedHolder;
    public NewsRelatedContract$Presenter relatedPresenter;
    public JokeCardViewHolder jokeBottomHolder;
    /**
     * Set when bindRelatedPresenter runs before a presenter exists; setRelatedPresenter then
     * performs the deferred initialization.
     */
    public boolean relatedInitPending;
    /**
     * Guards against overlapping comment fetches; set by the fetch methods and cleared when a
     * result or reload method finishes.
     */
    public boolean isLoading;
    public AdListener topAdCallback;
    public boolean commentsShown;
    public AdListener bottomAdCallback;
    public NewsContentView.WebJsCallback middleAdCallback;
    /**
     * Ad for the top content slot; insertAdCard clears it after insertion so later calls with
     * topAd become no-ops.
     */
    public AdvertisementCard topAd;
    public List<AudioCard.RelatedAudio> relatedAudios;
    public int sourceType;
    public AdvertisementCard middleAd;
    public String sourceChannelId;
    public AdvertisementCard bottomAd;
    public String impId;
    /**
     * Raw ad data for the middle slot taken from getAdJson and handed to middleAdCallback as a
     * string.
     */
    public String middleAdType;
    /**
     * Slot number requested alongside defaultAdType and 5; with the default 0 the top ad comes
     * from slot 0.
     */
    public int adPosition;

    /**
     * Marks that more latest comments can be expanded.
     */
    public final CommentViewItem<Boolean> latestMarker = new CommentViewItem<>(41, Boolean.TRUE);
    /**
     * Row appended at the end of the second section when more hot comments can be fetched; its
     * position marks the cursor for getLastHotCommentId.
     */
    public final CommentViewItem<Boolean> hotMarker = new CommentViewItem<>(23, Boolean.TRUE);
    /**
     * mark as empty in a silent experiment.
     */
    public final CommentViewItem<Object> emptyMarker = new CommentViewItem<>(65, null);
    /**
     * The single source of rows for getViewItem, indexOfType and every splice; it must be mutated
     * on the main thread and followed by notifyItemsChanged.
     */
    public final List<CommentViewItem> items = new ArrayList<>(20);
    public final ArrayList<CommentViewItem> pendingItems = new ArrayList<>(20);
    /**
     * Shared dummy data for rows that only need a type; identity with this object lets rows like
     * loadingItem be found with contains and remove.
     */
    public final Object placeholderData = new Object();
    /**
     * Fixed row instances are reused, so contains/remove with them find exactly the row added
     * earlier instead of a look-alike.
     */
    public final CommentViewItem<?> loadingItem = new CommentViewItem<>(21, placeholderData);
    public final CommentViewItem<?> noCommentItem = new CommentViewItem<>(20, placeholderData);
    public final CommentViewItem<?> endItem = new CommentViewItem<>(999, placeholderData);
    /**
     * Despite the name, holds ids of comments inserted at the top by insertCommentAt;
     * removeRemovedComments drops those ids from later loaded lists so the same comment never
     * appears twice.
     */
    public final Set<String> removedCommentIds = new HashSet<>();
    /**
     * Cleared when onShowChanged starts the first fetch and reset by bindCard, so scrolling near
     * the end triggers one automatic fetch per bound card.
     */
    public boolean canLoadMore = true;
    public boolean loadMoreEnabled = true;
    /**
     * Bind position at or past which tryLoadMore fires; computed by updateLoadMoreThreshold as
     * four rows before the end, never below 1.
     */
    public int loadMoreThreshold = -1;
    public boolean noSourceChannel = true;
    public final boolean enabled = true;
    /**
     * Every holder ever bound since the last detach; used to fan out refreshes and events and to
     * detach them all in onDetachedFromRecyclerView.
     */
    public final Set<RecyclerView.ViewHolder> attachedHolders = new HashSet<>(20);
    public final int invalidPositionConst = -1;
    /**
     * Index where insertAdCard placed the ad row; getAdInsertPosition falls back to it for news
     * and gallery cards when no type-70 row exists.
     */
    public int adInsertIndex = -1;
    /**
     * Ad slot requested first in loadContentAds; switched to 2 for business news cards before the
     * request is built.
     */
    public int defaultAdType = 3;
    public final int middleAdPosition = 5;

    /**
     * Single completion listener shared by comment and ad tasks: it unregisters the task from the
     * activity, then routes results by task class.
     */
    public TaskFinishedListener taskListener = new TaskFinishedListener() {
        @Override
        public void onAllFinish(BaseTask task) {
            if (activity != null) {
                activity.removeTaskFromList(task);
            }
            if (task instanceof FetchCommentsTask) {
                // A finished comment task releases the isLoading guard even when no result method
                // ran.
                isLoading = false;
            } else if (task instanceof RecommendAdsRequest) {
                applyContentAds((RecommendAdsRequest) task);
            } else if (task instanceof AdvertisementParser) {
                applyVideoAds((AdvertisementParser) task);
            }
        }
    };

    /**
     * Playback callbacks queued by addCallback before the service binds; onServiceConnected
     * registers them and then empties the list.
     */
    public final List<AudioPlayerService.PlaybackCallback> serviceCallbacks = new ArrayList<>();

    /**
     * Binds the audio player service and keeps related-audio rows in step with the service's
     * playlist for the current audio document.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            audioService = ((AudioPlayerService.LocalBinder) binder).getService();
            // Clearing first drops callbacks left over from an earlier connection before the
            // queued ones are registered.
            audioService.clearCallbackList();
            if (serviceCallbacks != null && !serviceCallbacks.isEmpty()) {
                for (AudioPlayerService.PlaybackCallback callback : serviceCallbacks) {
                    audioService.registerCallback(callback);
                    if (callback instanceof RelatedAudioViewHolder) {
                        // Related-audio holders get the current status at once so their play state
                        // is correct without waiting for the next change.
                        callback.onStatusChanged(0, audioService.getStatus());
                    }
                }
                serviceCallbacks.clear();
            }
            // Lets the service ask this adapter for more related audios through
            // consumeRelatedAudios.
            audioService.setAutomaticFetchContentCallback(CommentAdapter2.this);
            pendingRelatedAudio = false;
            if (audioService.getAudio() == null) {
                return;
            }
            // Related rows are only refreshed when the page shows an AudioCard whose id matches
            // the document the playing audio belongs to.
            if (!(currentCard instanceof AudioCard)) {
                return;
            }
            AudioCard card = (AudioCard) currentCard;
            if (!card.id.equalsIgnoreCase(audioService.getAudio().mBelongsToDocId)) {
                return;
            }
            relatedAudios = audioService.getCurrentRelatedAudioList();
            if (relatedAudios == null) {
                return;
            }
            // If the audio rows are not built yet, the list is kept in relatedAudios and merged
            // later by addAudioItems via pendingRelatedAudio.
            if (audioLoaded) {
                // Rows are rebuilt only when the service holds more related audios than the card;
                // for example 5 on the card and 8 in the service triggers a rebuild with all 8.
                if (card.mRelatedAudios.size() < relatedAudios.size()) {
                    card.addMoreRelatedAudios(relatedAudios);
                    // drop the item before the related audios together with all related audios
                    int index = indexOfType(4);
                    if (index != -1) {
                        items.remove(index - 1);
                        index--;
                    }
                    // indexOfType returns the first remaining type-4 row each time, so the loop
                    // removes every related-audio row until none is left.
                    for (; index != -1; index = indexOfType(4)) {
                        items.remove(index);
                    }
                    // New rows go after the audio ad row (type 44) when present, otherwise after
                    // the main audio row (type 3); addIndex is pre-incremented so each row lands
                    // after the previous one.
                    int addIndex = indexOfType(3);
                    int adAddIndex = indexOfType(44);
                    if (adAddIndex != -1) {
                        addIndex = adAddIndex;
                    }
                    // The type-46 album row is re-inserted first so it sits between the anchor row
                    // and the related-audio rows.
                    if (currentCard instanceof XimaAudioCard) {
                        addIndex++;
                        items.add(addIndex, new CommentViewItem(46, currentCard));
                    }
                    for (AudioCard.RelatedAudio audio : relatedAudios) {
                        addIndex++;
                        items.add(addIndex, new CommentViewItem(4, audio));
                    }
                    // The type-5 row is dropped once all related audios are shown; for example 10
                    // loaded plus an offset of 1 against a total of 11 removes it.
                    if (card.mRelatedAudios.size() + card.mMainAudioOffset >= card.mTotalRelatedAudioCount) {
                        int moreIndex = indexOfType(5);
                        if (moreIndex != -1) {
                            items.remove(moreIndex);
                        }
                    }
                }
                notifyItemsChanged();
            } else {
                pendingRelatedAudio = true;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the first disconnect clears state; the null check skips a second call.
            if (audioService != null) {
                audioService.clearCallbackList();
                audioService = null;
                serviceCallbacks.clear();
            }
        }
    };

    /**
     * Owning screen; also supplies theme helpers, the task list, the doc id and the shared comment
     * input helper.
     */
    public final HipuBasedCommentActivity activity;
    public final CommentRecyclerView recyclerView;
    public final OperationService commentDataSource;
    public final boolean isNightMode;
    public final LayoutInflater inflater;
    public final Card.PageType pageType;
    /**
     * True only for the News page type; passed to the related presenter and to the ad request to
     * control extra ad data.
     */
    public final boolean isNewsPage;
    public final AdViewHolderFactory adViewFactory;
    /**
     * Issues all comment fetches and decides between the new and legacy delete paths and hot or
     * time sorting.
     */
    public final CommentPresenter commentPresenter;
    /**
     * Header rows for the two comment sections; fixed instances so indexOf and identity comparison
     * locate them, with titles chosen by the presenter.
     */
    public final CommentViewItem<ComicSummary> firstSectionHeader;
    public final CommentViewItem<ComicSummary> secondSectionHeader;
    public boolean isFromPush;
    public PushMeta pushMeta;

    public CommentAdapter2(HipuBasedCommentActivity activity, CommentRecyclerView recyclerView, OperationService commentDataSource, Card.PageType pageType) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.commentDataSource = commentDataSource;
        // Night mode is read once, so a theme change later does not update this flag.
        this.isNightMode = NightModeConfig.getInstance().getNightMode();
        this.inflater = LayoutInflater.from(activity);
        this.pageType = pageType;
        this.isNewsPage = pageType == Card.PageType.News;
        adViewFactory = new AdViewHolderFactory();
        commentPresenter = new CommentPresenter(this, commentDataSource);
        firstSectionHeader = new CommentViewItem<>(18, new ComicSummary(activity.getString(commentPresenter.getFirstTitleRes()), 0, 0));
        secondSectionHeader = new CommentViewItem<>(18, new ComicSummary(activity.getString(commentPresenter.getSecondTitleRes()), 0, 0));

        // Push origin is only known for NewsActivity; other hosts leave isFromPush false, which
        // affects getFromType and several bind calls.
        if (activity instanceof NewsActivity) {
            NewsActivity newsActivity = (NewsActivity) activity;
            isFromPush = newsActivity.isFromPush();
            pushMeta = newsActivity.getPushMeta();
        }
    }

    public void setSourceType(int type) {
        this.sourceType = type;
    }

    public void setForceAds(boolean forceAds) {
        this.forceAds = forceAds;
    }

    public void setSourceChannelId(String sourceChannelId) {
        this.sourceChannelId = sourceChannelId;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The adapter subscribes for ad-removal, delete, like and theme events while attached; the
        // matching unregister happens in onDetachedFromRecyclerView, and greenrobot EventBus
        // throws if registered twice.
        EventBus.getDefault().register(this);
        if (pageType == Card.PageType.Audio) {
            onAudioAttach();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (pageType == Card.PageType.Audio) {
            onAudioDetach();
        }

        // Detaches every bound holder so EventBus registrations, receivers and playback callbacks
        // do not outlive the list.
        for (RecyclerView.ViewHolder holder : attachedHolders) {
            detachHolder(holder);
        }
        attachedHolders.clear();
        EventBus.getDefault().unregister(this);

        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * If applyContentAds already ran, the cached middleAdType is delivered at once and
     * middleAdReady stays set until applyContentAds runs again.
     */
    public void setMiddleAdCallback(NewsContentView.WebJsCallback middleAdCallback) {
        this.middleAdCallback = middleAdCallback;
        if (middleAdCallback != null && middleAdReady) {
            this.middleAdCallback.onResult(middleAdType);
        }
    }

    /**
     * Replays a result that arrived before the callback existed; it passes middleAd, the same ad
     * applyContentAds hands to this callback.
     */
    public void setTopAdCallback(AdListener topAdCallback) {
        this.topAdCallback = topAdCallback;
        if (topAdCallback != null && topAdReady) {
            this.topAdCallback.onAdLoaded(middleAd);
        }
    }

    public void setBottomAdCallback(AdListener bottomAdCallback) {
        this.bottomAdCallback = bottomAdCallback;
        if (bottomAdCallback != null && bottomAdReady) {
            this.bottomAdCallback.onAdLoaded(bottomAd);
        }
    }

    /**
     * Returns the index of the type-5 row if one follows the related audios, else the last type-4
     * row, else -1; for types [3,45,4,4,5] it returns 4, and for [3,45,4,4] it returns 3.
     */
    public final int findRelatedAudioEnd() {
        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            int type = items.get(i).type;
            if (type == 4) {
                index = i;
            } else if (type == 5) {
                return i;
            }
        }

        return index;
    }

    @Override
    public AudioPlayerService getAudioService() {
        return audioService;
    }

    public final void onAudioAttach() {
    }

    public final void onAudioDetach() {
    }

    /**
     * Removes a queued callback so onServiceConnected will not register a holder that has already
     * gone away.
     */
    public void removeCallback(AudioPlayerService.PlaybackCallback callback) {
        serviceCallbacks.remove(callback);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Related-audio holders receive playback updates only while on screen; detachHolder
        // unregisters them.
        if (holder instanceof RelatedAudioViewHolder && audioService != null) {
            audioService.registerCallback((AudioPlayerService.PlaybackCallback) holder);
        }
        // The isRegistered check matters because a holder can be attached again without having
        // been unregistered, and EventBus rejects duplicate registration.
        if ((holder instanceof AdViewHolder || holder instanceof RelatedChannelViewHolder
                || holder instanceof VideoLiveViewHolder || holder instanceof JikeCardViewHolder
                || holder instanceof AudioCardHolder || holder instanceof NewsTwoImageViewHolder)
                && !EventBus.getDefault().isRegistered(holder)) {
            EventBus.getDefault().register(holder);
        }
        if (holder instanceof ReserveAdHolder) {
            ((ReserveAdHolder) holder).registerReceiver();
        }
        if (holder instanceof VideoCardViewHolder) {
            ((VideoCardViewHolder) holder).onAttach();
        }
        if (holder instanceof BaseViewHolder7) {
            ((BaseViewHolder7) holder).onAttach();
        }
        super.onViewAttachedToWindow(holder);
    }

    /**
     * Undoes the per-holder registrations from onViewAttachedToWindow; it is also run for every
     * holder when the adapter leaves the RecyclerView.
     */
    public final void detachHolder(RecyclerView.ViewHolder holder) {
        if (holder instanceof RelatedAudioViewHolder) {
            if (audioService != null) {
                audioService.unRegisterCallback((AudioPlayerService.PlaybackCallback) holder);
            }
            // Also removed from the pending queue so a later service connection does not register
            // it again.
            removeCallback((AudioPlayerService.PlaybackCallback) holder);
        } else if (holder instanceof AdViewHolder
                || holder instanceof RelatedChannelViewHolder || holder instanceof VideoLiveViewHolder
                || holder instanceof CommentViewHolder5 || holder instanceof JikeCardViewHolder2
                || holder instanceof AudioCardHolder || holder instanceof NewsTwoImageViewHolder) {
            if (EventBus.getDefault().isRegistered(holder)) {
                EventBus.getDefault().unregister(holder);
            }
        } else if (holder instanceof JokeCardViewHolder4) {
            ((JokeCardViewHolder4) holder).recycle();
        }
        if (holder instanceof ReserveAdHolder) {
            ((ReserveAdHolder) holder).unregisterReceiver();
        }
        if (holder instanceof VideoCardViewHolder) {
            ((VideoCardViewHolder) holder).onDetach();
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        detachHolder(holder);
        if (holder instanceof BaseViewHolder7) {
            ((BaseViewHolder7) holder).onDetach();
        }
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * Asks specific holder types to re-read their state, for example after playback or
     * subscription changes made outside the list.
     */
    public void refreshHolders() {
        for (RecyclerView.ViewHolder holder : attachedHolders) {
            if (holder instanceof NovelPromotionViewHolder) {
                ((NovelPromotionViewHolder) holder).refresh();
            }
            if (holder instanceof XimaAlbumViewHolder) {
                ((XimaAlbumViewHolder) holder).refresh();
            }
            if (holder instanceof RelatedAudioViewHolder) {
                ((RelatedAudioViewHolder) holder).refresh();
            }
        }
    }

    public boolean hasNewCommentPosted() {
        return hasNewComment;
    }

    /**
     * Adds the type-73 row once, after the type-28 operation row or, if absent, after the type-10
     * video row, followed by a spacer.
     */
    public final void runAddDetailItem() {
        if (indexOfType(73) != -1) {
            return;
        }
        CommentViewItem item = new CommentViewItem<>(73, currentCard);
        int insertIndex = indexOfType(28);
        if (insertIndex == -1) {
            insertIndex = indexOfType(10);
        }
        // indexOfType returns -1 when neither anchor exists, so the increment turns that into 0
        // and the rows go to the top of the list.
        insertIndex++;
        items.add(insertIndex, item);
        items.add(insertIndex + 1, new CommentViewItem(45, placeholderData));

        notifyItemsChanged();
    }

    /**
     * Adds the type-67 row once after the type-28 row; when there is no type-28 row the +1 maps -1
     * to index 0.
     */
    public final void runAddInsightItem() {
        if (indexOfType(67) != -1) {
            return;
        }
        CommentViewItem item = new CommentViewItem<>(67, currentCard);
        int insertIndex = indexOfType(28) + 1;

        items.add(insertIndex, item);
        items.add(insertIndex + 1, new CommentViewItem(45, placeholderData));

        notifyItemsChanged();
    }

    @Override
    public void onActionPerformed(int actionId, Comment comment) {
        // 2131363074: delete action
        if (2131363074 == actionId) {
            // A comment without a parent is a top-level row and goes through deleteComment;
            // replies live inside their root's replies list instead of as rows.
            if (comment.parent == null) {
                deleteComment(comment);
            } else {
                Comment root = comment.root;
                if (root != null && root.replies != null) {
                    Comment mainComment = null;
                    // The root row is matched by identity or by id because the event may carry a
                    // different Comment object than the one held in items.
                    for (CommentViewItem item : items) {
                        Object data = item.data;
                        if (root == data || data instanceof Comment && TextUtils.equals(root.id, ((Comment) data).id)) {
                            mainComment = (Comment) item.data;
                            break;
                        }
                    }
                    // If the root row is not in the list, nothing is removed and no count event is
                    // posted.
                    if (mainComment != null) {
                        for (Comment rsComment : mainComment.replies) {
                            if (TextUtils.equals(comment.id, rsComment.id)) {
                                // The loop breaks right after removing, so iteration does not
                                // continue over the changed replies list.
                                mainComment.replies.remove(rsComment);
                                currentCard.commentCount--;
                                notifyDataSetChanged();
                                break;
                            }
                        }
                        // Posted even when no reply id matched, so listeners still receive the
                        // current commentCount.
                        EventBus.getDefault().post(new CommentEvent(currentCard.id, currentCard.commentCount));
                    }
                }
            }
        }
    }

    public void deleteComment(Comment comment) {
        if (commentPresenter.usesNewDelete()) {
            deleteNewStyle(comment);
        } else {
            deleteLegacyComment(comment);
        }
    }

    /**
     * New-style pages put the user's comment in the top section; otherwise it is appended to the
     * second section.
     */
    public void addNewComment(Comment comment) {
        if (commentPresenter.isNewStyle()) {
            addTopComment(comment);
        } else {
            addHotComment(comment);
        }

        // Flag and notify follow both branches so the new row becomes visible whichever section
        // received it.
        hasNewComment = true;
        notifyItemsChanged();
    }

    /**
     * Removes a comment row, then drops the empty top header and, when both sections are empty,
     * shows the empty placeholder.
     */
    public final void deleteNewStyle(Comment comment) {
        if (items != null && comment != null) {
            // The section test decides which counter is decremented; the wrong branch would leave
            // one counter too high and keep an empty header visible.
            if (isHotCommentPlaceholder(comment)) {
                removeTopComment(comment);
            } else {
                removeReplyComment(comment);
            }
            if (addedCommentCount == 0) {
                items.remove(firstSectionHeader);
            }
            // Both sections empty means nothing is left to show, so addEmptyCommentPlaceholder
            // adds the second header and an empty row.
            if (otherCommentCount == 0 && addedCommentCount == 0) {
                addEmptyCommentPlaceholder();
            }

            EventBus.getDefault().post(new CommentEvent(currentCard.id, currentCard.commentCount));

            notifyItemsChanged();
        }
    }

    /**
     * Legacy delete path: removes the row, then replaces a trailing load-more row with
     * noCommentItem once the second section is empty.
     */
    public final void deleteLegacyComment(Comment comment) {
        LogUtils.d(TAG, "deleteForOldStyle == ");
        if (items != null && comment != null) {
            if (isHotCommentPlaceholder(comment)) {
                removeTopComment(comment);
            } else {
                removeReplyComment(comment);
            }

            // With no second-section comments left, a trailing type-23 load-more row would fetch
            // nothing, so it is removed.
            if (this.otherCommentCount == 0 && items != null && !items.isEmpty()) {
                CommentViewItem lastItem = this.items.get(this.items.size() - 1);
                if (lastItem != null) {
                    removeLastIfType(23);
                }
            }
            if (this.otherCommentCount == 0 && !this.items.contains(noCommentItem)) {
                this.items.add(noCommentItem);
            }

            EventBus.getDefault().post(new CommentEvent(currentCard.id, currentCard.commentCount));

            notifyItemsChanged();
        }
    }

    /**
     * A comment counts as top-section when there is no second header, or when its row comes before
     * that header; a comment not in the list gives indexOf -1 and also counts as top-section.
     */
    public final boolean isHotCommentPlaceholder(Comment comment) {
        CommentViewItem item = new CommentViewItem<>(16, comment);
        if (!containsItem(secondSectionHeader)) {
            return true;
        } else {
            // A freshly built wrapper is used for lookup, so this depends on CommentViewItem
            // equality matching by content rather than identity.
            int topCommentIndex = items.indexOf(item);
            int bottomCommentIndex = items.indexOf(secondSectionHeader);

            return topCommentIndex < bottomCommentIndex;
        }
    }

    /**
     * Removes a top-section row and subtracts the comment and its replies from the card count; for
     * a comment with 3 replies the count drops by 4.
     */
    public final void removeTopComment(Comment topComment) {
        CommentViewItem item = new CommentViewItem<>(16, topComment);
        boolean removed = items.remove(item);
        // Forgetting the id lets a later server list show this comment again in the second
        // section.
        removedCommentIds.remove(topComment.id);
        if (removed) {
            addedCommentCount--;

            currentCard.commentCount--;
            if (topComment.replies != null) {
                currentCard.commentCount -= topComment.replies.size();
            }
        }
    }

    /**
     * Same counting as removeTopComment but for the second section; a missing row leaves both
     * counters untouched.
     */
    public final void removeReplyComment(Comment replyComment) {
        CommentViewItem item = new CommentViewItem<>(16, replyComment);
        if (items.remove(item)) {
            otherCommentCount--;

            currentCard.commentCount--;
            if (replyComment.replies != null) {
                currentCard.commentCount -= replyComment.replies.size();
            }
        }
    }

    public void setRecommendVisible(boolean recommendVisible) {
        List<Card> recommendList = relatedPresenter != null ? relatedPresenter.getRecommendVideos() : null;

        // Only acts when the flag actually changes and recommended videos exist; the notify is
        // skipped during layout computation and any exception from it is ignored.
        if (this.recommendVisible != recommendVisible && recommendList != null && !recommendList.isEmpty()) {
            this.recommendVisible = recommendVisible;
            if (!recyclerView.isComputingLayout()) {
                try {
                    notifyItemChanged(-1);
                } catch (Exception ex) {
                }
            }
        }
    }

    /**
     * Puts the comment right after the top header, so newer comments appear above older ones.
     */
    public final void addTopComment(Comment comment) {
        if (containsItem(firstSectionHeader)) {
            int h = items.indexOf(firstSectionHeader);
            insertCommentAt(h + 1, comment);
        } else if (containsItem(secondSectionHeader)) {
            // the top section is inserted before the second section header
            int h = items.indexOf(secondSectionHeader);
            // With only the second header present, the top header is inserted in its place,
            // pushing the second header down; the comment then goes directly under the new top
            // header.
            items.add(h, this.firstSectionHeader);
            insertCommentAt(h + 1, comment);
            // If a type-20 footer row exists, it and the second header are removed, leaving only
            // the top section with the new comment.
            int index = indexOfType(20);
            if (index >= 0 && index < items.size()) {
                items.remove(index);
                items.remove(secondSectionHeader);
            }
        }
    }

    /**
     * Removes every type-20 footer row, then places the comment directly under the second header,
     * or appends header and comment when the header is missing.
     */
    public final void addHotComment(Comment comment) {
        int index = -1;
        for (int i = 0; i < this.items.size(); i++) {
            CommentViewItem item = this.items.get(i);
            if (item == this.secondSectionHeader) {
                index = i;
            } else if (item.type == 20) {
                this.items.remove(i);
                i--;
            }
        }
        if (index != -1) {
            this.items.add(index + 1, new CommentViewItem<>(16, comment));
        } else {
            this.items.add(secondSectionHeader);
            this.items.add(new CommentViewItem<>(16, comment));
        }
        // Counted as a second-section comment so the legacy delete path knows when the section
        // becomes empty.
        otherCommentCount++;
    }

    /**
     * Returns the index of whichever section header comes first, or the last index when neither
     * exists; onRelatedAudioClick clears the list from here to the end.
     */
    public int findCommentSectionIndex() {
        for (int i = 0; i < items.size(); i++) {
            CommentViewItem item = items.get(i);
            if (item == firstSectionHeader) {
                return i;
            }
            if (item == secondSectionHeader) {
                return i;
            }
        }
        return items.size() - 1;
    }

    public void replaceComments(List<Comment> comments, boolean expanded) {
        // Stops any fling before rows change so the later scroll to the comments starts from rest.
        recyclerView.stopScroll();
        removeLoadingItems();
        replaceCommentsInternal(comments, expanded);
        notifyItemsChanged();
        // ItemAnimator.isRunning(listener) runs the listener immediately when idle, or once the
        // insertion animations finish, so the scroll uses final row positions.
        recyclerView.getItemAnimator().isRunning(new RecyclerView.ItemAnimator.ItemAnimatorFinishedListener() {
            @Override
            public void onAnimationsFinished() {
                preTryScroll();
            }
        });
        // Released only after the rows are in place so the next load-more cannot start in the
        // middle of this update.
        isLoading = false;
    }

    /**
     * Clears the load-more markers and the hot marker when a fetch returns nothing new, so no
     * further expansion row is offered.
     */
    public void replaceCommentsNoPlaceholder() {
        removeLoadingItems();
        updateHotMarker(false, false);
        notifyItemsChanged();

        isLoading = false;
    }

    /**
     * Appends a fetched page of hot comments below the existing ones and scrolls after animations,
     * like replaceComments.
     */
    public void replaceHotCommentsAndReload(List<Comment> comments, boolean expanded) {
        recyclerView.stopScroll();
        removeLoadingItems();
        appendHotComments(comments, expanded);
        notifyItemsChanged();
        recyclerView.getItemAnimator().isRunning(new RecyclerView.ItemAnimator.ItemAnimatorFinishedListener() {
            @Override
            public void onAnimationsFinished() {
                preTryScroll();
            }
        });
        isLoading = false;
    }

    /**
     * Main result handler for the first comment fetch: builds both sections, the tip row and end
     * markers in a fixed order, then scrolls and broadcasts the total count.
     */
    public void loadAllComments(List<Comment> topComments, boolean latestMoreExists, List<Comment> hotComments, boolean hotMoreExists, int commentCount, HotCommentEvent event) {
        recyclerView.stopScroll();
        // Removes the first type-21 loading row, stopping early if a comment row is met first, so
        // only the initial loading row is dropped.
        removeLoadingItem();
        // An ad that arrived before the comments is inserted now, while the anchor rows near the
        // top are still in place.
        if (topAd != null) {
            insertAdCard(topAd);
        }

        removeLoadingItems();
        // A trailing type-24 error row from a previous failed attempt is dropped before new
        // content is added.
        removeLastItemOfType(24);
        addHotCommentTip(event);
        addTopComments(topComments, latestMoreExists);
        // The end row is added here only when the top list is complete and there are no hot
        // comments; otherwise addHotComments decides.
        if (topComments != null && !latestMoreExists) {
            if (hotComments == null || hotComments.size() == 0) {
                addEndMarker();
            }
        }

        addHotComments(hotComments, hotMoreExists);
        notifyItemsChanged();
        recyclerView.getItemAnimator().isRunning(new RecyclerView.ItemAnimator.ItemAnimatorFinishedListener() {
            @Override
            public void onAnimationsFinished() {
                // The extra post delays the scroll to the next frame so layout of the new rows is
                // done before measuring the target.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        preTryScroll();
                    }
                });
            }
        });

        isLoading = false;

        // Broadcasts the server's total count so other views can update their comment badges.
        EventBus.getDefault().post(new LabeledIndex(currentCard.id, commentCount));
    }

    /**
     * Adds at most one type-74 tip row and forwards its prompt text to the NewsActivity.
     */
    public final void addHotCommentTip(HotCommentEvent event) {
        if (event != null && indexOfType(74) == -1) {
            items.add(new CommentViewItem(74, event));
            if (activity instanceof NewsActivity) {
                ((NewsActivity) activity).updateCommentTip(event.commentPrompt);
            }
        }
    }

    public void setCommentDetailHelper(CommentInputHelper commentDetailHelper) {
        this.commentDetailHelper = commentDetailHelper;
    }

    public void setDataChangeCallback(NewsActivity.DataChangeCallback callback) {
        this.dataChangeCallback = callback;
    }

    /**
     * Places the content ad once, next to an anchor that depends on the card type; synchronized
     * because ad results and binding can call it from different paths.
     */
    public final synchronized void insertAdCard(AdvertisementCard ad) {
        // adInserted blocks a second insertion, and hasAd rejects the null topAd left after a
        // successful insert.
        if (adInserted || !hasAd(ad)) {
            return;
        }

        int adInsert;
        // Audio cards from the source matched here anchor after the related audio block, video
        // cards after the related video block, and other cards after the operation row.
        if (currentCard instanceof AudioCard && AudioCard.SRC_PHEONIX_FM.equalsIgnoreCase(((AudioCard) currentCard).mAudioSrc)) {
            adInsert = findRelatedAudioEnd();
        } else if (currentCard instanceof VideoLiveCard || currentCard instanceof VideoCard) {
            adInsert = findRelatedAudioSlot();
        } else {
            adInsert = findAdAnchorIndex();
        }
        // Without an anchor the ad is kept in topAd, so a later call such as the one in
        // updateRelated can still place it.
        if (adInsert == -1) {
            return;
        }

        boolean audio = currentCard instanceof AudioCard;
        ContentAdType adType = ContentAdType.getTypeByTemplate(ad.getTemplate());
        if (adType != null) {
            CommentViewItem adItem = new CommentViewItem<>(adType, ad, -1);
            // Audio pages get a spacer before and after the ad: with anchor 6 the spacer goes to
            // 7, the ad to 8 and a spacer to 9; other pages put the ad at anchor+1 and a spacer
            // after it.
            if (audio) {
                items.add(adInsert + 1, new CommentViewItem(45, placeholderData));
                adInsert += 2;
                adInsertIndex = adInsert;
                items.add(adInsert, adItem);
            } else {
                adInsertIndex = adInsert + 1;
                items.add(adInsertIndex, adItem);
            }
            items.add(adInsertIndex + 1, new CommentViewItem(45, placeholderData));

            notifyItemsChanged();
        }

        // Extra source data is copied onto the ad so its holder can report the document source;
        // this happens even when no ad row was created.
        if (audio) {
            ad.audioSrc = ((AudioCard) currentCard).mAudioSrc;
        }
        if (currentCard instanceof ContentCard) {
            ad.docSource = ((ContentCard) currentCard).source;
        }

        // Set even when the template had no ContentAdType, so an unsupported ad is not retried.
        adInserted = true;
        topAd = null;
    }

    public final boolean hasAd(AdvertisementCard ad) {
        return ad != null;
    }

    /**
     * Fills the second section: drops comments already shown at the top, ensures the header, then
     * adds rows either as a short preview or in full with a hot marker.
     */
    public final void addHotComments(List<Comment> hotComments, boolean hotMoreExits) {
        if (hotComments != null && !hotComments.isEmpty()) {
            removeRemovedComments(hotComments);
            if (!hotComments.isEmpty()) {
                if (!items.contains(secondSectionHeader)) {
                    items.add(secondSectionHeader);
                }
                // In the silent experiment only a preview is shown, with the rest folded into a
                // type-64 row.
                if (isSilentExperimentMode()) {
                    addPreviewComments(hotComments, hotMoreExits);
                } else {
                    addCommentsToItems(hotComments);
                    updateHotMarker(hotMoreExits, true);
                }

                // No more pages means the list is complete, so the end row is added after the last
                // comment.
                if (!hotMoreExits) {
                    addEndMarker();
                }
            }
        } else {
            // A null or empty list shows the empty placeholder, but a list emptied by filtering
            // adds nothing.
            addEmptyCommentPlaceholder();
        }
    }

    public final int findRecommendItemIndex() {
        return indexOfType(9);
    }

    /**
     * Inserts or refreshes the block of related rows after the ad position, places any pending top
     * ad, records the impression id and notifies the video listeners.
     */
    @Override
    public void updateRelated(List<CommentViewItem<Card>> list) {
        if (list != null && !list.isEmpty()) {
            // The local adInsertIndex shadows the field and holds the position computed by
            // getAdInsertPosition.
            int adInsertIndex = getAdInsertPosition();
            int recommendItemIndex = findRecommendItemIndex();

            // With no type-9 title row yet, the whole block goes right after the ad position.
            if (recommendItemIndex == -1) {
                items.addAll(adInsertIndex + 1, list);
            } else {
                // replace the existing block in place
                int next = recommendItemIndex + 1;
                // On refresh, the old title row and its following spacer are removed, then the
                // list is inserted from the same offset it had before: with the block starting at
                // 6 and the title at 8, rows from list index 2 onward go back in at 8.
                boolean hasSpacerAfter = next < items.size() && items.get(next).type == 45;
                items.subList(recommendItemIndex, hasSpacerAfter ? recommendItemIndex + 2 : next).clear();
                items.addAll(recommendItemIndex, list.subList(recommendItemIndex - (adInsertIndex + 1), list.size()));
            }

            // Everything bound past this point is below the related block, which reportCommentEnd
            // and reportReadDoc measure against.
            listEndIndex = items.size();

            // Retried here because the related rows can supply the anchor that was missing when
            // the ad first arrived.
            insertAdCard(topAd);
            notifyItemsChanged();
            relatedUpdated = true;
            // Takes the impression id of the first real card (not an ad, with an id) for the later
            // related-video report.
            for (CommentViewItem<Card> item : list) {
                Object data = item.data;
                if (data instanceof Card && !(data instanceof AdvertisementCard) && !TextUtils.isEmpty(((Card) data).id)) {
                    impId = item.data.impId;
                    break;
                }
            }
            if (recommendVideoListener != null && relatedPresenter != null) {
                recommendVideoListener.onRecommendVideosLoaded(relatedPresenter.getRecommendVideos());
            }
            if (videoHolder != null && relatedPresenter != null) {
                videoHolder.setRecommendList(relatedPresenter.getRecommendVideos());
            }

            // Waits 200 ms and then for animations to end before scrolling, giving the related
            // block time to lay out.
            ThreadUtils.postDelayed2UI(new Runnable() {
                @Override
                public void run() {
                    recyclerView.getItemAnimator().isRunning(new RecyclerView.ItemAnimator.ItemAnimatorFinishedListener() {
                        @Override
                        public void onAnimationsFinished() {
                            preTryScroll();
                        }
                    });
                }
            }, 200L);
        }
    }

    /**
     * Chooses the row after which related content goes; negative results are clamped to 0, so
     * related rows then start at index 1.
     */
    public int getAdInsertPosition() {
        int position;
        // Video live cards and video cards matched by isIqiyiVideo anchor after the type-68 row;
        // news and gallery cards with an ad anchor at type 70 or the ad row.
        if ((currentCard instanceof VideoLiveCard) || isIqiyiVideo(currentCard)) {
            position = findVideoInsertIndex();
        } else if ((currentCard instanceof News || currentCard instanceof PictureGalleryCard) && adInserted) {
            position = indexOfType(70);
            if (position == -1) {
                position = adInsertIndex;
            }
        } else if (canShare(currentCard) || shouldShowFooter(currentCard)) {
            position = indexOfType(45);
        } else if (currentCard instanceof XimaAudioCard) {
            position = indexOfType(46);
        } else {
            position = 0;
        }
        return position >= 0 ? position : 0;
    }

    /**
     * Decides whether the type-11 media header row is shown; it reads most fields from currentCard
     * and uses the parameter only for the type and tweet checks.
     */
    public final boolean shouldShowFooter(Card card) {
        String currentDocUrl = currentCard.url;
        boolean isSourceAvailable = !TextUtils.isEmpty(currentDocUrl) && !currentDocUrl.startsWith("http://www.media-site.example/mp/");
        boolean isNewsTopic = currentCard instanceof News ? ((ContentCard) currentCard).isTopic() : false;
        // A card counts here when its mediaType is 0, its url is present and outside the excluded
        // prefix, and it is not a news topic.
        boolean isUgc = currentCard.mediaType == 0 && isSourceAvailable && !isNewsTopic;
        if (!(card instanceof AudioCard) && !(card instanceof VideoLiveCard) && !TextUtils.equals(card.cType, "tweet")) {
            // Joke and Jike cards never get the header; sourceType 11 shows it even without the
            // media conditions.
            if (!(currentCard instanceof JokeCard) && !(currentCard instanceof JikeCard) && (isUgc || sourceType == 11)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finds the last type-8 row before the first type-9 row (or that type-9 row itself), then
     * steps onto a directly following spacer; for types [10,8,8,45] it returns 3.
     */
    public final int findRelatedAudioSlot() {
        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            int type = items.get(i).type;
            if (type == 8) {
                index = i;
            } else if (type == 9) {
                index = i;
                break;
            }
        }

        // With no match, index is -1 and next is 0, so a spacer in row 0 would be returned;
        // otherwise -1 tells insertAdCard to skip.
        int next = index + 1;
        if (next < items.size() && items.get(next).type == 45) {
            return next;
        }

        return index;
    }

    /**
     * Returns the first type-68 row, or the row after it when the first spacer in the list sits
     * right there; -1 when no type-68 row exists.
     */
    public final int findVideoInsertIndex() {
        int videoIndex = indexOfType(68);
        if (videoIndex < 0) {
            return videoIndex;
        }
        int dividerIndex = indexOfType(45);
        int next = videoIndex + 1;
        return dividerIndex == next ? next : videoIndex;
    }

    /**
     * Anchors after the first type-28 row, or after the spacer that directly follows it; for a
     * type-28 row at 4 and the first spacer at 5 it returns 5.
     */
    public final int findAdAnchorIndex() {
        int actionIndex = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).type == 28) {
                actionIndex = i;
                break;
            }
        }

        // indexOfType finds only the first spacer, so an earlier spacer makes this return the
        // type-28 index itself.
        int dividerIndex = indexOfType(45);
        return dividerIndex == actionIndex + 1 ? dividerIndex : actionIndex;
    }

    /**
     * Called from tryLoadMore; onShowChanged ignores it while a fetch is running.
     */
    public void loadMore() {
        onShowChanged(false);
    }

    /**
     * Adds more related audios to the current AudioCard and inserts their rows where the type-5
     * row stands, returning true only when the passed card is the current one.
     */
    public final boolean appendRelatedAudios(AudioCard card, String id, List<AudioCard.RelatedAudio> moreAudios) {
        boolean matchCurrent = false;
        if (moreAudios != null && !moreAudios.isEmpty()) {
            if (currentCard instanceof AudioCard) {
                AudioCard parent = (AudioCard) currentCard;
                // A result for another document is ignored so rows for a stale audio never enter
                // the list.
                if (!id.equalsIgnoreCase(parent.id)) {
                    return false;
                }

                parent.mRelatedAudios.addAll(moreAudios);

                // Rows are only added when the type-5 row exists; without it the card data grows
                // but the list stays unchanged.
                int endIndex = indexOfType(5);
                if (endIndex != -1) {
                    // Removing the type-5 row first leaves endIndex at the old spot, so new rows
                    // still follow the last related row; for example 20 loaded plus offset 0
                    // against a total of 20 removes it.
                    if (parent.mRelatedAudios.size() + parent.mMainAudioOffset >= parent.mTotalRelatedAudioCount) {
                        items.remove(endIndex);
                    }
                    // Each row goes at endIndex, which is then advanced, keeping the fetched
                    // order.
                    for (AudioCard.RelatedAudio rs : moreAudios) {
                        items.add(endIndex, new CommentViewItem(4, rs));
                        endIndex++;
                    }

                    notifyItemsChanged();
                }

                if (card == currentCard) {
                    matchCurrent = true;
                }
            }
        }

        return matchCurrent;
    }

    @Override
    public boolean consumeRelatedAudios(AudioCard card, String id, List<AudioCard.RelatedAudio> moreAudios) {
        return appendRelatedAudios(card, id, moreAudios);
    }

    /**
     * Switching to a related audio of another document resets the comment section and fetches that
     * document's comments; same-document clicks only record the id.
     */
    public void onRelatedAudioClick(AudioCard.RelatedAudio relatedAudio) {
        if (relatedAudio != null && !TextUtils.isEmpty(relatedAudio.rid)) {
            // With no current id yet, the click only records the new id and does not reload.
            if (!TextUtils.isEmpty(currentDocId) && !currentDocId.equalsIgnoreCase(relatedAudio.docId)) {
                String docId = activity.mDocId = relatedAudio.docId;
                ((Card) activity.mCard).id = docId;
                currentDocId = docId;
                // Everything from the first section header down is discarded, keeping the audio
                // rows above it.
                int start = findCommentSectionIndex();
                items.subList(start, items.size()).clear();
                requestCount = 0;
                addedCommentCount = 0;
                otherCommentCount = 0;
                // The inserted-id set belongs to the previous document and would wrongly filter
                // the new one's comments.
                removedCommentIds.clear();
                onShowChanged(false);
                return;
            }
            currentDocId = relatedAudio.docId;
        }
    }

    public EmbedHolder getVideoHolder() {
        return videoHolder;
    }

    /**
     * The presenter may arrive after bindCard; a pending initialization is replayed here.
     */
    public void setRelatedPresenter(NewsRelatedContract$Presenter presenter) {
        this.relatedPresenter = presenter;
        if (presenter != null) {
            presenter.setNeedVideoAd(isNewsPage);
        }

        if (relatedInitPending && relatedPresenter != null) {
            relatedInitPending = false;
            bindRelatedPresenter();
        }
    }

    /**
     * Pushes the current card and channel data into the related presenter, or marks the call
     * pending until setRelatedPresenter supplies one.
     */
    public void bindRelatedPresenter() {
        if (relatedPresenter != null) {
            relatedPresenter.setCard(currentCard);
            relatedPresenter.setWemediaId(weMediaId);
            relatedPresenter.setChannelFromId(channelFromId);
            relatedPresenter.setChannelId(channelId);
            relatedPresenter.initialize();
        } else {
            relatedInitPending = true;
        }
    }

    /**
     * Inserts each comment after the existing top comments; with the header at 2 and one top
     * comment, A goes to 4 and B to 5, because insertCommentAt raises addedCommentCount after each
     * success.
     */
    public final void addCommentsAfterHeader(List<Comment> comments) {
        int topInsertIndex = items.indexOf(firstSectionHeader) + 1;
        for (Comment comment : comments) {
            // A comment whose id is already listed is updated in place and not counted, so the
            // next insert position does not advance.
            insertCommentAt(addedCommentCount + topInsertIndex, comment);
        }
    }

    /**
     * Ensures the top header exists (above the second header when there is one), adds the comments
     * and then places or removes the latest-comments marker.
     */
    public final void addTopComments(List<Comment> comments, boolean moreExists) {
        if (comments != null && !comments.isEmpty()) {
            if (!items.contains(firstSectionHeader)) {
                if (items.contains(secondSectionHeader)) {
                    int index = items.indexOf(secondSectionHeader);
                    this.items.add(index, this.firstSectionHeader);
                } else {
                    this.items.add(this.firstSectionHeader);
                }
            }
            addCommentsAfterHeader(comments);
            updateLatestMarker(moreExists, true);
        }
    }

    /**
     * Appends a further page of top comments under the existing header; unlike addTopComments it
     * does not create the header.
     */
    public final void replaceCommentsInternal(List<Comment> comments, boolean moreExist) {
        if (comments != null && !comments.isEmpty()) {
            addCommentsAfterHeader(comments);
            updateLatestMarker(moreExist, false);
        }
    }

    /**
     * Appends a page of hot comments; unlike addCommentsToItems it counts every comment, including
     * ones that only updated an existing row.
     */
    public final void appendHotComments(List<Comment> comments, boolean moreExist) {
        if (comments != null && !comments.isEmpty()) {
            removeRemovedComments(comments);

            if (!comments.isEmpty()) {
                if (!items.contains(secondSectionHeader)) {
                    this.items.add(secondSectionHeader);
                }

                for (Comment comment : comments) {
                    addOrUpdateComment(comment);
                    otherCommentCount++;
                }

                if (!moreExist) {
                    addEndMarker();
                }
                updateHotMarker(moreExist, false);
            }
        }
    }

    /**
     * Drops comments whose ids were inserted locally so they are not shown twice; the list passed
     * in is modified in place.
     */
    public final void removeRemovedComments(List<Comment> comments) {
        Iterator<Comment> iterator = comments.iterator();
        while (iterator.hasNext()) {
            Comment comment = iterator.next();
            if (comment != null && removedCommentIds.contains(comment.id)) {
                iterator.remove();
            }
        }
    }

    /**
     * Adds the shared end row once; an empty list never gets one.
     */
    public final void addEndMarker() {
        if (items != null && items.size() > 0 && !items.contains(endItem)) {
            this.items.add(endItem);
        }
    }

    /**
     * Wraps the comments not shown in the preview, plus the more-flag, in one type-64 row whose
     * holder displays them on demand.
     */
    public final void addMoreCommentsItem(List<Comment> comments, boolean moreExists) {
        CommentViewItem item = new CommentViewItem<>(64, new CommentPage(comments, moreExists));
        this.items.add(item);
    }

    /**
     * Only genuinely new rows increase otherCommentCount; id matches update the existing row
     * instead.
     */
    public final void addCommentsToItems(List<Comment> comments) {
        for (Comment comment : comments) {
            if (addOrUpdateComment(comment)) {
                otherCommentCount++;
            }
        }
    }

    /**
     * Stops loading when the list is within ten rows of CommentRecyclerView.MAX_COMMENT_COUNT,
     * also removing the load-more markers so no further fetch is offered.
     */
    public final boolean isListFull() {
        if (items.size() > CommentRecyclerView.MAX_COMMENT_COUNT - 10) {
            removeLoadingItems();
            return true;
        }
        return false;
    }

    public void setMediaReportElement(MediaReportElement e) {
        this.mediaReportElement = e;
    }

    /**
     * clear all old data.
     */
    public final void resetIfSilent() {
        // Called from every notifyItemsChanged, so in silent-experiment mode any rows added are
        // wiped and only emptyMarker is shown.
        if (isSilentExperimentMode()) {
            items.clear();
            items.add(emptyMarker);
        }
    }

    public void removeEmptyMarker() {
        items.remove(emptyMarker);
    }

    /**
     * True only when hosted by a NewsActivity that reports the silent-experiment close page.
     */
    public final boolean isSilentExperimentMode() {
        return activity instanceof NewsActivity && ((NewsActivity) activity).isSilentExperimentClosePage();
    }

    /**
     * Shows up to 4 comments; for 7 comments the first 4 become rows and the other 3 go into a
     * type-64 row, and in that case no hot marker is added.
     */
    public final void addPreviewComments(List<Comment> comments, boolean moreExist) {
        if (!ListUtils.isNullOrEmpty(comments)) {
            if (comments.size() <= 4) {
                addCommentsToItems(comments);
                updateHotMarker(moreExist, true);
            } else {
                addCommentsToItems(comments.subList(0, 4));
                addMoreCommentsItem(comments.subList(4, comments.size()), moreExist);
            }
        }
    }

    /**
     * Falls back to the activity's helper so comment and footer holders always receive one.
     */
    public final void ensureCommentDetailHelper() {
        if (commentDetailHelper == null) {
            commentDetailHelper = activity.commentDetailHelper;
        }
    }

    /**
     * Equivalent to indexOf being non-negative; relies on CommentViewItem equality.
     */
    public final boolean containsItem(CommentViewItem item) {
        int index = items.indexOf(item);
        return index >= 0 && index < items.size();
    }

    public final void removeItemsOfType(int type) {
        Iterator<CommentViewItem> iter = items.iterator();
        while (iter.hasNext()) {
            if (iter.next().type == type) {
                iter.remove();
            }
        }
    }

    /**
     * Removes the hot marker and then the latest marker, each only when it is the last row, so
     * markers in the middle of the list stay.
     */
    public final void removeLoadingItems() {
        removeLastItemOfType(23);
        removeLastItemOfType(41);
    }

    /**
     * Notifies even when nothing was removed.
     */
    public final void removeLoadingItem() {
        for (int i = 0; i < items.size(); i++) {
            int type = items.get(i).type;
            if (type == 21) {
                items.remove(i);
                LogUtils.d(TAG, "mItemList remove LOADING_ITEM 1");
                break;
            }
            if (type == 16) {
                LogUtils.d(TAG, "mItemList ItemType.COMMENT");
                break;
            }
        }
        notifyItemsChanged();
    }

    public final void removeLastIfType(int type) {
        int lastIndex = items.size() - 1;
        if (lastIndex >= 0 && items.get(lastIndex).type == type) {
            items.remove(lastIndex);
        }
    }

    /**
     * Returns the first row of the given type, or -1; most anchor lookups depend on bindCard
     * placing the wanted row before any other row of that type.
     */
    public int indexOfType(int type) {
        for (int n = 0; n < items.size(); n++) {
            if (items.get(n).type == type) {
                return n;
            }
        }
        return -1;
    }

    /**
     * Like removeLastIfType but also stops scrolling and notifies, since callers rely on the
     * removal showing at once.
     */
    public final void removeLastItemOfType(int type) {
        int lastIndex = items.size() - 1;
        if (lastIndex >= 0 && items.get(lastIndex).type == type) {
            items.remove(lastIndex);
            recyclerView.stopScroll();
            notifyItemsChanged();
        }
    }

    /**
     * Keeps at most one hot marker and always moves it to the end; the animated flag has no effect
     * here.
     */
    public final void updateHotMarker(boolean canExpand, boolean animated) {
        items.remove(hotMarker);
        if (canExpand) {
            items.add(hotMarker);
        }
    }

    /**
     * Places the latest marker directly after the last top comment: with the header at 5 and 3 top
     * comments it goes to 9.
     */
    public final void updateLatestMarker(boolean canExpand, boolean animated) {
        items.remove(latestMarker);
        int firstHeaderIndex = items.indexOf(firstSectionHeader);

        if (canExpand) {
            items.add(addedCommentCount + firstHeaderIndex + 1, latestMarker);
        }
    }

    /**
     * The cursor for the next latest-comments page is the nearest comment above the latest marker,
     * or above the list end when there is no marker.
     */
    public final String getLastTopCommentId() {
        int top = items.indexOf(latestMarker);
        if (top < 0 || top >= items.size()) {
            top = items.size();
        }
        top--;
        Comment lastComment = findNearestComment(top, -1, -1);
        return lastComment != null ? lastComment.id : null;
    }

    public final String getLastHotCommentId() {
        int top = items.indexOf(hotMarker);
        if (top < 0 || top >= items.size()) {
            top = items.size();
        }
        top--;
        Comment lastComment = findNearestComment(top, -1, -1);
        // Hot sorting pages by the score field of the last comment, other sorting by its id; null
        // means no comment was found.
        return lastComment != null ? (commentPresenter.isHotSort() ? lastComment.hotScore1 : lastComment.id) : null;
    }

    /**
     * Scans from index toward to (to is excluded) in the direction of step's sign and returns the
     * first Comment data; (5, -1, -1) checks 5 down to 0, and a step of 0 returns null.
     */
    @Nullable
    public final Comment findNearestComment(int index, int to, int step) {
        if (index > to && step > 0) {
            return null;
        }
        if (index < to && step < 0) {
            return null;
        }
        if (step > 0) {
            for (; index < to; index++) {
                if (items.get(index).data instanceof Comment) {
                    return (Comment) items.get(index).data;
                }
            }
        } else if (step < 0) {
            for (; index > to; index--) {
                if (items.get(index).data instanceof Comment) {
                    return (Comment) items.get(index).data;
                }
            }
        }

        return null;
    }

    public boolean isLayoutPending() {
        return layoutPending;
    }

    /**
     * Defers the notify while scrolling or while RecyclerView computes layout, where notifying
     * would throw; layoutPending records that an update is owed.
     */
    public final boolean canNotify() {
        if (!scrolling && !recyclerView.isComputingLayout()) {
            return true;
        }
        // pending while scrolling or computing layout
        layoutPending = true;
        return false;
    }

    @MainThread
    public void notifyItemsChanged() {
        // Runs before the notify check so the silent-experiment reset applies even to deferred
        // updates.
        resetIfSilent();

        if (canNotify()) {
            notifyItemsInternal(items);
        }
    }

    public void setVideoStateListener(StateListener listener, int style) {
        this.videoStateListener = listener;
        this.videoStyle = style;
    }

    public void setRecommendVideoCallback(RecommendVideoListener callback) {
        this.recommendVideoListener = callback;
        if (relatedPresenter != null && callback != null) {
            callback.onRecommendVideosLoaded(relatedPresenter.getRecommendVideos());
        }
    }

    public void setRelatedListCallback(RelatedListListener callback) {
        this.relatedListCallback = callback;
    }

    /**
     * Ad rows are recognised by type 1024 and matched with AdvertisementCard.equals.
     */
    public int indexOfAd(AdvertisementCard ad) {
        for (int i = 0; i < items.size(); i++) {
            CommentViewItem item = items.get(i);
            if (item.type == 1024 && ((AdvertisementCard) item.data).equals(ad)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Matches by id, so an updated Comment object still finds its row.
     */
    public int indexOfComment(Comment comment) {
        for (int i = 0; i < items.size(); i++) {
            Object data = items.get(i).data;
            if (data instanceof Comment && ((Comment) data).id.equals(comment.id)) {
                return i;
            }
        }
        return -1;
    }

    public void updateRelatedHolder(RecyclerView.ViewHolder holder, int position) {
        if (relatedPresenter != null) {
            relatedPresenter.updateRelateVideoHolder(holder, position);
        }
    }

    @Override
    public void onMuteChanged(boolean fromClick) {
        // Fetches the next page of latest comments after the last shown top comment, unless the
        // list is full or a fetch is running.
        if (!isListFull() && !isLoading) {
            isLoading = true;
            removePlaceholder();
            requestCount++;
            // currentDocId wins when set, so after switching related audio the comments come from
            // the new document.
            String id = !TextUtils.isEmpty(currentDocId) ? currentDocId : ((Card) currentCard).id;
            scrollToCommentPending = fromClick;
            commentPresenter.fetchLatestComments(id, getLastTopCommentId(), getFromType());
        }
    }

    @Override
    public void onPlayChanged(boolean fromClick) {
        // Fetches the next hot-comments page with the cursor from getLastHotCommentId under the
        // same guards.
        if (!isListFull() && !isLoading) {
            isLoading = true;
            removePlaceholder();
            requestCount++;
            String id = !TextUtils.isEmpty(currentDocId) ? currentDocId : ((Card) currentCard).id;
            scrollToCommentPending = fromClick;
            commentPresenter.fetchHotComments(id, getLastHotCommentId(), getFromType());
        }
    }

    @Override
    public void onShowChanged(boolean fromClick) {
        // Initial comment fetch: shows a loading row if nothing is listed, blocks automatic
        // load-more, then logs a fetch event that includes the running request count.
        if (!isLoading) {
            isLoading = true;
            canLoadMore = false;
            ensureLoadingItem();
            requestCount++;
            scrollToCommentPending = fromClick;
            String id = !TextUtils.isEmpty(currentDocId) ? currentDocId : ((Card) currentCard).id;
            commentPresenter.fetchComments(id, getFromType());
            ReportProxy.logEvent(activity, "fetchComments");

            ContentValues values = new ContentValues();
            values.put("times", String.valueOf(requestCount));
            EventLogger.reportBuiltEvent(909,
                    activity.getPageEnumId(), currentCard, null,
                    currentDocId, 0, values, 0,
                    CommonModule.getInstance().fromSource, CommonModule.getInstance().channelId);
        }
    }

    /**
     * The loading row is shown only while both sections are empty and replaces any placeholder
     * row.
     */
    public final void ensureLoadingItem() {
        if (addedCommentCount == 0 && otherCommentCount == 0 && !items.contains(loadingItem)) {
            LogUtils.d(TAG, "mItemList add LOADING_ITEM 3");
            this.items.add(loadingItem);
            this.items.remove(placeholderItem);
            notifyItemsChanged();
        }
    }

    /**
     * Drops the error, retry or empty placeholder before a new fetch so it does not stay next to
     * fresh results.
     */
    public final void removePlaceholder() {
        if (containsItem(placeholderItem)) {
            items.remove(placeholderItem);
            notifyItemsChanged();
        }
    }

    /**
     * All three ensure methods fill the same field; the first call fixes the row type, so after
     * ensureErrorItem a call to ensureRetryItem returns the type-24 row.
     */
    public final CommentViewItem<?> ensureErrorItem() {
        if (placeholderItem == null) {
            placeholderItem = new CommentViewItem<>(24, placeholderData);
        }
        return placeholderItem;
    }

    public final CommentViewItem<?> ensureEmptyRelatedItem() {
        if (placeholderItem == null) {
            placeholderItem = new CommentViewItem<>(53, placeholderData);
        }
        return placeholderItem;
    }

    public final CommentViewItem<?> ensureRetryItem() {
        if (placeholderItem == null) {
            placeholderItem = new CommentViewItem<>(42, placeholderData);
        }
        return placeholderItem;
    }

    /**
     * Add a comment on click; <tt>items</tt> must be changed on the ui thread.
     *
     * @param position comment index
     * @param comment  comment content
     */
    public void insertCommentAt(int position, Comment comment) {
        if (insertComment(position, comment)) {
            addedCommentCount++;
            // The id is recorded so later server lists skip this comment rather than duplicate it.
            removedCommentIds.add(comment.id);
            notifyItemsChanged();
        }
    }

    /**
     * Inserts a new comment row at position, or updates a row with the same id in place and
     * returns false so the caller does not count it.
     */
    public final boolean insertComment(int position, Comment comment) {
        if (comment == null) {
            return false;
        }
        // Scans from the end; the first matching id gets the new Comment object and only that row
        // is re-bound.
        for (int i = items.size() - 1; i >= 0; i--) {
            CommentViewItem item = items.get(i);
            if ((item.data instanceof Comment) && ((Comment) item.data).id.equals(comment.id)) {
                item.data = comment;
                // RecyclerView throws if notified while computing layout; the exception is
                // swallowed so the data swap still stands.
                try {
                    notifyItemChanged(i);
                } catch (Exception ex) {
                }
                return false;
            }
        }
        CommentViewItem commentItem = new CommentViewItem<>(16, comment);
        // Out-of-range positions, such as -1 from a missing header, are rejected instead of
        // throwing.
        if (position >= 0 && position <= items.size()) {
            items.add(position, commentItem);
            return true;
        }
        return false;
    }

    /**
     * Same id check as insertComment, but new comments are appended at the end and the method then
     * returns true.
     */
    public final boolean addOrUpdateComment(Comment comment) {
        if (comment == null) {
            return false;
        }
        for (int i = items.size() - 1; i >= 0; i--) {
            CommentViewItem item = items.get(i);
            if ((item.data instanceof Comment) && ((Comment) item.data).id.equals(comment.id)) {
                item.data = comment;
                try {
                    notifyItemChanged(i);
                } catch (Exception ex) {
                }
                return false;
            }
        }

        CommentViewItem commentItem = new CommentViewItem<>(16, comment);
        return this.items.add(commentItem);
    }

    /**
     * Ends a failed fetch: clears load-more markers, adds a retry or error placeholder and
     * releases the isLoading guard.
     */
    public void reloadWithPlaceholder(boolean showAll) {
        removeLoadingItems();
        addCommentPlaceholder(showAll);
        notifyItemsChanged();

        isLoading = false;
    }

    public final void addCommentPlaceholder(boolean showAll) {
        boolean existSecondPlaceholder = false;

        // An existing type-24 row means a placeholder is already shown, so nothing is added again.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).type == 24) {
                existSecondPlaceholder = true;
            }
        }

        if (!existSecondPlaceholder) {
            if (!items.contains(secondSectionHeader)) {
                items.add(secondSectionHeader);
            }
            items.remove(noCommentItem);
            items.remove(loadingItem);

            // showAll selects the retry row; otherwise gov cards get the type-53 row and other
            // cards the error row, all through the shared placeholderItem.
            items.add(showAll ? ensureRetryItem() : (isGovCard(currentCard) ? ensureEmptyRelatedItem() : ensureErrorItem()));
        }
    }

    public final boolean isGovCard(Card card) {
        return card instanceof ContentCard && ((ContentCard) card).isGov;
    }

    public void expandRelatedItems() {
        if (relatedPresenter != null) {
            relatedPresenter.expandAllItems();
        }
    }

    public void disableLoadMore() {
        loadMoreEnabled = false;
    }

    public void enableLoadMore() {
        loadMoreEnabled = true;
    }

    /**
     * Triggers load-more four rows before the end: with 10 rows it is 6, and with 3 rows the
     * result -1 is raised to 1.
     */
    public final void updateLoadMoreThreshold() {
        loadMoreThreshold = items.size() - 4;
        if (loadMoreThreshold < 1) {
            loadMoreThreshold = 1;
        }
    }

    /**
     * Audio cards, tweets, cards excluded by isDuanNeiRongByWeb and cards with sharing disabled
     * get no type-28 operation row, which also removes that anchor for ads.
     */
    public final boolean canShare(Card card) {
        return !(card instanceof AudioCard)
                && !TextUtils.equals(card.cType, "tweet")
                && !Card.isDuanNeiRongByWeb(card)
                && !card.disableShare();
    }

    public final boolean isVideo1905Card(Card currentCard) {
        return currentCard instanceof VideoLiveCard && ((VideoLiveCard) currentCard).is1905Card();
    }

    public final boolean isYoukuVideo(Card currentCard) {
        return currentCard instanceof VideoLiveCard && ((VideoLiveCard) currentCard).isYoukuCard();
    }

    public final boolean isKeepCard2(Card currentCard) {
        return currentCard instanceof VideoLiveCard && ((VideoLiveCard) currentCard).isKeepCard();
    }

    public final boolean isKuaishou2(Card currentCard) {
        return currentCard instanceof VideoLiveCard && ((VideoLiveCard) currentCard).isKuaishou();
    }

    public final boolean isIqiyiVideo(Card card) {
        return card instanceof VideoCard && TextUtils.equals("iqiyi_video", ((VideoCard) card).from);
    }

    /**
     * True for both plain and insight video collections; initVideoCollections then picks the
     * loader branch by which one it is.
     */
    public final boolean isVideoCollection2(Card currentCard) {
        if (currentCard instanceof VideoLiveCard) {
            VideoLiveCard videoCard = (VideoLiveCard) currentCard;
            if (videoCard.isVideoCollection() || videoCard.isInsightVideoCollection()) {
                return true;
            }
        }
        return false;
    }

    public final boolean isSpecialSizeVideo(Card currentCard) {
        return currentCard instanceof VideoLiveCard && ((VideoLiveCard) currentCard).isSpecialSize();
    }

    /**
     * Removes every type-64 preview row, for example after its comments were expanded elsewhere.
     */
    public void removeCommentHolders() {
        removeItemsOfType(64);
    }

    /**
     * Reports whether the current card is one of the four classes listed; other cards report
     * false.
     */
    @Override
    public boolean isAlive() {
        return (currentCard instanceof VideoLiveCard) || (currentCard instanceof PictureGalleryCard)
                || (currentCard instanceof XimaAudioCard) || (currentCard instanceof News);
    }

    /**
     * Ensures the second header, then adds the type-53 row for gov cards or noCommentItem
     * otherwise, each only once.
     */
    public final void addEmptyCommentPlaceholder() {
        LogUtils.d(TAG, "setEmptyCommentPageToSecondSection == ");
        if (!items.contains(secondSectionHeader)) {
            this.items.add(secondSectionHeader);
        }
        if (isGovCard(currentCard)) {
            if (indexOfType(53) == -1) {
                items.add(ensureEmptyRelatedItem());
            }
        } else if (!items.contains(noCommentItem)) {
            this.items.add(noCommentItem);
        }
    }

    /**
     * Maps sourceType to the fetch origin: 7 gives "related" even for push starts, 11, 14, 16, 26
     * and 35 or a push start give "push", 34 gives "deeplink", and anything else gives
     * channelFromId.
     */
    public final String getFromType() {
        int type = sourceType;
        if (type == 7) {
            return "related";
        }
        if (type != 11 && type != 14 && type != 16 && type != 35 && type != 26 && !isFromPush) {
            if (type == 34) {
                return "deeplink";
            }
            return channelFromId;
        }
        return "push";
    }

    /**
     * Rebuilds the whole list for a new card in a fixed order of header, footer, extra cards,
     * operation row, spacer and loading row, then starts ads, related content and collection
     * loading.
     */
    public void bindCard(Card doc, String channelIdFrom, boolean isInFeed) {
        statsReported = false;
        currentCard = doc;
        this.isInFeed = isInFeed;
        if (doc instanceof ContentCard) {
            noSourceChannel = TextUtils.isEmpty(((ContentCard) doc).source_channel);
            weMediaId = ((ContentCard) currentCard).weMediaId;
        }
        // Without an explicit channel, both ids come from the card; an explicit channel sets
        // channelId, and channelFromId comes from the registered channel or falls back to the id
        // itself.
        if (TextUtils.isEmpty(channelIdFrom)) {
            if (doc != null) {
                channelFromId = doc.channelFromId;
                channelId = doc.channelId;
            }
        } else {
            channelId = channelIdFrom;
            Channel channel = ChannelManager.getInstance().getChannel(channelIdFrom);
            if (channel != null) {
                channelFromId = channel.fromId;
            } else if (!TextUtils.isEmpty(channelId)) {
                channelFromId = channelId;
            }
        }

        // Clearing here discards all rows of the previous card, including comments and ads.
        items.clear();
        commentsShown = false;
        ImpressionTracker.getInstance().trackCard(((Card) currentCard).id);
        boolean isNews = doc instanceof News;
        // News, testing and PK cards get no header row here; their content is shown outside this
        // list.
        if (!isNews && !(doc instanceof TestingCard) && !(doc instanceof PKCard)) {
            if (doc instanceof JokeCard) {
                JokeCard joke = (JokeCard) doc;
                if (JokeCard.JokeHeaderInfoEffective(joke)) {
                    CommentViewItem item = new CommentViewItem<>(36, joke);
                    items.add(item);
                }

                // Display type 13 uses row 31; otherwise a joke without an image or with several
                // images uses row 1 when it has at most one image and is not type 12, else row 33;
                // all remaining cases use row 30. For example an image-less type-0 joke gets row 1
                // and a type-12 joke with one image gets row 30.
                int displayType = joke.displayType;
                if (displayType == 13) {
                    CommentViewItem item = new CommentViewItem<>(31, joke);
                    items.add(item);
                } else if (displayType != 11 && (TextUtils.isEmpty(joke.image) || joke.imageUrls.size() > 1)) {
                    if (joke.displayType != 12 && joke.imageUrls.size() <= 1) {
                        CommentViewItem item = new CommentViewItem<>(1, joke);
                        items.add(item);
                    } else {
                        CommentViewItem item = new CommentViewItem<>(33, joke);
                        items.add(item);
                    }
                } else {
                    CommentViewItem item = new CommentViewItem<>(30, joke);
                    items.add(item);
                }
            } else if (doc instanceof JikeCard && !Card.isDuanNeiRongByWeb(doc)) {
                CommentViewItem item = new CommentViewItem<>(39, (JikeCard) doc);
                items.add(item);
            } else if (doc instanceof PictureCard) {
                CommentViewItem item = new CommentViewItem<>(2, (PictureCard) currentCard);
                items.add(item);
            } else if (doc instanceof AudioCard) {
                addAudioItems();
            } else if (currentCard instanceof VideoLiveCard) {
                // Special-size videos get an embed row (32) plus a row 35 or 27 depending on the
                // card check, then an optional row 72 and always the type-10 video row.
                if (isSpecialSizeVideo(currentCard)) {
                    CommentViewItem item = new CommentViewItem<>(32, doc);
                    items.add(item);
                }
                if (isKuaishou2(currentCard)) {
                    CommentViewItem item = new CommentViewItem<>(35, doc);
                    items.add(item);
                } else if (isSpecialSizeVideo(currentCard)) {
                    CommentViewItem item = new CommentViewItem<>(27, doc);
                    items.add(item);
                }

                if (doc.insightThemeBean != null) {
                    CommentViewItem item = new CommentViewItem<>(72, doc);
                    items.add(item);
                }

                CommentViewItem item = new CommentViewItem<>(10, doc);
                items.add(item);
            }
        }

        // shouldShowFooter reads currentCard, which was set above, so the type-11 row reflects the
        // new card.
        if (shouldShowFooter(currentCard)) {
            CommentViewItem item = new CommentViewItem<>(11, placeholderData);
            items.add(item);
        }
        if (currentCard instanceof NovelPromotionCard) {
            CommentViewItem item = new CommentViewItem<>(37, doc);
            items.add(item);
        }

        // Extra JSON rows are parsed only for news, audio and video live cards.
        if (isNews || doc instanceof AudioCard || doc instanceof VideoLiveCard) {
            addJsonItems();
        }
        // The type-28 row is the main anchor for ads, inserted detail items and the related block,
        // so its presence changes where they go.
        if (canShare(currentCard)) {
            CommentViewItem item = new CommentViewItem<>(28, doc);
            items.add(item);
        }

        boolean isVideoLive = doc instanceof VideoLiveCard;
        if (isVideoLive) {
            CommentViewItem item = new CommentViewItem<>(68, placeholderData);
            items.add(item);
        }
        // The -10 marker makes onBindViewHolder give this spacer a 5dp bottom margin.
        if (!(doc instanceof AudioCard) && !isVideoLive) {
            items.add(new CommentViewItem(45, placeholderData, -10));
        }

        if (doc instanceof ContentCard) {
            ContentCard contentCard = (ContentCard) doc;
        }
        ImpressionTracker.getInstance().clear();
        canLoadMore = true;
        isLoading = false;
        LogUtils.d(TAG, "mItemList add LOADING_ITEM 1");
        // The loading row stays until the first comment result removes it.
        items.add(loadingItem);
        // Marks the end of the built header so later related insertion and end-of-content reports
        // are measured from here.
        listEndIndex = items.size();
        updateLoadMoreThreshold();
        // Hands the list to the base adapter before any async loader can call notifyItemsChanged.
        setViewItems(items);
        // Ads are started after the anchor rows exist so an immediate result can still be
        // inserted.
        loadContentAds();
        bindRelatedPresenter();
        initVideoCollections();
        notifyItemsChanged();
    }

    /**
     * Reads optional extra cards from the card's full JSON; at most one of the vertical channel
     * card (29) or interest card (25) is added.
     */
    public final void addJsonItems() {
        ContentCard newsCard = (ContentCard) currentCard;
        if (TextUtils.isEmpty(newsCard.fullJsonContent)) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(newsCard.fullJsonContent);
            String fromId = null;
            JSONObject wemediaObj = jsonObject.optJSONObject("related_wemedia");

            if (wemediaObj != null) {
                // A non-empty related media id replaces weMediaId, which later goes into ad
                // requests.
                if (!TextUtils.isEmpty(wemediaObj.optString("id"))) {
                    weMediaId = wemediaObj.optString("id");
                }
                fromId = wemediaObj.optString("fromId");
            }

            // A fromId starting with "m" suppresses both extra cards.
            boolean fromMediaCard = !TextUtils.isEmpty(fromId) && fromId.startsWith("m");

            JSONArray verticalChannelCard = jsonObject.optJSONArray("vertical_card");
            boolean hasVerticalChannelCard = false;
            if (verticalChannelCard != null && !fromMediaCard && verticalChannelCard.length() > 0) {
                CarInfo carInfo = CarInfo.fromJson(verticalChannelCard.getJSONObject(0));
                JSONArray channels = jsonObject.optJSONArray("bottom_channels");
                // The vertical card is shown only when the first bottom channel parses to a
                // Channel; that Channel is stored on the CarInfo for the holder.
                if (channels != null && channels.length() > 0
                        && (carInfo.channel = ChannelData2.parse(channels.getJSONObject(0)).toChannel()) != null) {
                    CommentViewItem item = new CommentViewItem<>(29, carInfo);
                    items.add(item);
                    hasVerticalChannelCard = true;
                }
            }
            JSONArray artCorrelationCard = jsonObject.optJSONArray("related_navigations");
            if (artCorrelationCard != null && !fromMediaCard && !hasVerticalChannelCard
                    && artCorrelationCard.length() > 0) {
                InterestGraphCard interestGraphCard = InterestGraphCard.fromJson(artCorrelationCard.getJSONObject(0), true);
                CommentViewItem item = new CommentViewItem<>(25, interestGraphCard);
                items.add(item);
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged; rows added before the failure remain.
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Builds the audio page: main row, spacer, optional ad row, optional album row, related audios
     * with a more row, and up to three recommended audios with a title and footer.
     */
    public final void addAudioItems() {
        audioLoaded = true;
        AudioCard card = (AudioCard) currentCard;
        // A card without ad info takes the activity's, so the ad row can appear for cards opened
        // without it.
        if (card.mAdInfo == null && activity.getAudioAdInfo() != null) {
            card.mAdInfo = activity.getAudioAdInfo();
        }
        // Merges related audios the service delivered before these rows existed; audioService is
        // set at that point because only onServiceConnected sets the flag.
        if (pendingRelatedAudio) {
            card.addMoreRelatedAudios(audioService.getCurrentRelatedAudioList());
            pendingRelatedAudio = false;
        }
        if (TextUtils.isEmpty(card.channelId)) {
            card.channelId = channelId;
        }

        CommentViewItem item = new CommentViewItem<>(3, card);
        items.add(item);
        items.add(new CommentViewItem(45, placeholderData));

        AudioCard.AdInfo audioAdInfo = card.mAdInfo;
        // The ad row is added only if the ad info is still valid for the current formatted time.
        if (audioAdInfo != null && !audioAdInfo.timeInvalid(DateFormatter.format(System.currentTimeMillis()))) {
            CommentViewItem adItem = new CommentViewItem<>(44, card);
            items.add(adItem);
        }
        // The album row goes after the ad row when present, otherwise after the main audio row.
        int addIndex = indexOfType(3);
        int adAddIndex = indexOfType(44);
        if (adAddIndex != -1) {
            addIndex = adAddIndex;
        }

        if (currentCard instanceof XimaAudioCard) {
            items.add(addIndex + 1, new CommentViewItem(46, currentCard));
        }
        List<AudioCard.RelatedAudio> relatedAudios = card.mRelatedAudios;
        int relatedCount = relatedAudios != null ? relatedAudios.size() : 0;
        if (relatedCount > 0) {
            // At most 800 related rows are created, and each row carries its index as its
            // position.
            for (int i = 0; i < relatedCount && i < 800; i++) {
                AudioCard.RelatedAudio relatedAudio = card.mRelatedAudios.get(i);
                items.add(new CommentViewItem(4, relatedAudio, i));
            }

            // The type-5 row appears while more audios remain: 10 loaded plus an offset of 1
            // against a total of 20 adds it.
            if (relatedCount + card.mMainAudioOffset < card.mTotalRelatedAudioCount) {
                items.add(new CommentViewItem(5, placeholderData));
            }
            // last item is selected.
            items.get(items.size() - 1).setSelected(true);
        }

        List<AudioCard> recommendedAudioCards = card.mRecommendedAudioCards;
        int recommendedAudioCount = recommendedAudioCards != null ? recommendedAudioCards.size() : 0;
        // Recommended audios get a title row, at most three rows and a footer row.
        if (recommendedAudioCount > 0) {
            StringIntPair icon = new StringIntPair(activity.getString(2131886502), 2131231087);
            items.add(new CommentViewItem(19, icon));
            for (int i = 0; i < recommendedAudioCount && i < 3; i++) {
                AudioCard rs = card.mRecommendedAudioCards.get(i);
                items.add(new CommentViewItem(6, rs, i));
            }
            items.add(new CommentViewItem(7, placeholderData));
        }
    }

    /**
     * Shows comments for a document known only by id; it appends a loading row and does not clear
     * the rows already in items.
     */
    public void bindEmptyCard(String docId, String fromId, boolean isInFeed, boolean showGifEmotion) {
        Card emptyCard = new Card();
        currentCard = emptyCard;
        emptyCard.id = docId;
        emptyCard.showGifEmotion = showGifEmotion;
        this.isInFeed = isInFeed;
        this.channelFromId = fromId;
        this.channelId = fromId;
        commentsShown = false;
        LogUtils.d(TAG, "mItemList add LOADING_ITEM 2");
        items.add(loadingItem);
        listEndIndex = items.size();
        updateLoadMoreThreshold();
        notifyItemsChanged();
    }

    /**
     * Ends a latest-comments fetch that returned nothing: removes trailing markers and the latest
     * marker and releases the isLoading guard.
     */
    public void reloadComments() {
        removeLoadingItems();
        updateLatestMarker(false, false);
        notifyItemsChanged();
        isLoading = false;
    }

    public void reportRelatedVideoShown() {
        if (relatedPresenter != null) {
            relatedPresenter.reportRelatedVideoViewed(impId);
        }
    }

    /**
     * Forwards a successful report result to every bound operation row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccuseResult(AccuseResultEvent event) {
        for (RecyclerView.ViewHolder holder : attachedHolders) {
            if (holder instanceof OperationCard) {
                ((OperationCard) holder).onAccuseSuccess();
            }
        }
    }

    /**
     * Drops an ad row when its ad is removed elsewhere, for example after the user dismisses it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseAdEvent event) {
        if (event instanceof AdRemovedEvent) {
            removeAd(((AdRemovedEvent) event).ad);
        }
    }

    /**
     * Runs the same deletion path as the context menu, using the comment carried by the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ActionPerformedEvent event) {
        onActionPerformed(2131363074, event.comment);
    }

    /**
     * Like events update bound album holders directly; theme subscription events update the card's
     * insight theme and re-bind everything.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        if (event instanceof LikeStateEvent) {
            for (RecyclerView.ViewHolder holder : attachedHolders) {
                if (holder instanceof XimaAlbumViewHolder) {
                    LikeStateEvent xEvent = (LikeStateEvent) event;
                    ((XimaAlbumViewHolder) holder).updateLikeState(xEvent.id, xEvent.state, xEvent.count);
                }
            }
        }
        if (event instanceof ThemeChangeEvent2) {
            if (currentCard != null && currentCard.insightThemeBean != null) {
                currentCard.insightThemeBean.setSubscribed(((ThemeChangeEvent2) event).getState());
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Grows the image area of each bound pull-up row from the title height to 1.5 times it over
     * 1200 ms, only once per adapter; a 40px title grows to 60px.
     */
    public void animatePullUpButtons(int deltaY) {
        if (pullUpAnimated) {
            return;
        }
        for (RecyclerView.ViewHolder holder : attachedHolders) {
            if (holder instanceof PullUpViewHolder) {
                View itemView = ((PullUpViewHolder) holder).getRootView();
                YdTextView title = (YdTextView) itemView.findViewById(2131364994);
                RelativeLayout imageLayout = (RelativeLayout) itemView.findViewById(2131366012);

                Drawable drawable = ResourceUtil.getResources().getDrawable(2131231692);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                title.setCompoundDrawables(drawable, null, null, null);
                ValueAnimator valueAnimator = ValueAnimator
                        .ofInt(title.getHeight(), (int) (title.getHeight() * 1.5));
                valueAnimator
                        .addUpdateListener(animation -> animatePullHeight(title, imageLayout, animation));
                // When the animation ends the host activity is told to finish the pull-up; this
                // assumes the host is a NewsActivity.
                valueAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        ((NewsActivity) activity).backPullUp();
                    }
                });
                valueAnimator.setTarget(imageLayout);
                valueAnimator.setDuration(1200L);
                valueAnimator.start();
            }
        }
    }

    /**
     * The first update sets pullUpAnimated, so a repeated call cannot start a second animation;
     * heights not above the title height are not applied.
     */
    private void animatePullHeight(YdTextView title, RelativeLayout imageLayout, ValueAnimator animation) {
        pullUpAnimated = true;
        // Converts the animated Integer through its string form to an int.
        int height = Integer.valueOf("" + animation.getAnimatedValue());
        if (height > title.getHeight()) {
            RelativeLayout.LayoutParams caLayoutParams = (RelativeLayout.LayoutParams) imageLayout.getLayoutParams();
            caLayoutParams.height = height;
            imageLayout.setLayoutParams(caLayoutParams);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        RecyclerView.ViewHolder holder = null;
        // Ad view types are ContentAdType ordinals plus 1024, as produced by getItemViewType; an
        // unknown ordinal returns a null holder.
        if (type >= 1024) {
            // ad view types are offset by 1024
            ContentAdType adType = ContentAdType.getType(type - 1024);
            if (adType != null) {
                holder = AdViewHolderFactory.createViewHolder(inflater, viewGroup, adType);
                if (holder instanceof AdViewHolder) {
                    AdViewHolder adHolder = (AdViewHolder) holder;
                    adHolder.setExpanded(adType.template == 134);
                    adHolder.setClicked(currentCard instanceof VideoLiveCard);
                    // On audio pages the ad holder hides its own dividers because insertAdCard
                    // surrounds it with spacer rows.
                    if (currentCard instanceof AudioCard) {
                        adHolder.setBottomDividerVisible(false);
                        adHolder.setMiddleDividerVisible(false);
                    }
                }
            }
            return holder;
        }

        switch (type) {
            case 1: {
                View view = inflater.inflate(2131559922, viewGroup, false);
                JokeCardViewHolder3 jokeHolder = new JokeCardViewHolder3(view);
                holder = jokeHolder;
                // Some holders are also stored in fields so the adapter can reach the most
                // recently created one later.
                jokeViewHolder = jokeHolder;
                NewsActivity.logStartTime(activity, "JokeEmbed");
                break;
            }
            case 2: {
                View view = inflater.inflate(2131559915, viewGroup, false);
                holder = new PictureViewHolder(view);
                NewsActivity.logStartTime(activity, "PicEmbed");
                break;
            }
            case 3: {
                View view = inflater.inflate(2131558711, viewGroup, false);
                AudioCardHolder audioHolder = new AudioCardHolder(view);
                holder = audioHolder;
                audioViewHolder = audioHolder;
                NewsActivity.logStartTime(activity, "XimaAudio");
                break;
            }
            case 4: {
                View view = inflater.inflate(2131559206, viewGroup, false);
                holder = new RelatedAudioViewHolder(view);
                break;
            }
            case 5: {
                View view = inflater.inflate(2131558709, viewGroup, false);
                holder = new AudioMoreViewHolder(view);
                break;
            }
            case 6: {
                View view = inflater.inflate(2131560077, viewGroup, false);
                holder = new AudioCardViewHolder3(view, sourceType);
                break;
            }
            case 7: {
                View view = inflater.inflate(2131558709, viewGroup, false);
                holder = new AudioCardFooterViewHolder(view, true);
                break;
            }
            case 8: {
                View view = inflater.inflate(2131560078, viewGroup, false);
                holder = new RelatedVideoViewHolder(view, false, sourceType);
                break;
            }
            case 9: {
                View view = inflater.inflate(2131560072, viewGroup, false);
                holder = new RelatedVideoTitleViewHolder(view);
                break;
            }
            case 10: {
                View view = inflater.inflate(2131559928, viewGroup, false);
                holder = new VideoCardViewHolder(view);
                break;
            }
            case 11: {
                View view = inflater.inflate(2131559212, viewGroup, false);
                holder = new MediaHeaderViewHolder(view);
                break;
            }
            case 14:
            case 43: {
                View view = inflater.inflate(2131559208, viewGroup, false);
                holder = new NewsCardViewHolder(view);
                break;
            }
            case 15: {
                View view = inflater.inflate(2131559207, viewGroup, false);
                holder = new RelatedChannelViewHolder(view, activity);
                break;
            }
            // Comment rows share the comment input helper and report actions such as delete back
            // to this adapter.
            case 16:
                ensureCommentDetailHelper();
                commentDetailHelper.setActionListener(this);
                holder = new CommentViewHolder5(viewGroup, currentCard, commentDetailHelper);
                break;
            case 17:
                holder = new ImageTitleViewHolder(viewGroup, 2131559201);
                break;
            case 18:
                holder = new ImageTitleViewHolder2(viewGroup);
                break;
            case 19: {
                View view = inflater.inflate(2131559199, viewGroup, false);
                holder = new IconTextViewHolder(view);
                break;
            }
            case 20:
                ensureCommentDetailHelper();
                holder = new CommentFooterViewHolder(viewGroup, commentDetailHelper);
                break;
            case 21:
                holder = new CommentLoadingViewHolder(viewGroup);
                break;
            case 23:
                holder = new CommentLoadMoreViewHolder(viewGroup);
                break;
            case 24: {
                CardActionViewHolder errorHolder = new CardActionViewHolder(viewGroup);
                holder = errorHolder;
                errorHolder.setTitle(activity.getResources().getString(2131886468));
                break;
            }
            case 25: {
                View view = inflater.inflate(2131558879, viewGroup, false);
                holder = new InterestGraphViewHolder2(view);
                break;
            }
            case 26: {
                View view = inflater.inflate(2131558992, viewGroup, false);
                holder = new RecyclerView.ViewHolder(view) {
                };
                break;
            }
            case 27: {
                View view = inflater.inflate(2131559927, viewGroup, false);
                holder = new VideoLiveViewHolder(view);
                break;
            }
            case 28: {
                View view = inflater.inflate(2131559899, viewGroup, false);
                holder = new OperationCard(view, sourceType, sourceChannelId);
                break;
            }
            case 29: {
                View view = inflater.inflate(2131558878, viewGroup, false);
                holder = new CarInfoViewHolder(view);
                break;
            }
            case 30: {
                View view = inflater.inflate(2131559923, viewGroup, false);
                jokeEmbedHolder = new JokeViewHolder(view);
                jokeEmbedHolder.setContext(activity);
                holder = jokeEmbedHolder;
                NewsActivity.logStartTime(activity, "JokeEmbed");
                break;
            }
            case 31: {
                View view = inflater.inflate(2131559920, viewGroup, false);
                JokeCardViewHolder jokeHolder = new JokeCardViewHolder(view);
                holder = jokeHolder;
                jokeBottomHolder = jokeHolder;
                NewsActivity.logStartTime(activity, "JokeEmbed");
                break;
            }
            case 32: {
                View view = inflater.inflate(2131559077, viewGroup, false);
                holder = new EmbedHolder(view);
                NewsActivity.logStartTime(activity, "VideoEmbed");
                break;
            }
            case 33: {
                View view = inflater.inflate(2131559924, viewGroup, false);
                holder = new JokeCardViewHolder4(view, activity);
                NewsActivity.logStartTime(activity, "JokeEmbed");
                break;
            }
            case 34:
            case 51:
            case 52: {
                View view = inflater.inflate(2131560076, viewGroup, false);
                holder = new VideoLiveCardHolder(view);
                break;
            }
            case 35: {
                View view = inflater.inflate(2131558906, viewGroup, false);
                holder = new VideoEmbedViewHolder(view);
                break;
            }
            case 36: {
                View view = inflater.inflate(2131558905, viewGroup, false);
                view.setPadding((int) view.getResources().getDimension(2131166181), DensityUtil.dp2px(12.0F),
                        (int) view.getResources().getDimension(2131166181), 0);
                holder = new JokeHeaderViewHolder(view);
                break;
            }
            case 37: {
                View view = inflater.inflate(2131559926, viewGroup, false);
                holder = new NovelPromotionViewHolder(view);
                break;
            }
            case 38: {
                View view = inflater.inflate(2131558707, viewGroup, false);
                holder = new IconTextViewHolder(view);
                break;
            }
            case 39: {
                View view = inflater.inflate(2131559921, viewGroup, false);
                holder = new JikeCardViewHolder2(view, activity);
                NewsActivity.logStartTime(activity, "JikeEmbed");
                break;
            }
            case 40: {
                View view = inflater.inflate(2131559908, viewGroup, false);
                holder = new SimpleCardViewHolder(view);
                break;
            }
            case 41:
                holder = new CommentLoadMoreViewHolder(viewGroup);
                break;
            case 42: {
                CardActionViewHolder retryHolder = new CardActionViewHolder(viewGroup);
                holder = retryHolder;
                retryHolder.setTitle(activity.getResources().getString(2131886467));
                retryHolder.setIcon(2131231062);
                break;
            }
            case 44: {
                View view = inflater.inflate(2131558705, viewGroup, false);
                holder = new AudioAdViewHolder(view);
                break;
            }
            case 45: {
                View view = inflater.inflate(2131559099, viewGroup, false);
                holder = new RecyclerView.ViewHolder(view) {
                };
                break;
            }
            case 46: {
                View view = inflater.inflate(2131558747, viewGroup, false);
                holder = new XimaAlbumViewHolder(view);
                break;
            }
            case 47: {
                View view = inflater.inflate(2131559211, viewGroup, false);
                holder = new NewsThreeImageViewHolder(view);
                break;
            }
            case 48: {
                View view = inflater.inflate(2131559210, viewGroup, false);
                holder = new NewsTwoImageViewHolder(view);
                break;
            }
            case 49: {
                View view = inflater.inflate(2131559209, viewGroup, false);
                holder = new NewsBigPicViewHolder(view);
                break;
            }
            case 53: {
                CardActionViewHolder feedbackHolder = new CardActionViewHolder(viewGroup);
                holder = feedbackHolder;
                feedbackHolder.setTitle(activity.getResources().getString(2131886929));
                feedbackHolder.setIcon(2131232402);
                feedbackHolder.setBadgeVisible(false);
                break;
            }
            case 54: {
                View view = inflater.inflate(2131559106, viewGroup, false);
                holder = new XimaRelatedViewHolder(view);
                break;
            }
            case 57: {
                View view = inflater.inflate(2131560154, viewGroup, false);
                holder = new Template3001ViewHolder(view);
                break;
            }
            case 58: {
                View view = inflater.inflate(2131560155, viewGroup, false);
                holder = new Template3002ViewHolder(view);
                break;
            }
            case 59: {
                View view = inflater.inflate(2131560156, viewGroup, false);
                holder = new Template3003ViewHolder(view);
                break;
            }
            case 60:
                break;
            case 61:
                holder = new HotTrackingBigPicByContentViewHolder(viewGroup);
                break;
            case 62:
                holder = new TemplateSubViewHolder3005(viewGroup);
                break;
            case 63: {
                View view = inflater.inflate(2131559102, viewGroup, false);
                holder = new RelatedItemViewHolder(view);
                break;
            }
            case 64: {
                View view = inflater.inflate(2131559162, viewGroup, false);
                holder = new ClickableItemViewHolder(view);
                break;
            }
            case 65: {
                View view = inflater.inflate(2131560028, viewGroup, false);
                holder = new PullUpViewHolder(view);
                break;
            }
            case 66: {
                View view = inflater.inflate(2131559035, viewGroup, false);
                holder = new RecyclerView.ViewHolder(view) {
                };
                // The tag lets other code find the view that starts the related section.
                holder.itemView.setTag(2131363428, "related_start");
                break;
            }
            case 67: {
                View view = inflater.inflate(2131559914, viewGroup, false);
                holder = new CardHolder(view);
                break;
            }
            case 69: {
                View view = inflater.inflate(2131559897, viewGroup, false);
                holder = new SpecialLoadingHolder(view, activity);
                break;
            }
            case 70: {
                View view = inflater.inflate(2131559900, viewGroup, false);
                holder = new SearchWordsCard(view);
                break;
            }
            case 72: {
                View view = inflater.inflate(2131559485, viewGroup, false);
                holder = new CollectionViewHolder(view);
                break;
            }
            case 73: {
                View view = inflater.inflate(2131559478, viewGroup, false);
                holder = new DetailHolder(view);
                break;
            }
            case 74: {
                View view = inflater.inflate(2131559467, viewGroup, false);
                holder = new HotCommentViewHolder(view);
                break;
            }
            case 999:
                holder = new CommentEndViewHolder(viewGroup, 2131559350, commentDetailHelper);
                break;
            // Unknown types still get a blank holder instead of failing.
            default:
                LogUtils.e(TAG, "Cannot render Type:" + type);
                holder = new BaseHolder(viewGroup.getContext());
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every bound holder is remembered so events, refreshes and detach handling can reach it.
        attachedHolders.add(holder);
        CommentViewItem item = getViewItem(position);
        // Binding near the end of the list starts the automatic fetch.
        tryLoadMore(position);
        updateRelatedHolder(holder, position);
        // Binding the row at listEndIndex reports the document as read for the related presenter.
        if (position == listEndIndex) {
            if (relatedPresenter != null) {
                relatedPresenter.reportReadDoc(impId);
            }
        }
        reportCommentEnd(position);
        Resources.Theme theme = activity.getSpecificTheme();
        boolean isNewsJson;
        if (theme != null) {
            View v = holder.itemView;
            // Holders built from view stubs are themed after binding, because binding can inflate
            // new child views; all others are themed before binding.
            isNewsJson = activity.hasViewStub(v);
            if (!isNewsJson) {
                if (v instanceof DividerCapable) {
                    ((DividerCapable) v).setTheme(theme);
                }
                for (View child : activity.getAllChildrenBFS(v)) {
                    if (child instanceof DividerCapable) {
                        ((DividerCapable) child).setTheme(theme);
                    }
                }
            }
        } else {
            isNewsJson = false;
        }
        // Binding errors are reported and swallowed so one bad row does not break the list.
        try {
            switch (item.type) {
                case 1:
                    ((JokeCardViewHolder3) holder).bind((JokeCard) currentCard);
                    break;
                case 2:
                    ((PictureViewHolder) holder).bind((PictureCard) currentCard);
                    break;
                case 3:
                    ((AudioCardHolder) holder).bind((AudioCard) currentCard, mediaReportElement);
                    break;
                case 4: {
                    AudioCard.RelatedAudio relatedAudio = (AudioCard.RelatedAudio) item.data;
                    ((RelatedAudioViewHolder) holder).bind(activity, relatedAudio, (AudioCard) currentCard, this, item.selected, new Runnable() {
                        @Override
                        public void run() {
                            onRelatedAudioClick(relatedAudio);
                        }
                    });
                    break;
                }
                case 5:
                    ((AudioMoreViewHolder) holder).bind(this);
                    break;
                case 6: {
                    AudioCard audioCard = (AudioCard) item.data;
                    ((AudioCardViewHolder3) holder).bind(activity, audioCard, currentCard.id, item.selected);
                    break;
                }
                case 7:
                    ((AudioCardFooterViewHolder) holder).bind(activity, currentCard.id);
                    break;
                case 8: {
                    ((RelatedVideoViewHolder) holder).bind(activity, item, currentCard.id);
                    RelatedVideoViewHolder relatedHolder = (RelatedVideoViewHolder) holder;
                    relatedHolder.setRecommendVisible(position == -1 && recommendVisible);
                    break;
                }
                case 9:
                    ((RelatedVideoTitleViewHolder) holder).bind(this);
                    break;
                case 10:
                    ((VideoCardViewHolder) holder).bindVideo((VideoLiveCard) currentCard);
                    ((VideoCardViewHolder) holder).setListeners(videoStateListener, videoStyle);
                    break;
                case 11: {
                    MediaHeaderViewHolder footer = (MediaHeaderViewHolder) holder;
                    String currentDocUrl = currentCard.url;
                    boolean isSourceAvailable = !TextUtils.isEmpty(currentDocUrl) && !currentDocUrl.startsWith("http://www.media-site.example/mp/");
                    boolean isNewsTopic = currentCard instanceof News ? ((ContentCard) currentCard).isTopic() : false;
                    footer.bind(currentCard, currentCard.mediaType == 0 && isSourceAvailable && !isNewsTopic, sourceType);
                    break;
                }
                case 14:
                case 43:
                    ((NewsCardViewHolder) holder).bind(item, currentCard, item.selected, item.position, isFromPush);
                    break;
                case 15: {
                    ChannelData2 channelData = (ChannelData2) item.data;
                    ((RelatedChannelViewHolder) holder).bind(channelData, currentCard.id, item.selected);
                    break;
                }
                case 16: {
                    Comment comment = (Comment) item.data;
                    ((CommentViewHolder5) holder).bind(comment, currentCard);
                    break;
                }
                case 17:
                case 18: {
                    ComicSummary summary = (ComicSummary) item.data;
                    ((ImageTitleViewHolder) holder).bind(summary);
                    break;
                }
                case 19:
                case 38: {
                    StringIntPair icons = (StringIntPair) item.data;
                    ((IconTextViewHolder) holder).bind(icons);
                    break;
                }
                case 21:
                    ((CommentLoadingViewHolder) holder).bind(currentCard, this);
                    break;
                case 23:
                    ((CommentLoadMoreViewHolder) holder).bind(this, 2);
                    break;
                case 24:
                    ((CardActionViewHolder) holder).bindListener(this, true);
                    break;
                case 25: {
                    InterestGraphCard interestGraphCard = (InterestGraphCard) item.data;
                    ((InterestGraphViewHolder2) holder).bind(interestGraphCard, currentCard.id);
                    break;
                }
                case 27:
                    ((VideoLiveViewHolder) holder).bind((VideoLiveCard) currentCard);
                    break;
                case 28:
                    ((OperationCard) holder).onBind(currentCard, isFromPush);
                    break;
                case 29: {
                    CarInfo carInfo = (CarInfo) item.data;
                    ((CarInfoViewHolder) holder).bind(carInfo, currentCard.id);
                    break;
                }
                case 30:
                    ((JokeViewHolder) holder).bind((JokeCard) currentCard);
                    break;
                case 31:
                    ((JokeCardViewHolder) holder).bind((JokeCard) currentCard);
                    break;
                case 32: {
                    VideoLiveCard videoCard = (VideoLiveCard) item.data;
                    // The previous video holder loses its listener first, so only the current one
                    // sends play-state changes.
                    if (videoHolder != null) {
                        videoHolder.setStateListener(null);
                    }
                    videoHolder = (EmbedHolder) holder;
                    videoHolder.bind(videoCard, currentCard.id, scrollToCommentPending);
                    if (relatedPresenter != null) {
                        videoHolder.setRecommendList(relatedPresenter.getRecommendVideos());
                    }
                    videoHolder.setStateListener(videoStateListener);
                    break;
                }
                case 33:
                    ((JokeCardViewHolder4) holder).bind((JokeCard) currentCard);
                    break;
                case 34:
                case 51:
                case 52: {
                    VideoLiveCard videoLiveCard = (VideoLiveCard) item.data;
                    ((VideoLiveCardHolder) holder).bind(videoLiveCard, item.position);
                    break;
                }
                case 35: {
                    VideoLiveCard videoLiveCard = (VideoLiveCard) item.data;
                    ((VideoEmbedViewHolder) holder).onBind(videoLiveCard);
                    break;
                }
                case 36:
                    ((JokeHeaderViewHolder) holder).bind((JokeCard) currentCard);
                    break;
                case 37: {
                    NovelPromotionCard card = (NovelPromotionCard) item.data;
                    ((NovelPromotionViewHolder) holder).bind(card);
                    break;
                }
                case 39: {
                    JikeCard jikeCard = (JikeCard) item.data;
                    ((JikeCardViewHolder) holder).bind(jikeCard);
                    break;
                }
                case 41:
                    ((CommentLoadMoreViewHolder) holder).bind(this, 1);
                    break;
                case 42:
                case 53:
                    ((CardActionViewHolder) holder).bindListener(this, false);
                    break;
                case 44:
                    ((AudioAdViewHolder) holder).bind(this, (AudioCard) currentCard, activity);
                    break;
                case 45: {
                    // spacing dividers carry their margin flag in the position field
                    int offset = item.position;
                    // Spacers carry a margin flag in the position field: -10 adds a 5dp bottom
                    // margin, -11 a 5dp top margin, and any other value keeps the inflated layout.
                    if (offset != -10 && offset != -11) {
                        break;
                    }
                    int margin = DensityUtil.dp2px(5.0F);
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
                    layoutParams.topMargin = item.position == -11 ? margin : 0;
                    layoutParams.bottomMargin = item.position == -10 ? margin : 0;
                    holder.itemView.setLayoutParams(layoutParams);
                    break;
                }
                case 46: {
                    XimaAudioCard ximaCard = (XimaAudioCard) item.data;
                    ((XimaAlbumViewHolder) holder).bind(ximaCard);
                    break;
                }
                case 47:
                    ((NewsThreeImageViewHolder) holder).bind(item, currentCard, item.selected, item.position, isFromPush);
                    break;
                case 48:
                    ((NewsTwoImageViewHolder) holder).bind(item, currentCard, item.selected, item.position, isFromPush);
                    break;
                case 49:
                    ((NewsBigPicViewHolder) holder).bind(item, currentCard, item.selected, item.position, isFromPush);
                    break;
                case 50:
                    ((RelatedFakeCardViewHolder) holder).bind(item, currentCard);
                    break;
                case 54:
                    ((XimaRelatedViewHolder) holder).bind((XimaRelatedFakeCard) item.data);
                    break;
                case 57: {
                    TemplateViewHolder templateHolder = (Template3001ViewHolder) holder;
                    Card card = currentCard;
                    templateHolder.bind(item, card.id, card.impId, item.selected, item.position, isFromPush);
                    break;
                }
                case 58: {
                    TemplateViewHolder templateHolder = (Template3002ViewHolder) holder;
                    Card card = currentCard;
                    templateHolder.bind(item, card.id, card.impId, item.selected, item.position, isFromPush);
                    break;
                }
                case 59: {
                    TemplateViewHolder templateHolder = (Template3003ViewHolder) holder;
                    Card card = currentCard;
                    templateHolder.bind(item, card.id, card.impId, item.selected, item.position, isFromPush);
                    break;
                }
                case 60:
                    break;
                case 61: {
                    HotTrackingBigPicCard bigPicCard = (HotTrackingBigPicCard) item.data;
                    ((HotTrackingBigPicByContentViewHolder) holder).onBindViewHolder(item, bigPicCard);
                    break;
                }
                case 62: {
                    TemplateComplexTopLayer topLayer = (TemplateComplexTopLayer) item.data;
                    ((TemplateSubViewHolder3005) holder).bind(topLayer);
                    break;
                }
                case 63:
                    ((RelatedItemViewHolder) holder).bind(item);
                    break;
                case 64:
                    ((ClickableItemViewHolder) holder).bind((CommentPage) item.data, this, currentCard.id, sourceChannelId);
                    break;
                case 65:
                    ((PullUpViewHolder) holder).bind();
                    break;
                case 67:
                    ((CardHolder) holder).bind(currentCard, isFromPush, recommendManager);
                    break;
                case 70:
                    ((SearchWordsCard) holder).bind((String) item.data);
                    break;
                case 72:
                    ((CollectionViewHolder) holder).onBind(currentCard);
                    break;
                case 73:
                    ((DetailHolder) holder).bind(currentCard, isFromPush, recommendManager, getVideoHolder());
                    break;
                case 74:
                    ((HotCommentViewHolder) holder).bind((HotCommentEvent) item.data);
                    break;
                default:
                    // Ad rows fall through to the default case; the ad gets the media id before
                    // binding, and rows with position 0 or -1 hide the middle divider.
                    if (holder instanceof AdItemHolder) {
                        AdItemHolder adItemHolder = (AdItemHolder) holder;
                        AdvertisementCard ad = (AdvertisementCard) item.data;
                        ad.wemediaId = weMediaId;
                        adItemHolder.bind(ad, currentCard.id);
                        adItemHolder.setBottomDividerVisible(false);
                        if (item.position == 0) {
                            adItemHolder.setMiddleDividerVisible(false);
                        } else if (item.position == -1) {
                            adItemHolder.setMiddleDividerVisible(false);
                        } else {
                            adItemHolder.setMiddleDividerVisible(true);
                        }
                    }
                    break;
            }
        } catch (Exception ex) {
            ReportProxy.reportError(ex);
        }

        // apply the theme again for views inflated from view stubs
        if (theme != null && isNewsJson) {
            View v = holder.itemView;
            if (v instanceof DividerCapable) {
                ((DividerCapable) v).setTheme(theme);
            }
            for (View child : activity.getAllChildrenBFS(v)) {
                if (child instanceof DividerCapable) {
                    ((DividerCapable) child).setTheme(theme);
                }
            }
        }
    }

    /**
     * Logs one reading event for the card when a row more than three past listEndIndex is bound;
     * with listEndIndex 12 that is position 16.
     */
    public final void reportCommentEnd(int position) {
        if (statsReported) {
            return;
        }
        if (position > listEndIndex + 3) {
            statsReported = true;
            OnlineEntity entity = new OnlineLogBuilders.OnlineEntityBuilder()
                    .setId(1, ((Card) currentCard).id)
                    .setPageId(currentCard != null ? currentCard.pageId : "")
                    .setImpid(currentCard != null ? currentCard.impId : "")
                    .setDoubleTitle(currentCard != null ? String.valueOf(currentCard.title_sn) : "")
                    .build();
            new OnlineLogBuilders.OnlineLogBuilder(36)
                    .addEntity(entity)
                    .setFromId(((Card) currentCard).channelFromId)
                    .commit();
        }
    }

    /**
     * Fires loadMore once the bound position reaches the threshold, while enabled and while
     * canLoadMore allows it.
     */
    public final void tryLoadMore(int position) {
        if (!loadMoreEnabled) {
            return;
        }
        if (canLoadMore && position >= loadMoreThreshold) {
            loadMore();
        }
    }

    @Override
    public int getItemViewType(int position) {
        CommentViewItem item = getViewItem(position);
        int type = item.type;
        // Ad rows report their ContentAdType ordinal plus 1024, so an ordinal of 3 gives view type
        // 1027 and each ad template gets its own holder pool.
        return type == 1024 ? item.adType.ordinal() + 1024 : type;
    }

    @Override
    public int getNewsCount() {
        return items.size();
    }

    @Override
    public Object getNewsItem(int position) {
        return items.get(position);
    }

    /**
     * Reports related videos viewed, then drops cached collection results and cancels pending
     * comment requests.
     */
    public void release() {
        reportRelatedVideoShown();
        if (recommendManager != null) {
            recommendManager.clearCachedResult();
        }
        if (commentPresenter != null) {
            commentPresenter.cancel();
        }
    }

    /**
     * Handles the content ad response: picks the top and middle ads, delivers or stores them for
     * their callbacks, caches video, inserts the top ad and shows floating or buoy ads when
     * requested.
     */
    public final void applyContentAds(RecommendAdsRequest task) {
        if (task.getResult().isSuccess() && task.getResult2().isValid()) {
            topAd = AdSelector.selectAd(null, task.getAdAt(adPosition), 0);
            middleAd = task.getAdAt(5);
            middleAdType = task.getAdJson(defaultAdType);
            // Ready flags are raised first and lowered again when a callback takes the result now;
            // otherwise the setter replays it later.
            topAdReady = true;
            middleAdReady = true;
            if (topAdCallback != null) {
                topAdReady = false;
                topAdCallback.onAdLoaded(middleAd);
            }
            if (middleAdCallback != null) {
                middleAdReady = false;
                middleAdCallback.onResult(middleAdType);
            }
            // Video for the top ad is cached before insertion so playback can start from the
            // cache.
            VideoCacheHelper.cacheAdVideo(topAd);
            insertAdCard(topAd);

            if (activity instanceof NewsActivity && task.getFloatingAds() != null) {
                FloatingAdHelper.loadFloatingAds(task.getFloatingAds());
            }
            if (activity instanceof NewsActivity && task.isFubiao()) {
                ((NewsActivity) activity).showBuoyAd();
            }
        } else {
            AdEventReporter.reportAdsResponseFail();
        }
    }

    public final void applyVideoAds(AdvertisementParser task) {
        // Accepts a successful parsed result or a cached result for the same document id; anything
        // else is reported as a failed ad response.
        if (task != null && (task.getResult() != null && task.getResult().isSuccess()
                && task.getResult2() != null && task.getResult2().isValid()
                || AdvertisementParser.isSameDocId(((Card) currentCard).id))) {
            // Documents blocked for secondary ads get no bottom ad.
            if (!AdBlockManager.getInstance().isBlockedSecondary(((Card) currentCard).id)) {
                AdvertisementCard adCard = task.getAdAt(6);
                if (adCard != null) {
                    bottomAd = AdSelector.selectAd(null, adCard, 6);
                    if (bottomAd == null) {
                        return;
                    }
                    // Ad video pre-caching is capped at 2097152 bytes (2 MiB).
                    if (!TextUtils.isEmpty(bottomAd.videoUrl)) {
                        // limit bytes.
                        VideoCacheHelper.cacheVideoFrom(bottomAd.videoUrl, bottomAd.getExpireTime(), 2097152L);
                    }
                    // Same hand-off as applyContentAds: the flag stays set only when no bottom
                    // callback is attached yet.
                    bottomAdReady = true;
                    if (bottomAdCallback != null) {
                        bottomAdReady = false;
                        bottomAdCallback.onAdLoaded(bottomAd);
                    }
                }
            }
        } else {
            AdEventReporter.reportAdsResponseFail();
        }
    }

    /**
     * Builds the bottom video ad task for video live cards only; returns null when the result is
     * already cached, after applying it directly.
     */
    public final AdvertisementParser createVideoAdTask() {
        if (!(currentCard instanceof VideoLiveCard)) {
            return null;
        }
        ReportRequest reportRequest = new ReportRequest(6);
        // The requested size keeps a 0.5625 height-to-width ratio: 1080 by 607.5 in dp before
        // conversion.
        reportRequest.width = ScreenUtils.dpToPxFloat(1080.0F);
        reportRequest.height = ScreenUtils.dpToPxFloat(1080.0F) * 0.5625F;
        TouTiaoFeedAdFactory.createFeedAdSource(6).request(reportRequest);

        AdvertisementParser task = new AdvertisementParser(taskListener);
        task.setDocId(((Card) currentCard).id);
        if (relatedPresenter != null) {
            task.setAdReqId(relatedPresenter.getReqId());
        }
        // A cached result for this document is applied synchronously, so no task is dispatched.
        if (AdvertisementParser.isSameDocId(((Card) currentCard).id)) {
            applyVideoAds(task);
            return null;
        }
        task.setFromId(channelFromId);
        if (!TextUtils.isEmpty(weMediaId)) {
            task.setWemediaId(weMediaId);
        }
        ArrayList<Integer> positions = new ArrayList<>(1);
        positions.add(6);
        task.setPositions(positions);
        return task;
    }

    /**
     * Starts the content ad requests once per adapter for authorised content cards, or for any
     * content card when forceAds is set.
     */
    public void loadContentAds() {
        if (hasFetchedContentAds) {
            return;
        }
        if (!(currentCard instanceof ContentCard)) {
            return;
        }
        ContentCard card = (ContentCard) currentCard;
        if (!card.auth && !forceAds) {
            return;
        }
        // The video ad task is dispatched before the card-type exits below, so those cards still
        // get the bottom ad.
        BaseAdTask videoAdTask = createVideoAdTask();
        if (videoAdTask != null) {
            activity.addTaskToList(videoAdTask);
            videoAdTask.dispatch();
        }
        // These video sources return before hasFetchedContentAds is set, so they get no content
        // ads and every call repeats the checks.
        if (isYoukuVideo(currentCard)) {
            return;
        }
        if (isVideo1905Card(currentCard)) {
            return;
        }
        if (isKeepCard2(currentCard)) {
            return;
        }

        // Set before the request is built so a second call cannot send a duplicate request.
        hasFetchedContentAds = true;
        if (currentCard != null) {
            ((NewsActivity) activity).showFloatingAd();
            // Forced mode sends no request; it only retries inserting the already-held topAd when
            // the cache holds a non-null ad.
            if (forceAds) {
                List<AdvertisementCard> ads = new AdCache().getAds();
                for (int i = 0; i < ads.size(); i++) {
                    if (ads.get(i) != null) {
                        insertAdCard(topAd);
                        return;
                    }
                }
                return;
            }
            new UserActionReporter.Builder(3005).send();
            ReportProxy.logEvent(activity, "fetchContentAds");

            TouTiaoFeedAdFactory.createFeedAdSource(0).request(new ReportRequest(0));

            RecommendAdsRequest task = new RecommendAdsRequest(taskListener);
            task.setDocId(((Card) currentCard).id);
            if (relatedPresenter != null) {
                task.setAdReqId(relatedPresenter.getReqId());
            }
            task.setFromId(channelFromId);
            if (!TextUtils.isEmpty(weMediaId)) {
                task.setWemediaId(weMediaId);
            }
            ArrayList<Integer> positions = new ArrayList<>();

            if (currentCard instanceof AudioCard) {
                AudioCard audioCard = (AudioCard) currentCard;
                if (!AppConfig3.skipFmSource && AudioCard.SRC_PHEONIX_FM.equalsIgnoreCase(audioCard.mAudioSrc)) {
                    task.setSource(AudioCard.SRC_PHEONIX_FM);
                }
            }

            // Business news requests slot 2 first instead of 3, and the task is flagged as
            // business.
            if (currentCard instanceof News && ((ContentCard) currentCard).businesssType == 1) {
                task.setBusinessType(true);
                defaultAdType = 2;
            }
            // Slots are requested in the order defaultAdType, adPosition, 5; applyContentAds reads
            // the top ad at adPosition and the middle ad at 5.
            positions.add(defaultAdType);
            positions.add(adPosition);
            positions.add(5);
            task.setPositions(positions);
            task.setWithDetails(isNewsPage);
            activity.addTaskToList(task);
            if (card.businesssType == 1) {
                task.setBusinessType(true);
            }
            task.dispatch();
        }
    }

    /**
     * Removes the first ad row equal to the given ad and notifies; unknown ads are ignored.
     */
    public final void removeAd(AdvertisementCard ad) {
        int index = indexOfAd(ad);
        if (index == -1) {
            return;
        }
        items.remove(items.get(index));
        notifyItemsChanged();
    }

    /**
     * For video collections, injects recommendManager and loads the collection, adding a detail or
     * insight row and passing the cards without the current one to relatedListCallback.
     */
    public final void initVideoCollections() {
        if (isVideoCollection2(currentCard)) {
            DaggerVideoCollectionComponent.builder()
                    .contextAndRepoModule(new ContextAndRepoModule(activity))
                    .cardModule(new CardModule2(currentCard))
                    .build()
                    .inject(this);
            // Insight collections add the type-73 row; plain collections add the type-67 row; both
            // only when the loaded list is non-empty.
            if (((VideoLiveCard) currentCard).isInsightVideoCollection()) {
                recommendManager.load(new CardListCallback() {
                    @Override
                    public void onLoaded(CardListState state) {
                        if (state.itemList.size() > 0) {
                            runAddDetailItem();
                            if (relatedListCallback != null) {
                                relatedListCallback.onRelatedLoaded(recommendManager.removeCurrentCard(state.itemList));
                            }
                        }
                    }
                });
            } else if (((VideoLiveCard) currentCard).isVideoCollection()) {
                recommendManager.load(new CardListCallback() {
                    @Override
                    public void onLoaded(CardListState state) {
                        if (state.itemList.size() > 0) {
                            runAddInsightItem();
                            if (relatedListCallback != null) {
                                relatedListCallback.onRelatedLoaded(recommendManager.removeCurrentCard(state.itemList));
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Performs a pending scroll to the comments, or otherwise posts a flag event; video live cards
     * wait until the related block has been updated.
     */
    public final void preTryScroll() {
        if (scrollToCommentPending) {
            if (currentCard instanceof VideoLiveCard && !relatedUpdated) {
                return;
            }
            // Inside a NewsContentView the outer container shows the comment area; elsewhere the
            // recycler scrolls itself.
            ViewParent parent = recyclerView.getParent();
            if (parent instanceof NewsContentView) {
                ((ContentContainer) parent.getParent()).showComment(true);
            } else {
                recyclerView.scrollToComment();
            }
            scrollToCommentPending = false;
        } else {
            EventBus.getDefault().post(new FlagEvent4(false));
        }
    }

    /**
     * Queues a playback callback for registration when the service connects; duplicates are
     * ignored.
     */
    public void addCallback(AudioPlayerService.PlaybackCallback callback) {
        if (!serviceCallbacks.contains(callback)) {
            serviceCallbacks.add(callback);
        }
    }

    /**
     * Loads more related audios and appends them; non-audio cards report ready at once.
     */
    public void loadAudioRelated(AudioMoreViewHolder.LoadCallback callback) {
        Card card = currentCard;
        if (card instanceof AudioCard) {
            RelatedAudioLoader.loadRelated((AudioCard) card, new RelatedAudioLoader.Callback() {
                @Override
                public void onLoaded(List<AudioCard.RelatedAudio> audios) {
                    // The holder is told it is ready before rows are inserted, and
                    // appendRelatedAudios ignores the result if the page has moved to another
                    // audio id.
                    callback.onReady();
                    appendRelatedAudios((AudioCard) currentCard, ((AudioCard) currentCard).id, audios);
                }
            });
        } else {
            callback.onReady();
        }
    }

    @Override
    public List<Card> getDatalist() {
        return null;
    }

    @Override
    public NewsListView getNewsList() {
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
    public void loadJs(String js) {
    }

    @Override
    public void newNotifyItemChanged(int position) {
    }

    @Override
    public void onInVisibleToUser() {
    }

    @Override
    public void onVisibleToUser() {
    }

    @Override
    public void removeRow(View view) {
    }

    @Override
    public void resetList(List<Card> list, boolean keepOrder) {
    }

    @Override
    public void setNewsListView(NewsListView listView) {
    }

    @Override
    public void setPresenter(IRefreshPagePresenter<Card> presenter) {
    }

    /**
     * Receives play-state changes from the embedded video holder.
     */
    public interface StateListener {
        void onStateChanged(boolean isPlay);
    }

    /**
     * Receives the collection cards after the current card has been removed from them.
     */
    public interface RelatedListListener {
        void onRelatedLoaded(List<Card> cards);
    }

    /**
     * Receives the related presenter's recommended videos whenever the related block updates or a
     * listener is attached.
     */
    public interface RecommendVideoListener {
        void onRecommendVideosLoaded(List<Card> cards);
    }

    /**
     * Receives a content ad when it loads, or when attached after the ad has already arrived.
     */
    public interface AdListener {
        void onAdLoaded(AdvertisementCard ad);
    }
}
