package com.wellatro.news;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.wellatro.news.util.ContextUtil;

/** VR video turns the view with the phone, so it needs the gyroscope; the answer is kept once found. */
public class VrManager {
    private static Boolean sSupportVr;

    public static boolean supportVr() {
        if (sSupportVr == null) {
            SensorManager manager = (SensorManager) ContextUtil.getApplicationContext()
                    .getSystemService(Context.SENSOR_SERVICE);
            sSupportVr = manager != null && manager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null;
        }
        return sSupportVr;
    }
}
