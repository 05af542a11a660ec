package com.wellatro.news.paikeupload.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.wellatro.news.paikeupload.manager.PaikeUploadDataManager;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The upload page saves the items it was sent (PaiKeUploadActivity.saveUploadInfo) and, when it
 * opens again, reads them back (initInfo) and sends them to the page (getJsonString).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaikeUploadDataTest {

    @Test
    public void aSavedItemIsSentBackWithOneImagePrefix() throws Exception {
        PaikeUploadDataManager.getInstance().initInfo("[{\"file_id\":\"/sdcard/a.jpg\",\"type\":\"image\","
                + "\"base64_image\":\"data:image/png;base64,iVBORw0K\"}]");

        JSONArray sent = new JSONArray(PaikeUploadDataManager.getInstance().getJsonString());

        assertEquals("data:image/png;base64,iVBORw0K", sent.getJSONObject(0).getString("base64_image"));
    }
}
