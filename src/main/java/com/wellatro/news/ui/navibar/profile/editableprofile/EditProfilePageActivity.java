/*
 * Hosts the account information screen. It finds the profile rows, fills them from the active
 * account and forwards each row tap to a presenter as a string action. The presenter owns
 * launching editors, pickers, the camera and the avatar upload. This activity only relays activity
 * results to the presenter and shows or hides a progress overlay when asked. When an
 * AccountInformationChangeEvent arrives on EventBus, the subscriber refreshes the rows and may
 * show a coin toast. Taking a photo is gated by a runtime camera-permission request, which is
 * answered through annotated success and failure callbacks.
 */
package com.wellatro.news.ui.navibar.profile.editableprofile;

import com.jalrelia.wellatro.R;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.ui.AccountInformationChangeEvent;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.widgets.dialog.SimpleSelectorDialog;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditProfilePageActivity extends HipuBaseAppCompatActivity implements View.OnClickListener,
        EditProfileContract.View {
    private static final int REQUEST_CAMERA_PROFILEIMG_PERMISSION_CODE = 4010;
    private static final int REQUEST_PIC_PROFILEIMG_CODE = 4011;

    private EditProfileLineView mEditProfileView;
    private EditProfileLineView mEditNickNameView;
    private EditProfileLineView mEditGenderView;
    private EditProfileLineView mEditBirthDayView;
    private EditProfileLineView mEditCityView;
    private EditProfileLineView mEditIntroductionView;

    public LinearLayout mRootContainer;
    private View mProgressBarLayout;

    private EditProfileContract.Presenter mEditPresenter;

    /**
     * From an Activity, the screen starts normally unless that activity is finishing, in which
     * case nothing happens. Any other Context, such as the application context, needs
     * FLAG_ACTIVITY_NEW_TASK to start an activity outside an existing task.
     */
    public static void launch(@NonNull Context context) {
        Intent intent = new Intent(context, EditProfilePageActivity.class);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing()) {
                activity.startActivity(intent);
            }
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_profile_page_layout);
        setToolbarTitleText(getString(R.string.profile_account_info));
        // Order matters: initWidgets must run before updateValue, which dereferences the row
        // fields.
        initWidgets();
        updateValue();
        mEditPresenter = new EditProfilePresenter(this, getPageEnumId());
        mEditPresenter.setPresenterView(this);
        // Registered here and unregistered in onDestroy, so the subscriber does not outlive the
        // activity.
        EventBus.getDefault().register(this);
    }

    public void initWidgets() {
        mRootContainer = findViewById(R.id.root_container);
        mEditProfileView = findViewById(R.id.edit_profile_image);
        mEditNickNameView = findViewById(R.id.edit_nick_name);
        mEditGenderView = findViewById(R.id.edit_gender);
        mEditBirthDayView = findViewById(R.id.edit_birthday);
        mEditCityView = findViewById(R.id.edit_city);
        mEditIntroductionView = findViewById(R.id.edit_introduction);
        mProgressBarLayout = findViewById(R.id.progress_bar);
        // The progress overlay starts hidden; the presenter shows it only while an avatar upload
        // runs.
        showProgress(false);

        // The photo row has no divider. The gender, birthday and city rows are hidden and get no
        // click listener, so their onClick cases are not reached from this screen.
        mEditProfileView.setName(R.string.profile_photo).showDivider(false).setOnClickListener(this);
        mEditNickNameView.setName(R.string.profile_nickname).setOnClickListener(this);
        mEditGenderView.setVisibility(View.GONE);
        mEditBirthDayView.setVisibility(View.GONE);
        mEditCityView.setVisibility(View.GONE);
        mEditIntroductionView.setName(R.string.profile_selfintro).setOnClickListener(this);
    }

    /**
     * Runs at creation and after each account change event. Because setEditValue ignores empty
     * strings, an emptied nickname or introduction keeps showing its old text.
     */
    private void updateValue() {
        GlobalDataCache cache = GlobalDataCache.getInstance();
        HipuAccount account = cache.getActiveAccount();
        mEditProfileView.setProfileImage();
        mEditNickNameView.setEditValue(account.nickname);
        mEditIntroductionView.setEditValue(account.introduction);
    }

    @Override
    public void onClick(View view) {
        // Maps view ids to the action strings that EditProfilePresenter.onEdit switches on. The
        // strings must match exactly; otherwise the presenter's default branch silently does
        // nothing.
        switch (view.getId()) {
            case R.id.edit_birthday:
                mEditPresenter.onEdit("EditBirthDay");
                break;
            case R.id.edit_city:
                mEditPresenter.onEdit("EditCity");
                break;
            case R.id.edit_gender:
                mEditPresenter.onEdit("EditGender");
                break;
            case R.id.edit_introduction:
                mEditPresenter.onEdit("EditIntroduction");
                break;
            case R.id.edit_nick_name:
                mEditPresenter.onEdit("EditNickname");
                break;
            case R.id.edit_profile_image:
                onChangeProfile();
                break;
        }
    }

    /**
     * Logs the tap, then offers a three-choice dialog. Choices are matched by their displayed
     * text, so the labels passed to setChoiceList must equal the strings compared below.
     */
    private void onChangeProfile() {
        mEditPresenter.reportLog("editHeadportrait");
        SimpleSelectorDialog.Builder builder = new SimpleSelectorDialog.Builder();
        builder.setChoiceList(getString(R.string.AccountUtils_choose_pic), getString(R.string.AccountUtils_take_pic),
                getString(R.string.cancel));
        builder.setSimpleListener(new SimpleSelectorDialog.SimpleListener() {
            @Override
            public void onChoiceSelected(Dialog dialog, String choice) {
                if (choice == null) {
                    return;
                }

                // A gallery pick goes straight to the presenter with no permission request. Taking
                // a photo first asks for camera permission. Cancel matches neither branch and only
                // dismisses the dialog.
                if (choice.equals(getString(R.string.AccountUtils_choose_pic))) {
                    mEditPresenter.onEdit("PicEditProfileImg");
                } else if (choice.equals(getString(R.string.AccountUtils_take_pic))) {
                    requestLaunchCameraPermission();
                }
                dialog.dismiss();
            }
        });
        builder.createDialog(this).show();
    }

    /**
     * Runs the same gallery action as the dialog when a permission request with this code
     * succeeds.
     */
    @PermissionSuccess(requestCode = REQUEST_PIC_PROFILEIMG_CODE)
    public void onRequestReadPicSuccess() {
        mEditPresenter.onEdit("PicEditProfileImg");
    }

    @Override
    @PermissionSuccess(requestCode = REQUEST_CAMERA_PROFILEIMG_PERMISSION_CODE)
    public void onRequestPermissionSuccess() {
        mEditPresenter.onEdit("CameraEditProfileImg");
    }

    @PermissionFail(requestCode = REQUEST_CAMERA_PROFILEIMG_PERMISSION_CODE)
    public void onRequestPermissionFailed() {
        // mPermissionDlg comes from the base activity and is shown when camera permission is
        // denied.
        mPermissionDlg.show();
    }

    private void requestLaunchCameraPermission() {
        // The request code ties the outcome back to the annotated success and failure methods
        // above.
        requestPermissionWithSimpleTipV3(this, REQUEST_CAMERA_PROFILEIMG_PERMISSION_CODE,
                "相机权限弹窗说明", ResourceUtil.getString(R.string.camera_permission_desc), getCameraProfileImagePermission());
    }

    private String[] getCameraProfileImagePermission() {
        List<String> list = new ArrayList<>();
        list.add(Manifest.permission.CAMERA);
        return (list.toArray(new String[list.size()]));
    }

    public String[] getReadPermission() {
        List<String> list = new ArrayList<>();
        list.add(Manifest.permission.INTERNET);
        return (list.toArray(new String[list.size()]));
    }

    @Override
    public void setPresenter(EditProfileContract.Presenter presenter) {}

    @Override
    public void onBack(View view) {
        super.onBack(view);
        finish();
    }

    @Override
    public boolean isAlive() {
        return false;
    }

    @Override
    public void showProgress(boolean isShow) {
        // GONE, so the hidden overlay takes no layout space.
        mProgressBarLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery, camera and crop results are all handled by the presenter. The type check keeps
        // the cast valid if another Contract.Presenter implementation is used.
        if (mEditPresenter instanceof EditProfilePresenter) {
            ((EditProfilePresenter) mEditPresenter).onActivityForResult(requestCode, resultCode, data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        // Other event types are ignored. The coin toast needs both the event's flag and a positive
        // count; for example, a count of 0 shows nothing.
        if (event instanceof AccountInformationChangeEvent) {
            updateValue();
            AccountInformationChangeEvent accountChangeEvent = (AccountInformationChangeEvent) event;
            if (accountChangeEvent.ShowCoinToast() && accountChangeEvent.getCoinNum() > 0) {
                CustomizedToastUtil.showEditUserInfoCoinToast(accountChangeEvent.getCoinNum());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getPageEnumId() {
        // The presenter receives this as its page id and attaches it to every report.
        return 35;
    }
}
