package com.wellatro.news.push.rom;

import com.wellatro.news.util.PushInfoUtil;

/**
 * The Oppo (Heytap) push channel. Its maker's SDK registers the device by itself; the token is kept under
 * "oppo", where the token bind request reads it. There is nothing to start, pause, alias or
 * subscribe here.
 */
public class OppoPushNew implements IThirdPush {
    private static final String PUSH_TYPE = "oppo";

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
