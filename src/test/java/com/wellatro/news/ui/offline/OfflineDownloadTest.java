package com.wellatro.news.ui.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.wellatro.news.data.card.NewsContent;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.testing.ServerAppTest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The offline download: the screen binds the download service, starts it and hands it the chosen
 * channels; the articles that the server serves for them are stored where the app reads them offline.
 */
public class OfflineDownloadTest extends ServerAppTest {

    @Test
    public void downloadedArticlesAreStoredForOfflineReading() throws Exception {
        startHome();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfflineDownloadService.class);
        OfflineDownloadService service = Robolectric.buildService(OfflineDownloadService.class, intent)
                .create().bind().startCommand(0, 1).get();
        int[] result = {-1};
        service.setCallback(new OfflineDownloadService.Callback() {
            public boolean needTotalProgress() { return true; }
            public void onCompleted() { result[0] = 0; }
            public void onError(int code, String message) { result[0] = code; }
            public void onOperationProgress(String group, String channel, int progress) { }
        });
        LinkedHashMap<String, ArrayList<String>> chosen = new LinkedHashMap<>();
        chosen.put("g1", new ArrayList<>(Collections.singletonList("c_offline")));
        service.fetchContentForChannels(new OfflineDownloadService.Parameters(false, chosen, false));
        assertTrue(waitFor(() -> result[0] >= 0));
        assertEquals(0, result[0]);
        // the service was in the foreground during the download, under a notification of its own
        assertEquals(OfflineDownloadService.FOREGROUND_ID, shadowOf(service).getLastForegroundNotificationId());

        JSONObject served = documents().getJSONObject(0);
        NewsContent stored = HipuDBUtil.readOneNewsContent(served.getString("docid"));
        assertNotNull(stored);
        assertTrue(stored.isOfflineDownload);
        assertTrue(stored.content, stored.content.contains(served.getString("title")));
    }
}
