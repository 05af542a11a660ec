/*
 * Wraps the AppConfig list from one parse. The ad source configs are reached through the manager's
 * slot index instead.
 */
package com.synovan.config;

import java.util.ArrayList;
import java.util.List;

/** 完整的媒体配置（从接口解析得到） */
public final class MediationConfig {

    public final List<AppConfig> appConfigs;

    /**
     * The list is stored as passed.
     */
    public MediationConfig(ArrayList<AppConfig> appConfigs) {
        this.appConfigs = appConfigs;
    }

    public List<AppConfig> getAppConfigs() {
        return appConfigs;
    }
}
