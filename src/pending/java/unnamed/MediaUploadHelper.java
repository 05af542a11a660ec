/*
 * Drives picking or capturing media, checking it, building a base64 thumbnail and uploading it,
 * with each stage reported to the calling Activity when it implements UpdateCallback. Capture and
 * pick methods launch an activity for result and hand the outcome to callback and runnable types.
 * Those types work off the main thread and call the static entry points to parse items, fill
 * dimensions, build thumbnails and start uploads. Each fill*Info step ends by asking the
 * activity's startUpdate whether to go on, so an activity that is not an UpdateCallback stops
 * every item there. uid and uploadParams travel with submitted upload tasks.
 */
package unnamed;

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
import android.text.TextUtils;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.wellatro.news.paikeupload.ui.VideoUploaderWrapper;
import com.wellatro.news.ui.publishjoke.gallerywall.LocalMediaData;
import com.wellatro.news.ui.widgets.dialog.SimpleDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.activitylauncher.ActivityForResultLauncher;

public class MediaUploadHelper {
    /**
     * Copied into each item's index by fillImageInfo and fillVideoInfo. It stays empty until
     * setTag changes it.
     */
    public String tag = "";
    /**
     * Sent with the tasks submitted by uploadImage and uploadWithCallbacks.
     */
    public String uid = "";
    /**
     * Given to the uploader in the constructor, and passed to FeedbackRequestQueue by
     * uploadWithCallbacks.
     */
    public KsyunUploadConfig uploadParams;

    /**
     * Configures the uploader that VideoUploaderWrapper.factory returns, with uid as its tag and
     * uploadSession as its params. This helper's own tag field is left empty.
     */
    public MediaUploadHelper(String uid, KsyunUploadConfig uploadSession) {
        this.tag = "";
        this.uid = uid;
        this.uploadParams = uploadSession;
        VideoUploaderWrapper.UploaderFactory factory = VideoUploaderWrapper.factory;
        factory.getUploader().setTag(uid);
        factory.getUploader().setUploadParams(uploadSession);
    }

    // Static entry points used by the picker and capture callbacks.
    public static List collectItems(MediaUploadHelper helper, Bundle bundle) {
        return helper.parseSelectedItems(bundle);
    }

    public static boolean prepareImage(MediaUploadHelper helper, Activity activity, MediaUploadItem mediaUploadItem) {
        return helper.fillImageInfo(activity, mediaUploadItem);
    }

    public static void processImage(MediaUploadHelper helper, Activity activity, MediaUploadItem mediaUploadItem) {
        helper.generateImageThumb(activity, mediaUploadItem);
    }

    public static boolean prepareVideo(MediaUploadHelper helper, Activity activity, MediaUploadItem mediaUploadItem, MediaMetadataRetriever mediaMetadataRetriever) {
        return helper.fillVideoInfo(activity, mediaUploadItem, mediaMetadataRetriever);
    }

    public static void processVideo(MediaUploadHelper helper, Activity activity, MediaUploadItem mediaUploadItem, MediaMetadataRetriever mediaMetadataRetriever) {
        helper.generateVideoThumb(activity, mediaUploadItem, mediaMetadataRetriever);
    }

    public static void uploadItem(MediaUploadHelper helper, Activity activity, MediaUploadItem mediaUploadItem) {
        helper.bindUploadListener(activity, mediaUploadItem);
    }

    /**
     * Returns the same value as fileSize, kept for the capture runnables to call.
     */
    public static int fileLength(String path) {
        return fileSize(path);
    }

