// Stand-in for the Huawei HMS push SDK (not served by any registry): a push that registers nothing.
package com.huawei.hms.push;

public class RemoteMessage {
    private final String data;

    public RemoteMessage(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
