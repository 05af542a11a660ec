/*
 * Runs one interstitial ad auction for a slot. Sources whose configured bidPrice is zero or below
 * are requested all at once as real-time bidders. Priced sources are sorted by price, highest
 * first, and requested in batches one after another. start() splits the config, builds the
 * batches, creates adapters through the platform registry and sends the first requests. Each
 * adapter's returned-callback takes stateLock, counts the return and calls tryTriggerDecision,
 * which runs doDecision once the RTB group and the current batch have all answered or the shared
 * scheduler's deadline fires. doDecision either ends the round through finalizeWithAllResults,
 * which reports, ranks by maxPrice and notifies winner and losers, or reopens it for the next
 * batch.
 */
package com.synovan.server;

import android.content.Context;
import android.os.Build;

import com.synovan.adapter.AdPlatformRegistry;
import com.synovan.adapter.ZennovikGroupInitAdapter;
import com.synovan.billing.BillingReporter;
import com.synovan.config.AdSourceConfig;
import com.synovan.config.MediationConfigManager;
import com.synovan.config.SlotConfig;
import com.synovan.core.adapter.ZennovikGroupBaseCommend;
import com.synovan.core.adapter.ZennovikGroupInterstitialBaseServer;
import com.synovan.main.info.InterstitialAdInfo;
import com.synovan.model.ZennovikGroupMobiGlobal;
import com.synovan.start.ZennovikGroupMobiInterface;
import com.synovan.start.ZennovikGroupMobiLogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 插屏竞价服务（RTB + 瀑布流）
 *
 * 核心流程：
 *   1. bidPrice <= 0 的源作为 RTB 并发请求，等待全部返回或全局超时
 *   2. Waterfall 源按价格降序分批并发（固定数量 / 同价格），批间串行
 *   3. finalizeWithAllResults() 合并所有已返回者 → 排序取最高 → 回调
 */
public final class ZennovikGroupInterstitialBiddingServer extends ZennovikGroupBaseCommend {

    private static final String TAG = "ZennovikInterstitialBiddi";
    /**
     * Static and single-threaded, so the deadline tasks of every auction instance share one thread
     * and run one after another.
     */
    public static final ScheduledExecutorService scheduler =
            Executors.newSingleThreadScheduledExecutor();

    public final Context context;
    public final String slotId;
    /**
     * Created once per instance and reused by every start() call; every adapter gets it and both
     * billing reports carry it.
     */
    public final String requestId;
    // ==================== 全局状态 ====================
    public final Object stateLock = new Object();
    /**
     * Set by whichever path decides first, a callback or the deadline, through compareAndSet.
     * doDecision sets it back to false when it moves on to another batch, so the round can be
     * decided again.
     */
    public final AtomicBoolean finalized = new AtomicBoolean(false);
    /**
     * Gets onAdError from the decision path and, through interstitialAdxAdapter, the winning ad's
     * load callback.
     */
    public final ZennovikGroupMobiInterface.InterstitialListener interstitialListener;
    /**
     * The pending deadline. Replacing it always cancels the previous one first, so at most one
     * deadline per instance is scheduled at a time.
     */
    public ScheduledFuture<?> timeoutTask = null;
    public AdSourceConfig adSourceConfig;
    /**
     * Waterfall slots sorted by bidPrice descending and grouped into batches; a batch is only
     * requested once the one before it has been decided without fill.
     */
    public ArrayList<List<SlotConfig>> waterfallBatches;
    // ==================== RTB 状态 ====================
    public final ArrayList<ZennovikGroupInterstitialBaseServer> rtbAdapters = new ArrayList<>();
    /**
     * Counts returns from RTB adapters only; it is compared with rtbTotalCount, which counts only
     * adapters that were actually created.
     */
    public final AtomicInteger rtbReturnedCount = new AtomicInteger(0);
    public int rtbTotalCount = 0;
    /**
     * True only when at least one RTB adapter was created; a config with RTB slots but no
     * registered platform counts as having no RTB.
     */
    public boolean rtbSourcesExist = false;
    /**
     * Cleared by tryTriggerDecision when every RTB adapter has returned, or by the deadline.
     */
    public boolean waitingForRtb = false;
    // ==================== 瀑布流状态 ====================
    public int currentBatchIndex = -1;
    /**
     * Adapters of the batch that is currently in flight; startWaterfallBatch rebuilds this list
     * for each batch.
     */
    public final ArrayList<ZennovikGroupInterstitialBaseServer> currentBatchAdapters = new ArrayList<>();
    public final AtomicInteger batchReturnedCount = new AtomicInteger(0);
    /**
     * Zero means the batch has nothing to wait for, and tryTriggerDecision then treats it as
     * ready.
     */
    public int batchTotalCount = 0;
    public boolean waitingForBatch = false;
    // ==================== 共享状态 ====================
    public final CopyOnWriteArrayList<ZennovikGroupInterstitialBaseServer> completedAdapters =
            new CopyOnWriteArrayList<>();
    /**
     * False until start() has computed the waiting flags, so a callback that arrives earlier only
     * records its return and does not decide.
     */
    public volatile boolean canDecide = false;

