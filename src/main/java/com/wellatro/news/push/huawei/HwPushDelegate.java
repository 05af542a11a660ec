package com.wellatro.news.push.huawei;

import com.wellatro.news.util.PushInfoUtil;

/** Keeps the token that the Huawei push service gave this device. */
public class HwPushDelegate {
    private static final String PUSH_TYPE = "huawei";
    private static final HwPushDelegate sInstance = new HwPushDelegate();

    public static HwPushDelegate getInstance() {
        return sInstance;
    }

    public String getToken() {
        return PushInfoUtil.getPushToken(PUSH_TYPE);
    }

    public void setToken(String token) {
        PushInfoUtil.savePushToken(PUSH_TYPE, token);
    }
}
