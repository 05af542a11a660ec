/*
 * A cancelable loading dialog showing a message in a day or night layout. setText can be called
 * before the dialog is created: it keeps the text in pendingMessage until onCreate finds the
 * message view and applies it.
 */
package com.wellatro.news.ui.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.wellatro.news.common.R;

import unnamed.NightModeManager;

/**
 * 显示加载信息Dialog
 */

public class YdLoadingDialog extends Dialog {

    public CharSequence pendingMessage;

    public YdLoadingDialog(@NonNull Context context) {
        super(context, R.style.SimpleDialog);
    }

    public TextView messageView;

    /**
     * Before onCreate, messageView is null, so the text is stored and applied later; after it, the
     * view updates at once.
     */
    public void setText(CharSequence message) {
        if (messageView != null) {
            messageView.setText(message);
        } else {
            pendingMessage = message;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (NightModeManager.getInstance().isNightMode()) {
            setContentView(R.layout.loading_wellatro_dialog_nt);
        } else {
            setContentView(R.layout.loading_wellatro_dialog);
        }
        setCancelable(true);
        // The back key can cancel the dialog, but a touch outside it cannot.
        setCanceledOnTouchOutside(false);
        messageView = (TextView) findViewById(R.id.text);
        // An empty or null pending message is not applied, so the layout's own text stays.
        if (messageView != null && !TextUtils.isEmpty(pendingMessage)) {
            messageView.setText(pendingMessage);
        }
    }
}