    /**
     * Only stores its inputs and generates requestId; no config is read and no request is sent
     * until start().
     */
    public ZennovikGroupInterstitialBiddingServer(Context context, String slotId,
                                                ZennovikGroupMobiInterface.InterstitialListener interstitialListener) {
        this.context = context;
        this.slotId = slotId;
        this.requestId = UUID.randomUUID().toString();
        this.interstitialListener = interstitialListener;
    }

    /**
     * Order matters here: adapters are created and the waiting flags set before any request is
     * sent, so a fast callback finds the counts already in place. The final tryTriggerDecision
     * covers the case where nothing is awaited, and the deadline is armed last.
     */
    public final void start() {
        // A deadline left from an earlier call would otherwise fire into this round.
        if (timeoutTask != null) {
            timeoutTask.cancel(false);
        }
        rtbAdapters.clear();
        completedAdapters.clear();
        finalized.set(false);
        canDecide = false;
        // Looks up the slot's config by slotId. On every early return below, the listener gets
        // onAdError and no deadline is scheduled.
        adSourceConfig = MediationConfigManager.getInstance().slotConfigIndex.get(slotId);
        if (adSourceConfig == null) {
            ZennovikGroupMobiLogUtil.d(TAG, "start: 未找到广告位配置 slotId=" + slotId);
            interstitialListener.onAdError("No config for slotId: " + slotId);
            return;
        }
        List<SlotConfig> allSlots = adSourceConfig.slotConfigs;
        if (allSlots == null || allSlots.isEmpty()) {
            ZennovikGroupMobiLogUtil.d(TAG, "start: slot_config 为空 slotId=" + slotId);
            interstitialListener.onAdError("No slot configs for slotId: " + slotId);
            return;
        }

        // Splits by price: a slot with bidPrice 0.0 or -1 goes to RTB, and one with 5.0 goes to
        // the waterfall.
        ArrayList<SlotConfig> rtbSlots = new ArrayList<>();
        ArrayList<SlotConfig> waterfallSlots = new ArrayList<>();
        for (SlotConfig sc : allSlots) {
            if (sc.bidPrice <= 0.0) {
                rtbSlots.add(sc);
            } else {
                waterfallSlots.add(sc);
            }
        }

        // Builds log text only. The int cast truncates prices in the log, so 12.7 shows as 12.
        StringBuilder rtbPlatforms = new StringBuilder();
        for (SlotConfig sc : rtbSlots) {
            rtbPlatforms.append(sc.adPlatformId).append("(")
                    .append(sc.tagId).append("),");
        }
        StringBuilder wfPlatforms = new StringBuilder();
        for (SlotConfig sc : waterfallSlots) {
            wfPlatforms.append(sc.adPlatformId).append("(")
                    .append(sc.tagId).append(":")
                    .append((int) sc.bidPrice).append("),");
        }

        // Descending order, so the first slot of any batch holds that batch's highest price; for
        // example 30, 50, 50, 10 becomes 50, 50, 30, 10.
        Collections.sort(waterfallSlots,
                (a, b) -> Double.compare(b.bidPrice, a.bidPrice));

        ArrayList<List<SlotConfig>> batches = new ArrayList<>();
        if (!waterfallSlots.isEmpty()) {
            int strategy = adSourceConfig.wfConcurrentStrategy;
            int num = adSourceConfig.wfConcurrentNum;

            // Strategy 1 cuts the sorted list into chunks of wfConcurrentNum. With 5 slots and num
            // 2 the batches are [0,1], [2,3] and [4].
            if (strategy == 1) {
                int groupTotal = waterfallSlots.size();
                for (int i = 0; i < groupTotal; i += num) {
                    int end = Math.min(i + num, groupTotal);
                    batches.add(new ArrayList<>(waterfallSlots.subList(i, end)));
                }
            } else {
                // Any other strategy groups runs of equal price, compared within 1e-9. For example
                // 50, 50, 30, 10 gives [50,50], [30] and [10].
                int cursor = 0;
                while (cursor < waterfallSlots.size()) {
                    double price = waterfallSlots.get(cursor).bidPrice;
                    ArrayList<SlotConfig> sameGroup = new ArrayList<>();
                    while (cursor < waterfallSlots.size()
                            && Math.abs(waterfallSlots.get(cursor).bidPrice - price) < 1e-9) {
                        sameGroup.add(waterfallSlots.get(cursor));
                        cursor++;
                    }
                    batches.add(sameGroup);
                }
            }
        }
        waterfallBatches = batches;

        StringBuilder batchSummary = new StringBuilder();
        for (int i = 0; i < waterfallBatches.size(); i++) {
            batchSummary.append(" [批").append(i).append(": ");
            for (SlotConfig sc : waterfallBatches.get(i)) {
                batchSummary.append(sc.adPlatformId).append("(")
                        .append((int) sc.bidPrice).append("),");
            }
            batchSummary.append("]");
        }
        String strategyName = adSourceConfig.wfConcurrentStrategy == 1
                ? "固定数量并发(取前N个)" : "同价格并发(按价格分组)";
        ZennovikGroupMobiLogUtil.d(TAG, "start: slotId=" + slotId
                + " | WF模式=" + strategyName
                + " strategy=" + adSourceConfig.wfConcurrentStrategy
                + " num=" + adSourceConfig.wfConcurrentNum
                + " | RTB=[" + rtbPlatforms + "]"
                + " | WF全量=[" + wfPlatforms + "]"
                + " | WF分批=" + batchSummary
                + " | reqTimeout=" + adSourceConfig.requestTimeout);

        // Recomputed below from the adapters that were really created, since
        // createConfiguredAdapter can return null.
        rtbSourcesExist = !rtbSlots.isEmpty();
        rtbTotalCount = 0;
        rtbReturnedCount.set(0);
        for (SlotConfig sc : rtbSlots) {
            // A slot whose platform has no registered adapter is dropped here and is never waited
            // for.
            ZennovikGroupInterstitialBaseServer adapter = createConfiguredAdapter(sc);
            if (adapter != null) {
                rtbAdapters.add(adapter);
                rtbTotalCount++;
            }
        }
        rtbSourcesExist = rtbTotalCount > 0;

        // Only creates batch 0's adapters and sets its counters; its requests are sent further
        // down, after the waiting flags exist.
        if (!waterfallBatches.isEmpty()) {
            startWaterfallBatch(0);
        }

        synchronized (stateLock) {
            // A group with nothing to wait for starts as not waiting. Counts read here can already
            // be non-zero if a callback raced in.
            waitingForRtb = rtbSourcesExist && rtbReturnedCount.get() < rtbTotalCount;
            waitingForBatch = batchTotalCount > 0 && batchReturnedCount.get() < batchTotalCount;
            canDecide = true;
            ZennovikGroupMobiLogUtil.d(TAG, "start: 初始状态 waitingForRtb=" + waitingForRtb
                    + "(" + rtbReturnedCount.get() + "/" + rtbTotalCount + ")"
                    + " waitingForBatch=" + waitingForBatch
                    + "(" + batchReturnedCount.get() + "/" + batchTotalCount + ")");
        }

        // Every RTB adapter gets the config's requestTimeout, cast to int.
        for (ZennovikGroupInterstitialBaseServer adapter : rtbAdapters) {
            ZennovikGroupMobiLogUtil.d(TAG, "start: 启动RTB adapter=" + adapter.adSource + " tagId=" + adapter.slotConfig.tagId);
            adapter.startBiddingRequest(context, adapter.slotConfig.tagId,
                    (int) adSourceConfig.requestTimeout);
        }
        for (ZennovikGroupInterstitialBaseServer adapter : currentBatchAdapters) {
            ZennovikGroupMobiLogUtil.d(TAG, "start: 启动WF批" + currentBatchIndex + " adapter=" + adapter.adSource + " tagId=" + adapter.slotConfig.tagId);
            adapter.startBiddingRequest(context, adapter.slotConfig.tagId,
                    (int) adSourceConfig.requestTimeout);
        }

        // Needed when no callback will ever come. For example, if no adapter could be created,
        // both groups are ready, doDecision finds no next batch and no fill, and the listener gets
        // onAdError.
        synchronized (stateLock) {
            tryTriggerDecision();
        }

        scheduleTimeout();
    }

