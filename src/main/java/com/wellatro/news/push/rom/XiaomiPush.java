package com.wellatro.news.push.rom;

import com.wellatro.news.push.xiaomi.MiPushDelegate;
import com.wellatro.news.util.ContextUtil;

/**
 * The Xiaomi push channel, also the fallback of every other ROM.
 */
public class XiaomiPush implements IThirdPush {
    private final MiPushDelegate mDelegate = new MiPushDelegate(ContextUtil.getContext());

    @Override
    public void init() {
        mDelegate.registerPush(null);
    }

    @Override
    public void connectPush() {
        mDelegate.connectPush();
    }

    @Override
    public void disconnectPush() {
        mDelegate.disconnectPush();
    }

    @Override
    public String getToken() {
        return mDelegate.getToken();
    }

    @Override
    public void setAlias(String account) {
        mDelegate.setAlias(account);
    }

    @Override
    public void registerTopic(String[] topics) {
        mDelegate.registerTopic(topics);
    }
}
