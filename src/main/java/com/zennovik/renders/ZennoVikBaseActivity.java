package com.zennovik.renders;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/** Base of the SDK's own screens: they draw their own chrome, so no title bar is shown. */
public class ZennoVikBaseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }
}