    /**
     * Replaces the pending deadline with one biddingTimeoutMs from now. When it fires and no
     * callback has decided this round yet, it decides with whatever has returned.
     */
    private void scheduleTimeout() {
        // cancel(false) does not interrupt a deadline task that is already running; that task
        // still checks finalized under stateLock.
        if (timeoutTask != null) {
            timeoutTask.cancel(false);
        }
        // The compareAndSet means the deadline and a callback cannot both decide the same round.
        // Clearing both waiting flags records that the round stopped waiting.
        timeoutTask = scheduler.schedule(() -> {
            synchronized (stateLock) {
                if (finalized.compareAndSet(false, true)) {
                    ZennovikGroupMobiLogUtil.d(TAG, "全局超时触发，强制结算");
                    waitingForRtb = false;
                    waitingForBatch = false;
                    doDecision();
                }
            }
        }, MediationConfigManager.getInstance().biddingTimeoutMs, TimeUnit.MILLISECONDS);
    }

    /**
     * Resets the batch counters and creates adapters for the batch at index, but sends no
     * requests; the caller does that after its own setup. index must be a valid position in
     * waterfallBatches.
     */
    public final void startWaterfallBatch(int index) {
        currentBatchIndex = index;
        List<SlotConfig> slots = waterfallBatches.get(index);
        currentBatchAdapters.clear();
        batchReturnedCount.set(0);
        batchTotalCount = 0;

        StringBuilder platforms = new StringBuilder();
        for (SlotConfig sc : slots) {
            platforms.append(sc.adPlatformId).append("(tag=")
                    .append(sc.tagId).append(",bid=")
                    .append((int) sc.bidPrice).append("),");
        }
        String strategyName = adSourceConfig.wfConcurrentStrategy == 1 ? "固定数量" : "同价格";
        ZennovikGroupMobiLogUtil.d(TAG, "startWaterfallBatch: ▶ WF模式=" + strategyName
                + " | 当前批次=第" + (index + 1) + "/" + waterfallBatches.size() + "批"
                + " | 本批数量=" + slots.size()
                + " | 本批源=[" + platforms + "]");

        // Adapters that cannot be created are left out, so batchTotalCount can be 0, and
        // doDecision handles that case.
        for (SlotConfig sc : slots) {
            ZennovikGroupInterstitialBaseServer adapter = createConfiguredAdapter(sc);
            if (adapter != null) {
                currentBatchAdapters.add(adapter);
                batchTotalCount++;
            }
        }
    }

