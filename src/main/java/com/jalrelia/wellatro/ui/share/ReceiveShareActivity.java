/*
 * Forwards the incoming share intent to ReceiveShareService, then finishes. finish is posted to
 * the main-thread handler, so it runs only after onCreate returns and the screen is never shown.
 */
package com.jalrelia.wellatro.ui.share;

import android.os.Bundle;
import android.os.Handler;

import com.wellatro.news.ui.HipuBaseAppCompatActivity;

public class ReceiveShareActivity extends HipuBaseAppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ReceiveShareService.start2(this, getIntent());

        new Handler().post(new Runnable() {

            @Override
            public void run() {
                finish();
            }
        });

    }

}
