/*
 * Runs one native ad auction for a slot. start() reads the slot's mediation config and splits its
 * sources into price-less RTB sources and fixed-floor waterfall sources. It groups the waterfall
 * sources into batches by descending floor, then requests every RTB adapter and the first batch
 * together. Each adapter's result callback records its return under stateLock, and the round is
 * decided once RTB and the current batch have all returned or the scheduled timeout fires; the
 * finalized flag lets only one of these run doDecision per round. doDecision either settles
 * through finalizeWithAllResults, which reports, ranks by maxPrice and notifies winner and losers,
 * or moves to the next waterfall batch with a new deadline.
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
import com.synovan.core.adapter.ZennovikGroupNativeBaseServer;
import com.synovan.interfaces.ZennovikGroupBiddingNotice;
import com.synovan.main.info.NativeAdInfo;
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
 * One instance serves one request: requestId is generated once per instance and stamped on every
 * adapter it creates, so all request and bidding reports from this auction share it.
 */
public final class ZennovikGroupNativeBiddingServer extends ZennovikGroupBaseCommend {

  /**
   * Static, so the timeout tasks of every instance run one after another on a single shared
   * thread; each task takes its own instance's stateLock before deciding.
   */
  public static final ScheduledExecutorService scheduler
      = Executors.newSingleThreadScheduledExecutor();
  public final Context context;
  /**
   * Also sent as the request id of both billing reports, while each adapter gets its own
   * networkRequestId.
   */
  public final String requestId = UUID.randomUUID().toString();
  public final String slotId;
  public final ZennovikGroupMobiInterface.NativeListener nativeListener;
  /**
   * Claims the current decision round: whichever of the callback path or the timeout sets it first
   * runs doDecision, and doDecision clears it again when it moves on to another waterfall batch.
   */
  public final AtomicBoolean finalized = new AtomicBoolean(false);
  /**
   * Deadline of the current round; scheduleTimeout replaces it, and tryTriggerDecision cancels it
   * when the callbacks decide first.
   */
  public ScheduledFuture timeoutTask = null;
  /**
   * Filled by start(); doDecision and the request loops read requestTimeout from it, so it must be
   * set before any decision runs.
   */
  public AdSourceConfig adSourceConfig;

  // ========== 锁 ==========
  public final Object stateLock = new Object();

  // ========== RTB广告源 ==========
  // 普通佣金广告源(bidPrice <= 0), 并发发起竞价请求
  public final ArrayList<ZennovikGroupNativeBaseServer> rtbAdapters = new ArrayList<>();
  // RTB已返回的广告源数量(原子, 并发回调安全)
  public final AtomicInteger rtbReturnedCount = new AtomicInteger(0);
  // RTB广告源总数
  public int rtbTotalCount = 0;
  // 是否存在RTB广告源(一个都没有则不等待RTB结果)
  public boolean rtbSourcesExist = false;
  // 是否正在等待RTB返回
  public boolean waitingForRtb = false;

  // ========== Waterfall分批状态 ==========
  // 按bidPrice降序分批, 分批方式由wfConcurrentStrategy决定
  public ArrayList<List<SlotConfig>> waterfallBatches;
  // 当前正在请求的批次索引(从0开始, -1表示尚未开始)
  public int currentBatchIndex = -1;
  // 当前批次的广告源Adapter列表(可能多个, 并发请求)
  public final ArrayList<ZennovikGroupNativeBaseServer> currentBatchAdapters = new ArrayList<>();
  // 当前批次已返回的结果数量(原子, 并发回调安全)
  public final AtomicInteger batchReturnedCount = new AtomicInteger(0);
  // 当前批次的广告源总数
  public int batchTotalCount = 0;
  // 是否正在等待当前批次返回
  public boolean waitingForBatch = false;

  // ========== 已完成结果 ==========
  // 所有已返回结果(跨批次累积, 最终决策使用; CopyOnWriteArrayList并发安全)
  public final CopyOnWriteArrayList<ZennovikGroupNativeBaseServer> completedAdapters = new CopyOnWriteArrayList<>();

  // ========== 决策前置条件 ==========
  // start()完成全部初始化(含WF首批次填充currentBatchAdapters)后置true
  // 在此之前回调不会触发决策, 防止pending回调在WF列表未填充时误判"本批全部返回"
  public volatile boolean canDecide = false;

  /**
   * Only stores its arguments; nothing is read or requested until start() is called.
   */
  public ZennovikGroupNativeBiddingServer(Context context, String slotId,
      ZennovikGroupMobiInterface.NativeListener listener) {
    this.context = context;
    this.slotId = slotId;
    this.nativeListener = listener;
  }