    /**
     * Looks up the platform's init adapter by adPlatformId in the registry and asks it for a fresh
     * interstitial adapter. It returns null if either step yields nothing.
     */
    public final ZennovikGroupInterstitialBaseServer createConfiguredAdapter(SlotConfig sc) {
        ZennovikGroupInitAdapter initAdapter = (ZennovikGroupInitAdapter) AdPlatformRegistry.registry.get(sc.adPlatformId);
        if (initAdapter == null) {
            ZennovikGroupMobiLogUtil.d(TAG, "createConfiguredAdapter: 未注册适配器 platform="
                    + sc.adPlatformId);
            return null;
        }
        ZennovikGroupInterstitialBaseServer adapter = initAdapter.createInterstitialAdapter();
        if (adapter == null) {
            ZennovikGroupMobiLogUtil.d(TAG, "createConfiguredAdapter: createInterstitialAdapter 返回 null platform="
                    + sc.adPlatformId);
            return null;
        }
        // Fills in everything the adapter needs for its request and for the reports: ids, slot
        // config and the shared requestId.
        adapter.adSource = sc.adPlatformId;
        adapter.slotId = this.slotId;
        adapter.slotConfig = sc;
        adapter.requestId = this.requestId;
        // A random UUID with its hyphens removed, unique per adapter; both reports use it to tell
        // adapters apart.
        adapter.networkRequestId = UUID.randomUUID().toString().replace("-", "");
        ZennovikGroupMobiGlobal mobiGlobal = ZennovikGroupMobiGlobal.getInstance();
        adapter.appId = mobiGlobal.appId;
        // Load results from every adapter pass through interstitialAdxAdapter to the caller's
        // listener.
        adapter.interstitialAdxListener = interstitialAdxAdapter;
        // Every returned adapter is added to completedAdapters whatever its group. Returns from
        // RTB and from earlier batches therefore still compete in the final ranking.
        adapter.biddingResultReturnedCallback = () -> {
            synchronized (stateLock) {
                completedAdapters.add(adapter);
                // Only adapters of the current waterfall batch are counted against that batch.
                if (rtbAdapters.contains(adapter)) {
                    rtbReturnedCount.incrementAndGet();
                    ZennovikGroupMobiLogUtil.d(TAG, "RTB返回: platform=" + sc.adPlatformId
                            + " returned=" + rtbReturnedCount.get() + "/" + rtbTotalCount
                            + " maxPrice=" + adapter.maxPrice);
                } else if (currentBatchAdapters.contains(adapter)) {
                    batchReturnedCount.incrementAndGet();
                    ZennovikGroupMobiLogUtil.d(TAG, "Waterfall返回: platform=" + sc.adPlatformId
                            + " batch=" + currentBatchIndex
                            + " returned=" + batchReturnedCount.get() + "/" + batchTotalCount
                            + " maxPrice=" + adapter.maxPrice);
                }
                // Before start() sets canDecide, a return is only recorded; start() itself then
                // attempts the decision.
                if (canDecide) {
                    tryTriggerDecision();
                }
            }
        };
        return adapter;
    }

