/*
 * Checks a server for a newer build of the app, then either forces an upgrade, offers an optional
 * one, or ends with a toast, and it also manages the downloaded package file. checkUpdate or
 * checkUpdateManually first wipes earlier downloads and saved version info, then dispatches
 * CheckUpdateApi, whose result arrives in mApiListener. That listener compares the offered version
 * with the installed one. It then shows the forced-upgrade popup or enters
 * startUpdateAvailableProcess, which saves the version info to SettingsUtil and either downloads
 * at once or shows a dialog backed by any valid existing file. Downloads run through
 * YDDownloadManager, and their URL-filtered callbacks reach an OnDownloadUiListener, by default
 * mDownloadUiListener, which opens the install dialog and posts notifications. mNewVersion,
 * mUpdateDlg and mbShowedDialog are state shared by all of these steps.
 */
package com.wellatro.news.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.ad.util.InstallPackageFileUtil;
import com.wellatro.news.api.misc.CheckUpdateApi;

import com.wellatro.news.data.UpdateVersionInfo;
import com.wellatro.news.plugin.DownloadNotificationMgr;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.widgets.UpgradePopUpWindow;
import com.wellatro.report.ReportProxy;
import com.wellatro.yddownload.data.DownloadEntity;
import com.wellatro.yddownload.download.DownloadEntityBuilder;
import com.wellatro.yddownload.download.YDDownloadManager;
import com.wellatro.yddownload.download.YDDownloadSimpleListener;

import org.jetbrains.annotations.NotNull;

import java.io.File;

@SuppressWarnings("WeakerAccess")
public class CheckAvailableUpdateUtil {

    /**
     * Used for package info, dialog creation and inflation; the update UI is only reached when
     * this is an Activity.
     */
    public final Context mCtx;
    /**
     * May be null; every call through it is guarded by a null check.
     */
    public final OnCheckFinishedListener mListener;

    /**
     * When true, showUpdateAvailableDialog skips the CacheUtil.canShowDialog throttle.
     */
    public final boolean mbIgnoreTimeCheck;
    /**
     * Set when the update dialog is built and cleared by its confirm or close button, so a second
     * dialog is refused while one is open.
     */
    public boolean mbShowedDialog;
    public boolean mbShowTip = true; // Show "you are already the newest" if no new version is available.

    /**
     * Filled from the API result or rebuilt from SettingsUtil by readNewVersionInfo; the dialog,
     * file name and download steps all read it.
     */
    public UpdateVersionInfo mNewVersion;
    public Dialog mUpdateDlg;
    /**
     * Created on the first forced update and reused on later calls.
     */
    public UpgradePopUpWindow mUpgradePopUpWindow;

    public CheckAvailableUpdateUtil(Context ctx, OnCheckFinishedListener listener, boolean bShowTip, boolean bIgnoreTimeCheck) {
        mCtx = ctx;
        mListener = listener;
        mbShowTip = bShowTip;
        mbIgnoreTimeCheck = bIgnoreTimeCheck;
    }

    /**
     * The old download directory is emptied before each check, so a package from an earlier check
     * is never reused.
     */
    public void checkUpdate() {
        deleteOutDateDownloadedFile();
        CheckUpdateApi api = new CheckUpdateApi(mApiListener);
        api.dispatch();
        // Read later in startUpdateAvailableProcess when the result arrives; false allows an
        // automatic download on network type 1.
        mbDownloadManually = false;
    }

    public boolean mbDownloadManually;

    /**
     * Same as checkUpdate, but marks the check as user-started, so the result always goes to the
     * dialog instead of downloading on its own.
     */
    public void checkUpdateManually() {
        deleteOutDateDownloadedFile();
        CheckUpdateApi api = new CheckUpdateApi(mApiListener);
        api.dispatch();
        mbDownloadManually = true;
    }

