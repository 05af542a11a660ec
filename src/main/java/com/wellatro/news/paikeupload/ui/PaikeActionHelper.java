/*
 * Turns gallery picks and camera captures into PaikeUploadData items, measures each one and offers
 * it to the host activity through IPaikeUploadUpate.startUpdate. Only items the activity accepts
 * get a base64 preview and an upload. Picker and camera results are handled on the logic thread,
 * preview encoding runs on an RxJava io thread, and upload callbacks are posted to the UI thread
 * before reaching the activity's updateProgress or updateResult. Images go through
 * PaikeUploadImageTaskManager, while picked videos are queued on the VideoUploaderWrapper instance
 * that the constructor seeds. Every callback to the activity is skipped unless it implements
 * IPaikeUploadUpate.
 */
package com.wellatro.news.paikeupload.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.wellatro.ad.util.Util;
import com.wellatro.news.api.ugc.UgcDeleteImageApi;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.paikeupload.data.PaikeUploadData;
import com.wellatro.news.paikeupload.data.PaikeUploadUtils;
import com.wellatro.news.paikeupload.interfaceApi.IPaikeUploadUpate;
import com.wellatro.news.paikeupload.manager.PaikeUploadDataManager;
import com.wellatro.news.paikeupload.manager.PaikeUploadImageTaskManager;
import com.wellatro.news.paikeupload.manager.PaikeUploadVideoTaskManager;
import com.wellatro.news.paikeupload.task.WriteVideoFrameBitmapTask;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ugcvideo.task.AbsTask;
import com.wellatro.news.ui.publishjoke.gallerywall.GalleryWallNavigator;
import com.wellatro.news.ui.publishjoke.gallerywall.LocalMediaData;
import com.wellatro.news.ui.widgets.dialog.SimpleDialog;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ProviderUtil;
import com.wellatro.news.util.activitylauncher.ActivityForResultLauncher;
import com.wellatro.news.util.longscreenshot.BitmapUtil;
import com.wellatro.ugc.upload.UgcVideoUploaderExtra;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One helper serves one activity's upload screen; the activity passed to each method receives
 * every result, and the helper keeps no reference to it between calls.
 */
public class PaikeActionHelper {

    /**
     * Stamped onto every item in addLoadImage and addLoadVideo, so set it through setIndex before
     * picking; items already measured keep the value they were given.
     */
    public String index = "";
    /**
     * Passed to PaikeUploadVideoTaskManager in realuploadVideo; the constructor also hands the
     * same object to the shared VideoUploaderWrapper.
     */
    public UgcVideoUploaderExtra extraInfo;
    /**
     * Used as the upload type for image uploads and for direct video uploads, and copied into
     * VideoUploaderWrapper by the constructor.
     */
    public String uploadImageType = "";

    /**
     * Pushes both settings into the process-wide VideoUploaderWrapper instance as well as keeping
     * them on this helper, so queued video uploads see the same type and extra info.
     */
    public PaikeActionHelper(String uploadImageType, UgcVideoUploaderExtra extraInfo) {
        this.uploadImageType = uploadImageType;
        this.extraInfo = extraInfo;
        VideoUploaderWrapper.Companion.getInstance().setUploadImageType(uploadImageType);
        VideoUploaderWrapper.Companion.getInstance().setExtraInfo(extraInfo);
    }

    public void setIndex(String index) {
        this.index = index;
    }

