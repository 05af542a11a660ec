/*
 * Shows a grid of local pictures, videos or GIFs grouped by folder, lets the user check items, and
 * returns the checked items to the caller as a result Intent. onCreate reads the launch extras and
 * starts a background scan; its callback stores the folder map and posts to ScanHandler, which
 * fills the grid and builds the folder popup on the main thread. In video mode with exactly one
 * item checked, the video may be copied to a local file and transcoded before returning, and a
 * failed transcode comes back through CompressVideoHandler as a dialog. A camera tile, gated by
 * the camera permission, takes a photo, has it indexed, polls MediaStore for its row, then appends
 * it to the checked list and finishes.
 */
package com.wellatro.news.ui.publishjoke.gallerywall;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.iceteck.silicompressorr.VideoCompressor;
import com.wellatro.commoncomponent.BaseActivity;
import com.wellatro.news.R;
import com.wellatro.news.common.exception.DebugException;
import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.widgets.dialog.SimpleDialog;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.FileUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.ProviderUtil;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.ugc.upload.ui.loading.LoadingFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionSuccess;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Permission helpers used here, checkPermission and mPermissionDlg, are inherited from the base
 * activity.
 */
public class GalleryWallActivity extends HipuBaseAppCompatActivity {
    /**
     * Request code for the camera capture intent, matched in onActivityResult.
     */
    private static final int CAMERA_REQUEST = 1;
    /**
     * Public request code; onActivityResult reads an image URI, old and new check positions and a
     * publish flag from results that carry it.
     */
    public static final int REQUEST_CODE_VIEW_LARGE_PIC = 513;
    private static final int REQUEST_CAMERA_PERMISSION_CODE = 4010;
    private static final int COMPRESS_VIDEO_SUCCESS = 0;
    /**
     * Message codes for CompressVideoHandler; both the failed and the canceled transcode callbacks
     * post COMPRESS_VIDEO_FAILED.
     */
    private static final int COMPRESS_VIDEO_FAILED = 1;
    private static final int COMPRESS_VIDEO_OVERSIZE = 2;
    private static final int MSG_SCAN_IMG_FINISH = 257;
    /**
     * Milliseconds that generateLocalMediaDataFromUri keeps polling MediaStore for a new photo
     * before giving up.
     */
    private static final long WAIT_FOR_PIC = 1000;
    /**
     * Videos whose size field is below 5 * 1024 * 1024 = 5,242,880 bytes are returned untranscoded
     * by processResult.
     */
    public static final long MIN_LENGTH_COMPRESS_THRESHOLD = 5 * 1024 * 1024; //5M
    private GridView mGridView;
    private YdTextView tvFolder;
    private YdTextView tvSelectCount;
    private View llBottomBar;
    private View rlFinish;
    private ProgressDialog mProgressDlg;
    private GalleryWallAdapter adapter;
    private ImageFolderPopupWindow mFolderPopupWindow;
    private ScanHandler mHandler;
    private CompressVideoHandler mCompressVideoHandler;
    /**
     * Key into mDirectoryFilesMap for the folder shown in the grid; empty when the scan found
     * nothing, which setImages and initPopupWindow treat as "no pictures".
     */
    private String mCurrentDirectory;
    /**
     * Taken from the launch extra with a default of 1, passed to the adapter and echoed as
     * max_pic_allows in every result bundle.
     */
    private int mMaxPicAllows;
    /**
     * Media mode: 289 picks the picture title and allows the take-photo entry, 290 the video title
     * and the transcode path, 291 the GIF title.
     */
    private int mChooseMediaType = 289;
    private boolean mNeedTakePicIcon = true;
    private boolean mNeedCompressVideo = true;
    private List<LocalMediaData> mImageData;
    /**
     * Directory path to folder contents; replaced as a whole by onScanFinished rather than merged.
     */
    private Map<String, LocalFolderData> mDirectoryFilesMap = new HashMap<>();
    /**
     * Set by createImageFile just before the camera intent is sent, and read back when the capture
     * result arrives.
     */
    private String mCurrentPhotoPath = null;
    /**
     * Kept so that onBackPressed and onDestroy can cancel a transcode that is still running.
     */
    private VideoCompressor.IVideoTransCoder transCoder;
    private final BaseActivity.IPermissionRequestListener mPermissionListener = new BaseActivity.IPermissionRequestListener() {

        @Override
        public void onUserAllowedGrant() {
            CustomizedToastUtil.showPrompt(R.string.permission_request_content_approved, false);
        }

        @Override
        public void onUserDeniedGrant() {
            CustomizedToastUtil.showPrompt(R.string.permission_request_content, false);
        }
    };