  /**
   * 创建并配置调用广告源Adapter
   */
  public final ZennovikGroupNativeBaseServer createConfiguredAdapter(SlotConfig slotConfig) {
    String platformId = slotConfig.adPlatformId;
    // An unregistered platform yields null, and callers then skip the source without counting it,
    // so the RTB and batch totals only count adapters that were really created.
    ZennovikGroupInitAdapter initAdapter = (ZennovikGroupInitAdapter) AdPlatformRegistry.registry.get(platformId);
    if (initAdapter == null) {
      return null;
    }

    // The platform may also refuse to build a native adapter, which is handled the same way as an
    // unregistered platform.
    ZennovikGroupNativeBaseServer adapter = initAdapter.createNativeAdapter();
    if (adapter == null) {
      return null;
    }

    adapter.adSource = slotConfig.adPlatformId;
    adapter.slotId = slotId;
    adapter.slotConfig = slotConfig;
    adapter.requestId = requestId;
    // A fresh id per adapter, hyphens removed, reported as network_request_id so each source's row
    // can be told apart within the shared requestId.
    adapter.networkRequestId = UUID.randomUUID().toString().replace("-", "");
    adapter.appId = ZennovikGroupMobiGlobal.getInstance().appId;

    //子流程回调
    adapter.nativeAdxListener = nativeAdxAdapter;
    // 竞价结果回调: 到达即计数(同步), 所有回调到达后一次性决策
    adapter.biddingResultReturnedCallback = () -> {
      // Callbacks may arrive on any thread; holding the lock makes recording the result, counting
      // it and checking for a decision one step that cannot interleave with start() or with the
      // timeout.
      synchronized (stateLock) {

        // Added before any list check, so a result from an adapter in neither list, such as one
        // from a batch that has since been replaced, still takes part in the final ranking but
        // raises no counter.
        completedAdapters.add(adapter);

        // 区分RTB与Waterfall, 分别递增各自的计数
        if (rtbAdapters.contains(adapter)) {
          // Counted against rtbTotalCount; tryTriggerDecision stops waiting for RTB once this
          // reaches the total.
          rtbReturnedCount.incrementAndGet();
          ZennovikGroupMobiLogUtil.d("ZennovikNativeBidding",
              "RTB返回: platform=" + slotConfig.adPlatformId
                  + " returned=" + rtbReturnedCount.get() + "/" + rtbTotalCount
                  + " maxPrice=" + adapter.maxPrice);
        } else if (currentBatchAdapters.contains(adapter)) {
          // Only adapters of the batch being waited on raise this count, because
          // startWaterfallBatch clears currentBatchAdapters when a new batch begins.
          batchReturnedCount.incrementAndGet();
          ZennovikGroupMobiLogUtil.d("ZennovikNativeBidding",
              "Waterfall返回: platform=" + slotConfig.adPlatformId
                  + " batch=" + currentBatchIndex
                  + " returned=" + batchReturnedCount.get() + "/" + batchTotalCount
                  + " maxPrice=" + adapter.maxPrice);
        }
        // WF首批次填充前不决策(canDecide=false), 防止pending回调在列表未填充时"本批全部返回"误判
        if (canDecide) {
          // Before start() sets canDecide, a callback only records its result; start() later runs
          // its own check under the lock so no early return is lost.
          tryTriggerDecision();
        }
      }
    };

    return adapter;
  }

  /**
   * Shared by every adapter this class creates: a load is forwarded straight to the app's
   * listener, while an adapter error is only logged and does not end the auction or reach the app.
   */
  public final ZennovikGroupMobiInterface.NativeAdxAdapter nativeAdxAdapter = new ZennovikGroupMobiInterface.NativeAdxAdapter() {

    @Override
    public void onNativeADLoad(NativeAdInfo nativeAdInfo) {
      nativeListener.onNativeADLoad(nativeAdInfo);
    }

    @Override
    public void onAdError(String message) {
      ZennovikGroupMobiLogUtil.d("ZennovikNativeBidding", "onAdError: " + message);
    }
  };

