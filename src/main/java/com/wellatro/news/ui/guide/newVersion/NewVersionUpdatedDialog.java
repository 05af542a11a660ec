/*
 * Decides whether a full-image popup may be shown and, if so, shows it as a non-cancelable dialog.
 * onBind checks a server-aligned time window and a frequency rule that uses the last shown config
 * id and time kept in GlobalConfig. If the popup may show, onBind builds a TemplateHelper, shows
 * the dialog, records the show and submits an impression report. onViewCreated loads the image
 * only when canshow is true. onClick either closes the dialog or runs the configured action, and
 * reports which button was tapped. onBind must run before the view exists, because the view and
 * click code read updatePopupData, canshow and templateHelper.
 */
package com.wellatro.news.ui.guide.newVersion;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.TemplateHelper;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.report.Report;

public class NewVersionUpdatedDialog extends DialogFragment implements View.OnClickListener {
    public static final String TAG = "NewVersionUpdatedDialog";
    private YdNetworkImageView bgImage;
    private UpdatePopupData updatePopupData;
    private TemplateHelper templateHelper;
    /**
     * Set only in onBind. It stays false on an unbound dialog, so no image is loaded.
     */
    private boolean canshow;

    public void onBind(UpdatePopupData popupData, FragmentActivity activity) {
        this.updatePopupData = popupData;
        // Device milliseconds minus the server offset, divided by 1000, gives server-aligned
        // seconds. With startTime 100 and endTime 200, a current of 150 or 200 passes and 201
        // fails, since both bounds are inclusive.
        long current = (System.currentTimeMillis() - GlobalDataCache.getInstance().mServerTimeOffset) / 1000;
        // Any failed check leaves canshow false and returns without showing, saving or reporting.
        if (popupData == null || TextUtils.isEmpty(popupData.getImageUrl()) || current < popupData.getStartTime() || current > popupData.getEndTime() || canNotShow(popupData.getFrequency())) {
            canshow = false;
            return;
        }

        canshow = true;

        templateHelper = new TemplateHelper();
        templateHelper.updateRelatedData(
                new ActionHelperRelatedData(RefreshData.emptyData(TAG), activity));
        show(activity);
        // The config id and show time saved here are what canNotShow compares on later binds.
        saveData();
        new Report.Builder(2501).page(17).card(1069).submit();
    }

    private void saveData() {
        GlobalConfig.getInstance().setUpdatePopupConfigId(updatePopupData.getConfigId());
        // The show time is kept in server-aligned milliseconds, unlike the seconds used for the
        // window check.
        GlobalConfig.getInstance().setUpdatePopupLatestShowTime(System.currentTimeMillis() - GlobalDataCache.getInstance().mServerTimeOffset);
    }

    private boolean isTheSamePopup() {
        // TextUtils.equals is null-safe and treats two nulls as equal.
        return TextUtils.equals(GlobalConfig.getInstance().getUpdatePopupConfigId(), updatePopupData.getConfigId());
    }

    /**
     * Frequency 1 blocks once this config has any stored show time. Frequency 2 blocks when the
     * last show of this config falls on the same CST day as now. Any other value blocks always. A
     * config id different from the stored one passes for both 1 and 2.
     */
    private boolean canNotShow(int frequency) {
        switch (frequency) {
            case 1:
                return isTheSamePopup() && GlobalConfig.getInstance().getUpdatePopupLatestShowTime() > 0;
            case 2:
                return isTheSamePopup() && TimeUtil.isSameDayInCST(GlobalConfig.getInstance().getUpdatePopupLatestShowTime(), System.currentTimeMillis() - GlobalDataCache.getInstance().mServerTimeOffset);
            default:
                return true;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_new_version_updated, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.close_btn).setOnClickListener(this);
        view.findViewById(R.id.download_btn).setOnClickListener(this);
        bgImage = view.findViewById(R.id.popup_bg_image);

        if (canshow) {
            bgImage.withImageUrl(updatePopupData.getImageUrl())
                    .withDirectUrl(true)
                    .build();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // No title and a transparent window let the layout draw the whole popup with a 0.7 dim
        // behind it. setCancelable(false) also blocks the back key, so only the two buttons close
        // it.
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setDimAmount(0.7f);
            dialog.setCanceledOnTouchOutside(false);
        }
        setCancelable(false);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Both buttons use templateHelper or updatePopupData, which only onBind sets. Download
        // runs the action before dismissing and reports "yes", while close reports "no".
        switch (v.getId()) {
            case R.id.close_btn:
                dismissAllowingStateLoss();
                reportClick(true);
                break;

            case R.id.download_btn:
                templateHelper.processAction(null, updatePopupData.getAction(), updatePopupData.getActionParams());
                dismissAllowingStateLoss();
                reportClick(false);
                break;
        }
    }

    private void reportClick(boolean isClose) {
        new Report.Builder(2502)
                .page(17)
                .card(1069)
                .extraParams("click_widget_name", isClose? "no" : "yes")
                .submit();
    }

    public void show(FragmentActivity activity) {
        // Shows only when no fragment tagged TAG is found. A throwable from show is logged and not
        // rethrown.
        if (activity == null || activity.getSupportFragmentManager() == null) {
            return;
        }

        if (activity.getFragmentManager().findFragmentByTag(TAG) == null) {
            try {
                show(activity.getSupportFragmentManager(), TAG);
            } catch (Throwable e) {
                LogUtils.printStackTrace(e);
            }
        }
    }
}
