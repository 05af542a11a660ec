/*
 * Hosts a web page editor for publishing and connects it to native image picking, cropping and
 * uploading. Page events arrive as H5KeyBoardEvent on the main thread and drive the formatting
 * toolbar, the upload dialog, or a crop of a base64 image. Native results go back to the page as
 * javascript: URLs loaded into the web fragment. A picked image is compressed and sent by a
 * WmUploadPicApi whose callbacks report start and finish to the page under a shared uid;
 * mCurRunningApi holds that upload so onDestroy can cancel it. The crop path stores uriClipUri in
 * startPhotoZoom and reads it back in onActivityResult, so those two must run in that order.
 */
package com.wellatro.news.ui.content;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.wellatro.news.api.account.BaseUploadApi;
import com.wellatro.news.api.account.WmUploadPicApi;
import com.wellatro.news.common.exception.DebugException;
import com.wellatro.news.common.util.PermissionUtil;
import com.wellatro.news.event.H5KeyBoardEvent;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.paikeupload.ui.PaiKeUploadDialogFragment;
import com.wellatro.news.paikeupload.ui.WemediaPublishHelper;
import com.wellatro.news.ugcvideo.task.UploadImageUtils;
import com.wellatro.news.ui.content.web.SoftKeyBoardListener;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.FileUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.YdUtil;
import com.wellatro.news.util.pay.Base64;
import com.wellatro.nightmode.widget.YdImageButton;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WmPublishWebActivity extends HipuWebViewActivity implements WemediaPublishHelper.UploadTaskListener {
    private static final String TAG = "WmPublishWebActivity";
    /**
     * The "window.wellatro &&" guard turns each call into a no-op when the page has not defined the
     * bridge object yet.
     */
    private static final String JS_START_UPLOAD_PREFIX = "javascript:window.wellatro && window.wellatro.HB_onStartUploadImage(";
    /**
     * Followed by the quoted uid and the quoted image URL; on failure the URL argument is an empty
     * string, so the page gets the same callback for both outcomes.
     */
    private static final String JS_FINISH_UPLOAD_PREFIX =
            "javascript:window.wellatro && window.wellatro.HB_onFinishUploadImage(";
    /**
     * Closes the argument list; the trailing void(0) keeps the javascript: URL from yielding a
     * value that would replace the page content.
     */
    private static final String JS_UPLOAD_POSTFIX = ");void(0);";
    private static final String JS_UPLOAD_CANCEL =
            "javascript:window.wellatro && window.wellatro.HB_onCancelUploadImage();void(0);";
    public static final int REQUEST_CODE_SELECT_PICTURE = 257;
    private static final int PIC_UPLOAD_WIDTH_THRESHOLD = 1080;
    private static final int PIC_UPLOAD_HEIGHT_THRESHOLD = 1920;
    /**
     * Default compressed-size limit of 512 KB (1024 * 512 = 524288 bytes), set in onCreate and
     * replaceable through setUploadSize.
     */
    private static final long PIC_UPLOAD_DEFAULT_SIZE_THRESHOLD = 1024 * 512L;
    /**
     * Upper bound on images in one article; selectImageSuccess subtracts the current count from
     * it.
     */
    private static final int PUBLISH_ATLAS_MAX = 100;

    /**
     * The upload in flight. It is set in uploadAfterCompress and cleared by that upload's success
     * or failure callback, or in onDestroy.
     */
    private WmUploadPicApi mCurRunningApi;
    private WemediaPublishHelper wemediaPublishHelper;
    private long mUploadSizeThreshold;
    private PaiKeUploadDialogFragment fragment;
    /**
     * Crop source, which is also the crop output. It is kept between startPhotoZoom and the
     * PHOTO_PHOTO_CLIP result.
     */
    private Uri uriClipUri;
    /**
     * Base64 image from a type 4 page event. It is held while storage permission is requested and
     * cleared once it has been written to a file.
     */
    private String base64Image;
    private RelativeLayout mWebFunction;
    private static final int PHOTO_PHOTO_CLIP = 0x1002;
    private YdNetworkImageView mFunctionButtonBold;
    private YdNetworkImageView mFunctionButtonItalic;
    private YdNetworkImageView mFunctionButtonTitle;
    private YdNetworkImageView mFunctionButtonBlock;
    /**
     * Number of images already in the article, taken from a type 3 event before the upload dialog
     * opens.
     */
    private int currentImageCount;

    public static void launch(IntentBuilder intentBuilder) {
        intentBuilder.context.startActivity(intentBuilder.intent);
    }

    /**
     * 执行js
     */
    @Override
    public void execJsCommand(String jsCommand) {
        LogUtils.d(TAG, "execJsCommand: " + " [command] " + jsCommand);
        // Posted to the UI thread so this can be called from any thread.
        runOnUiThread(() -> mWebFragment.loadUrl(jsCommand));
    }

    /**
     * 启动wemedia window
     */
    public static void launchActivity(Context context, String urlToLoad) {
        Intent intent = generateIntentForWemedia(context, urlToLoad, false);
        context.startActivity(intent);
    }

    /**
     * 生成launch window的Intent
     * fromPush为true时设置页面的来源为：push
     */
    public static Intent generateIntentForWemedia(Context context,
                                                  String urlToLoad,
                                                  boolean fromPush) {
        Intent intent = new Intent(context, WmPublishWebActivity.class);
        intent.putExtra("url", urlToLoad);
        intent.putExtra("webview_toolbar_type", "transparent");
        if (fromPush) {
            intent.putExtra("source_type", 35);
        }
        return intent;
    }

    public static boolean isWemediaUrl(String urlToLoad) {
        if (TextUtils.isEmpty(urlToLoad)) {
            return false;
        }

        // A plain substring test, so any scheme prefix or trailing path and query still match.
        return urlToLoad.contains("://mp.yidianzixun.com/");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Gallery result: a missing intent or data URI is ignored silently. Cancellation tells the
        // page to drop its pending upload.
        if (requestCode == REQUEST_CODE_SELECT_PICTURE) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                Uri selectedImageUri = data.getData();
                if (selectedImageUri == null) {
                    return;
                }
                uploadAfterCompress(selectedImageUri);
            } else if (resultCode == RESULT_CANCELED) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mWebFragment.getWebView().loadUrl(JS_UPLOAD_CANCEL);
                    }
                });
            }
        } else if (requestCode == PHOTO_PHOTO_CLIP) {
            if (resultCode == RESULT_OK) {
                // Crop result: the crop action wrote its output to uriClipUri, so that URI is
                // uploaded through the helper rather than through uploadAfterCompress.
                wemediaPublishHelper.uploadAfterCompress(this, uriClipUri, true);
            }
        }
    }

    public void setKeyBoard(boolean show) {
        if (show) {
            YdUtil.showKeyboard(mWebFunction);
        } else {
            YdUtil.hideKeyboard(mWebFunction);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(H5KeyBoardEvent event) {
        // Event types: 0 shows or hides the toolbar together with the keyboard, 1 mirrors the
        // page's current formatting into the buttons, 3 opens the upload dialog, and 4 starts the
        // crop flow. Other values are ignored.
        switch (event.type) {
            case 0:
                mWebFunction.setVisibility(event.isShow ? View.VISIBLE : View.GONE);
                setKeyBoard(event.isShow);
                break;
            case 1:
                mWebFunction.setVisibility(event.enable ? View.VISIBLE : View.GONE);
                // With the toolbar disabled, the button states are left as they were.
                if (!event.enable) {
                    return;
                }

                mFunctionButtonBold.setSelected(event.bold);
                mFunctionButtonItalic.setSelected(event.italic);
                mFunctionButtonTitle.setSelected(event.H1);
                mFunctionButtonBlock.setSelected(event.blockQuote);
                break;
            case 3:
                currentImageCount = event.imageCurrentCount;
                fragment.show(getSupportFragmentManager(), null);
                break;
            case 4:
                base64Image = event.base64Image;
                // The crop continues in photoClipSuccess or photoClipFailed once the permission
                // result arrives under PHOTO_PHOTO_CLIP.
                requestPermissionWithSimpleTipV3(WmPublishWebActivity.this, PHOTO_PHOTO_CLIP, "存储权限弹窗说明",
                        getPicNecessaryPermissionTip(), getReadPermission());
                break;
            default:
                break;
        }
    }

    private String[] getReadPermission() {
        List<String> permissionList = new ArrayList<>();
        permissionList.add("android.permission.READ_EXTERNAL_STORAGE");
        permissionList.add("android.permission.INTERNET");
        permissionList.add("android.permission.WRITE_EXTERNAL_STORAGE");
        String[] permissions = permissionList.toArray(new String[permissionList.size()]);
        return permissions;
    }

    /**
     * Decodes the held base64 image into a new file and starts the crop on it. If the string is
     * empty or the write fails, nothing happens and base64Image stays set.
     */
    @PermissionSuccess(requestCode = PHOTO_PHOTO_CLIP)
    public void photoClipSuccess() {
        File mCropPhotoFile = wemediaPublishHelper.createImageFile();
        if (!TextUtils.isEmpty(base64Image)) {
            if (FileUtil.writeBytesToFile(mCropPhotoFile, Base64.decode(base64Image))) {
                base64Image = null;
                Uri imageUri = wemediaPublishHelper.getFileUri(this, mCropPhotoFile);
                startPhotoZoom(imageUri);
            }
        }
    }

    @PermissionFail(requestCode = PHOTO_PHOTO_CLIP)
    public void photoClipFailed() {
        PermissionUtil.showRequestPermissionDialog(this);
    }

    @PermissionSuccess(requestCode = 1)
    public void selectImageSuccess() {
        // Picks at most 9 images, and never more than the remaining room: with 95 images present,
        // min(9, 100 - 95) = 5.
        wemediaPublishHelper.selectImage(this, Math.min(9, PUBLISH_ATLAS_MAX - currentImageCount));
    }

    @PermissionFail(requestCode = 1)
    public void selectImageFailed() {
        PermissionUtil.showRequestPermissionDialog(this);
    }

    @PermissionSuccess(requestCode = 2)
    public void takeImageSuccess() {
        // Camera permission is checked again before taking a picture; without it the failure
        // dialog is shown instead.
        if (!PermissionUtil.hasCameraPermission()) {
            takeImageFailed();
            return;
        }
        wemediaPublishHelper.takePic(this);
    }

    @PermissionFail(requestCode = 2)
    public void takeImageFailed() {
        PermissionUtil.showRequestPermissionDialog(this);
    }

    /**
     * Launches the system crop action with a free aspect ratio. JPEG output is written over the
     * source URI instead of returning bitmap data, and the grant flags let the cropping app read
     * and write that URI.
     */
    public void startPhotoZoom(Uri srcUri) {//裁剪
        LogUtils.d(TAG, "startPhotoZoom: srcUri: " + srcUri);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(srcUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 0);
        intent.putExtra("aspectY", 0);

        // Stored so onActivityResult can upload the cropped file; the output URI is the same as
        // the input.
        uriClipUri = srcUri;
        LogUtils.d(TAG, "startPhotoZoom: " + " [output uri] " + uriClipUri);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriClipUri);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detect

        startActivityForResult(intent, PHOTO_PHOTO_CLIP);
    }

    public void uploadAfterCompress(Uri imageUri) {
        // Fits the image within 1080x1920 and within mUploadSizeThreshold, correcting rotation. An
        // empty path means the image could not be read.
        final String newImagePath =
                UploadImageUtils.compressAndRotateImage(this, imageUri, PIC_UPLOAD_WIDTH_THRESHOLD, PIC_UPLOAD_HEIGHT_THRESHOLD, mUploadSizeThreshold);
        final WebView webView = mWebFragment.getWebView();

        if (!TextUtils.isEmpty(newImagePath)) {
            File file = new File(newImagePath);
            mCurRunningApi =
                    new WmUploadPicApi(newImagePath, file.getName(), file.length(), new BaseUploadApi.OnUploadListener() {
                        @Override
                        public String onStart(BaseUploadApi api, Uri fileUri) {
                            // The start time in milliseconds serves as the upload id. The page
                            // receives it now, and the finish call sends back the uid given to
                            // onSuccess or onFailure, so the page can pair the two calls.
                            final String uid = String.valueOf(System.currentTimeMillis());
                            final StringBuilder builder = new StringBuilder();
                            builder.append(JS_START_UPLOAD_PREFIX).append("\"").append(uid).append("\"");
                            builder.append(JS_UPLOAD_POSTFIX);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    webView.loadUrl(builder.toString());
                                }
                            });
                            return uid;
                        }

                        @Override
                        public void onSuccess(BaseUploadApi api, String uid, String url) {
                            final StringBuilder builder = new StringBuilder();
                            builder.append(JS_FINISH_UPLOAD_PREFIX).append("\"").append(uid).append("\"").append(",")
                                    .append("\"").append(url).append("\"");
                            builder.append(JS_UPLOAD_POSTFIX);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    webView.loadUrl(builder.toString());
                                }
                            });
                            // Clearing the field means onDestroy will not cancel an upload that
                            // has already finished.
                            mCurRunningApi = null;
                        }

                        @Override
                        public void onFailure(BaseUploadApi api, String uid, int errorCode, String errorMsg) {
                            final StringBuilder builder = new StringBuilder();
                            builder.append(JS_FINISH_UPLOAD_PREFIX).append("\"").append(uid).append("\"").append(",")
                                    .append("\"").append("\"");
                            builder.append(JS_UPLOAD_POSTFIX);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    webView.loadUrl(builder.toString());
                                }
                            });
                            mCurRunningApi = null;
                        }

                        @Override
                        public void onProgress(String uid, int progress) {
                        }
                    });
            // mCurRunningApi is assigned before dispatch so that onDestroy can reach the upload
            // while it runs.
            mCurRunningApi.dispatch();
        } else {
            CustomizedToastUtil.showPrompt("图片无法读取!", false);
            // The user sees a toast, and the condition is also reported through DebugException.
            DebugException.throwIt("pic file path is empty after compress!");
        }
    }

    @Override
    public void onDestroy() {
        // Cancels an upload still in flight before the helper and the base class are torn down.
        if (mCurRunningApi != null) {
            mCurRunningApi.cancelTask();
            mCurRunningApi = null;
        }

        if (null != wemediaPublishHelper) {
            wemediaPublishHelper.onDestroy();
        }

        super.onDestroy();
    }

    /**
     * 设置上传图片的大小阈值
     */
    public void setUploadSize(long size) {
        mUploadSizeThreshold = size;
    }

    @Override
    public boolean allowSwipeBack() {
        return false;
    }

    @Override
    public void onBack(View v) {
        onBackPressed();
    }

    @Override
    public int getCurrentTheme(boolean isNightMode) {
        return SkinLoaderProvider.getInstance().getWmPublishWebTheme(isNightMode);
    }

    @Override
    public boolean implementTranslucentBarBaseOnBaseActivity() {
        return false;
    }

    @Override
    public boolean setStatusBarTransparentBaseOnBaseActivity() {
        return false;
    }

    @Override
    public boolean useBlackStatusBarTextColorInDayMode() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reset on each create; a later setUploadSize call overrides it.
        mUploadSizeThreshold = PIC_UPLOAD_DEFAULT_SIZE_THRESHOLD;
        YdImageButton backBtn = findViewById(R.id.btn_back);
        backBtn.setImageResource(R.drawable.icon_back_dark_wemedia);
        // The helper and the dialog are created here, before page events and toolbar clicks use
        // them.
        wemediaPublishHelper = new WemediaPublishHelper(this);
        fragment = PaiKeUploadDialogFragment.newInstance();
        fragment.setHipuBaseActivity(this);

        mWebFunction = findViewById(R.id.web_function);
        mFunctionButtonBold = findViewById(R.id.bold);
        mFunctionButtonItalic = findViewById(R.id.italic);
        mFunctionButtonTitle = findViewById(R.id.title);
        mFunctionButtonBlock = findViewById(R.id.block);
        YdNetworkImageView buttonImage = findViewById(R.id.photo);
        YdNetworkImageView hideKeyBoard = findViewById(R.id.hide_keyboard);

        // Each control gets the shared listener only if the layout contains it.
        if (buttonImage != null) {
            buttonImage.setOnClickListener(mFunctionClickListener);
        }
        if (mFunctionButtonBold != null) {
            mFunctionButtonBold.setOnClickListener(mFunctionClickListener);
        }
        if (mFunctionButtonItalic != null) {
            mFunctionButtonItalic.setOnClickListener(mFunctionClickListener);
        }
        if (mFunctionButtonTitle != null) {
            mFunctionButtonTitle.setOnClickListener(mFunctionClickListener);
        }
        if (mFunctionButtonBlock != null) {
            mFunctionButtonBlock.setOnClickListener(mFunctionClickListener);
        }
        if (hideKeyBoard != null) {
            hideKeyBoard.setOnClickListener(mFunctionClickListener);
        }
        // Passes the keyboard height into a script built by the helper on both show and hide.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                execJsCommand(wemediaPublishHelper.getKeyBoardChangeJs(true, height));
            }

            @Override
            public void keyBoardHide(int height) {
                execJsCommand(wemediaPublishHelper.getKeyBoardChangeJs(false, height));
            }
        });
    }

    /**
     * Photo opens the upload dialog and hide_keyboard closes the keyboard. Any other id toggles
     * the matching format button and then sends all four states through HB_setEditInfo, so the
     * page always receives the full set rather than only the changed flag.
     */
    private final View.OnClickListener mFunctionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.photo) {
                fragment.show(getSupportFragmentManager(), null);
            } else if (id == R.id.hide_keyboard) {
                YdUtil.hideKeyboard(view);
            } else {
                if (id == R.id.bold) {
                    mFunctionButtonBold.setSelected(!mFunctionButtonBold.isSelected());
                } else if (id == R.id.italic) {
                    mFunctionButtonItalic.setSelected(!mFunctionButtonItalic.isSelected());
                } else if (id == R.id.title) {
                    mFunctionButtonTitle.setSelected(!mFunctionButtonTitle.isSelected());
                } else if (id == R.id.block) {
                    mFunctionButtonBlock.setSelected(!mFunctionButtonBlock.isSelected());
                }
                String webFunctionString = wemediaPublishHelper.getWebFunctionString(
                        mFunctionButtonBold.isSelected(), mFunctionButtonItalic.isSelected(),
                        mFunctionButtonTitle.isSelected(), mFunctionButtonBlock.isSelected());
                execJsCommand("javascript:window.wellatro && window.wellatro."
                        + "HB_setEditInfo" + "('" + webFunctionString + "');void(0);");
            }
        }
    };
}