  /**
   * 🎯 决策逻辑: A.当前批次有填充 → 结算 B.无更多WF批次 → 有任一填充则结算, 否则回调失败 C.当前批次无填充+下一批底价<=RTB最高价 →
   * RTB胜出 D.按底价降序继续WF下一批
   */
  public final void doDecision() {

    // ============ 1. 当前批次是否有填充 ============
    // 当前批次任一广告源maxPrice>0即视为有填充
    boolean wfHasFill = false;
    // Only the batch being waited on is checked, since earlier batches already had no fill when
    // the auction moved past them.
    for (ZennovikGroupNativeBaseServer adapter : currentBatchAdapters) {
      if (adapter.maxPrice > 0) {
        wfHasFill = true;
        break;
      }
    }

    // ============ 2. RTB最高竞价价格 ============
    // RTB广告源中的最高maxPrice
    boolean rtbHasFill = false;
    // Starts at 0, so only positive prices raise it; RTB prices 0, 35 and 20 give rtbHasFill true
    // and rtbMaxPrice 35.
    double rtbMaxPrice = 0;
    for (ZennovikGroupNativeBaseServer adapter : rtbAdapters) {
      if (adapter.maxPrice > 0) {
        rtbHasFill = true;
      }
      if (adapter.maxPrice > rtbMaxPrice) {
        rtbMaxPrice = adapter.maxPrice;
      }
    }
    StringBuilder pricesStr = new StringBuilder();
    for (ZennovikGroupNativeBaseServer adapter : completedAdapters) {
      pricesStr.append(adapter.adSource).append("=").append(adapter.maxPrice).append(",");
    }
    ZennovikGroupMobiLogUtil.d("ZennovikNativeBidding",
        "doDecision: enter batchIndex=" + currentBatchIndex
            + " currentBatchHasFill=" + wfHasFill
            + " rtbHasFill=" + rtbHasFill
            + " rtbMaxPrice=" + rtbMaxPrice
            + " totalBatches=" + waterfallBatches.size() + " prices=["
            + pricesStr + "]");

    // ============ A. 当前批次有填充 ============
    if (wfHasFill) {
      // 按全部已返回结果结算
      ZennovikGroupMobiLogUtil.d("ZennovikNativeBidding", "doDecision: ▶ CASE A 第"
          + (currentBatchIndex + 1) + "/" + waterfallBatches.size() + "批WF有填充");
      // Settles over all collected results, not only this batch, so an RTB source can still
      // outrank the waterfall fill.
      finalizeWithAllResults();
      return;
    }

    // ============ 3. 当前批次无填充: 检查是否还有下一个Waterfall批次 ============
    int nextBatchIdx = currentBatchIndex + 1;
    // With 3 batches and currentBatchIndex 2, nextBatchIdx is 3 and 3 < 3 is false, so case B
    // applies.
    boolean hasNextWfBatch = nextBatchIdx < waterfallBatches.size();

    // ============ B. 当前批次无填充 && 无更多Waterfall批次 ============
    if (!hasNextWfBatch) {
      if (rtbHasFill) {
        ZennovikGroupMobiLogUtil.d("ZennovikNativeBidding", "doDecision: ▶ CASE B 无更多WF批，RTB有填充结束");
      } else {
        ZennovikGroupMobiLogUtil.d("ZennovikNativeBidding", "doDecision: ▶ CASE B 无更多WF批且无填充");
      }
      // 最后一批无填充但rtb有填充, 还是选最大的
      boolean anyFill = false;
      // Looks at every result so far, including RTB sources and earlier batches, before giving up.
      for (ZennovikGroupNativeBaseServer ad : completedAdapters) {
        if (ad.maxPrice > 0) {
          anyFill = true;
          break;
        }
      }
      if (anyFill) {
        finalizeWithAllResults();
      } else {
        // Reached when every returned source priced at 0, or when no source returned before the
        // timeout.
        nativeListener.onAdError("ad group  is null");
      }
      return;
    }

    // ============ C. 当前批次无填充 && 有下一批: 比较 RTB最高竞价价格 vs 下一批底价
    // ============
    double nextMinBidPrice = waterfallBatches.get(nextBatchIdx).get(0).bidPrice;

    // 拼接下一批的adPlatformId(逗号分隔)
    StringBuilder nextBatchIds = new StringBuilder();
    for (SlotConfig sc : waterfallBatches.get(nextBatchIdx)) {
      nextBatchIds.append(sc.adPlatformId).append("(").append((int) sc.bidPrice).append("),");
    }

    // The comparison uses >=, so a tie goes to RTB: RTB 60 against a next floor of 60 settles now,
    // while RTB 50 falls through to case D and requests the next batch.
    if (rtbHasFill && rtbMaxPrice >= nextMinBidPrice) {
      ZennovikGroupMobiLogUtil.d("ZennovikNativeBidding",
          "doDecision: ▶ CASE C RTB价(" + rtbMaxPrice + ") >= 下批底价(" + (int) nextMinBidPrice
              + ")，RTB胜出");
      finalizeWithAllResults();
      return;
    }

    // ============ D. 当前批次无填充 && 无RTB || RTB价(< 下一批底价) ============
    StringBuilder msg = new StringBuilder("doDecision: ▶ 继续请求WF下一批");
    msg.append(" 当前批=第").append(currentBatchIndex + 1).append("/");
    msg.append(waterfallBatches.size()).append("批(无填充)");
    msg.append(" → 第").append(nextBatchIdx + 1).append("/");
    msg.append(waterfallBatches.size()).append("批");
    msg.append(" 底价=").append((int) nextMinBidPrice);
    msg.append(" 源=[").append(nextBatchIds).append("]");
    msg.append(" | RTB最高价=").append((int) rtbMaxPrice);
    if (rtbHasFill) {
      msg.append(" (RTB有但价低)");
    } else {
      msg.append(" (RTB无填充)");
    }
    ZennovikGroupMobiLogUtil.d("ZennovikNativeBidding", msg.toString());

    // 重置finalized标志,允许下一轮决策
    finalized.set(false);
    // 只置等待状态, 下方为本批重新设置超时兜底
    waitingForBatch = true;
    // 准备wf下一批
    startWaterfallBatch(nextBatchIdx);
    // 发起下一批WF竞价请求; 若本批无可用adapter则直接再次决策
    if (batchTotalCount > 0) {
      // The new deadline is set before the requests go out, so a batch that never answers still
      // ends in a decision.
      scheduleTimeout();
      for (ZennovikGroupNativeBaseServer adapter : currentBatchAdapters) {
        // This runs with stateLock held, so a callback fired synchronously from inside the request
        // re-enters the lock on the same thread and may decide before this loop ends.
        adapter.startBiddingRequest(context, adapter.slotConfig.tagId,
            (int) adSourceConfig.requestTimeout);
      }
    } else {
      // Every source of the new batch failed to create its adapter, so the round is claimed again
      // and decided at once, which moves on to the following batch or settles; recursion depth is
      // bounded by the number of batches.
      waitingForBatch = false;
      if (finalized.compareAndSet(false, true)) {
        doDecision();
      }
    }
  }

