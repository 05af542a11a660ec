/*
 * Connects a web publishing page with native image picking and upload. selectImage and takePic
 * obtain image URIs through ActivityForResultLauncher callbacks and pass them to
 * uploadAfterCompress, which compresses on a ThreadUtils worker and uploads with WmUploadPicApi.
 * Progress is reported to the page as javascript: URLs handed to UploadTaskListener.execJsCommand:
 * a start call with an id, then a finish call with the id and URL, an empty URL on failure, or a
 * cancel call when picking is abandoned. The listener comes from the constructor and is cleared by
 * onDestroy; each callback checks it for null, so results that arrive later are dropped. Two
 * helpers build JSON for editor formatting state and a script for keyboard changes.
 */
package com.wellatro.news.paikeupload.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.wellatro.news.api.account.BaseUploadApi;
import com.wellatro.news.api.account.WmUploadPicApi;
import com.wellatro.news.common.exception.DebugException;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ugcvideo.task.UploadImageUtils;
import com.wellatro.news.ui.content.WmPublishWebActivity;
import com.wellatro.news.ui.publishjoke.gallerywall.GalleryWallNavigator;
import com.wellatro.news.ui.publishjoke.gallerywall.LocalMediaData;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.ProviderUtil;
import com.wellatro.news.util.activitylauncher.ActivityForResultLauncher;
import com.wellatro.news.util.pay.Base64;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自媒体web获取图片
 */
public class WemediaPublishHelper {

    public static final String TAG = "WemediaPublishHelper";

    /**
     * Receives every script this helper produces; null after onDestroy.
     */
    public UploadTaskListener uploadTaskListener = null;

    public interface UploadTaskListener {
        void execJsCommand(String js);
    }

    public WemediaPublishHelper(UploadTaskListener listener) {
        uploadTaskListener = listener;
    }

