package com.wellatro.news.ui.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.jalrelia.wellatro.R;

import unnamed.NightModeManager;

/**
 * A loading spinner dialog in the theme its caller picks, shown while a request runs and dismissed
 * by the caller when it ends.
 */
public class SimpleLoadingDialog extends Dialog {

    public SimpleLoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(NightModeManager.getInstance().isNightMode()
                ? R.layout.loading_wellatro_dialog_nt : R.layout.loading_wellatro_dialog);
        setCanceledOnTouchOutside(false);
    }
}
