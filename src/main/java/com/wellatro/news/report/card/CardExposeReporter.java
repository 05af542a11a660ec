/*
 * Collects exposure records for list cards, grouped by a page's unique id, and submits them in
 * batches as online reports. Callers pass visible positions, a RecyclerView layout manager, an
 * adapter or a template pair. Each visible item becomes an OnlineEntity through CardReporter
 * helpers and is stored under a cache key in that page's PageEntity. PageEntity keeps a pending
 * map and a sent map, so each key is queued only once. A sendCardViewInfo call submits the pending
 * batch with source, page, channel and push data and then moves it to the sent map. Separately,
 * create and destroy manage keyed periodic timers that call an IRxOnTimeReport callback on the
 * main thread.
 */
package com.wellatro.news.report.card;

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
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.RecommendChannelCard;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.card.HyperLink;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.comment.data.CommentViewItem;
import com.wellatro.news.ui.content.video.vine.VineAdapter;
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
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.util.LogUtils;
import com.wellatro.report.OnlineReport;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import wellatro.data.rawlog.online.nano.OnlineEntity;
import wellatro.data.rawlog.online.nano.OnlinePushInfo;

public class CardExposeReporter extends CardReporter {
    /**
     * Timer subscriptions keyed by the hashCode of the caller's key object, so create and destroy
     * must be given keys with equal hash codes to pair up.
     */
    public final Map<Integer, Disposable> mapDisposables = new HashMap<>();
    /**
     * One PageEntity per page unique id. Entries are created on demand by createPageEntity and are
     * never removed by any code in this class.
     */
    public final Map<String, PageEntity> pageEntityMap = new HashMap<>();

    /**
     * Private constructor, so the single shared instance in Inner is the only one and all pages
     * share both maps.
     */
    private CardExposeReporter() {
    }

    /**
     * Holder class. The JVM creates sInstance once, on the first access to Inner, which happens
     * through getInstance.
     */
    public static class Inner {
        public static final CardExposeReporter sInstance = new CardExposeReporter();
    }

    public static CardExposeReporter getInstance() {
        return Inner.sInstance;
    }

    /**
     * Uses the default period of 30000 ms between callbacks.
     */
    public void create(Object key, final IRxOnTimeReport onTimeReport) {
        create(key, onTimeReport, 30000);
    }

