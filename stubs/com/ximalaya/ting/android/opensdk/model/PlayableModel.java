// Stand-in for the Ximalaya open SDK (not served by any registry): data models.
package com.ximalaya.ting.android.opensdk.model;

public class PlayableModel {
    protected long dataId;
    protected String kind;
    protected long lastPlayedMills;

    public long getDataId() {
        return dataId;
    }

    public void setDataId(long dataId) {
        this.dataId = dataId;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public long getLastPlayedMills() {
        return lastPlayedMills;
    }

    public void setLastPlayedMills(long lastPlayedMills) {
        this.lastPlayedMills = lastPlayedMills;
    }
}
