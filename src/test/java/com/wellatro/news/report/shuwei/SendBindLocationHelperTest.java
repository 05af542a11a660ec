package com.wellatro.news.report.shuwei;

import static org.junit.Assert.assertTrue;

import android.net.wifi.WifiInfo;

import androidx.test.platform.app.InstrumentationRegistry;

import com.wellatro.news.api.account.BindWifiLocationApi;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.TaskDispatcher;

import java.util.Set;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The wifi and place report names the network the device is connected to. */
@RunWith(RobolectricTestRunner.class)
public class SendBindLocationHelperTest {

    @After
    public void restoreInstrumentation() {
        // the app puts its own Instrumentation into the ActivityThread; Robolectric's finishes the run
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void connectedWifiGoesIntoTheRequest() {
        GlobalConfig.getInstance().setAllowGxbPermission(true);
        HipuAccount account = new HipuAccount();
        account.userid = 1;
        GlobalDataCache.getInstance().setActiveAccount(account);
        TaskDispatcher dispatcher = TaskDispatcher.getInstance(RuntimeEnvironment.getApplication());
        // its workers run nothing, so the request stays queued to be read
        ReflectionHelpers.setField(dispatcher, "mExecutor", Executors.newFixedThreadPool(1, r -> new Thread()));

        WifiInfo wifi = new WifiInfo.Builder().setBssid("02:00:00:00:00:01").build();
        SendBindLocationHelper.sendBindWifiLocationApi("", wifi);

        String sent = null;
        for (BaseTask task : (Set<BaseTask>) ReflectionHelpers.getField(dispatcher, "mRunningTasks")) {
            if (task instanceof BindWifiLocationApi) {
                sent = ((BindWifiLocationApi) task).buildPostParams();
            }
        }
        assertTrue(sent, sent.contains("\"BSSID\":\"02:00:00:00:00:01\""));
    }
}