  /**
   * 🎯 汇总所有已返回结果: 上报请求数据, 排序选出胜出方, 上报竞价结果并发送竞胜/竞败通知
   */
  public final void finalizeWithAllResults() {
    // Also reached when the timeout fires before any source has returned.
    if (completedAdapters.isEmpty()) {
      nativeListener.onAdError("ad group  is null");
      return;
    }

    // 上报请求数据(ad_request)
    JSONArray reportDataArray = new JSONArray();
    // Taken from the first adapter whose appId is not null; stays empty if none has one.
    String appId = "";
    for (ZennovikGroupNativeBaseServer adapter : completedAdapters) {
      try {
        JSONObject item = new JSONObject();
        item.put("network_request_id", adapter.networkRequestId != null ? adapter.networkRequestId : "");
        item.put("ad_source_id", adapter.slotConfig != null ? adapter.slotConfig.adSourceId : 0L);
        item.put("ad_platform_id", adapter.adSource != null ? adapter.adSource : "");
        item.put("tag_id", adapter.slotConfig != null ? adapter.slotConfig.tagId : "");
        item.put("req_stage", 1);
        // "0" marks a source that returned a price and "1" one that did not; bid_price is oldPrice
        // cut to a whole number.
        item.put("response_status", adapter.maxPrice > 0 ? "0" : "1");
        item.put("bid_price", (long) adapter.oldPrice);
        reportDataArray.put(item);
        if (appId.isEmpty() && adapter.appId != null) {
          appId = adapter.appId;
        }
      } catch (Exception e) {
        ZennovikGroupMobiLogUtil.d("ZennovikNativeBidding", "finalizeWithAllResults: 构建上报数据失败 " + e.getMessage());
      }
    }
    // Sent before ranking, so the request report goes out even when no source turns out to have a
    // valid price.
    BillingReporter.reportAdRequest(requestId, appId, slotId, reportDataArray);
    // 拷贝一份列表进行排序操作
    ArrayList<ZennovikGroupNativeBaseServer> sortedAdapters = new ArrayList<>(completedAdapters);
    // Collections.sort works on every API level.
    Collections.sort(sortedAdapters, (a, b) -> Double.compare(b.maxPrice, a.maxPrice));

    // The copy is sorted by maxPrice, highest first, while completedAdapters keeps arrival order;
    // updateShort may then raise the "zennovik" source's maxPrice and reorder the copy.
    List<ZennovikGroupNativeBaseServer> adPriceSortedList = updateShort(sortedAdapters);

    // 打印所有参竞广告源及排序后结果
    StringBuilder sortedInfo = new StringBuilder();
    for (ZennovikGroupNativeBaseServer a : adPriceSortedList) {
      sortedInfo.append(a.adSource).append("(old=").append(a.oldPrice).append(",max=")
          .append(a.maxPrice).append("),");
    }
    ZennovikGroupMobiLogUtil.d("ZennovikNativeBidding", "finalizeWithAllResults: 参竞="
        + adPriceSortedList.size() + " 排序=[" + sortedInfo + "] | 胜出方=" + adPriceSortedList.get(0).adSource
        + " 胜出价=" + adPriceSortedList.get(0).maxPrice);
    // ①最高价为0, 无有效出价
    if (Math.abs(adPriceSortedList.get(0).maxPrice) < 1e-9) {
      nativeListener.onAdError("ad group  is null");
      return;
    }

    // 上报bidding信息(处理完排序后的第一名时上报一次), 竞胜bid_result=1, 竞败bid_result=2
    JSONArray biddingData = new JSONArray();
    // Row 0 is the winner with bid_result 1, and every other row is a loser with bid_result 2 and
    // loss_reason "price".
    for (int i = 0; i < adPriceSortedList.size(); i++) {
      ZennovikGroupNativeBaseServer a = adPriceSortedList.get(i);
      try {
        JSONObject item = new JSONObject();
        item.put("network_request_id", a.networkRequestId != null ? a.networkRequestId : "");
        item.put("bid_result", i == 0 ? 1 : 2);
        item.put("ad_source_id", a.slotConfig != null ? a.slotConfig.adSourceId : 0L);
        item.put("ad_platform_id", a.adSource != null ? a.adSource : "");
        item.put("tag_id", a.slotConfig != null ? a.slotConfig.tagId : "");
        // 各广告源自身的原始价格(oldPrice), 非加价后的maxPrice
        item.put("sdk_win_price", (long) a.oldPrice);
        if (i != 0) {
          item.put("loss_reason", "price");
        }
        biddingData.put(item);
      } catch (Exception e) {
        ZennovikGroupMobiLogUtil.d("ZennovikNativeBidding", "finalizeWithAllResults: 构建上报数据失败 " + e.getMessage());
      }
      if (i == 0) {
        // The winner's maxPrice is sent as the bidding price, which after updateShort can differ
        // from the oldPrice in the rows.
        BillingReporter.reportBidding(requestId, appId, slotId, a.maxPrice, biddingData);
      }
    }
    //上报逻辑结束

    // ②广告竞价成功
    for (int i = 0; i < adPriceSortedList.size(); i++) {
      ZennovikGroupNativeBaseServer adapter = adPriceSortedList.get(i);
      if (i == 0) {
        //第二名的价格(仅一个参竞时取自身)
        int price = adPriceSortedList.size() > 1 ? adPriceSortedList.get(1).oldPrice
            : adapter.oldPrice;
        //第二名的广告源(仅一个参竞时取自身)
        String FtPlatformId =
            adPriceSortedList.size() > 1 ? adPriceSortedList.get(1).adSource : adapter.adSource;
        ZennovikGroupBiddingNotice biddingObject = adapter.zennovikGroupBiddingNotice;
        if (biddingObject != null) {
          // A source without a notice object is simply not told it won or lost.
          biddingObject.winNotice(adPriceSortedList.get(0).oldPrice, price);
        }
        // Goes through nativeAdxAdapter, which hands the winner's ad info to the app's listener.
        adapter.nativeAdxListener.onNativeADLoad(adapter.onAdReadyServer());
      } else {
        //竞败通知
        ZennovikGroupBiddingNotice biddingObject = adapter.zennovikGroupBiddingNotice;
        if (biddingObject != null) {
          // Every loser is told the winner's oldPrice as the price it lost to.
          biddingObject.failNotice(adPriceSortedList.get(0).oldPrice, "比价失败");
        }
      }
    }
  }

