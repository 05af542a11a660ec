package com.wellatro.news.data;

/** A request that failed and waits in the pending_operation table to be sent again. */
public class PendingOperation {
    public int recordId;
    public String operation;
    public String requestUrl;
    public String postParam;
    public long date;
    public int retryCount;
}
