/*
 * Shows a two-button confirmation dialog and passes each button press, together with the dialog
 * itself, to a ConfirmListener, which is left to dismiss it. The dialog is made non-cancelable, so
 * the back key and outside touches do not close it. If no listener is set, the buttons do nothing
 * and the dialog stays open.
 */
package com.wellatro.news.ui.settings.clearAccount;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.wellatro.account.R;

public class ClearAccountConfirmDialog extends Dialog implements DialogInterface.OnDismissListener, View.OnClickListener {

    public TextView cancel;
    public TextView confirm;
    public ConfirmListener mListener;

    public ClearAccountConfirmDialog(@NonNull Context context) {
        super(context,R.style.SimpleDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clear_account_confirm_dialog);
        cancel = findViewById(R.id.cancel);
        confirm = findViewById(R.id.confirm);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        setOnDismissListener(this);
        // Without this, back or an outside touch could close the dialog without either listener
        // callback running.
        setCancelable(false);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel) {
            if (mListener != null) {
                mListener.onCancel(this);
            }
        } else if (id == R.id.confirm) {
            if (mListener != null) {
                mListener.onConfirm(this);
            }
        }
    }

    /**
     * Can be set before or after show, because onClick reads the field at each press.
     */
    public void setListener(ConfirmListener confirmListener) {
        this.mListener = confirmListener;
    }

    public interface ConfirmListener {
        void onConfirm(Dialog dialog);

        void onCancel(Dialog dialog);
    }
}
