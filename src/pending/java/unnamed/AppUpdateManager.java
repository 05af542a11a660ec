/*
 * Checks a server for a newer app version, decides whether the installed build is older, downloads
 * the APK and shows an install dialog. A check starts with checkForUpdate or
 * checkForUpdateSilently, which clear old packages and run a ClientVersionRequest whose result
 * arrives in taskListener; that either opens a forced-update popup or calls startUpdateFlow.
 * Downloads report to a DownloadCallback, usually downloadCallback, whose onComplete opens the
 * install dialog. The found version lives in updateInfo and is mirrored in settings under the
 * client_update_pkg_* keys, so checkUpdateOnLaunch, downloadIfReady and resumeCachedUpdate can act
 * on a version found in an earlier session.
 */
package unnamed;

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
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media.R;

import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.util.RefreshControlUtil;
import com.wellatro.yddownload.download.YDDownloadManager;

import java.io.File;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.report.ReportProxy;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.SettingsUtil;
import com.wellatro.news.util.TimeUtil;

public class AppUpdateManager {
   /**
    * Dialogs and popups need an Activity context; with any other context a check still reports
    * through listener but shows no UI.
    */
   public final Context context;
   public final AppUpdateManager.UpdateListener listener;
   /**
    * Shows a prompt when a check finds no update or fails; the constructor overwrites this
    * default.
    */
   public boolean showToast = true;
   /**
    * Lets showInstallDialog open even when AudioPlaybackState.isActivityStale() is false.
    */
   public final boolean forceUpdate;
   /**
    * The open install dialog, or null once it is closed through its buttons.
    */
   public Dialog dialog;
   /**
    * Set before the dialog is built, so a second showInstallDialog call while one is up does
    * nothing.
    */
   public boolean dialogShowing;
   /**
    * Shared by every step: set from the server reply or from settings by loadUpdateInfo, and read
    * by the download, file-name and dialog code; its url is rewritten in place to https when a
    * download starts.
    */
   public VersionInfo updateInfo;
   /**
    * Created on the first showUpdatePopup with an Activity and reused afterwards; it also serves
    * as the DownloadCallback for downloads it starts.
    */
   public DownloadProgressPopup popup;
   /**
    * Set by checkForUpdate (false) or checkForUpdateSilently (true) and read in startUpdateFlow;
    * when true, the immediate-download branch is skipped.
    */
   public boolean silent;
   /**
    * Default download callback that turns download events into notifier calls, settings flags and
    * the install dialog.
    */
   public final DownloadCallback downloadCallback = new AppUpdateManager.DownloadCallback() {
      @Override
      public void onFailure(boolean showNotification) {
         // A failed download ends the update flow for the listener, as closing the dialog does.
         if (AppUpdateManager.this.listener != null) {
            AppUpdateManager.this.listener.onDismiss();
         }

         if (showNotification) {
            DownloadNotifier.getInstance().showStart();
         }
      }

      @Override
      public void onProgress(int progress, boolean showNotification) {
         if (showNotification) {
            DownloadNotifier.getInstance().updateProgress(progress);
         }
      }

      @Override
      public void onStart(boolean showNotification) {
         DownloadNotifier.getInstance().cancelNotification();
      }

      @Override
      public void onComplete(String apkPath, boolean showNotification) {
         // The flags now say the package is downloaded and waiting to install; deleteOldPackages
         // and the install button clear the install flag again.
         SettingsUtil.writeBoolean("client_update_pkg_download_available", false);
         SettingsUtil.writeBoolean("client_update_pkg_install_available", true);
         // The dialog is requested before the notifier work; showInstallDialog may still skip it
         // through its own gating.
         AppUpdateManager.this.showInstallDialog(true, apkPath);
         if (showNotification) {
            DownloadNotifier.getInstance().startServiceWithFile(apkPath);
         } else {
            DownloadNotifier.getInstance().showOngoing(apkPath);
         }
      }

      @Override
      public void onCancel(boolean showNotification) {
      }
   };
   /**
    * Receives the version-check result and chooses between no update, the forced popup and the
    * normal flow.
    */
   public final TaskFinishListener taskListener = new TaskFinishListener() {
      @Override
      public void onAllFinish(BaseTask task) {
         // Tasks of any other type are ignored.
         if (task instanceof ClientVersionRequest) {
            // Marked before success is checked, so a failed check also counts as a CHECK_UPDATE
            // refresh.
            RefreshControlUtil.markRefreshed(RefreshControlUtil.OPERATION.CHECK_UPDATE);
            if (AppUpdateManager.this.listener != null) {
               AppUpdateManager.this.listener.onUpdateStart();
            }

            ClientVersionRequest request = (ClientVersionRequest)task;
            if (task.getResult().isSuccess() && request.getResponse().isSuccess()) {
               AppUpdateManager.this.updateInfo = request.getLatestVersion();
               boolean forced = false;
               boolean hasUpdate = false;
               // An update needs a non-empty name and URL and a newer version by the main fields
               // (variant 0); otherwise hasUpdate stays false.
               if (AppUpdateManager.this.updateInfo != null && !TextUtils.isEmpty(AppUpdateManager.this.updateInfo.versionName) && !TextUtils.isEmpty(AppUpdateManager.this.updateInfo.url)) {
                  hasUpdate = AppUpdateManager.this.isUpdateAvailable(AppUpdateManager.this.updateInfo, 0);
               }

               // The listener hears the result even when nothing is newer, as long as the server
               // sent version info.
               if (AppUpdateManager.this.listener != null && AppUpdateManager.this.updateInfo != null) {
                  AppUpdateManager.this.listener.onUpdateAvailable(hasUpdate, AppUpdateManager.this.updateInfo.versionName, AppUpdateManager.this.updateInfo.versionCode);
               }

               // Without an Activity no prompt, popup or dialog follows and onDismiss is not
               // called.
               if (!(AppUpdateManager.this.context instanceof Activity)) {
                  return;
               }

               if (hasUpdate) {
                  // forcedUpdate ends up true only when the server marked the version as forced.
                  boolean forcedUpdate = forced;
                  if (AppUpdateManager.this.updateInfo != null) {
                     forcedUpdate = forced;
                     if (AppUpdateManager.this.updateInfo.forced) {
                        forcedUpdate = true;
                     }
                  }

                  // A forced update uses the popup only if the versionNameA/versionCodeA fields
                  // also name a newer version (variant 1); any other update goes through
                  // startUpdateFlow.
                  if (forcedUpdate && AppUpdateManager.this.isPrimaryUpdateAvailable(AppUpdateManager.this.updateInfo)) {
                     AppUpdateManager.this.showUpdatePopup(AppUpdateManager.this.context);
                  } else {
                     AppUpdateManager.this.startUpdateFlow();
                  }
               } else {
                  // Nothing newer: optionally tell the user, then end the flow.
                  if (AppUpdateManager.this.showToast) {
                     CustomizedToastUtil.showPrompt(2131887273, true);
                  }

                  if (AppUpdateManager.this.listener != null) {
                     AppUpdateManager.this.listener.onDismiss();
                  }
               }
            } else {
               // Request or response failure ends the flow the same way, with a different prompt.
               if (AppUpdateManager.this.showToast) {
                  CustomizedToastUtil.showPrompt(2131887353, false);
               }

               if (AppUpdateManager.this.listener != null) {
                  AppUpdateManager.this.listener.onDismiss();
               }
            }
         }

      }
   };