    public void create(Object key, final IRxOnTimeReport onTimeReport, long time) {
        // interval(2000, time) fires its first tick 2 s after subscribing, then every time ms.
        // With the default, ticks come at 2 s, 32 s, 62 s and so on, until the subscription is
        // disposed.
        Disposable disposable = Observable.interval(2 * 1000, time, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        // A null callback is tolerated: the timer keeps ticking but does nothing.
                        if (null != onTimeReport) {
                            onTimeReport.onTimeReport();
                        }
                    }
                },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // Errors from the stream are only logged; after an error the
                                // interval stops and no further callbacks come.
                                LogUtils.d("CardExposeReporter", throwable.getMessage());
                            }
                        });
        // Puts the subscription under the key's hash. A later create with a key of the same hash
        // replaces the stored reference to the earlier subscription.
        mapDisposables.put(key.hashCode(), disposable);
    }

    /**
     * Stops the timer registered by create for this key. Nothing happens when no timer is stored
     * under the key's hash.
     */
    public void destroy(Object key) {
        Disposable disposable = mapDisposables.get(key.hashCode());
        if (null != disposable) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
            // Removes the entry even when the subscription was already disposed, so a later create
            // with the same key starts clean.
            mapDisposables.remove(key.hashCode());
        }
    }

    /**
     * Stops every registered timer and empties the map. It does not touch pageEntityMap, so queued
     * and sent exposure records survive.
     */
    public void clear() {
        if (!mapDisposables.isEmpty()) {
            for (Disposable d : mapDisposables.values()) {
                if (null != d && !d.isDisposed()) {
                    d.dispose();
                }
            }
            mapDisposables.clear();
        }
    }

    /**
     * 注意 card 和 content都有统一的id，所以这里用KEY去区分，如果一张卡片中不止一条内容需要上报则用index来区分
     * 缓存曝光卡片,供曝光后上报
     */
    public void storageCardViewInfo(String uniqueId, String key, @Nullable OnlineEntity onlineEntity) {
        // An empty key fails fast only in debug builds. In release builds the entity is still
        // stored, under the empty key.
        if (TextUtils.isEmpty(key) && LogUtils.isDebug()) {
            throw new RuntimeException("storageCardViewInfo key is empty...");
        }
        // createPageEntity guarantees a PageEntity exists, so storing before any setPageInfo call
        // is allowed. PageEntity then ignores the entity if the key is already pending or sent, or
        // if the entity is null.
        createPageEntity(uniqueId).storageCardViewInfo(key, onlineEntity);
    }

    /**
     * Returns the PageEntity for uniqueId, creating and registering an empty one on first use.
     * Later calls with the same id return the same object.
     */
    public PageEntity createPageEntity(String uniqueId) {
        PageEntity pageEntity;
        if (pageEntityMap.containsKey(uniqueId)) {
            pageEntity = pageEntityMap.get(uniqueId);
        } else {
            pageEntity = new PageEntity();
            pageEntityMap.put(uniqueId, pageEntity);
        }
        return pageEntity;
    }

    /**
     * Looks in the pending batch first, then in the sent batch. Returns null when the page or the
     * key is unknown.
     */
    public OnlineEntity getCardOnlineEntity(String uniqueId, String key) {
        PageEntity pageEntity = pageEntityMap.get(uniqueId);
        if (null != pageEntity) {
            return pageEntity.getOnlineEntity(key);
        }
        return null;
    }

    /**
     * Unlike createPageEntity, this never creates an entry and returns null for an unknown id.
     */
    public PageEntity getPageEntity(String uniqueId) {
        return pageEntityMap.get(uniqueId);
    }

    /**
     * Records page context before anything is sent. The entity is created if missing, and channel,
     * group and push fields are set on it.
     */
    public void setPageInfo(String uniqueId, int source, int page, String groupId, String groupFromId, String channelId, String channelFromId, PushMeta meta) {
        PageEntity pageEntity = createPageEntity(uniqueId);
        // For this one channelFromId the stored action source is forced to 15 in place of the
        // given source. The same rule appears in PageEntity's channel-aware send.
        if (TextUtils.equals(channelFromId, "t2579244")) {
            pageEntity.setActionSrc(15, page);
        } else {
            pageEntity.setActionSrc(source, page);
        }
        pageEntity.setChannel(channelId, channelFromId);
        pageEntity.setGroup(groupId, groupFromId);
        // Push info is set only when meta is present. A null meta leaves any earlier push info on
        // the entity unchanged.
        if (null != meta) {
            // Builds OnlinePushInfo from the push meta's rstype, rtype and pid, and passes pushLog
            // as the "push_log" trans info. Every push-aware overload in this class builds it the
            // same way.
            OnlineReport.OnlinePushInfoBuilder onlinePushInfoBuilder = new OnlineReport.OnlinePushInfoBuilder();
            pageEntity.setOnlinePushInfo(onlinePushInfoBuilder
                    .rstype(meta.rstype)
                    .rtype(meta.rtype)
                    .pID(meta.pid).transInfo("push_log", meta.pushLog)
                    .build());
        }
    }

    /**
     * Sets only action source, page and optional push info. Channel and group fields keep their
     * earlier values.
     */
    public void setPageInfo(String uniqueId, int source, int page, @Nullable PushMeta pushMetas) {
        PageEntity pageEntity = createPageEntity(uniqueId);
        pageEntity.setActionSrc(source, page);
        if (null != pushMetas) {
            OnlineReport.OnlinePushInfoBuilder onlinePushInfoBuilder = new OnlineReport.OnlinePushInfoBuilder();
            pageEntity.setOnlinePushInfo(onlinePushInfoBuilder
                    .rstype(pushMetas.rstype)
                    .rtype(pushMetas.rtype)
                    .pID(pushMetas.pid).transInfo("push_log", pushMetas.pushLog)
                    .build());
        }
    }

    public void setPageInfo(String uniqueId, int source, int page) {
        createPageEntity(uniqueId).setActionSrc(source, page);
    }

    /**
     * Does nothing for an unknown page id, so the matching storageCardViewInfo calls, which create
     * the entity, must come first for anything to be sent.
     */
    public void sendCardViewInfo(String uniqueId, int source, int page) {
        if (pageEntityMap.containsKey(uniqueId)) {
            PageEntity pageEntity = pageEntityMap.get(uniqueId);
            pageEntity.sendCardViewInfo(source, page);
        }
    }

    public void sendCardViewInfo(String uniqueId, int source, int page, @Nullable PushMeta pushMetas) {
        if (pageEntityMap.containsKey(uniqueId)) {
            PageEntity pageEntity = pageEntityMap.get(uniqueId);
            // With push meta, the batch is sent with freshly built push info. Without it, the
            // plain send is used and no push info goes into the report.
            if (null != pushMetas) {
                OnlineReport.OnlinePushInfoBuilder onlinePushInfoBuilder = new OnlineReport.OnlinePushInfoBuilder();
                pageEntity.sendCardViewInfo(source, page,
                        onlinePushInfoBuilder
                                .rstype(pushMetas.rstype)
                                .rtype(pushMetas.rtype)
                                .pID(pushMetas.pid)
                                .transInfo("push_log", pushMetas.pushLog)
                                .build());
            } else {
                pageEntity.sendCardViewInfo(source, page);
            }
        }
    }

    /**
     * Same as the overload below, with no push meta.
     */
    public void sendCardViewInfo(String uniqueId, int source, int page, String channelId, String channelFromId) {
        sendCardViewInfo(uniqueId, source, page, channelId, channelFromId, null);
    }

    public void sendCardViewInfo(String uniqueId, int source, int page, String channelId, String channelFromId, @Nullable PushMeta pushMetas) {
        if (pageEntityMap.containsKey(uniqueId)) {
            PageEntity pageEntity = pageEntityMap.get(uniqueId);
            // Any exception from building or submitting the report is swallowed, so a failed send
            // never reaches the caller. The pending batch moves to the sent map only after submit
            // returns, so an exception in submit leaves it queued.
            try {
                if (null != pushMetas) {
                    OnlineReport.OnlinePushInfoBuilder onlinePushInfoBuilder = new OnlineReport.OnlinePushInfoBuilder();
                    pageEntity.sendCardViewInfo(source, page, channelId, channelFromId, onlinePushInfoBuilder
                            .rstype(pushMetas.rstype)
                            .rtype(pushMetas.rtype)
                            .pID(pushMetas.pid).transInfo("push_log", pushMetas.pushLog)
                            .build());
                } else {
                    pageEntity.sendCardViewInfo(source, page, channelId, channelFromId);
                }
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * When isCarousel is true, positions are folded into the list range, and a null or empty list
     * stores nothing. For example, with 5 items, visible positions 6 and 7 become 1 and 2.
     */
    public void storageCardViewInfo(RefreshData refreshData, RecyclerView.LayoutManager layoutManager, int cardIndex, Card card, List<?> list, boolean isCarousel) {
        int fp = getFirstVisiblePos(layoutManager);
        int lp = getLastVisiblePos(layoutManager);
        // The position helpers return -1 for an unsupported layout manager or when nothing is
        // visible. Clamping to 0 keeps the loop index and the modulo non-negative.
        fp = Math.max(fp, 0);
        lp = Math.max(lp, 0);
        if (isCarousel) {
            if (list == null || list.isEmpty()) {
                return;
            }
            fp %= list.size();
            lp %= list.size();
            if (lp < fp) {
                lp += list.size();
            }
        }
        for (int i = fp; i <= lp; i++) {
            int idx = isCarousel ? i % list.size() : i;
            if (idx < list.size()) {
                Object object = list.get(idx);
                storageCardViewInfo(refreshData, cardIndex, card, idx, object);
            }
        }
    }

    /**
     * Non-carousel form of the method above.
     */
    public void storageCardViewInfo(RefreshData refreshData, RecyclerView.LayoutManager layoutManager, int cardIndex, Card card, List<?> list) {
        storageCardViewInfo(refreshData, layoutManager, cardIndex, card, list, false);
    }

    /**
     * Stores every item of list, regardless of visibility, with its index as indexInList.
     */
    public void storageCardViewInfo(RefreshData refreshData, int cardIndex, Card card, List<?> list) {
        for (int i = 0; i < list.size(); i++) {
            Object object = list.get(i);
            storageCardViewInfo(refreshData, cardIndex, card, i, object);
        }
    }

    /**
     * Dispatches by the item's type: Card, Channel and YoGalleryCard.GalleryItem each get a cache
     * key from the parent card and the item. Any other type is only logged, and null is ignored.
     */
    public void storageCardViewInfo(RefreshData refreshData, int cardIndex, Card card, int indexInList, Object object) {
        if (object instanceof Card) {
            Card card1 = (Card) object;
            /*type 为 0 的推荐项不上报*/
            if (object instanceof BestArticleRecCard.RecCardItem && ((BestArticleRecCard.RecCardItem) object).type == 0) {
                return;
            }
            // RecCardItem was already filtered above, so any other Card reaches this call. Its key
            // pairs the parent card with the child, so the same child under two parents is stored
            // twice.
            storageCardViewInfo(refreshData.uniqueId, CardReporter.getCardExposeCacheKey(card, card1),
                    getDocOnlineEntity(card, card1, cardIndex, indexInList));
        } else if (object instanceof Channel) {
            Channel channel = (Channel) object;
            storageCardViewInfo(refreshData.uniqueId, CardReporter.getCardExposeCacheKey(card, channel),
                    getChannelOnlineEntity(card, channel, cardIndex, indexInList));
        } else if (object instanceof YoGalleryCard.GalleryItem) {
            YoGalleryCard.GalleryItem item = (YoGalleryCard.GalleryItem) object;
            storageCardViewInfo(refreshData.uniqueId, CardReporter.getCardExposeCacheKey(card, item),
                    getDocOnlineEntity(card, item, cardIndex, indexInList));
        } else {
            if (null != object) {
                LogUtils.d("CardExposeReporter", "storageCardViewInfo2 Card " + object.getClass().getSimpleName());
            }
        }
    }

    /**
     * Three-layer template form: the item inside a card template is recorded with its card
     * position, its index in the list and its index in the content list.
     */
    public void storageTemplateInfo(RefreshData refreshData, BaseTemplate cardTemplate, BaseTemplate itemTemplate, int cardIndex, int indexInList, int contentIndexInList) {
        storageCardViewInfo(refreshData.uniqueId, CardReporter.getCardExposeCacheKey(cardTemplate, itemTemplate),
                getThreeLayerTemplateOnlineEntity(cardTemplate, itemTemplate, cardIndex, indexInList, contentIndexInList));
    }

    /**
     * Two-layer form: the item template is recorded with only its card position and index in the
     * list.
     */
    public void storageTemplateInfo(RefreshData refreshData, BaseTemplate cardTemplate, BaseTemplate itemTemplate, int cardIndex, int indexInList) {
        storageCardViewInfo(refreshData.uniqueId, CardReporter.getCardExposeCacheKey(cardTemplate, itemTemplate),
                getTwoLayerTemplateOnlineEntity(cardTemplate, itemTemplate, cardIndex, indexInList));
    }

    /**
     * Callback run on the main thread on each tick of a timer started by create.
     */
    public interface IRxOnTimeReport {
        void onTimeReport();
    }

    /**
     * Per-page exposure state. A record starts in planSendViewInfo, moves to hasSendViewInfo when
     * a send submits it, and stays there, so the same key is not queued again while it is in the
     * sent map.
     */
    public static class PageEntity {
        /**
         * Entities already submitted, by cache key. They are kept so repeat exposures of the same
         * key are ignored and getOnlineEntity can still find them.
         */
        public final Map<String, OnlineEntity> hasSendViewInfo = new HashMap<>();
        /**
         * Entities waiting for the next send, by cache key.
         */
        public final Map<String, OnlineEntity> planSendViewInfo = new HashMap<>();
        public int actionSrc;
        public int page;
        public String channelId;
        public String channelFromId;
        public String groupId;
        public String groupFromId;
        public OnlinePushInfo onlinePushInfo;

        public void storageCardViewInfo(String key, @Nullable OnlineEntity item) {
            // Rejects a key that is already pending or already sent. The first entity stored under
            // a key wins, and later ones for that key are dropped.
            if (hasSendViewInfo.containsKey(key) || planSendViewInfo.containsKey(key) || null == item) {
                return;
            }
            planSendViewInfo.put(key, item);
            if (LogUtils.isDebug()) {
                LogUtils.d("CardExposeReporter", "storageCardViewInfo = " + key + " onlineEntity = " + item.id.id + " " + item.ctype);
            }
        }

        /**
         * Saves source and page even when nothing is pending. A report is built only when at least
         * one entity is queued.
         */
        public void sendCardViewInfo(int source, int page) {
            this.actionSrc = source;
            this.page = page;
            if (!planSendViewInfo.isEmpty()) {
                // Submits a copy of the pending values, so clearing the pending map afterwards
                // does not change the list handed to the report.
                new OnlineReport.Builder(2)
                        .onlineEntity(new ArrayList<>(planSendViewInfo.values()))
                        .actionSrc(source)
                        .page(page)
                        .submit();
                // The batch moves to the sent map only after submit returns, so the same entities
                // are not reported again by a later send.
                hasSendViewInfo.putAll(planSendViewInfo);
                planSendViewInfo.clear();
            }
        }

        /**
         * Same as the plain send, but also saves the push info and attaches it to the report.
         */
        public void sendCardViewInfo(int source, int page, OnlinePushInfo onlinePushInfo) {
            this.actionSrc = source;
            this.page = page;
            this.onlinePushInfo = onlinePushInfo;
            if (!planSendViewInfo.isEmpty()) {
                new OnlineReport.Builder(2)
                        .onlineEntity(new ArrayList<>(planSendViewInfo.values()))
                        .actionSrc(source)
                        .page(page)
                        .pushInfo(onlinePushInfo)
                        .submit();
                hasSendViewInfo.putAll(planSendViewInfo);
                planSendViewInfo.clear();
            }
        }

        /**
         * Saves the channel context and adds channel id, from id and the current global group ids
         * from CommonBusinessModule to the report.
         */
        public void sendCardViewInfo(int source, int page, String channelId, String channelFromId) {
            // The stored actionSrc is forced to 15 for this channelFromId, but the report itself
            // is built with the given source.
            if (TextUtils.equals(channelFromId, "t2579244")) {
                this.actionSrc = 15;
            } else {
                this.actionSrc = source;
            }
            this.page = page;
            this.channelId = channelId;
            this.channelFromId = channelFromId;
            if (!planSendViewInfo.isEmpty()) {
                new OnlineReport.Builder(2)
                        .onlineEntity(new ArrayList<>(planSendViewInfo.values()))
                        .actionSrc(source)
                        .page(page)
                        .fromId(channelFromId)
                        .channelId(channelId)
                        .groupId(CommonBusinessModule.getInstance().currentGroupId)
                        .groupFromId(CommonBusinessModule.getInstance().currentGroupFromId)
                        .subFromId(TextUtils.equals("t2433472", channelFromId) ? QuickNewsTagBeanManager.getInstance().getCurrentFromId() : "")
                        .submit();
                hasSendViewInfo.putAll(planSendViewInfo);
                planSendViewInfo.clear();
            }
        }

        /**
         * Like the channel send above, plus push info. Group ids prefer values saved through
         * setGroup and fall back to CommonBusinessModule's current ids when those are empty.
         */
        public void sendCardViewInfo(int source, int page, String channelId, String channelFromId, OnlinePushInfo onlinePushInfo) {
            if (TextUtils.equals(channelFromId, "t2579244")) {
                this.actionSrc = 15;
            } else {
                this.actionSrc = source;
            }
            this.actionSrc = source;
            this.page = page;
            this.channelFromId = channelFromId;
            this.channelId = channelId;
            this.onlinePushInfo = onlinePushInfo;
            if (!planSendViewInfo.isEmpty()) {
                new OnlineReport.Builder(2)
                        .onlineEntity(new ArrayList<>(planSendViewInfo.values()))
                        .actionSrc(source)
                        .page(page)
                        .fromId(channelFromId)
                        .channelId(channelId)
                        .groupId(TextUtils.isEmpty(groupId) ? CommonBusinessModule.getInstance().currentGroupId : groupId)
                        .groupFromId(TextUtils.isEmpty(groupFromId) ? CommonBusinessModule.getInstance().currentGroupFromId : groupFromId)
                        .pushInfo(onlinePushInfo)
                        .submit();
                hasSendViewInfo.putAll(planSendViewInfo);
                planSendViewInfo.clear();
            }
        }

        public void setActionSrc(int source, int page) {
            this.actionSrc = source;
            this.page = page;
        }

        public void setOnlinePushInfo(OnlinePushInfo onlinePushInfo) {
            this.onlinePushInfo = onlinePushInfo;
        }

        public void setChannel(String channelId, String channelFromId) {
            this.channelId = channelId;
            this.channelFromId = channelFromId;
        }

        public void setGroup(String groupId, String groupFromId) {
            this.groupId = groupId;
            this.groupFromId = groupFromId;
        }

        /**
         * Returns the pending entity for the key if there is one, otherwise the sent one, or null
         * when the key was never stored.
         */
        public OnlineEntity getOnlineEntity(String key) {
            OnlineEntity entity = null;
            if (planSendViewInfo.containsKey(key)) {
                entity = planSendViewInfo.get(key);
            } else {
                entity = hasSendViewInfo.get(key);
            }
            return entity;
        }
    }

    @Nullable
    public static View getViewInPosition(int position, INewsListV2 listV2) {
        View result = null;
        if (listV2 instanceof ListView) {
            ListView listView = (ListView) listV2;
            int firstPos = listView.getFirstVisiblePosition();
            int lastPos = listView.getLastVisiblePosition();
            // For a visible ListView row the child index is the offset from the first visible
            // position, e.g. first 10 and position 12 give child 2.
            if (position >= firstPos && position <= lastPos) {
                result = listView.getChildAt(position - firstPos);
            } else {
                // Outside the visible range, the ListView adapter is asked to build a fresh view
                // for the position, with no view to reuse.
                result = listView.getAdapter().getView(position, null, listView);
            }
        } else if (listV2 instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) listV2;
            // findViewByPosition returns null when the RecyclerView has no laid-out view for that
            // position.
            result = recyclerView.getLayoutManager().findViewByPosition(position);
        }
        return result;
    }

    /**
     * Returns the on-screen height in pixels of the part of the view that is visible, or 0 when
     * getGlobalVisibleRect reports no visible part.
     */
    public static double getViewVisibleHeight(View view) {
        double visibleHeight = 0;
        Rect rect = new Rect();
        boolean visible = view.getGlobalVisibleRect(rect);
        if (visible) {
            visibleHeight = rect.height();
        }
        return visibleHeight;
    }

    /**
     * Stores the items between the given positions, inclusive, with no visibility check and no
     * channel data. Positions at or past the adapter's count are skipped.
     */
    public void reportCardsInNewsList(Context context, final String uniqueId, final INewsListV2 listV2, final INewsAdapter adapter, final int firstVisiblePos, final int lastVisiblePos, boolean lazy) {
        if (null != adapter && null != listV2) {
            // Work is posted to the UI thread, after 500 ms when lazy and at once otherwise, so
            // positions are read against the adapter at run time, not at call time.
            ThreadUtils.postDelayed2UI(context, new Runnable() {
                @Override
                public void run() {
                    // A TreeMap keeps the entries in ascending position order, so
                    // storageListCardViewInfo walks them top to bottom.
                    Map<Integer, Object> map = new TreeMap<>();
                    for (int i = firstVisiblePos; i <= lastVisiblePos; i++) {
                        if (i < adapter.getNewsCount()) {
                            map.put(i, adapter.getNewsItem(i));
                        }
                    }
                    if (!map.isEmpty()) {
                        storageListCardViewInfo(uniqueId, null, null, map);
                    }
                }
            }, lazy ? 500 : 0);
        }
    }

    /**
     * Like the lazy news-list scan, but reads the visible range from the list itself when it runs.
     * An item is kept only if its row view exists and has a visible height above 0. The channel
     * data is passed through to storage.
     */
    public void reportCardInCollectionList(Context context, final String uniqueId, final String channelFromId, final String channelId, final INewsListV2 listV2, final INewsAdapter adapter, boolean lazy) {
        if (null != adapter && null != listV2) {
            ThreadUtils.postDelayed2UI(context, new Runnable() {
                @Override
                public void run() {
                    int fp = listV2.getFirstVisiblePos();
                    int lp = listV2.getLastVisiblePos();
                    fp = Math.max(fp, 0);
                    lp = Math.max(lp, 0);
                    Map<Integer, Object> map = new TreeMap<>();
                    for (int i = fp; i <= lp; i++) {
                        View view = getViewInPosition(i, listV2);
                        if (null != view && getViewVisibleHeight(view) > 0) {
                            if (i < adapter.getNewsCount()) {
                                map.put(i, adapter.getNewsItem(i));
                            }
                        }
                    }
                    if (!map.isEmpty()) {
                        storageListCardViewInfo(uniqueId, channelFromId, channelId, map);
                    }
                }
            }, lazy ? 500 : 0);
        }
    }

    /**
     * Reads the visible range from the list when the post runs. With isCheckVisible, it keeps only
     * rows whose view has some visible height. The channel id is passed through to storage.
     */
    public void reportCardsInNewsList(Context context, final String uniqueId, final String channelId, final INewsListV2 listV2, final INewsAdapter adapter, final int validPos, boolean lazy, final boolean isCheckVisible) {
        if (null != adapter && null != listV2) {
            ThreadUtils.postDelayed2UI(context, new Runnable() {
                @Override
                public void run() {
                    int fp = listV2.getFirstVisiblePos();
                    int lp = listV2.getLastVisiblePos();
                    fp = Math.max(fp, 0);
                    lp = Math.max(lp, 0);
                    Map<Integer, Object> map = new TreeMap<>();
                    for (int i = fp; i <= lp; i++) {
                        boolean flag = false;
                        if (isCheckVisible) {
                            View view = getViewInPosition(i, listV2);
                            /*View 返回了，表示可见*/
                            if (null != view && getViewVisibleHeight(view) > 0) {
                                flag = true;
                            }
                        } else {
                            flag = true;
                        }
                        if (flag) {
                            if (i < adapter.getNewsCount()) {
                                // Positions at or after validPos are shifted down by it; e.g.
                                // validPos 3 and i 5 give reported position 2. A validPos of 0 or
                                // below, and positions before validPos, keep i unchanged.
                                int pos = (validPos > 0 && i >= validPos) ? i - validPos : i;
                                map.put(pos, adapter.getNewsItem(i));
                            }
                        }
                    }
                    if (!map.isEmpty()) {
                        storageListCardViewInfo(uniqueId, channelId, null, map);
                    }
                }
            }, lazy ? 500 : 0);
        }
    }

    /**
     * Same scan as the INewsAdapter form, but for a VineAdapter, using getItemCount and getItem.
     */
    public void reportCardsInNewsList(Context context, final String uniqueId, final String channelId, final INewsListV2 listV2, final VineAdapter adapter, final int validPos, boolean lazy, final boolean isCheckVisible) {
        if (null != adapter && null != listV2) {
            ThreadUtils.postDelayed2UI(context, new Runnable() {
                @Override
                public void run() {
                    int fp = listV2.getFirstVisiblePos();
                    int lp = listV2.getLastVisiblePos();
                    fp = Math.max(fp, 0);
                    lp = Math.max(lp, 0);
                    Map<Integer, Object> map = new TreeMap<>();
                    for (int i = fp; i <= lp; i++) {
                        boolean flag = false;
                        if (isCheckVisible) {
                            View view = getViewInPosition(i, listV2);
                            /*View 返回了，表示可见*/
                            if (null != view && getViewVisibleHeight(view) > 0) {
                                flag = true;
                            }
                        } else {
                            flag = true;
                        }
                        if (flag) {
                            if (i < adapter.getItemCount()) {
                                int pos = (validPos > 0 && i >= validPos) ? i - validPos : i;
                                map.put(pos, adapter.getItem(i));
                            }
                        }
                    }
                    if (!map.isEmpty()) {
                        storageListCardViewInfo(uniqueId, channelId, null, map);
                    }
                }
            }, lazy ? 500 : 0);
        }
    }

    /**
     * Convenience form: no channel id, no position offset and no visibility check. It still reads
     * the visible range from the list when the post runs.
     */
    public void reportCardsInNewsList(Context context, String uniqueId, INewsListV2 listV2, INewsAdapter adapter, boolean lazy) {
        reportCardsInNewsList(context, uniqueId, null, listV2, adapter, 0, lazy, false);
    }

    /**
     * Turns a position-to-item map into stored exposure records for one page. Fake and scrollable
     * cards are skipped. Multi-part items (chameleon data, link cards, complex lists) may add one
     * record per part, with keys suffixed or paired. Unknown types are only logged.
     */
    public final void storageListCardViewInfo(String uniqueId, String channelFromId, String channelId, Map<Integer, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        for (Map.Entry<Integer, Object> entry : map.entrySet()) {
            int position = entry.getKey();
            Object object = entry.getValue();
            if (object instanceof Card) {
                Card card = (Card) object;
                if (card.isFakeCard() || card.canScroll()) {
                    continue;
                }
                if (object instanceof ChameleonWrapperData) {
                    ChameleonWrapperData data = (ChameleonWrapperData) object;
                    // When the chameleon helper returns several entities, each is stored under the
                    // card key plus its index, e.g. key0 and key1. An empty list falls back to one
                    // card-level entity under the plain key.
                    List<OnlineEntity> entities = getChameleonDataOnlineEntityList(data, channelFromId, position);
                    if (entities.size() > 0) {
                        for (int i = 0; i < entities.size(); i++) {
                            storageCardViewInfo(uniqueId, CardReporter.getCardExposeCacheKey(data) + i, entities.get(i));
                        }
                    } else {
                        storageCardViewInfo(uniqueId, CardReporter.getCardExposeCacheKey(data), getChameleonDataOnlineEntity(data, channelFromId, position));
                    }
                } else if (object instanceof BaseTemplate) {
                    BaseTemplate template = (BaseTemplate) object;
                    storageCardViewInfo(uniqueId, CardReporter.getCardExposeCacheKey(template), getSingleTemplateOnlineEntity(template, template.action, template.getTemplateActionParamJsonObject(), position));
                } else if (object instanceof ContentCard) {
                    ContentCard card1 = (ContentCard) object;
                    // Display type 411 stores one record per hyperlink under the card key plus the
                    // link index. A card with no links stores nothing.
                    if (card1.displayType == 411) {
                        List<HyperLink> hyperLinks = card1.getHyperLinks();
                        if (null != hyperLinks && hyperLinks.size() > 0) {
                            for (int i = 0; i < hyperLinks.size(); i++) {
                                HyperLink link = hyperLinks.get(i);
                                storageCardViewInfo(uniqueId, CardReporter.getCardExposeCacheKey(card1) + i, getLinkDocOnlineEntity(card1, link, channelFromId, position));
                            }
                        }
                    } else {
                        storageCardViewInfo(uniqueId, CardReporter.getCardExposeCacheKey(card1), getDocOnlineEntity(card1, channelFromId, channelId, position));
                    }
                } else if (object instanceof RecommendChannelCard) {
                    RecommendChannelCard card1 = (RecommendChannelCard) object;
                    storageCardViewInfo(uniqueId, CardReporter.getCardExposeCacheKey(card1, card1.channel), getChannelOnlineEntity(card1, card1.channel, position));
                } else if (object instanceof AdvertisementCard) {
                    AdvertisementCard adCard = (AdvertisementCard) object;
                    storageCardViewInfo(uniqueId, CardReporter.getCardExposeCacheKey(adCard), getAdOnlineEntity(adCard, position));
                } else if (object instanceof OlympicTallyCard) {
                    OlympicTallyCard olympicTallyCard = (OlympicTallyCard) object;
                    storageCardViewInfo(uniqueId, CardReporter.getCardExposeCacheKey(olympicTallyCard), getOlympicOnlineEntity(olympicTallyCard, position));
                } else if (object instanceof ComplexListCard) {
                    ComplexListCard complexListCard = (ComplexListCard) object;
                    List<?> list = complexListCard.getChildren();
                    /*这些卡片整体上报，不按子项上报*/
                    boolean isWidget = complexListCard instanceof FullContentNaviCard || (complexListCard.size() == 0 || complexListCard instanceof AudioGroupCard)
                            || (complexListCard.displayType == 1019);
                    if (isWidget) {
                        storageCardViewInfo(uniqueId, CardReporter.getCardExposeCacheKey(complexListCard), getWidgetOnlineEntity(complexListCard, position));
                    } else if (complexListCard.displayType == 1015 && complexListCard instanceof InsightCard) {
                        InsightCard insightCard = (InsightCard) complexListCard;
                        // For this Insight form, only the first card of getAllCard is recorded, at
                        // child index 0.
                        Card card1 = insightCard.getAllCard().get(0);
                        storageCardViewInfo(uniqueId, CardReporter.getCardExposeCacheKey(complexListCard, card1), getDocOnlineEntity(complexListCard, card1, position, 0));
                    } else {
                        // Each child gets its own record keyed by parent and child, with the child
                        // index as its position inside the card. Recommend-channel children are
                        // keyed by their channel. Other child types are only logged.
                        for (int i = 0; i < list.size(); i++) {
                            Object obj = list.get(i);
                            if (obj instanceof ContentCard) {
                                ContentCard card1 = (ContentCard) obj;
                                storageCardViewInfo(uniqueId, CardReporter.getCardExposeCacheKey(complexListCard, card1), getDocOnlineEntity(complexListCard, card1, position, i));
                            } else if (obj instanceof ColumnItemCard) {
                                ColumnItemCard card1 = (ColumnItemCard) obj;
                                storageCardViewInfo(uniqueId, CardReporter.getCardExposeCacheKey(complexListCard, card1), getDocOnlineEntity(complexListCard, card1, position, i));
                            } else if (obj instanceof RecommendChannelCard) {
                                RecommendChannelCard card1 = (RecommendChannelCard) obj;
                                storageCardViewInfo(uniqueId, CardReporter.getCardExposeCacheKey(complexListCard, card1.channel), getChannelOnlineEntity(complexListCard, card1.channel, position, i));
                            } else if (obj instanceof LiveSportsItem) {
                                LiveSportsItem card1 = (LiveSportsItem) obj;
                                storageCardViewInfo(uniqueId, CardReporter.getCardExposeCacheKey(complexListCard, card1), getDocOnlineEntity(complexListCard, card1, position, i));
                            } else if (obj instanceof FullContentNaviItem) {
                                FullContentNaviItem card1 = (FullContentNaviItem) obj;
                                storageCardViewInfo(uniqueId, CardReporter.getCardExposeCacheKey(complexListCard, card1), getDocOnlineEntity(complexListCard, card1, position, i));
                            } else if (obj instanceof HotNewReBangCard.HotNewModule) {
                                HotNewReBangCard.HotNewModule card1 = (HotNewReBangCard.HotNewModule) obj;
                                storageCardViewInfo(uniqueId, CardReporter.getCardExposeCacheKey(complexListCard, card1), getDocOnlineEntity(complexListCard, card1, position, i));
                            } else if (obj instanceof NewHeatTwoLevelResponse.TwoLevelItemCard) {
                                NewHeatTwoLevelResponse.TwoLevelItemCard card1 = (NewHeatTwoLevelResponse.TwoLevelItemCard) obj;
                                storageCardViewInfo(uniqueId, CardReporter.getCardExposeCacheKey(complexListCard, card1), getDocOnlineEntity(complexListCard, card1, position, i));
                            } else {
                                if (null != object && null != obj) {
                                    LogUtils.d("CardExposeReporter", "Card " + object.getClass().getSimpleName() + " " + obj.getClass().getSimpleName());
                                }
                            }
                        }
                    }
                } else {
                    // Any other Card type is stored as one widget record at its list position.
                    storageCardViewInfo(uniqueId, CardReporter.getCardExposeCacheKey(card), getWidgetOnlineEntity(card, position));
                }
            } else if (object instanceof CommentViewItem) {
                CommentViewItem commentViewItem = (CommentViewItem) object;
                // A comment row wrapping a template is stored like a standalone template, unless
                // it can scroll.
                if (commentViewItem.data instanceof BaseTemplate) {
                    if (!((Card) commentViewItem.data).canScroll()) {
                        BaseTemplate card = (BaseTemplate) commentViewItem.data;
                        storageCardViewInfo(uniqueId, CardReporter.getCardExposeCacheKey(card), getSingleTemplateOnlineEntity(card, card.action, card.getTemplateActionParamJsonObject(), position));
                    }
                } else if (commentViewItem.type == 14
                        || commentViewItem.type == 8
                        || commentViewItem.type == 47
                        || commentViewItem.type == 48
                        || commentViewItem.type == 61) {
                    storageCardViewInfo(uniqueId, CardReporter.getCardExposeCacheKey(commentViewItem), getCommentOnlineEntity(commentViewItem, channelFromId, position));
                }
            } else {
                if (null != object) {
                    LogUtils.d("CardExposeReporter", "storageCardViewInfo Card " + object.getClass().getSimpleName());
                }
            }
        }
    }

    /**
     * Returns the first visible adapter position for linear or staggered grid managers, and -1 for
     * any other manager. For a staggered grid the value from the first span is used.
     */
    public static int getFirstVisiblePos(RecyclerView.LayoutManager layoutManager) {
        int firstVisiblePos = -1;
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            firstVisiblePos = linearLayoutManager.findFirstVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            int[] into = new int[staggeredGridLayoutManager.getSpanCount()];
            staggeredGridLayoutManager.findFirstVisibleItemPositions(into);
            firstVisiblePos = into[0];
        }
        return firstVisiblePos;
    }

    /**
     * Returns the last visible adapter position, or -1 for unsupported managers. For a staggered
     * grid it reads the last span's entry, e.g. with spans reporting 8 and 9 it returns 9.
     */
    public static int getLastVisiblePos(RecyclerView.LayoutManager layoutManager) {
        int lastVisiblePos = -1;
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            lastVisiblePos = linearLayoutManager.findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            final int n = staggeredGridLayoutManager.getSpanCount();
            int[] into = new int[n];
            staggeredGridLayoutManager.findLastVisibleItemPositions(into);
            lastVisiblePos = into[n - 1];
        }
        return lastVisiblePos;
    }

}