    /**
     * Runs when the API task completes. It records the check time and calls onCheckFinished before
     * looking at the result, so the listener hears of completion even when the request failed.
     */
    public final BaseTaskListener mApiListener = new BaseTaskListener() {
        public void onAllFinish(BaseTask task) {
            if (task instanceof CheckUpdateApi) {
                // Update the last operation time.
                RefreshControlUtil.saveLastOperationTime(RefreshControlUtil.OPERATION.CHECK_UPDATE);
                // Call onCheckFinished().
                if (mListener != null)
                    mListener.onCheckFinished();

                CheckUpdateApi api = (CheckUpdateApi) task;
                boolean bNewVersion = false;

                // Both the task transport result and the API-level result must succeed; otherwise
                // the failure toast and onAllEnd follow.
                if (task.getResult().isSuccessful() && api.getAPIResult().isSuccessful()) {
                    mNewVersion = api.getUpdateVersion();
                    // Version and url must both be non-empty; otherwise bNewVersion stays false,
                    // yet the icon callback below still runs with the received info.
                    if (mNewVersion != null && !TextUtils.isEmpty(mNewVersion.version) && !TextUtils.isEmpty(mNewVersion.url)) {
                        bNewVersion = isNewVersionAvailable(mNewVersion, 0);
                    }

                    if (mListener != null) {
                        if (mNewVersion != null)
                            mListener.onShowNewIcon(bNewVersion, mNewVersion.version, mNewVersion.versionCode);
                    }

                    // A non-Activity context stops here, after the icon callback, with no dialog,
                    // toast or onAllEnd.
                    if (!(mCtx instanceof Activity)) {
                        return;
                    }

                    // A forced update takes the popup only when the installed build is also below
                    // the minimum version. Example: forceUpdate with miniVersionCode 300 and
                    // installed code 250 shows the popup; with installed code 320 the optional
                    // path runs instead.
                    if (bNewVersion) {
                        if (mNewVersion != null && mNewVersion.forceUpdate) {
                            if (checkMiniVersion(mNewVersion)) {
                                showForceUpdateDialog(mCtx);
                            } else {
                                startUpdateAvailableProcess();
                            }
                        } else {
                            startUpdateAvailableProcess();
                        }
                    } else {
                        // No newer build: the "already latest" prompt is shown only if mbShowTip,
                        // and the flow ends with onAllEnd.
                        if (mbShowTip) {
                            CustomizedToastUtil.showPrompt(R.string.setting_update_last_version, true);
                        }
                        if (mListener != null)
                            mListener.onAllEnd();
                    }
                } else {
                    if (mbShowTip) {
                        CustomizedToastUtil.showPrompt(R.string.setting_update_fail, false);
                    }
                    if (mListener != null) {
                        mListener.onAllEnd();
                    }
                }
            }
        }
    };

