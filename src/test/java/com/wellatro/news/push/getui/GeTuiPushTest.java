package com.wellatro.news.push.getui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.testing.NewsApiServer;
import com.wellatro.news.testing.ServerAppTest;
import com.wellatro.news.ui.offline.OfflineDownloadService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The push switch of the settings screen (opened from the profile tab) turned off, its confirm
 * dialog's OK pressed, tells the news server: the token bindings of the push services (umeng and
 * getui) reach it with push disabled (enable 0).
 */
public class GeTuiPushTest extends ServerAppTest {

    @Test
    public void pushSwitchOffBindsTheTokensWithPushDisabled() throws Exception {
        Activity home = startHome();
        tap(shownText(home.getWindow().getDecorView(), "我"));
        View setting = home.findViewById(R.id.btn_setting);
        assertTrue(shownTexts(home), waitFor(() -> setting != null && onScreen(setting)));
        // the host's part: the settings screen binds the offline download service, which answers with its binder
        Application app = RuntimeEnvironment.getApplication();
        OfflineDownloadService service = Robolectric.buildService(OfflineDownloadService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, OfflineDownloadService.class),
                service.onBind(new Intent(app, OfflineDownloadService.class)));
        tap(setting);
        Activity settings = next();
        View push = settings.findViewById(R.id.id_7f0a11f3);
        assertTrue(shownTexts(settings), waitFor(() -> onScreen(push)));
        int before = bindings().length();

        tap(push);
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm.findViewById(R.id.id_7f0a0244));

        assertTrue(waitFor(() -> bindings().length() >= before + 2));
        JSONArray sent = bindings();
        for (int i = before; i < sent.length(); i++) {
            assertEquals(sent.toString(), "0", sent.getJSONObject(i).getString("enable"));
        }
    }

    /** The push token bindings that reached the server for the app's account. */
    private static JSONArray bindings() {
        try {
            long userid = GlobalDataCache.getInstance().getActiveAccount().userid;
            JSONArray accounts = NewsApiServer.store().getJSONArray("accounts");
            for (int i = 0; i < accounts.length(); i++) {
                JSONObject account = accounts.getJSONObject(i);
                if (account.getLong("userid") == userid) {
                    return account.optJSONArray("push_bindings") == null ? new JSONArray()
                            : account.getJSONArray("push_bindings");
                }
            }
        } catch (Exception e) {
            // not yet
        }
        return new JSONArray();
    }
}
