/*
 * Shows a shortcut-creation dialog, logs a page event when it is created, and reports the user's
 * choice to the caller as RESULT_OK or RESULT_CANCELED before finishing.
 */
package com.jalrelia.wellatro.ui.guide;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.jalrelia.wellatro.R;

import com.wellatro.report.ReportProxy;

public class CreateShortcutActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.create_shortcut_dialog);
        ReportProxy.logEvent(this, "PageCreateShortCut");
    }

    public void onCancel(View v) {
        setResult(RESULT_CANCELED);
        finish();
    }

    public void onConfirm(View v) {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A fresh back press is consumed here instead of reaching the default back handling, so
        // the dialog is closed through the cancel or confirm handlers.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

}