  public final void start() {
    // Clears per-round state so that callbacks cannot decide until the first batch is ready.
    completedAdapters.clear();
    finalized.set(false);
    canDecide = false;
    // 查找槽位配置
    adSourceConfig = MediationConfigManager.getInstance().slotConfigIndex.get(slotId);
    if (adSourceConfig == null) {
      nativeListener.onAdError("No config for slotId: " + slotId);
      return;
    }

    List<SlotConfig> slotConfigList = adSourceConfig.slotConfigs;
    // A slot with no sources ends the same way, before any adapter is created.
    if (slotConfigList == null || slotConfigList.isEmpty()) {
      nativeListener.onAdError("No slot configs for slotId: " + slotId);
      return;
    }

    // ========== 分类广告源 ==========
    // bidPrice <= 0 → 普通佣金广告源(RTB竞价)
    // bidPrice > 0  → Waterfall广告源(固定价格)
    ArrayList<SlotConfig> waterfallSlots = new ArrayList<>();
    ArrayList<SlotConfig> rtbSlots = new ArrayList<>();
    StringBuilder rtbStr = new StringBuilder();
    for (SlotConfig sc : slotConfigList) {
      // Any bidPrice of 0 or below, negative included, marks an RTB source.
      if (sc.bidPrice <= 0) {
        rtbSlots.add(sc);
        rtbStr.append(sc.adPlatformId).append("(").append(sc.tagId).append("),");
      } else {
        waterfallSlots.add(sc);
      }
    }
    StringBuilder wfAllStr = new StringBuilder();
    for (SlotConfig sc : waterfallSlots) {
      wfAllStr.append(sc.adPlatformId).append("(").append(sc.tagId).append(":").append((int) sc.bidPrice).append("),");
    }

    // Waterfall先按bidPrice降序排列, 再按策略分批
    Collections.sort(waterfallSlots, (a, b) -> Double.compare(b.bidPrice, a.bidPrice));

    // Built fresh here, so doDecision can always read its size once start() has got this far, even
    // when there are no waterfall sources.
    waterfallBatches = new ArrayList<>();
    if (!waterfallSlots.isEmpty()) {
      int strategy = adSourceConfig.wfConcurrentStrategy;
      int num = adSourceConfig.wfConcurrentNum;
      // Mode 1 cuts the sorted floors into chunks of wfConcurrentNum, which must be at least 1 for
      // i to advance: floors 100, 90, 90, 80, 70 with num 2 give [100, 90], [90, 80], [70].
      if (strategy == 1) {
        // 模式1: 固定数量并发(取前N个), 按底价降序每次取N个
        for (int i = 0; i < waterfallSlots.size(); i += num) {
          int end = Math.min(i + num, waterfallSlots.size());
          waterfallBatches.add(new ArrayList<>(waterfallSlots.subList(i, end)));
        }
      } else {
        // 模式2(默认): 同价格并发(按价格分组), 相同底价放一起
        int i = 0;
        while (i < waterfallSlots.size()) {
          // The same floors in the default mode give [100], [90, 90], [80], [70], one batch per
          // distinct price.
          double price = waterfallSlots.get(i).bidPrice;
          List<SlotConfig> batch = new ArrayList<>();
          while (i < waterfallSlots.size()
              && Math.abs(waterfallSlots.get(i).bidPrice - price) < 1e-9) {
            batch.add(waterfallSlots.get(i));
            i++;
          }
          waterfallBatches.add(batch);
        }
      }
    }

    StringBuilder wfBatchesStr = new StringBuilder();
    for (int bi = 0; bi < waterfallBatches.size(); bi++) {
      wfBatchesStr.append(" [批").append(bi).append(": ");
      for (SlotConfig sc : waterfallBatches.get(bi)) {
        wfBatchesStr.append(sc.adPlatformId).append("(").append((int) sc.bidPrice).append("),");
      }
      wfBatchesStr.append("]");
    }
    String strategyLabel = (adSourceConfig.wfConcurrentStrategy == 1)
        ? "固定数量并发(取前N个)" : "同价格并发(按价格分组)";
    ZennovikGroupMobiLogUtil.d("ZennovikNativeBidding",
        "start: slotId=" + slotId + " | WF模式=" + strategyLabel + " strategy=" + adSourceConfig.wfConcurrentStrategy
            + " num=" + adSourceConfig.wfConcurrentNum
            + " | RTB=[" + rtbStr + "]"
            + " | WF全量=[" + wfAllStr + "]"
            + " | WF分批=" + wfBatchesStr
            + " | reqTimeout=" + adSourceConfig.requestTimeout);

    // ========== 初始化RTB广告源列表 ==========
    // 创建所有RTB Adapter, 稍后并发请求
    rtbSourcesExist = !rtbSlots.isEmpty();
    rtbTotalCount = 0;
    rtbReturnedCount.set(0);
    for (SlotConfig sc : rtbSlots) {
      ZennovikGroupNativeBaseServer adapter = createConfiguredAdapter(sc);
      if (adapter != null) {
        rtbAdapters.add(adapter);
        // Counts only created adapters, and the line below recomputes rtbSourcesExist from this
        // count.
        rtbTotalCount++;
      }
    }
    // 统计实际创建成功的RTB数量(可能因注册缺失导致部分未创建)
    rtbSourcesExist = rtbTotalCount > 0;

    // 只准备第一批Waterfall广告源
    if (!waterfallBatches.isEmpty()) {
      // Only builds the adapters and resets the batch counters; the requests are sent after the
      // waiting flags are set.
      startWaterfallBatch(0);
    }

    // 原子化置等待标志: 镜像tryTriggerDecision的判定条件, 保证启动瞬间状态与当前返回计数一致
    // 位于WF首批列表填充之后, 且在发起任何竞价请求之前
    synchronized (stateLock) {
      // Counts are normally 0 here, so this is true exactly when at least one RTB adapter was
      // created.
      waitingForRtb = rtbSourcesExist && rtbReturnedCount.get() < rtbTotalCount;
      // Set before any request is sent, so a callback that follows cannot see a stale flag and
      // decide early.
      waitingForBatch = batchTotalCount > 0 && batchReturnedCount.get() < batchTotalCount;
      // 标记状态规范化完成: WF首批已填充, 此后的回调才允许触发决策
      canDecide = true;
      ZennovikGroupMobiLogUtil.d("ZennovikNativeBidding", "start: 初始状态 waitingForRtb=" + waitingForRtb + "("
          + rtbReturnedCount.get() + "/" + rtbTotalCount + ")" + " waitingForBatch=" + waitingForBatch + "("
          + batchReturnedCount.get() + "/" + batchTotalCount + ")");
    }

    // 状态已就绪后, 并发请求普通佣金广告源(RTB竞价)
    for (ZennovikGroupNativeBaseServer adapter : rtbAdapters) {
      ZennovikGroupMobiLogUtil.d("ZennovikNativeBidding",
          "start: 启动RTB adapter=" + adapter.adSource + " tagId=" + adapter.slotConfig.tagId);
      // Every RTB request and the first batch's requests go out without waiting for one another.
      adapter.startBiddingRequest(context, adapter.slotConfig.tagId,
          (int) adSourceConfig.requestTimeout);
    }

    // 同时请求WF首批广告源
    for (ZennovikGroupNativeBaseServer adapter : currentBatchAdapters) {
      ZennovikGroupMobiLogUtil.d("ZennovikNativeBidding",
          "start: 启动WF批" + currentBatchIndex + " adapter=" + adapter.adSource + " tagId="
              + adapter.slotConfig.tagId);
      adapter.startBiddingRequest(context, adapter.slotConfig.tagId,
          (int) adSourceConfig.requestTimeout);
    }

    // 兜底触发一次决策判定(若已全部返回且未被并发拿走, 此处补触发, 防止决策永远等待)
    synchronized (stateLock) {
      // Catches the case where everything answered during the request loops without deciding, and
      // the case of no sources at all: with no RTB and no waterfall adapters both checks pass,
      // doDecision finds no next batch and reports an error.
      tryTriggerDecision();
    }

    // 设置超时任务(到时后强制返回当前最优结果)
    // Scheduled after the fallback check. If the decision already ran, the timer finds finalized
    // set and does nothing.
    scheduleTimeout();
  }

