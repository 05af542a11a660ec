/*
 * Turns profile edit event strings into screens and results. showToast maps each event name to an
 * editor activity, the camera or the gallery, and showMessage sends a user action report for the
 * page. Gallery and camera photos go through a square crop activity. Once the activity forwards
 * its results to onActivityForResult, the cropped file is moved to the avatar path and uploaded.
 * The InsightData from showData shows progress, so showData must run before an upload starts.
 */
package unnamed;

import com.wellatro.news.thread.ThreadUtils;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.wellatro.news.ui.navibar.profile.editableprofile.EditBirthDayActivity;
import com.wellatro.news.ui.navibar.profile.editableprofile.EditGenderActivity;
import com.wellatro.news.ui.navibar.profile.editableprofile.EditLocationActivity;
import com.wellatro.news.ui.settings.IntroductionEditActivity;
import com.wellatro.news.ui.settings.NicknameEditActivity;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;

public class ProfileEditRouter implements InsightView{
    /**
     * onActivityForResult uses these request codes to tell gallery, crop and camera results apart,
     * so they must stay distinct.
     */
    private static final int REQUEST_CODE_GALLERY = 23456;
    private static final int REQUEST_CODE_CROP_IMAGE = 45678;
    private static final int REQUEST_CODE_CAMERA = 34567;
    public final int pageId;
    public final Activity activity;
    public InsightData view;

    public ProfileEditRouter(Activity activity, int pageId) {
        this.activity = activity;
        this.pageId = pageId;
    }

    @Override
    public void showData(InsightData data) {
        this.view = data;
    }

    @Override
    public void showToast(String event) {
        // An unknown event string falls through with no action. A null event throws
        // NullPointerException, because a switch on a String calls hashCode.
        switch (event)
        {
            case "EditNickname":
                openNicknameEditor();
                break;
            case "EditGender":
                openGenderEditor();
                break;
            case "EditBirthDay":
                openBirthDayEditor();
                break;
            case "EditIntroduction":
                openIntroductionEditor();
                break;
            case "EditCity":
                openLocationEditor();
                break;
            case "CameraEditProfileImg":
                openCamera();
                break;
            case "PicEditProfileImg":
                openGallery();
                break;
        }
    }

    @Override
    public void showMessage(String event) {
        // Every report uses action 801 and this router's page id. The event is set only when it is
        // non-null.
        UserActionReporter.Builder builder = new UserActionReporter.Builder(801)
                .setPageId(pageId);
        if (event != null) {
            builder.setEvent(event);
        }
        builder.send();
    }

    public final String getCacheDirPath()
    {
        // A NullPointerException here gives an empty string instead of propagating.
        try {
            return activity.getCacheDir().getPath();
        } catch (NullPointerException e) {
            return "";
        }
    }

    public final String getAvatarCachePath() {
        // The camera writes its photo to this path, and the camera result branch reads it back
        // from the same path.
        return (getCacheDirPath() + "/avatar_cache.jpg");
    }

    public final void openCamera() {
        Intent iCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        iCamera.putExtra("android.intent.extras.CAMERA_FACING", 1);
        File file = new File(getAvatarCachePath());

        Uri uri;
        // Up to API 23 a file Uri is passed directly. Newer versions get a FileProvider content
        // Uri with read and write grants, because from API 24 exposing a file Uri to another app
        // throws.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            uri = Uri.fromFile(file);
        } else {
            uri = FileProvider.getUriForFile(activity, AuthorityUtils.getAuthority(activity, "ImagePickerProvider"), file);
            iCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            iCamera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        iCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(iCamera, REQUEST_CODE_CAMERA);
    }

