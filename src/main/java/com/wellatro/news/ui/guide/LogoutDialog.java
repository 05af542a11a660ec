package com.wellatro.news.ui.guide;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Asks the user to confirm signing out. The listener hears the confirmation; cancelling only
 * closes the dialog.
 */
public class LogoutDialog {

    public interface OnLogoutConfirmListener {
        void onConfirm(LogoutDialog dialog);
    }

    private final AlertDialog dialog;
    private OnLogoutConfirmListener mListener;

    public LogoutDialog(Context context) {
        dialog = new AlertDialog.Builder(context)
                .setMessage("确定退出当前账号吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("退出登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (mListener != null) {
                            mListener.onConfirm(LogoutDialog.this);
                        }
                    }
                })
                .create();
    }

    public void setmListener(OnLogoutConfirmListener listener) {
        mListener = listener;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