    /**
     * @param newVersionInfo
     * @param type           0: Current, 1: Mini, 2: Grey ABTest, 3: Mini, Grey ABTest
     * @return if there is new version
     */
    public final boolean isNewVersionAvailable(UpdateVersionInfo newVersionInfo, int type) {
        // type selects which version pair is compared; any value other than 1, 2 or 3 uses the
        // main version and versionCode.
        String muiVersion = "";
        int muiVerCode = 0;
        switch (type) {
            case 1:
                muiVersion = newVersionInfo.miniVersion;
                muiVerCode = newVersionInfo.miniVersionCode;
                break;
            case 2:
                muiVersion = newVersionInfo.greyVersion;
                muiVerCode = newVersionInfo.greyVersionCode;

                break;
            case 3:
                muiVersion = newVersionInfo.greyMiniVersion;
                muiVerCode = newVersionInfo.greyMiniVersionCode;

                break;
            default:
                muiVersion = newVersionInfo.version;
                muiVerCode = newVersionInfo.versionCode;
                break;

        }
        String  currentVersion;
        int currentVersionCode;
        // Both the installed name and the installed code come from this package's own PackageInfo;
        // if the package cannot be found the answer is false.
        try {
            currentVersion = mCtx.getPackageManager().getPackageInfo(mCtx.getPackageName(), 0).versionName;
            currentVersionCode = mCtx.getPackageManager().getPackageInfo(mCtx.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        // A strictly greater offered versionCode wins at once; otherwise the version names decide.
        if (muiVerCode > currentVersionCode) {
            return true;
        }
        if (currentVersion != null) {
            // Anything from the first "(" onward is dropped, but only when "(" is not the first
            // character. Example: "5.2.1(abc)" becomes "5.2.1".
            int currentVerbundleIndex = currentVersion.indexOf("(");
            if (currentVerbundleIndex > 0) {
                currentVersion = currentVersion.substring(0, currentVerbundleIndex);
            }
            int muiVerbundleIndex = muiVersion.indexOf("(");
            if (muiVerbundleIndex > 0) {
                muiVersion = muiVersion.substring(0, muiVerbundleIndex);
            }
            // At most four dot-separated parts are kept; parts that are absent stay null and extra
            // parts are ignored. Example: "5.2" gives [5, 2, null, null].
            String[] currentVersionArr = new String[4];
            String[] updateVersionArr = new String[4];
            int index = 0;
            for (String current : currentVersion.split("\\.")) {
                currentVersionArr[index] = current;
                index++;
                if (index > 3)
                    break;
            }

            int updateIndex = 0;
            for (String update : muiVersion.split("\\.")) {
                updateVersionArr[updateIndex] = update;
                updateIndex++;
                if (updateIndex > 3)
                    break;
            }

            // Compares part by part as integers and stops at the first part that is smaller.
            // Example: installed 5.2.1 against offered 5.3.0 is true at the second part; installed
            // 5.3.0 against offered 5.2.9 is false.
            if (currentVersionArr[0] != null && updateVersionArr[0] != null) {
                if (Integer.valueOf(currentVersionArr[0]) < Integer.valueOf(updateVersionArr[0]))
                    return true;
                if (Integer.valueOf(currentVersionArr[0]).equals(Integer.valueOf(updateVersionArr[0]))) {
                    if (currentVersionArr[1] != null && updateVersionArr[1] != null) {
                        if (Integer.valueOf(currentVersionArr[1]) < Integer.valueOf(updateVersionArr[1]))
                            return true;
                        if (Integer.valueOf(currentVersionArr[1]).equals(Integer.valueOf(updateVersionArr[1]))) {
                            // Any exception while comparing the third and fourth parts is
                            // swallowed, and the method then ends with false. This includes one
                            // side having only two parts.
                            try {
                                if (currentVersionArr[2] != null && updateVersionArr[2] != null && Integer.valueOf(currentVersionArr[2]) < Integer.valueOf(updateVersionArr[2]))
                                    return true;
                                if (Integer.valueOf(currentVersionArr[2]).equals(Integer.valueOf(updateVersionArr[2]))) {
                                    if (currentVersionArr[3] != null && updateVersionArr[3] != null && Integer.valueOf(currentVersionArr[3]) < Integer.valueOf(updateVersionArr[3]))
                                        return true;
                                }
                            } catch (Exception e) {

                            }

                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * True when the installed build is below the minimum version, meaning the forced update cannot
     * be skipped.
     */
    public final boolean checkMiniVersion(UpdateVersionInfo newVersionInfo) {
        return isNewVersionAvailable(newVersionInfo, 1);
    }

    public final void showForceUpdateDialog(Context context) {
        // The Activity checks run only when the popup is first created; later calls show the
        // existing popup directly.
        if (null == mUpgradePopUpWindow) {
            if (!(context instanceof Activity)) {
                return;
            }
            if (((Activity) context).isFinishing()) {
                return;
            }
            mUpgradePopUpWindow = new UpgradePopUpWindow((Activity) context, new UpgradePopUpWindow.OnConfirmButtonClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup itself receives the download progress as the OnDownloadUiListener,
                    // with no system notification.
                    downloadNewVersion(mUpgradePopUpWindow, false);
                }
            });
        }
        mUpgradePopUpWindow.show();
        // Reported on every show, including reuse of the existing popup.
        YdReportHelper.reportSimpleAction(3150, 17);
    }

    public final void startUpdateAvailableProcess() {
        // Version info is saved first, so the later download, install and dialog steps can rebuild
        // it from SettingsUtil.
        saveNewVersionInfo();

        // On network type 1, and only for a check that was not started by the user, the download
        // begins without asking, and the dialog appears once it succeeds.
        if (1 == NetworkUtil.getActiveNetworkType() && !mbDownloadManually) {
            downloadNewVersion(mDownloadUiListener, false);
        } else {
            // Otherwise the dialog is shown now. Whether it offers install or download depends on
            // a matching file already being present.
            String fullLocalPath = ensureLocalPathExist();
            String fileName = getLocalFileName();
            String fullLocalFileName = fullLocalPath + File.separator + fileName;

            File file = new File(fullLocalFileName);
            if (file.exists()) {
                // An invalid package file is only marked for deletion when the VM exits, and the
                // dialog falls back to offering a download.
                if (!InstallPackageFileUtil.isValidApk(ContextUtil.getContext(), fullLocalFileName)) {
                    file.deleteOnExit();
                    showUpdateAvailableDialog(false, "");
                } else {
                    showUpdateAvailableDialog(true, file.getAbsolutePath());
                    DownloadNotificationMgr.getInstance().showInstallNotification(file.getAbsolutePath());
                }
            } else {
                showUpdateAvailableDialog(false, "");   // Don't wait for downloading to finish, let the user start it from the dialog.
            }
        }
    }

    public final void showUpdateAvailableDialog(final boolean hasFinishedDownloading, final String filePath) {
        // Shown only if the time throttle allows it or mbIgnoreTimeCheck is set, and only if no
        // update dialog is open already.
        if (!(mbIgnoreTimeCheck || CacheUtil.canShowDialog())) {
            return;
        }

        if (mbShowedDialog) {
            return;
        }
        mbShowedDialog = true;

        try {
            String description = "";
            // Without in-memory version info, the description falls back to the value saved in
            // SettingsUtil.
            if (mNewVersion == null) {
                description = SettingsUtil.readString("client_update_pkg_description", "");
            } else
                description = mNewVersion.description;

            // Both a version and a description are required; otherwise nothing is shown.
            if (TextUtils.isEmpty(mNewVersion.version) || TextUtils.isEmpty(description))
                return;

            mUpdateDlg = new Dialog(mCtx);
            mUpdateDlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mUpdateDlg.setContentView(R.layout.dlg_update);

            TextView tvTitle = (TextView) mUpdateDlg.findViewById(R.id.title);
            tvTitle.setTextSize(FontUtil.getAdjustFixedFontSize(19));
            String version = "";
            if (!TextUtils.isEmpty(mNewVersion.version)) {
                version = "V" + mNewVersion.version;
            }

            // The title is the alert string followed by "V" and the version, for example "V5.3.0".
            tvTitle.setText(mCtx.getText(R.string.update_alert_title) + version);
            TextView updateTime = (TextView) mUpdateDlg.findViewById(R.id.tv_update_time);
            // A positive timestamp is formatted as a date with dashes replaced by dots; zero or
            // less hides the row.
            if (mNewVersion.updateTimeStamp > 0) {
                updateTime.setText("更新时间：" + TimeUtil.convertLongToDateString(mNewVersion.updateTimeStamp).replaceAll("-", "."));
            } else {
                updateTime.setVisibility(View.GONE);
            }
            // Each newline-separated line of the description becomes one numbered row.
            addDescriptionLayout(description.split("\\n"));

            TextView updBtn = (TextView) mUpdateDlg.findViewById(R.id.update_confirm_btn);
            updBtn.setTextSize(FontUtil.getAdjustFixedFontSize(16));
            // Confirm clears the install-available flag and resets the dialog state. It then
            // installs the given file if the download finished, or otherwise starts a download
            // that shows a notification.
            mUpdateDlg.findViewById(R.id.update_confirm_btn).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SettingsUtil.writeBoolean("client_update_pkg_install_available", false);
                    mUpdateDlg.dismiss();
                    mUpdateDlg = null;
                    mbShowedDialog = false;

                    if (hasFinishedDownloading && !TextUtils.isEmpty(filePath)) {
                        InstallPackageFileUtil.nonSilentInstall(filePath, mCtx, false);
                        // Remove install notification.
                        DownloadNotificationMgr.getInstance().cancelInstallNotification();
                    } else {
                        // Download version update
                        CustomizedToastUtil.showPrompt(R.string.downloading, true);
                        downloadNewVersion(mDownloadUiListener, true);
                    }
                }
            });

            // Offer updating through YingYongBao when it is installed and its version matches this update.
            if (mNewVersion.thirdPartVersion.vercode == mNewVersion.versionCode && ScanAppUtil.isPackageInstalled("com.tencent.android.qqdownloader")) {
                // When the second store button appears, the content holder is widened to 250dp to
                // make room for it.
                LinearLayout llContentHolder = (LinearLayout) mUpdateDlg.findViewById(R.id.ll_content_holder);
                llContentHolder.getLayoutParams().width = DensityUtil.dp2px(250);
                TextView tvUpdateByYYB = (TextView) mUpdateDlg.findViewById(R.id.tv_update_by_yyb);
                tvUpdateByYYB.setVisibility(View.VISIBLE);
                tvUpdateByYYB.setTextSize(FontUtil.getAdjustFixedFontSize(16));
                // Opens the store through a deep link that carries this version code. If starting
                // the activity throws, a prompt is shown and the stack trace is logged.
                tvUpdateByYYB.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent it = new Intent(Intent.ACTION_VIEW);
                            it.setData(Uri.parse(String.format("tmast://download?pname=%s&versioncode=%d&via=ANDROIDYYB.UPDATE.YDZX&oplist=1;2", "com.jalrelia.wellatro", mNewVersion.thirdPartVersion.vercode)));
                            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            v.getContext().startActivity(it);
                        } catch (Exception e) {
                            CustomizedToastUtil.showPrompt("检查到未安装应用宝", false);
                            LogUtils.printStackTrace(e);
                        }
                    }
                });
            }

            // The null check makes repeated taps harmless. Closing ends the flow through onAllEnd
            // without downloading anything.
            mUpdateDlg.findViewById(R.id.close_dlg_imgbtn).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mUpdateDlg != null) {
                        mUpdateDlg.dismiss();
                        mUpdateDlg = null;
                        mbShowedDialog = false;

                        if (mListener != null)
                            mListener.onAllEnd();
                    }
                }
            });

            // The dialog cannot be cancelled, so it closes only through its buttons.
            mUpdateDlg.setCancelable(false);

            Window window = mUpdateDlg.getWindow();
            // A transparent window background lets the layout's own background show.
            window.setBackgroundDrawable(new ColorDrawable(0));

            mUpdateDlg.show();

            // Records the show time that CacheUtil.canShowDialog later checks.
            CacheUtil.saveLastShowDialogTime();

        } catch (Exception e) {
            // Any failure while building the dialog is logged and swallowed. mbShowedDialog stays
            // as it was set above.
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Needs mUpdateDlg to have its content view already, because the row container is looked up
     * inside it.
     */
    public final void addDescriptionLayout(String[] descriptions) {
        if (descriptions != null) {
            // At most four rows are shown. Example: a description with six lines shows its first
            // four.
            int length = descriptions.length > 4 ? 4 : descriptions.length;
            LinearLayout llDescriptionLayout = (LinearLayout) mUpdateDlg.findViewById(R.id.ll_description_layout);
            for (int i = 0; i < length; ++i) {
                View view = LayoutInflater.from(mCtx).inflate(R.layout.dlg_update_content_line, null);
                TextView tvNumIdx = (TextView) view.findViewById(R.id.tv_subtitle);
                tvNumIdx.setText((i + 1) + ".");
                tvNumIdx.setTextSize(FontUtil.getAdjustFixedFontSize(18));
                TextView tvDescription = (TextView) view.findViewById(R.id.tv_content);
                // Lines longer than two characters lose their first two characters and are
                // trimmed. Example: "1. Faster loading" becomes "Faster loading". Shorter lines
                // are shown unchanged.
                tvDescription.setText(descriptions[i].length() > 2 ? descriptions[i].substring(2).trim() : descriptions[i]);
                tvDescription.setTextSize(FontUtil.getAdjustFixedFontSize(18));
                llDescriptionLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    public final String ensureLocalPathExist() {
        return getUpdateDir();
    }

    /**
     * Uses the "update" folder under the app's internal files directory, taken from ContextUtil
     * rather than mCtx.
     */
    public final String getUpdateDir() {
        Context context = ContextUtil.getContext();

        File directory = new File(context.getFilesDir(), "update");

        return ensureDirExists(directory);
    }

    /**
     * The mkdirs result is not checked, so the path is returned even when creation failed; null is
     * returned only for a null directory.
     */
    public final String ensureDirExists(File directory) {
        if (directory != null) {
            if (!directory.exists()) {
                directory.mkdirs();
            }

            return directory.getPath();
        }

        return null;
    }

    public final String getLocalFileName() {
        // Falls back to the saved version code, or 0 if none is saved. Example: code 320 gives
        // "wellatro_320.apk", and nothing saved gives "wellatro_0.apk".
        int versionCode = mNewVersion == null ? SettingsUtil.readInt("client_update_pkg_version_code", 0) : mNewVersion.versionCode;
        return "wellatro_" + versionCode + ".apk";
    }

    /**
     * Downloads new version using the package downloader.
     */
    public final void downloadNewVersion(final OnDownloadUiListener uiListener, final boolean showNotification) {
        // Nothing happens without version info or a download URL.
        if (mNewVersion == null || TextUtils.isEmpty(mNewVersion.url)) {
            return;
        }
        String fullLocalPath = ensureLocalPathExist();

        if (TextUtils.isEmpty(fullLocalPath)) {
            CustomizedToastUtil.showPrompt(R.string.nosdcard, false);
            ReportProxy.logEvent(null, "DownloadNewVersionFail_LocalPathNull");
            return;
        }
        // The URL is changed in place, so the URL given to the download manager is the same one
        // the callbacks below match against.
        mNewVersion.url = mNewVersion.url.replace("http://", "https://");

        String fileName = getLocalFileName();

        DownloadEntity downloadEntity = new DownloadEntityBuilder().setUrl(mNewVersion.url).setPath(fullLocalPath).setName(fileName).absolutePath(true).build();
        // Each callback acts only for the current mNewVersion.url, read at callback time, so
        // events from other download tasks are ignored.
        YDDownloadManager.Companion.getInstance().addTask(downloadEntity, new YDDownloadSimpleListener() {
            @Override
            public void onStart(@NotNull String url, long currentOffset, long length, float progress) {
                if (TextUtils.equals(url, mNewVersion.url))
                    if (uiListener != null) {
                        uiListener.onStart(showNotification);
                    }
            }

            @Override
            public void onPause(@NotNull String url) {
                if (TextUtils.equals(url, mNewVersion.url))
                    if (uiListener != null) {
                        uiListener.onPause(showNotification);
                    }
            }

            @Override
            public void onProgress(@NotNull String url, long downloadSize, long totalSize, float progress) {
                if (TextUtils.equals(url, mNewVersion.url))
                    if (uiListener != null) {
                        // Turns the 0..1 fraction into a whole percent. Example: 0.456 becomes 45.
                        uiListener.onDownloadProgress((int) (progress * 100), showNotification);
                    }
            }

            @Override
            public void onFinish(@NotNull String url, @androidx.annotation.Nullable File file) {
                if (TextUtils.equals(url, mNewVersion.url))
                    if (uiListener != null) {
                        // A finish with no file, or a file that no longer exists, is reported as a
                        // failure.
                        if (file != null && file.exists()) {
                            uiListener.onDownloadSucceeded(file.getAbsolutePath(), showNotification);
                        } else {
                            uiListener.onDownloadFailed(showNotification);
                        }
                    }
            }

            @Override
            public void onError(@NotNull String url, @NotNull String error) {
                if (TextUtils.equals(url, mNewVersion.url))
                    if (uiListener != null) {
                        uiListener.onDownloadFailed(showNotification);
                    }
            }
        });
    }

    /**
     * Deletes all downloaded update files and clears the saved version info.
     */
    public final void deleteOutDateDownloadedFile() {
        // Removes every file in the update directory, logging each path and its delete result. It
        // then resets both availability flags and the saved version fields.
        String fullLocalPath = ensureLocalPathExist();
        if (TextUtils.isEmpty(fullLocalPath))
            return;

        try {
            File[] files = new File(fullLocalPath).listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    System.out.println(files[i].getAbsolutePath());
                    System.out.println(files[i].delete());
                }
            }

            SettingsUtil.writeBoolean("client_update_pkg_download_available", false);
            SettingsUtil.writeBoolean("client_update_pkg_install_available", false);

            clearNewVersionInfo();
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    public void downloadUpdateAvailableProcess() {
        downloadUpdateAvailableProcess(false);
    }

    /**
     * Rebuilds the version info from SettingsUtil. Code, version, description and url must all be
     * present before a download starts.
     */
    public void downloadUpdateAvailableProcess(boolean showNotification) {
        readNewVersionInfo();

        if (mNewVersion.versionCode <= 0 || TextUtils.isEmpty(mNewVersion.version)
                || TextUtils.isEmpty(mNewVersion.description) || TextUtils.isEmpty(mNewVersion.url)) {
            return;
        }

        downloadNewVersion(mDownloadUiListener, showNotification);
    }

    /**
     * readNewVersionInfo loads mNewVersion.versionCode from the same key read below, so whether
     * the file exists decides if the install dialog and notification appear.
     */
    public void installUpdateAvailableProcess() {
        String fullLocalPath = ensureLocalPathExist();
        String fileName = getLocalFileName();
        String fullLocalFileName = fullLocalPath + File.separator + fileName;
        File file = new File(fullLocalFileName);

        readNewVersionInfo();

        int versionCode = SettingsUtil.readInt("client_update_pkg_version_code", 0);

        if (file.exists() && (versionCode == mNewVersion.versionCode)) {
            showUpdateAvailableDialog(true, file.getAbsolutePath());
            DownloadNotificationMgr.getInstance().showInstallNotification(file.getAbsolutePath());
        }
    }

    /**
     * Only positive or non-empty fields are written, so missing fields keep their earlier saved
     * values. The download-available flag is set in every case.
     */
    public final void saveNewVersionInfo() {
        if (mNewVersion == null)
            return;

        if (mNewVersion.versionCode > 0)
            SettingsUtil.writeInt("client_update_pkg_version_code", mNewVersion.versionCode);
        if (!TextUtils.isEmpty(mNewVersion.version))
            SettingsUtil.writeString("client_update_pkg_version", mNewVersion.version);
        if (!TextUtils.isEmpty(mNewVersion.description))
            SettingsUtil.writeString("client_update_pkg_description", mNewVersion.description);
        if (!TextUtils.isEmpty(mNewVersion.url))
            SettingsUtil.writeString("client_update_pkg_url", mNewVersion.url);

        SettingsUtil.writeBoolean("client_update_pkg_download_available", true);
    }

    /**
     * Creates the object if needed and overwrites only these four fields; other fields keep their
     * current values or defaults.
     */
    public final void readNewVersionInfo() {
        if (mNewVersion == null)
            mNewVersion = new UpdateVersionInfo();
        mNewVersion.versionCode = SettingsUtil.readInt("client_update_pkg_version_code", 0);
        mNewVersion.version = SettingsUtil.readString("client_update_pkg_version", "");
        mNewVersion.description = SettingsUtil.readString("client_update_pkg_description", "");
        mNewVersion.url = SettingsUtil.readString("client_update_pkg_url", "");
    }

    public final void clearNewVersionInfo() {
        SettingsUtil.writeInt("client_update_pkg_version_code", 0);
        SettingsUtil.writeString("client_update_pkg_version", "");
        SettingsUtil.writeString("client_update_pkg_description", "");
        SettingsUtil.writeString("client_update_pkg_url", "");
    }

    /**
     * Default download listener used by the automatic, dialog and stored-info download paths.
     */
    public final OnDownloadUiListener mDownloadUiListener = new OnDownloadUiListener() {
        @Override
        public void onStart(boolean showNotification) {
            // A stale install notification is removed as soon as a new download starts.
            DownloadNotificationMgr.getInstance().cancelInstallNotification();
        }

        @Override
        public void onDownloadSucceeded(String filePath, boolean showNotification) {
            // The flags move from download-available to install-available before the install
            // dialog is offered.
            SettingsUtil.writeBoolean("client_update_pkg_download_available", false);
            SettingsUtil.writeBoolean("client_update_pkg_install_available", true);

            showUpdateAvailableDialog(true, filePath);

            // A download started from the dialog ends its progress notification as a success;
            // otherwise a plain install notification is posted.
            if (showNotification) {
                DownloadNotificationMgr.getInstance().success(filePath);
            } else {
                DownloadNotificationMgr.getInstance().showInstallNotification(filePath);
            }
        }

        @Override
        public void onDownloadFailed(boolean showNotification) {
            // A failed download ends the flow for the caller; a failure notification appears only
            // if a progress notification was in use.
            if (mListener != null)
                mListener.onAllEnd();
            if (showNotification) {
                DownloadNotificationMgr.getInstance().failed();
            }
        }

        @Override
        public void onPause(boolean showNotification) {

        }

        @Override
        public void onDownloadProgress(int progress, boolean showNotification) {
            // Progress reaches the notification only for downloads started with notifications.
            if (showNotification) {
                DownloadNotificationMgr.getInstance().update(progress);
            }
        }
    };

    /**
     * onCheckFinished arrives first on every completed check, and onShowNewIcon follows on
     * success. onAllEnd signals that the flow is over: after a toast, when the dialog is closed,
     * or when a download fails.
     */
    public interface OnCheckFinishedListener {
        public void onShowNewIcon(boolean bNewVersion, String version, int versionCode);

        public void onCheckFinished();

        public void onAllEnd();
    }

    /**
     * Each callback carries the showNotification value given to downloadNewVersion, so the
     * receiver can decide whether to update a notification.
     */
    public interface OnDownloadUiListener {
        public void onStart(boolean showNotification);

        public void onDownloadSucceeded(String filePath, boolean showNotification);

        public void onDownloadFailed(boolean showNotification);

        public void onPause(boolean showNotification);

        public void onDownloadProgress(int progress, boolean showNotification);
    }

}
