// Stand-in for the 360 live-cloud video SDK (com.qihoo.livecloud), which no registry serves:
// who and what an upload is for (session, user, channel, network, room, machine) and its token.
package com.qihoo.livecloud.upload;

public class LiveCloudUploadConfig {
    private String sid;
    private String uid;
    private String cid;
    private String net;
    private String rid;
    private String mid;
    private String token;

    public String getSid() {
        return sid;
    }

    public LiveCloudUploadConfig setSid(String sid) {
        this.sid = sid;
        return this;
    }

    public String getUid() {
        return uid;
    }

    public LiveCloudUploadConfig setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public String getCid() {
        return cid;
    }

    public LiveCloudUploadConfig setCid(String cid) {
        this.cid = cid;
        return this;
    }

    public String getNet() {
        return net;
    }

    public LiveCloudUploadConfig setNet(String net) {
        this.net = net;
        return this;
    }

    public String getRid() {
        return rid;
    }

    public LiveCloudUploadConfig setRid(String rid) {
        this.rid = rid;
        return this;
    }

    public String getMid() {
        return mid;
    }

    public LiveCloudUploadConfig setMid(String mid) {
        this.mid = mid;
        return this;
    }

    public String getToken() {
        return token;
    }

    public LiveCloudUploadConfig setToken(String token) {
        this.token = token;
        return this;
    }
}