   public AppUpdateManager(Context context, AppUpdateManager.UpdateListener listener, boolean showToast, boolean forceUpdate) {
      this.context = context;
      this.listener = listener;
      this.showToast = showToast;
      this.forceUpdate = forceUpdate;
   }

   /**
    * Returns whether the chosen version fields are newer than the installed build. Variants 1, 2
    * and 3 pick the A, B and C fields; any other value picks the main ones. Example: installed
    * 1.2.3(45) with code 120, target 1.2.10 with code 120: codes tie, the suffix is dropped, 1 and
    * 2 tie, 3 < 10, so true. Equal names give false.
    */
   public final boolean isUpdateAvailable(VersionInfo info, int variant) {
      String targetVersionName;
      int targetVersionCode;
      if (variant != 1) {
         if (variant != 2) {
            if (variant != 3) {
               targetVersionName = info.versionName;
               targetVersionCode = info.versionCode;
            } else {
               targetVersionName = info.versionNameC;
               targetVersionCode = info.versionCodeC;
            }
         } else {
            targetVersionName = info.versionNameB;
            targetVersionCode = info.versionCodeB;
         }
      } else {
         targetVersionName = info.versionNameA;
         targetVersionCode = info.versionCodeA;
      }

      String currentVersionName;
      int currentVersionCode;
      try {
         // Both lookups ask PackageManager about this app's own package; a NameNotFoundException
         // means no update is reported.
         currentVersionName = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionName;
         currentVersionCode = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionCode;
      } catch (PackageManager.NameNotFoundException e) {
         return false;
      }

      // A lower or equal target code still falls through to the name comparison, so a newer name
      // alone can report an update.
      if (targetVersionCode > currentVersionCode) {
         return true;
      }

      if (currentVersionName != null) {
         // Drop any suffix that starts with '('
         int index = currentVersionName.indexOf(40);
         // A '(' at index 0 is left in place because only positive indexes strip.
         if (index > 0) {
            currentVersionName = currentVersionName.substring(0, index);
         }

         index = targetVersionName.indexOf(40);
         if (index > 0) {
            targetVersionName = targetVersionName.substring(0, index);
         }

         // Compare up to four dot-separated parts of both versions
         String[] current = new String[4];
         String[] target = new String[4];
         String[] parts = currentVersionName.split("\\.");
         int count = 0;

         // At most four parts are kept, so 1.2.3.4.5 keeps 1, 2, 3 and 4; missing parts stay null.
         for (int i = 0; i < parts.length; ++i) {
            current[count] = parts[i];
            ++count;
            if (count > 3) {
               break;
            }
         }

         parts = targetVersionName.split("\\.");
         count = 0;

         for (int i = 0; i < parts.length; ++i) {
            target[count] = parts[i];
            ++count;
            if (count > 3) {
               break;
            }
         }

         // Each later part is compared only when all earlier parts are equal; a smaller installed
         // part returns true, a larger one falls through to false.
         if (current[0] != null && target[0] != null) {
            if (Integer.valueOf(current[0]) < Integer.valueOf(target[0])) {
               return true;
            }

            if (Integer.valueOf(current[0]).equals(Integer.valueOf(target[0])) && current[1] != null && target[1] != null) {
               if (Integer.valueOf(current[1]) < Integer.valueOf(target[1])) {
                  return true;
               }

               if (Integer.valueOf(current[1]).equals(Integer.valueOf(target[1]))) {
                  // Any exception while comparing the third and fourth parts is swallowed and the
                  // method returns false.
                  try {
                     if (current[2] != null && target[2] != null && Integer.valueOf(current[2]) < Integer.valueOf(target[2])) {
                        return true;
                     }

                     if (Integer.valueOf(current[2]).equals(Integer.valueOf(target[2])) && current[3] != null && target[3] != null && Integer.valueOf(current[3]) < Integer.valueOf(target[3])) {
                        return true;
                     }
                  } catch (Exception e) {
                  }
               }
            }
         }
      }

      return false;
   }

