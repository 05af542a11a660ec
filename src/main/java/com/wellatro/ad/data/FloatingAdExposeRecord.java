package com.wellatro.ad.data;

/**
 * When a floating ad (by aid and tid) was last exposed.
 */
public class FloatingAdExposeRecord {
    public Long colId;
    public long aid;
    public String tid;
    public long exposeTime;

    public FloatingAdExposeRecord() {
    }

    public FloatingAdExposeRecord(Long colId, long aid, String tid, long exposeTime) {
        this.colId = colId;
        this.aid = aid;
        this.tid = tid;
        this.exposeTime = exposeTime;
    }

    public Long getColId() {
        return colId;
    }

    public void setColId(Long colId) {
        this.colId = colId;
    }

    public long getAid() {
        return aid;
    }

    public void setAid(long aid) {
        this.aid = aid;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public long getExposeTime() {
        return exposeTime;
    }

    public void setExposeTime(long exposeTime) {
        this.exposeTime = exposeTime;
    }
}
