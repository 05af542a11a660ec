/*
 * Carries out the profile edits requested by EditProfilePageActivity. onEdit dispatches a string
 * action either to an editor activity or to the gallery or camera for a new avatar. A new avatar
 * then passes through a chain of activity results relayed by the activity: the picked or captured
 * image goes to the crop screen, and the cropped file is renamed and uploaded. The upload
 * callbacks drive the view's progress overlay and a result toast. Most actions also submit a
 * report tagged with the page id given at construction.
 */
package com.wellatro.news.ui.navibar.profile.editableprofile;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.wellatro.news.api.account.BaseUploadApi;
import com.wellatro.news.api.account.UploadAvatarApi;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.navibar.AccountUtils;
import com.wellatro.news.ui.settings.IntroductionEditActivity;
import com.wellatro.news.ui.settings.NicknameEditActivity;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ProviderUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;

public class EditProfilePresenter implements EditProfileContract.Presenter {
    /**
     * These request codes are private to this class, so the activity must forward onActivityResult
     * for them to reach onActivityForResult. The crop step uses 45678 inline.
     */
    private static final int REQUEST_PIC_PROFILEIMG_CODE = 23456;
    private static final int REQUEST_CAMERA_PROFILEIMG_CODE = 34567;

    public final Activity mActivity;
    public EditProfileContract.View mPresenterView;
    public final int mPage;

    public EditProfilePresenter(Activity activity, int page) {
        mActivity = activity;
        mPage = page;
    }

    @Override
    public void setPresenterView(EditProfileContract.View presenterView) {
        // Must be set before any upload, because the upload callbacks dereference mPresenterView.
        mPresenterView = presenterView;
    }

    @Override
    public void onEdit(String actonType) {
        // Unknown action strings fall through to default and are ignored.
        switch (actonType) {
            case "EditBirthDay":
                onEditBirthDay();
                break;
            case "EditCity":
                onEditCity();
                break;
            case "EditGender":
                onEditGender();
                break;
            case "EditIntroduction":
                onEditIntroduction();
                break;
            case "EditNickname":
                onEditNickname();
                break;
            case "PicEditProfileImg":
                launchPicEditProfileImg();
                break;
            case "CameraEditProfileImg":
                launchCameraEditProfileImg();
                break;
            default:
                break;
        }
    }

    /**
     * Nickname is the only edit logged both through ReportProxy and through reportLog.
     */
    public final void onEditNickname() {
        Intent intent = new Intent(mActivity, NicknameEditActivity.class);
        mActivity.startActivity(intent);
        mActivity.overridePendingTransition(R.anim.push_fade_in, R.anim.push_fade_out);
        ReportProxy.logEvent(mActivity, "editNickname");
        reportLog("editNickname");
    }

    public final void onEditIntroduction() {
        Intent intent = new Intent(mActivity, IntroductionEditActivity.class);
        mActivity.startActivity(intent);
        mActivity.overridePendingTransition(R.anim.push_fade_in, R.anim.push_fade_out);
        reportLog("editBriefintroduction");
    }

    public final void onEditCity() {
        EditLocationActivity.launch(mActivity);
        reportLog("editLocation");
    }

    public final void onEditBirthDay() {
        EditBirthDayActivity.launch(mActivity);
        reportLog("editBirthday");
    }

    public final void onEditGender() {
        EditGenderActivity.launch(mActivity);
        reportLog("editSex");
    }

