/*
 * Base publish page that gathers up to 300 characters of text with emoji spans, plus either up to
 * nine pictures or one video and an optional location, uploads the media in the background, and
 * then hands the final submission to a subclass through callPublishApi. onCreate reads any preset
 * text from the intent, builds the widgets, loads or fetches an upload token, and restores the
 * latest saved draft only when the intent is non-null but carries neither a data URI nor extras.
 * Picked media comes back through onActivityResult as TuWenPublishData entries appended to the
 * shared mData list. Pictures go to a nine-thread pool for compression and upload, and the video
 * goes to the video uploader. Every upload callback switches to the UI thread to set the entry's
 * status and refresh the adapter. publish refuses while any entry is still uploading and marks the
 * page as publishing before calling the subclass.
 */
package com.wellatro.news.ui.publishjoke;

import com.jalrelia.wellatro.R;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.iceteck.silicompressorr.VideoCompressor;
import com.ksyun.ks3.exception.Ks3Error;
import com.ksyun.ks3.model.PartETag;
import com.ksyun.ks3.model.result.CompleteMultipartUploadResult;
import com.ksyun.ks3.model.result.InitiateMultipartUploadResult;
import com.ksyun.ks3.model.result.ListPartsResult;
import com.wellatro.news.api.account.BaseUploadApi;
import com.wellatro.news.api.misc.TokenApi;
import com.wellatro.news.api.ugc.UgcUploadImageApi;
import com.wellatro.news.common.exception.DebugException;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ugcvideo.ChooseLocationActivity;
import com.wellatro.news.ugcvideo.mediainfo.LocationInfo;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.comment.emotion.CenterAlignImageSpan;
import com.wellatro.news.ui.comment.emotion.Emotion;
import com.wellatro.news.ui.comment.emotion.EmotionEditText;
import com.wellatro.news.ui.comment.emotion.EmotionHelper;
import com.wellatro.news.ui.publishjoke.gallerywall.LocalMediaData;
import com.wellatro.news.ui.publishjoke.unpublishpersistent.UnPublish;
import com.wellatro.news.ui.widgets.dialog.SimpleDialog;
import com.wellatro.news.util.BitmapUtils;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.FileUtil;
import com.wellatro.news.util.YdUtil;
import com.wellatro.nightmode.fitsystemwindow.IFitSystemWindows;
import com.wellatro.nightmode.fitsystemwindow.OnFitSystemWindowsListener;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;
import com.wellatro.ugc.upload.UgcVideoUploader;
import com.wellatro.ugc.upload.UgcVideoUploaderExtra;
import com.wellatro.ugc.upload.upload.listener.MultiUploadListener;
import com.wellatro.ugc.upload.upload.listener.SingleUploadListener;
import com.wellatro.ugc.upload.upload.listener.UploadErrorListener;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 各种发布页面的基类
 */


public abstract class BasePublishActivity extends HipuBaseAppCompatActivity {
    /**
     * Request code for ChooseLocationActivity, matched in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE_LOCATION = 0x103;
    /**
     * 800 * 1024 = 819200 bytes. A picture larger than this, wider than 600 px or taller than 1080
     * px is compressed before upload.
     */
    public static final long PIC_UPLOAD_DEFAULT_SIZE_THRESHOLD = 800 * 1024;
    public static final int PIC_UPLOAD_WIDTH_THRESHOLD = 600;
    public static final int PIC_UPLOAD_HEIGHT_THRESHOLD = 1080;
    public static final int REQUEST_CODE_SELECT_PICTURE = 0x101;
    public static final int REQUEST_CODE_SELECT_VIDEO = 0x102;
    /**
     * When a picture upload fails with this code, a generic toast replaces the server message and
     * a fresh token is fetched.
     */
    public static final int ERROR_CODE_TOKEN_EXPIRE = 38;  // token过期的错误码
    public static final String JOKE_PUBLISH_CONTENT_KEY = "joke_publish_content";
    /**
     * Static and not final, and initWidgets resets it to 300, so a page that needs another limit
     * has to set it after that reset. updateTextCount truncates the text to this length.
     */
    public static int MAX_CHARACTER_COUNT = 300;  // 最多字数

    public static final int REQUEST_HOME_PUBLISH = 21100;

    /**
     * Guards publish against a second submission. Within this class it becomes PUBLISHING only in
     * publish and returns to NORMAL only in initData.
     */
    public enum Status {
        STATUS_NORMAL,
        STATUS_PUBLISHING,
    }

    public Status mCurStatus;
    /**
     * The part of the decoded "value__expiry" token string before the separator. Picture uploads
     * read it directly and it is also passed to the video uploader.
     */
    public String mToken;  // 上传需要的token
    public String mContent;
    /**
     * Every picked or restored media entry. It feeds the adapter, the publish and abandon checks,
     * the publish button colour and draft saving.
     */
    public List<TuWenPublishData> mData;
    public YdTextView vPublish;
    public View vRoot;

