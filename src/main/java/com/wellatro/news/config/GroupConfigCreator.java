/*
 * Builds the fixed list of group config instances that OnlineConfigManager registers, so a group
 * is registered only if it is created here.
 */
package com.wellatro.news.config;

import java.util.ArrayList;
import java.util.List;

public final class GroupConfigCreator {
    public static List<Object> createGlobalList() {
        List<Object> list = new ArrayList<>();
        list.add(new YouzuConfig());
        list.add(new ImageConfig());
        list.add(new FeatConfig());
        list.add(new PushContentStyleConfig());
        list.add(new ChameleonConfig());
        return list;
    }
}
