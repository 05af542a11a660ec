/*
 * Describes one network reading: which source produced it, its signal level and a
 * connection-quality class, with isPoor turning that into a yes or no. The first factory reads the
 * current class from ConnectionClassManager, and the second takes it as given.
 */
package com.wellatro.signal;

import com.facebook.network.connectionclass.ConnectionClassManager;
import com.facebook.network.connectionclass.ConnectionQuality;

public class NetQuality {

    public int signalLevel;
    public SampleType sampleType;
    public ConnectionQuality connectionQuality;
    public final static String[] SIGNAL_STRENGTH_NAMES = {"none", "poor", "moderate", "good", "great"};


    public static NetQuality createNetQuality(SampleType sampleType, int wifiLevel) {
        NetQuality netQuality = new NetQuality();
        netQuality.connectionQuality = ConnectionClassManager.getInstance().getCurrentBandwidthQuality();
        netQuality.signalLevel = wifiLevel;
        netQuality.sampleType = sampleType;

        return netQuality;
    }

    public static NetQuality createNetQuality(SampleType sampleType, ConnectionQuality quality, int wifiLevel) {
        NetQuality netQuality = new NetQuality();
        netQuality.connectionQuality = quality;
        netQuality.signalLevel = wifiLevel;
        netQuality.sampleType = sampleType;

        return netQuality;
    }

    public boolean isPoor() {
        if (sampleType == SampleType.UNKNOWN) {
            return false;
        }

        if (sampleType == SampleType.API) {
            return connectionQuality == ConnectionQuality.POOR;
        }

        if (sampleType == SampleType.VIDEO) {
            return connectionQuality == ConnectionQuality.POOR;
        }

        // WIFI and DATA readings are poor below level 2, or at level 2 when the quality's ordinal
        // is no greater than MODERATE's. For example level 1 is poor, level 2 with GOOD is not,
        // and level 3 never is.
        return signalLevel < 2 || signalLevel == 2 && connectionQuality.ordinal() <= ConnectionQuality.MODERATE.ordinal();
    }

    @Override
    public String toString() {
        return "NetQuality{" +
                "signalLevel=" + signalLevel +
                ", sampleType=" + sampleType +
                ", connectionQuality=" + connectionQuality +
                '}';
    }
}