    /**
     * Callers hold stateLock: start(), the adapter callbacks and the deadline path all take it
     * first. First it clears each waiting flag whose group has fully returned, then it decides
     * once both groups are ready.
     */
    public final void tryTriggerDecision() {
        if (finalized.get()) {
            return;
        }
        // Uses >= because the counters are read after increments that may exceed a total reset by
        // a later batch.
        if (rtbSourcesExist && waitingForRtb && rtbReturnedCount.get() >= rtbTotalCount) {
            waitingForRtb = false;
            ZennovikGroupMobiLogUtil.d(TAG, "tryTriggerDecision: RTB全部返回");
        }
        if (waitingForBatch && batchReturnedCount.get() >= batchTotalCount) {
            waitingForBatch = false;
            ZennovikGroupMobiLogUtil.d(TAG, "tryTriggerDecision: Waterfall当前批次全部返回");
        }

        // A group that was never waited on counts as ready; an empty current batch counts as
        // ready.
        boolean rtbReady = !rtbSourcesExist || !waitingForRtb;
        boolean batchReady = batchTotalCount == 0 || !waitingForBatch;

        if (rtbReady && batchReady) {
            // Only one path gets to run doDecision for this round.
            if (finalized.compareAndSet(false, true)) {
                doDecision();
                // If doDecision started another batch, it set finalized back to false and
                // scheduled a new deadline that must stay. So the deadline is cancelled only when
                // the round really ended.
                if (finalized.get() && timeoutTask != null) {
                    timeoutTask.cancel(false);
                }
            }
        }
    }