   /**
    * Checks the versionNameA/versionCodeA fields, which decide whether a forced update may use the
    * popup.
    */
   public final boolean isPrimaryUpdateAvailable(VersionInfo info) {
      return this.isUpdateAvailable(info, 1);
   }

   /**
    * Overwrites only code, name, description and URL from settings; missing keys give 0 or empty
    * strings, which downloadIfReady treats as no stored update.
    */
   public final void loadUpdateInfo() {
      if (this.updateInfo == null) {
         this.updateInfo = new VersionInfo();
      }

      this.updateInfo.versionCode = SettingsUtil.readInt("client_update_pkg_version_code", 0);
      this.updateInfo.versionName = SettingsUtil.readString("client_update_pkg_version", "");
      this.updateInfo.description = SettingsUtil.readString("client_update_pkg_description", "");
      this.updateInfo.url = SettingsUtil.readString("client_update_pkg_url", "");
   }

   /**
    * Persists only values that are set (code above 0, non-empty strings), so a missing field keeps
    * the earlier stored value; it also marks a download as available.
    */
   public final void saveUpdateInfo() {
      VersionInfo info = this.updateInfo;
      if (info != null) {
         int versionCode = info.versionCode;
         if (versionCode > 0) {
            SettingsUtil.writeInt("client_update_pkg_version_code", versionCode);
         }

         if (!TextUtils.isEmpty(this.updateInfo.versionName)) {
            SettingsUtil.writeString("client_update_pkg_version", this.updateInfo.versionName);
         }

         if (!TextUtils.isEmpty(this.updateInfo.description)) {
            SettingsUtil.writeString("client_update_pkg_description", this.updateInfo.description);
         }

         if (!TextUtils.isEmpty(this.updateInfo.url)) {
            SettingsUtil.writeString("client_update_pkg_url", this.updateInfo.url);
         }

         SettingsUtil.writeBoolean("client_update_pkg_download_available", true);
      }

   }

