package com.wellatro.share2.sharedata;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DingDingShareDataTest {

    @After
    public void restoreInstrumentation() {
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    private static DingDingShareData throughParcel(DingDingShareData data) {
        Parcel parcel = Parcel.obtain();
        data.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        DingDingShareData copy = DingDingShareData.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void buildersKeepTheirLinkAndImagePathThroughAParcel() {
        DingDingShareData page = throughParcel(new DingDingShareData.WebPageBuilder("http://example.com/a")
                .title("t").build());
        assertEquals("http://example.com/a", page.url);
        assertEquals("t", page.title);
        DingDingShareData image = throughParcel(new DingDingShareData.ImageBuilder("/sdcard/a.jpg").build());
        assertEquals("/sdcard/a.jpg", image.imagePath);
        assertEquals(1, image.mediaObjType);
    }
}