    /**
     * Static, holding the activity through a WeakReference, so queued messages do not keep a
     * finished activity alive; it is built in onCreate and so delivers on that thread's looper.
     */
    public static class CompressVideoHandler extends Handler {

        public WeakReference<GalleryWallActivity> mRef;

        public CompressVideoHandler(GalleryWallActivity activity) {
            mRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Intent intent = new Intent();
            switch (msg.what) {
                // The bundle built in processResult holds selected_pics; max_pic_allows is added
                // so that "continue" returns the same extras as returnResult, only without a
                // compressed path.
                case COMPRESS_VIDEO_FAILED:
                    if (mRef != null && mRef.get() != null) {
                        if (msg.obj instanceof Bundle) {
                            Bundle bundle = (Bundle) msg.obj;
                            bundle.putInt("max_pic_allows", mRef.get().mMaxPicAllows);
                            intent.putExtras(bundle);
                        }

                        // Left button only dismisses, leaving the user in the gallery; right
                        // button sets RESULT_OK with this intent and finishes.
                        mRef.get().showErrorHint("视频压缩失败", "取消上传", "继续上传", intent);
                    }
                    break;
                case COMPRESS_VIDEO_OVERSIZE:
                    mRef.get().showChooseVideoHint("视频文件大于800MB，请裁剪后上传~");
                    break;
            }

        }
    }

    /**
     * Built in initData on the activity's thread, so the UI work after a scan runs there whichever
     * thread calls onScanFinished.
     */
    public static class ScanHandler extends Handler {
        public final WeakReference<GalleryWallActivity> mRef;

        public ScanHandler(GalleryWallActivity activity) {
            mRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SCAN_IMG_FINISH:
                    if (mRef != null && mRef.get() != null) {
                        // Order matters: the progress dialog from scanFile is closed, the grid is
                        // filled using the adapter created in initWidgets, then the folder popup
                        // is built from the same map.
                        mRef.get().mProgressDlg.dismiss();
                        mRef.get().setImages();
                        mRef.get().initPopupWindow();
                    }
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_wall);
        // initData must run before initWidgets, which reads mChooseMediaType and mMaxPicAllows;
        // scan completion is queued on the handler, so it is handled only after onCreate returns
        // and the widgets exist.
        initData(getIntent());
        initWidgets();

        // Needed only once the user finishes a video selection, so it is created last.
        mCompressVideoHandler =  new CompressVideoHandler(this);
    }

    @Override
    public boolean useBlackStatusBarTextColorInDayMode() {
        return false;
    }

    /**
     * A null intent keeps every default: one item, mode 289, take-photo entry shown, video
     * compression on.
     */
    private void initData(Intent intent) {
        mImageData = new ArrayList<LocalMediaData>();
        mMaxPicAllows = 1; //Default
        if (intent != null) {
            mMaxPicAllows = intent.getIntExtra("max_pic_allows", 1);
            mChooseMediaType = intent.getIntExtra("item_type", 289);
            mNeedTakePicIcon = intent.getBooleanExtra("need_show_take_pic_icon", true);
            mNeedCompressVideo = intent.getBooleanExtra("need_compress_video",
                    true);
        }
        mHandler = new ScanHandler(this);
        // Started last because onScanFinished sends through mHandler, which must already exist.
        scanFile();
    }

    @Override
    public boolean allowSwipeBack() {
        return false;
    }

    private void scanFile() {
        // Without writable storage no dialog is shown and no scan runs, so the grid stays empty
        // and mFolderPopupWindow stays null, which makes switchFolder a no-op.
        if (!StorageUtil.isExternalStorageWritable()) {
            return;
        }

        mProgressDlg = ProgressDialog.show(this, null, getResources().getString(R.string.wait_loading));
        GalleryWallScanUtils.INSTANCE.doScan(this, mChooseMediaType, new ScanFileCallback(this));
    }

    /**
     * Only records the results and posts a message; the widgets are touched later in ScanHandler.
     */
    public void onScanFinished(HashMap<String, LocalFolderData> directoryFilesMap, String currentDirectory) {
        mCurrentDirectory = currentDirectory;
        mDirectoryFilesMap = directoryFilesMap;
        mHandler.sendEmptyMessage(MSG_SCAN_IMG_FINISH);
    }