    /**
     * Handles the result of pickMedia. Any code other than Activity.RESULT_OK, such as a cancel,
     * does nothing. Only video items are processed here, and picked images are skipped.
     */
    private void onPickResult(final FragmentActivity fragmentActivity, int resultCode, final Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            ThreadUtils.runInBackground(new Runnable() {
                @Override
                public void run() {
                    // getExtras may be null. parseSelectedItems turns that into an empty list, so
                    // the loop then does nothing.
                    for (MediaUploadItem mediaUploadItem : (List<MediaUploadItem>) MediaUploadHelper.collectItems(MediaUploadHelper.this, intent.getExtras())) {
                        // A null retriever makes fillVideoInfo and generateVideoThumb each create
                        // their own. The && skips the thumbnail and upload when prepareVideo
                        // refuses the item.
                        if ("video".equalsIgnoreCase(mediaUploadItem.type) && MediaUploadHelper.prepareVideo(MediaUploadHelper.this, fragmentActivity, mediaUploadItem, null)) {
                            MediaUploadHelper.processVideo(MediaUploadHelper.this, fragmentActivity, mediaUploadItem, null);
                            MediaUploadHelper.uploadItem(MediaUploadHelper.this, fragmentActivity, mediaUploadItem);
                        }
                    }
                }
            });
        }
    }

    public static int fileSize(String path) {
        // The long length is clamped so it fits an int. A 3,000,000,000-byte file reports
        // 2147483647 instead of wrapping to a negative number, and a missing file reports 0.
        return (int) Math.min(new File(path).length(), Integer.MAX_VALUE);
    }

    /**
     * Gives the factory's uploader this item and a callback that forwards progress and results to
     * the activity if it is an UpdateCallback. Null results are dropped, but updateProgress passes
     * a null item on. The uploader's startUpdate call always gets false.
     */
    public final void bindUploadListener(final Activity activity, MediaUploadItem mediaUploadItem) {
        VideoUploaderWrapper.UploaderFactory factory = VideoUploaderWrapper.factory;
        factory.getUploader().setItem(mediaUploadItem);
        factory.getUploader().setUpdateCallback(new UpdateCallback() {
            @Override
            public void updateProgress(MediaUploadItem item) {
                if (activity instanceof UpdateCallback) {
                    ((UpdateCallback) activity).updateProgress(item);
                }
            }

            @Override
            public void updateResult(MediaUploadItem item) {
                if (item == null) {
                    return;
                }
                if (activity instanceof UpdateCallback) {
                    ((UpdateCallback) activity).updateResult(item);
                }
            }

            @Override
            public boolean startUpdate(MediaUploadItem item) {
                return false;
            }
        });
    }

    /**
     * Sets the item's width and height from the image bounds of coverUrl, stamps the tag and lets
     * the activity's startUpdate decide whether the item continues. It returns false when the
     * activity is not an UpdateCallback.
     */
    public final boolean fillImageInfo(Activity activity, MediaUploadItem mediaUploadItem) {
        int exifOrientation = MacroPatterns.getExifOrientation(activity, Uri.fromFile(new File(mediaUploadItem.coverUrl)));
        BitmapFactory.Options readImageBounds = BitmapUtils.readImageBounds(mediaUploadItem.coverUrl);
        // When the EXIF orientation is 90 or 270, width and height are swapped. For example, a
        // 4000×3000 stored image with orientation 90 is recorded as width 3000 and height 4000.
        if (exifOrientation == 90 || exifOrientation == 270) {
            mediaUploadItem.width = readImageBounds.outHeight;
            mediaUploadItem.height = readImageBounds.outWidth;
        } else {
            mediaUploadItem.width = readImageBounds.outWidth;
            mediaUploadItem.height = readImageBounds.outHeight;
        }
        mediaUploadItem.index = this.tag;
        if (activity instanceof UpdateCallback) {
            return ((UpdateCallback) activity).startUpdate(mediaUploadItem);
        }
        return false;
    }

    /**
     * Opens the local video and grabs one frame to learn its width and height. It then stamps the
     * tag and asks the activity's startUpdate whether to continue. A missing file shows a toast
     * and returns false. A retriever exception or a null frame also return false, so callers skip
     * the item.
     */
    public final boolean fillVideoInfo(Activity activity, MediaUploadItem mediaUploadItem, MediaMetadataRetriever mediaMetadataRetriever) {
        // Pick flows pass null, so a fresh retriever is made here.
        if (mediaMetadataRetriever == null) {
            mediaMetadataRetriever = new MediaMetadataRetriever();
        }
        if (!new File(mediaUploadItem.localPath).exists()) {
            ToastUtil.showShortToast(activity, "文件不存在，请尝试别的文件");
            return false;
        }
        Bitmap frameAtTime;
        try {
            mediaMetadataRetriever.setDataSource(mediaUploadItem.localPath);
            frameAtTime = mediaMetadataRetriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return false;
        }
        if (frameAtTime == null) {
            return false;
        }
        mediaUploadItem.width = frameAtTime.getWidth();
        mediaUploadItem.height = frameAtTime.getHeight();
        mediaUploadItem.index = this.tag;
        // The frame is needed only for its size, so its pixels are freed right after the size is
        // read.
        frameAtTime.recycle();
        if (activity instanceof UpdateCallback) {
            return ((UpdateCallback) activity).startUpdate(mediaUploadItem);
        }
        return false;
    }

    /**
     * Builds the base64 image on the io scheduler and handles the result on the main thread. There
     * it copies the base64 onto the item that UploadMediaManager holds under the same fileId and
     * reports that item, but only while it has no imageUrl. Once imageUrl is set, the thumbnail is
     * no longer pushed. Errors reach an empty consumer, so the activity hears nothing.
     */
    @SuppressLint("CheckResult")
    public final void generateImageThumb(final Activity activity, final MediaUploadItem mediaUploadItem) {
        if (mediaUploadItem == null) {
            return;
        }
        Observable.create(new ObservableOnSubscribe<MediaUploadItem>() {
            @Override
            public void subscribe(ObservableEmitter<MediaUploadItem> observableEmitter) throws Exception {
                if (observableEmitter.isDisposed()) {
                    return;
                }
                int exifOrientation = MacroPatterns.getExifOrientation(activity, Uri.fromFile(new File(mediaUploadItem.coverUrl)));
                // The EXIF orientation is passed to decodeRotateToBase64 along with the file path.
                // The result is stored on the emitted item before it is handed on.
                mediaUploadItem.base64Image = BitmapUtils.decodeRotateToBase64(exifOrientation, mediaUploadItem.coverUrl);
                observableEmitter.onNext(mediaUploadItem);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<MediaUploadItem>() {
            @Override
            public void accept(MediaUploadItem item) {
                if (activity instanceof UpdateCallback) {
                    // The base64 goes onto the stored item found by fileId, not the emitted
                    // object. If no item is stored under that fileId, nothing happens.
                    MediaUploadItem findItem = UploadMediaManager.getInstance().findItem(item.fileId);
                    if (findItem != null && TextUtils.isEmpty(findItem.imageUrl)) {
                        findItem.base64Image = item.base64Image;
                        ((UpdateCallback) activity).updateResult(findItem);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
            }
        });
    }

    /**
     * Follows the same flow as generateImageThumb, but the thumbnail is a video frame encoded as
     * JPEG at quality 100. A missing file shows a toast and returns without emitting, so nothing
     * reaches the activity.
     */
    @SuppressLint("CheckResult")
    public final void generateVideoThumb(final Activity activity, final MediaUploadItem mediaUploadItem, final MediaMetadataRetriever mediaMetadataRetriever) {
        if (mediaUploadItem == null) {
            return;
        }
        Observable.create(new ObservableOnSubscribe<MediaUploadItem>() {
            @Override
            public void subscribe(ObservableEmitter<MediaUploadItem> observableEmitter) throws Exception {
                if (observableEmitter.isDisposed()) {
                    return;
                }
                MediaMetadataRetriever retriever = mediaMetadataRetriever;
                // Null from the pick flows means a new retriever is created here.
                if (retriever == null) {
                    retriever = new MediaMetadataRetriever();
                }
                if (!new File(mediaUploadItem.localPath).exists()) {
                    ToastUtil.showShortToast(activity, "文件不存在，请尝试别的文件");
                    return;
                }
                retriever.setDataSource(mediaUploadItem.localPath);
                Bitmap frameAtTime = retriever.getFrameAtTime();
                mediaUploadItem.base64Image = BitmapUtils.encodeToBase64(frameAtTime, Bitmap.CompressFormat.JPEG, 100, 0);
                frameAtTime.recycle();
                observableEmitter.onNext(mediaUploadItem);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<MediaUploadItem>() {
            @Override
            public void accept(MediaUploadItem item) {
                if (activity instanceof UpdateCallback) {
                    MediaUploadItem findItem = UploadMediaManager.getInstance().findItem(item.fileId);
                    if (findItem != null && TextUtils.isEmpty(findItem.imageUrl)) {
                        findItem.base64Image = item.base64Image;
                        ((UpdateCallback) activity).updateResult(findItem);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
            }
        });
    }

    /**
     * Turns the picker's "selected_pics" list of LocalMediaData into upload items and never
     * returns null. A null bundle or a missing list gives an empty list.
     */
    public final List<MediaUploadItem> parseSelectedItems(Bundle bundle) {
        if (bundle == null) {
            return new ArrayList();
        }
        List parcelableArrayList = bundle.getParcelableArrayList("selected_pics");
        if (parcelableArrayList == null) {
            return new ArrayList();
        }
        ArrayList items = new ArrayList();
        for (int i = 0; i < parcelableArrayList.size(); i++) {
            LocalMediaData localMediaData = (LocalMediaData) parcelableArrayList.get(i);
            MediaUploadItem item = new MediaUploadItem(localMediaData.path);
            int mediaType = localMediaData.mediaType;
            // TYPE_IMAGE becomes an image keyed by coverUrl, and TYPE_VIDEO a video keyed by
            // localPath. Any other type is dropped.
            if (mediaType == LocalMediaData.TYPE_IMAGE) {
                item.coverUrl = localMediaData.path;
                item.type = "image";
            } else if (mediaType != LocalMediaData.TYPE_VIDEO) {
                continue;
            } else {
                item.localPath = localMediaData.path;
                item.type = "video";
            }
            items.add(item);
        }
        return items;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Posts to the UI thread because callers such as the capture runnables run in the background.
     * Both buttons only dismiss the dialog.
     */
    public void showDialog(final Context context, final String message) {
        ThreadUtils.post2UI(new Runnable() {
            @Override
            public void run() {
                new SimpleDialog.Builder().setMessage(message).setLeftText("取消").setRightText("确定").setListener(new SimpleDialog.ButtonClickListener() {
                    @Override
                    public void onBtnLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onBtnRightClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).build(context).show();
            }
        });
    }

    /**
     * Gives TempFileCleaner the item's imageUrl, if set, as the only path to clean; an empty
     * imageUrl means an empty list. For a video, it also removes the item from the factory's
     * uploader.
     */
    public void submitUpload(MediaUploadItem mediaUploadItem) {
        ArrayList tempFiles = new ArrayList();
        if (!TextUtils.isEmpty(mediaUploadItem.imageUrl)) {
            tempFiles.add(mediaUploadItem.imageUrl);
        }
        new TempFileCleaner(tempFiles, null).clean();
        if ("video".equalsIgnoreCase(mediaUploadItem.type)) {
            VideoUploaderWrapper.factory.getUploader().removeItem(mediaUploadItem);
        }
    }

    /**
     * Sets imageStatus to 2 and submits the item to TaskScheduler under uid. Each listener
     * callback is reposted to the UI thread and does nothing when the task's result is null.
     */
    public void uploadImage(final Activity activity, MediaUploadItem mediaUploadItem) {
        mediaUploadItem.imageStatus = 2;
        TaskScheduler.getInstance().submit(this.uid, mediaUploadItem, new UploadTask2.TaskListener() {
            @Override
            public void onFail(final UploadTask2<?, ?> uploadTask2) {
                ThreadUtils.post2UI(new Runnable() {
                    @Override
                    public void run() {
                        MediaUploadItem result = (MediaUploadItem) uploadTask2.getResult();
                        if (result == null) {
                            return;
                        }
                        if (activity instanceof UpdateCallback) {
                            ((UpdateCallback) activity).updateResult(result);
                        }
                    }
                });
            }

            @Override
            public void onProgressChange(final UploadTask2<?, ?> uploadTask2, final int progress, int total) {
                ThreadUtils.post2UI(new Runnable() {
                    @Override
                    public void run() {
                        MediaUploadItem result = (MediaUploadItem) uploadTask2.getResult();
                        if (result == null) {
                            return;
                        }
                        // Progress is shown only when it has risen by more than
                        // PaikeUploadHelper.randomLongDelay() over the last shown value, or when
                        // it first reaches 100. If that call returned 5 and 40 was last shown, 45
                        // is dropped and 46 is shown.
                        if (progress - result.progress > PaikeUploadHelper.randomLongDelay() || (progress == 100 && result.progress != 100)) {
                            result.progress = progress;
                            if (activity instanceof UpdateCallback) {
                                ((UpdateCallback) activity).updateProgress(result);
                            }
                        }
                    }
                });
            }

            @Override
            public void onSucceed(final UploadTask2<?, ?> uploadTask2) {
                ThreadUtils.post2UI(new Runnable() {
                    @Override
                    public void run() {
                        MediaUploadItem result = (MediaUploadItem) uploadTask2.getResult();
                        if (result == null) {
                            return;
                        }
                        // Success is reported only once the item carries an imageUrl.
                        if (activity instanceof UpdateCallback && !TextUtils.isEmpty(result.imageUrl)) {
                            ((UpdateCallback) activity).updateResult(result);
                        }
                    }
                });
            }
        });
    }

    /**
     * Sets the statuses, then uploads at once if the item already has an imageUrl. Otherwise it
     * first runs UrlDownloadTask on localPath and uses its result as coverUrl. A failure or an
     * empty result sets both statuses to 1 and reports the item instead.
     */
    public void uploadMedia(final Activity activity, final MediaUploadItem mediaUploadItem) {
        // With no URLs, both statuses become 2. With only videoUrl, imageStatus becomes 2. With an
        // imageUrl, with or without videoUrl, videoStatus becomes 2. In the last two cases the
        // other status keeps its earlier value.
        if (!TextUtils.isEmpty(mediaUploadItem.videoUrl) || !TextUtils.isEmpty(mediaUploadItem.imageUrl)) {
            if (TextUtils.isEmpty(mediaUploadItem.imageUrl)) {
                mediaUploadItem.imageStatus = 2;
            } else {
                mediaUploadItem.videoStatus = 2;
            }
        } else {
            mediaUploadItem.videoStatus = 2;
            mediaUploadItem.imageStatus = 2;
        }
        if (!TextUtils.isEmpty(mediaUploadItem.imageUrl)) {
            uploadWithCallbacks(activity, mediaUploadItem);
        } else {
            UploadTask2<String, String> urlDownloadTask = new UrlDownloadTask(mediaUploadItem.localPath);
            urlDownloadTask.addListener(new UploadTask2.TaskListener() {
                @Override
                public void onFail(UploadTask2<?, ?> uploadTask2) {
                    mediaUploadItem.videoStatus = 1;
                    mediaUploadItem.imageStatus = 1;
                    if (activity instanceof UpdateCallback) {
                        ((UpdateCallback) activity).updateResult(mediaUploadItem);
                    }
                }

                @Override
                public void onSucceed(UploadTask2<?, ?> uploadTask2) {
                    // The task's result is cast to String. A non-empty value becomes the coverUrl
                    // used by the upload.
                    String coverUrl = (String) uploadTask2.getResult();
                    if (!TextUtils.isEmpty(coverUrl)) {
                        mediaUploadItem.coverUrl = coverUrl;
                        uploadWithCallbacks(activity, mediaUploadItem);
                    } else {
                        mediaUploadItem.videoStatus = 1;
                        mediaUploadItem.imageStatus = 1;
                        if (activity instanceof UpdateCallback) {
                            ((UpdateCallback) activity).updateResult(mediaUploadItem);
                        }
                    }
                }
            });
            urlDownloadTask.start();
        }
    }

    /**
     * Submits to FeedbackRequestQueue with uploadParams and uid and reposts each callback to the
     * UI thread. Success is reported only when both videoUrl and imageUrl are set on the result.
     */
    public void uploadWithCallbacks(final Activity activity, MediaUploadItem mediaUploadItem) {
        FeedbackRequestQueue.getInstance().submit(this.uploadParams, this.uid, mediaUploadItem, new UploadTask2.TaskListener() {
            @Override
            public void onFail(final UploadTask2<?, ?> uploadTask2) {
                ThreadUtils.post2UI(new Runnable() {
                    @Override
                    public void run() {
                        MediaUploadItem result = (MediaUploadItem) uploadTask2.getResult();
                        if (result == null) {
                            return;
                        }
                        if (activity instanceof UpdateCallback) {
                            ((UpdateCallback) activity).updateResult(result);
                        }
                    }
                });
            }

            @Override
            public void onProgressChange(final UploadTask2<?, ?> uploadTask2, final int progress, int total) {
                ThreadUtils.post2UI(new Runnable() {
                    @Override
                    public void run() {
                        MediaUploadItem result = (MediaUploadItem) uploadTask2.getResult();
                        // Uses the same throttle as uploadImage, but with randomShortDelay() as
                        // the step. A null result or a canceled task stops any progress update.
                        if (result != null && !uploadTask2.isCanceled() && (progress - result.progress > PaikeUploadHelper.randomShortDelay() || (progress == 100 && result.progress != 100))) {
                            result.progress = progress;
                            if (activity instanceof UpdateCallback) {
                                ((UpdateCallback) activity).updateProgress(result);
                            }
                        }
                    }
                });
            }

            @Override
            public void onSucceed(final UploadTask2<?, ?> uploadTask2) {
                ThreadUtils.post2UI(new Runnable() {
                    @Override
                    public void run() {
                        MediaUploadItem result = (MediaUploadItem) uploadTask2.getResult();
                        if (result == null) {
                            return;
                        }
                        if (activity instanceof UpdateCallback && !TextUtils.isEmpty(result.videoUrl) && !TextUtils.isEmpty(result.imageUrl)) {
                            ((UpdateCallback) activity).updateResult(result);
                        }
                    }
                });
            }
        });
    }

    /**
     * Asks a camera app to write a JPEG under DCIM/wellatro_paike. Returns silently when no app
     * handles the intent or the folder cannot be made. activity must be a FragmentActivity.
     */
    public void captureImage(final Activity activity) {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return;
        }
        File photoFile = null;
        try {
            File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File folder = new File(externalStoragePublicDirectory.getAbsolutePath() + File.separator + "wellatro_paike");
            if (!folder.exists() && !folder.mkdir()) {
                return;
            }
            photoFile = new File(folder, ("JPEG_" + System.currentTimeMillis()) + ".jpg");
        } catch (Exception unused) {
            CustomizedToastUtil.showPrompt("创建照片失败~", false);
        }
        if (photoFile == null) {
            return;
        }
        Uri uri;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            uri = Uri.fromFile(photoFile);
        } else {
            uri = FileProvider.getUriForFile(activity, AuthorityUtils.getAuthority(activity, "ImagePickerProvider"), photoFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        // "output" is the MediaStore.EXTRA_OUTPUT key that tells the camera where to write. The
        // same File goes to the callback so the result is read back from it.
        intent.putExtra("output", uri);
        ActivityForResultLauncher.init((FragmentActivity) activity).startActivityForResult(intent, new CaptureImageCallback(this, photoFile, activity));
    }

    /**
     * Works like captureImage but for video, in the same folder. context is cast to
     * FragmentActivity for the launcher and to Activity later in CaptureVideoRunnable.
     */
    public void captureVideo(Context context) {
        Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return;
        }
        File outputFile = null;
        try {
            File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File folder = new File(externalStoragePublicDirectory.getAbsolutePath() + File.separator + "wellatro_paike");
            if (!folder.exists() && !folder.mkdir()) {
                return;
            }
            String fileName = "video_" + System.currentTimeMillis();
            // 46 is the char '.'. A name of "video_" plus digits never contains one, so ".mp4" is
            // always appended.
            if (fileName.indexOf(46) < 0) {
                fileName = fileName + ".mp4";
            }
            File videoFile = new File(folder, fileName);
            if (videoFile.exists()) {
                videoFile.delete();
            }
            outputFile = videoFile;
        } catch (Exception unused) {
            CustomizedToastUtil.showPrompt("创建照片失败~", false);
        }
        if (outputFile == null) {
            return;
        }
        Uri uri;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            uri = Uri.fromFile(outputFile);
        } else {
            uri = FileProvider.getUriForFile(context, AuthorityUtils.getAuthority(context, "ImagePickerProvider"), outputFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.putExtra("output", uri);
        // This is the MediaStore.EXTRA_DURATION_LIMIT key, in seconds. 600 matches the upper bound
        // that CaptureVideoRunnable checks.
        intent.putExtra("android.intent.extra.durationLimit", 600);
        ActivityForResultLauncher.init((FragmentActivity) context).startActivityForResult(intent, new CaptureVideoCallback(this, outputFile, context));
    }

    /**
     * Opens the gallery picker with request type 290 and sends the result to onPickResult, which
     * uploads only the picked videos.
     */
    public void pickMedia(FragmentActivity fragmentActivity, int maxCount) {
        Intent build = new GalleryWallIntentBuilder(fragmentActivity, 290).setNeedCompressVideo(false).setNeedShowTakePicIcon(false).setMaxPicAllows(maxCount).build();
        ActivityForResultLauncher.init(fragmentActivity).startActivityForResult(build, (resultCode, intent) -> onPickResult(fragmentActivity, resultCode, intent));
    }

    /**
     * A maxCount of zero or less gets a prompt and the picker is not opened. Results go to
     * PickImagesCallback.
     */
    public void pickImages(FragmentActivity fragmentActivity, int maxCount) {
        if (maxCount <= 0) {
            CustomizedToastUtil.showPrompt("无法选择图片", false);
            return;
        }
        Intent build = new GalleryWallIntentBuilder(fragmentActivity, 289).setNeedCompressVideo(false).setNeedShowTakePicIcon(false).setMaxPicAllows(maxCount).build();
        ActivityForResultLauncher.init(fragmentActivity).startActivityForResult(build, new PickImagesCallback(this, fragmentActivity));
    }

    /**
     * Uses the same guard as pickImages. Results go to PickVideosCallback, whose runnable handles
     * both images and videos.
     */
    public void pickVideos(FragmentActivity fragmentActivity, int maxCount) {
        if (maxCount <= 0) {
            CustomizedToastUtil.showPrompt("无法选择图片", false);
            return;
        }
        Intent build = new GalleryWallIntentBuilder(fragmentActivity, 291).setNeedCompressVideo(false).setNeedShowTakePicIcon(false).setMaxPicAllows(maxCount).build();
        ActivityForResultLauncher.init(fragmentActivity).startActivityForResult(build, new PickVideosCallback(this, fragmentActivity));
    }
}
