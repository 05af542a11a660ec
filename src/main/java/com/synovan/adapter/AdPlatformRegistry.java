/*
 * Keeps a static map from platform id to init adapter. The static block fills it with five
 * built-in adapters when the class first loads. Callers look adapters up by id, and a null or
 * unknown id yields null.
 */
package com.synovan.adapter;

import com.synovan.adapter.gromore.GromoreAdPlatformAdapter;
import com.synovan.adapter.kuying.KuyingAdPlatformAdapter;
import com.synovan.adapter.ubix.UbixAdPlatformAdapter;
import com.synovan.adapter.youlianghui.YoulianghuiAdPlatformAdapter;
import com.synovan.adx.xh.ZennovikAdPlatformAdapter;
import com.synovan.start.ZennovikGroupMobiLogUtil;

import java.util.HashMap;

public abstract class AdPlatformRegistry {
    public static final HashMap registry = new HashMap();

    static {
        AdPlatformRegistry.register(new ZennovikAdPlatformAdapter());
        AdPlatformRegistry.register(new YoulianghuiAdPlatformAdapter());
        AdPlatformRegistry.register(new GromoreAdPlatformAdapter());
        AdPlatformRegistry.register(new KuyingAdPlatformAdapter());
        AdPlatformRegistry.register(new UbixAdPlatformAdapter());
    }

    public static ZennovikGroupInitAdapter getAdapter(String platformId) {
        return platformId == null ? null : (ZennovikGroupInitAdapter) registry.get(platformId);
    }

    public static void register(ZennovikGroupInitAdapter zennovikGroupInitAdapter) {
        // An adapter that is null or has no id is skipped. A second adapter with the same id
        // replaces the first in the map.
        if (zennovikGroupInitAdapter != null && zennovikGroupInitAdapter.getPlatformId() != null) {
            registry.put(zennovikGroupInitAdapter.getPlatformId(), zennovikGroupInitAdapter);
            ZennovikGroupMobiLogUtil.d("AdPlatformRegistry", "register: 已注册平台 -> " + zennovikGroupInitAdapter.getPlatformId());
        }
    }
}
