/*
 * Shows the active account's avatar, nickname, shortened introduction and Sina Weibo binding
 * state. It offers editing, binding or unbinding Weibo, sign-off, and links to reading history and
 * messages. Field values are read from GlobalDataCache at creation and whenever an
 * AccountInformationChangeEvent arrives over EventBus. The binding label is also refreshed on
 * every resume. Avatar, nickname and introduction edits are passed to EditProfilePresenter as
 * string action keys, and the presenter also receives activity results. Binding runs on a worker
 * through BindWeiboAction. On success it refreshes the label and posts a share to Weibo.
 */
package com.wellatro.news.ui.settings;

import com.jalrelia.wellatro.R;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.account.api.callback.AccountChangeInfo;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.common_business.api.AppApiService;
import com.wellatro.commoncomponent.BaseActivity;
import com.wellatro.customwidgets.layout.SwipableVerticalLinearLayout;
import com.wellatro.news.HipuConstants;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.ui.AccountInformationChangeEvent;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.guide.LoginFinishListenerWrapper;
import com.wellatro.news.ui.message.presentation.ui.MessageListActivity;
import com.wellatro.news.ui.navibar.AccountUtils;
import com.wellatro.news.ui.navibar.profile.editableprofile.EditProfileContract;
import com.wellatro.news.ui.navibar.profile.editableprofile.EditProfilePresenter;
import com.wellatro.news.ui.settings.history.HistoryActivity;
import com.wellatro.news.ui.share2.business.DefaultShareListener;
import com.wellatro.news.ui.widgets.dialog.SimpleDialog;
import com.wellatro.news.ui.widgets.dialog.SimpleSelectorDialog;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.HipuAccountUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.report.ReportProxy;
import com.wellatro.share2.YdShare;
import com.wellatro.share2.YdShareConfiguration;
import com.wellatro.share2.YdShareDataType;
import com.wellatro.share2.YdSocialMedia;
import com.wellatro.share2.sharedata.SinaWeiboShareData;
import com.wellatro.share2.utils.YdShareUtil;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class ProfilePageActivity extends HipuBaseAppCompatActivity
        implements SwipableVerticalLinearLayout.OnSwipingListener, EditProfileContract.View {
    /**
     * mbWeiboBinded mirrors whether token index 0 is present. onBindSina uses it to choose between
     * unbinding and binding.
     */
    private boolean mbWeiboBinded, mbTencentBinded;
    private ImageView mImgProfile;
    private TextView mTxtNickName, mTxtPushCount, mTxtBindSina;
    private View mProgressBarLayout;
    private Button mBtnSignOff;
    private TextView mIntroductionTv;

    private EditProfileContract.Presenter mEditPresenter;
    /**
     * The same code is passed to checkPermission and named in the PermissionSuccess and
     * PermissionFail annotations, which ties those callbacks to this request.
     */
    private static final int REQUEST_CAMERA_PERMISSION_CODE = 0xFAA;

    /**
     * Opens the screen with hideExtraOption set, which hides the advanced section. A null context
     * or a finishing activity starts nothing. A non-activity context needs FLAG_ACTIVITY_NEW_TASK
     * because it has no task to join.
     */
    public static void launch(@NonNull final Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ProfilePageActivity.class);
        intent.putExtra("hideExtraOption", true);
        if (context instanceof Activity) {
            Activity parentActivity = (Activity) context;
            if (parentActivity.isFinishing()) {
                return;
            }
            parentActivity.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_profile_page);
        mTxtBindSina = (TextView) findViewById(R.id.txt_bind_sina);
        mTxtNickName = (TextView) findViewById(R.id.txt_nickname);
        mIntroductionTv = (TextView) findViewById(R.id.textview_introduction);
        mImgProfile = (ImageView) findViewById(R.id.img_profile);
        mBtnSignOff = (Button) findViewById(R.id.btn_signoff);
        mProgressBarLayout = findViewById(R.id.progressBar_relativeLayout);
        // The progress overlay starts hidden and is shown only while a Weibo bind is running.
        showProgress(false);

        if (getIntent().getBooleanExtra("hideExtraOption", false)) {
            findViewById(R.id.advanced_layout).setVisibility(View.GONE);
        }

        // Boolean.TRUE.equals treats a null flag as false, so the sign-off button shows unless the
        // flag is exactly TRUE.
        if (Boolean.TRUE.equals(HipuConstants.ZIXUN_VERSION)) {
            mBtnSignOff.setVisibility(View.GONE);
        } else {
            mBtnSignOff.setVisibility(View.VISIBLE);
        }
        Context context = ContextUtil.getApplicationContext();
        ReportProxy.logEvent(context, getPageName());
        if (Boolean.TRUE.equals(HipuConstants.ZIXUN_VERSION)) {
            mBtnSignOff.setVisibility(View.GONE);
        }

        findViewById(R.id.txt_nickname_label).setVisibility(View.VISIBLE);
        findViewById(R.id.textview_introduction_label).setVisibility(View.VISIBLE);
        findViewById(R.id.txt_profile_title).setVisibility(View.VISIBLE);

        initValues();

        // Registered here and unregistered in onDestroy. Events are delivered on the main thread.
        EventBus.getDefault().register(this);

        // The presenter is built after the views exist and receives this screen's page id, 35.
        mEditPresenter = new EditProfilePresenter(this, getPageEnumId());
        mEditPresenter.setPresenterView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The binding is read again on each resume, so a change made on another screen appears on
        // return.
        updatePushNewsCount();
        updateBindSinaStatus();
    }

    private void initValues() {
        updateProfileImage();
        updateNickName();
        updateIntroduction();
    }

    private void updateBindSinaStatus() {
        HipuAccount acc = GlobalDataCache.getInstance().getActiveAccount();
        // Index 0 is the token this screen treats as the Sina binding, and unbindSina removes the
        // same index.
        if (acc.getThirdPartyToken(0) != null) {
            mTxtBindSina.setText(R.string.bind_yes);
            mTxtBindSina.setTextColor(getResources().getColor(R.color.tab_highlight));
            mbWeiboBinded = true;
        } else {
            mTxtBindSina.setText(R.string.bind_no);
            mTxtBindSina.setTextColor(getResources().getColor(R.color.secondary_text));
            mbWeiboBinded = false;
        }
    }

    private void updateProfileImage() {
        AccountUtils.setProfileImage(mImgProfile);
    }

    private void updatePushNewsCount() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent baseEvent) {
        // Any other event type is ignored.
        if (baseEvent instanceof AccountInformationChangeEvent) {
            updateProfileImage();
            updateNickName();
            updateIntroduction();
        }
    }

    private void updateNickName() {
        HipuAccount acc = GlobalDataCache.getInstance().getActiveAccount();
        mTxtNickName.setText(acc.nickname);
    }

    private void updateIntroduction() {
        HipuAccount acc = GlobalDataCache.getInstance().getActiveAccount();
        String introduction = acc.introduction;
        // A 12-character introduction shows as its first 10 characters plus "...". Ten characters
        // or fewer, empty or null are shown unchanged.
        if (!TextUtils.isEmpty(introduction) && acc.introduction.length() > 10) {
            introduction = acc.introduction.substring(0, 10) + "...";
        }
        mIntroductionTv.setText(introduction);
    }

    @Override
    public void onBack(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.fade_in_none);
    }

    @Override
    public void showPreviousItem() {
        onBack(null);
    }

    @Override
    public void showNextItem() {
    }

    @Override
    public void onDoubleClicked() {
    }

    /**
     * Offers three choices and compares the chosen item with the displayed strings. Cancel matches
     * neither branch and only closes the dialog.
     */
    public void onChangeAvatar(View v) {
        SimpleSelectorDialog.Builder builder = new SimpleSelectorDialog.Builder();
        builder.setChoiceList(getString(R.string.choose_avatar_from_local), getString(R.string.take_photo),
                getString(R.string.cancel_text));
        builder.setSimpleListener(new SimpleSelectorDialog.SimpleListener() {
            @Override
            public void onChoiceSelected(Dialog dlg, String item) {
                if (item == null) {
                    return;
                }
                if (item.equals(getString(R.string.choose_avatar_from_local))) {
                    mEditPresenter.onEdit("PicEditProfileImg");
                } else if (item.equals(getString(R.string.take_photo))) {
                    // The camera choice does not go to the presenter directly. It arrives there
                    // only through onRequestPermissionSuccess once the permission is granted.
                    requestLaunchCameraPermission();
                }
                dlg.dismiss();
            }
        });
        SimpleSelectorDialog dlg = builder.createDialog(this);
        dlg.show();
    }

    public void onBindSina(View view) {
        if (mbWeiboBinded) {
            unbindSina();
        } else {
            bindSinaWeibo();
        }
    }

    private void unbindSina() {
        //新浪微博设为主账号时，这里不能解绑
        if (HipuAccountUtil.isWeiboPrimaryAccount()) {
            return;
        }
        final SimpleDialog.SimpleDialogBuilder builder = new SimpleDialog.SimpleDialogBuilder();
        builder.setMessage(getString(R.string.qq_weibo_warning_message, getString(R.string.third_account_2))).setLeftBtnStr(getString(R.string.cancel_text))
                .setRightBtnStr(getString(R.string.sign_off)).setSimpleListener(new SimpleDialog.SimpleListener() {

            @Override
            public void onBtnRightClick(Dialog dialog) {
                // Confirming removes the token, saves the account and then refreshes the label,
                // which also sets mbWeiboBinded to false.
                HipuAccount acc = GlobalDataCache.getInstance().getActiveAccount();
                acc.removeThirdPartyToken(0);
                acc.saveAccount();
                dialog.dismiss();
                updateBindSinaStatus();
            }

            @Override
            public void onBtnLeftClick(Dialog dialog) {
                dialog.dismiss();
            }
        });
        SimpleDialog dig = builder.createDialog(ProfilePageActivity.this);
        dig.show();
    }

    @Override
    public void showProgress(boolean b) {
        mProgressBarLayout.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    private void bindSinaWeibo() {
        // Taps made while an earlier bind job is still queued or running are ignored by
        // BindWeiboAction.
        BindWeiboAction action = new BindWeiboAction(this);
        action.run();
    }

    private void bindSina() {
        // bindSina is called from the worker thread started by BindWeiboAction, so showing the
        // overlay is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showProgress(true);
            }
        });

        HipuAccount acc = GlobalDataCache.getInstance().getActiveAccount();
        // shouldLogin is true only for a guest account when the flag is not TRUE. In that case a
        // successful bind also counts as a login.
        final boolean shouldLogin = !Boolean.TRUE.equals(HipuConstants.ZIXUN_VERSION) && acc.isGuestAccount();
        ApiServiceManager.get(AccountApiService.class).bindSinaWeibo(this, shouldLogin, new LoginFinishListenerWrapper() {
            @Override
            public void onLoginSuccess(AccountChangeInfo accountChangeInfo) {
                // After a login by binding, the account change is broadcast and the result intent
                // carries accountChanged=true so the caller can react.
                if (shouldLogin) {
                    // 当游客状态下绑定成功，引起账号变化，需要通知到首页
                    ApiServiceManager.get(AccountApiService.class).notifyAccountChange(accountChangeInfo);
                    Intent intent = new Intent();
                    intent.putExtra("accountChanged", true);
                    setResult(Activity.RESULT_OK, intent);
                }
                // Sets the shared flag in YdShareUtil before refreshing the label and posting the
                // follow-up share.
                YdShareUtil.isWeiboBinded = true;
                updateBindSinaStatus();
                sendSinaWeiboAfterBind();
            }

            @Override
            public void onLoginFail(final int code, final String msg) {
                CustomizedToastUtil.showPrompt(R.string.login_failed, false);
            }

            // Hides the overlay that bindSina showed.
            @Override
            public void onLoginComplete() {
                showProgress(false);
            }
        });
    }

    /**
     * The presenter decides what to open from this exact key string, and the other edit actions
     * work the same way.
     */
    public void onEditNickname(View v) {
        mEditPresenter.onEdit("EditNickname");
    }

    public void onEditIntroduction(View v) {
        mEditPresenter.onEdit("EditIntroduction");
    }

    /**
     * Only the positive button signs off. Cancel just closes the dialog.
     */
    public void onSignOff(View v) {
        AlertDialog dlg = new AlertDialog.Builder(this).setTitle(R.string.signoff)
                .setMessage(R.string.signoff_repeat_alert_message).setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dlg, int which) {
                        dlg.dismiss();
                    }
                }).setPositiveButton(R.string.signoff, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dlg, int which) {
                        doSignOff();
                        dlg.dismiss();
                    }
                }).create();
        dlg.show();
    }

    private void doSignOff() {
        // The sign-off is handed to AppApiService, and then this screen closes.
        ApiServiceManager.get(AppApiService.class).doSignOff(this);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only when the presenter is an EditProfilePresenter, which is how
        // onCreate builds it.
        if (mEditPresenter instanceof EditProfilePresenter) {
            ((EditProfilePresenter) mEditPresenter).onActivityForResult(requestCode, resultCode, data);
        }
    }

    /**
     * Posts a fixed text plus the configured download URL and share image to Sina Weibo, then logs
     * the event and reports the bind. It does nothing when the account is not bound at that
     * moment.
     */
    private void sendSinaWeiboAfterBind() {
        String txt = ResourceUtil.getString(R.string.share_start_use_wellatro);
        YdShareConfiguration configuration = YdShare.getInstance().getConfiguration();
        if (HipuAccountUtil.isSinaWeiboBind()) {
            YdShare.getInstance().share(
                    this,
                    new SinaWeiboShareData.Builder(
                            HipuAccountUtil.getSinaWeiboToken(),
                            YdShareDataType.DEFAULT)
                            .summary(txt + configuration.getDownloadUrl())
                            .imageUrl(configuration.getShareImageUrl())
                            .build(),
                    YdSocialMedia.SINA_WEIBO,
                    new DefaultShareListener(this, null, YdSocialMedia.SINA_WEIBO, false, null)
            );
            ReportProxy.logEvent(ContextUtil.getApplicationContext(), "sendSinaWeiboAfterBind");
            YdReportHelper.reportBindUser(83,
                    getPageEnumId(), "sendSinaWeiboAfterBind");
        }
    }

    /**
     * Runs when the camera permission request with the matching code succeeds, and starts the
     * camera avatar edit.
     */
    @PermissionSuccess(requestCode = REQUEST_CAMERA_PERMISSION_CODE)
    @Override
    public void onRequestPermissionSuccess() {
        mEditPresenter.onEdit("CameraEditProfileImg");
    }

    @PermissionFail(requestCode = REQUEST_CAMERA_PERMISSION_CODE)
    public void onRequestPermissionFailed() {
        mPermissionDlg.show();
    }

    @Override
    public void setPresenter(EditProfileContract.Presenter presenter) {

    }

    /**
     * Passed to checkPermission, and only shows a prompt for the user's grant or denial.
     */
    private final BaseActivity.IPermissionRequestListener mPermissionListener = new BaseActivity.IPermissionRequestListener() {

        @Override
        public void onUserAllowedGrant() {
            CustomizedToastUtil.showPrompt(R.string.camera_permission_allowed, false);
        }

        @Override
        public void onUserDeniedGrant() {
            CustomizedToastUtil.showPrompt(R.string.camera_permission_statement, false);
        }
    };

    private void requestLaunchCameraPermission() {
        // checkPermission is inherited, and its outcome reaches the annotated success and failure
        // methods through the shared request code.
        checkPermission(REQUEST_CAMERA_PERMISSION_CODE, Manifest.permission.CAMERA,
                R.string.camera_permission_statement, mPermissionListener);
    }

    /**
     * Runs one Weibo bind on a worker thread. sUnderWay is static, so only one bind job can be
     * queued or running across every instance and activity at a time. compareAndSet claims the
     * flag atomically, and a run call that finds it already set does nothing.
     */
    public static class BindWeiboAction {
        public static final AtomicBoolean sUnderWay = new AtomicBoolean();
        public final WeakReference<ProfilePageActivity> mActivityRef;

        public BindWeiboAction(ProfilePageActivity activity) {
            // A weak reference lets the activity be collected while the job waits. The job then
            // skips the bind and only clears the flag.
            mActivityRef = new WeakReference<>(activity);
        }

        public void run() {
            if (sUnderWay.compareAndSet(false, true)) {
                ThreadUtils.exec(new Runnable() {
                    @Override
                    public void run() {
                        ProfilePageActivity activity = mActivityRef.get();
                        if (activity != null) {
                            // The flag is set when the job is queued and is cleared once bindSina
                            // returns or the activity has already been collected.
                            activity.bindSina();
                        }
                        sUnderWay.set(false);
                    }
                });
            }
        }
    }

    @Override
    public boolean isAlive() {
        return false;
    }

    @Override
    public int getPageEnumId() {
        // Page id used for the presenter and for the bind report.
        return 35;
    }

    public void onReadingHistory(View view) {
        startActivity(new Intent(this, HistoryActivity.class));
        // Opens reading history with a slide-in animation, and onMessageCenter does the same for
        // messages.
        overridePendingTransition(R.anim.in_from_right, R.anim.root_activity_layer_exit_anim);
    }

    public void onMessageCenter(View view) {
        startActivity(new Intent(this, MessageListActivity.class));
        overridePendingTransition(R.anim.in_from_right, R.anim.root_activity_layer_exit_anim);
    }

    @Override
    public void onDestroy() {
        // Unregistering before the base teardown means no account events reach a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
