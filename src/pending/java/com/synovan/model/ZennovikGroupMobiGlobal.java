package com.synovan.model;

import java.util.HashMap;

public final class ZennovikGroupMobiGlobal {

    public static volatile ZennovikGroupMobiGlobal instance;

    public static ZennovikGroupMobiGlobal getInstance() {
        if (instance == null) {
            synchronized (ZennovikGroupMobiGlobal.class) {
                if (instance == null) {
                    instance = new ZennovikGroupMobiGlobal();
                }
            }
        }
        return instance;
    }

    public String appId;
    public final HashMap adSourceStatusMap = new HashMap();
}