    public final void launchPicEditProfileImg() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        mActivity.startActivityForResult(intent, REQUEST_PIC_PROFILEIMG_CODE);
    }

    public final void launchCameraEditProfileImg() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A hint extra that camera apps are free to ignore.
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        File cachePath = new File(getCacheImagePath());
        Uri imageUri;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            imageUri = Uri.fromFile(cachePath);
        } else {
            imageUri = FileProvider.getUriForFile(mActivity, ProviderUtil.getFileProviderName(mActivity, "ImagePickerProvider"), cachePath);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // The camera writes the photo to this cache file instead of returning it in the result
        // Intent, so the result handler reads the file back by path.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        mActivity.startActivityForResult(intent, REQUEST_CAMERA_PROFILEIMG_CODE);
    }

    public final String getCacheImagePath() {
        // The file name is fixed, so each capture overwrites the previous one.
        return getBaseCachePath() + "/avatar_cache.jpg";
    }

    public final String getBaseCachePath() {
        try {
            // If the cache directory lookup throws NullPointerException, the base path is empty
            // and the image path becomes just "/avatar_cache.jpg".
            return mActivity.getCacheDir().getPath();
        } catch (NullPointerException e) {
            return "";
        }
    }

    /**
     * Requests a square crop (1:1) with output width and height both equal to the screen width; on
     * a 1080-pixel-wide screen that is 1080x1080. The size threshold is 512 * 1024 = 524288 bytes.
     * The result comes back under request code 45678.
     */
    public final void startImageCrop(Uri uri) {
        Intent intent = new Intent(mActivity, CropImage.class);
        intent.putExtra("image_uri", uri);
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", DensityUtil.getScreenWidth());
        intent.putExtra("outputY", DensityUtil.getScreenWidth());
        intent.putExtra("file_name", true);
        intent.putExtra("size_threshold", 512 * 1024L);
        intent.putExtra("target_folder", AccountUtils.getBaseCachePath());
        mActivity.startActivityForResult(intent, 45678);
    }

    public void onActivityForResult(int requestCode, int resultCode, Intent data) {
        // There are three independent checks, and each requires RESULT_OK, so a cancelled picker,
        // crop or camera does nothing. For the gallery, the picked image's Uri arrives in data.
        if (requestCode == REQUEST_PIC_PROFILEIMG_CODE && resultCode == Activity.RESULT_OK) {
            startImageCrop(data.getData());
        }

        if (requestCode == 45678 && resultCode == Activity.RESULT_OK) {
            // The crop screen reports the saved file path under "file_name". An empty path ends
            // the flow without an upload.
            String path = data.getStringExtra("file_name");
            if (TextUtils.isEmpty(path)) {
                return;
            }
            // The upload is started on the UI thread after a 10 ms delay rather than inline.
            ThreadUtils.postDelayed2UI(new Runnable() {
                @Override
                public void run() {
                    uploadAvatar(path);
                }
            }, 10);
        }

        if (requestCode == REQUEST_CAMERA_PROFILEIMG_CODE && resultCode == Activity.RESULT_OK) {
            // The camera's result Intent is not used; the photo is read from the cache path that
            // was given to the camera.
            startImageCrop(Uri.fromFile(new File(getCacheImagePath())));
        }
    }

    /**
     * Moves the cropped file to the saved-avatar path and uploads from there. If the file is
     * missing or the rename fails, nothing is uploaded and no message is shown.
     */
    public final void uploadAvatar(String originFile) {
        File file = new File(originFile);
        if (!file.exists()) {
            return;
        }

        String targetFile = AccountUtils.getSavedAvaterPath();
        if (!file.renameTo(new File(targetFile))) {
            return;
        }
        uploadAvatar();
    }

    public final void uploadAvatar() {
        String fromFilePath = AccountUtils.getSavedAvaterPath();
        File savedAvatarFile = new File(fromFilePath);
        // Sends the path, file name and byte length. View updates inside the listener are posted
        // to the UI thread, so the callbacks may run on another thread.
        new UploadAvatarApi(fromFilePath, savedAvatarFile.getName(), savedAvatarFile.length(), new BaseUploadApi.OnUploadListener() {
            @Override
            public String onStart(BaseUploadApi api, final Uri uri) {
                ThreadUtils.post2UI(new Runnable() {
                    @Override
                    public void run() {
                        mPresenterView.showProgress(true);
                    }
                });
                return uri.toString();
            }

            @Override
            public void onProgress(String id, final int progress) {

            }

            @Override
            public void onSuccess(BaseUploadApi api, final String id, final String responser) {
                // Account info is updated from the server response before the progress overlay is
                // hidden and the success prompt is shown.
                AccountUtils.copyProfileImageAndUpdataInfo(responser);
                ThreadUtils.post2UI(new Runnable() {
                    @Override
                    public void run() {
                        mPresenterView.showProgress(false);
                        CustomizedToastUtil.showPrompt(R.string.modify_profile_succ, true);

                    }
                });
            }

            @Override
            public void onFailure(BaseUploadApi api, String id, int errorCode, final String detail) {
                // The server's detail message is preferred; if it is empty, the generic
                // save-failed text is shown instead.
                if (!TextUtils.isEmpty(detail)) {
                    CustomizedToastUtil.showPrompt(detail, false);
                } else {
                    CustomizedToastUtil.showPrompt(R.string.save_failed, false);
                }
                ThreadUtils.post2UI(new Runnable() {
                    @Override
                    public void run() {
                        mPresenterView.showProgress(false);
                    }
                });
            }
        }).dispatch();
    }

    @Override
    public void reportLog(String actionId) {
        // Every report carries the page id. The action id is set only when it is non-null, so a
        // null action still submits a report without one.
        Report.Builder builder = new Report.Builder(801).page(mPage);
        if (actionId != null) {
            builder.actionId(actionId);
        }
        builder.submit();
    }
}
