/*
 * A two-choice dialog that asks whether to keep going or give up and reports the choice to a
 * listener as a boolean. The continue view and the back key report false, the abandon view reports
 * true, and each path dismisses the dialog. The bind flag only picks which tip string is shown.
 */
package com.wellatro.news.ui.guide.richmanrace;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.wellatro.account.R;

public class QuitLoginDialog extends Dialog {

    public View viewGoon;
    public View viewAbandon;
    public TextView tvTip;
    public final Context mContext;
    public final OnItemSelectedListener listener;

    public final boolean bind;

    public QuitLoginDialog(@NonNull Context context, boolean bind, @NonNull OnItemSelectedListener listener) {
        super(context, R.style.RichmanDialog);
        mContext = context;
        this.listener = listener;
        this.bind = bind;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_quit_login);
        // These view fields stay null until onCreate runs, which happens when the dialog is first
        // shown.
        viewGoon = findViewById(R.id.img_dlg_quitlogin_continue);
        viewAbandon = findViewById(R.id.img_dlg_quitlogin_abandon);
        tvTip = findViewById(R.id.txt_dlg_quitloginbind_tip);
        viewGoon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSelected(false);
                }
                dismiss();
            }
        });
        viewAbandon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSelected(true);
                }
                dismiss();
            }
        });
        tvTip.setText(bind ? mContext.getResources().getString(R.string.richman_quitdlg_bind_tip) : mContext.getResources().getString(R.string.richman_quitdlg_login_tip));
    }

    /**
     * Handled the same way as continue: the listener gets false before the dialog is dismissed and
     * the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        if (listener != null) {
            listener.onItemSelected(false);
        }
        dismiss();
        super.onBackPressed();
    }


    public interface OnItemSelectedListener {
        /**
         * giveup is true only for the abandon view.
         */
        void onItemSelected(boolean giveup);
    }
}
