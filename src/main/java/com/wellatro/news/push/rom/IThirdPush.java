package com.wellatro.news.push.rom;

/**
 * The push channel of one phone maker, chosen by IPushDelegate from the ROM.
 */
public interface IThirdPush {
    void init();

    void connectPush();

    void disconnectPush();

    /**
     * The registration token of this device, or "" before there is one.
     */
    String getToken();

    void setAlias(String account);

    void registerTopic(String[] topics);
}
