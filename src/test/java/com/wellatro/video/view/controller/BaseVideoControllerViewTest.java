package com.wellatro.video.view.controller;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.wellatro.news.data.VideoSource;
import com.wellatro.news.view.controller.SimpleVideoControllerView;
import com.wellatro.video.model.IVideoData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BaseVideoControllerViewTest {

    @After
    public void restoreInstrumentation() {
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void qualityWithoutAnOptionViewIsSkipped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SimpleVideoControllerView view = new SimpleVideoControllerView(activity);
        // a layout without the super high option
        view.mQualityTexts.set(3, null);
        final VideoSource normal = new VideoSource();
        normal.quality = 1;
        final VideoSource superHigh = new VideoSource();
        superHigh.quality = 3;
        IVideoData data = (IVideoData) Proxy.newProxyInstance(IVideoData.class.getClassLoader(),
                new Class[]{IVideoData.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getQuality": return 1;
                        case "getVideoSourceList": return Arrays.asList(normal, superHigh);
                        default:
                            Class<?> type = method.getReturnType();
                            return type == boolean.class ? false : type == int.class ? 0 : type == long.class ? 0L : null;
                    }
                });
        view.initQualities(data);
        assertEquals(View.VISIBLE, view.mQualityTexts.get(1).getVisibility());
    }
}
