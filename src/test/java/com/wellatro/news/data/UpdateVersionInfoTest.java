package com.wellatro.news.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The update check (CheckUpdateApi) reads the server's latest version and the app-store version
 * with this; CheckAvailableUpdateUtil offers the update from it, and the store's copy when the
 * codes match.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateVersionInfoTest {

    @Test
    public void readsTheLatestVersionAndTheStoreVersion() throws Exception {
        UpdateVersionInfo version = UpdateVersionInfo.fromJSON(new JSONObject("{\"version\":\"6.2.0\","
                        + "\"url\":\"https://dl.example/app.apk\",\"version_code\":620,\"force_upgrade\":true,"
                        + "\"mini-version\":\"1.3\",\"mini-version_code\":13,\"update_timestamp\":1700000000000}"),
                new JSONObject("{\"vercode\":620,\"vername\":\"6.2.0\"}"));

        assertEquals("6.2.0", version.version);
        assertEquals("https://dl.example/app.apk", version.url);
        assertEquals(620, version.versionCode);
        assertTrue(version.forceUpdate);
        assertEquals("1.3", version.miniVersion);
        assertEquals(13, version.miniVersionCode);
        assertEquals(1700000000000L, version.updateTimeStamp);
        assertEquals(620, version.thirdPartVersion.vercode);
        assertEquals("6.2.0", version.thirdPartVersion.vername);
    }

    @Test
    public void absentFieldsGiveEmptyTextAndMinusOneCodes() throws Exception {
        UpdateVersionInfo version = UpdateVersionInfo.fromJSON(new JSONObject("{\"version\":\"6.2.0\",\"url\":null}"), null);

        assertEquals("", version.url);
        assertEquals(-1, version.versionCode);
        assertEquals(-1, version.miniVersionCode);
        assertEquals(-1L, version.updateTimeStamp);
        assertNotNull(version.thirdPartVersion);
        assertEquals(0, version.thirdPartVersion.vercode);
    }

    @Test
    public void noLatestVersionGivesNoUpdate() {
        assertNull(UpdateVersionInfo.fromJSON(null, null));
    }
}