    public void onActivityForResult(int requestCode, int resultCode, Intent data) {
        // Each request code is checked on its own. A cancelled or failed result matches no branch
        // and is ignored.
        if (requestCode == REQUEST_CODE_GALLERY && resultCode == Activity.RESULT_OK) {
            cropImage(data.getData());
        }

        if (requestCode == REQUEST_CODE_CROP_IMAGE && resultCode == Activity.RESULT_OK) {
            String fileName = data.getStringExtra("file_name");
            // An empty or missing file name from the crop result ends handling, and nothing is
            // uploaded.
            if (TextUtils.isEmpty(fileName)) {
                return;
            }

            // The move and upload are posted to the UI thread after 10 ms instead of running
            // inline.
            ThreadUtils.postDelayed2UI(new Runnable() {
                @Override
                public void run() {
                    moveAndUpload(fileName);
                }
            }, 10L);
        }

        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            // The camera result carries no data to read, so the photo is cropped from the cache
            // path given as EXTRA_OUTPUT.
            cropImage(Uri.fromFile(new File(getAvatarCachePath())));
        }
    }

    public final void openGallery() {
        Intent iGallery = new Intent(Intent.ACTION_PICK);
        iGallery.setType("image/*");

        activity.startActivityForResult(iGallery, REQUEST_CODE_GALLERY);
    }

    public final void openBirthDayEditor() {
        EditBirthDayActivity.launch(activity);
        showMessage("editBirthday");
    }

    public final void openLocationEditor() {
        EditLocationActivity.launch(activity);
        showMessage("editLocation");
    }

    public final void openGenderEditor() {
        EditGenderActivity.launch(activity);
        showMessage("editSex");
    }

    public final void openIntroductionEditor() {
        Intent intent = new Intent(activity, IntroductionEditActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(2130772087, 2130772100);
        showMessage("editBriefintroduction");
    }

    public final void openNicknameEditor() {
        Intent intent = new Intent(activity, NicknameEditActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(2130772087, 2130772100);
        ActionTracker.logEvent(activity, "editNickname");
        showMessage("editNickname");
    }

    /**
     * Requests a 1:1 crop scaled to the screen width on both sides, for example 1080 by 1080 on a
     * 1080 pixel wide screen. The size threshold is 512 * 1024 = 524288, and the output goes into
     * the avatar cache folder.
     */
    public final void cropImage(Uri uri) {
        Intent iCrop = new Intent(activity, CropImage.class);
        iCrop.putExtra("image_uri", uri);
        iCrop.putExtra("scale", true);
        iCrop.putExtra("aspectX", 1);
        iCrop.putExtra("aspectY", 1);
        iCrop.putExtra("outputX", DensityUtil.getScreenWidth());
        iCrop.putExtra("outputY", DensityUtil.getScreenWidth());
        // The crop result branch later reads a file_name string extra back from the returned
        // intent.
        iCrop.putExtra("file_name", true);
        iCrop.putExtra("size_threshold", 512 * 1024L);
        iCrop.putExtra("target_folder", AvatarUtils.getDefaultCacheDirPath());
        activity.startActivityForResult(iCrop, REQUEST_CODE_CROP_IMAGE);
    }

    public final void uploadAvatar() {
        String path = AvatarUtils.getAvatarPath();
        File file = new File(path);

        // The task receives the avatar path, its file name and its length in bytes, all read when
        // the task is built.
        UploadProfileImageTask task = new UploadProfileImageTask(path, file.getName(), file.length(), new UploadTask.UploadListener() {
            @Override
            public String generateUploadId(UploadTask task, Uri uri) {
                // View updates from these callbacks are posted to the UI thread. The returned
                // upload id is the Uri's string form.
                ThreadUtils.post2UI(new Runnable() {
                    @Override
                    public void run() {
                        view.showProgress(true);
                    }
                });
                return uri.toString();
            }

            @Override
            public void onProgress(String uploadId, int progress) {
            }

            @Override
            public void onFailure(UploadTask task, String uploadId, int progress, String reason) {
                // A non-empty failure reason is shown as is; otherwise the generic upload failure
                // string resource is shown.
                if (!TextUtils.isEmpty(reason))
                    CustomizedToastUtil.showPrompt(reason, false);
                else {
                    CustomizedToastUtil.showPrompt(R.string.avatar_upload_fail, false);
                }

                ThreadUtils.post2UI(new Runnable() {
                    @Override
                    public void run() {
                        view.showProgress(false);
                    }
                });
            }

            @Override
            public void onSuccess(UploadTask task, String uploadId, String icon) {
                // The returned icon goes to AvatarUtils.copyAvatarFromCache before progress is
                // hidden and the success prompt appears.
                AvatarUtils.copyAvatarFromCache(icon);
                ThreadUtils.post2UI(new Runnable() {
                    @Override
                    public void run() {
                        view.showProgress(false);
                        CustomizedToastUtil.showPrompt(R.string.upload_success, true);
                    }
                });
            }
        });

        task.dispatch();
    }

    public final void moveAndUpload(String fileName) {
        File from = new File(fileName);
        // A missing source file or a failed rename stops here silently. Only a successful move to
        // the avatar path leads to an upload.
        if (!from.exists()) {
            return;
        }

        String avatarPath = AvatarUtils.getAvatarPath();
        // File.renameTo returns false instead of throwing, for example when the source and target
        // are on different file systems.
        if (!from.renameTo(new File(avatarPath))) {
            return;
        }

        uploadAvatar();
    }


}