    /**
     * For example true, false, false, true gives
     * {"bold":true,"italic":false,"H1":false,"blockQuote":true}; if a put throws, whatever was
     * added so far is returned.
     */
    public String getWebFunctionString(boolean bold, boolean italic, boolean h1, boolean blockQuote) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bold", bold);
            jsonObject.put("italic", italic);
            jsonObject.put("H1", h1);
            jsonObject.put("blockQuote", blockQuote);
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
        return jsonObject.toString();
    }

    /**
     * curPicCount is the picker's selection limit; zero or less shows a toast and opens nothing.
     */
    public void selectImage(WmPublishWebActivity activity, int curPicCount) {
        if (curPicCount > 0) {
            int requestCode = 289;
            Intent intent = new GalleryWallNavigator(activity, requestCode)
                    .compressVideo(false)
                    .showTakePicIcon(false) // 不显示拍照图标
                    .setMaxPicAllow(curPicCount)
                    .getIntent();
            ActivityForResultLauncher.init(activity).startActivityForResult(intent,
                    (resultCode, data) -> {
                        if (resultCode == Activity.RESULT_OK) {
                            if (intent == null) {
                                return;
                            }

                            if (data == null) {
                                return;
                            }

                            Bundle bundle = data.getExtras();
                            if (bundle == null) {
                                return;
                            }
                            // Results arrive under the "selected_pics" key; a missing bundle or
                            // list ends the callback without notifying the page.
                            ArrayList<LocalMediaData> selectedList = bundle.getParcelableArrayList("selected_pics");
                            if (selectedList == null) {
                                return;
                            }

                            // Without a scheduler, fromIterable emits on this thread, so each
                            // non-null uri reaches uploadAfterCompress, which only queues work,
                            // before subscribe returns; items with a null uri are skipped.
                            Disposable subscribe = Observable.fromIterable(selectedList).subscribe(data1 -> {
                                Uri result = data1.uri;
                                if (result == null) {
                                    return;
                                }
                                uploadAfterCompress(activity, result, false);
                            });
                            if (!subscribe.isDisposed()) {
                                subscribe.dispose();
                            }
                        } else if (resultCode == Activity.RESULT_CANCELED) {
                            if (uploadTaskListener != null) {
                                // window.wellatro guards against a page that has not defined the
                                // bridge. void(0) makes the javascript: URL yield undefined so the
                                // page is not replaced by a result.
                                uploadTaskListener.execJsCommand("javascript:" + "window.wellatro && window.wellatro.HB_onCancelUploadImage();void(0);");
                            }
                        }

                    });
        } else {
            CustomizedToastUtil.showPrompt("无法选择图片", false);
        }
    }


    public void takePic(WmPublishWebActivity activity) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no camera app, or when createImageFile or getFileUri yields null, the method
        // returns without notifying the page.
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = createImageFile();
            // Continue only if the File was successfully created
            if (photoFile != null) {
                Uri photoURI = getFileUri(activity, photoFile);
                if (photoURI == null) {
                    return;
                }
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

                ActivityForResultLauncher.init(activity).startActivityForResult(
                        takePictureIntent, (resultCode, data) -> {
                            if (resultCode == Activity.RESULT_OK) {
                                // The camera writes into photoFile, so the same URI captured
                                // before launch is uploaded here, never as a clip.
                                uploadAfterCompress(activity, photoURI, false);
                            } else if (resultCode == Activity.RESULT_CANCELED) {
                                if (uploadTaskListener != null) {
                                    uploadTaskListener.execJsCommand("javascript:" + "window.wellatro && window.wellatro.HB_onCancelUploadImage();void(0);");
                                }
                            }
                        });
            }
        }
    }

    /**
     * isClip selects edit mode: no start call, a returned id of "-1" and HB_didEditImage on
     * success instead of HB_onFinishUploadImage. An empty path from compression produces a toast
     * and a DebugException with no page callback.
     */
    public void uploadAfterCompress(Context context, Uri selectedImageUri, boolean isClip) {
        ThreadUtils.exec(
                () -> {
                    // Compression bounds are 1080 by 1920 pixels and 524288 bytes, which is 512
                    // KiB.
                    int maxWidth = 1080;
                    int maxHeight = 1920;
                    long MAX_SIZE = 524288L;
                    String result = UploadImageUtils.compressAndRotateImage(
                            context, selectedImageUri, maxWidth, maxHeight, MAX_SIZE);

                    if (!TextUtils.isEmpty(result)) {
                        File uploadFile = new File(result);
                        new WmUploadPicApi(result, uploadFile.getName(), uploadFile.length(),
                                new BaseUploadApi.OnUploadListener() {
                                    @Override
                                    public String onStart(BaseUploadApi uploadApi, Uri uri) {
                                        if (isClip) {
                                            return "-1";
                                        }
                                        // The page receives this id now; ids are distinct only
                                        // when uploads start in different milliseconds.
                                        String id = String.valueOf(System.currentTimeMillis());
                                        StringBuilder sb = new StringBuilder();
                                        sb.append("javascript:")
                                                .append("window.wellatro && window.wellatro.HB_onStartUploadImage(");
                                        sb.append("\"").append(id).append("\"");
                                        sb.append(");void(0);");
                                        if (uploadTaskListener != null) {
                                            LogUtils.d(TAG, "onStart: " + sb.toString());
                                            uploadTaskListener.execJsCommand(sb.toString());
                                        }
                                        return id;
                                    }

                                    @Override
                                    public void onSuccess(BaseUploadApi uploadApi, String id,
                                                          String imageUrl) {
                                        // Sends the uploaded URL along with the bytes read back
                                        // from selectedImageUri, the source image rather than the
                                        // compressed file, as a data URL; for example
                                        // HB_didEditImage("url","data:image/jpeg;base64,...").
                                        if (isClip) {
                                            StringBuilder sb = new StringBuilder();
                                            sb.append("javascript:")
                                                    .append("window.wellatro && window.wellatro.HB_didEditImage(\"")
                                                    .append(imageUrl)
                                                    .append("\",\"")
                                                    .append("data:image/jpeg;")
                                                    .append("base64,")
                                                    .append(Base64.encode(getByteArrayFromUri(context, selectedImageUri)))
                                                    .append("\"");
                                            sb.append(");void(0);");
                                            if (uploadTaskListener != null) {
                                                LogUtils.d(TAG, "onSuccess: " + sb.toString());
                                                uploadTaskListener.execJsCommand(sb.toString());
                                            }
                                        } else {
                                            StringBuilder sb = new StringBuilder();
                                            sb.append("javascript:")
                                                    .append("window.wellatro && window.wellatro.HB_onFinishUploadImage(");
                                            sb.append("\"").append(id).append("\",");
                                            sb.append("\"").append(imageUrl).append("\"");
                                            sb.append(");void(0);");
                                            if (uploadTaskListener != null) {
                                                LogUtils.d(TAG, "onSuccess: " + sb.toString());
                                                uploadTaskListener.execJsCommand(sb.toString());
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(BaseUploadApi uploadApi, String id,
                                                          int errCode, String errMsg) {
                                        // Failure reuses the finish call with an empty second
                                        // argument, so the page tells success from failure by
                                        // whether the URL is empty; this happens in clip mode too.
                                        StringBuilder sb = new StringBuilder();
                                        sb.append("javascript:")
                                                .append("window.wellatro && window.wellatro.HB_onFinishUploadImage(");
                                        sb.append("\"").append(id).append("\",");
                                        sb.append("\"\"");
                                        sb.append(");void(0);");
                                        if (uploadTaskListener != null) {
                                            LogUtils.e(TAG, "onFailure: " + sb.toString());
                                            uploadTaskListener.execJsCommand(sb.toString());
                                        }
                                    }

                                    @Override
                                    public void onProgress(String id, int percent) {
                                    }
                                }).dispatch();
                    } else {
                        LogUtils.e(TAG, "targetPath为空");
                        CustomizedToastUtil.showPrompt("图片无法读取!", false);
                        DebugException.throwIt("pic file path is empty after compress!");
                    }
                });


    }

    public File createImageFile() {
        try {
            // mkdir creates only this last directory level under external storage.
            File dir = new File(Environment.getExternalStorageDirectory(), "wellatro_paike");
            if (!dir.exists() && !dir.mkdir()) {
                return null;
            }
            String filename = "JPEG_" + System.currentTimeMillis() + ".jpg";
            File imageFile = new File(dir, filename);
            // createNewFile returns false if the name already exists, so two calls in the same
            // millisecond make the second return null; a thrown exception shows a toast and also
            // returns null.
            if (imageFile.createNewFile()) {
                return imageFile;
            }
            return null;
        } catch (Exception e) {
            CustomizedToastUtil.showPrompt("创建照片失败~", false);
            return null;
        }
    }

    public Uri getFileUri(Context context, File file) {
        // The file must lie in a path configured for that provider authority, or getUriForFile
        // throws IllegalArgumentException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //添加android 7新特性，防止FileUriExposedException
            return FileProvider.getUriForFile(context,
                    ProviderUtil.getFileProviderName(context, "ImagePickerProvider"), file);
        } else {
            return Uri.fromFile(file);
        }

    }

    /**
     * Reads in 1024-byte chunks; a null stream or an IOException returns whatever was read so far,
     * possibly an empty array, which then encodes to an empty data URL.
     */
    public byte[] getByteArrayFromUri(Context context, Uri uri) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
            if (inputStream != null) {
                byte[] buf = new byte[1024];
                int n;
                while (-1 != (n = inputStream.read(buf))) {
                    byteArrayOutputStream.write(buf, 0, n);
                }
            }
        } catch (IOException e) {
            LogUtils.printStackTrace(e);
        }
        return byteArrayOutputStream.toByteArray();
    }
    /**
     * Uploads still running keep going, but their callbacks find the listener null and send
     * nothing.
     */
    public void onDestroy() {
        uploadTaskListener = null;
    }

    public String getKeyBoardChangeJs(boolean show, int h) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The returned string is built by concatenation; "" is returned only if a put throws.
            jsonObject.put("show", show).put("height", h);
            // For example, show=true and h=300 give "javascript:window.wellatro &&
            // window.wellatro.HB_keyboardInfoDidChange(true, 300);void(0);".
            String jsString = "javascript:window.wellatro && window.wellatro.HB_keyboardInfoDidChange(" + show + ", " + h + ");void(0);";
            return jsString;
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }

        return "";
    }
}