    /**
     * With no current directory the popup is never built; the same empty check in setImages means
     * the no_pics prompt appears from both calls.
     */
    private void initPopupWindow() {
        if(TextUtils.isEmpty(mCurrentDirectory)) {
            CustomizedToastUtil.showPrompt(R.string.no_pics, false);
            return;
        }

        mFolderPopupWindow = new ImageFolderPopupWindow(this,
                mDirectoryFilesMap, mCurrentDirectory);

        mFolderPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lightOn();

            }
        });

        // Picking a folder refills the grid and scrolls it to the top; dismissing the popup then
        // fires the dismiss listener above, which sets the window alpha back to 1.
        mFolderPopupWindow.setOnFolderSelectedListener(new ImageFolderPopupWindow.OnFolderSelectedListener() {
            @Override
            public void onFolderSelected(LocalFolderData folder) {
                mCurrentDirectory = folder.getDir();
                setImages();
                mGridView.setSelection(0); // scroll to top
                mFolderPopupWindow.dismiss();
            }
        });
    }

    /**
     * 设置背景颜色开亮
     */
    private void lightOn() {
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = 1.0F;
        this.getWindow().setAttributes(lp);
    }

    private void lightOff() {
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = 1.0F;
        this.getWindow().setAttributes(lp);
    }

    /**
     * Rebuilds mImageData from the current folder's list and hands the whole list to the adapter,
     * so earlier entries are dropped.
     */
    private void setImages() {
        if(TextUtils.isEmpty(mCurrentDirectory)) {
            CustomizedToastUtil.showPrompt(R.string.no_pics, false);
            return;
        }
        mImageData.clear();
        LocalFolderData localFolderData = mDirectoryFilesMap.get(mCurrentDirectory);
        mImageData.addAll(localFolderData.getLocalMediaDataList());
        if (mNeedTakePicIcon && 289 == mChooseMediaType) {
            // Prepends a placeholder with null URI, name and path and size -1, only in mode 289
            // and only when the take-photo extra is true.
            mImageData.add(0, new LocalMediaData(null, null, null, -1, 0));
        }
        // The label is the last path segment: "/storage/emulated/0/DCIM/Camera" gives "Camera";
        // split drops trailing empty strings, so "a/b/" still gives "b".
        String[] splitStr = mCurrentDirectory.split("/");
        String curSelFolderName = splitStr[splitStr.length - 1];
        tvFolder.setText(curSelFolderName);
        adapter.setAll(mImageData);
    }

    private void initWidgets(){

        // Mode values other than 289, 290 and 291 leave the title unset.
        if (289 == mChooseMediaType) {
            setToolbarTitleText(getResources().getString(R.string.select_pic));
        } else if (290 == mChooseMediaType) {
            setToolbarTitleText(getResources().getString(R.string.select_video));
        } else if (291 == mChooseMediaType) {
            setToolbarTitleText(getResources().getString(R.string.select_gif));
        }
        setToolbarTitleTextColor(getResources().getColor(R.color.titlebar_title_text));
        setToolbarBackDrawable(getResources().getDrawable(R.drawable.back_black));
        setToolbarBackground(getResources().getColor(R.color.titlebar_bg));

        mGridView = (GridView) findViewById(R.id.grid_view);
        tvFolder = (YdTextView) findViewById(R.id.tv_folder);
        tvSelectCount = (YdTextView) findViewById(R.id.tv_select_count);
        llBottomBar = findViewById(R.id.rl_bottom_bar);
        rlFinish = findViewById(R.id.rl_finish);
        rlFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishSelectPics();
            }
        });

        llBottomBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchFolder();
            }
        });

        // The adapter receives the maximum count; the counter below starts at 0 and is updated
        // from the adapter's check-change callback.
        adapter = new GalleryWallAdapter(this,R.layout.item_image_unit, mMaxPicAllows);
        mGridView.setAdapter(adapter);
        tvSelectCount.setText("0");

        adapter.setOnItemCheckChangeListener(new GalleryWallAdapter.OnItemCheckChangeListener() {
            @Override
            public void onItemCheckChange(int curCheckCount) {
                tvSelectCount.setText(String.valueOf(curCheckCount));
            }

            @Override
            public void onTakePicClicked() {
                // If the camera permission is granted, onRequestPermissionSuccess runs and starts
                // takePic; if it is refused, onRequestPermissionFailed shows the base dialog.
                checkPermission(REQUEST_CAMERA_PERMISSION_CODE, Manifest.permission.CAMERA, R.string.permission_request_content,
                        mPermissionListener);
            }
        });
    }

    /**
     * Returns quietly until a scan has found media and initPopupWindow has built the popup.
     */
    private void switchFolder() {
        if(mFolderPopupWindow == null){
            return;
        }

        mFolderPopupWindow.setAnimationStyle(R.style.pop_upwindow_showpopup);
        mFolderPopupWindow.showAsDropDown(llBottomBar, 0, 0);
        lightOff();
    }

    private void finishSelectPics(){
        final ArrayList<LocalMediaData> checkedData = (ArrayList<LocalMediaData>) adapter.getCheckedList();
        if(checkedData == null || checkedData.isEmpty()){
            CustomizedToastUtil.showPrompt(R.string.no_pics_selected, false);
        }else{
            // Only video mode with exactly one checked item goes through the transcode path; every
            // other case returns the selection as it stands.
            if((290 == mChooseMediaType) && (checkedData.size() == 1)){
                final LocalMediaData item = checkedData.get(0);
                if (!mNeedCompressVideo) {
                    returnResult(checkedData);
                } else {
                    // The loading fragment stays up until a transcode callback or the copy failure
                    // closes it, or the activity finishes.
                    final LoadingFragment fragment = LoadingFragment.newInstance();
                    fragment.show(getSupportFragmentManager(), null);
                    final String destFileFolder;
                    // External storage is used when write permission is held, otherwise the app's
                    // internal cache path; both use the compress_ugc_video subfolder.
                    if (StorageUtil.hasExternalStorageWritePermission()) {
                        destFileFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/compress_ugc_video";
                    } else {
                        destFileFolder = StorageUtil.getInternalCacheBasePath() + "/compress_ugc_video";
                    }
                    File folder = new File(destFileFolder);
                    if (!folder.exists()) {
                        folder.mkdir();
                    }
                    // Above API 28 the media-store path is not used for reading. The content is
                    // copied through item.uri into the file "temp" in destFileFolder on a
                    // ThreadUtils worker, and filePath is pointed at that copy. If the stream is
                    // null or the copy throws, the consumer gets null, closes the loading fragment
                    // and shows a prompt.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        ThreadUtils.exec(new ThreadUtils.Provider<ArrayList<LocalMediaData>>() {
                            @Nullable
                            @Override
                            public ArrayList<LocalMediaData> provide() {
                                InputStream is = FileUtil.openInputStream(GalleryWallActivity.this, item.uri);
                                if(is == null) {
                                    return null;
                                }
                                // The copy always uses the same name, so each run replaces the
                                // previous copy.
                                File file = new File(folder, "temp");
                                if (file.exists()) {
                                    file.delete();
                                }

                                try {
                                    Source source = Okio.buffer(Okio.source(is));
                                    BufferedSink client = Okio.buffer(Okio.sink(file));
                                    client.writeAll(source);
                                    source.close();
                                    client.close();
                                } catch (Exception e) {
                                    LogUtils.printStackTrace(e);
                                    return null;
                                }
                                // The selected item itself is changed, so both the transcoder and
                                // the returned result use the copied file path.
                                checkedData.get(0).filePath = file.getPath();
                                return checkedData;
                            }
                        }, new ThreadUtils.Consumer<ArrayList<LocalMediaData>>() {
                            @Override
                            public void consume(@Nullable ArrayList<LocalMediaData> localMediaData) {
                                if (localMediaData != null) {
                                    processResult(fragment, localMediaData, destFileFolder);
                                } else {
                                    fragment.dismiss();
                                    CustomizedToastUtil.showPrompt("视频压缩失败", false);
                                }
                            }
                        });
                    } else {
                        // On API 28 and below the item's existing filePath is passed to the
                        // transcoder directly.
                        processResult(fragment, checkedData, destFileFolder);
                    }
                }
            }else{
                returnResult(checkedData);
            }
        }
    }

    /**
     * Result keys: max_pic_allows and selected_pics; callers get RESULT_OK and the activity
     * closes.
     */
    private void returnResult(ArrayList<LocalMediaData> checkedData) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("max_pic_allows", mMaxPicAllows);
        bundle.putParcelableArrayList("selected_pics", checkedData);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * The check uses the item's size field, not the length of any copy: a 3 MB video (3,145,728
     * bytes) is under 5,242,880 and is returned at once without transcoding.
     */
    private void processResult(final LoadingFragment fragment, final ArrayList<LocalMediaData> checkedData, String destFileFolder) {
        if (checkedData.get(0).size < MIN_LENGTH_COMPRESS_THRESHOLD) {
            returnResult(checkedData);
            return;
        }

        // Output goes to destFileFolder; the active account's utk is passed to the compressor
        // along with the listener.
        transCoder = VideoCompressor.compress(this,
                checkedData.get(0).filePath, destFileFolder,
                0,
                new VideoCompressor.IVideoCompressListener() {
                    @Override
                    public void onCompressVideoStart(Bundle b) {
                        LogUtils.i("Video Compress", "start");
                        if (b != null) {
                            long duration = b.getLong("video_duration");
                            // The fragment's progress animation is paced by the video duration
                            // that the compressor reports, when it reports one.
                            fragment.progressAnimation(duration);
                        }
                    }

                    @Override
                    public void onCompressVideoSuccess(String path) {
                        LogUtils.i("Video Compress", "success: " + path);
                        fragment.setProgressComplete();
                        fragment.dismiss();
                        Intent intent =  new Intent();
                        Bundle bundle = new Bundle();
                        // A successful result carries both the compressed file path and the
                        // original selection.
                        bundle.putString("compressed_video_path", path);
                        bundle.putParcelableArrayList("selected_pics", checkedData);
                        bundle.putInt("max_pic_allows", mMaxPicAllows);
                        intent.putExtras(bundle);
                        setResult(Activity.RESULT_OK, intent);
                        finish();

                    }

                    @Override
                    public void onCompressVideoFailed() {
                        LogUtils.i("Video Compress", "failed");
                        fragment.setProgressComplete();
                        fragment.dismiss();
                        CustomizedToastUtil.showPrompt("视频压缩失败", false);
                        Bundle data = new Bundle();
                        data.putParcelableArrayList("selected_pics", checkedData);
                        Message message = Message.obtain();
                        message.what = COMPRESS_VIDEO_FAILED;
                        message.obj = data;
                        mCompressVideoHandler.sendMessage(message);
                    }

                    @Override
                    public void onCompressVideoCanceled() {
                        LogUtils.i("Video Compress", "save video canceled");
                        fragment.setProgressComplete();
                        fragment.dismiss();
                        CustomizedToastUtil.showPrompt("视频压缩失败", false);
                        Bundle data = new Bundle();
                        data.putParcelableArrayList("selected_pics", checkedData);
                        Message message = Message.obtain();
                        message.what = COMPRESS_VIDEO_FAILED;
                        message.obj = data;
                        mCompressVideoHandler.sendMessage(message);
                    }
                }, GlobalDataCache.getInstance().getActiveAccount().utk);
    }

    /**
     * Shortcut for picture mode 289.
     */
    public static void launchGalleryWall (Activity activity, int maxAllowPicCount, int requestCode) {
        launchGalleryWall(activity, 289, maxAllowPicCount, requestCode);
    }

    public static void launchGalleryWall(Activity activity, int chooseMediaType,
                                          int maxAllowPicCount, int requestCode) {
        Intent intent = new Intent(activity, GalleryWallActivity.class);
        intent.putExtra("item_type", chooseMediaType);
        // Counts outside 1..9 omit the extra, so initData falls back to 1: a request for 12 allows
        // one item.
        if(maxAllowPicCount > 0 && maxAllowPicCount <= 9){
            intent.putExtra("max_pic_allows", maxAllowPicCount);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onBack(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Any running transcode is canceled first, even if the user then chooses to keep the
        // selection.
        if (transCoder != null) {
            transCoder.cancel();
        }
        // With items checked, a dialog asks first: left discards with RESULT_CANCELED, right keeps
        // the user here.
        if (adapter != null && adapter.getCheckedList() != null && !adapter.getCheckedList().isEmpty()) {
            SimpleDialog dialog = new SimpleDialog.SimpleDialogBuilder()
                    .setMessage(getResources().getString(R.string.unsaved_data_warning))
                    .setLeftBtnStr(getResources().getString(R.string.unsaved_data_drop))
                    .setRightBtnStr(getResources().getString(R.string.unsaved_data_keep))
                    .setSimpleListener(new SimpleDialog.SimpleListener() {
                        @Override
                        public void onBtnLeftClick(Dialog dialog) {
                            setResult(Activity.RESULT_CANCELED);
                            finish();
                            dialog.dismiss();
                        }

                        @Override
                        public void onBtnRightClick(Dialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .createDialog(this);
            dialog.show();
        } else {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera writes to mCurrentPhotoPath through EXTRA_OUTPUT, so the path rather than the
        // result data identifies the photo.
        if(requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK){
            if(TextUtils.isEmpty(mCurrentPhotoPath)) {
                CustomizedToastUtil.showPrompt("图片拍摄时出错~", false);
            }else{
                galleryAddPic(this, mCurrentPhotoPath);
                //wait for the new pic is ready since its notification is informed by Broadcast system
                mProgressDlg = ProgressDialog.show(this, null, getResources().getString(R.string.wait_loading));
                // The MediaStore lookup runs on an IO thread; the result and any error come back
                // on the main thread.
                getNewPicLocalMediaData(mCurrentPhotoPath, 273)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<LocalMediaData>() {
                        @Override
                        public void accept(LocalMediaData newLocalMedia) throws Exception {
                            mProgressDlg.dismiss();
                            if (newLocalMedia != null) {
                                // checkPos is the count before adding, so with two items checked
                                // the new photo gets position 2; finishSelectPics then returns the
                                // selection at once.
                                newLocalMedia.checkPos = adapter.getCheckedList().size();
                                adapter.getCheckedList().add(newLocalMedia);
                                finishSelectPics();
                            } else {
                                CustomizedToastUtil.showPrompt("生成图片时出错", false);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A null lookup becomes an error in getNewPicLocalMediaData, so
                            // running out of polling time also ends here with the timeout prompt.
                            mProgressDlg.dismiss();
                            CustomizedToastUtil.showPrompt("图片生成超时~", false);
                        }
                    });
            }
        }else if(requestCode == REQUEST_CODE_VIEW_LARGE_PIC && resultCode == Activity.RESULT_OK){
            if(data == null){
                return;
            }
            Bundle bundle = data.getExtras();
            Uri uri = bundle.getParcelable("key_image_uri");
            int originCheckPos = bundle.getInt("key_pos_origin");
            int returnCheckPos = bundle.getInt("key_pos_new");
            boolean needPublish = bundle.getBoolean("key_operation_publish");
            // A position of -1 means unchecked: if the item started unchecked and came back
            // checked it is added; if it started checked and its position changed it is removed,
            // then added again unless the new position is -1. Origin 1 with new -1 only removes;
            // equal positions change nothing.
            if(originCheckPos == -1){
                if(returnCheckPos != -1){
                    LocalMediaData returnedUri = adapter.findImageDataByUri(uri);
                    if(returnedUri != null){
                        adapter.addToCheckedList(returnedUri);
                    }else{
                        // Reported through DebugException when the URI is not in the adapter's
                        // data.
                        DebugException.throwIt("GalleryWall中未找到图片");
                    }
                }
            }else{
                if(originCheckPos != returnCheckPos){
                    LocalMediaData returnedUri = adapter.findCheckedImageDataByUri(uri);
                    if(returnedUri != null){
                        adapter.removeFromCheckedList(returnedUri);

                        if(returnCheckPos != -1){
                            adapter.addToCheckedList(returnedUri);
                        }
                    }else{
                        DebugException.throwIt("GalleryWall--CheckedList中未找到图片");
                    }
                }
            }

            if (needPublish) {
                // Posted to the main looper so the selection is finished only after
                // onActivityResult has returned.
                new Handler(getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        finishSelectPics();
                    }
                });
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Stops a running transcode so its callbacks do not act on a destroyed activity.
        if (transCoder != null) {
            transCoder.cancel();
        }
        super.onDestroy();
    }

    /**
     * If any of the three strings is empty no dialog is shown; right button returns RESULT_OK with
     * the given intent and finishes.
     */
    public void showErrorHint(String message, String leftBtnStr, String rightBtnStr, final Intent intent) {
        if (!TextUtils.isEmpty(message) && !TextUtils.isEmpty(leftBtnStr) && !TextUtils.isEmpty(rightBtnStr)) {
            SimpleDialog dialog = new SimpleDialog.SimpleDialogBuilder()
                    .setMessage(message)
                    .setLeftBtnStr(leftBtnStr)
                    .setRightBtnStr(rightBtnStr)
                    .setSimpleListener(new SimpleDialog.SimpleListener() {
                        @Override
                        public void onBtnLeftClick(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onBtnRightClick(Dialog dialog) {
                            dialog.dismiss();
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    })
                    .createDialog(this);

            dialog.show();
        }
    }

    /**
     * Posts through runOnUiThread so it may be called from any thread; both buttons only dismiss.
     */
    public void showChooseVideoHint(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SimpleDialog dialog = new SimpleDialog.SimpleDialogBuilder()
                        .setMessage(message)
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
                            })
                      .createDialog(GalleryWallActivity.this);

                dialog.show();
            }
        });
    }

    /**
     * The name is JPEG_ plus a yyyyMMdd_HHmmss stamp and an underscore; createTempFile adds a
     * unique part before ".jpg", so two captures in the same second get different files.
     * mCurrentPhotoPath is set as a side effect.
     */
    private File createImageFile() throws IOException{
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    private void takePic(){
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                CustomizedToastUtil.showPrompt("创建照片失败~", false);
            }
            if (photoFile != null) {
                Uri photoUri;
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    photoUri = Uri.fromFile(photoFile);
                } else {
                    photoUri = FileProvider.getUriForFile(this,
                            ProviderUtil.getFileProviderName(this, "ImagePickerProvider"),
                            photoFile);
                }
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(takePictureIntent, CAMERA_REQUEST);
            }
        }
    }

    /**
     * Asks the media scanner to index the new file so that the MediaStore query in
     * generateLocalMediaDataFromUri can find its row.
     */
    private static void galleryAddPic(Context ctx, String photoAbsPath) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(photoAbsPath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        ctx.sendBroadcast(mediaScanIntent);
    }

    @PermissionSuccess(requestCode = REQUEST_CAMERA_PERMISSION_CODE)
    @Override
    public void onRequestPermissionSuccess() {
        takePic();
    }

    @PermissionFail(requestCode = REQUEST_CAMERA_PERMISSION_CODE)
    public void onRequestPermissionFailed() {
        // mPermissionDlg is inherited from the base activity.
        mPermissionDlg.show();
    }

    /**
     * Start time of the current lookup, written in getNewPicLocalMediaData and compared against
     * WAIT_FOR_PIC.
     */
    private long mStart = 0;

    /**
     * mStart is reset each time the deferred lookup runs, so the 1000 ms retry window in
     * generateLocalMediaDataFromUri starts there. A null result becomes an error, which the
     * subscriber reports as a timeout.
     */
    private Observable<LocalMediaData> getNewPicLocalMediaData(final String imgPath, final int imgStatus){
        return Observable.defer(new Callable<Observable<LocalMediaData>>() {
            @Override
            public Observable<LocalMediaData> call() {
                mStart = System.currentTimeMillis();
                LocalMediaData mediaData = generateLocalMediaDataFromUri(imgPath, imgStatus);
                if(mediaData != null){
                    return Observable.just(mediaData);
                }else{
                    return Observable.error(new Throwable("nullHere"));
                }
            }
        });
    }

    /**
     * Queries the images table by its _data path. A hit builds a content URI from
     * EXTERNAL_CONTENT_URI, a separator and the row id, so id 42 gives ".../images/media/42". A
     * miss closes the cursor and queries again at once, until more than WAIT_FOR_PIC ms have
     * passed since mStart, then returns null; a null cursor returns null right away.
     */
    private LocalMediaData generateLocalMediaDataFromUri(String imgPath, int imgStatus) {
        LocalMediaData localMediaData = null;
        Cursor cursor = getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, "_data=? ", new String[]{imgPath}, null);
        if(cursor != null){
            if(cursor.moveToFirst()){
                // The size column is read as an int and stored as the item's size.
                int size = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                String displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                int imgId = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                Uri imgUri = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + File.separator + imgId);
                localMediaData = new LocalMediaData(imgUri, displayName, imgPath, size, imgStatus);
                cursor.close();
            }else{
                cursor.close();
                if(System.currentTimeMillis() - mStart > WAIT_FOR_PIC){
                    return null;
                }
                return generateLocalMediaDataFromUri(imgPath, imgStatus);
            }
        }
        return localMediaData;
    }

}
