package com.wellatro.news.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shown beside the system permission request: tells the user what the permission is for. The
 * caller dismisses it when the request's result comes back.
 */
public class PermissionTipDialog extends Dialog {
    public final String title;
    public final String permissionTip;

    public PermissionTipDialog(Context context, int themeResId, String title, String permissionTip) {
        super(context, themeResId);
        this.title = title;
        this.permissionTip = permissionTip;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getContext().getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        TextView titleView = new TextView(getContext());
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setText(title);
        root.addView(titleView);
        TextView tipView = new TextView(getContext());
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tipView.setPadding(0, padding / 2, 0, 0);
        tipView.setText(permissionTip);
        root.addView(tipView);
        setContentView(root);
    }
}
