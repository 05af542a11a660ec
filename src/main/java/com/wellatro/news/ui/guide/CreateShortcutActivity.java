/*
 * Shows a confirm-or-cancel screen that reports RESULT_OK or RESULT_CANCELED to the starting
 * activity and then closes; an initial back press is consumed, so that press does not close it.
 */
package com.wellatro.news.ui.guide;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.wellatro.news.ui.HipuBaseAppCompatActivity;

public class CreateShortcutActivity extends HipuBaseAppCompatActivity {
    public void onCancel(View v) {
        setResult(RESULT_CANCELED);
        finish();
    }

    public void onConfirm(View v) {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131559226);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a non-repeating back press is consumed; auto-repeat back events and all other keys
        // fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getPageEnumId() {
        return 20;
    }
}
