// Stand-in for the Honor push SDK (not served by any registry): a push that registers nothing.
package com.hihonor.push.sdk;

public class HonorPushDataMsg {
    private String data;
    private long msgId;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public long getMsgId() {
        return msgId;
    }
}