    /**
     * Opens the mixed picker limited to curPicCount items; a count of zero or less only shows a
     * prompt. Each returned item is routed by its type: images are measured, previewed and
     * uploaded here, videos are measured, previewed and queued on the wrapper. Any item the
     * activity rejects in startUpdate is dropped.
     */
    public void selectImageAndVideo(final FragmentActivity activity, final int curPicCount) {
        if (curPicCount > 0) {
            // 291: gallery wall for picking both images and videos
            Intent intent = new GalleryWallNavigator(activity, 291)
                    .compressVideo(false)
                    .showTakePicIcon(false).setMaxPicAllow(curPicCount).getIntent();
            ActivityForResultLauncher.init(activity).startActivityForResult(intent, new ActivityForResultLauncher.Callback() {
                @Override
                public void onActivityResult(int resultCode, final Intent data) {
                    if (resultCode == Activity.RESULT_OK) {
                        // Measuring files and reading video frames happens off the UI thread, so
                        // the activity's startUpdate is also called from the logic thread.
                        ThreadUtils.post2Logic(new Runnable() {
                            @Override
                            public void run() {
                                List<PaikeUploadData> datas = getUploaderDatas(data.getExtras());
                                for (PaikeUploadData loadData : datas) {
                                    if ("image".equalsIgnoreCase(loadData.type)) {
                                        // The preview and the upload start only after the activity
                                        // has accepted the item.
                                        if (addLoadImage(activity, loadData)) {
                                            updateImageBase64(activity, loadData);
                                            upLoadImage(activity, loadData);
                                        }
                                    } else if ("video".equalsIgnoreCase(loadData.type)) {
                                        // Passing null makes addLoadVideo create its own retriever
                                        // for this file.
                                        if (addLoadVideo(activity, loadData, null)) {
                                            updateVideoBase64Data(activity, loadData, null);
                                            usingVideoWrapper(activity, loadData);
                                        }
                                    }
                                }
                            }
                        });
                    }
                }
            });
        } else {
            // Shown instead of opening the picker when no picking slots remain.
            CustomizedToastUtil.showPrompt("无法选择图片", false);
        }
    }

    /**
     * Queues the video on the shared wrapper and registers a new listener bound to this activity
     * on every call, forwarding progress and non-null results. startUpdate on this listener always
     * answers false.
     */
    public final void usingVideoWrapper(Activity activity, PaikeUploadData loadData) {
        VideoUploaderWrapper.Companion.getInstance().addTask(loadData);
        VideoUploaderWrapper.Companion.getInstance().setOnUploadListener(new IPaikeUploadUpate() {
            @Override
            public boolean startUpdate(PaikeUploadData loadData) {
                return false;
            }

            @Override
            public void updateProgress(PaikeUploadData loadData) {
                if (activity instanceof IPaikeUploadUpate) {
                    ((IPaikeUploadUpate) activity).updateProgress(loadData);
                }
            }

            @Override
            public void updateResult(PaikeUploadData loadData) {
                // A null result is dropped before it reaches the activity.
                if (loadData == null) {
                    return;
                }
                if (activity instanceof IPaikeUploadUpate) {
                    ((IPaikeUploadUpate) activity).updateResult(loadData);
                }
            }
        });
    }


    /**
     * Same flow as selectImageAndVideo but with the image-only picker; any entry whose type is not
     * image is skipped by the type check.
     */
    public void selectImage(final FragmentActivity activity, final int curPicCount) {
        if (curPicCount > 0) {
            // 289: gallery wall for picking images
            Intent intent = new GalleryWallNavigator(activity, 289)
                    .compressVideo(false)
                    .showTakePicIcon(false).setMaxPicAllow(curPicCount).getIntent();
            ActivityForResultLauncher.init(activity).startActivityForResult(intent, new ActivityForResultLauncher.Callback() {
                @Override
                public void onActivityResult(int resultCode, final Intent data) {
                    if (resultCode == Activity.RESULT_OK) {
                        ThreadUtils.post2Logic(new Runnable() {
                            @Override
                            public void run() {
                                List<PaikeUploadData> datas = getUploaderDatas(data.getExtras());
                                for (PaikeUploadData loadData : datas) {
                                    if ("image".equalsIgnoreCase(loadData.type)) {
                                        if (addLoadImage(activity, loadData)) {
                                            updateImageBase64(activity, loadData);
                                            upLoadImage(activity, loadData);
                                        }
                                    }
                                }
                            }
                        });
                    }
                }
            });
        } else {
            CustomizedToastUtil.showPrompt("无法选择图片", false);
        }
    }

    /**
     * Fills width and height from the bounds that BitmapUtil.getOptions reports, swapping them
     * when the rotation is 90 or 270 so they match the upright picture. For example, a 4000x3000
     * file with rotation 90 is recorded as 3000 wide and 4000 high. Returns the activity's
     * startUpdate answer, or false when the activity does not implement IPaikeUploadUpate, and
     * callers go on only on true.
     */
    public final boolean addLoadImage(Activity activity, PaikeUploadData loadData) {
        int degree = Util.readPictureDegree(activity, Uri.fromFile(new File(loadData.imagePath)));
        BitmapFactory.Options options = BitmapUtil.getOptions(loadData.imagePath);
        if (degree == 90 || degree == 270) {
            loadData.width = options.outHeight;
            loadData.height = options.outWidth;
        } else {
            loadData.width = options.outWidth;
            loadData.height = options.outHeight;
        }
        loadData.index = index;
        if (activity instanceof IPaikeUploadUpate) {
            return ((IPaikeUploadUpate) activity).startUpdate(loadData);
        }
        return false;
    }

