package com.qihoo.answer.sdk;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.qihoo.answer.sdk.utils.DeviceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The answer SDK's start: the host's device id that its pages ask for is read on the first start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnswerSDKTest {

    @Test
    public void firstStartReadsTheDeviceIdOfTheGivenContext() {
        Application app = RuntimeEnvironment.getApplication();
        AnswerSDK.initSdk(app, null);
        assertEquals(DeviceUtils.getIMEI2(app), AnswerSDK.getHostM2());
    }
}
