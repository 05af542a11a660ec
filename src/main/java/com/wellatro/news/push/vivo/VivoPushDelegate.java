package com.wellatro.news.push.vivo;

import com.wellatro.news.util.PushInfoUtil;

/** Keeps the registration id that the vivo push service gave this device. */
public class VivoPushDelegate {
    private static final String PUSH_TYPE = "vivo";
    private static final VivoPushDelegate sInstance = new VivoPushDelegate();

    public static VivoPushDelegate getInstance() {
        return sInstance;
    }

    public String getToken() {
        return PushInfoUtil.getPushToken(PUSH_TYPE);
    }

    public void setToken(String token) {
        PushInfoUtil.savePushToken(PUSH_TYPE, token);
    }
}
