package com.wellatro.news.multidex;

import static org.junit.Assert.assertFalse;

import android.os.Build;

import androidx.test.platform.app.InstrumentationRegistry;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** On an old device the first start waits for the dex installer and goes on once it reports back. */
@RunWith(RobolectricTestRunner.class)
public class MultidexErectorTest {

    @After
    public void restoreInstrumentation() {
        // the app puts its own Instrumentation into the ActivityThread; Robolectric's finishes the run
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void installerReportingJustBeforeTheWaitStillEndsIt() throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 19);
        Object lock = ReflectionHelpers.getStaticField(MultidexErector.class, "sLock");
        AtomicBoolean completed = ReflectionHelpers.getStaticField(MultidexErector.class, "sCompleted");
        Thread start = new Thread(() -> MultidexErector.erectDex(RuntimeEnvironment.getApplication()));
        start.setDaemon(true);
        synchronized (lock) {
            start.start();
            // the start thread has seen no report yet and stands at the lock
            for (int i = 0; i < 500 && !(start.getState() == Thread.State.BLOCKED
                    && start.getStackTrace()[0].getMethodName().equals("erectDex")); i++) {
                Thread.sleep(10);
            }
            // the installer reports in between, as its handler does
            completed.set(true);
            lock.notifyAll();
        }
        start.join(5000);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        assertFalse(start.isAlive());
    }
}