    /**
     * Accepts a caller's retriever so takeVideo can reuse the one it already opened, and otherwise
     * creates one. A missing file shows a toast and returns false. A retriever exception or a null
     * frame also returns false, without a message.
     */
    public final boolean addLoadVideo(Activity activity, PaikeUploadData loadData, MediaMetadataRetriever mmr) {
        if (mmr == null) {
            mmr = new MediaMetadataRetriever();
        }
        File f = new File(loadData.videoPath);
        if (!f.exists()) {
            ToastUtils.showShort(activity, "文件不存在，请尝试别的文件");
            return false;
        }
        Bitmap bitmap;
        try {
            mmr.setDataSource(loadData.videoPath);
            bitmap = mmr.getFrameAtTime();
        } catch (RuntimeException e) {
            return false;
        }
        if (bitmap == null) {
            return false;
        }
        // The frame only supplies the item's pixel size; it is recycled right after because
        // nothing else from it is kept.
        loadData.width = bitmap.getWidth();
        loadData.height = bitmap.getHeight();
        loadData.index = index;
        bitmap.recycle();
        // As with images, the activity's answer decides whether the caller previews and queues the
        // item.
        if (activity instanceof IPaikeUploadUpate) {
            return ((IPaikeUploadUpate) activity).startUpdate(loadData);
        }
        return false;
    }


    /**
     * Hands the item, with its video path and cover image path, to PaikeUploadVideoTaskManager.
     * Every callback reads the item back from task.getResult() on the UI thread and ignores a null
     * result.
     */
    public void realuploadVideo(final Activity activity, final PaikeUploadData request) {
        PaikeUploadVideoTaskManager.getInstance().uploadVideo(extraInfo, uploadImageType, request, new AbsTask.CallbackAdapter() {
            @Override
            public void onSucceed(final AbsTask<?, ?> task) {
                ThreadUtils.post2UI(new Runnable() {
                    @Override
                    public void run() {
                        PaikeUploadData request = (PaikeUploadData) task.getResult();
                        if (request == null) {
                            return;
                        }
                        // Success is reported only once both the video URL and the cover image URL
                        // are filled in.
                        if (activity instanceof IPaikeUploadUpate && !TextUtils.isEmpty(request.videoUrl) && !TextUtils.isEmpty(request.imageUrl)) {
                            ((IPaikeUploadUpate) activity).updateResult(request);
                        }
                    }
                });
            }

            @Override
            public void onProgressChange(final AbsTask<?, ?> task, final int progress, int total) {
                ThreadUtils.post2UI(new Runnable() {
                    @Override
                    public void run() {
                        PaikeUploadData request = (PaikeUploadData) task.getResult();
                        if (request == null) {
                            return;
                        }
                        // Progress from a task already marked failed is not reported.
                        if (task.isFailed()) {
                            return;
                        }
                        // Throttles updates: a report passes only when it exceeds the last
                        // forwarded progress by more than the video interval, or when it is the
                        // first 100. For example, with 98 stored, a report of 100 passes through
                        // the second clause whatever the interval is. request.progress changes
                        // only when a report passes, so each gap is measured from the last
                        // forwarded value.
                        if (progress - request.progress > PaikeUploadUtils.getVideoProgressInterval() || (progress == 100 && request.progress != 100)) {
                            request.progress = progress;
                            if (activity instanceof IPaikeUploadUpate) {
                                ((IPaikeUploadUpate) activity).updateProgress(request);
                            }
                        }
                    }
                });
            }

            @Override
            public void onFail(final AbsTask<?, ?> task) {
                ThreadUtils.post2UI(new Runnable() {
                    @Override
                    public void run() {
                        PaikeUploadData request = (PaikeUploadData) task.getResult();
                        if (request == null) {
                            return;
                        }
                        if (activity instanceof IPaikeUploadUpate) {
                            ((IPaikeUploadUpate) activity).updateResult(request);
                        }
                    }
                });
            }
        });
    }


