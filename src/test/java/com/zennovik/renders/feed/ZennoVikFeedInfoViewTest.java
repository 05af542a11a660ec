package com.zennovik.renders.feed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.hardware.Sensor;

import com.zennovik.infos.DataDTOX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZennoVikFeedInfoViewTest {

    /** A shake-enabled ad (shakeGrade 100): a real shake of 20 m/s² counts toward the trigger. */
    @Test
    public void shakeOfShakeEnabledAdCounts() {
        ZennoVikFeedInfoView feed = new ZennoVikFeedInfoView();
        feed.execute("feed", new Object[]{RuntimeEnvironment.getApplication(), null,
                DataDTOX.objectFromData("{\"adInfo\":[{\"adBaseInfo\":{\"shakeGrade\":100},\"adMaterialInfo\":{}}]}")});
        feed.onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[]{20f, 0f, 9.8f}).build());
        assertEquals(1, feed.shakeCount);
    }
}
