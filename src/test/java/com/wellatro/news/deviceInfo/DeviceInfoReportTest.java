package com.wellatro.news.deviceInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.testing.NewsApiServer;
import com.wellatro.news.ui.guide.UserGuideActivity;
import com.wellatro.news.ui.guide.newuser.PrivacyDialog;
import com.wellatro.news.util.fetchnews.NewsFetchService;
import com.wellatro.report.IUploadLog;
import com.wellatro.report.ReportModule;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import wellatro.data.rawlog.online.nano.OnlineLog;

/**
 * The device report (action 45: the device's ids, with the app's meta) that the app sends once the
 * user has agreed to the privacy terms: on the launcher's consent, carrying the OAID that the
 * vendors' id service handed back, and from the background job, never before consent.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoReportTest {
    private final List<OnlineLog> posted = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        NewsApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        NewsApiServer.stop();
    }

    @Before
    public void recordReportsBeforeConsent() {
        // the user has not agreed yet (the app's settings singleton outlives the tests before)
        GlobalConfig.getInstance().setAllowGxbPermission(false);
        // the reports that the app posts are kept here in place of the log server
        ReportModule.getInstance().getSendOfflineHelper().setLogUploader(new IUploadLog() {
            @Override
            public void uploadLogData(String reportUrl, IResultCallback resultCallback) {
            }

            @Override
            public void postData(byte[] reportData) {
                try {
                    posted.add(OnlineLog.parseFrom(reportData));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }

            @Override
            public boolean checkBeforeUploading() {
                return true;
            }

            @Override
            public String getLogFileDir() {
                return "";
            }
        });
    }

    @After
    public void restoreInstrumentation() {
        // the app puts its own Instrumentation into the ActivityThread; Robolectric's finishes the run
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void consentSendsTheDeviceReportWithTheOaidOfTheIdService() throws Exception {
        UserGuideActivity guide = Robolectric.buildActivity(UserGuideActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = guide.getSupportFragmentManager().findFragmentByTag(PrivacyDialog.TAG);
        dialog.requireView().findViewById(com.jalrelia.wellatro.R.id.txv_right_btn).performClick();

        OnlineLog report = waitForReport(45);
        assertNotNull(report);
        // the id service (MSA) answers that it does not support this device, for which the helper
        // hands back the zero OAID
        assertEquals("000000000000000", report.appMeta.openAnonymousDeviceIdentifier);
    }

    @Test
    public void backgroundJobSendsTheDeviceReportOnlyOnceTheUserAgreed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the alarm wake starts the fetch service, whose start runs the background job
        NewsFetchService.startService(app, "alarm");
        Intent wake = shadowOf(app).getNextStartedService();
        Robolectric.buildService(NewsFetchService.class, wake).create().startCommand(0, 1);
        assertNull(waitForReport(45));

        GlobalConfig.getInstance().setAllowGxbPermission(true);
        Robolectric.buildService(NewsFetchService.class, wake).create().startCommand(0, 2);
        OnlineLog report = waitForReport(45);
        assertNotNull(report);
        assertEquals("wellatro", report.appMeta.appId);
        assertFalse(report.appMeta.bundleVersion.isEmpty());
        assertFalse(report.appMeta.wellatroUuid.isEmpty());
    }

    private OnlineLog waitForReport(int action) throws InterruptedException {
        // the report is built on the app's report thread, which posts back to the main looper
        for (int i = 0; i < 20; i++) {
            for (OnlineLog log : posted) {
                if (log.action == action) {
                    return log;
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        return null;
    }
}
