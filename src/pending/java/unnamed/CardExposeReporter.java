/*
 * Collects exposure records for feed items shown on screen and commits them to the online log in
 * batches, grouped by page id. The report methods post a UI-thread task that reads the visible
 * range of a ScrollableListView and maps each position to its adapter item. The ordered map goes
 * to storeEntities, which turns every card or sub-item into an OnlineEntity through the inherited
 * builders and files it under a key in that page's ExposeState. Entities wait there until a flush
 * method, reached through setPositions or reportPosition, commits them with the page's position,
 * count, source and push data. A separate RxJava timer per activity calls a listener back
 * periodically, and both maps live on the one instance returned by getInstance.
 */
package unnamed;

import com.wellatro.news.thread.ThreadUtils;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.apidatasource.api.newHeat.response.NewHeatTwoLevelResponse;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.RecommendChannelCard;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.card.HyperLink;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.ui.newslist.Insight.InsightCard;
import com.wellatro.news.ui.newslist.data.AudioGroupCard;
import com.wellatro.news.ui.newslist.data.BestArticleRecCard;
import com.wellatro.news.ui.newslist.data.ColumnItemCard;
import com.wellatro.news.ui.newslist.data.FullContentNaviCard;
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.news.ui.newslist.data.HotNewReBangCard;
import com.wellatro.news.ui.newslist.data.LiveSportsItem;
import com.wellatro.news.ui.newslist.data.QuickNewsTagBeanManager;
import com.wellatro.news.ui.newslist.data.YoGalleryCard;
import com.wellatro.news.ui.newslist.data.chameleon.ChameleonWrapperData;
import com.wellatro.news.ui.newslist.data.olympic.OlympicTallyCard;
import com.wellatro.news.ui.newslist.data.template.BaseTemplate;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import wellatro.data.rawlog.online.nano.OnlineEntity;
import wellatro.data.rawlog.online.nano.OnlinePushInfo;
import com.wellatro.news.ui.content.video.vine.VineAdapter;
import com.wellatro.news.util.LogUtils;

/**
 * Inherits the key and entity builders (buildImpKey, buildCardEntity and the rest) from
 * CardReportBuilder; this class decides which builder applies to which item and under which key
 * each result is stored.
 */
public class CardExposeReporter extends CardReportBuilder {
    /**
     * Running timers keyed by the hashCode of the object passed to startReportingWithInterval;
     * stopReporting looks them up by the same hash, so the same object must be passed to both
     * calls.
     */
    public final Map<Integer, Disposable> disposables = new HashMap<>();

    /**
     * Per-page exposure state keyed by page id; entries are created lazily by getState and no
     * method here removes them, so a page id keeps its record of already-reported keys.
     */
    public final Map<String, ExposeState> states = new HashMap<>();

    public CardExposeReporter() {
    }

    /**
     * Holder idiom: instance is created when this nested class is first initialized, which happens
     * on the first getInstance call, and class initialization runs only once even when several
     * threads race.
     */
    public static class SingletonHolder {
        public static final CardExposeReporter instance = new CardExposeReporter();

        public static CardExposeReporter getInstance() {
            return instance;
        }
    }

    public static CardExposeReporter getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Disposes every running timer and then empties the map; entries already disposed are simply
     * dropped with the rest.
     */
    public void cancelAll() {
        if (!disposables.isEmpty()) {
            for (Disposable disposable : disposables.values()) {
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
            disposables.clear();
        }
    }

    /**
     * Uses a 30 second period after the 2 second initial delay.
     */
    public void startReporting(Object activity, final ExposeTimeListener listener) {
        startReportingWithInterval(activity, listener, 30 * 1000);
    }

    /**
     * Ticks are delivered on the main thread because of observeOn, so the listener may touch
     * views; an error is only logged, and under RxJava rules it ends the stream, so no further
     * ticks arrive after it.
     */
    public void startReportingWithInterval(Object activity, final ExposeTimeListener listener, long mills) {
        // first report after 2 seconds, then every mills
        Disposable disposable = Observable.interval(2000, mills, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (listener != null) {
                            listener.onTimeReport();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.d("CardExposeReporter", throwable.getMessage());
                    }
                });
        // Keeping the subscription under the activity hash is what lets stopReporting and
        // cancelAll dispose it later.
        disposables.put(activity.hashCode(), disposable);
    }

    /**
     * Never returns null: an unknown page id gets a fresh empty state that is registered before
     * returning, unlike findState, which only looks up.
     */
    public ExposeState getState(String pageId) {
        ExposeState exposeState;
        if (states.containsKey(pageId)) {
            exposeState = states.get(pageId);
        } else {
            exposeState = new ExposeState();
            states.put(pageId, exposeState);
        }
        return exposeState;
    }

