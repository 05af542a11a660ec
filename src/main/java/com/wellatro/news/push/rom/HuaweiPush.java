package com.wellatro.news.push.rom;

import com.wellatro.news.push.huawei.HwPushDelegate;

/**
 * The Huawei push channel. Its maker's SDK registers the device by itself and hands the token to
 * HwPushDelegate, so there is nothing to start, pause, alias or subscribe here.
 */
public class HuaweiPush implements IThirdPush {
    @Override
    public void init() {
    }

    @Override
    public void connectPush() {
    }

    @Override
    public void disconnectPush() {
    }

    @Override
    public String getToken() {
        return HwPushDelegate.getInstance().getToken();
    }

    @Override
    public void setAlias(String account) {
    }

    @Override
    public void registerTopic(String[] topics) {
    }
}
