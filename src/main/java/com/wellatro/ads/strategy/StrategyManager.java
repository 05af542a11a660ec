/*
 * Holds a single shared instance that decides which load strategy a position gets and which SDKs
 * it may use. createLoadStrategy looks up the position's strategy name in strategiesByPosId, and
 * the strategy constructors call back into getSdksByPosId for their SDK list.
 */
package com.wellatro.ads.strategy;

import android.content.Context;

import com.wellatro.ads.YDAdSdk;

import java.util.HashMap;
import java.util.List;

public class StrategyManager {

    public static final String STRATEGY_RANDOM = "random";
    public static final String STRATEGY_ORDER = "order";

    private static StrategyManager instance;
    private static Context appContext;
    private static final String strategyFileName = "ordered_strategy";
    /**
     * This class adds no entries, so get returns null for any posId without one.
     */
    private HashMap<String, String> strategiesByPosId;  //posId, strategy type
    private HashMap<String, List<String>> orderedSdks;

    private StrategyManager() {
        strategiesByPosId = new HashMap<>();
        orderedSdks = new HashMap<>();
    }

    /**
     * Double-checked locking: the synchronized block runs only while instance is still null, and
     * the inner check stops two threads that both saw null from creating two managers.
     */
    public static StrategyManager getInstance() {
        if (instance == null) {
            synchronized (StrategyManager.class) {
                if (instance == null) {
                    instance = new StrategyManager();
                }
            }
        }

        return instance;
    }

    private String getStrategyByPosId(String posId) {
        return strategiesByPosId.get(posId);
    }

    List<String> getSdksByPosId(String posId) {
        // posId is ignored; every position gets the supported SDK list from the global YDAdSdk
        // config, in its configured order.
        return YDAdSdk.getInstance().getConfig().getSupportedSdks();
    }

    public LoadStrategy createLoadStrategy(String posId) {
        String strategy = getStrategyByPosId(posId);
        // Both branches construct LoadStrategyRandom, so every position gets the random strategy
        // whatever name is mapped to it, including null.
        if (STRATEGY_RANDOM.equalsIgnoreCase(strategy)) {
            return new LoadStrategyRandom(posId);
        } else {
            return new LoadStrategyRandom(posId);
        }
    }

}
