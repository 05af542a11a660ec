package com.wellatro.news.push.honor;

import com.wellatro.news.util.PushInfoUtil;

/** Keeps the token that the Honor push service gave this device. */
public class HonorPushDelegate {
    private static final String PUSH_TYPE = "honor";
    private static final HonorPushDelegate sInstance = new HonorPushDelegate();

    public static HonorPushDelegate getInstance() {
        return sInstance;
    }

    public String getToken() {
        return PushInfoUtil.getPushToken(PUSH_TYPE);
    }

    public void setToken(String token) {
        PushInfoUtil.savePushToken(PUSH_TYPE, token);
    }
}
