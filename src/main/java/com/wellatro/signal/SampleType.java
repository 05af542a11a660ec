package com.wellatro.signal;

/**
 * Where a network quality sample comes from.
 */
public enum SampleType {
    /**
     * Bandwidth measured on api requests.
     */
    API,
    /**
     * Cellular signal level.
     */
    DATA,
    /**
     * Wifi signal level.
     */
    WIFI,
    /**
     * Download speed of video playback.
     */
    VIDEO,
    /**
     * No sample taken.
     */
    UNKNOWN
}
