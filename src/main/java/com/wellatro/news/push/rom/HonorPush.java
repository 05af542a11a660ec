package com.wellatro.news.push.rom;

import com.wellatro.news.util.PushInfoUtil;

/**
 * The Honor push channel. Its maker's SDK registers the device by itself; the token is kept under
 * "honor", where the token bind request reads it. There is nothing to start, pause, alias or
 * subscribe here.
 */
public class HonorPush implements IThirdPush {
    private static final String PUSH_TYPE = "honor";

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
        return PushInfoUtil.getPushToken(PUSH_TYPE);
    }

    @Override
    public void setAlias(String account) {
    }

    @Override
    public void registerTopic(String[] topics) {
    }
}
