// Stand-in for the Ximalaya open SDK (not served by any registry): data models.
package com.ximalaya.ting.android.opensdk.model;

public class PlayableModel {
    protected long dataId;
    protected String kind;
    protected int lastPlayedMills;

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

    public int getLastPlayedMills() {
        return lastPlayedMills;
    }

    public void setLastPlayedMills(int lastPlayedMills) {
        this.lastPlayedMills = lastPlayedMills;
    }
}