  /**
   * Replaces the pending deadline with one biddingTimeoutMs from now. When it fires and no
   * callback has decided this round yet, it decides with whatever has returned.
   */
  private void scheduleTimeout() {
    // cancel(false) does not interrupt a task that is already running; such a task still finds
    // finalized set and does nothing.
    if (timeoutTask != null) {
      timeoutTask.cancel(false);
    }
    // The delay is the global biddingTimeoutMs, while each adapter receives the slot's
    // requestTimeout for its own request.
    timeoutTask = scheduler.schedule(() -> {
      synchronized (stateLock) {
        // Claims the round so that a callback arriving later cannot decide it a second time.
        if (finalized.compareAndSet(false, true)) {
          ZennovikGroupMobiLogUtil.d("ZennovikNativeBidding", "全局超时触发，强制结算");
          waitingForRtb = false;
          waitingForBatch = false;
          // Clearing both waiting flags first means the decision uses only the results returned so
          // far.
          doDecision();
        }
      }
    }, MediationConfigManager.getInstance().biddingTimeoutMs, TimeUnit.MILLISECONDS);
  }

  /**
   * Callers pass an index below waterfallBatches.size(): start() uses 0 only when batches exist,
   * and doDecision checks hasNextWfBatch first.
   */
  public final void startWaterfallBatch(int batchIndex) {
    currentBatchIndex = batchIndex;
    List<SlotConfig> batch = waterfallBatches.get(batchIndex);
    // Once cleared, late callbacks from the previous batch no longer match this list and do not
    // raise the new batch's count.
    currentBatchAdapters.clear();
    batchReturnedCount.set(0);
    batchTotalCount = 0;

    StringBuilder batchSources = new StringBuilder();
    for (SlotConfig sc : batch) {
      batchSources.append(sc.adPlatformId).append("(tag=").append(sc.tagId)
          .append(",bid=").append((int) sc.bidPrice).append("),");
    }
    String strategyLabel = (adSourceConfig.wfConcurrentStrategy == 1)
        ? "固定数量" : "同价格";
    StringBuilder msg = new StringBuilder("startWaterfallBatch: ▶ WF模式=" + strategyLabel);
    msg.append(" | 当前批次=第").append(batchIndex + 1).append("/");
    msg.append(waterfallBatches.size()).append("批");
    msg.append(" | 本批数量=").append(batch.size());
    msg.append(" | 本批源=[").append(batchSources).append("]");
    ZennovikGroupMobiLogUtil.d("ZennovikNativeBidding", msg.toString());

    for (SlotConfig sc : batch) {
      ZennovikGroupNativeBaseServer adapter = createConfiguredAdapter(sc);
      if (adapter != null) {
        currentBatchAdapters.add(adapter);
        // Counts only created adapters; a total of 0 makes doDecision decide again at once instead
        // of waiting.
        batchTotalCount++;
      }
    }

    // 注意: 此处不置 waitingForBatch/timeoutTask —— start()和doDecision中已统一处理, 避免双重置位与竞态
  }