    /**
     * Runs with finalized just set to true and stateLock held. A price above 0 counts as a fill.
     * The method chooses between ending now and requesting the next batch.
     */
    public final void doDecision() {
        // Only the batch now in flight is checked here; fills from earlier batches are covered by
        // the fallback case.
        boolean currentBatchHasFill = false;
        for (ZennovikGroupInterstitialBaseServer a : currentBatchAdapters) {
            if (a.maxPrice > 0) {
                currentBatchHasFill = true;
                break;
            }
        }

        // Records the best RTB price, which is compared with the next batch's configured price
        // further down.
        boolean rtbHasFill = false;
        double rtbMaxPrice = 0.0;
        for (ZennovikGroupInterstitialBaseServer a : rtbAdapters) {
            if (a.maxPrice > 0) {
                rtbHasFill = true;
                if (a.maxPrice > rtbMaxPrice) {
                    rtbMaxPrice = a.maxPrice;
                }
            }
        }

        int completedCount = completedAdapters.size();
        StringBuilder completedPrices = new StringBuilder();
        for (ZennovikGroupInterstitialBaseServer a : completedAdapters) {
            completedPrices.append(a.adSource).append("=").append(a.maxPrice).append(",");
        }
        ZennovikGroupMobiLogUtil.d(TAG, "doDecision: enter batchIndex=" + currentBatchIndex
                + " currentBatchHasFill=" + currentBatchHasFill + " rtbHasFill=" + rtbHasFill
                + " rtbMaxPrice=" + rtbMaxPrice + " totalBatches=" + waterfallBatches.size()
                + " completedAdapters=" + completedCount
                + " prices=[" + completedPrices + "]");

        // Case A: a fill in this batch ends the auction, since later batches have no higher
        // configured price. All returned results, RTB included, still compete.
        if (currentBatchHasFill) {
            ZennovikGroupMobiLogUtil.d(TAG, "doDecision: ▶ CASE A 第" + (currentBatchIndex + 1) + "/" + waterfallBatches.size() + "批WF有填充，合并RTB+WF所有结果结束");
            finalizeWithAllResults();
            return;
        }

        int nextBatchIndex = currentBatchIndex + 1;
        boolean hasNextBatch = nextBatchIndex < waterfallBatches.size();

        // Case B: no batches remain. The check runs over completedAdapters, so a fill from RTB or
        // any earlier batch still wins.
        if (!hasNextBatch) {
            if (rtbHasFill) {
                ZennovikGroupMobiLogUtil.d(TAG, "doDecision: ▶ CASE B 无更多WF批，RTB有填充，用RTB结果结束");
            } else {
                ZennovikGroupMobiLogUtil.d(TAG, "doDecision: ▶ CASE B 无更多WF批且无任何填充，无广告");
            }
            boolean hasAnyFill = false;
            for (ZennovikGroupInterstitialBaseServer a : completedAdapters) {
                if (a.maxPrice > 0) {
                    hasAnyFill = true;
                    break;
                }
            }
            if (hasAnyFill) {
                finalizeWithAllResults();
            } else {
                interstitialListener.onAdError("ad group  is null");
            }
            return;
        }

        // The first slot is the batch's highest-priced one, because of the descending sort in
        // start().
        double nextBatchPrice = waterfallBatches.get(nextBatchIndex).get(0).bidPrice;
        StringBuilder nextBatchSources = new StringBuilder();
        for (SlotConfig sc : waterfallBatches.get(nextBatchIndex)) {
            nextBatchSources.append(sc.adPlatformId).append("(").append((int) sc.bidPrice).append("),");
        }

        // Case C: RTB already beats the next batch. For example, an RTB max of 40 against a next
        // price of 30 ends the auction, while against 45 the next batch is tried.
        if (rtbHasFill && rtbMaxPrice >= nextBatchPrice) {
            ZennovikGroupMobiLogUtil.d(TAG, "doDecision: ▶ CASE C RTB价(" + rtbMaxPrice
                    + ") >= 下批底价(" + (int) nextBatchPrice + ")，RTB胜出，跳过下批[" + nextBatchSources + "]");
            finalizeWithAllResults();
            return;
        }

        ZennovikGroupMobiLogUtil.d(TAG, "doDecision: ▶ 继续请求WF下一批 当前批=第" + (currentBatchIndex + 1) + "/" + waterfallBatches.size() + "批(无填充)"
                + " → 下一批=第" + (nextBatchIndex + 1) + "/" + waterfallBatches.size()
                + "批 下批底价=" + (int) nextBatchPrice
                + " 下批源=[" + nextBatchSources + "]"
                + " | 当前RTB最高价=" + (int) rtbMaxPrice
                + (rtbHasFill ? " (RTB有填充但价<下批底价，继续试)" : " (RTB无填充)"));

        // Reopens the round so that the next batch's callbacks, or the new deadline, can decide
        // again.
        finalized.set(false);
        waitingForBatch = true;
        startWaterfallBatch(nextBatchIndex);
        // The new batch gets a fresh deadline of the full biddingTimeoutMs before its requests go
        // out.
        if (batchTotalCount > 0) {
            // The deadline may already have fired, so this batch gets its own.
            scheduleTimeout();
            for (ZennovikGroupInterstitialBaseServer adapter : currentBatchAdapters) {
                ZennovikGroupMobiLogUtil.d(TAG, "doDecision: 启动WF批" + nextBatchIndex
                        + " adapter=" + adapter.adSource);
                adapter.startBiddingRequest(context, adapter.slotConfig.tagId,
                        (int) adSourceConfig.requestTimeout);
            }
        } else {
            // An empty batch is skipped by deciding again at once, which looks at the batch after
            // it. The recursion depth is bounded by the number of batches.
            waitingForBatch = false;
            if (finalized.compareAndSet(false, true)) {
                ZennovikGroupMobiLogUtil.d(TAG, "doDecision: 下批无可用适配器，继续决策");
                doDecision();
            }
        }
    }

