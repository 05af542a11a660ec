package com.wellatro.news.ui.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SlideViewItemTest {

    @After
    public void restoreInstrumentation() {
        // the app puts its own Instrumentation into the ActivityThread; Robolectric's finishes the run
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    /** A full address whose download failed offline is loaded again when the network returns. */
    @Test
    public void networkReturnReloadsAFullAddress() {
        String url = "http://i3.img-cdn.example/image/offline_1.jpg";
        SlideViewItem item = new SlideViewItem(RuntimeEnvironment.getApplication());
        item.setImageUrl(url);
        SlideViewItem.LoadImageTask first = item.loadTask;

        item.onNetworkChanged();

        assertNotSame(first, item.loadTask);
        assertEquals(url, item.imageUrl);
    }
}
