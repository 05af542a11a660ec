package com.wellatro.news.push.getui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.testing.NewsApiServer;
import com.wellatro.news.testing.ServerAppTest;
import com.wellatro.news.util.PushHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/**
 * The user's push switch turned off (as the settings screen's confirm dialog does it: the choice
 * kept, then PushHelper.setPushNotification) tells the news server: the token bindings of the push
 * services (umeng and getui) reach it with push disabled (enable 0).
 */
public class GeTuiPushTest extends ServerAppTest {

    @Test
    public void pushSwitchOffBindsTheTokensWithPushDisabled() throws Exception {
        startHome();
        int before = bindings().length();
        PushHelper.getInstance().setPushEnabled(false);
        PushHelper.getInstance().setPushNotification(false);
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
