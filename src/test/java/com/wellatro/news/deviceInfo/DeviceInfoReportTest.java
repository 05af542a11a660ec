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

import com.bun.miitmdid.interfaces.IdSupplier;
import com.wellatro.news.data.provider.YdOaidHelper;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.testing.NewsApiServer;
import com.wellatro.news.ui.guide.UserGuideActivity;
import com.wellatro.news.ui.guide.newuser.PrivacyDialog;
import com.wellatro.news.util.DeviceInfoUtil;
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
 * user has agreed to the privacy terms: on the launcher's consent (which asks the vendors' id service
 * for the device's ids; the reports then carry the OAID that the service hands back), and from the
 * background job, never before consent.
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

        assertNotNull(waitForReport(45));

        // the id service answers later (its asynchronous result): the SDK hands the app's helper,
        // which the consent started, this device's ids; the next device report carries its OAID
        YdOaidHelper helper = ReflectionHelpers.getStaticField(DeviceInfoUtil.class, "sOaidHelper");
        assertNotNull(helper);
        helper.onSupport(new IdSupplier() {
            public boolean isSupported() { return true; }
            public boolean isLimited() { return false; }
            public boolean isSupportRequestOAIDPermission() { return false; }
            public String getOAID() { return "5f2d8c1e-oaid-of-this-device"; }
            public String getVAID() { return ""; }
            public String getAAID() { return ""; }
        });
        posted.clear();
        Application app = RuntimeEnvironment.getApplication();
        NewsFetchService.startService(app, "alarm");
        Robolectric.buildService(NewsFetchService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        OnlineLog report = waitForReport(45);
        assertNotNull(report);
        assertEquals("5f2d8c1e-oaid-of-this-device", report.appMeta.openAnonymousDeviceIdentifier);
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
