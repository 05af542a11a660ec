// Stand-in for the Ximalaya open SDK (not served by any registry): data models.
package com.ximalaya.ting.android.opensdk.model.xdcs;

public class BaseEvent {
    protected long ts = System.currentTimeMillis();

    public long getTs() {
        return ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }
}
