package com.wellatro.network.error;

/**
 * Told of each request sent and of each failed attempt.
 */
public interface RequestStatusMonitor {

    void onRequestSend(String apiName);

    /**
     * @param retriedCount the number of retries made before this failure
     */
    void onRequestFail(String apiName, Throwable e, int retriedCount);
}