    /**
     * Reports every returned adapter, ranks by maxPrice and picks the top one. The winner gets
     * winNotice and the load callback; every other adapter that has a notice object gets
     * failNotice.
     */
    public final void finalizeWithAllResults() {
        if (completedAdapters.isEmpty()) {
            ZennovikGroupMobiLogUtil.d(TAG, "finalizeWithAllResults: 无广告填充");
            interstitialListener.onAdError("ad group  is null");
            return;
        }

        // 批量上报：所有参与竞价的广告平台
        JSONArray requestList = new JSONArray();
        // Takes the first non-null appId found among the returned adapters, in the order they
        // returned.
        String reportAppId = "";
        for (ZennovikGroupInterstitialBaseServer a : completedAdapters) {
            try {
                JSONObject obj = new JSONObject();
                obj.put("network_request_id", a.networkRequestId != null ? a.networkRequestId : "");
                obj.put("ad_source_id", a.slotConfig != null ? a.slotConfig.adSourceId : 0L);
                obj.put("ad_platform_id", a.adSource != null ? a.adSource : "");
                obj.put("tag_id", a.slotConfig != null ? a.slotConfig.tagId : "");
                obj.put("req_stage", 1);
                // "0" marks a fill (maxPrice above 0) and "1" no fill. bid_price is the adapter's
                // oldPrice truncated to long.
                obj.put("response_status", a.maxPrice > 0 ? "0" : "1");
                obj.put("bid_price", (long) a.oldPrice);
                requestList.put(obj);
                if (reportAppId.isEmpty() && a.appId != null) {
                    reportAppId = a.appId;
                }
            } catch (Exception e) {
                ZennovikGroupMobiLogUtil.d(TAG, "finalizeWithAllResults: 构建上报数据失败 " + e.getMessage());
            }
        }
        // The request report is sent before the no-fill check below, so it also goes out when
        // nobody filled.
        BillingReporter.reportAdRequest(requestId, reportAppId, slotId, requestList);

        // Works on a copy sorted by maxPrice descending; both branches sort the same way.
        ArrayList<ZennovikGroupInterstitialBaseServer> sorted = new ArrayList<>(completedAdapters);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sorted.sort((a, b) -> Double.compare(b.maxPrice, a.maxPrice));
        } else {
            Collections.sort(sorted, (a, b) -> Double.compare(b.maxPrice, a.maxPrice));
        }
        // May raise one adapter's maxPrice and re-rank it; see updateShort.
        List<ZennovikGroupInterstitialBaseServer> updated = updateShort(sorted);

        StringBuilder sortedInfo = new StringBuilder();
        for (ZennovikGroupInterstitialBaseServer a : updated) {
            sortedInfo.append(a.adSource).append("(old=").append(a.oldPrice)
                    .append(",max=").append(a.maxPrice).append("),");
        }
        ZennovikGroupMobiLogUtil.d(TAG, "finalizeWithAllResults: 参竞=" + updated.size()
                + " 排序=[" + sortedInfo + "]"
                + " | 胜出方=" + updated.get(0).adSource
                + " 胜出价=" + updated.get(0).maxPrice
                + " 原始价=" + updated.get(0).oldPrice);

        // A top price of about 0 means nobody filled, since the list is sorted descending. The
        // listener then gets an error and no bid report is sent.
        if (Math.abs(updated.get(0).maxPrice) < 0.000000001) {
            ZennovikGroupMobiLogUtil.d(TAG, "finalizeWithAllResults: 无有效广告填充");
            interstitialListener.onAdError("ad group  is null");
            return;
        }