    public TuwenPublishAdapter adapter;
    public EmotionEditText vContent;
    public YdTextView vRemainCount;

    private GridView vImgList;
    /**
     * Created in initWidgets and shut down in onDestroy. Picture tasks submitted after the
     * shutdown are not accepted.
     */
    private ExecutorService executor;  // 控制图片上传压缩的线程池

    public YdRelativeLayout chooseLocationLayout;
    public ImageView locationImg;
    public YdTextView locationDes;

    public ViewSwitcher vEmojiSwitcher;
    private EmojiFragment mEmojiFragment;
    private YdImageView closeKeyboard;
    private YdImageView showKeyboard;

    private VideoCompressor.IVideoTransCoder transCoder;
    private final UgcVideoUploader mUgcVideoUploader = new UgcVideoUploader();
    public LocationInfo mChosenLocationInfo;
    // 是否允许从数据库读取未完成的发布内容，仅在没有传入任何数据时打开
    private boolean mAllowUsingUnpublishFromDB = false;
    /**
     * Set when a video upload completes, and cleared to "" whenever any entry is deleted.
     */
    public String mVideoRemoteUrl;

    /**
     * The order matters: initData must fill mContent and mData before initWidgets shows them, and
     * the draft restore needs the views that initWidgets creates.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuwen_publish);
        initData(getIntent());
        initWidgets(savedInstanceState);
        getToken();
        if (mAllowUsingUnpublishFromDB) {
            onReadFromDB();
            // Restored media entries are added to mData without going through the text watcher, so
            // the button colour is refreshed explicitly here.
            updatePublishTextColor();
        }
    }

    /**
     * A content string from the data URI's "content" query parameter wins. Extras are read only
     * when the URI is absent, and subclasses get them through parseExtraParam. A null intent
     * returns before draft restoring is enabled, so no draft is loaded in that case.
     */
    public void initData(Intent intent) {
        mData = new ArrayList<>();
        mCurStatus = Status.STATUS_NORMAL;
        if (intent == null) {
            return;
        }
        Uri uri = intent.getData();
        Bundle bundle = intent.getExtras();
        if (uri != null) {
            if (uri.getQueryParameterNames().contains("content")) {
                mContent = uri.getQueryParameter("content");
            }
        } else if (bundle != null) {
            if (bundle.containsKey(JOKE_PUBLISH_CONTENT_KEY)) {
                mContent = bundle.getString(JOKE_PUBLISH_CONTENT_KEY);
            }
            parseExtraParam(bundle);
        } else {
            mAllowUsingUnpublishFromDB = true;
        }
    }