    /**
     * Disposes and forgets this activity's timer; nothing happens if no timer was started for it.
     */
    public void stopReporting(Object activity) {
        Disposable disposable = disposables.get(activity.hashCode());
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
            disposables.remove(activity.hashCode());
        }
    }

    /**
     * Reads a stored entity without creating state, so it returns null when the page is unknown or
     * the key was never stored.
     */
    public OnlineEntity getOnlineEntity(String pageId, String key) {
        ExposeState exposeState = states.get(pageId);
        if (exposeState != null) {
            return exposeState.getEntity(key);
        }
        return null;
    }

    public ExposeState findState(String pageId) {
        return states.get(pageId);
    }

    public interface ExposeTimeListener {
        void onTimeReport();
    }

    /**
     * Records the items of a news list that are actually on screen. The work is posted to the UI
     * thread with a 500 ms delay when changeTab is true and 0 ms otherwise, and nothing is posted
     * when the adapter or list is null.
     */
    public void reportVisibleItems(Context ctx, final String pageId, final String channelId, final String logCid, final ScrollableListView listView, final NewsAdapter adapter, boolean changeTab) {
        if (adapter == null || listView == null) {
            return;
        }
        ThreadUtils.postDelayed2UI(ctx, new Runnable() {
            @Override
            public void run() {
                // Negative positions are clamped to 0, so an empty visible range still examines
                // position 0, and the adapter-count check below drops it when there are no items.
                int firstPos = Math.max(listView.getFirstVisiblePos(), 0);
                int lastPos = Math.max(listView.getLastVisiblePos(), 0);
                // A TreeMap keeps positions in ascending order, so storeEntities handles items
                // from top to bottom.
                Map<Integer, Object> adapters = new TreeMap<>();
                for (int i = firstPos; i <= lastPos; i++) {
                    View v = getViewAtPosition(i, listView);
                    // Rows without a view or with no pixels on screen are not counted as exposed.
                    if (v == null || getVisibleHeight(v) <= 0) {
                        continue;
                    }
                    // Positions at or beyond getNewsCount have no news item and are skipped.
                    if (i < adapter.getNewsCount()) {
                        adapters.put(i, adapter.getNewsItem(i));
                    }
                }
                if (!adapters.isEmpty()) {
                    // logCid is passed in the sourceId slot of storeEntities, while channelId goes
                    // in the channel slot.
                    storeEntitiesFor(CardExposeReporter.this, pageId, channelId, logCid, adapters);
                }
            }
        }, changeTab ? 500 : 0);
    }

    /**
     * Stores every adapter item in the inclusive range firstPosition..last without looking at
     * views or visibility; indices at or beyond getNewsCount are dropped, a range with
     * firstPosition greater than last stores nothing, and channel and source ids are left null.
     */
    public void reportRange(Context ctx, final String pageId, final ScrollableListView listView, final NewsAdapter adapter, final int firstPosition, final int last, boolean changeTab) {
        if (adapter == null || listView == null) {
            return;
        }
        ThreadUtils.postDelayed2UI(ctx, new Runnable() {
            @Override
            public void run() {
                Map<Integer, Object> adapters = new TreeMap<>();
                int firstPos = firstPosition;
                int lastPos = last;
                for (int i = firstPos; i <= lastPos; i++) {
                    if (i < adapter.getNewsCount()) {
                        adapters.put(i, adapter.getNewsItem(i));
                    }
                }
                if (!adapters.isEmpty()) {
                    storeEntitiesFor(CardExposeReporter.this, pageId, null, null, adapters);
                }
            }
        }, changeTab ? 500 : 0);
    }

    /**
     * Shortcut for reportNewsItems with no log channel, no keep offset and no height check, so
     * every position in the visible range counts as exposed.
     */
    public void reportNewsList(Context ctx, final String pageId, final ScrollableListView listView, final NewsAdapter adapter, boolean changeTab) {
        reportNewsItems(ctx, pageId, null, listView, adapter, 0, changeTab, false);
    }

    /**
     * Same flow as reportNewsItems but for a VineAdapter, bounded by getItemCount and read through
     * getItem; with checkHeight false, positions in the visible range are trusted without
     * inspecting their views.
     */
    public void reportFeedItems(Context ctx, final String pageId, final String logCid, final ScrollableListView listView, final VineAdapter adapter, final int keep, boolean changeTab, final boolean checkHeight) {
        if (adapter == null || listView == null) {
            return;
        }
        ThreadUtils.postDelayed2UI(ctx, new Runnable() {
            @Override
            public void run() {
                final int firstPos = Math.max(listView.getFirstVisiblePos(), 0);
                int lastPos = Math.max(listView.getLastVisiblePos(), 0);
                Map<Integer, Object> adapters = new TreeMap<>();
                for (int i = firstPos; i <= lastPos; i++) {
                    if (checkHeight) {
                        View v = getViewAtPosition(i, listView);
                        if (v == null || getVisibleHeight(v) <= 0) {
                            continue;
                        }
                    }
                    if (i < adapter.getItemCount()) {
                        // positions from keep on are shifted down by keep
                        int key = keep > 0 && i >= keep ? i - keep : i;
                        // Example: with keep 2, adapter position 5 is stored under key 3, while
                        // positions 0 and 1 keep their own index as key.
                        adapters.put(key, adapter.getItem(i));
                    }
                }
                if (!adapters.isEmpty()) {
                    storeEntitiesFor(CardExposeReporter.this, pageId, logCid, null, adapters);
                }
            }
        }, changeTab ? 500 : 0);
    }

    /**
     * Reads the visible range with an optional height check and a keep offset on the keys; logCid
     * is passed as the channelId argument of storeEntities and the source id is null.
     */
    public void reportNewsItems(Context ctx, final String pageId, final String logCid, final ScrollableListView listView, final NewsAdapter adapter, final int keep, boolean changeTab, final boolean checkHeight) {
        if (adapter == null || listView == null) {
            return;
        }
        ThreadUtils.postDelayed2UI(ctx, new Runnable() {
            @Override
            public void run() {
                final int firstPos = Math.max(listView.getFirstVisiblePos(), 0);
                int lastPos = Math.max(listView.getLastVisiblePos(), 0);
                Map<Integer, Object> adapters = new TreeMap<>();
                for (int i = firstPos; i <= lastPos; i++) {
                    if (checkHeight) {
                        View v = getViewAtPosition(i, listView);
                        if (v == null || getVisibleHeight(v) <= 0) {
                            continue;
                        }
                    }
                    if (i < adapter.getNewsCount()) {
                        // Example: keep 3 maps positions 3, 4 and 5 to keys 0, 1 and 2; with keep
                        // 0 the key is the position itself.
                        int key = keep > 0 && i >= keep ? i - keep : i;
                        adapters.put(key, adapter.getNewsItem(i));
                    }
                }
                if (!adapters.isEmpty()) {
                    storeEntitiesFor(CardExposeReporter.this, pageId, logCid, null, adapters);
                }
            }
        }, changeTab ? 500 : 0);
    }

    /**
     * Commits the page's pending entities with this position and count; does nothing when the page
     * has no state, and creates none.
     */
    public void setPositions(String pageId, int position, int newsCount) {
        if (states.containsKey(pageId)) {
            ExposeState exposeState = states.get(pageId);
            exposeState.flushWithPosition(position, newsCount);
        }
    }

    /**
     * With pushMeta, builds an OnlinePushInfo from its rstype, rtype, pid and push log and flushes
     * with it; without it, behaves like setPositions.
     */
    public void setPositionsWithPush(String pageId, int position, int newsCount, PushMeta pushMeta) {
        if (states.containsKey(pageId)) {
            ExposeState exposeState = states.get(pageId);
            if (pushMeta != null) {
                OnlinePushInfo pushInfo = new OnlineLogBuilders.PushInfoBuilder()
                        .setRstype(pushMeta.rstype)
                        .setRtype(pushMeta.rtype)
                        .setPid(pushMeta.pid)
                        .addTransInfo("push_log", pushMeta.pushLog)
                        .build();
                exposeState.flushWithPushInfo(position, newsCount, pushInfo);
            } else {
                exposeState.flushWithPosition(position, newsCount);
            }
        }
    }

    /**
     * Flushes with channel and source ids but no push data.
     */
    public void reportPosition(String pageId, int position, int newsCount, String channelId, String sourceId) {
        reportPositionWithMeta(pageId, position, newsCount, channelId, sourceId, null);
    }

    /**
     * Any exception while building push info or committing is swallowed and the method returns;
     * because commit runs before the pending entities are moved, a failed commit leaves them
     * pending for a later flush.
     */
    public void reportPositionWithMeta(String pageId, int position, int newsCount, String channelId, String sourceId, PushMeta pushMeta) {
        if (states.containsKey(pageId)) {
            ExposeState exposeState = states.get(pageId);
            try {
                if (pushMeta != null) {
                    OnlinePushInfo pushInfo = new OnlineLogBuilders.PushInfoBuilder()
                            .setRstype(pushMeta.rstype)
                            .setRtype(pushMeta.rtype)
                            .setPid(pushMeta.pid)
                            .addTransInfo("push_log", pushMeta.pushLog)
                            .build();
                    exposeState.flushWithPush(position, newsCount, channelId, sourceId, pushInfo);
                } else {
                    exposeState.flushWithSource(position, newsCount, channelId, sourceId);
                }
            } catch (Exception e) {
                return;
            }
        }
    }

    /**
     * Only records position and count on the state, creating it if needed; no log is committed.
     */
    public void setPositionInfo(String pageId, int position, int newsCount) {
        ExposeState exposeState = getState(pageId);
        exposeState.setPosition(position, newsCount);
    }

    /**
     * Like setPositionInfo, and additionally attaches push info when given; a null pushMeta leaves
     * any earlier push info in place.
     */
    public void setPositionInfoWithPush(String pageId, int position, int newsCount, PushMeta pushMeta) {
        ExposeState exposeState = getState(pageId);
        exposeState.setPosition(position, newsCount);
        if (pushMeta != null) {
            OnlinePushInfo pushInfo = new OnlineLogBuilders.PushInfoBuilder()
                    .setRstype(pushMeta.rstype)
                    .setRtype(pushMeta.rtype)
                    .setPid(pushMeta.pid)
                    .addTransInfo("push_log", pushMeta.pushLog)
                    .build();
            exposeState.setPushInfo(pushInfo);
        }
    }

    /**
     * Fills every context field a later flush reads: position (forced for one source id), count,
     * channel and source ids, log ids, and push info when given. Creates the state if missing and
     * commits nothing.
     */
    public void setFullInfo(String pageId, int position, int newsCount, String logCid, String logSourceId, String cid, String sourceId, PushMeta pushMeta) {
        ExposeState exposeState = getState(pageId);
        // this source always reports position 15
        if (TextUtils.equals(sourceId, "t2579244")) {
            exposeState.setPosition(15, newsCount);
        } else {
            exposeState.setPosition(position, newsCount);
        }
        exposeState.setSourceIds(cid, sourceId);
        exposeState.setLogIds(logCid, logSourceId);
        // The log ids stored above are what flushWithPush prefers for its group ids over the
        // CommonModule values.
        if (pushMeta != null) {
            OnlinePushInfo pushInfo = new OnlineLogBuilders.PushInfoBuilder()
                    .setRstype(pushMeta.rstype)
                    .setRtype(pushMeta.rtype)
                    .setPid(pushMeta.pid)
                    .addTransInfo("push_log", pushMeta.pushLog)
                    .build();
            exposeState.setPushInfo(pushInfo);
        }
    }

    /**
     * Stores one sub-item of card under page id data.uniqueId, with position as the card's slot in
     * the list and index as the sub-item's slot inside the card. Card sub-items get a theme key
     * and a related entity, Channel items a channel key and gallery items a gallery key; any other
     * non-null type is only logged.
     */
    public void storeCardViewInfo(RefreshData data, int position, Card card, int index, Object item) {
        if (item instanceof Card) {
            Card subCard = (Card) item;
            if (item instanceof BestArticleRecCard.RecCardItem) {
                BestArticleRecCard.RecCardItem recCardItem = (BestArticleRecCard.RecCardItem) item;
                // Recommendation items of type 0 are not reported.
                if (recCardItem.type == 0) {
                    return;
                }
            }
            storeViewInfo(data.uniqueId, buildThemeImpKey(card, subCard), buildRelatedEntity(card, subCard, position, index));
        } else if (item instanceof Channel) {
            Channel c = (Channel) item;
            storeViewInfo(data.uniqueId, buildChannelImpKey(card, c), buildChannelEntityWithPos(card, c, position, index));
        } else if (item instanceof YoGalleryCard.GalleryItem) {
            YoGalleryCard.GalleryItem galleryItem = (YoGalleryCard.GalleryItem) item;
            storeViewInfo(data.uniqueId, buildGalleryImpKey(card, galleryItem), buildGalleryEntity(card, galleryItem, position, index));
        } else if (item != null) {
            LogUtils.d("CardExposeReporter", "storageCardViewInfo2 Card " + item.getClass().getSimpleName());
        }
    }

    /**
     * Stores every element of list regardless of visibility, using its list index as the
     * sub-position.
     */
    public void storeCardList(RefreshData data, int position, Card card, List<?> list) {
        for (int i = 0; i < list.size(); i += 1) {
            storeCardViewInfo(data, position, card, i, list.get(i));
        }
    }

    public void storeVisibleCards(RefreshData data, RecyclerView.LayoutManager layoutManager, int position, Card card, List<?> list) {
        storeVisibleCardsRange(data, layoutManager, position, card, list, false);
    }

    /**
     * Stores only the children the layout manager reports as visible. In loop mode positions are
     * wrapped modulo the list size, so the list must be non-empty: with size 5 and visible 8..11,
     * firstPos becomes 3 and lastPos 1, lastPos is raised to 6, and indices 3, 4, 0 and 1 are
     * stored.
     */
    public void storeVisibleCardsRange(RefreshData data, RecyclerView.LayoutManager layoutManager, int position, Card card, List<?> list, boolean loop) {
        int firstPos = Math.max(getFirstVisiblePosition(layoutManager), 0);
        int lastPos = Math.max(getLastVisiblePosition(layoutManager), 0);
        if (loop) {
            firstPos = firstPos % list.size();
            lastPos = lastPos % list.size();
            if (lastPos < firstPos) {
                lastPos += list.size();
            }
        }
        for (int i = firstPos; i <= lastPos; i++) {
            int idx = loop ? i % list.size() : i;
            // In non-loop mode, visible positions past the end of the data list are skipped.
            if (idx < list.size()) {
                storeCardViewInfo(data, position, card, idx, list.get(idx));
            }
        }
    }

    /**
     * In debug builds an empty key throws so it is noticed; otherwise the key is stored like any
     * other. The page state is created if missing.
     */
    public void storeViewInfo(String pageId, String key, @Nullable OnlineEntity onlineEntity) {
        if (TextUtils.isEmpty(key) && LogUtils.isDebug()) {
            throw new RuntimeException("storageCardViewInfo key is empty...");
        }
        getState(pageId).putEntity(key, onlineEntity);
    }

    /**
     * Turns each position-to-item pair into one or more OnlineEntity records in the page state.
     * The instanceof chain is ordered, so an item matching several types takes the first branch:
     * ChameleonWrapperData and BaseTemplate are checked before ContentCard and the other card
     * types. Null values match no branch and are skipped silently.
     */
    public final void storeEntities(final String pageId, final String channelId, final String sourceId, Map<Integer, Object> list) {
        if (list == null || list.isEmpty()) {
            return;
        }

        final Set<Map.Entry<Integer, Object>> entries = list.entrySet();
        Iterator<Map.Entry<Integer, Object>> iterator = entries.iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, Object> entry = iterator.next();
            final int position = entry.getKey();
            final Object item = entry.getValue();
            if (item instanceof Card) {
                Card card = (Card) item;
                // Cards flagged fake or scrollable produce no entity here.
                if (card.isFakeCard() || card.canScroll()) {
                    continue;
                }
                if (item instanceof ChameleonWrapperData) {
                    ChameleonWrapperData cardData = (ChameleonWrapperData) item;
                    // A chameleon card may yield several entities, each stored under the card key
                    // with its index appended (key + 0, key + 1, and so on); when it yields none,
                    // one entity is stored under the bare key.
                    List<OnlineEntity> cards = buildChameleonEntities(cardData, channelId, position);
                    if (cards.size() > 0) {
                        for (int k = 0; k < cards.size(); k++) {
                            OnlineEntity entity = cards.get(k);
                            String baseKey = buildChameleonKey(cardData) + k;
                            storeViewInfo(pageId, baseKey, entity);
                        }
                    } else {
                        storeViewInfo(pageId, buildChameleonKey(cardData), buildChameleonEntity(cardData, channelId, position));
                    }
                } else if (item instanceof BaseTemplate) {
                    BaseTemplate baseTemplate = (BaseTemplate) item;
                    storeViewInfo(pageId, buildTemplateKey(baseTemplate), buildTemplateActionEntity(baseTemplate, baseTemplate.action, baseTemplate.getTemplateActionParamJsonObject(), position));
                } else if (item instanceof ContentCard) {
                    Card subCard = (Card) item;
                    // Display type 411 stores one entity per hyperlink under the card key plus the
                    // link index; with no hyperlinks nothing is stored for the card.
                    if (subCard.displayType == 411) {
                        List<HyperLink> hyperLinks = subCard.getHyperLinks();
                        if (hyperLinks != null && hyperLinks.size() > 0) {
                            for (int k = 0; k < hyperLinks.size(); k++) {
                                HyperLink hyperLink = hyperLinks.get(k);
                                String baseKey = buildImpKey(subCard) + k;
                                storeViewInfo(pageId, baseKey, buildHyperLinkEntity(subCard, hyperLink, channelId, position));
                            }
                        }
                    } else {
                        storeViewInfo(pageId, buildImpKey(subCard), buildExtraEntity(subCard, channelId, sourceId, position));
                    }
                } else if (item instanceof RecommendChannelCard) {
                    RecommendChannelCard card2 = (RecommendChannelCard) item;
                    storeViewInfo(pageId, buildChannelImpKey(card2, card2.channel), buildChannelEntity(card2, card2.channel, position));
                } else if (item instanceof AdvertisementCard) {
                    AdvertisementCard adCard = (AdvertisementCard) item;
                    storeViewInfo(pageId, buildImpKey(adCard), buildAdEntity(adCard, position));
                } else if (item instanceof OlympicTallyCard) {
                    OlympicTallyCard tallyCard = (OlympicTallyCard) item;
                    storeViewInfo(pageId, buildImpKey(tallyCard), buildOlympicEntity(tallyCard, position));
                } else if (item instanceof ComplexListCard) {
                    final ComplexListCard cardB = (ComplexListCard) item;
                    List<?> cards = cardB.getChildren();
                    // In these cases the composite card counts as one exposure rather than one per
                    // child.
                    if (cardB instanceof FullContentNaviCard || cardB.size() == 0 || cardB instanceof AudioGroupCard
                            || cardB.displayType == 1019) {
                        storeViewInfo(pageId, buildImpKey(cardB), buildCardEntity(cardB, position));
                    } else if (cardB instanceof InsightCard && cardB.displayType == 1015) {
                        // Only the first of the insight card's cards is reported, at sub-position
                        // 0, so getAllCard must not be empty here.
                        final Card subCard = (Card) ((InsightCard) cardB).getAllCard().get(0);
                        storeViewInfo(pageId, buildThemeImpKey(cardB, subCard), buildRelatedEntity(cardB, subCard, position, 0));
                    } else {
                        // Each child is stored with its index j as sub-position; child types not
                        // listed below are only logged.
                        for (int j = 0; j < cards.size(); j += 1) {
                            final Object obj = cards.get(j);
                            if (obj instanceof ContentCard) {
                                final ContentCard subcard = (ContentCard) obj;
                                storeViewInfo(pageId, buildThemeImpKey(cardB, subcard), buildRelatedEntity(cardB, subcard, position, j));
                            } else if (obj instanceof ColumnItemCard) {
                                final ColumnItemCard subcard = (ColumnItemCard) obj;
                                storeViewInfo(pageId, buildThemeImpKey(cardB, subcard), buildRelatedEntity(cardB, subcard, position, j));
                            } else if (obj instanceof RecommendChannelCard) {
                                final RecommendChannelCard channelCard = (RecommendChannelCard) obj;
                                storeViewInfo(pageId, buildChannelImpKey(cardB, channelCard.channel), buildChannelEntityWithPos(cardB, channelCard.channel, position, j));
                            } else if (obj instanceof LiveSportsItem) {
                                LiveSportsItem sportsItem = (LiveSportsItem) obj;
                                storeViewInfo(pageId, buildThemeImpKey(cardB, sportsItem), buildRelatedEntity(cardB, sportsItem, position, j));
                            } else if (obj instanceof FullContentNaviItem) {
                                final FullContentNaviItem naviItem = (FullContentNaviItem) obj;
                                storeViewInfo(pageId, buildNaviImpKey(cardB, naviItem), buildNaviEntity(cardB, naviItem, position, j));
                            } else if (obj instanceof HotNewReBangCard.HotNewModule) {
                                HotNewReBangCard.HotNewModule module = (HotNewReBangCard.HotNewModule) obj;
                                storeViewInfo(pageId, buildThemeImpKey(cardB, module), buildRelatedEntity(cardB, module, position, j));
                            } else if (obj instanceof NewHeatTwoLevelResponse.TwoLevelItemCard) {
                                NewHeatTwoLevelResponse.TwoLevelItemCard twoLevelItemCard = (NewHeatTwoLevelResponse.TwoLevelItemCard) obj;
                                storeViewInfo(pageId, buildThemeImpKey(cardB, twoLevelItemCard), buildRelatedEntity(cardB, twoLevelItemCard, position, j));
                            } else if (item != null && obj != null) {
                                LogUtils.d("CardExposeReporter", "Card " + item.getClass().getSimpleName() + " " + obj.getClass().getSimpleName());
                            }
                        }
                    }
                } else {
                    // Any other Card subtype gets a plain card key and a card entity.
                    final Card subCard = (Card) item;
                    storeViewInfo(pageId, buildImpKey(subCard), buildCardEntity(subCard, position));
                }
            } else if (item instanceof CommentViewItem) {
                CommentViewItem card = (CommentViewItem) item;
                // A template carried by a comment-view item is reported only when it does not
                // scroll itself.
                if (card.data instanceof BaseTemplate) {
                    BaseTemplate baseTemplate = (BaseTemplate) card.data;
                    if (!baseTemplate.canScroll()) {
                        storeViewInfo(pageId, buildTemplateKey(baseTemplate), buildTemplateActionEntity(baseTemplate, baseTemplate.action, baseTemplate.getTemplateActionParamJsonObject(), position));
                    }
                } else {
                    // only these item types are reported
                    switch (card.type) {
                        case 14:
                        case 8:
                        case 47:
                        case 48:
                        case 61:
                            storeViewInfo(pageId, buildCardKey(card), buildFeedEntity(card, channelId, position));
                            break;
                    }
                }
            } else if (item != null){
                // Items that are neither Card nor CommentViewItem are logged and otherwise
                // ignored.
                LogUtils.d("CardExposeReporter", "storageCardViewInfo Card " + item.getClass().getSimpleName());
            }
        }
    }

    /**
     * Stores a template and sub-template pair under data.uniqueId using the entity builder variant
     * that takes no depth.
     */
    public void storeTemplateInfo(RefreshData data, BaseTemplate template, BaseTemplate subTemplate, int position, int subPosition) {
        String key = buildTemplatePairKey(template, subTemplate);
        OnlineEntity entity = buildTemplateEntityNoPos(template, subTemplate, position, subPosition);
        storeViewInfo(data.uniqueId, key, entity);
    }

    /**
     * Same as storeTemplateInfo, but the stored entity also carries depth.
     */
    public void storeTemplateInfoWithDepth(RefreshData data, BaseTemplate template, BaseTemplate subTemplate, int depth, int position, int subPosition) {
        final String key = buildTemplatePairKey(template, subTemplate);
        final OnlineEntity entity = buildTemplateEntity(template, subTemplate, depth, position, subPosition);
        storeViewInfo(data.uniqueId, key, entity);
    }

    /**
     * Per-page exposure bookkeeping. Entities enter pendingEntities through putEntity, and each
     * flush method commits all pending entities as one log with the current context, then moves
     * them to pageEntities. Since putEntity rejects keys present in either map, a key is logged at
     * most once per state.
     */
    public static class ExposeState {
        public String channelId;
        public String sourceId;
        public String logChannelId;
        public String logSourceId;
        public int position;
        public int count;

        /**
         * Entities already committed; they are kept so that later exposures of the same key are
         * ignored.
         */
        public final Map<String, OnlineEntity> pageEntities = new HashMap<>();
        /**
         * Entities stored since the last flush and not yet committed.
         */
        public final Map<String, OnlineEntity> pendingEntities = new HashMap<>();
        public OnlinePushInfo pushInfo;

        @Nullable
        public OnlineEntity getEntity(String key) {
            // A key sits in at most one of the two maps, so this order only decides which map is
            // checked first.
            if (pendingEntities.containsKey(key)) {
                return pendingEntities.get(key);
            }
            return pageEntities.get(key);
        }

        /**
         * Updates position and count; only when something is pending does it commit one log
         * holding a copy of the pending entities, with position as action source and newsCount as
         * page. Handing over a new list means the clear below does not empty what was committed.
         */
        public void flushWithPosition(int position, int newsCount) {
            this.position = position;
            this.count = newsCount;
            if (!pendingEntities.isEmpty()) {
                OnlineLogBuilders.OnlineLogBuilder builder = new OnlineLogBuilders.OnlineLogBuilder(2)
                        .addEntities(new ArrayList<>(pendingEntities.values()))
                        .setActionSrc(position)
                        .setPage(newsCount);

                builder.commit();
                // Moving entries into pageEntities before clearing makes later putEntity calls for
                // these keys do nothing.
                pageEntities.putAll(pendingEntities);
                pendingEntities.clear();
            }
        }

        /**
         * Adds source, channel and group ids to the committed log. The group ids are read from the
         * CommonModule singleton at flush time, and the sub-from id is set only for source
         * t2433472 and is empty otherwise.
         */
        public void flushWithSource(int position, int newsCount, String channelId, String sourceId) {
            if (TextUtils.equals(sourceId, "t2579244")) {
                this.position = 15;
            } else {
                this.position = position;
            }
            this.count = newsCount;
            this.channelId = channelId;
            this.sourceId = sourceId;
            if (!pendingEntities.isEmpty()) {
                OnlineLogBuilders.OnlineLogBuilder builder = new OnlineLogBuilders.OnlineLogBuilder(2)
                        .addEntities(new ArrayList<>(pendingEntities.values()))
                        .setActionSrc(position)
                        .setPage(newsCount)
                        .setFromId(sourceId)
                        .setChannelId(channelId)
                        .setGroupId(CommonModule.getInstance().fromSource)
                        .setGroupFromId(CommonModule.getInstance().channelId)
                        .setSubFromId(TextUtils.equals("t2433472", sourceId) ? QuickNewsTagBeanManager.getInstance().getCurrentFromId() : "");

                builder.commit();
                pageEntities.putAll(pendingEntities);
                pendingEntities.clear();
            }
        }

        /**
         * Like flushWithSource with push info attached; the group ids prefer the log ids set
         * through setLogIds and fall back to CommonModule when those are null or empty.
         */
        public void flushWithPush(int position, int newsCount, String channelId, String sourceId, OnlinePushInfo pushInfo) {
            if (TextUtils.equals(sourceId, "t2579244")) {
                this.position = 15;
            } else {
                this.position = position;
            }
            this.position = position;
            this.count = newsCount;
            this.sourceId = sourceId;
            this.channelId = channelId;
            this.pushInfo = pushInfo;
            if (!pendingEntities.isEmpty()) {
                OnlineLogBuilders.OnlineLogBuilder builder = new OnlineLogBuilders.OnlineLogBuilder(2)
                        .addEntities(new ArrayList<>(pendingEntities.values()))
                        .setActionSrc(position)
                        .setPage(newsCount)
                        .setFromId(sourceId)
                        .setChannelId(channelId)
                        .setGroupId(TextUtils.isEmpty(logChannelId) ? CommonModule.getInstance().fromSource : logChannelId)
                        .setGroupFromId(TextUtils.isEmpty(logSourceId) ? CommonModule.getInstance().channelId : logSourceId)
                        .setPushInfo(pushInfo);

                builder.commit();
                pageEntities.putAll(pendingEntities);
                pendingEntities.clear();
            }
        }

        /**
         * Commits with position, count and push info only, without source or group ids.
         */
        public void flushWithPushInfo(int position, int newsCount, OnlinePushInfo pushInfo) {
            this.position = position;
            this.count = newsCount;
            this.pushInfo = pushInfo;
            if (!pendingEntities.isEmpty()) {
                OnlineLogBuilders.OnlineLogBuilder builder = new OnlineLogBuilders.OnlineLogBuilder(2)
                        .addEntities(new ArrayList<>(pendingEntities.values()))
                        .setActionSrc(position)
                        .setPage(newsCount)
                        .setPushInfo(pushInfo);

                builder.commit();
                pageEntities.putAll(pendingEntities);
                pendingEntities.clear();
            }
        }

        /**
         * This and the setters below change only context fields; they neither commit nor touch the
         * entity maps.
         */
        public void setPosition(int position, int newsCount) {
            this.position = position;
            this.count = newsCount;
        }

        public void setSourceIds(String channelId, String sourceId) {
            this.channelId = channelId;
            this.sourceId = sourceId;
        }

        public void setLogIds(String logChannelId, String logSourceId) {
            this.logChannelId = logChannelId;
            this.logSourceId = logSourceId;
        }

        public void setPushInfo(OnlinePushInfo pushInfo) {
            this.pushInfo = pushInfo;
        }

        /**
         * First write wins: a key already pending or committed is ignored, as is a null entity, so
         * repeated calls while a card stays on screen leave a single record.
         */
        public void putEntity(String key, @Nullable OnlineEntity entity) {
            if (!pageEntities.containsKey(key) && !pendingEntities.containsKey(key)) {
                if (entity != null) {
                    pendingEntities.put(key, entity);
                    if (LogUtils.isDebug()) {
                        LogUtils.d("CardExposeReporter", "storageCardViewInfo = " + key + " onlineEntity = " + entity.id.id + " " + entity.ctype);
                    }
                }
            }
        }
    }

    public static View getViewAtPosition(int position, ScrollableListView listView) {
        return findViewAtPosition(position, listView);
    }

    public static double getVisibleHeight(View view) {
        return measureVisibleHeight(view);
    }

    /**
     * Forwards to the instance method of the given reporter; the posted runnables pass
     * CardExposeReporter.this.
     */
    public static void storeEntitiesFor(CardExposeReporter reporter, String pageId, String channelId, String sourceId, Map<Integer, Object> list) {
        reporter.storeEntities(pageId, channelId, sourceId, list);
    }

    /**
     * Returns the first visible adapter position, or -1 for layout managers that are neither
     * linear nor staggered grid; callers clamp -1 to 0. For a staggered grid the entry of the
     * first span is used.
     */
    public static int getFirstVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
            return llm.findFirstVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager llm = (StaggeredGridLayoutManager) layoutManager;
            int[] firstVisiblePositions = new int[llm.getSpanCount()];
            llm.findFirstVisibleItemPositions(firstVisiblePositions);
            return firstVisiblePositions[0];
        }
        return -1;
    }

    /**
     * Mirrors getFirstVisiblePosition, but for a staggered grid reads the entry of the last span;
     * with 2 spans it reads index 1 of the array.
     */
    public static int getLastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
            return llm.findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager llm = (StaggeredGridLayoutManager) layoutManager;
            int last = llm.getSpanCount();
            int[] lastVisiblePositions = new int[last];
            llm.findLastVisibleItemPositions(lastVisiblePositions);

            return lastVisiblePositions[last - 1];
        }
        return -1;
    }

    /**
     * For a ListView, a visible position maps to child index position minus the first visible
     * position (first 10, position 12 gives child 2), and other positions get a view newly created
     * by the adapter. For a RecyclerView the layout manager is asked, which returns null for
     * positions it has not laid out; other list types give null.
     */
    @Nullable
    public static View findViewAtPosition(int position, ScrollableListView listView) {
        View v = null;
        if (listView instanceof ListView) {
            ListView newsList = (ListView) listView;
            int firstPos = newsList.getFirstVisiblePosition();
            int lastPos = newsList.getLastVisiblePosition();
            if (position >= firstPos && position <= lastPos) {
                v = newsList.getChildAt(position - firstPos);
            } else {
                v = newsList.getAdapter().getView(position, null, newsList);
            }
        } else if (listView instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) listView;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            v = layoutManager.findViewByPosition(position);
        }
        return v;
    }

    /**
     * Pixel height of the part of v that is on screen, or 0 when getGlobalVisibleRect reports
     * nothing visible; callers treat 0 or less as not exposed.
     */
    public static double measureVisibleHeight(View v) {
        Rect r = new Rect();
        boolean visible = v.getGlobalVisibleRect(r);
        if (visible) {
            return r.height();
        }
        return 0;
    }
}
