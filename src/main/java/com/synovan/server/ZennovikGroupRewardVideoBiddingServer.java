/*
 * Runs one reward-video ad auction for a slot. It splits the slot's configured sources into
 * bidding sources with no floor price and waterfall sources, groups the waterfall sources into
 * price-ordered batches, and requests all bidding sources together with the first batch. Each
 * adapter reports through a callback installed by createConfiguredAdapter, which counts the result
 * under stateLock and asks tryTriggerDecision whether every awaited source has returned; a
 * scheduled timeout forces the same decision otherwise. doDecision then settles through
 * finalizeWithAllResults, reports an error, or opens the next waterfall batch with a fresh
 * timeout, while the finalized flag lets only one of callback or timeout act per round.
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
import com.synovan.core.adapter.ZennovikGroupRewardVideoBaseServer;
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

public final class ZennovikGroupRewardVideoBiddingServer extends ZennovikGroupBaseCommend {
    /**
     * Static, so every auction instance queues its timeouts on this one shared thread.
     */
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    public final Context context;
    public final String slotId;
    /**
     * One id for the whole auction, given to every adapter and to both reports; each adapter also
     * gets its own networkRequestId.
     */
    public final String requestId = UUID.randomUUID().toString();
    public AdSourceConfig adSourceConfig;
    public final ZennovikGroupMobiInterface.RewardVideoListener rewardVideoAdListener;
    /**
     * Deadline of the current round; each new round cancels and replaces it.
     */
    public ScheduledFuture<?> timeoutTask = null;
    /**
     * Set once a callback or the timeout has claimed the current round's decision; doDecision
     * clears it again when it moves on to another batch.
     */
    public final AtomicBoolean finalized = new AtomicBoolean(false);

    /**
     * Guards the counters and waiting flags shared by adapter callbacks, the timeout thread and
     * start.
     */
    public final Object stateLock = new Object();
    public final ArrayList<ZennovikGroupRewardVideoBaseServer> rtbAdapters = new ArrayList<>();
    public final AtomicInteger rtbReturnedCount = new AtomicInteger(0);
    public int rtbTotalCount = 0;
    public boolean rtbSourcesExist = false;
    public boolean waitingForRtb = false;
    /**
     * Each batch keeps the descending floor order of the sorted waterfall list, so its first entry
     * has the batch's highest floor.
     */
    public ArrayList<List<SlotConfig>> waterfallBatches;
    public int currentBatchIndex = -1;
    public final ArrayList<ZennovikGroupRewardVideoBaseServer> currentBatchAdapters = new ArrayList<>();
    public final AtomicInteger batchReturnedCount = new AtomicInteger(0);
    public int batchTotalCount = 0;
    public boolean waitingForBatch = false;
    /**
     * Every adapter that has reported, from the bidding group or any batch; this is the pool that
     * finalizeWithAllResults ranks.
     */
    public final CopyOnWriteArrayList<ZennovikGroupRewardVideoBaseServer> completedAdapters = new CopyOnWriteArrayList<>();
    /**
     * Stays false until start has computed the initial waiting flags; until then callbacks only
     * record results.
     */
    public volatile boolean canDecide = false;

    public ZennovikGroupRewardVideoBiddingServer(Context context,String slotId,  ZennovikGroupMobiInterface.RewardVideoListener rewardVideoAdListener) {
        this.context = context;
        this.slotId = slotId;
        this.rewardVideoAdListener = rewardVideoAdListener;
    }


    /**
     * A load success goes straight to the caller's listener; adapter errors are only logged and do
     * not end the auction.
     */
    public final ZennovikGroupMobiInterface.RewardVideoAdxListener rewardVideoAdxListener = new ZennovikGroupMobiInterface.RewardVideoAdxListener() {
        @Override
        public void onAdError(String msg) {
            ZennovikGroupMobiLogUtil.d("ZennovikRewardVideoBidding", "onAdError: " + msg);
        }

        @Override
        public void onRewardVideoAdLoad(InterstitialAdInfo rewardVideoAdInfo) {
            rewardVideoAdListener.onRewardVideoAdLoad(rewardVideoAdInfo);
        }
    };

    /**
     * Returns null when the platform id has no registered init adapter or that adapter yields no
     * reward adapter; callers then leave the source out of their totals, so such a source is never
     * waited for.
     */
    public final ZennovikGroupRewardVideoBaseServer createConfiguredAdapter(SlotConfig slotConfig) {
        ZennovikGroupInitAdapter initAdapter = (ZennovikGroupInitAdapter) AdPlatformRegistry.registry.get(slotConfig.adPlatformId);
        if (initAdapter == null) return null;
        ZennovikGroupRewardVideoBaseServer adapter = initAdapter.createRewardAdapter();
        if (adapter == null) return null;
        adapter.adSource = slotConfig.adPlatformId;
        adapter.slotId = slotId;
        adapter.slotConfig = slotConfig;
        adapter.requestId = requestId;
        adapter.networkRequestId = UUID.randomUUID().toString().replace("-","");
        adapter.appId = ZennovikGroupMobiGlobal.getInstance().appId;
        adapter.rewardVideoAdxListener = this.rewardVideoAdxListener;
        // Runs on whatever thread the adapter reports from; holding stateLock serializes it with
        // start and the timeout. A late adapter from an earlier batch still joins
        // completedAdapters, but because currentBatchAdapters was cleared it is counted nowhere.
        adapter.biddingResultReturnedCallback = () -> {
            synchronized (stateLock) {
                completedAdapters.add(adapter);
                if (rtbAdapters.contains(adapter)) {
                    int count = rtbReturnedCount.incrementAndGet();
                    ZennovikGroupMobiLogUtil.d("ZennovikRewardVideoBidding", "RTB返回: platform=" + slotConfig.adPlatformId
                            + " returned=" + count + "/" + rtbTotalCount + " maxPrice=" + adapter.maxPrice);
                } else if (currentBatchAdapters.contains(adapter)) {
                    int count = batchReturnedCount.incrementAndGet();
                    ZennovikGroupMobiLogUtil.d("ZennovikRewardVideoBidding", "Waterfall返回: platform=" + slotConfig.adPlatformId
                            + " batch=" + currentBatchIndex + " returned=" + count + "/" + batchTotalCount
                            + " maxPrice=" + adapter.maxPrice);
                }
                // Results that arrive before start opens canDecide are only counted; start calls
                // tryTriggerDecision itself afterwards, so these early returns still count toward
                // a decision.
                if (canDecide) {
                    tryTriggerDecision();
                }
            }
        };
        return adapter;
    }

    /**
     * Runs only after finalized has been claimed, either by tryTriggerDecision, by the timeout or
     * by its own recursive call below. Case C example: an RTB top price of 12 against a next-batch
     * floor of 10 settles now, while a top of 8 opens that batch.
     */
    public final void doDecision() {
        // 1. 判断«当前WF批次»是否有填充
        boolean currentBatchHasFill = false;
        for (ZennovikGroupRewardVideoBaseServer a : currentBatchAdapters) {
            if (a.maxPrice > 0) { currentBatchHasFill = true; break; }
        }

        // 2. 判断RTB是否有填充 & RTB最高出价
        boolean rtbHasFill = false;
        double rtbMaxPrice = 0;
        for (ZennovikGroupRewardVideoBaseServer a : rtbAdapters) {
            if (a.maxPrice > 0) rtbHasFill = true;
            if (a.maxPrice > rtbMaxPrice) rtbMaxPrice = a.maxPrice;
        }

        // 日志
        StringBuilder prices = new StringBuilder();
        for (ZennovikGroupRewardVideoBaseServer a : completedAdapters) {
            prices.append(a.adSource).append("=").append(a.maxPrice).append(",");
        }
        ZennovikGroupMobiLogUtil.d("ZennovikRewardVideoBidding", "doDecision: enter"
                + " batchIndex=" + currentBatchIndex + " currentBatchHasFill=" + currentBatchHasFill
                + " rtbHasFill=" + rtbHasFill + " rtbMaxPrice=" + rtbMaxPrice
                + " totalBatches=" + waterfallBatches.size()
                + " prices=[" + prices + "]");

        // 3. 当前批次有填充 → 结算
        if (currentBatchHasFill) {
            ZennovikGroupMobiLogUtil.d("ZennovikRewardVideoBidding", "doDecision: ▶ CASE A "
                    + "第" + (currentBatchIndex + 1) + "/" + waterfallBatches.size() + "批WF有填充");
            finalizeWithAllResults();
            return;
        }

        // 4. 无更多WF批次 → 有填充则结算，否则报错
        boolean hasNextWfBatch = currentBatchIndex + 1 < waterfallBatches.size();
        if (!hasNextWfBatch) {
            if (rtbHasFill) {
                ZennovikGroupMobiLogUtil.d("ZennovikRewardVideoBidding", "doDecision: ▶ CASE B 无更多WF批，RTB有填充结束");
            } else {
                ZennovikGroupMobiLogUtil.d("ZennovikRewardVideoBidding", "doDecision: ▶ CASE B 无更多WF批且无填充");
            }
            // The check covers every returned source, including waterfall sources and late returns
            // from earlier batches, not only the bidding group.
            boolean anyFill = false;
            for (ZennovikGroupRewardVideoBaseServer ca : completedAdapters) {
                if (ca.maxPrice > 0) { anyFill = true; break; }
            }
            if (anyFill) {
                finalizeWithAllResults();
            } else {
                rewardVideoAdListener.onAdError("ad group  is null");
            }
            return;
        }

        // 5. 有下一批次 → RTB价格 >= 下批底价则RTB胜出
        List<SlotConfig> nextBatch = waterfallBatches.get(currentBatchIndex + 1);
        // The bid that must be matched is this first, highest floor of the next batch.
        double nextBatchBidPrice = nextBatch.get(0).bidPrice;

        StringBuilder batchInfo = new StringBuilder();
        for (SlotConfig sc : waterfallBatches.get(currentBatchIndex + 1)) {
            batchInfo.append(sc.adPlatformId).append("(").append((int)sc.bidPrice).append("),");
        }

        if (rtbHasFill && rtbMaxPrice >= nextBatchBidPrice) {
            ZennovikGroupMobiLogUtil.d("ZennovikRewardVideoBidding", "doDecision: ▶ CASE C "
                    + "RTB价(" + rtbMaxPrice + ") >= 下批底价(" + (int)nextBatchBidPrice + ")，RTB胜出");
            finalizeWithAllResults();
            return;
        }

        // 6. 继续请求WF下一批
        ZennovikGroupMobiLogUtil.d("ZennovikRewardVideoBidding", "doDecision: ▶ 继续请求WF下一批"
                + " 当前批=第" + (currentBatchIndex + 1) + "/" + waterfallBatches.size() + "批(无填充)"
                + " → 第" + (currentBatchIndex + 2) + "/" + waterfallBatches.size()
                + "批 底价=" + (int)nextBatchBidPrice
                + " 源=[" + batchInfo + "]"
                + " | RTB最高价=" + (int)rtbMaxPrice
                + (rtbHasFill ? " (RTB有但价低)" : " (RTB无填充)"));

        // Reopening the round lets the new batch's callbacks or its new timer claim the next
        // decision.
        finalized.set(false);
        waitingForBatch = true;
        startWaterfallBatch(currentBatchIndex + 1);
        if (batchTotalCount > 0) {
            // Replaces the previous round's deadline so the new batch gets a full timeout.
            scheduleTimeout();
            for (ZennovikGroupRewardVideoBaseServer adapter : currentBatchAdapters) {
                adapter.startBiddingRequest(context, adapter.slotConfig.tagId, (int) adSourceConfig.requestTimeout);
            }
        } else {
            // 该批次所有源都创建失败，避免卡死，立即重新结算
            waitingForBatch = false;
            // The recursive call claims finalized just as every other decision path does, then
            // either skips ahead to the following batch or settles; its depth is bounded by the
            // number of batches.
            if (finalized.compareAndSet(false, true)) {
                doDecision();
            }
        }
    }

    /**
     * 上报本次参竞所有 adapter 的出价，
     * 并以排序后最终胜出的 adapter 上报竞价结果，随后通知各方胜负。
     */
    public final void finalizeWithAllResults() {
        // With no returned source there is nothing to rank or report.
        if (completedAdapters.isEmpty()) {
            rewardVideoAdListener.onAdError("ad group  is null");
            return;
        }

        // 上报所有参竞源（RTB + WF，无论填充与否）的出价数据
        org.json.JSONArray receiveBidDetails = new org.json.JSONArray();
        String appIdForReceive = "";
        // A JSON failure drops only that entry. response_status is "0" for a positive maxPrice and
        // "1" for no fill; bid_price sends oldPrice cast to long, while ranking uses maxPrice.
        for (ZennovikGroupRewardVideoBaseServer a : completedAdapters) {
            try {
                org.json.JSONObject item = new org.json.JSONObject();
                item.put("network_request_id", a.networkRequestId != null ? a.networkRequestId : "");
                item.put("ad_source_id", a.slotConfig != null ? a.slotConfig.adSourceId : 0);
                item.put("ad_platform_id", a.adSource != null ? a.adSource : "");
                item.put("tag_id", a.slotConfig != null ? a.slotConfig.tagId : "");
                item.put("req_stage", 1);
                item.put("response_status", a.maxPrice > 0 ? "0" : "1");
                item.put("bid_price", (long) a.oldPrice);
                receiveBidDetails.put(item);
                // The first adapter with a non-null appId supplies the app id for both reports.
                if (appIdForReceive.isEmpty() && a.appId != null) appIdForReceive = a.appId;
            } catch (Exception e) {
                ZennovikGroupMobiLogUtil.e("ZennovikRewardVideoBidding", "finalizeWithAllResults: 构建上报数据失败 " + e.getMessage());
            }
        }
        BillingReporter.reportAdRequest(requestId, appIdForReceive, slotId, receiveBidDetails);

        // 按出价降序排序，确定最终胜出方
        ArrayList<ZennovikGroupRewardVideoBaseServer> finalList = new ArrayList<>(completedAdapters);
        // Below API 24 Collections.sort orders the list, so the first entry is the highest price.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            finalList.sort((a, b) -> Double.compare(b.maxPrice, a.maxPrice));
        } else {
            Collections.sort(finalList, (a, b) -> Double.compare(b.maxPrice, a.maxPrice));
        }
        // updateShort returns the same list object on every path, which keeps this cast valid; it
        // may raise the "zennovik" source's maxPrice and reorder the list.
        finalList = (ArrayList<ZennovikGroupRewardVideoBaseServer>) updateShort(finalList);
        StringBuilder pricesLog = new StringBuilder();
        for (ZennovikGroupRewardVideoBaseServer a : finalList) {
            pricesLog.append(a.adSource).append("(old=").append(a.oldPrice).append(",max=").append(a.maxPrice).append("),");
        }
        ZennovikGroupMobiLogUtil.d("ZennovikRewardVideoBidding", "finalizeWithAllResults: 参竞=" + finalList.size()
                + " 排序=[" + pricesLog + "] | 胜出方=" + finalList.get(0).adSource
                + " 胜出价=" + finalList.get(0).maxPrice);

        // A top price within 1e-9 of zero means no source filled, so the caller gets an error and
        // no adapter is loaded or notified.
        if (Math.abs(finalList.get(0).maxPrice) < 1e-9) {
            rewardVideoAdListener.onAdError("ad group  is null");
            return;
        }

        // 构建 bid_result（含所有参竞 adapter）
        org.json.JSONArray bidResultDetails = new org.json.JSONArray();
        for (int i = 0; i < finalList.size(); i++) {
            ZennovikGroupRewardVideoBaseServer a = finalList.get(i);
            try {
                org.json.JSONObject item = new org.json.JSONObject();
                item.put("network_request_id", a.networkRequestId != null ? a.networkRequestId : "");
                // Index 0 is the winner and gets 1; every other entry gets 2 with loss reason
                // "price".
                item.put("bid_result", (i == 0) ? 1 : 2);
                item.put("ad_source_id", a.slotConfig != null ? a.slotConfig.adSourceId : 0);
                item.put("ad_platform_id", a.adSource != null ? a.adSource : "");
                item.put("tag_id", a.slotConfig != null ? a.slotConfig.tagId : "");
                item.put("sdk_win_price", (long) a.oldPrice);
                if (i != 0) item.put("loss_reason", "price");
                bidResultDetails.put(item);
            } catch (Exception e) {
                ZennovikGroupMobiLogUtil.e("ZennovikRewardVideoBidding", "finalizeWithAllResults: 构建上报数据失败 " + e.getMessage());
            }
            // 上报最终结果
            if (i == 0) {
                // Called while handling index 0, when the array holds only the winner's entry; the
                // later entries are appended to the same array object afterwards.
                BillingReporter.reportBidding(requestId, appIdForReceive, slotId, a.maxPrice, bidResultDetails);
            }
        }

        // 通知各参竞方胜负
        for (int i = 0; i < finalList.size(); i++) {
            ZennovikGroupRewardVideoBaseServer a = finalList.get(i);
            if (i == 0) {
                // The winner's notice pairs its own oldPrice with the runner-up's: ranked
                // oldPrices 15, 12, 9 give winNotice(15, 12). A lone participant passes its own
                // oldPrice twice.
                int secondPrice = (finalList.size() > 1) ? finalList.get(1).oldPrice : a.oldPrice;
                String secondPlatform = (finalList.size() > 1)
                        ? finalList.get(1).adSource
                        : a.adSource;
                if (a.zennovikGroupBiddingNotice != null) a.zennovikGroupBiddingNotice.winNotice(finalList.get(0).oldPrice, secondPrice);
                // Only the winner loads; its success reaches the caller through
                // rewardVideoAdxListener.
                a.loadAd();
            } else {
                // Every loser is told the winner's oldPrice.
                if (a.zennovikGroupBiddingNotice != null)
                    a.zennovikGroupBiddingNotice.failNotice(finalList.get(0).oldPrice, "比价失败");
            }
        }
    }

    public final void start() {
        // Resets the per-run decision state; with canDecide false, callbacks cannot decide while
        // the setup below is incomplete.
        completedAdapters.clear();
        finalized.set(false);
        canDecide = false;

        MediationConfigManager config = MediationConfigManager.getInstance();
        adSourceConfig = config.slotConfigIndex.get(slotId);
        // A missing config or an empty source list ends the run through onAdError before any
        // adapter or timer exists.
        if (adSourceConfig == null) { rewardVideoAdListener.onAdError("No config for slotId: " + slotId); return; }

        List<SlotConfig> slotConfigs = adSourceConfig.slotConfigs;
        if (slotConfigs == null || slotConfigs.isEmpty()) { rewardVideoAdListener.onAdError("No slot configs for slotId: " + slotId); return; }

        // 分离RTB和Waterfall
        ArrayList<SlotConfig> rtbConfigs = new ArrayList<>();
        ArrayList<SlotConfig> wfConfigs = new ArrayList<>();
        for (SlotConfig sc : slotConfigs) {
            // A bidPrice of zero or less marks a bidding source; any positive floor puts the
            // source in the waterfall.
            if (sc.bidPrice <= 0) rtbConfigs.add(sc); else wfConfigs.add(sc);
        }

        // 打印 RTB 参竞源列表
        StringBuilder rtbInfo = new StringBuilder();
        for (SlotConfig sc : rtbConfigs) rtbInfo.append(sc.adPlatformId).append("(").append(sc.tagId).append("),");

        // 打印 WF 参竞源列表
        StringBuilder wfInfo = new StringBuilder();
        for (SlotConfig sc : wfConfigs) wfInfo.append(sc.adPlatformId).append("(").append(sc.tagId).append(":").append((int)sc.bidPrice).append("),");
        // Sorted only after wfInfo was built, so that log lists sources in config order.
        Collections.sort(wfConfigs, (a, b) -> Double.compare(b.bidPrice, a.bidPrice));

        // 构建Waterfall批次
        ArrayList<List<SlotConfig>> batches = new ArrayList<>();
        if (!wfConfigs.isEmpty()) {
            int strategy = adSourceConfig.wfConcurrentStrategy;
            int num = adSourceConfig.wfConcurrentNum;
            // Example: floors 30, 20, 20, 10, 5 with num 2 give [30,20], [20,10], [5]. num must be
            // positive for the index to advance.
            if (strategy == 1) {
                // 同时并发num个（按价格降序取前N）
                for (int i = 0; i < wfConfigs.size(); i += num) {
                    List<SlotConfig> batch = wfConfigs.subList(i, Math.min(i + num, wfConfigs.size()));
                    batches.add(new ArrayList<>(batch));
                }
            } else {
                // 同价格并发（按价格分组）
                int i = 0;
                // Any other strategy groups equal floors, so the same input gives [30], [20,20],
                // [10], [5]; the 1e-9 tolerance treats near-equal doubles as one price.
                while (i < wfConfigs.size()) {
                    double price = wfConfigs.get(i).bidPrice;
                    ArrayList<SlotConfig> batch = new ArrayList<>();
                    while (i < wfConfigs.size() && Math.abs(wfConfigs.get(i).bidPrice - price) < 1e-9) {
                        batch.add(wfConfigs.get(i));
                        i++;
                    }
                    batches.add(batch);
                }
            }
        }
        waterfallBatches = batches;

        // 打印完整参竞信息
        StringBuilder batchInfo = new StringBuilder();
        for (int i = 0; i < waterfallBatches.size(); i++) {
            batchInfo.append(" [批").append(i).append(": ");
            for (SlotConfig sc : waterfallBatches.get(i)) {
                batchInfo.append(sc.adPlatformId).append("(").append((int)sc.bidPrice).append("),");
            }
            batchInfo.append("]");
        }
        String wfConcurrentMode = adSourceConfig.wfConcurrentStrategy == 1 ? "固定数量并发(取前N个)" : "同价格并发(按价格分组)";
        ZennovikGroupMobiLogUtil.d("ZennovikRewardVideoBidding", "start: slotId=" + slotId
                + " | WF模式=" + wfConcurrentMode + " strategy=" + adSourceConfig.wfConcurrentStrategy
                + " num=" + adSourceConfig.wfConcurrentNum + " | RTB=[" + rtbInfo + "] | WF全量=[" + wfInfo + "] | WF分批=" + batchInfo
                + " | reqTimeout=" + adSourceConfig.requestTimeout);

        // 初始化RTB追踪
        rtbSourcesExist = !rtbConfigs.isEmpty();
        rtbTotalCount = 0;
        rtbReturnedCount.set(0);
        for (SlotConfig sc : rtbConfigs) {
            ZennovikGroupRewardVideoBaseServer adapter = createConfiguredAdapter(sc);
            if (adapter != null) { rtbAdapters.add(adapter); rtbTotalCount++; }
        }
        // Counted from adapters actually created, so a slot whose bidding platforms are all
        // unregistered behaves as if it had none.
        rtbSourcesExist = rtbTotalCount > 0;

        // 启动第一批Waterfall
        if (!waterfallBatches.isEmpty()) {
            // Only builds the batch's adapters and counts them; their requests go out below, after
            // the waiting flags are set.
            startWaterfallBatch(0);
        }

        // 设置初始等待状态
        synchronized (stateLock) {
            // No request has started yet, so these flags reduce to whether any adapter exists in
            // each group.
            waitingForRtb = rtbSourcesExist && rtbReturnedCount.get() < rtbTotalCount;
            waitingForBatch = batchTotalCount > 0 && batchReturnedCount.get() < batchTotalCount;
            canDecide = true;
            ZennovikGroupMobiLogUtil.d("ZennovikRewardVideoBidding", "start: 初始状态 waitingForRtb="
                    + waitingForRtb + "(" + rtbReturnedCount.get() + "/" + rtbTotalCount + ")"
                    + " waitingForBatch=" + waitingForBatch + "(" + batchReturnedCount.get() + "/" + batchTotalCount + ")");
        }

        // 启动RTB请求
        for (ZennovikGroupRewardVideoBaseServer adapter : rtbAdapters) {
            ZennovikGroupMobiLogUtil.d("ZennovikRewardVideoBidding", "start: 启动RTB adapter=" + adapter.adSource + " tagId=" + adapter.slotConfig.tagId);
            // An adapter may report synchronously or from another thread; either way its callback
            // takes stateLock before counting.
            adapter.startBiddingRequest(context, adapter.slotConfig.tagId, (int) adSourceConfig.requestTimeout);
        }
        // 启动第一批Waterfall
        for (ZennovikGroupRewardVideoBaseServer adapter : currentBatchAdapters) {
            ZennovikGroupMobiLogUtil.d("ZennovikRewardVideoBidding", "start: 启动WF批" + currentBatchIndex + " adapter=" + adapter.adSource + " tagId=" + adapter.slotConfig.tagId);
            adapter.startBiddingRequest(context, adapter.slotConfig.tagId, (int) adSourceConfig.requestTimeout);
        }

        // 同步触发初始决策检查
        // （所有源已返回 → 决策；还有未完成源 → 不操作，等异步回调）
        synchronized (stateLock) {
            // Handles the cases where every source answered during the loops above or none were
            // created: with no adapters at all, both readiness checks pass and doDecision runs at
            // once.
            tryTriggerDecision();
        }

        // 全局竞价超时：到点无论还剩几个源未返回，直接按已返回结果结算决策
        // If a decision already settled, the timer finds finalized set and does nothing. If the
        // decision moved on to another batch, that batch replaced this timer with its own.
        scheduleTimeout();
    }

    /**
     * Replaces the pending deadline with one biddingTimeoutMs from now. When it fires and no
     * callback has decided this round yet, it decides with whatever has returned.
     */
    private void scheduleTimeout() {
        if (timeoutTask != null) {
            // cancel(false) does not interrupt a timeout that is already running; its
            // compareAndSet decides whether it still acts.
            timeoutTask.cancel(false);
        }
        timeoutTask = scheduler.schedule(() -> {
            synchronized (stateLock) {
                // A timeout racing a callback that just completed the round finds finalized set
                // and does nothing.
                if (finalized.compareAndSet(false, true)) {
                    ZennovikGroupMobiLogUtil.d("ZennovikRewardVideoBidding", "全局超时触发，强制结算");
                    // Sources still outstanding are no longer waited for; the decision uses only
                    // what has returned.
                    waitingForRtb = false;
                    waitingForBatch = false;
                    doDecision();
                }
            }
        }, MediationConfigManager.getInstance().biddingTimeoutMs, TimeUnit.MILLISECONDS);
    }

    public final void startWaterfallBatch(int batchIndex) {
        // Counters are reset before the new adapters are built, so callbacks from the previous
        // batch no longer match currentBatchAdapters.
        currentBatchIndex = batchIndex;
        List<SlotConfig> batch = waterfallBatches.get(batchIndex);
        currentBatchAdapters.clear();
        batchReturnedCount.set(0);
        batchTotalCount = 0;

        StringBuilder batchInfo = new StringBuilder();
        for (SlotConfig sc : batch) {
            batchInfo.append(sc.adPlatformId).append("(tag=").append(sc.tagId).append(",").append("bid=").append((int)sc.bidPrice).append("),");
        }
        ZennovikGroupMobiLogUtil.d("ZennovikRewardVideoBidding", "startWaterfallBatch: ▶ WF模式=" + (adSourceConfig.wfConcurrentStrategy == 1 ? "固定数量" : "同价格")
                + " | 当前批次=第" + (batchIndex + 1) + "/" + waterfallBatches.size() + "批"
                + " | 本批数量=" + batch.size() + " | 本批源=[" + batchInfo + "]");

        for (SlotConfig sc : batch) {
            ZennovikGroupRewardVideoBaseServer adapter = createConfiguredAdapter(sc);
            // Sources whose adapter cannot be created are left out of batchTotalCount; a batch
            // made only of such sources totals zero, which doDecision handles by skipping ahead.
            if (adapter != null) { currentBatchAdapters.add(adapter); batchTotalCount++; }
        }
    }

    /**
     * Callers hold stateLock. With 2 bidding sources and a batch of 3, two bidding returns clear
     * waitingForRtb, but waitingForBatch stays set until the third batch return, which then
     * triggers the decision.
     */
    public final void tryTriggerDecision() {
        if (finalized.get()) return;

        if (rtbSourcesExist && waitingForRtb && rtbReturnedCount.get() >= rtbTotalCount) {
            waitingForRtb = false;
            ZennovikGroupMobiLogUtil.d("ZennovikRewardVideoBidding", "tryTriggerDecision: RTB全部返回");
        }
        if (waitingForBatch && batchReturnedCount.get() >= batchTotalCount) {
            waitingForBatch = false;
            ZennovikGroupMobiLogUtil.d("ZennovikRewardVideoBidding", "tryTriggerDecision: Waterfall当前批次全部返回");
        }

        boolean readyForRtb = !rtbSourcesExist || !waitingForRtb;
        boolean readyForBatch = batchTotalCount == 0 || !waitingForBatch;
        if (readyForRtb && readyForBatch) {
            // Claiming finalized and cancelling the timer before doDecision keeps the pending
            // timeout from deciding the same round again.
            if (finalized.compareAndSet(false, true)) {
                if (timeoutTask != null) timeoutTask.cancel(false);
                doDecision();
            }
        }
    }

    /**
     * If the "zennovik" source is present but not first, and the top maxPrice is below
     * priceDiscountMax times its oldPrice, it is bid one above the top. For example, a factor of
     * 1.2 with oldPrice 10 and a top of 11 gives 11 < 12, so it gets 12 and moves first.
     */
    public final List<ZennovikGroupRewardVideoBaseServer> updateShort(ArrayList<ZennovikGroupRewardVideoBaseServer> list) {
        // An empty list passes through unchanged.
        if(list.isEmpty()){
            return list;
        }
        ZennovikGroupRewardVideoBaseServer zennovikAdapter=null;
        for(ZennovikGroupRewardVideoBaseServer builder:list){
            if("zennovik".equals(builder.adSource)){
                zennovikAdapter=builder;
                break;
            }
        }
        if(zennovikAdapter!=null){
            // Nothing changes when "zennovik" already leads the ranking.
            if(!"zennovik".equals(list.get(0).adSource)){
                double priceDiscountMax = 0;
                if (zennovikAdapter.slotConfig != null) {
                    priceDiscountMax = zennovikAdapter.slotConfig.priceDiscountMax;
                }

                // A missing slotConfig or a factor of zero or less disables the adjustment.
                if(priceDiscountMax<=0){
                    return list;
                }
                if(list.get(0).maxPrice<priceDiscountMax*zennovikAdapter.oldPrice){
                    ZennovikGroupMobiLogUtil.d("ZennovikRewardVideoBidding", "updateShort: 开启抢量，最高价=" + list.get(0).maxPrice + " < priceDiscountMax=" + priceDiscountMax);
                    // Only maxPrice is raised; oldPrice, which is reported as bid and win price,
                    // keeps its value.
                    zennovikAdapter.maxPrice=list.get(0).maxPrice+1;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        list.sort((o1, o2) -> Double.compare(o2.maxPrice,o1.maxPrice));
                    }
                }
            }
        }

        return list;
    }
}
