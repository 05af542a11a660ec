/*
 * A non-cancelable privacy dialog with two hyperlinked text blocks, two checkboxes and two
 * buttons. When the view is created it writes default choices into GlobalConfig: the first box is
 * checked with allow-OAID set to true, and the second box is unchecked with the ad setting at 0.
 * The right button copies the current box states into GlobalConfig, reports "yes", stores privacy
 * state 1, dismisses the dialog and notifies the listener. The left button reports "no", notifies
 * the listener and opens OnlyBrowseChannelActivity on a fixed channel without dismissing the
 * dialog. Showing the dialog logs a show event, which is delayed by 2 seconds when the active
 * account's userid is -1.
 */
package com.wellatro.news.ui.guide.newuser;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.wellatro.news.common.util.ReportGuestFirstEnterOnlineUtils;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.ui.guide.welcomFragment.PrivacyPermissionHelper;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channelpage.OnlyBrowseChannelActivity;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.HyperlinkTextUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.report.ReportProxy;

import java.util.Timer;
import java.util.TimerTask;

public class PrivacyDialog extends DialogFragment implements OnClickListener {
    public static final String TAG = "PrivacyDialog";

    private boolean hasClick;
    /**
     * May be null; both button handlers check for null before calling it.
     */
    private DialogListener mListener;
    /**
     * Assigned in onViewCreated and read in onBtnRightClick, so the right button depends on the
     * view having been created.
     */
    private CheckBox oaidCheckBox,adCheckBox;

    public static PrivacyDialog newInstance() {
        Bundle bundle = new Bundle();
        PrivacyDialog instance = new PrivacyDialog();
        // The Bundle is empty; the dialog takes no input through its arguments.
        instance.setArguments(bundle);
        return instance;
    }

    public void setDialogListener(DialogListener listener) {
        mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against the container without attaching; DialogFragment installs the returned
        // view as the dialog's content itself.
        View dialogView = inflater.inflate(2131559664, container, false);
        return dialogView;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(2131367156).setOnClickListener(this);
        view.findViewById(2131367164).setOnClickListener(this);

        TextView content = (TextView) view.findViewById(2131366368);
        HyperlinkTextUtil.setTextViewHTML(content, ContextUtil.getApplicationContext(), true);
        // LinkMovementMethod is needed for taps on the link spans to reach their click handlers.
        content.setMovementMethod(LinkMovementMethod.getInstance());

        TextView policyContent = (TextView) view.findViewById(2131366953);
        HyperlinkTextUtil.setTextViewHTML(policyContent, ContextUtil.getApplicationContext(), true);
        policyContent.setMovementMethod(LinkMovementMethod.getInstance());

        oaidCheckBox = (CheckBox) view.findViewById(2131362055);
        oaidCheckBox.setChecked(true);
        // The defaults reach GlobalConfig as soon as the view exists, not only when the user
        // accepts. onBtnRightClick later overwrites both values with whatever the boxes show.
        GlobalConfig.getInstance().setAllowOaidPermission(true);

        adCheckBox = (CheckBox) view.findViewById(2131362056);
        adCheckBox.setChecked(false);
        GlobalConfig.getInstance().setProgramAdAllowedOrNot(0);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // requestFeature must be called before the dialog's content is set, which is why it is
            // done here rather than in onViewCreated.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setDimAmount(0.4f);
            dialog.setCanceledOnTouchOutside(false);
        }
        // Together with setCanceledOnTouchOutside(false), this blocks both the back key and
        // outside taps, so the dialog closes only through code such as the right button's
        // dismiss().
        setCancelable(false);
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // guest account: report the show a little later
        if (GlobalDataCache.getInstance().getActiveAccount().userid == -1L) {
            // The task runs once, 2000 ms later, on the Timer's own thread, and cancel() then ends
            // that thread. super.show below runs at once, so for a guest the dialog appears before
            // the show event is logged.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    ReportProxy.logEvent(null, "privacy", "show");
                    ReportGuestFirstEnterOnlineUtils.showPrivacyDialog();
                    timer.cancel();
                }
            }, 2000);
        } else {
            ReportProxy.logEvent(null, "privacy", "show");
            ReportGuestFirstEnterOnlineUtils.showPrivacyDialog();
        }

        super.show(manager, tag);
    }

    public void show(FragmentActivity activity) {
        if (activity == null
                || activity.getSupportFragmentManager() == null
                || activity.getFragmentManager().findFragmentByTag(TAG) != null) {
            return;
        }
        // Shows through the support fragment manager under TAG, after returning early for a null
        // activity or when a fragment with TAG is already found.
        show(activity.getSupportFragmentManager(), TAG);
    }

    @Override
    public void dismiss() {
        // Any exception from super.dismiss() is logged and swallowed, so the button handlers still
        // go on to notify the listener.
        try {
            super.dismiss();
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131367156:
                onBtnLeftClick();
                break;
            case 2131367164:
                onBtnRightClick();
                break;
        }
    }

    /**
     * Reports "no", then notifies the listener, then launches the browse-only channel page built
     * from a fixed channel fromId, group "g181" and sourceType 1. This dialog is not dismissed
     * here.
     */
    private void onBtnLeftClick() {
        ReportGuestFirstEnterOnlineUtils.clickPrivacyDialog("no");
        hasClick = true;
        if (mListener != null) {
            mListener.onBtnLeftClick();
        }

        //跳转到浏览模式页面
        Channel channel = new Channel();
        channel.fromId = "e2776219";
        ChannelData newData = ChannelData.newBuilder()
                .channel(channel)
                .groupFromId("g181")
                .sourceType(1)
                .build();
        OnlyBrowseChannelActivity.launch(getActivity(), newData);
    }

    private void onBtnRightClick() {
        LogUtils.d(TAG, " oaidCheckBox.isChecked() : " + oaidCheckBox.isChecked());
        // Replaces the defaults written in onViewCreated with the boxes' current states; the ad
        // setting is stored as 1 when checked and 0 otherwise.
        GlobalConfig.getInstance().setAllowOaidPermission(oaidCheckBox.isChecked());
        LogUtils.d(TAG, " adCheckBox.isChecked() : " + adCheckBox.isChecked());
        GlobalConfig.getInstance().setProgramAdAllowedOrNot(adCheckBox.isChecked()?1:0);

        ReportGuestFirstEnterOnlineUtils.clickPrivacyDialog("yes");
        ReportProxy.logEvent(null, "privacy", "yes");
        hasClick = true;
        // Privacy state 1 is stored before the dismiss and before the listener call, so the
        // listener runs with the state already saved.
        PrivacyPermissionHelper.getInstance().updatePrivacyPermissionState(1);
        dismiss();

        if (mListener != null) {
            mListener.onBtnRightClick();
        }
    }

    /**
     * onBtnLeftClick follows the "no" report and onBtnRightClick follows the "yes" report;
     * SecondLevelPrivacyDialog uses the same interface.
     */
    public interface DialogListener {
        void onBtnLeftClick();

        void onBtnRightClick();
    }
}
