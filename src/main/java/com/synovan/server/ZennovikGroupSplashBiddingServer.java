/*
 * Runs one splash-ad auction for a slot, mixing real-time bidding sources with a floor-priced
 * waterfall. start splits the slot's configured sources, creates adapters through the platform
 * registry, and fires every RTB adapter at once along with the first waterfall batch. Each
 * adapter's result callback counts its return under stateLock and calls tryTriggerDecision. Once
 * both channels have returned, or the timer on the shared scheduler fires, doDecision either ends
 * the round or opens the next, lower-priced waterfall batch and waits again.
 * finalizeWithAllResults ranks the returned adapters by maxPrice, reports request and bid data,
 * sends win and loss notices, and passes the winner's ad through the ADX adapter to the listener.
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
import com.synovan.core.adapter.ZennovikGroupSplashBaseServer;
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

public final class ZennovikGroupSplashBiddingServer extends ZennovikGroupBaseCommend {
    public final Context context;
    public final String slotId;
    public final ZennovikGroupMobiInterface.SplashListener splashListener;
    /**
     * One id per server instance: every adapter this instance creates and both billing reports
     * carry it, while each adapter also gets its own networkRequestId.
     */
    public final String requestId = UUID.randomUUID().toString();

    /**
     * Static, so every server instance shares one scheduler thread; timeout tasks of all auctions
     * run in turn on it, and each task takes the stateLock of its own server.
     */
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    public ScheduledFuture<?> timeoutTask = null;
    /**
     * Set true by whichever path decides a round first: the timeout task, tryTriggerDecision, or
     * doDecision's own call for an empty batch. The compareAndSet at each of those points keeps
     * one round from being decided twice. doDecision sets it back to false when it opens another
     * waterfall batch.
     */
    public final AtomicBoolean finalized = new AtomicBoolean(false);

    /**
     * Loaded in start from MediationConfigManager's slotConfigIndex; batching, strategy and
     * per-request timeout are all read from this object.
     */
    public AdSourceConfig adSourceConfig;

    // ========== 双通道状态管理 ==========
    public final Object stateLock = new Object();

    // RTB通道：并行请求，所有RTB来源并发
    public final ArrayList<ZennovikGroupSplashBaseServer> rtbAdapters = new ArrayList<>();
    public final AtomicInteger rtbReturnedCount = new AtomicInteger(0); // 已返回的RTB数量
    /**
     * Counts only adapters that were actually created, so a source whose platform has no
     * registered adapter neither joins the auction nor holds up the wait.
     */
    public int rtbTotalCount = 0; // RTB来源总数
    public boolean rtbSourcesExist = false; // 是否存在RTB来源

    // Waterfall通道：分批请求
    public ArrayList<List<SlotConfig>> waterfallBatches; // 分批后的Waterfall
    /**
     * Stays -1 when there is no waterfall, so doDecision computes a next index of 0, finds no
     * batches, and falls into rule B.
     */
    public int currentBatchIndex = -1; // 当前正在请求的批次索引
    /**
     * Replaced on each batch. Adapters from earlier batches drop out of it, so their late
     * callbacks no longer move batchReturnedCount.
     */
    public final ArrayList<ZennovikGroupSplashBaseServer> currentBatchAdapters = new ArrayList<>();
    public final AtomicInteger batchReturnedCount = new AtomicInteger(0);
    public int batchTotalCount = 0;

    // 通用状态
    public boolean waitingForRtb = false; // RTB是否还在等待
    public boolean waitingForBatch = false; // 当前Waterfall批是否还在等待

    /**
     * Holds every adapter whose callback fired, from RTB and from all batches, in arrival order;
     * finalizeWithAllResults reports and ranks exactly this list.
     */
    public final CopyOnWriteArrayList<ZennovikGroupSplashBaseServer> completedAdapters = new CopyOnWriteArrayList<>();

    /**
     * Stays false until start has fixed the waiting flags. Callbacks that arrive before then only
     * record their return and leave the decision to start's own tryTriggerDecision call.
     */
    public volatile boolean canDecide = false;

    public final ZennovikGroupSplashAdxAdapter splashAdxAdapter;

    /**
     * Only stores the arguments and builds the ADX adapter that will carry the winner's ad to the
     * listener; no request is made until start.
     */
    public ZennovikGroupSplashBiddingServer(Context context, String slotId, ZennovikGroupMobiInterface.SplashListener listener) {
        this.context = context;
        this.slotId = slotId;
        this.splashListener = listener;
        this.splashAdxAdapter = new ZennovikGroupSplashAdxAdapter(this);
    }

    public final void start() {
        completedAdapters.clear();
        finalized.set(false);
        canDecide = false;

        MediationConfigManager configManager = MediationConfigManager.getInstance();
        this.adSourceConfig = configManager.slotConfigIndex.get(slotId);

        // A missing config or an empty slot list fails at once through the listener, before any
        // adapter or timer exists.
        if (adSourceConfig == null) {
            splashListener.onAdError("No config for slotId: " + slotId);
            return;
        }

        List<SlotConfig> validSlots = adSourceConfig.slotConfigs;
        if (validSlots == null || validSlots.isEmpty()) {
            splashListener.onAdError("No slot configs for slotId: " + slotId);
            return;
        }

        // ========== 步骤1: 分离RTB和Waterfall ==========
        ArrayList<SlotConfig> rtbSlots = new ArrayList<>();
        ArrayList<SlotConfig> waterfallSlots = new ArrayList<>();
        // A bidPrice of 0 or below marks a real-time bidding source; a positive bidPrice is that
        // source's waterfall floor. For example, bids of 0, 300 and 200 give one RTB slot and two
        // waterfall slots.
        for (SlotConfig s : validSlots) {
            if (s.bidPrice <= 0) {
                rtbSlots.add(s);
            } else {
                waterfallSlots.add(s);
            }
        }

        // These strings only feed the start log line; the int casts there drop any fraction of a
        // floor price.
        StringBuilder rtbSourceInfo = new StringBuilder();
        for (SlotConfig s : rtbSlots) {
            rtbSourceInfo.append(s.adPlatformId).append("(").append(s.tagId).append("),");
        }
        StringBuilder wfSourceInfo = new StringBuilder();
        for (SlotConfig s : waterfallSlots) {
            wfSourceInfo.append(s.adPlatformId).append("(").append(s.tagId).append(":").append((int)s.bidPrice).append("),");
        }

        // ========== 步骤2: 按底价从高到低排序Waterfall ==========
        Collections.sort(waterfallSlots, (a, b) -> Double.compare(b.bidPrice, a.bidPrice));

        // ========== 步骤3: 将Waterfall分批 ==========
        waterfallBatches = buildWaterfallBatches(waterfallSlots);

        StringBuilder wfBatchInfo = new StringBuilder();
        for (int b = 0; b < waterfallBatches.size(); b++) {
            wfBatchInfo.append(" [批").append(b).append(": ");
            for (SlotConfig s : waterfallBatches.get(b)) {
                wfBatchInfo.append(s.adPlatformId).append("(").append((int)s.bidPrice).append("),");
            }
            wfBatchInfo.append("]");
        }

        String strategyDesc = (adSourceConfig.wfConcurrentStrategy == 1) ? "固定数量并发(取前N个)" : "同价格并发(按价格分组)";
        ZennovikGroupMobiLogUtil.d("ZennovikSplashBidding", "start: slotId=" + slotId + " | WF模式=" + strategyDesc + " strategy=" + adSourceConfig.wfConcurrentStrategy + " num=" + adSourceConfig.wfConcurrentNum + " | RTB=[" + rtbSourceInfo + "] | WF全量=[" + wfSourceInfo + "] | WF分批=" + wfBatchInfo + " | reqTimeout=" + adSourceConfig.requestTimeout);

        // ========== 步骤4: 初始化RTB适配器 ==========
        rtbSourcesExist = !rtbSlots.isEmpty();
        rtbTotalCount = 0;
        rtbReturnedCount.set(0);
        for (SlotConfig rtbSlot : rtbSlots) {
            ZennovikGroupSplashBaseServer adapter = createConfiguredAdapter(rtbSlot);
            if (adapter != null) {
                rtbAdapters.add(adapter);
                rtbTotalCount++;
            }
        }
        // Recomputed after creation, so a source list whose adapters all fail to create counts as
        // having no RTB at all.
        rtbSourcesExist = rtbTotalCount > 0;

        // ========== 步骤5: 初始化Waterfall第一批 ==========
        if (!waterfallBatches.isEmpty()) {
            // Only creates the first batch's adapters and counters and sets currentBatchIndex to
            // 0; their requests are sent later in step 7, after the waiting flags are set.
            startWaterfallBatch(0);
        }

        // 设置双通道等待状态（在canDecide设为true之前设置）
        synchronized (stateLock) {
            // The counts are read inside the lock, so a callback that has already fired is
            // reflected, and a channel that has fully returned starts as not waiting.
            waitingForRtb = rtbSourcesExist && (rtbReturnedCount.get() < rtbTotalCount);
            waitingForBatch = (batchTotalCount > 0) && (batchReturnedCount.get() < batchTotalCount);
            canDecide = true;
            ZennovikGroupMobiLogUtil.d("ZennovikSplashBidding", "start: 初始状态 waitingForRtb=" + waitingForRtb + "(" + rtbReturnedCount.get() + "/" + rtbTotalCount + ") waitingForBatch=" + waitingForBatch + "(" + batchReturnedCount.get() + "/" + batchTotalCount + ")");
        }

        // ========== 步骤6: 启动RTB并行请求 ==========
        for (ZennovikGroupSplashBaseServer rtbAdapter : rtbAdapters) {
            ZennovikGroupMobiLogUtil.d("ZennovikSplashBidding", "start: 启动RTB adapter=" + rtbAdapter.adSource + " tagId=" + rtbAdapter.slotConfig.tagId);
            // Each adapter gets the slot's requestTimeout cast to int; this per-request limit is
            // separate from the global biddingTimeoutMs timer.
            rtbAdapter.startBiddingRequest(context, rtbAdapter.slotConfig.tagId, (int) adSourceConfig.requestTimeout);
        }

        // ========== 步骤7: 启动Waterfall第一批 ==========
        for (ZennovikGroupSplashBaseServer wfAdapter : currentBatchAdapters) {
            ZennovikGroupMobiLogUtil.d("ZennovikSplashBidding", "start: 启动WF批" + currentBatchIndex + " adapter=" + wfAdapter.adSource + " tagId=" + wfAdapter.slotConfig.tagId);
            wfAdapter.startBiddingRequest(context, wfAdapter.slotConfig.tagId, (int) adSourceConfig.requestTimeout);
        }

        // Covers the case where every adapter returned during the launch loops, or where no
        // adapter exists at all. With zero RTB and zero batch adapters, the decision runs here and
        // ends in an error through rule B.
        synchronized (stateLock) {
            tryTriggerDecision();
        }

        // Scheduled even when the decision already happened above; the task then finds finalized
        // true and does nothing.
        scheduleTimeout();
    }

    /**
     * Replaces the pending deadline with one biddingTimeoutMs from now. When it fires and no
     * callback has decided this round yet, it decides with whatever has returned.
     */
    private void scheduleTimeout() {
        // cancel(false) drops an earlier deadline that has not fired yet when a new batch gets its
        // own timer.
        if (timeoutTask != null) {
            timeoutTask.cancel(false);
        }
        timeoutTask = scheduler.schedule(() -> {
            synchronized (stateLock) {
                if (finalized.compareAndSet(false, true)) {
                    ZennovikGroupMobiLogUtil.d("ZennovikSplashBidding", "全局超时触发，强制结算");
                    // Both waits are dropped so that doDecision judges only the adapters that have
                    // already returned; adapters still pending are absent from completedAdapters.
                    waitingForRtb = false;
                    waitingForBatch = false;
                    doDecision();
                }
            }
        }, MediationConfigManager.getInstance().biddingTimeoutMs, TimeUnit.MILLISECONDS);
    }

    /**
     * 将Waterfall分批
     * strategy==1: 固定数量，取前N个（waterfallSlots已按bidPrice降序排序）
     * strategy!=1(默认): 同价格并发，底价差异在0.000000001以内的为同一组（waterfallSlots已按bidPrice降序排序）
     */
    private ArrayList<List<SlotConfig>> buildWaterfallBatches(List<SlotConfig> sortedSlots) {
        ArrayList<List<SlotConfig>> batches = new ArrayList<>();
        if (sortedSlots.isEmpty()) return batches;

        if (adSourceConfig.wfConcurrentStrategy == 1) {
            // 固定数量：取前N个
            int num = adSourceConfig.wfConcurrentNum;
            // With wfConcurrentNum 2 and five slots, i runs 0, 2, 4, and the batches hold slots
            // 0-1, 2-3 and 4; each batch is a copy of its subList.
            for (int i = 0; i < sortedSlots.size(); i += num) {
                int end = Math.min(i + num, sortedSlots.size());
                batches.add(new ArrayList<>(sortedSlots.subList(i, end)));
            }
        } else {
            // 同价格并发：底价差异在误差范围内的为同一组
            int i = 0;
            // Each group is opened by the first unused slot and takes the following slots whose
            // price lies within 1e-9 of that opening price. For example, prices 300, 300, 200,
            // 100, 100 give batches [300, 300], [200], [100, 100]; one pass suffices because the
            // input is sorted.
            while (i < sortedSlots.size()) {
                double currentPrice = sortedSlots.get(i).bidPrice;
                ArrayList<SlotConfig> batch = new ArrayList<>();
                while (i < sortedSlots.size() && (Math.abs(sortedSlots.get(i).bidPrice - currentPrice) < 0.000000001)) {
                    batch.add(sortedSlots.get(i));
                    i++;
                }
                batches.add(batch);
            }
        }
        return batches;
    }

    /**
     * 启动指定批次的Waterfall请求
     */
    public final void startWaterfallBatch(int batchIndex) {
        // Only builds adapters and resets the batch counters; callers send the requests
        // themselves. A batch whose platforms all fail to create leaves batchTotalCount at 0.
        currentBatchIndex = batchIndex;
        List<SlotConfig> batch = waterfallBatches.get(batchIndex);

        currentBatchAdapters.clear();
        batchReturnedCount.set(0);
        batchTotalCount = 0;

        StringBuilder wfBatchSourceInfo = new StringBuilder();
        for (SlotConfig s : batch) {
            wfBatchSourceInfo.append(s.adPlatformId).append("(tag=").append(s.tagId).append(",bid=").append((int) s.bidPrice).append("),");
        }

        ZennovikGroupMobiLogUtil.d("ZennovikSplashBidding", "startWaterfallBatch: ▶ WF模式=" + (adSourceConfig.wfConcurrentStrategy == 1 ? "固定数量" : "同价格") + " | 当前批次=第" + (batchIndex + 1) + "/" + waterfallBatches.size() + "批 | 本批数量=" + batch.size() + " | 本批源=[" + wfBatchSourceInfo + "]");

        for (SlotConfig slotConfig : batch) {
            ZennovikGroupSplashBaseServer adapter = createConfiguredAdapter(slotConfig);
            if (adapter != null) {
                currentBatchAdapters.add(adapter);
                batchTotalCount++;
            }
        }
    }

    /**
     * 创建并配置一个适配器
     */
    public final ZennovikGroupSplashBaseServer createConfiguredAdapter(SlotConfig slotConfig) {
        // The platform id selects the init adapter from the registry. An unknown platform or a
        // null splash adapter yields null, and callers then leave that slot out of every count.
        final ZennovikGroupInitAdapter registryAdapter = (ZennovikGroupInitAdapter) AdPlatformRegistry.registry.get(slotConfig.adPlatformId);
        if (registryAdapter == null) return null;
        final ZennovikGroupSplashBaseServer current = registryAdapter.createSplashAdapter();
        if (current == null) return null;

        current.adSource = slotConfig.adPlatformId;
        current.slotId = slotId;
        current.slotConfig = slotConfig;
        current.requestId = requestId;
        // A fresh dash-free UUID per adapter, so each request can be told apart in the billing
        // reports, while requestId ties them all to this auction.
        current.networkRequestId = UUID.randomUUID().toString().replace("-", "");
        current.appId = ZennovikGroupMobiGlobal.getInstance().appId;
        current.splashAdxListener = splashAdxAdapter;
        // Runs under stateLock. An adapter not in rtbAdapters is counted only while its own
        // waterfall batch is the current one.
        current.biddingResultReturnedCallback = () -> {
            synchronized (stateLock) {
                // Added before the channel check, so a late return from an earlier batch still
                // joins the final ranking even though no counter moves.
                completedAdapters.add(current);
                if (rtbAdapters.contains(current)) {
                    rtbReturnedCount.incrementAndGet();
                    ZennovikGroupMobiLogUtil.d("ZennovikSplashBidding", "RTB返回: platform=" + slotConfig.adPlatformId + " returned=" + rtbReturnedCount.get() + "/" + rtbTotalCount + " maxPrice=" + current.maxPrice);
                } else if (currentBatchAdapters.contains(current)) {
                    batchReturnedCount.incrementAndGet();
                    ZennovikGroupMobiLogUtil.d("ZennovikSplashBidding", "Waterfall返回: platform=" + slotConfig.adPlatformId + " batch=" + currentBatchIndex + " returned=" + batchReturnedCount.get() + "/" + batchTotalCount + " maxPrice=" + current.maxPrice);
                }
                if (canDecide) tryTriggerDecision();
            }
        };
        return current;
    }

    /**
     * 尝试触发决策 —— 双通道都返回后才触发
     * 调用前必须持有 stateLock
     */
    public final void tryTriggerDecision() {
        // Once a round is decided, further callbacks still change counts but decide nothing until
        // doDecision reopens the round.
        if (finalized.get()) return;

        if (rtbSourcesExist && waitingForRtb) {
            if (rtbReturnedCount.get() >= rtbTotalCount) {
                waitingForRtb = false;
                ZennovikGroupMobiLogUtil.d("ZennovikSplashBidding", "tryTriggerDecision: RTB全部返回");
            }
        }

        if (waitingForBatch) {
            if (batchReturnedCount.get() >= batchTotalCount) {
                waitingForBatch = false;
                ZennovikGroupMobiLogUtil.d("ZennovikSplashBidding", "tryTriggerDecision: Waterfall当前批次全部返回");
            }
        }

        // A channel is done when it has no adapters or its wait flag is cleared. For example, with
        // 3 RTB adapters and 2 returned, rtbDone stays false until the third callback or the
        // timeout.
        boolean rtbDone = !rtbSourcesExist || !waitingForRtb;
        boolean batchDone = (batchTotalCount == 0) || !waitingForBatch;

        if (rtbDone && batchDone) {
            if (finalized.compareAndSet(false, true)) {
                // The pending timer is cancelled before deciding; if doDecision opens another
                // batch, it schedules a new one.
                if (timeoutTask != null) timeoutTask.cancel(false);
                doDecision();
            }
        }
    }

    /**
     * 核心决策逻辑
     * 调用前必须持有 stateLock
     */
    public final void doDecision() {
        // Fill means maxPrice above 0. The rules run in order: a filled current batch ends the
        // auction; an exhausted waterfall ends it with whatever filled; otherwise RTB's best price
        // is weighed against the next batch.
        boolean currentBatchHasFill = false;
        for (ZennovikGroupSplashBaseServer a : currentBatchAdapters) {
            if (a.maxPrice > 0) { currentBatchHasFill = true; break; }
        }

        boolean rtbHasFill = false;
        for (ZennovikGroupSplashBaseServer a : rtbAdapters) {
            if (a.maxPrice > 0) { rtbHasFill = true; break; }
        }

        // Starts at 0, so it stays 0 when no RTB adapter filled.
        double maxRtbPrice = 0;
        for (ZennovikGroupSplashBaseServer a : rtbAdapters) {
            if (a.maxPrice > maxRtbPrice) maxRtbPrice = a.maxPrice;
        }

        StringBuilder pricesStr = new StringBuilder();
        for (ZennovikGroupSplashBaseServer a : completedAdapters) {
            pricesStr.append(a.adSource).append("=").append(a.maxPrice).append(",");
        }

        ZennovikGroupMobiLogUtil.d("ZennovikSplashBidding", "doDecision: enter batchIndex=" + currentBatchIndex + " currentBatchHasFill=" + currentBatchHasFill + " rtbHasFill=" + rtbHasFill + " rtbMaxPrice=" + maxRtbPrice + " totalBatches=" + waterfallBatches.size() + " prices=[" + pricesStr + "]");

        // ===== 规则A：当前Waterfall批次有填充 → 直接结束 =====
        if (currentBatchHasFill) {
            ZennovikGroupMobiLogUtil.d("ZennovikSplashBidding", "doDecision: ▶ CASE A 第" + (currentBatchIndex + 1) + "/" + waterfallBatches.size() + "批WF有填充");
            finalizeWithAllResults();
            return;
        }

        // ===== 规则B：无更多Waterfall批次 =====
        int nextBatchIdx = currentBatchIndex + 1;
        boolean hasMoreWaterfall = nextBatchIdx < waterfallBatches.size();
        if (!hasMoreWaterfall) {
            if (rtbHasFill) {
                ZennovikGroupMobiLogUtil.d("ZennovikSplashBidding", "doDecision: ▶ CASE B 无更多WF批，RTB有填充结束");
            } else {
                ZennovikGroupMobiLogUtil.d("ZennovikSplashBidding", "doDecision: ▶ CASE B 无更多WF批且无填充");
            }
            // Checks every returned adapter, including late ones from earlier batches. If none is
            // above 0, the listener gets an error and no report is sent.
            boolean hasAnyFill = false;
            for (ZennovikGroupSplashBaseServer a : completedAdapters) {
                if (a.maxPrice > 0) { hasAnyFill = true; break; }
            }
            if (hasAnyFill) {
                finalizeWithAllResults();
            } else {
                splashListener.onAdError("ad group  is null");
            }
            return;
        }

        // ===== 规则C：当前Waterfall批次没填充，还有下一批 =====
        // 决定：继续请求下一批WF，还是不请求结束？
        // 标准：RTB最高价 >= 下一批WF底价 → 不请求，RTB胜出
        //       RTB最高价 < 下一批WF底价 → 继续请求下一批WF（可能出更高价）

        double nextBatchMinPrice = waterfallBatches.get(nextBatchIdx).get(0).bidPrice; // 下一批最高底价（已按降序排序）

        // For example, an RTB best of 150 against a next batch topped by 120 ends now with RTB
        // winning, while against 200 the next batch is tried. Ties go to RTB. Without any RTB
        // fill, the next batch is always tried.
        boolean giveUpThisBatch = rtbHasFill && (maxRtbPrice >= nextBatchMinPrice);

        if (giveUpThisBatch) {
            ZennovikGroupMobiLogUtil.d("ZennovikSplashBidding", "doDecision: ▶ CASE C RTB价(" + maxRtbPrice + ") >= 下批底价(" + (int)nextBatchMinPrice + ")，RTB胜出");
            finalizeWithAllResults();
            return;
        }

        // 继续请求下一批WF
        ZennovikGroupMobiLogUtil.d("ZennovikSplashBidding", "doDecision: ▶ 继续请求WF下一批 当前批=第" + (currentBatchIndex + 1) + "/" + waterfallBatches.size() + "批(无填充) → 第" + (nextBatchIdx + 1) + "/" + waterfallBatches.size() + "批 底价=" + (int)nextBatchMinPrice + " 源=[" + buildWaterfallBatchInfo(waterfallBatches.get(nextBatchIdx)) + "] | RTB最高价=" + (int)maxRtbPrice + (rtbHasFill ? " (RTB有但价低)" : " (RTB无填充)"));

        // Cleared so that callbacks from the next batch can reach doDecision again; the global
        // timeout is scheduled again once the next batch starts.
        finalized.set(false);
        // Set so that tryTriggerDecision waits for the new batch's callbacks; startWaterfallBatch
        // resets the counters to zero just after.
        waitingForBatch = true;
        startWaterfallBatch(nextBatchIdx);

        // 立即启动新批次
        if (batchTotalCount > 0) {
            for (ZennovikGroupSplashBaseServer wfAdapter : currentBatchAdapters) {
                wfAdapter.startBiddingRequest(context, wfAdapter.slotConfig.tagId, (int) adSourceConfig.requestTimeout);
            }
            scheduleTimeout();
        } else {
            // A batch with no creatable adapter would never get a callback, so it is decided at
            // once. This call then moves on batch by batch until one has adapters or the waterfall
            // runs out.
            waitingForBatch = false;
            if (finalized.compareAndSet(false, true)) {
                doDecision();
            }
        }
    }

    /**
     * 构建某一批Waterfall的源描述字符串
     */
    private String buildWaterfallBatchInfo(List<SlotConfig> batch) {
        // Used only in doDecision's log line; floor prices are truncated to int.
        StringBuilder sb = new StringBuilder();
        for (SlotConfig s : batch) {
            sb.append(s.adPlatformId).append("(").append((int)s.bidPrice).append("),");
        }
        return sb.toString();
    }

    /**
     * 最终结算
     * 调用前必须持有 stateLock
     */
    public final void finalizeWithAllResults() {
        // Reached from rules A, B and C; an empty result list ends with the same error string that
        // rule B uses.
        if (completedAdapters.isEmpty()) {
            splashListener.onAdError("ad group  is null");
            return;
        }
        // The first report covers every returned adapter, filled or not: response_status "0" means
        // maxPrice above 0, "1" means no fill, and bid_price is oldPrice cast to long.
        JSONArray adRequestData = new JSONArray();
        String requestReqId = "";
        for (ZennovikGroupSplashBaseServer adapter : completedAdapters) {
            try {
                JSONObject item = new JSONObject();
                item.put("network_request_id", adapter.networkRequestId != null ? adapter.networkRequestId : "");
                item.put("ad_source_id", adapter.slotConfig != null ? adapter.slotConfig.adSourceId : 0L);
                item.put("ad_platform_id", adapter.adSource != null ? adapter.adSource : "");
                item.put("tag_id", adapter.slotConfig != null ? adapter.slotConfig.tagId : "");
                item.put("req_stage", 1);
                item.put("response_status", adapter.maxPrice > 0 ? "0" : "1");
                item.put("bid_price", (long) adapter.oldPrice);
                adRequestData.put(item);
                // requestReqId takes the first non-null appId seen; if there is none, both reports
                // get an empty string.
                if (requestReqId.isEmpty() && adapter.appId != null) {
                    requestReqId = adapter.appId;
                }
            } catch (Exception e) {
                ZennovikGroupMobiLogUtil.d("ZennovikSplashBidding", "finalizeWithAllResults: 构建上报数据失败 " + e.getMessage());
            }
        }
        BillingReporter.reportAdRequest(requestId, requestReqId, slotId, adRequestData);

        ArrayList<ZennovikGroupSplashBaseServer> adGroup = new ArrayList<>(completedAdapters);
        // List.sort exists only from API 24. Below that Collections.sort orders the group, so index
        // 0 is always the top price.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            adGroup.sort((o1, o2) -> Double.compare(o2.maxPrice, o1.maxPrice));
        } else {
            Collections.sort(adGroup, (o1, o2) -> Double.compare(o2.maxPrice, o1.maxPrice));
        }
        // updateShort may raise one adapter's maxPrice and reorder the list; the cast holds
        // because every branch returns the same ArrayList it was given.
        adGroup = (ArrayList<ZennovikGroupSplashBaseServer>) updateShort(adGroup);

            StringBuilder participantsInfo = new StringBuilder();
            for (ZennovikGroupSplashBaseServer a : adGroup) {
                participantsInfo.append(a.adSource).append("(old=").append(a.oldPrice).append(",max=").append(a.maxPrice).append("),");
            }
            ZennovikGroupMobiLogUtil.d("ZennovikSplashBidding", "finalizeWithAllResults: 参竞=" + adGroup.size() + " 排序=[" + participantsInfo + "] | 胜出方=" + adGroup.get(0).adSource + " 胜出价=" + adGroup.get(0).maxPrice);

        // A top maxPrice within 1e-9 of zero means nothing filled, so no bid report or notice is
        // sent; the request report above has already gone out.
        if (Math.abs(adGroup.get(0).maxPrice) < 0.000000001) {
            splashListener.onAdError("ad group  is null");
            return;
        }
        {
            // Rank 0 gets bid_result 1, and every other rank gets 2 plus loss_reason "price";
            // sdk_win_price is each adapter's own oldPrice.
            JSONArray bidData = new JSONArray();
            for (int i = 0; i < adGroup.size(); i++) {
                ZennovikGroupSplashBaseServer adapter = adGroup.get(i);
                try {
                    JSONObject item = new JSONObject();
                    item.put("network_request_id", adapter.networkRequestId != null ? adapter.networkRequestId : "");
                    item.put("bid_result", (i == 0) ? 1 : 2);
                    item.put("ad_source_id", adapter.slotConfig != null ? adapter.slotConfig.adSourceId : 0L);
                    item.put("ad_platform_id", adapter.adSource != null ? adapter.adSource : "");
                    item.put("tag_id", adapter.slotConfig != null ? adapter.slotConfig.tagId : "");
                    item.put("sdk_win_price", (long) adapter.oldPrice);
                    if (i != 0) {
                        item.put("loss_reason", "price");
                    }
                    bidData.put(item);
                } catch (Exception e) {
                    ZennovikGroupMobiLogUtil.d("ZennovikSplashBidding", "finalizeWithAllResults: 构建上报数据失败 " + e.getMessage());
                }
                // Called once, right after the winner's item is put, with the winner's maxPrice
                // and the same bidData array that later items are then appended to.
                if (i == 0) {
                    BillingReporter.reportBidding(requestId, requestReqId, slotId, adapter.maxPrice, bidData);
                }
            }
        }

        for (int i = 0; i < adGroup.size(); i++) {
            ZennovikGroupSplashBaseServer current = adGroup.get(i);
            if (i == 0) {
                // The second price is the runner-up's oldPrice, and a lone adapter is given its
                // own. For example, oldPrices of 500 and 300 send winNotice(500, 300).
                int secPrice = adGroup.size() > 1 ?  adGroup.get(1).oldPrice : current.oldPrice;
                String secPlatformId = adGroup.size() > 1 ? adGroup.get(1).adSource : current.adSource;
                if (current.zennovikGroupBiddingNotice != null) {
                    current.zennovikGroupBiddingNotice.winNotice( adGroup.get(0).oldPrice,secPrice);
                }
                // This call is the only path by which the ad reaches the caller: the ADX adapter
                // forwards it to splashListener.onSplashADLoad.
                current.splashAdxListener.onSplashADLoad(current.ad);
            } else {
                if (current.zennovikGroupBiddingNotice != null) {
                    // Every loser is told the winner's oldPrice along with a fixed reason string.
                    current.zennovikGroupBiddingNotice.failNotice( adGroup.get(0).oldPrice, "比价失败");
                }
            }
        }
    }

    /**
     * Leaves the group unchanged when it is empty, when no adapter has the "zennovik" source, when
     * that adapter already ranks first, or when its priceDiscountMax is 0 or below. Otherwise it
     * may bump that adapter just above the current top price.
     */
    public final List<ZennovikGroupSplashBaseServer> updateShort(ArrayList<ZennovikGroupSplashBaseServer> adGroup) {
        if (adGroup.isEmpty()) {
            return adGroup;
        }
        ZennovikGroupSplashBaseServer zennovik = null;
        for (ZennovikGroupSplashBaseServer a : adGroup) {
            if ("zennovik".equals(a.adSource)) {
                 zennovik  = a;
                break;
            }
        }
        if (null == zennovik) {
            return adGroup;
        } else {
            if ("zennovik".equals(adGroup.get(0).adSource)) {
                return adGroup;
            }
            // A missing slotConfig counts as a discount of 0, which turns the bump off.
            double priceDiscountMax = zennovik.slotConfig != null ? zennovik.slotConfig.priceDiscountMax : 0;
            if (priceDiscountMax <= 0) {
                return adGroup;
            }
            // Example: an oldPrice of 100 and a priceDiscountMax of 0.8 give a threshold of 80. A
            // top maxPrice of 70 lifts the "zennovik" adapter to 71 so it sorts first. This changes
            // that adapter's maxPrice in place.
            if (adGroup.get(0).maxPrice < zennovik.oldPrice * priceDiscountMax) {
                ZennovikGroupMobiLogUtil.d("ZennovikSplashBidding", "updateShort: 开启抢量，最高价=" + adGroup.get(0).maxPrice + " < priceDiscountMax=" + priceDiscountMax);
                // Only maxPrice is raised; oldPrice, which the reports and notices use, stays as
                // the adapter returned it.
                zennovik.maxPrice = adGroup.get(0).maxPrice + 1;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    adGroup.sort((o1, o2) -> Double.compare(o2.maxPrice, o1.maxPrice));
                }
            }
            return adGroup;
        }
    }
}
