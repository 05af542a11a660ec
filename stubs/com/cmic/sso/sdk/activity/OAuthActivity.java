// Stand-in for the China Mobile one-tap sign-in SDK (com.cmic.sso.sdk), which no registry serves:
// an authorisation screen. No carrier sign-in service is had here, so it closes as soon as it opens.
package com.cmic.sso.sdk.activity;

import android.app.Activity;
import android.os.Bundle;

public class OAuthActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