        // 批量上报：竞价
        JSONArray requestList2 = new JSONArray();
        for (int i = 0; i < updated.size(); i++) {
            ZennovikGroupInterstitialBaseServer a = updated.get(i);
            try {
                JSONObject obj = new JSONObject();
                obj.put("network_request_id", a.networkRequestId != null ? a.networkRequestId : "");
                // 1 marks the winner at index 0 and 2 marks every other adapter, which also gets
                // loss_reason "price".
                obj.put("bid_result", i == 0 ? 1 : 2);
                obj.put("ad_source_id", a.slotConfig != null ? a.slotConfig.adSourceId : 0L);
                obj.put("ad_platform_id", a.adSource != null ? a.adSource : "");
                obj.put("tag_id", a.slotConfig != null ? a.slotConfig.tagId : "");
                obj.put("sdk_win_price", (long) a.oldPrice);
                if (i != 0) obj.put("loss_reason", "price");
                requestList2.put(obj);
            } catch (Exception e) {
                ZennovikGroupMobiLogUtil.d(TAG, "finalizeWithAllResults: 构建上报数据失败 " + e.getMessage());
            }
            // The winner's maxPrice is passed to reportBidding as the clearing price.
            if (i == 0) {
                ZennovikGroupMobiLogUtil.d(TAG, "finalizeWithAllResults: 竞胜方:" + a.maxPrice + ":adsource:" + a.adSource);
                BillingReporter.reportBidding(requestId, reportAppId, slotId, a.maxPrice, requestList2);
            }
        }
        // The winner's notice gets its own oldPrice and the runner-up's. With oldPrices 60 and 45
        // that is winNotice(60, 45), and with a single adapter both are its own price.
        for (int i = 0; i < updated.size(); i++) {
            ZennovikGroupInterstitialBaseServer a = updated.get(i);
            if (i == 0) {
                int nextOldPrice = updated.size() > 1 ? updated.get(1).oldPrice : a.oldPrice;
                String nextAdSource = updated.size() > 1 ? updated.get(1).adSource : a.adSource;
                if (a.zennovikGroupBiddingNotice != null) {
                    a.zennovikGroupBiddingNotice.winNotice(updated.get(0).oldPrice, nextOldPrice);
                }
                // Delivers the winning ad through the adapter's listener, which is
                // interstitialAdxAdapter, and so on to the caller's listener.
                a.interstitialAdxListener.onInterstitialADLoad(a.getMInterstitialAd());
            } else if (a.zennovikGroupBiddingNotice != null) {
                a.zennovikGroupBiddingNotice.failNotice(updated.get(0).oldPrice, "比价失败");
            }
        }
    }

    /**
     * Expects a list sorted by maxPrice descending. If a source named "zennovik" took part but is
     * not first, it can raise that source's maxPrice to just above the top price.
     */
    public final List<ZennovikGroupInterstitialBaseServer> updateShort(
            ArrayList<ZennovikGroupInterstitialBaseServer> sorted) {
        if (sorted.isEmpty()) return sorted;
        ZennovikGroupInterstitialBaseServer zennovik = null;
        for (ZennovikGroupInterstitialBaseServer a : sorted) {
            if ("zennovik".equals(a.adSource)) {
                zennovik = a;
                break;
            }
        }
        // Nothing to adjust when the "zennovik" source did not take part or is already ranked first.
        if (zennovik == null || "zennovik".equals(sorted.get(0).adSource)) {
            return sorted;
        }
        // A missing slot config or a priceDiscountMax of 0 or below turns the adjustment off.
        double priceDiscountMax = zennovik.slotConfig != null ? zennovik.slotConfig.priceDiscountMax : 0.0;
        if (priceDiscountMax <= 0.0) {
            ZennovikGroupMobiLogUtil.d(TAG, "未开启抢量逻辑");
            return sorted;
        }
        if (sorted.get(0).maxPrice < zennovik.oldPrice * priceDiscountMax) {
            ZennovikGroupMobiLogUtil.d(TAG, "updateShort: 开启抢量，最高价="
                    + sorted.get(0).maxPrice + " < priceDiscountMax=" + priceDiscountMax);
            // Example: the top price is 50 and the "zennovik" source has oldPrice 60 with
            // priceDiscountMax 0.9. The threshold is 54 and 50 < 54, so its maxPrice becomes 51
            // and the re-sort puts it first. Only maxPrice changes; oldPrice keeps the original
            // bid.
            zennovik.maxPrice = sorted.get(0).maxPrice + 1;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                sorted.sort((a, b) -> Double.compare(b.maxPrice, a.maxPrice));
            }
            return sorted;
        }
        return sorted;
    }

    // ==================== 插屏适配器回调 ====================

    public final ZennovikGroupMobiInterface.InterstitialAdxAdapter interstitialAdxAdapter =
            new ZennovikGroupMobiInterface.InterstitialAdxAdapter() {
                // Forwards each adapter's load result unchanged to the caller's listener; in this
                // class only the auction winner triggers it.
                @Override
                public void onInterstitialADLoad(InterstitialAdInfo mInterstitialAd) {
                    interstitialListener.onInterstitialADLoad(mInterstitialAd);
                }

                // Errors from single adapters are only logged. The caller hears about failure from
                // the decision path, once per auction.
                @Override
                public void onAdError(String s) {
                    ZennovikGroupMobiLogUtil.d(TAG, "onAdError: " + s);
                }
            };
}
