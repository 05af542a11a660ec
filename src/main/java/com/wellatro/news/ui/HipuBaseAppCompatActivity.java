/*
 * Provides a base activity that hands most app-specific decisions (theme, swipe-back, push and
 * deep-link checks, group ids, enter-page reporting) to a listener fetched from CommonModule in
 * onCreate. On top of that it keeps lifecycle bookkeeping: an active flag, stay-time reporting
 * through stayElement, a deep-link back button, a night-mode cover, and weak references to running
 * BaseTask objects that onDestroy cancels. It forwards activity results to one registered
 * receiver. It also offers several permission flows that show a tip dialog, record rationale state
 * in PermissionSpHelper, and request either through checkPermission or a fragment-based helper.
 * Because the listener is assigned only in onCreate, every delegating method needs onCreate to
 * have run first.
 */
package com.wellatro.news.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.wellatro.news.common.CommonModule;
import com.wellatro.news.common.PermissionTipDialog;
import com.wellatro.news.common.R;
import com.wellatro.news.common.util.PermissionUtil;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.opi.ActivityLaunchTestUtils;
import com.wellatro.news.preference.PermissionSpHelper;
import com.wellatro.news.report.StayReportElement;
import com.wellatro.news.report.protoc.EnumNames;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.widgets.dialog.SimpleDialog;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.ReportPageUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.permissionUtils.PermissionLaunchHelper;
import com.wellatro.news.util.permissionUtils.PermissionListener;
import com.wellatro.news.util.permissionUtils.PermissionListenerAdapter;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.AbstractSequentialList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;

import org.jetbrains.annotations.Nullable;

public abstract class HipuBaseAppCompatActivity extends BaseActivity implements ReportPage, IOnActivityResultSender {

    /**
     * Built in onPostCreate, or lazily in updateCover if a night-mode change arrives before that.
     */
    private ActivityNightModeCoverHelper activityNightModeCoverHelper;
    public final String TAG = getClass().getSimpleName();
    /**
     * Set true in onCreate and onStart and false in onStop, so it stays false from onStop until
     * the next onStart.
     */
    public boolean isActive; // has call onStart and onStop
    /**
     * Taken at the very start of onCreate, before the listener hook or super.onCreate run.
     */
    public long pageStartTime;

    /**
     * Single slot: setReceiver replaces any earlier receiver, and onDestroy drops it.
     */
    private IOnActivityResultReceiver shareCallbackReceiver;

    /**
     * Holds weak references so the list does not keep finished tasks alive; entries whose task was
     * collected stay in the list and are skipped in onDestroy.
     */
    private final AbstractSequentialList<Reference<BaseTask>> mOngoingTaskList = new LinkedList<>();

    public String currentGroupId;
    public String currentGroupFromId;

    public int mSourceType;
    public boolean mbCanShowNetworkChange = true;
    /**
     * Assigned at the start of onCreate; the delegating methods below dereference it without a
     * null check.
     */
    private HipuBaseAppCompatActivityListenerProvider.HipuBaseAppCompatActivityListener hipuBaseAppCompatActivityListener;
    public DeepLinkBackViewEntry deepLinkBackView;
    /**
     * Optional; when a subclass sets it, onResume marks it visible and onPause may mark it
     * invisible.
     */
    public StayReportElement stayElement;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        pageStartTime = System.currentTimeMillis();

        // The listener is fetched and its onCreateBeforeSuper hook runs ahead of super.onCreate,
        // so the hook sees the activity before base-class creation.
        hipuBaseAppCompatActivityListener = CommonModule.getHipuBaseAppCompatActivityListenerProvider().provideListener();
        hipuBaseAppCompatActivityListener.onCreateBeforeSuper(this, savedInstanceState);

        super.onCreate(savedInstanceState);
        isActive = true;

        // Activity Lifecycle
        ActivityLaunchTestUtils.activityCreate(TAG);

        // Group ids are copied once per creation; later changes on the listener's side are not
        // picked up here.
        currentGroupId = hipuBaseAppCompatActivityListener.getCurrentGroupId();
        currentGroupFromId = hipuBaseAppCompatActivityListener.getCurrentGroupFromId();

