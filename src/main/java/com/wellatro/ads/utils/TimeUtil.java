package com.wellatro.ads.utils;

import com.wellatro.ads.network.business.helper.GlobalConfig;

/**
 * Server time for the ad SDK, from the offset kept in GlobalConfig.
 */
public class TimeUtil {

    /** Device time minus the server's time (given in unix seconds), in milliseconds. */
    public static long calculateTimeOffset(long serverTimeInSecond) {
        return System.currentTimeMillis() - serverTimeInSecond * 1000;
    }

    public static long convertToServerTimeMillis(long time) {
        return time - GlobalConfig.getServerDiffTime();
    }
}
