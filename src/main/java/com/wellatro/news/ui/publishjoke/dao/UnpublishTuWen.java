package com.wellatro.news.ui.publishjoke.dao;

/**
 * One picture-and-text item of the draft saved at update_ts, at its place in the draft. Stored by UnpublishTuWenDao.
 */
public class UnpublishTuWen {
    private long update_ts;
    private int order;
    private byte[] data;
    private String extra_info;

    public UnpublishTuWen() {
    }

    public UnpublishTuWen(long update_ts, int order, byte[] data, String extra_info) {
        this.update_ts = update_ts;
        this.order = order;
        this.data = data;
        this.extra_info = extra_info;
    }

    public long getUpdate_ts() {
        return update_ts;
    }

    public void setUpdate_ts(long update_ts) {
        this.update_ts = update_ts;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public String getExtra_info() {
        return extra_info;
    }

    public void setExtra_info(String extra_info) {
        this.extra_info = extra_info;
    }
}
