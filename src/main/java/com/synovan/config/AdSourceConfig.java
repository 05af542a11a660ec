/*
 * Holds the waterfall concurrency settings, request timeout and SlotConfig list of one
 * ad_source_config entry. parseConfig builds one per entry, passing per-entry values that fall
 * back to root-level ones.
 */
package com.synovan.config;

import java.util.ArrayList;
import java.util.List;

/**
 * 单个广告单元的配置（对应 ad_source_config 中的一个元素）
 */
public final class AdSourceConfig {

    /** 瀑布流并发策略，默认1 */
    public int wfConcurrentStrategy = 1;
    /** 瀑布流并发数量，默认1 */
    public int wfConcurrentNum = 1;
    /** 请求超时时间（毫秒），默认3000ms */
    public long requestTimeout = 3000;

    /** 该广告单元下的广告位配置（SlotConfig）列表 */
    public final List<SlotConfig> slotConfigs;

    /**
     * The constructor overwrites the field defaults with the given values, and the slot list is
     * stored as passed.
     */
    public AdSourceConfig(int wfConcurrentStrategy, int wfConcurrentNum, long requestTimeout, ArrayList<SlotConfig> slotList) {
        this.wfConcurrentStrategy = wfConcurrentStrategy;
        this.wfConcurrentNum = wfConcurrentNum;
        this.requestTimeout = requestTimeout;
        this.slotConfigs = slotList;
    }
}
