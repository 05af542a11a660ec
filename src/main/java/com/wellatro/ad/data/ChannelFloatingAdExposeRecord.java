/*
 * Plain record of one channel's floating-ad exposures, stored and loaded by
 * ChannelFloatingAdExposeRecordDao with each field mapped to one column.
 */
package com.wellatro.ad.data;

public class ChannelFloatingAdExposeRecord {
    /**
     * Null until the DAO inserts the row and writes back the generated row id. A null value marks
     * the record as not yet inserted.
     */
    public Long colId;
    /**
     * channelId and groupId together are unique in the table, so each pair of non-null values has
     * at most one stored record.
     */
    public String channelId;
    public String groupId;
    public long exposeTime;
    public int exposeCount;

    public ChannelFloatingAdExposeRecord() {
    }

    public ChannelFloatingAdExposeRecord(Long colId, String channelId, String groupId, long exposeTime, int exposeCount) {
        this.colId = colId;
        this.channelId = channelId;
        this.groupId = groupId;
        this.exposeTime = exposeTime;
        this.exposeCount = exposeCount;
    }

    public Long getColId() {
        return colId;
    }

    public void setColId(Long colId) {
        this.colId = colId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public long getExposeTime() {
        return exposeTime;
    }

    public void setExposeTime(long exposeTime) {
        this.exposeTime = exposeTime;
    }

    public int getExposeCount() {
        return exposeCount;
    }

    public void setExposeCount(int exposeCount) {
        this.exposeCount = exposeCount;
    }
}