   /**
    * Resets the four stored version values but leaves the download and install flags as they are.
    */
   public final void clearUpdateInfo() {
      SettingsUtil.writeInt("client_update_pkg_version_code", 0);
      SettingsUtil.writeString("client_update_pkg_version", "");
      SettingsUtil.writeString("client_update_pkg_description", "");
      SettingsUtil.writeString("client_update_pkg_url", "");
   }

   /**
    * Deletes each entry listed in the download directory, then clears both flags and the stored
    * version. Nothing is cleared when the path is empty or an exception interrupts the loop.
    */
   public final void deleteOldPackages() {
      String path = this.getDownloadPath();
      if (!TextUtils.isEmpty(path)) {
         try {
            File dir = new File(path);
            File[] files = dir.listFiles();
            if (files != null) {
               for(int i = 0; i < files.length; ++i) {
                  System.out.println(files[i].getAbsolutePath());
                  boolean deleted = files[i].delete();
                  System.out.println(deleted);
               }
            }

            SettingsUtil.writeBoolean("client_update_pkg_download_available", false);
            SettingsUtil.writeBoolean("client_update_pkg_install_available", false);
            this.clearUpdateInfo();
            return;
         } catch (Exception e) {
            LogUtils.printStackTrace(e);
            return;
         }
      }
   }