        // The back-button entry is created only if the button may be shown at creation time;
        // onResume re-checks canShowBtn every time.
        if (DeepLinkBackUtil.canShowBtn()) {
            deepLinkBackView = new DeepLinkBackViewEntry(this);
        }

        // Subclasses returning false from autoReportEnter must call reportEnterPage themselves if
        // they want the event.
        if (autoReportEnter()) {
            reportEnterPage();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // When a deep-link return is possible, the back key is consumed here: the floating button
        // is cleared and the result of opening the back URL is returned instead of the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && DeepLinkBackUtil.canBack()) {
            if (deepLinkBackView != null) {
                deepLinkBackView.clearBtnView();
            }
            return DeepLinkBackUtil.openBackUrl(this);
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // Created before super.onPostCreate, using the night-mode value currently held by
        // NightModeConfig.
        this.activityNightModeCoverHelper = new ActivityNightModeCoverHelper(this, NightModeConfig.getInstance().getNightMode());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public boolean allowSwipeBack() {
        // Swipe-back needs both conditions: shouldForbidSwipeBack must be false and the listener's
        // allowSwipeBack must be true.
        return !shouldForbidSwipeBack() && hipuBaseAppCompatActivityListener.allowSwipeBack(this);
    }

    public boolean isPush() {
        return hipuBaseAppCompatActivityListener.isPush(this);
    }

    public boolean isDeepLink() {
        return hipuBaseAppCompatActivityListener.isDeepLink(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        isActive = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (stayElement != null) {
            stayElement.onPageVisible();
        }

        // The button is shown only if it is still allowed and the view exists; otherwise any
        // existing button is cleared.
        if (DeepLinkBackUtil.canShowBtn() && deepLinkBackView != null) {
            deepLinkBackView.showBackView();
        } else {
            if (deepLinkBackView != null) {
                deepLinkBackView.clearBtnView();
            }
        }
        // Activity Lifecycle
        ActivityLaunchTestUtils.activityResume(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unlike onResume, the invisible call is gated by isNeedReportData, so an override
        // returning false skips it.
        if (null != stayElement && isNeedReportData()) {
            stayElement.onPageInVisible();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        isActive = false;
    }

    @Override
    public int getPageEnumId() {
        // Base value 0; subclasses override it with their page id, which getPageName turns into a
        // name through EnumNames.
        return 0;
    }

    @Override
    public int getPageEnumIdIncludeFragment() {
        return ReportPageUtil.getValidePage(this);
    }

    public String getPageName() {
        return EnumNames.fromPage(getPageEnumId());
    }

    public boolean isNeedReportData() {
        return true;
    }

    @Override
    public void onDestroy() {
        ActivityLaunchTestUtils.activityDestroy(TAG);
        super.onDestroy();

        // After super.onDestroy, the result receiver is dropped and the listener is notified.
        shareCallbackReceiver = null;
        hipuBaseAppCompatActivityListener.onDestroy(this);

        // Each live task has its listener detached before cancelTask, so the task holds no
        // listener when it is cancelled.
        for (Reference<BaseTask> baseTaskReference : mOngoingTaskList) {
            BaseTask baseTask = baseTaskReference.get();
            if (baseTask != null) {
                baseTask.setListener(null);
                baseTask.cancelTask();
            }
        }

        // UI-thread work tied to this activity is cancelled now, while logic-thread work is
        // cancelled with a 2000L delay argument.
        ThreadUtils.cancelUITask(this);
        ThreadUtils.delayCancelLogicTask(this, 2000L);
    }

    @Override
    public final void updateCover(boolean isNight) {
        // updateCover may run before onPostCreate has built the helper, so the helper is created
        // here on demand.
        if (activityNightModeCoverHelper == null) {
            activityNightModeCoverHelper = new ActivityNightModeCoverHelper(this, NightModeConfig.getInstance().getNightMode());
        }
        activityNightModeCoverHelper.onNightmodeChanged(isNight);
    }

    @Override
    public int getCurrentTheme(boolean isNightMode) {
        return hipuBaseAppCompatActivityListener.getCurrentTheme(this, isNightMode);
    }

    public boolean shouldForbidSwipeBack() {
        return hipuBaseAppCompatActivityListener.shouldForbidSwipeBack(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are forwarded only after the base handling, and only to the receiver last passed
        // to setReceiver.
        if (null != shareCallbackReceiver) {
            shareCallbackReceiver.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void setReceiver(IOnActivityResultReceiver receiver) {
        shareCallbackReceiver = receiver;
    }

    public void addTaskToList(BaseTask task) {
        mOngoingTaskList.add(new WeakReference<>(task));
    }

    public void removeTaskFromList(BaseTask task) {
        // Tasks are matched by hashCode equality, not identity; entries whose task was collected
        // are skipped, and any exception during the check is swallowed.
        for (int i = 0; i < mOngoingTaskList.size(); i++) {
            Reference<BaseTask> taskReference = mOngoingTaskList.get(i);
            try {
                if (taskReference != null && taskReference.get() != null && task != null) {
                    if (taskReference.get().hashCode() == task.hashCode()) {
                        mOngoingTaskList.remove(i);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    // 申请android6.0 权限结果处理
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // A tip dialog left open by the V3 or V4 flows is closed once the system answers.
        if (dialog != null) {
            dialog.dismiss();
        }
        // For request code 1222 with a denied first result, the system app-details settings page
        // is opened so the user can grant the permission by hand; a failure to start it is only
        // logged.
        if (requestCode == 1222 && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            try {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
        // Rationale state is stored before PermissionGen dispatches to annotated methods such as
        // onRequestPermissionSuccess.
        PermissionSpHelper.getInstance().setPermissionNotShowRationale(this, permissions, grantResults);
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Activity Lifecycle
        if (hasFocus) {
            ActivityLaunchTestUtils.activityFocus(TAG);
        }
    }

    // 申请android6.0 权限失败
    @PermissionFail(requestCode = 1222)
    public void onRequestPermissionSuccess() {
        // PermissionGen invokes this for a failed request with code 1222; it opens the same
        // app-details settings screen.
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * The listener's hook runs first, then an enterPage event is logged whose page parameter comes
     * from getPageName.
     */
    public void reportEnterPage() {
        hipuBaseAppCompatActivityListener.reportEnterPage(this);
        ReportProxy.logEventWithParam(this, "enterPage", "page", getPageName());
    }

    public boolean autoReportEnter() {
        return true;
    }

    /**
     * Tip dialog shared by the V3 and V4 flows; each call overwrites it, and it is dismissed from
     * onRequestPermissionsResult or from the fragment callbacks.
     */
    private PermissionTipDialog dialog;

    public void requestPermissionWithSimpleTipV3(final FragmentActivity activity, final int requestCode, String title, String permissionTip, final String... permissions) {

        // Does nothing when the tip is empty or no permissions are given.
        if (TextUtils.isEmpty(permissionTip) || permissions == null || permissions.length == 0) {
            return;
        }
        // The loop stops at the first permission whose group is not held.
        boolean hasAllGranted = true;
        for (String permission : permissions) {
            if (!PermissionUtil.hasPermissionGroup(permission)) {
                hasAllGranted = false;
                break;
            }
        }
        // A permission is missing and the rationale flag is stored: the tip dialog is shown and
        // the request is made at once, with the dialog still up; onRequestPermissionsResult closes
        // it.
        if (!hasAllGranted && PermissionSpHelper.getInstance().hasPermissionShouldShowRationale(permissions)) {
            dialog = new PermissionTipDialog(activity, R.style.excitation_dialog, title, permissionTip);
            dialog.show();
            checkPermission(requestCode, permissions);
            return;
        } else if (!hasAllGranted && !PermissionSpHelper.getInstance().hasPermissionShouldShowRationale(permissions)) {
            for (String s : permissions) {
                if (TextUtils.equals(s, Manifest.permission.READ_PHONE_STATE)) {
                    return;
                }
            }
            CustomizedToastUtil.showPrompt("请前往“设置”更改允许应用使用外部存储", false);
            return;
        }


        // Every permission is held, so each entry is recorded as granted; for example, two
        // permissions give {PERMISSION_GRANTED, PERMISSION_GRANTED}.
        int[] grantResults = new int[permissions.length];
        Arrays.fill(grantResults, PackageManager.PERMISSION_GRANTED);
        PermissionSpHelper.getInstance().setPermissionNotShowRationale(this, permissions, grantResults);
        // 再次检测一次权限情况，执行后续逻辑
        checkPermission(requestCode, permissions);
    }

    /**
     * Fragment-based counterpart of V3 that reports outcomes to the listener instead of to
     * checkPermission; unlike V3, it does not reject an empty tip.
     */
    public void requestPermissionWithSimpleTipV4(final FragmentActivity activity, String title, String permissionTip, final String[] permissions, PermissionListenerAdapter listener) {
        if (permissions == null || permissions.length == 0) {
            return;
        }
        boolean hasAllGranted = true;
        List<String> deniedPermission = new ArrayList<>();
        // There is no early break, so every missing permission is collected; for example, three
        // requested with two missing gives a two-item list for onDenied.
        for (String permission : permissions) {
            if (!PermissionUtil.hasPermissionGroup(permission)) {
                deniedPermission.add(permission);
                hasAllGranted = false;
            }
        }
        if (!hasAllGranted && PermissionSpHelper.getInstance().hasPermissionShouldShowRationale(permissions)) {
            dialog = new PermissionTipDialog(activity, R.style.excitation_dialog, title, permissionTip);
            dialog.show();
            requestPermissionFromFragment(activity, permissions, listener);
            return;
        } else if (!hasAllGranted && !PermissionSpHelper.getInstance().hasPermissionShouldShowRationale(permissions)) {
            for (String s : permissions) {
                if (TextUtils.equals(s, Manifest.permission.WRITE_EXTERNAL_STORAGE) || TextUtils.equals(s, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    ToastUtils.showLong(this, "请前往“设置”更改允许应用使用外部存储");
                    break;
                }
            }
            if (listener != null) {
                listener.onDenied(deniedPermission);
            }
            return;
        }

        // Every permission is held, so each is recorded as granted, and the fragment request still
        // runs so the listener gets its answer through the helper's callbacks.
        int[] grantResults = new int[permissions.length];
        Arrays.fill(grantResults, PackageManager.PERMISSION_GRANTED);
        PermissionSpHelper.getInstance().setPermissionNotShowRationale(this, permissions, grantResults);
        // 再次检测一次权限情况，执行后续逻辑
        requestPermissionFromFragment(activity, permissions, listener);
    }

    /**
     * Wraps the caller's listener so each outcome first updates shared state. Granted and denied
     * results are written to PermissionSpHelper with every entry set to the same value, the tip
     * dialog is dismissed, and then the caller's listener, if any, is called. The rationale path
     * dismisses and forwards without writing anything.
     */
    private void requestPermissionFromFragment(final FragmentActivity activity, final String[] permissions, final PermissionListenerAdapter listener) {
        PermissionLaunchHelper helper = new PermissionLaunchHelper(activity);
        helper.requestPermissionsByFragment(permissions, new PermissionListenerAdapter() {
            @Override
            public void onGranted() {
                int[] grantResults = new int[permissions.length];
                Arrays.fill(grantResults, PackageManager.PERMISSION_GRANTED);
                PermissionSpHelper.getInstance().setPermissionNotShowRationale(activity, permissions, grantResults);
                LogUtils.v("PermissionHelperFragmentV4", "step1");
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (listener != null) {
                    listener.onGranted();
                }
            }

            @Override
            public void onDenied(@Nullable List<String> deniedPermission) {
                super.onDenied(deniedPermission);
                // Every requested permission is recorded as denied, not only those in
                // deniedPermission.
                int[] grantResults = new int[permissions.length];
                Arrays.fill(grantResults, PackageManager.PERMISSION_DENIED);
                PermissionSpHelper.getInstance().setPermissionNotShowRationale(activity, permissions, grantResults);
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (listener != null) {
                    listener.onDenied(deniedPermission);
                }
            }

            @Override
            public void onShouldShowRationale(@Nullable List<String> deniedPermission) {
                super.onShouldShowRationale(deniedPermission);
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (listener != null) {
                    listener.onShouldShowRationale(deniedPermission);
                }
            }
        });
    }

    /**
     * get permission tip for different permissions
     */
    public String getPicNecessaryPermissionTip() {
        return ResourceUtil.getString(R.string.request_image_permission_tip);
    }

    public String getVideoNecessaryPermissionTip() {
        return ResourceUtil.getString(R.string.request_video_permission_tip);
    }

    public String getPhoneStatePermissionTip() {
        return ResourceUtil.getString(R.string.request_photo_state_tip);
    }

    /**
     * Always shows an agree/cancel dialog first, whatever is already granted. Only the right
     * button starts the fragment request, and results go straight to the listener with no
     * PermissionSpHelper writes.
     */
    public void requestPermissionWithSimpleTipV2(final FragmentActivity activity, String permissionTip, final String[] permissions, final PermissionListener listener) {

        if (permissions == null || permissions.length == 0) {
            return;
        }

        // This local dialog shadows the tip-dialog field, so onRequestPermissionsResult never
        // dismisses it.
        Dialog dialog = new SimpleDialog.SimpleDialogBuilder()
                .setMessage(permissionTip)
                .setMessageGravity(Gravity.LEFT)
                .setLeftBtnStr("取消")
                .setRightBtnStr("同意")
                .setSimpleListener(new SimpleDialog.SimpleListener() {
                    @Override
                    public void onBtnLeftClick(Dialog dialog) {
                        if (dialog != null)
                            dialog.dismiss();
                    }

                    @Override
                    public void onBtnRightClick(Dialog dialog) {
                        // The request is launched before this dialog is dismissed.
                        if (dialog != null) {
                            PermissionLaunchHelper helper = new PermissionLaunchHelper(activity);
                            helper.requestPermissionsByFragment(permissions, new PermissionListenerAdapter() {
                                @Override
                                public void onGranted() {
                                    LogUtils.v("PermissionHelperFragmentV4", "step1");
                                    if (listener != null) {
                                        listener.onGranted();
                                    }
                                }

                                @Override
                                public void onDenied(@Nullable List<String> deniedPermission) {
                                    super.onDenied(deniedPermission);
                                    if (listener != null) {
                                        listener.onDenied(deniedPermission);
                                    }
                                }

                                @Override
                                public void onShouldShowRationale(@Nullable List<String> deniedPermission) {
                                    super.onShouldShowRationale(deniedPermission);
                                    if (listener != null) {
                                        listener.onShouldShowRationale(deniedPermission);
                                    }
                                }
                            });
                            dialog.dismiss();
                        }
                    }
                }).createDialog(this);

        // Touching outside does not cancel this dialog, so the user must pick a button.
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    /**
     * Skips the dialog and goes straight to checkPermission when every permission group is held or
     * the tip is empty; an empty array counts as all held. Null permissions return without doing
     * anything.
     */
    public void requestPermissionWithSimpleTip(final int requestCode, String permissionTip, final String... permissions) {

        if (permissions == null) {
            return;
        }

        boolean hasAllGranted = true;
        for (String permission : permissions) {
            if (!PermissionUtil.hasPermissionGroup(permission)) {
                hasAllGranted = false;
                break;
            }
        }
        if (hasAllGranted || TextUtils.isEmpty(permissionTip)) {
            checkPermission(requestCode, permissions);
            return;
        }

        // Unlike V2, this dialog can be dismissed by touching outside, which requests nothing.
        Dialog dialog = new SimpleDialog.SimpleDialogBuilder()
                .setMessage(permissionTip)
                .setMessageGravity(Gravity.LEFT)
                .setLeftBtnStr("取消")
                .setRightBtnStr("同意")
                .setSimpleListener(new SimpleDialog.SimpleListener() {
                    @Override
                    public void onBtnLeftClick(Dialog dialog) {
                        if (dialog != null)
                            dialog.dismiss();
                    }

                    @Override
                    public void onBtnRightClick(Dialog dialog) {
                        if (dialog != null) {
                            // 申请android6.0 权限
                            checkPermission(requestCode, permissions);
                            dialog.dismiss();
                        }
                    }
                }).createDialog(this);

        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

}