    /**
     * Builds the toolbar, editor, media grid, picture pool, location row and emoji panel. The
     * adapter is created with the overridable page id and video-support flag, so subclass
     * overrides take effect here.
     */
    public void initWidgets(Bundle savedInstanceState) {
        MAX_CHARACTER_COUNT = 300;
        vRoot = findViewById(R.id.root);
        // When the root fits system windows, its listener zeroes the top inset it receives, so
        // only the other insets are applied.
        if (vRoot.getFitsSystemWindows() && vRoot instanceof IFitSystemWindows) {
            ((IFitSystemWindows) vRoot).setOnFitSystemWindowsListener(new OnFitSystemWindowsListener() {
                @Override
                public void onFitSystemWindows(Rect insets) {
                    insets.top = 0;
                }
            });
        }
        TextView vTitle = (TextView) findViewById(R.id.title);
        vPublish = (YdTextView) findViewById(R.id.publish);
        vPublish.setTextSize(17);

        vTitle.setText(getResources().getString(R.string.publish_tuwen_activity_title));
        vPublish.setText(getResources().getString(R.string.publish_button_text));
        vPublish.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                publish();
            }
        });
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        toolbar.setNavigationIcon(getResources().getDrawable(NightModeConfig.getInstance().getNightMode()
                ? R.drawable.toolbar_close_night : R.drawable.toolbar_close));
        vContent = (EmotionEditText) findViewById(R.id.publish_content);
        vRemainCount = (YdTextView) findViewById(R.id.publish_remain_char);

        vImgList = (GridView) findViewById(R.id.publish_img_list);
        adapter = new TuwenPublishAdapter(this, R.layout.tuwen_pub_img_item, getPageEnumId(), supportPublishVideo());
        vImgList.setAdapter(adapter);
        vContent.setAbsorbBackEvent(true);
        updatePublishTextColor();
        // Preset text is set before the watcher is attached, so the character count is updated by
        // an explicit call here.
        if (!TextUtils.isEmpty(mContent)) {
            vContent.setText(mContent);
            updateTextCount();
        }
        adapter.notifyDataSetChanged();
        // Mirrors every edit into mContent and recounts. When updateTextCount truncates, its
        // setText re-enters this watcher once with the shortened text.
        vContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mContent = vContent.getEditableText().toString();
                updateTextCount();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Core and maximum size are both 9, with an unbounded queue. At most nine pictures
        // compress and upload at once, and any further tasks wait in the queue. Thread names carry
        // an increasing counter.
        executor = new ThreadPoolExecutor(9, 9, 0, TimeUnit.NANOSECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            private final AtomicInteger count = new AtomicInteger();

            @Override
            public Thread newThread(@NonNull Runnable r) {
                return new Thread(r,
                        ":wellatro BasePublishActivity#initWidgets" + count.getAndIncrement());
            }
        });
        initLocationView();
        // 初始化表情view
        initEmojiView();
    }

    /**
     * The location row starts hidden and becomes visible only when supportChooseLocation returns
     * true. A click passes the current location id, or "" when none is chosen, to the picker.
     */
    private void initLocationView() {
        chooseLocationLayout = (YdRelativeLayout) findViewById(R.id.location_v);
        chooseLocationLayout.setVisibility(View.GONE);
        chooseLocationLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 这里直接跳转到选择位置页面
                final Intent intent = new Intent(BasePublishActivity.this, ChooseLocationActivity.class);
                intent.putExtra("locationId", mChosenLocationInfo == null ? "" : mChosenLocationInfo.getId());
                startActivityForResult(intent, REQUEST_CODE_CHOOSE_LOCATION);
            }
        });

        locationImg = (ImageView) findViewById(R.id.location_img);
        locationDes = (YdTextView) findViewById(R.id.location_des);
        chooseLocationLayout.setVisibility(supportChooseLocation() ? View.VISIBLE : View.GONE);

    }

    /**
     * The fragment's host callback swaps the two toolbar icons: state 0 shows the emoji icon and
     * hides the close button, and any other state does the reverse. Both icon views are looked up
     * below, after the fragment is created.
     */
    private void initEmojiView() {
        vEmojiSwitcher = (ViewSwitcher) vRoot.findViewById(R.id.emoji_view_switcher);
        mEmojiFragment = EmojiFragment.newInstance(new EmojiFragment.Host() {
            @Override
            public void onStateChanged(int keyboardStatus) {
                if (keyboardStatus == 0) {
                    closeKeyboard.setVisibility(View.INVISIBLE);
                    showKeyboard.setVisibility(View.VISIBLE);
                } else {
                    closeKeyboard.setVisibility(View.VISIBLE);
                    showKeyboard.setVisibility(View.INVISIBLE);
                }
            }
        });
        getSupportFragmentManager().beginTransaction().add(R.id.emoji_fragment, mEmojiFragment).commitAllowingStateLoss();
        mEmojiFragment.setView(vEmojiSwitcher, vContent);
        vContent.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning false leaves the long click unconsumed, so the editor's default
                // long-press handling still runs after switching to state 1.
                mEmojiFragment.changeState(1);
                return false;
            }
        });
        closeKeyboard = (YdImageView) vRoot.findViewById(R.id.close_keyboard);
        closeKeyboard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mEmojiFragment.changeState(0);
            }
        });

        showKeyboard = (YdImageView) vRoot.findViewById(R.id.emoji_icon);
        showKeyboard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mEmojiFragment.changeState(1);
            }
        });
    }

    /**
     * Called only from publish, after the empty and still-uploading checks pass and with
     * mCurStatus already set to PUBLISHING.
     */
    public abstract void callPublishApi();

    /**
     * Key under which drafts are written and read back, so each subclass that overrides it keeps
     * its own drafts.
     */
    public String getPublishType() {
        return "base";
    }

    public boolean supportPublishVideo() {
        return true;
    }

    public boolean supportChooseLocation() {
        return false;
    }

    public boolean supportUnpublishSaveOnBackPress() {
        return false;
    }

    public void parseExtraParam(Bundle bundle) {
    }

    /**
     * The emoji panel is switched to state 0 whenever the page leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        mEmojiFragment.changeState(0);
    }

    @Override
    public void onDestroy() {
        // Pending transcoding, picture compression and video uploads are cancelled when the page
        // is destroyed.
        if (transCoder != null) {
            transCoder.cancel();
        }
        mUgcVideoUploader.cancel(ContextUtil.getContext());
        // shutdownNow interrupts running picture tasks and drops queued ones, so no compression or
        // upload starts after the page is gone.
        executor.shutdownNow();
        super.onDestroy();
    }

    /**
     * The cached token has the form "value__expirySeconds". It is reused while the current time is
     * at least 8 seconds before expiry: with expiry 1000, time 992 reuses it and time 993 fetches
     * a new one. A missing separator, a wrong part count, or an expiry that fails Integer parsing
     * (including values beyond the int range) falls through to a remote fetch.
     */
    private void getToken() {
        boolean requestNewToken = true;
        String token = UserConfig.getInstance().getJokePublishToken();
        if (!TextUtils.isEmpty(token) && token.contains("__")) {
            String[] chunks = token.split("__");
            if (chunks.length == 2) {
                try {
                    long expireTime = Integer.valueOf(chunks[1]);
                    long currentTimeStamp = System.currentTimeMillis() / 1000;
                    if (currentTimeStamp <= expireTime - 8) {
                        mToken = chunks[0];
                        mUgcVideoUploader.setUp(ContextUtil.getContext(), mToken, UgcVideoUploaderExtra.getHomeInfo("malasong"));
                        requestNewToken = false;
                    }
                } catch (NumberFormatException ex) {
                }
            }
        }
        if (requestNewToken) {
            getTokenRemote(null);
        }
    }

    /**
     * Decodes the URL-safe Base64 token, caches the whole decoded string for getToken, and sets up
     * the video uploader with the part before "__". The listener gets onFailed only when the
     * decoded string lacks the separator. If either result check fails, neither listener method is
     * called.
     */
    public void getTokenRemote(final OnTokenListener listener) {
        TokenApi api = new TokenApi(new BaseTaskListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                TokenApi api = (TokenApi) task;
                if (api.getResult().isSuccessful() && api.getAPIResult().isSuccessful()) {
                    String tokenOrirginal = api.getToken();
                    String token = new String(Base64.decode(tokenOrirginal, Base64.URL_SAFE));
                    if (!TextUtils.isEmpty(token) && token.contains("__")) {
                        String[] chunks = token.split("__");
                        DebugException.assertIt(chunks.length == 2, "Decoded token Error!");
                        UserConfig.getInstance().setJokePublishToken(token);
                        mToken = chunks[0];
                        mUgcVideoUploader.setUp(ContextUtil.getContext(), mToken, UgcVideoUploaderExtra.getHomeInfo("malasong"));
                        if (listener != null) {
                            listener.onSuccess(mToken);
                        }
                    } else {
                        if (listener != null) {
                            listener.onFailed();
                        }
                        DebugException.throwIt("Decoded token can not split!");
                    }
                }
            }
        });
        api.dispatch();
    }

    /**
     * Picture results append the new entries to mData, put the adapter into media type 273 with a
     * limit of 9, and queue one compress-and-upload task per entry. Video results use type 289
     * with a limit of 1 and start an upload only when exactly one entry came back. Location
     * results are handled without checking resultCode.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SELECT_PICTURE) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                Bundle bundle = data.getExtras();
                final List<TuWenPublishData> list = getPendingPublishData(bundle);
                adapter.setMediaType(273);
                adapter.setMaxPicCount(9);
                adapter.setAll(mData);
                // 遍历每一张图片，提交到线程池压缩上传
                for (final TuWenPublishData publishData : list) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            imgCompressAndUpload(publishData);
                        }
                    });
                }
            }
        } else if (requestCode == REQUEST_CODE_SELECT_VIDEO) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                Bundle bundle = data.getExtras();
                List<TuWenPublishData> list = getPendingPublishData(bundle);
                // 更新视频上传相关UI，刷新界面
                adapter.setMediaType(289);
                adapter.setMaxPicCount(1);
                adapter.setAll(mData);
                if (list != null && list.size() == 1) {
                    videoUpload(list.get(0));
                }
            }
        } else if (requestCode == REQUEST_CODE_CHOOSE_LOCATION) {
            if (data == null) {
                return;
            }
            LocationInfo locationInfo = data.getParcelableExtra("locationInfo");
            // An empty location id means no location was chosen, so the placeholder text and icon
            // are restored and the stored choice is cleared.
            if (TextUtils.isEmpty(locationInfo.getId())) {
                locationDes.setText("添加位置");
                mChosenLocationInfo = null;
                locationImg.setImageResource(R.drawable.location);
            } else {
                locationDes.setText(locationInfo.getLocationName());
                mChosenLocationInfo = locationInfo;
                locationImg.setImageResource(R.drawable.selected_location);
            }
        }
    }


    /**
     * Converts each "selected_pics" entry into a NORMAL entry in the uploading state and appends
     * it to mData as a side effect, returning only the new entries. Every entry receives the same
     * "compressed_video_path" extra. A missing bundle or list yields an empty list.
     */
    private List<TuWenPublishData> getPendingPublishData(Bundle bundle) {
        if (bundle == null) {
            return new ArrayList<>();
        }
        List<LocalMediaData> currentSelectedPicList = bundle.getParcelableArrayList("selected_pics");
        if (currentSelectedPicList == null) {
            return new ArrayList<>();
        }
        List<TuWenPublishData> list = new ArrayList<>();
        for (int i = 0; i < currentSelectedPicList.size(); i++) {
            LocalMediaData mediaData = currentSelectedPicList.get(i);
            final TuWenPublishData data = new TuWenPublishData();     // 每一张图片对应一个Data对象
            data.type = TuWenPublishData.Type.NORMAL;
            data.status = TuWenPublishData.Status.STATUS_UPLOADING;
            data.checkPos = mediaData.checkPos;
            data.uri = mediaData.uri;
            data.fileName = mediaData.fileName;
            data.size = mediaData.size;
            data.fullPath = mediaData.filePath;
            data.compressedVideoPath = bundle.getString("compressed_video_path");
            list.add(data);
            mData.add(data);
        }
        return list;
    }

    /***
     * 图片压缩与上传
     *
     * @param data 本次上传的图片所对应的数据
     */
    public void imgCompressAndUpload(final TuWenPublishData data) {
        // Runs on a pool thread, so every status change is posted to the UI thread. A descriptor
        // that cannot be opened marks the entry as failed without reading or uploading it.
        ParcelFileDescriptor parcelFileDescriptor = FileUtil.openFileDescriptor(this, data.uri, "r");
        if (parcelFileDescriptor == null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    data.status = TuWenPublishData.Status.STATUS_UPLOAD_ERR;
                    adapter.notifyDataSetChanged();
                }
            });
            return;
        }
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode reads the width and height without loading the pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
        FileUtil.closeQuietly(parcelFileDescriptor);
        // 如果图片尺寸和大小都没有超过设置的数值则直接跳过压缩
        Uri uri = null;
        // For example, a 1080x1920 picture exceeds the 1080 height limit and is compressed, while
        // a 500x800 picture of 300 KB is uploaded from its original URI. The width test alone
        // triggers compression even for a small file.
        if (options.outWidth > PIC_UPLOAD_WIDTH_THRESHOLD
                || options.outHeight > PIC_UPLOAD_HEIGHT_THRESHOLD
                || data.size > PIC_UPLOAD_DEFAULT_SIZE_THRESHOLD) {
            String mCompressedImgPath = BitmapUtils.compressImage(BasePublishActivity.this, data.uri,
                    PIC_UPLOAD_WIDTH_THRESHOLD, PIC_UPLOAD_HEIGHT_THRESHOLD, PIC_UPLOAD_DEFAULT_SIZE_THRESHOLD);
            // An empty path from the compressor leaves uri null, which sends the entry to the
            // error branch below.
            if (!TextUtils.isEmpty(mCompressedImgPath)) {
                File file = new File(mCompressedImgPath);
                uri = Uri.fromFile(file);
            }
        } else {
            uri = data.uri;
        }

        if (uri != null) {
            UgcUploadImageApi imageApi = new UgcUploadImageApi(uri, data.fileName, data.size, mToken, new BaseUploadApi.OnUploadListener() {
                @Override
                public String onStart(BaseUploadApi baseuploadApi, Uri uri) {
                    return String.valueOf(data.checkPos);
                }

                @Override
                public void onProgress(String info, int progress) {

                }

                @Override
                public void onSuccess(final BaseUploadApi api, String fileName, String path) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 这里直接更新图片对应状态
                            UgcUploadImageApi uploadApi = (UgcUploadImageApi) api;
                            // 如果被取消了，那么在成功的时候不改任何数据
                            if (uploadApi.hasBeenCanceled()) {
                                return;
                            }
                            data.status = TuWenPublishData.Status.STATUS_UPLOAD_SUCC;
                            // Only the first returned entry is used, and it supplies the score and
                            // remote picture URL for this item.
                            List<TuWenPublishData> list = uploadApi.getUpdatedDatas();
                            if (list != null && !list.isEmpty()) {
                                TuWenPublishData result = list.get(0);
                                data.scores = result.scores;
                                data.picUrl = result.picUrl;
                            }
                            // 强制刷新界面
                            adapter.notifyDataSetChanged();
                            updatePublishTextColor();
                        }
                    });
                }

                @Override
                public void onFailure(BaseUploadApi api, String fileName, final int code, final String msg) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The server message is shown unless it is empty or the code means the
                            // token expired, in which case a generic text is shown instead.
                            if (!TextUtils.isEmpty(msg) && ERROR_CODE_TOKEN_EXPIRE != code) {
                                CustomizedToastUtil.showPrompt(msg, false);
                            } else {
                                CustomizedToastUtil.showPrompt("图片上传失败!", false);
                            }
                            data.status = TuWenPublishData.Status.STATUS_UPLOAD_ERR;
                            adapter.notifyDataSetChanged();
                        }
                    });
                    // Only the token is refreshed here. The failed picture stays marked as failed
                    // and is not uploaded again by this method.
                    if (ERROR_CODE_TOKEN_EXPIRE == code) {
                        getTokenRemote(null);
                    }
                }
            });
            imageApi.dispatch();
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CustomizedToastUtil.showPrompt("图片无法读取!", false);
                    data.status = TuWenPublishData.Status.STATUS_UPLOAD_ERR;
                    adapter.notifyDataSetChanged();
                }
            });
            // Raised after the error state has been posted to the UI thread, so the entry is
            // already marked as failed.
            DebugException.throwIt("pic file path is empty after compress!");
        }
    }

    /**
     * Uploads the compressed copy when one exists, and the original file otherwise. A single or
     * multipart completion stores the remote URL and marks success. Init failures, single-upload
     * failures and the general error listener also re-run getToken, which fetches a new token only
     * when the cached one is missing or near expiry. List, part and completion failures just mark
     * the entry as failed.
     */
    public void videoUpload(final TuWenPublishData data) {
        // 上传压缩过的视频
        String path = TextUtils.isEmpty(data.compressedVideoPath)
                ? data.fullPath : data.compressedVideoPath;
        UploadErrorListener errorListener = new UploadErrorListener() {
            @Override
            public void onError(UgcVideoUploader.UploadFile item) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getToken();
                        data.status = TuWenPublishData.Status.STATUS_UPLOAD_ERR;
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        mUgcVideoUploader.doUpload(path, new SingleUploadListener() {
            @Override
            public void onSingleUploadStart(UgcVideoUploader.UploadFile file) {
            }

            @Override
            public void onSingleUploadProgress(UgcVideoUploader.UploadFile file, double percent) {
            }

            @Override
            public void onSingleUploadSuccess(UgcVideoUploader.UploadFile file, int statusCode, final String remoteUrl, Header[] headers) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mVideoRemoteUrl = remoteUrl;
                        data.status = TuWenPublishData.Status.STATUS_UPLOAD_SUCC;
                        adapter.notifyDataSetChanged();
                        updatePublishTextColor();
                    }
                });
            }

            @Override
            public void onSingleUploadFailure(UgcVideoUploader.UploadFile file, int statusCode, Ks3Error ks3Error, Header[] headers, String s, Throwable throwable) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getToken();
                        data.status = TuWenPublishData.Status.STATUS_UPLOAD_ERR;
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onSingleUploadCancel(UgcVideoUploader.UploadFile file) {
            }

            @Override
            public void onSingleUploadFinish(UgcVideoUploader.UploadFile item) {
            }
        }, new MultiUploadListener() {
            @Override
            public void onInitSuccess(UgcVideoUploader.UploadFile item, int statusCode, Header[] headers, InitiateMultipartUploadResult result) {
            }

            @Override
            public void onInitFailure(UgcVideoUploader.UploadFile item, int statusCode, Ks3Error ks3Error, Header[] headers, String responseBody, Throwable throwable) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getToken();
                        data.status = TuWenPublishData.Status.STATUS_UPLOAD_ERR;
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onListSuccess(UgcVideoUploader.UploadFile item, int statusCode, Header[] headers, ListPartsResult result) {
            }

            @Override
            public void onListFailure(UgcVideoUploader.UploadFile item, int statusCode, Ks3Error ks3Error, Header[] headers, String responseBody, Throwable throwable) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        data.status = TuWenPublishData.Status.STATUS_UPLOAD_ERR;
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onPartUploadProgress(UgcVideoUploader.UploadFile item, double percent) {
            }

            @Override
            public void onPartUploadSuccess(UgcVideoUploader.UploadFile item, int statusCode, Header[] headers, PartETag result) {
            }

            @Override
            public void onPartUploadFailure(UgcVideoUploader.UploadFile item, int statusCode, Ks3Error ks3Error, Header[] headers, String responseBody, Throwable throwable) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        data.status = TuWenPublishData.Status.STATUS_UPLOAD_ERR;
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onMultiUploadCompleteSuccess(UgcVideoUploader.UploadFile item, int statusCode, final String remoteUrl, Header[] headers, CompleteMultipartUploadResult result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mVideoRemoteUrl = remoteUrl;
                        data.status = TuWenPublishData.Status.STATUS_UPLOAD_SUCC;
                        adapter.notifyDataSetChanged();
                        updatePublishTextColor();
                    }
                });
            }

            @Override
            public void onMultiUploadCompleteFailure(UgcVideoUploader.UploadFile item, int statusCode, Ks3Error ks3Error, Header[] headers, String responseBody, Throwable throwable) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        data.status = TuWenPublishData.Status.STATUS_UPLOAD_ERR;
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }, errorListener);
    }


    /**
     * 根据最新内容以及图片上传结果重新确定提交按钮的颜色
     */
    private void updatePublishTextColor() {
        // The button is highlighted whenever there is text or any media entry at all, whether
        // those uploads succeeded, failed or are still running.
        TextPaint paint = vPublish.getPaint();
        if (vContent.length() > 0 || !mData.isEmpty()) {
            vPublish.setTextColor(getResources().getColor(R.color.extra_text_color));
            paint.setFakeBoldText(true);

        } else {
            boolean isNightMode = NightModeConfig.getInstance().getNightMode();
            paint.setFakeBoldText(false);
            vPublish.setTextColor(isNightMode ? getResources().getColor(R.color.night_ad_channel_divider_color)
                    : getResources().getColor(R.color.title_color));
        }
    }

    /**
     * 根据最新的内容去更新剩余字数显示
     */
    private void updateTextCount() {
        // With 305 characters, remainCount is -5, so the text is cut to its first 300 characters,
        // the emoji spans are rebuilt, and the cursor moves to the end. With exactly 300, only the
        // limit toast is shown. mContent must already be non-null when this runs.
        int remainCount = MAX_CHARACTER_COUNT - mContent.length();
        vRemainCount.setText(String.valueOf(remainCount));
        if (remainCount <= 0) {
            if (remainCount < 0) {
                // 强制截断
                vContent.setText(EmotionHelper.getEmotionText(mContent.substring(0, MAX_CHARACTER_COUNT)
                        , vContent.getTextSize()));
                vContent.setSelection(vContent.length());
            }
            CustomizedToastUtil.showPrompt(R.string.publish_tuwen_activity_word_meet_max_limit, true);
        }
        updatePublishTextColor();
    }

    /**
     * Leaves at once when there is no text and no media. Otherwise the dialog depends on
     * supportUnpublishSaveOnBackPress: either save or discard a draft, or give up or keep editing.
     */
    @Override
    public void onBackPressed() {
        mContent = vContent.getEditableText().toString();
        boolean isAbandon = TextUtils.isEmpty(mContent) && mData.isEmpty();
        if (isAbandon) {
            hideSoftInput();
            finish();
        } else {
            if (supportUnpublishSaveOnBackPress()) {
                new SimpleDialog.SimpleDialogBuilder()
                        .setMessage("是否保存已编辑的内容").setMessageGravity(Gravity.CENTER_HORIZONTAL)
                        .setLeftBtnStr("不保存").setRightBtnStr("保存")
                        .setSimpleListener(new SimpleDialog.SimpleListener() {
                            @Override
                            public void onBtnLeftClick(Dialog dialog) {
                                dialog.dismiss();
                                hideSoftInput();
                                finish();
                            }

                            @Override
                            public void onBtnRightClick(Dialog dialog) {
                                // The draft is written before the page finishes, while the
                                // editor's spans are still readable.
                                onWriteToDB();
                                dialog.dismiss();
                                hideSoftInput();
                                finish();
                            }
                        }).createDialog(BasePublishActivity.this).show();
            } else {
                new SimpleDialog.SimpleDialogBuilder()
                        .setMessage(getResources().getString(R.string.pgc_activity_dialog_message))
                        .setMessageGravity(Gravity.CENTER_HORIZONTAL)
                        .setLeftBtnStr(getResources().getString(R.string.give_up))
                        .setRightBtnStr(getResources().getString(R.string.continue_publish))
                        .setSimpleListener(new SimpleDialog.SimpleListener() {
                            @Override
                            public void onBtnLeftClick(Dialog dialog) {
                                finish();
                                new Report.Builder(801)
                                        .card(0)
                                        .page(getPageEnumId())
                                        .actionId("SignOut")
                                        .submit();
                                dialog.dismiss();
                                hideSoftInput();
                            }

                            @Override
                            public void onBtnRightClick(Dialog dialog) {
                                dialog.dismiss();
                            }
                        }).createDialog(BasePublishActivity.this).show();
            }

        }
    }

    /**
     * Removes the entry and clears the video URL whatever kind of entry it was. The report is sent
     * only when the removed entry had finished uploading.
     */
    public void handleDeleteSuccess(TuWenPublishData data) {
        if (data == null) {
            return;
        }
        if (mData != null && mData.contains(data)) {
            mData.remove(data);
            mVideoRemoteUrl = "";
            if (TuWenPublishData.Status.STATUS_UPLOAD_SUCC == data.status) {
                //  取消上传
                new Report.Builder(801)
                        .page(getPageEnumId())
                        .card(0)
                        .actionId("CancelUploadPic").submit();
            }
        }
    }

    /**
     * The empty check comes first, then the double-submit guard, then the upload check. Entries
     * whose upload failed do not block publishing; only ones still uploading do.
     */
    private void publish() {
        mContent = vContent.getEditableText().toString();
        if (TextUtils.isEmpty(mContent) && mData.isEmpty()) {
            CustomizedToastUtil.showPrompt(R.string.publish_tuwen_activity_word_empty_warning, false);
            return;
        }
        if (mCurStatus == Status.STATUS_PUBLISHING) {
            return;
        }
        boolean okToPublish = checkUploading();
        if (!okToPublish) {
            CustomizedToastUtil.showPrompt(R.string.publish_pic_upload_not_done, false);
            return;
        }
        // 防止重复点击发布
        mCurStatus = Status.STATUS_PUBLISHING;

        // 调用各个api
        callPublishApi();
    }

    /**
     * Returns true for an empty list, and false as soon as one entry is still in the uploading
     * state.
     */
    private boolean checkUploading() {
        boolean clear = true;
        for (TuWenPublishData data : mData) {
            if (data.status == TuWenPublishData.Status.STATUS_UPLOADING) {
                clear = false;
                break;
            }
        }
        return clear;
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return R.layout.toolbar_light_layout;
    }

    @Override
    public boolean allowSwipeBack() {
        return false;
    }


    /**
     * 关闭软键盘
     */
    public void hideSoftInput() {
        YdUtil.hideKeyboard(vContent);
    }

    public interface OnTokenListener {
        void onSuccess(String token);

        void onFailed();
    }

    /**
     * Returns 257 while the adapter has not been created yet.
     */
    public int getMediaType() {
        if (adapter != null) {
            return adapter.getMediaType();
        }
        return 257;
    }

    /****
     * 以下是关于将本次未完成的发布信息存入数据库，以及从数据库中获取的过程method
     */
    public void onWriteToDB() {
        // 存到表里
        UnPublish.Builder builder = new UnPublish.Builder();
        // Saves the full text, the start and end offsets of every emoji span, the publish type,
        // and the location only when its id is non-empty.
        builder.fullContent(mContent);
        CenterAlignImageSpan[] items = vContent.getEditableText()
                .getSpans(0, vContent.getEditableText().length(), CenterAlignImageSpan.class);
        ArrayList<UnPublish.EmojiPos> emojiPosList = new ArrayList<>();
        if (items.length != 0) {  // 有内容
            for (int i = 0; i < items.length; i++) {
                emojiPosList.add(new UnPublish.EmojiPos(vContent.getEditableText().getSpanStart(items[i]),
                        vContent.getEditableText().getSpanEnd(items[i])));
            }
        }
        builder.emojiList(emojiPosList);
        builder.type(getPublishType());
        if (mChosenLocationInfo != null) {
            if (!TextUtils.isEmpty(mChosenLocationInfo.getId())) {
                builder.location(mChosenLocationInfo);
            }
        }

        // Only NORMAL entries that finished, whether they succeeded or failed, are saved. Entries
        // still uploading are left out of the draft.
        if (mData != null && mData.size() != 0) {
            for (TuWenPublishData data : mData) {
                if (TuWenPublishData.Type.NORMAL == data.type) {
                    if (TuWenPublishData.Status.STATUS_UPLOAD_ERR == data.status
                            || TuWenPublishData.Status.STATUS_UPLOAD_SUCC == data.status) {
                        builder.addPublishTuWenData(data);
                    }
                }
            }
        }
        // A null draft from the builder gets its own error toast. Otherwise the toast reflects
        // whether the database write succeeded.
        UnPublish unPublish = builder.create();
        boolean writeToDB = false; // 保存未发布结果： SUCCESS / FAIL
        if (null != unPublish) {  // 创建成功了，直接存到表里
            writeToDB = unPublish.writeToDB();
            CustomizedToastUtil.showPrompt(writeToDB ? "保存成功" : "保存失败", writeToDB);
        } else {
            CustomizedToastUtil.showPrompt("保存出错", false);
        }
    }


    /**
     * Reads the latest draft for this page's publish type and returns quietly if there is none.
     * Setting the text fires the watcher, so the restored text is also counted and truncated to
     * the limit.
     */
    public void onReadFromDB() {
        UnPublish unPublish = UnPublish.popLatestUnpublish(getPublishType());

        if (unPublish == null) {
            return;
        }
        vContent.setText(unPublish.mContent);
        for (UnPublish.EmojiPos pos : unPublish.mEmojiPosList) {
            // Each saved range is looked up as an emotion in the stored text. Ranges that match no
            // emotion stay as plain text.
            Emotion emotion = EmotionHelper.getEmotion(unPublish.mContent.substring(pos.mStart, pos.mEnd));
            if (null != emotion) {
                Editable editable = vContent.getText();
                editable.replace(pos.mStart, pos.mEnd,
                        EmotionHelper.getEmotionSpan(emotion, (int) (vContent.getTextSize())));
                vContent.setText(editable);
            }
        }
        vContent.setSelection(vContent.getText().length());

        if (null != unPublish.mLocation) {
            mChosenLocationInfo = unPublish.mLocation;
            locationDes.setText(unPublish.mLocation.getLocationName());
            locationImg.setImageResource(R.drawable.selected_location);
        }
        // Restored media is always shown in picture mode, with type 273 and a limit of 9.
        if (unPublish.mTuWenPublishDataList != null && unPublish.mTuWenPublishDataList.size() != 0) {
            mData.addAll(unPublish.mTuWenPublishDataList);
            // 在这里通知图片适配器更新
            adapter.setMediaType(273);
            adapter.setMaxPicCount(9);
            adapter.setAll(mData);
        }
    }
}
