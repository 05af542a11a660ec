package com.wellatro.chameleon.data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.wellatro.news.util.ContextUtil;

import io.reactivex.observers.TestObserver;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Paths are resolved on the computation scheduler, and the result is delivered on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PathCompilerTest {

    @Test
    public void aPathIntoAnEmptyListKeepsTheListAndShowsTheTip() throws Exception {
        ContextUtil.init(RuntimeEnvironment.getApplication());
        PathCompiler compiler = new PathCompiler(Collections.singletonList(new String[]{"items", "0", "title"}));

        TestObserver<Boolean> observer = compiler.compile(new JSONObject("{\"items\":[]}")).test();
        for (int i = 0; i < 500 && observer.valueCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        observer.assertValue(true);
        assertEquals(0, ((JSONArray) compiler.pathResult.get(0)).length());
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