  /**
   * 尝试触发决策: 未结算且RTB与当前WF批次均不再等待时执行doDecision. 调用方需持有stateLock
   */
  public final void tryTriggerDecision() {
    // Each round is decided at most once; callbacks arriving after the decision only add their
    // result to completedAdapters.
    if (finalized.get()) {
      return;
    }
    // A waiting flag is cleared only once its counter reaches the total; with 2 RTB adapters the
    // first return leaves waitingForRtb true.
    if (rtbSourcesExist && waitingForRtb && rtbReturnedCount.get() >= rtbTotalCount) {
      waitingForRtb = false;
      ZennovikGroupMobiLogUtil.d("ZennovikNativeBidding", "tryTriggerDecision: RTB全部返回");
    }
    if (waitingForBatch && batchReturnedCount.get() >= batchTotalCount) {
      waitingForBatch = false;
      ZennovikGroupMobiLogUtil.d("ZennovikNativeBidding", "tryTriggerDecision: Waterfall当前批次全部返回");
    }

    boolean rtbOk = (!rtbSourcesExist || !waitingForRtb);
    // A total of 0 means this round has no waterfall adapter to wait for.
    boolean batchOk = (batchTotalCount == 0 || !waitingForBatch);
    if (rtbOk && batchOk) {
      // The compare-and-set keeps the timeout task and a callback from both deciding the same
      // round.
      if (finalized.compareAndSet(false, true)) {
        if (timeoutTask != null) {
          // Cancelled only on this path; when doDecision starts another batch it schedules a fresh
          // deadline.
          timeoutTask.cancel(false);
        }
        doDecision();
      }
      return;
    }
  }