    /**
     * Sets imageStatus to 2 before starting, then uploads under uploadImageType. The callbacks
     * mirror those in realuploadVideo, but progress uses the image interval and does not check the
     * task's failed flag.
     */
    public void upLoadImage(final Activity activity, final PaikeUploadData request) {
        request.imageStatus = 2;
        PaikeUploadImageTaskManager.getInstance().uploadImage(
                uploadImageType,
                request, new AbsTask.CallbackAdapter() {
                    @Override
                    public void onProgressChange(final AbsTask<?, ?> task, final int progress, int total) {
                        ThreadUtils.post2UI(new Runnable() {
                            @Override
                            public void run() {
                                PaikeUploadData request = (PaikeUploadData) task.getResult();
                                if (request == null) {
                                    return;
                                }
                                // Same throttle as for videos with the image interval: a jump
                                // larger than the interval, or the first report of 100, is
                                // forwarded and stored.
                                if (progress - request.progress > PaikeUploadUtils.getImageProgressInterval() || (progress == 100 && request.progress != 100)) {
                                    request.progress = progress;
                                    if (activity instanceof IPaikeUploadUpate) {
                                        ((IPaikeUploadUpate) activity).updateProgress(request);
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onSucceed(final AbsTask<?, ?> task) {
                        ThreadUtils.post2UI(new Runnable() {
                            @Override
                            public void run() {
                                PaikeUploadData request = (PaikeUploadData) task.getResult();
                                if (request == null) {
                                    return;
                                }
                                if (activity instanceof IPaikeUploadUpate) {
                                    // Success is forwarded only when the upload produced an image
                                    // URL.
                                    if (!TextUtils.isEmpty(request.imageUrl)) {
                                        ((IPaikeUploadUpate) activity).updateResult(request);
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onFail(final AbsTask<?, ?> task) {
                        ThreadUtils.post2UI(new Runnable() {
                            @Override
                            public void run() {
                                PaikeUploadData request = (PaikeUploadData) task.getResult();
                                if (request == null) {
                                    return;
                                }
                                if (activity instanceof IPaikeUploadUpate) {
                                    ((IPaikeUploadUpate) activity).updateResult(request);
                                }
                            }
                        });
                    }
                });
    }


    /**
     * Converts the picker's selected_pics list into upload items. A null bundle or a missing list
     * gives an empty list, and entries of any other media type are skipped, so the result can be
     * shorter than the selection.
     */
    public final List<PaikeUploadData> getUploaderDatas(Bundle bundle) {
        if (bundle == null) {
            return new ArrayList<>();
        }
        List<LocalMediaData> imgList = bundle.getParcelableArrayList("selected_pics");
        if (imgList == null) {
            return new ArrayList<>();
        }
        List<PaikeUploadData> uploadDatas = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            LocalMediaData mediaData = imgList.get(i);
            // The file path goes to the constructor for every entry; the media type then decides
            // whether it becomes imagePath or videoPath.
            PaikeUploadData uploadData = new PaikeUploadData(mediaData.filePath);
            // media type 273 is an image, 289 a video; anything else is skipped
            if (mediaData.type == 273) {
                uploadData.imagePath = mediaData.filePath;
                uploadData.type = "image";
            } else if (mediaData.type == 289) {
                uploadData.videoPath = mediaData.filePath;
                uploadData.type = "video";
            } else {
                continue;
            }
            uploadDatas.add(uploadData);
        }

        return uploadDatas;
    }

    /**
     * Launches the system camera to write a JPEG into a folder under the public DCIM directory
     * and, on success, treats the file like a picked image. Nothing happens when no camera app
     * resolves the intent or when the folder cannot be created.
     */
    public void takePic(final Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {

            File photoFile = null;
            try {
                File rootDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                File saveDir = new File(rootDir.getAbsolutePath() + File.separator + "wellatro_paike");
                if (!saveDir.exists()) {
                    // mkdir creates only the last folder level; if it fails, the capture is
                    // abandoned without a message.
                    if (!saveDir.mkdir()) {
                        return;
                    }
                }
                // The file is named by the current time in milliseconds.
                String imageFileName = "JPEG_" + System.currentTimeMillis() + ".jpg";
                photoFile = new File(saveDir, imageFileName);
            } catch (Exception e) {
                CustomizedToastUtil.showPrompt("创建照片失败~", false);
            }

            if (photoFile != null) {
                final File finalPhotoFile = photoFile;
                Uri photoURI;
                // Up to API 23 a plain file Uri is passed. Newer releases reject file Uris exposed
                // to other apps, so a FileProvider content Uri is used and the camera app is
                // granted read and write access to it.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    photoURI = Uri.fromFile(photoFile);
                } else {
                    photoURI = FileProvider.getUriForFile(activity,
                            ProviderUtil.getFileProviderName(activity, "ImagePickerProvider"),
                            photoFile);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

                // The cast requires the activity to be a FragmentActivity.
                ActivityForResultLauncher.init(((FragmentActivity) activity)).startActivityForResult(intent
                        , new ActivityForResultLauncher.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK) {
                            ThreadUtils.post2Logic(new Runnable() {
                                @Override
                                public void run() {
                                    String path = finalPhotoFile.getAbsolutePath();
                                    // Files under 1024 bytes are rejected with a dialog instead of
                                    // being uploaded, and this includes a capture that left no
                                    // file, since a missing file has length 0.
                                    if (PaikeActionHelper.readSize(path) < 1024) {
                                        showTakeVideoHint(activity, "图片过小，请重新选择上传素材~");
                                        return;
                                    }
                                    PaikeUploadData loadData = new PaikeUploadData(path);
                                    loadData.type = "image";
                                    loadData.imagePath = path;
                                    if (addLoadImage(activity, loadData)) {
                                        updateImageBase64(activity, loadData);
                                        upLoadImage(activity, loadData);
                                    }
                                }
                            });
                        }
                    }
                });

            }
        }
    }

    /**
     * Records a video into the same DCIM folder with a 600-second limit and checks the result
     * before queuing it. Durations under 3 s or over 600 s, and files over 800 MB, are rejected
     * with a dialog. The context must be a FragmentActivity, because it is cast for the launcher
     * and cast to Activity for the upload steps.
     */
    public void takeVideo(final Context context) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return;
        }
        File photoFile = null;
        try {
            File rootDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File saveDir = new File(rootDir.getAbsolutePath() + File.separator + "wellatro_paike");
            if (!saveDir.exists()) {
                if (!saveDir.mkdir()) {
                    return;
                }
            }
            String timeStamp = "video_" + System.currentTimeMillis();
            // The generated name never contains a dot, so .mp4 is always appended, giving names of
            // the form video_ followed by the milliseconds and .mp4.
            if (timeStamp.indexOf('.') < 0) {
                timeStamp += ".mp4";
            }
            photoFile = new File(saveDir, timeStamp);
            // A leftover file with the same name is removed, so the camera writes a new file.
            if (photoFile.exists()) {
                photoFile.delete();
            }
        } catch (Exception e) {
            CustomizedToastUtil.showPrompt("创建照片失败~", false);
        }

        if (photoFile != null) {
            final File finalPhotoFile = photoFile;
            Uri photoURI;
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                photoURI = Uri.fromFile(photoFile);
            } else {
                photoURI = FileProvider.getUriForFile(context,
                        ProviderUtil.getFileProviderName(context, "ImagePickerProvider"),
                        photoFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            // EXTRA_DURATION_LIMIT is in seconds, matching the 600-second check below.
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 600);

            ActivityForResultLauncher.init(((FragmentActivity) context)).startActivityForResult(intent,
                    new ActivityForResultLauncher.Callback() {
                        @Override
                        public void onActivityResult(int resultCode, Intent data) {
                            if (resultCode == Activity.RESULT_OK) {
                                ThreadUtils.post2Logic(new Runnable() {
                                    @Override
                                    public void run() {
                                        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                                        String path = finalPhotoFile.getAbsolutePath();
                                        mmr.setDataSource(path);
                                        // duration in seconds
                                        int duration = (int) (Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) * 1f / 1000f);
                                        // The duration is truncated to whole seconds: 2999 ms
                                        // gives 2 and is rejected, while 3000 ms gives 3 and
                                        // passes.
                                        if (duration < 3) {
                                            showTakeVideoHint(context, "视频时长少于3s，请重新选择上传素材~");
                                            return;
                                        }
                                        if (duration > 600) {
                                            showTakeVideoHint(context, "视频时长大于10分钟，请重新选择上传素材~");
                                            return;
                                        }
                                        long size = PaikeActionHelper.readSize(path);
                                        // 800 * 1024 * 1024 is 838,860,800 bytes, well inside int
                                        // range, and readSize caps larger files at
                                        // Integer.MAX_VALUE, so the comparison still holds for
                                        // them.
                                        if (size > 800 * 1024 * 1024) {
                                            showTakeVideoHint(context, "视频文件大于800MB，请裁剪后上传~");
                                            return;
                                        }
                                        PaikeUploadData loadData = new PaikeUploadData(path);
                                        loadData.type = "video";
                                        loadData.videoPath = path;
                                        // The retriever already opened on this file is reused both
                                        // for measuring and for the preview frame.
                                        if (addLoadVideo((Activity) context, loadData, mmr)) {
                                            updateVideoBase64Data((Activity) context, loadData, mmr);
                                            usingVideoWrapper((Activity) context, loadData);
                                        }
                                    }
                                });
                            }
                        }
                    });

        }
    }

    /**
     * Encodes the image as base64, taking its rotation into account, on an io thread. Back on the
     * main thread it copies the string onto the item that PaikeUploadDataManager currently holds
     * under the same mId. The preview is applied and reported only while that item has no image
     * URL, so a finished upload is not overwritten by a late preview. An item the manager no
     * longer holds is ignored, and the empty error consumer discards errors.
     */
    @SuppressLint("CheckResult")
    public final void updateImageBase64(final Activity activity, final PaikeUploadData loadData) {
        if (loadData == null) {
            return;
        }
        Observable observable = Observable.create(new ObservableOnSubscribe<PaikeUploadData>() {
            @Override
            public void subscribe(ObservableEmitter<PaikeUploadData> e) throws Exception {
                if (e.isDisposed()) {
                    return;
                }
                File f = new File(loadData.imagePath);
                int degree = Util.readPictureDegree(activity, Uri.fromFile(f));
                loadData.base64_image = BitmapUtil.getBitmapBase64(degree, loadData.imagePath);
                e.onNext(loadData);
            }
        });
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PaikeUploadData>() {
                    @Override
                    public void accept(PaikeUploadData b) {
                        if (activity instanceof IPaikeUploadUpate) {
                            PaikeUploadData request = PaikeUploadDataManager.getInstance().getCurrentUploadData(b.mId);
                            if (request != null) {
                                if (TextUtils.isEmpty(request.imageUrl)) {
                                    request.base64_image = b.base64_image;
                                    ((IPaikeUploadUpate) activity).updateResult(request);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {

                    }
                });
    }

    /**
     * Same flow as updateImageBase64, but the preview is a JPEG at quality 100 of a frame taken
     * from the video. A supplied retriever is reused, otherwise one is created. A missing file
     * shows a toast and emits nothing, so no preview update follows.
     */
    @SuppressLint("CheckResult")
    public final void updateVideoBase64Data(final Activity activity, final PaikeUploadData loadData, MediaMetadataRetriever mmr) {
        if (loadData == null) {
            return;
        }
        final MediaMetadataRetriever mmrFinal = mmr;
        Observable observable = Observable.create(new ObservableOnSubscribe<PaikeUploadData>() {
            @Override
            public void subscribe(ObservableEmitter<PaikeUploadData> e) throws Exception {
                if (e.isDisposed()) {
                    return;
                }
                MediaMetadataRetriever mmr = mmrFinal;
                if (mmr == null) {
                    mmr = new MediaMetadataRetriever();
                }
                File f = new File(loadData.videoPath);
                if (!f.exists()) {
                    ToastUtils.showShort(activity, "文件不存在，请尝试别的文件");
                    return;
                }
                mmr.setDataSource(loadData.videoPath);
                Bitmap bitmap = mmr.getFrameAtTime();
                loadData.base64_image = BitmapUtil.encodeImageToStringWithBase64(
                        bitmap, Bitmap.CompressFormat.JPEG, 100, 0);
                bitmap.recycle();
                e.onNext(loadData);
            }
        });
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PaikeUploadData>() {
                    @Override
                    public void accept(PaikeUploadData b) {
                        if (activity instanceof IPaikeUploadUpate) {
                            PaikeUploadData request = PaikeUploadDataManager.getInstance().getCurrentUploadData(b.mId);
                            if (request != null) {
                                if (TextUtils.isEmpty(request.imageUrl)) {
                                    request.base64_image = b.base64_image;
                                    ((IPaikeUploadUpate) activity).updateResult(request);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {

                    }
                });
    }

    /**
     * Asks UgcDeleteImageApi to delete the item's uploaded image URL, sending an empty list when
     * there is none. For videos it also removes the item's task from the shared wrapper.
     */
    public void deleteUrlFromApi(PaikeUploadData uploadData) {
        List<String> urlList = new ArrayList<>();
        if (!TextUtils.isEmpty(uploadData.imageUrl)) {
            urlList.add(uploadData.imageUrl);
        }
        UgcDeleteImageApi ugcDeleteImageApi = new UgcDeleteImageApi(urlList, null);
        ugcDeleteImageApi.dispatch();

        if ("video".equalsIgnoreCase(uploadData.type)) {
            VideoUploaderWrapper.Companion.getInstance().deleteTask(uploadData);
        }

    }

    /**
     * Starts or restarts a video upload by setting status 2 on the parts still to send: both parts
     * when neither URL exists, only the image when just the image URL is missing, and only the
     * video otherwise.
     */
    public void uploadVideo(final Activity activity, final PaikeUploadData request) {
        if (TextUtils.isEmpty(request.videoUrl) && TextUtils.isEmpty(request.imageUrl)) {
            request.videoStatus = 2;
            request.imageStatus = 2;
        } else {
            if (TextUtils.isEmpty(request.imageUrl)) {
                request.imageStatus = 2;
            } else {
                request.videoStatus = 2;
            }
        }

        // With a cover URL already present the upload starts at once; otherwise a frame is first
        // written to a file and used as the cover image.
        if (!TextUtils.isEmpty(request.imageUrl)) {
            realuploadVideo(activity, request);
        } else {
            AbsTask<String, String> task = new WriteVideoFrameBitmapTask(request.videoPath);
            task.addCallback(new AbsTask.CallbackAdapter() {
                @Override
                public void onSucceed(AbsTask<?, ?> task) {
                    String imgPath = (String) task.getResult();
                    if (!TextUtils.isEmpty(imgPath)) {
                        request.imagePath = imgPath;
                        realuploadVideo(activity, request);
                    } else {
                        request.videoStatus = 1;
                        request.imageStatus = 1;
                        if (activity instanceof IPaikeUploadUpate) {
                            ((IPaikeUploadUpate) activity).updateResult(request);
                        }
                    }
                }

                @Override
                public void onFail(AbsTask<?, ?> task) {
                    request.videoStatus = 1;
                    request.imageStatus = 1;
                    if (activity instanceof IPaikeUploadUpate) {
                        ((IPaikeUploadUpate) activity).updateResult(request);
                    }
                }
            });
            task.start();
        }
    }


    /**
     * Video-only picker flow; unlike the other pickers it does not check curPicCount first and
     * passes it straight to the picker limit.
     */
    public void selectVideo(final FragmentActivity activity, final int curPicCount) {
        // 290: gallery wall for picking videos
        Intent intent = new GalleryWallNavigator(activity, 290)
                .compressVideo(false)
                .showTakePicIcon(false).setMaxPicAllow(curPicCount).getIntent();
        ActivityForResultLauncher.init(activity).startActivityForResult(intent, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK) {
                ThreadUtils.post2Logic(new Runnable() {
                    @Override
                    public void run() {
                        List<PaikeUploadData> datas = getUploaderDatas(data.getExtras());
                        for (PaikeUploadData loadData : datas) {
                            if ("video".equalsIgnoreCase(loadData.type)) {
                                if (addLoadVideo(activity, loadData, null)) {
                                    updateVideoBase64Data(activity, loadData, null);
                                    usingVideoWrapper(activity, loadData);
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Returns the file length in bytes capped at Integer.MAX_VALUE, so a 3 GiB file reads as
     * 2,147,483,647 and a missing file reads as 0.
     */
    public static int readSize(String path) {
        File f = new File(path);
        int s = (int) Math.min(f.length(), Integer.MAX_VALUE);
        return s;
    }

    /**
     * Posts to the UI thread because its callers run on the logic thread; both buttons only
     * dismiss the dialog.
     */
    public void showTakeVideoHint(final Context context, final String tip) {
        ThreadUtils.post2UI(new Runnable() {
            @Override
            public void run() {
                new SimpleDialog.SimpleDialogBuilder()
                        .setMessage(tip)
                        .setLeftBtnStr("取消")
                        .setRightBtnStr("确定")
                        .setSimpleListener(new SimpleDialog.SimpleListener() {
                            @Override
                            public void onBtnLeftClick(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onBtnRightClick(Dialog dialog) {
                                dialog.dismiss();
                            }
                        }).createDialog(context).show();
            }
        });
    }

}