   /**
    * Starts a forced download of updateInfo.url into the download directory under getApkFileName
    * and relays events to callback. Does nothing when updateInfo or its URL is missing; an empty
    * path shows a prompt and logs an event instead.
    */
   public final void downloadUpdate(final AppUpdateManager.DownloadCallback callback, final boolean showNotification) {
      if (this.updateInfo != null) {
         if (!TextUtils.isEmpty(this.updateInfo.url)) {
            String path = this.getDownloadPath();
            if (TextUtils.isEmpty(path)) {
               CustomizedToastUtil.showPrompt(2131886571, false);
               ReportProxy.logEvent(null, "DownloadNewVersionFail_LocalPathNull");
            } else {
               // The package is always fetched over HTTPS
               this.updateInfo.url = this.updateInfo.url.replace("http://", "https://");
               // The request is built after the rewrite, and each listener event below compares
               // its URL with the rewritten updateInfo.url, so events for other downloads are
               // ignored.
               DownloadRequest request = new DownloadRequestBuilder().setUrl(this.updateInfo.url).setPath(path).setName(this.getApkFileName()).setForceDownload(true).build();
               YDDownloadManager.Companion.getInstance().download(request, new DownloadListenerAdapter() {
                  @Override
                  public void onSpeedChanged(String url, long current, long total, float progress) {
                     if (TextUtils.equals(url, AppUpdateManager.this.updateInfo.url) && callback != null) {
                        callback.onStart(showNotification);
                     }

                  }

                  @Override
                  public void onStart(String url) {
                     if (TextUtils.equals(url, AppUpdateManager.this.updateInfo.url) && callback != null) {
                        callback.onCancel(showNotification);
                     }

                  }

                  @Override
                  public void onFinish(String url, File file) {
                     if (TextUtils.equals(url, AppUpdateManager.this.updateInfo.url) && callback != null) {
                        // A finish without an existing file counts as a failure.
                        if (file != null && file.exists()) {
                           callback.onComplete(file.getAbsolutePath(), showNotification);
                        } else {
                           callback.onFailure(showNotification);
                        }
                     }

                  }

                  @Override
                  public void onBuffering(String url, long current, long total, float progress) {
                     if (TextUtils.equals(url, AppUpdateManager.this.updateInfo.url) && callback != null) {
                        // The fraction is scaled by 100 and truncated, so 0.375 reports 37.
                        callback.onProgress((int)(progress * 100.0F), showNotification);
                     }

                  }

                  @Override
                  public void onError(String url, String message) {
                     if (TextUtils.equals(url, AppUpdateManager.this.updateInfo.url) && callback != null) {
                        callback.onFailure(showNotification);
                     }

                  }
               });
            }
         }
      }
   }

   public final String getDownloadPath() {
      return this.getDownloadDir();
   }

   /**
    * Names the APK after the version code: code 305 gives newsapp_305.apk; without updateInfo the
    * stored code is used, defaulting to 0 (newsapp_0.apk). Downloading, the cached-file lookup and
    * resuming all depend on this name.
    */
   public final String getApkFileName() {
      VersionInfo info = this.updateInfo;
      int versionCode;
      if (info == null) {
         versionCode = SettingsUtil.readInt("client_update_pkg_version_code", 0);
      } else {
         versionCode = info.versionCode;
      }

      return "newsapp_" + versionCode + ".apk";
   }

   /**
    * Opens the download popup on an Activity that is not finishing; its action button downloads
    * with the popup itself as callback and no notification. An action is reported each time the
    * popup is shown.
    */
   public final void showUpdatePopup(Context context) {
      // After the first creation the context is not checked again and the stored popup is reused.
      if (this.popup == null) {
         if (!(context instanceof Activity)) {
            return;
         }

         Activity activity = (Activity) context;
         if (activity.isFinishing()) {
            return;
         }

         this.popup = new DownloadProgressPopup(activity, new DownloadProgressPopup.OnActionClickListener() {
            @Override
            public void onClick(View view) {
               AppUpdateManager.this.downloadUpdate(AppUpdateManager.this.popup, false);
            }
         });
      }

      this.popup.show();
      ActionReporter.reportAction(3150, 17);
   }

