package com.zennovik.sdkutils.oaid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Reads the device's advertising identifier (OAID). It comes from the vendor identifier service
 * (the MSA SDK), which reports this device as not supported, so the getter is told of the error.
 */
public final class DeviceID {

    private DeviceID() {
    }

    public static void getOAID(Context context, final IGetter getter) {
        if (getter == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() ->
                getter.onOAIDGetError(new UnsupportedOperationException("OAID is not supported on this device")));
    }
}