  /**
   * 抢量: 当"zennovik"参竞但不是最高价, 且最高价低于其oldPrice * priceDiscountMax时, 将其maxPrice提到最高价+1并重新排序
   */
  public final List<ZennovikGroupNativeBaseServer> updateShort(
      ArrayList<ZennovikGroupNativeBaseServer> completedAdapters) {
    // Only the "zennovik" source is adjusted, and its maxPrice is changed in place. Example:
    // oldPrice 100 and priceDiscountMax 1.2 give a threshold of 120. A top maxPrice of 110 is
    // below it, so zennovik gets 111 and is sorted first. The parameter is the caller's sorted copy,
    // not the field.
    if (completedAdapters.isEmpty()) {
      // An empty list is returned unchanged.
      return completedAdapters;
    }
    // ① 查找"zennovik"广告源, 若存在且不在第0位, 判断是否开启抢量
    ZennovikGroupNativeBaseServer xmAdapter = null;
    for (ZennovikGroupNativeBaseServer a : completedAdapters) {
      // Only the first entry with this adSource is considered.
      if ("zennovik".equals(a.adSource)) {
        xmAdapter = a;
        break;
      }
    }
    // If zennovik is already ranked first, nothing changes.
    if (xmAdapter == null || "zennovik".equals(completedAdapters.get(0).adSource)) {
      return completedAdapters;
    }
    // ② 开启抢量
    double priceDiscountMax = xmAdapter.slotConfig != null ? xmAdapter.slotConfig.priceDiscountMax
        : 0.0;
    // With no slot config, or a factor of 0 or below, the boost is off and the ranking stays as
    // sorted.
    if (priceDiscountMax <= 0) {
      return completedAdapters;
    }

    if (completedAdapters.get(0).maxPrice < xmAdapter.oldPrice * priceDiscountMax) {
      ZennovikGroupMobiLogUtil.d("ZennovikNativeBidding",
          "updateShort: 开启抢量，最高价=" + completedAdapters.get(0).maxPrice + " < priceDiscountMax="
              + priceDiscountMax);
      // The boost goes one above the current top maxPrice, not up to the threshold, and only this
      // adapter's maxPrice changes; its oldPrice keeps the reported value.
      xmAdapter.maxPrice = completedAdapters.get(0).maxPrice + 1;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        completedAdapters.sort((a, b) -> Double.compare(b.maxPrice, a.maxPrice));
      }
    }
    return completedAdapters;
  }

}