   public final void startUpdateFlow() {
      // Saved first so a later session can resume this version.
      this.saveUpdateInfo();
      // When DeprecatedCardUtils.getFeatureValue() returns 1 and the check was not silent,
      // download at once; otherwise look for an APK already cached under the expected name.
      if (1 == DeprecatedCardUtils.getFeatureValue() && !this.silent) {
         this.downloadUpdate(this.downloadCallback, false);
      } else {
         String dir = this.getDownloadPath();
         String name = this.getApkFileName();
         String apkPath = dir + File.separator + name;
         File apkFile = new File(apkPath);
         if (apkFile.exists()) {
            // An invalid cached file is scheduled for deletion at JVM exit, and the dialog opens
            // in its not-downloaded form so its button starts a fresh download.
            if (!AdPackageHelper.isPackageValid(ContextUtil.getContext(), apkPath)) {
               apkFile.deleteOnExit();
               this.showInstallDialog(false, "");
            } else {
               this.showInstallDialog(true, apkFile.getAbsolutePath());
               DownloadNotifier.getInstance().showOngoing(apkFile.getAbsolutePath());
            }
         } else {
            this.showInstallDialog(false, "");
         }

      }
   }

   /**
    * Adds at most four numbered rows to the dialog's list; a note longer than two characters loses
    * its first two and is trimmed, so "1.Fix crash" shows as "Fix crash" beside "1.". Needs dialog
    * to be set, which showInstallDialog does before calling it.
    */
   public final void populateReleaseNotes(String[] notes) {
      if (notes != null) {
         int count;
         if (notes.length > 4) {
            count = 4;
         } else {
            count = notes.length;
         }

         LinearLayout container = (LinearLayout)this.dialog.findViewById(2131364374);

         for(int i = 0; i < count; ++i) {
            View item = LayoutInflater.from(this.context).inflate(2131559676, null);
            TextView indexView = (TextView)item.findViewById(2131366307);
            StringBuilder number = new StringBuilder();
            number.append(i + 1);
            number.append(".");
            indexView.setText(number.toString());
            indexView.setTextSize(FontScaleManager.unscale(18.0F));
            TextView textView = (TextView)item.findViewById(2131366306);
            if (notes[i].length() > 2) {
               textView.setText(notes[i].substring(2).trim());
            } else {
               textView.setText(notes[i]);
            }

            textView.setTextSize(FontScaleManager.unscale(18.0F));
            container.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
         }
      }

   }

