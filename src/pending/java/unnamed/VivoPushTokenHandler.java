/*
 * Push service whose lifecycle callbacks are empty. init only calls the overridable onInitialize
 * hook, getToken reads the token from AppKeyProvider, and reportToken forwards the token in a
 * Bundle to ThirdPushManager.
 */
package unnamed;

import android.os.Bundle;

public class VivoPushTokenHandler implements PushService {

    @Override
    public void init() {
        onInitialize();
    }

    public void onInitialize() {
    }

    @Override
    public void onRegistered() {
    }

    @Override
    public void onUnregistered() {
    }

    @Override
    public void onTagsChanged(String[] tags) {
    }

    @Override
    public String getToken() {
        AppKeyProvider instance = AppKeyProvider.getInstance();
        String token = instance.getToken();
        return token;
    }

    @Override
    public void reportToken(String token) {
        Bundle result = new Bundle();
        result.putString("vivo_push_token", token);
        ThirdPushManager.notifyStatus(4, 5, result);
    }
}
