/*
 * Shows a non-cancelable tip with two buttons. One reports a click and opens this app's page in
 * the system application details settings; the other reports a click and closes the tip. show()
 * reports the impression and sets the tip-showing flags in PopupTipsManager and
 * AdImpressionManager, and dismiss() clears them again and refreshes the home time mark. Both
 * buttons end in dismiss().
 */
package com.wellatro.news.ui.widgets.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import com.wellatro.ad.ui.AdImpressionManager;
import com.wellatro.news.util.PopupTipsManager;
import com.wellatro.report.Report;

public class MIUI9PushTipDialog extends DialogFragment implements View.OnClickListener {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the dialog window hosts the view.
        return inflater.inflate(2131559273, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(2131364173).setOnClickListener(this);
        view.findViewById(2131366805).setOnClickListener(this);
        // Neither the back key nor an outside tap closes it, so the tip stays until a button calls
        // dismiss().
        setCancelable(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            // Removes the title bar and sets the window background from a drawable resource;
            // getWindow() is checked first because it can return null.
            dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(2131231341));
        }
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        new Report.Builder(1905).card(1027).submit();
        PopupTipsManager.getInstance().setHomeTipShowing(true);
        AdImpressionManager.getInstance().setTipShowing(true);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        PopupTipsManager manager = PopupTipsManager.getInstance();
        manager.setHomeTipShowing(false);
        manager.timeMarkForHomeActivity();
        AdImpressionManager.getInstance().setTipShowing(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131366805: {
                new Report.Builder(1904).card(1027).submit();
                // The package URI makes the settings screen open this app's details page, and the
                // flags start it as the root of a new, cleared task.
                startActivity(new Intent()
                        .setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
                        .setData(Uri.fromParts("package", getActivity().getPackageName(), null))
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                dismiss();
                break;
            }
            case 2131364173: {
                new Report.Builder(1906).card(1027).submit();
                dismiss();
                break;
            }
        }
    }
}
