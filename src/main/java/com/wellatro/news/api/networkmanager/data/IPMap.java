/*
 * Holds one address mapping: the original record in from, its replacement in to, an expiry
 * timestamp, an isByHttpDns flag, a priority, and expiredProcessing, which always starts false.
 */
package com.wellatro.news.api.networkmanager.data;

public class IPMap {
    public IPRecord from; // 原始地址
    public IPRecord to;   // 新IP地址
    public long expiredTs;
    public boolean isByHttpDns;
    public int priority;

    public boolean expiredProcessing;

    public IPMap(IPRecord from, IPRecord to, long expiredTs, boolean isByHttpDns, int priority) {
        this.from = from;
        this.to = to;
        this.expiredTs = expiredTs;
        this.isByHttpDns = isByHttpDns;
        this.priority = priority;

        this.expiredProcessing = false;
    }
}