   /**
    * Shows the install dialog when forceUpdate is set or AudioPlaybackState.isActivityStale() is
    * true, and no dialog is already up. downloaded with a non-empty apkPath makes the main button
    * install that file; otherwise the button starts a download with notifications.
    */
   public final void showInstallDialog(final boolean downloaded, final String apkPath) {
      if ((this.forceUpdate || AudioPlaybackState.isActivityStale()) && !this.dialogShowing) {
         // Set before building so an overlapping call returns early; the early return and both
         // closing handlers reset it.
         this.dialogShowing = true;

         try {
            String description;
            // Without updateInfo the stored description is used.
            if (this.updateInfo == null) {
               description = SettingsUtil.readString("client_update_pkg_description", "");
            } else {
               description = this.updateInfo.description;
            }

            // No dialog without a version name and description, and the flag is cleared so a later
            // call can try again.
            if (TextUtils.isEmpty(this.updateInfo.versionName) || TextUtils.isEmpty(description)) {
               this.dialogShowing = false;
               return;
            }

            this.dialog = new Dialog(this.context);
            this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.dialog.setContentView(2131560292);
            TextView titleView = (TextView)this.dialog.findViewById(R.id.title);
            titleView.setTextSize(FontScaleManager.unscale(19.0F));
            String versionLabel;
            if (!TextUtils.isEmpty(this.updateInfo.versionName)) {
               StringBuilder labelBuilder = new StringBuilder();
               labelBuilder.append("V");
               labelBuilder.append(this.updateInfo.versionName);
               versionLabel = labelBuilder.toString();
            } else {
               versionLabel = "";
            }

            StringBuilder textBuilder = new StringBuilder();
            textBuilder.append(this.context.getText(2131887244));
            textBuilder.append(versionLabel);
            titleView.setText(textBuilder.toString());
            TextView timeView = (TextView)this.dialog.findViewById(2131366620);
            // The update-time line appears only for a positive timestamp; it uses the shared
            // per-thread date format with dashes turned into dots.
            if (this.updateInfo.updateTime > 0L) {
               textBuilder = new StringBuilder();
               textBuilder.append("更新时间：");
               textBuilder.append(TimeUtil.DATE_FORMAT_HOLDER.get().format(this.updateInfo.updateTime).replaceAll("-", "."));
               timeView.setText(textBuilder.toString());
            } else {
               timeView.setVisibility(View.GONE);
            }

            // Each line of the description becomes one release-note row.
            this.populateReleaseNotes(description.split("\\n"));
            TextView installButton = (TextView)this.dialog.findViewById(2131362392);
            installButton.setTextSize(FontScaleManager.unscale(16.0F));
            this.dialog.findViewById(2131362392).setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                  // State is reset before acting, so the download branch can reopen the dialog
                  // later through downloadCallback.onComplete.
                  SettingsUtil.writeBoolean("client_update_pkg_install_available", false);
                  AppUpdateManager.this.dialog.dismiss();
                  AppUpdateManager.this.dialog = null;
                  AppUpdateManager.this.dialogShowing = false;
                  if (downloaded && !TextUtils.isEmpty(apkPath)) {
                     AdPackageHelper.installApk(apkPath, AppUpdateManager.this.context, false);
                     DownloadNotifier.getInstance().cancelNotification();
                  } else {
                     CustomizedToastUtil.showPrompt(2131886277, true);
                     AppUpdateManager.this.downloadUpdate(AppUpdateManager.this.downloadCallback, true);
                  }

               }
            });
            // The store button appears only when the store's version code equals the offered one
            // and a specific app-store package is installed; the button row is widened to 250dp to
            // fit it.
            if (this.updateInfo.yybInfo.versionCode == this.updateInfo.versionCode && AppUtils.isAppInstalled("com.tencent.android.qqdownloader")) {
               ((LinearLayout)this.dialog.findViewById(2131362384)).getLayoutParams().width = DensityUtil.dp2px(250.0F);
               TextView storeButton = (TextView)this.dialog.findViewById(2131362414);
               storeButton.setVisibility(View.VISIBLE);
               storeButton.setTextSize(FontScaleManager.unscale(16.0F));
               storeButton.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                     // If the store link cannot be opened, a prompt is shown and the error logged.
                     try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(String.format("tmast://download?pname=%s&versioncode=%d&via=ANDROIDYYB.UPDATE.YDZX&oplist=1;2", "com.jalrelia.wellatro", AppUpdateManager.this.updateInfo.yybInfo.versionCode)));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        view.getContext().startActivity(intent);
                     } catch (Exception e) {
                        CustomizedToastUtil.showPrompt("检查到未安装应用宝", false);
                        LogUtils.printStackTrace(e);
                     }

                  }
               });
            }

            // The close button ends the flow for the listener.
            this.dialog.findViewById(2131364366).setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                  if (AppUpdateManager.this.dialog != null) {
                     AppUpdateManager.this.dialog.dismiss();
                     AppUpdateManager.this.dialog = null;
                     AppUpdateManager.this.dialogShowing = false;
                     if (AppUpdateManager.this.listener != null) {
                        AppUpdateManager.this.listener.onDismiss();
                     }
                  }

               }
            });
            // Back and outside touches cannot dismiss it, so only the install or close button
            // closes it.
            this.dialog.setCancelable(false);
            Window window = this.dialog.getWindow();
            // A transparent window background leaves only the layout's own drawing visible.
            ColorDrawable background = new ColorDrawable(0);
            window.setBackgroundDrawable(background);
            this.dialog.show();
            AudioPlaybackState.markActivity();
         } catch (Exception e) {
            LogUtils.printStackTrace(e);
         }

      }
   }

   /**
    * Downloads a version stored in an earlier session, without a notification, when settings hold
    * all of it.
    */
   public void checkUpdateOnLaunch() {
      this.downloadIfReady(false);
   }

   /**
    * Old packages and stored info are cleared before the request, so a failed check leaves nothing
    * to resume.
    */
   public void checkForUpdate() {
      this.deleteOldPackages();
      (new ClientVersionRequest(this.taskListener)).execute();
      this.silent = false;
   }

   /**
    * Same as checkForUpdate but marks the check silent, so startUpdateFlow never downloads at
    * once.
    */
   public void checkForUpdateSilently() {
      this.deleteOldPackages();
      (new ClientVersionRequest(this.taskListener)).execute();
      this.silent = true;
   }

   public void downloadIfReady(boolean showNotification) {
      // Overwrites the in-memory fields first; all four stored values must be present before
      // downloading.
      this.loadUpdateInfo();
      if (this.updateInfo.versionCode > 0 && !TextUtils.isEmpty(this.updateInfo.versionName) && !TextUtils.isEmpty(this.updateInfo.description) && !TextUtils.isEmpty(this.updateInfo.url)) {
         this.downloadUpdate(this.downloadCallback, showNotification);
      }

   }

   /**
    * Reopens the install dialog for an APK that already exists under the expected name. The name
    * is computed before loadUpdateInfo, from the in-memory updateInfo if there is one.
    */
   public void resumeCachedUpdate() {
      String dir = this.getDownloadPath();
      String name = this.getApkFileName();
      File apkFile = new File(dir + File.separator + name);
      this.loadUpdateInfo();
      if (apkFile.exists() && SettingsUtil.readInt("client_update_pkg_version_code", 0) == this.updateInfo.versionCode) {
         this.showInstallDialog(true, apkFile.getAbsolutePath());
         DownloadNotifier.getInstance().showOngoing(apkFile.getAbsolutePath());
      }

   }

   /**
    * Prefers <external files dir>/.newsapp/update when external storage is mounted and that
    * directory is writable; otherwise, or on any exception, uses <files dir>/update. Either
    * directory is created if missing.
    */
   public final String getDownloadDir() {
      Context appContext = ContextUtil.getContext();

      try {
         if (AppUtils2.isSdCardMounted()) {
            File storageDir = appContext.getExternalFilesDir(null);
            if (storageDir != null && storageDir.canWrite()) {
               StringBuilder dirBuilder = new StringBuilder();
               dirBuilder.append(storageDir.getAbsolutePath());
               dirBuilder.append(File.separator);
               dirBuilder.append(".newsapp");
               String appDir = dirBuilder.toString();
               StringBuilder updateBuilder = new StringBuilder();
               updateBuilder.append(appDir);
               updateBuilder.append(File.separator);
               updateBuilder.append("update");
               return this.ensureDirectory(new File(updateBuilder.toString()));
            }
         }
      } catch (Exception e) {
         LogUtils.printStackTrace(e);
      }

      return this.ensureDirectory(new File(appContext.getFilesDir(), "update"));
   }

   /**
    * Returns the path even if mkdirs fails, and null only for a null File.
    */
   public final String ensureDirectory(File dir) {
      String path = null;
      if (dir != null) {
         if (!dir.exists()) {
            dir.mkdirs();
         }

         path = dir.getPath();
      }

      return path;
   }

   /**
    * Implemented by downloadCallback and by DownloadProgressPopup; each event carries the
    * showNotification flag given to downloadUpdate.
    */
   public interface DownloadCallback {
      void onCancel(boolean showNotification);

      void onComplete(String apkPath, boolean showNotification);

      void onFailure(boolean showNotification);

      void onProgress(int progress, boolean showNotification);

      void onStart(boolean showNotification);
   }

   /**
    * Told when a check result arrives (onUpdateStart), what it found (onUpdateAvailable) and when
    * the flow ends without installing (onDismiss).
    */
   public interface UpdateListener {
      void onDismiss();

      void onUpdateAvailable(boolean hasUpdate, String versionName, int versionCode);

      void onUpdateStart();
   }
}
