package com.wellatro.news.push.rom;

import com.wellatro.news.push.vivo.VivoPushDelegate;

/**
 * The vivo push channel. Its maker's SDK registers the device by itself and hands the token to
 * VivoPushDelegate, so there is nothing to start, pause, alias or subscribe here.
 */
public class VivoPush implements IThirdPush {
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
        return VivoPushDelegate.getInstance().getToken();
    }

    @Override
    public void setAlias(String account) {
    }

    @Override
    public void registerTopic(String[] topics) {
    }
}
