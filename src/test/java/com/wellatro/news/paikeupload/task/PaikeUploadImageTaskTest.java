package com.wellatro.news.paikeupload.task;

import static org.junit.Assert.assertEquals;

import com.wellatro.news.paikeupload.data.PaikeUploadData;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * An image upload whose token query fails reports the image as failed, not as still uploading.
 */
@RunWith(RobolectricTestRunner.class)
public class PaikeUploadImageTaskTest {

    @After
    public void restoreInstrumentation() {
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void tokenFailureMarksImageFailed() {
        PaikeUploadData data = new PaikeUploadData("f1");
        data.type = "image";
        data.imagePath = "/sdcard/DCIM/p1.jpg";
        data.imageStatus = 2;
        PaikeUploadImageTask task = new PaikeUploadImageTask("paike", data, null);

        task.mQueryTokenTask.notifyFail(null);

        assertEquals(1, task.getResult().imageStatus);
    }
}
