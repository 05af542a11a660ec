/*
 * Collects a title, topic, optional location and originality flag for an edited video and hands
 * them on as a UgcVideoPublishEvent on EventBus; this class does not upload anything itself.
 * onCreate rebuilds the EditVideoInfo from the JSON extra that launch writes. initView then wires
 * the widgets and takes a frame for the thumbnail and cover file, and initData loads prize
 * activities into the grid for WeMedia accounts. Topic and location choices come back through
 * onActivityResult into fields that onPublish reads. A sticky WemediaPublishEvent, delivered once
 * onStart registers the activity, sets the activity id on the prize adapter, and onDestroy removes
 * that sticky copy.
 */
package com.wellatro.news.ugcvideo;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.wellatro.apidatasource.api.ugc.UgcApi;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.plugin.ugc.UgcPlugin;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ugcvideo.event.UgcVideoPublishEvent;
import com.wellatro.news.ugcvideo.event.WemediaPublishEvent;
import com.wellatro.news.ugcvideo.mediainfo.EditVideoInfo;
import com.wellatro.news.ugcvideo.mediainfo.INamedInfo;
import com.wellatro.news.ugcvideo.mediainfo.LocationInfo;
import com.wellatro.news.ugcvideo.mediainfo.MusicIntentData;
import com.wellatro.news.ugcvideo.mediainfo.PrizeInfo;
import com.wellatro.news.ugcvideo.mediainfo.PublishVideoInfo;
import com.wellatro.news.ugcvideo.mediainfo.ShortVideoTalkInfo;
import com.wellatro.news.ugcvideo.mediainfo.TopicInfo;
import com.wellatro.news.ugcvideo.task.UgcVideoPublishPrizeData;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.publish.OriginalStatementDialog;
import com.wellatro.news.ui.publish.data.PublishItemData;
import com.wellatro.news.ui.publish.view.PublishPrizeViewAdapter;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.YdUtil;
import com.wellatro.news.util.longscreenshot.BitmapUtil;
import com.wellatro.report.Report;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UgcVideoPublishActivity extends HipuBaseAppCompatActivity implements View.OnClickListener {

    private static final int HINT_LENGTH = 35;

    private static final String KEY_MUSIC_DATA = "music_data";

    private static final String KEY_VIDEO_DATA = "video_data";
    /**
     * Created in initView; it stays null only if onCreate finished early for missing video data,
     * which is why the event handler checks it.
     */
    public PublishPrizeViewAdapter publishPrizeViewAdapter;
    private static final String TAG = UgcVideoPublishActivity.class.getSimpleName();

    /**
     * Used by both the length filter and the character count label.
     */
    private static final int MAX_TITLE_LENGTH = 40;

    private static final int REQUEST_CODE_CHOOSE_TOPIC = 1;

    private static final int REQUEST_CODE_CHOOSE_LOCATION = 2;

    private static final String SAVE_TO_LOCAL_DIRECTORY = "wellatro_videostream";

    private EditVideoInfo mEditVideoInfo;

    /**
     * -1 means no id was set through setVideoInfoId; onPublish treats -1 as absent when deciding
     * whether to build music data.
     */
    private int mVideoInfoId = -1;

    private LocationInfo mChosenLocationInfo;

    private EditText mTitleEditText;

    /**
     * Starts as UgcPlugin.getNameInfo() and is later replaced by the topic picker result or
     * cleared; onPublish turns it into a one-element topic list.
     */
    private INamedInfo mChosenNamedInfo;

    private View mChooseTopicClearView;

    private TextView mTopicTextView;

    private ImageView mTopicArrow;

    private TextView mLocationTextView;

    private TextView mTopicJoinRedPack;

    private ImageView mTopicRedPackIcon;

    private CheckBox mIsOriginalCheckBox;

    private View prizeActivity;

    /**
     * Read once in initView; onPublish requires it as well as the checked box, so a hidden
     * checkbox never marks a video original.
     */
    private boolean hasOriginalRight;

    /**
     * Set when the user opens the topic picker or clears the topic, and passed along in the
     * publish event.
     */
    private boolean mHasInteractionWithChoosingTopic;
    private RecyclerView grid;

    @Deprecated
    public static void launch(Context context, EditVideoInfo editVideoInfo, Bundle extra) {
        Intent intent = new Intent(context, UgcVideoPublishActivity.class);
        // The video info travels as JSON under video_data so onCreate can rebuild it with Gson;
        // extra entries are merged only when the bundle has content.
        intent.putExtra(KEY_VIDEO_DATA,
                new Gson().toJson(editVideoInfo));
        if (extra != null && !extra.isEmpty()) {
            intent.putExtras(extra);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ugc_video_publish);
        setToolbarTitleText("发布");

        // Without video data there is nothing to publish, so the activity shows a toast and
        // finishes before any view is set up.
        String data = getIntent().getStringExtra(KEY_VIDEO_DATA);
        if (TextUtils.isEmpty(data)) {
            ToastUtils.showShort(ContextUtil.getContext(), "缺少视频数据");
            finish();
            return;
        }
        mEditVideoInfo = new Gson().fromJson(data, EditVideoInfo.class);
        mChosenNamedInfo = UgcPlugin.getNameInfo();
        // initView must run before initData, because initData uses the prize container view that
        // initView looks up.
        initView();
        initData();
        SystemBarUtils.setStatusBarTextColorBlack(this);
    }


    @Override
    public void onStart() {
        super.onStart();
        // The guard avoids registering twice when onStart runs again after the activity was
        // stopped, since EventBus rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Removing the sticky event keeps a later instance of this screen from receiving an
        // activity id meant for this one.
        if (EventBus.getDefault().getStickyEvent(WemediaPublishEvent.class) != null) {
            EventBus.getDefault().removeStickyEvent(WemediaPublishEvent.class);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Because the subscription is sticky, an event posted before onStart registers the activity is
     * still delivered on registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WemediaPublishEvent event) {
        if (publishPrizeViewAdapter != null) {
            publishPrizeViewAdapter.setActivityId(event.activityId);
        }
    }


    private void initData() {
        HipuAccount activeAccount = GlobalDataCache.getInstance().getActiveAccount();
        // Non-WeMedia accounts get an invisible prize area, which keeps its layout space, and no
        // request is made.
        prizeActivity.setVisibility(View.VISIBLE);
        if (!activeAccount.isWeMedia()) {
            prizeActivity.setVisibility(View.INVISIBLE);
            return;
        }
        UgcVideoPublishPrizeData prizeData = new UgcVideoPublishPrizeData(
                new BaseTaskListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        if (task instanceof UgcVideoPublishPrizeData) {
                            UgcVideoPublishPrizeData dtask = (UgcVideoPublishPrizeData) task;
                            // Results arrive in onAllFinish and are passed to notifyAdapterData to
                            // fill the grid.
                            notifyAdapterData(dtask.getAdapterList());
                        }
                    }
                },
                "video");
        prizeData.dispatch();
    }

    private void notifyAdapterData(ArrayList<PublishItemData> items) {
        // An empty list hides the prize area instead of showing an empty grid.
        if (items.size() > 0) {
            prizeActivity.setVisibility(View.VISIBLE);
            publishPrizeViewAdapter.setData(items);
            publishPrizeViewAdapter.notifyDataSetChanged();
        } else {
            prizeActivity.setVisibility(View.INVISIBLE);
        }
    }

    private void initView() {
        mTitleEditText = (EditText) findViewById(R.id.et_title);
        mTitleEditText.requestFocus();
        mTitleEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Consuming Enter keeps a hardware Enter key from adding a line break, so the
                // title stays on one line.
                if (keyCode == KeyEvent.KEYCODE_ENTER) { //回车键
                    return true;
                }
                return false;
            }
        });
        // Android applies these filters in order on each edit, so the length filter sees text that
        // the first filter has already stripped of line breaks.
        mTitleEditText.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    @Nullable
                    public CharSequence filter(CharSequence c, int arg1, int arg2, Spanned arg3, int arg4, int arg5) {
                        if (TextUtils.isEmpty(c)) {
                            return null;
                        }
                        String text = String.valueOf(c);
                        // Pasted text can carry line breaks that the key listener never sees.
                        // Returning the stripped copy replaces the inserted text, while returning
                        // null keeps the input unchanged.
                        if (text.contains("\r") || text.contains("\n")) {
                            text = text.replace("\r", "");
                            text = text.replace("\n", "");
                            return text;
                        }

                        return null;
                    }
                },
                new InputFilter.LengthFilter(MAX_TITLE_LENGTH) {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        // currentLength is the text left after removing the replaced span, and
                        // leave is the room still free. For example, with 38 characters, no
                        // selection and a 5-character paste, leave is 2, the toast appears and the
                        // parent filter keeps only the first 2 characters.
                        int currentLength = dest.length() - (dend - dstart);
                        int leave = MAX_TITLE_LENGTH - currentLength;
                        // No toast appears when leave is negative, which happens only if the
                        // existing text is already over the limit.
                        if (leave >= 0 && leave < end - start) {
                            ToastUtils.toast(getString(R.string.max_length_tips, MAX_TITLE_LENGTH), Gravity.CENTER, 0, DensityUtil.dp2px(60f));
                        }
                        return super.filter(source, start, end, dest, dstart, dend);
                    }
                }});
        final TextView characterCountTextView = findViewById(R.id.tv_title_count);
        // The count starts from the current text length and is recomputed from the edit text on
        // every change below.
        characterCountTextView.setText(getString(R.string.num_ratio, String.valueOf(mTitleEditText.getText().length()), String.valueOf(MAX_TITLE_LENGTH)));
        mTitleEditText.addTextChangedListener(new TextWatcher() {

            public int mPreviousLength = 1;

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                characterCountTextView.setText(getString(R.string.num_ratio, String.valueOf(mTitleEditText.getText().length()), String.valueOf(MAX_TITLE_LENGTH)));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        addLoadVideoImage();

        mIsOriginalCheckBox = (CheckBox) findViewById(R.id.cb_origin_video);
        hasOriginalRight = UgcPublishUtil.isOriginalAccount();
        mIsOriginalCheckBox.setVisibility(hasOriginalRight ? View.VISIBLE : View.GONE);
        mIsOriginalCheckBox.setOnClickListener(this);

        View publishButton = findViewById(R.id.btn_publish);
        publishButton.setBackgroundResource(R.drawable.ydf_red_button_shape);
        publishButton.setOnClickListener(this);

        findViewById(R.id.view_dismiss).setOnClickListener(this);

        mLocationTextView = (TextView) findViewById(R.id.tv_location);
        // Caps the label at half the screen width minus 106dp; the topic label below uses the same
        // cap.
        mLocationTextView.setMaxWidth(DensityUtil.getScreenWidth() / 2 - DensityUtil.dp2px(106));

        mTopicTextView = (TextView) findViewById(R.id.tv_topic);
        mTopicJoinRedPack = (TextView) findViewById(R.id.tv_join_red_pack);
        mTopicRedPackIcon = (ImageView) findViewById(R.id.iv_red_pack_icon);
        // When the plugin supplies a talk instead of a topic, the topic row is hidden, so the user
        // cannot open the picker or clear it.
        if (UgcPlugin.getNameInfo() instanceof ShortVideoTalkInfo) {
            findViewById(R.id.rl_choose_topic).setVisibility(View.GONE);
        }
        mTopicTextView.setMaxWidth(DensityUtil.getScreenWidth() / 2 - DensityUtil.dp2px(106));

        mChooseTopicClearView = findViewById(R.id.iv_clear_topic);
        mChooseTopicClearView.setOnClickListener(this);

        mTopicArrow = (ImageView) findViewById(R.id.iv_right_arrow);

        // Shows the initial topic, if any, before the user interacts.
        updateTopicArea(mChosenNamedInfo);

        findViewById(R.id.rl_choose_location).setOnClickListener(this);
        // The location row keeps its click listener but is hidden, so the location picker can only
        // be reached if this visibility is changed.
        findViewById(R.id.rl_choose_location).setVisibility(View.GONE);
        findViewById(R.id.rl_choose_topic).setOnClickListener(this);

        prizeActivity = findViewById(R.id.prize_activity);
        grid = (RecyclerView) findViewById(R.id.grid);
        // Two-column grid for prize activities; it stays empty until initData fills it.
        grid.setLayoutManager(new GridLayoutManager(this, 2));
        grid.setFocusableInTouchMode(false);

        publishPrizeViewAdapter = new PublishPrizeViewAdapter(this);
        grid.setAdapter(publishPrizeViewAdapter);
        publishPrizeViewAdapter.notifyDataSetChanged();
    }

    private boolean addLoadVideoImage() {


        // The retriever reads the video file directly, and getFrameAtTime with no argument returns
        // a representative frame chosen by the platform, which may be null.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(mEditVideoInfo.getFilePath());// videoPath
        final Bitmap bitmap = media.getFrameAtTime();// 获取第一帧图片
        if (bitmap != null) {
            // The frame's pixel size is recorded on mEditVideoInfo as the video's width and
            // height.
            mEditVideoInfo.width = bitmap.getWidth();
            mEditVideoInfo.height = bitmap.getHeight();
            // Shows a 106dp square thumbnail, center-cropped with 5dp rounded corners.
            Glide.with(this).asBitmap().apply(
                    new RequestOptions().override(DensityUtil.dp2px(106), DensityUtil.dp2px(106))
                            .transforms(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(5))))
                    .load(bitmap).into((ImageView) findViewById(R.id.pic));
        }
        // The cover file is written on the logic thread, so the cover path is set only some time
        // after this method returns, and it stays unchanged if the write yields an empty path.
        ThreadUtils.post2Logic(new Runnable() {
            @Override
            public void run() {
                //保存视频首帧到本地
                String imagePath = BitmapUtil.bitmap2FilePath(bitmap);
                if (!TextUtils.isEmpty(imagePath)) {
                    mEditVideoInfo.setCoverPath(imagePath);
                }
            }
        });
        return false;
    }

    //将bitmap转换为file文件
    private File saveFile(Bitmap bm, String path, String fileName) {
        // mkdir creates only the last directory level, so the parent of path must already exist.
        File dirFile = new File(path);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        File myCaptureFile = new File(path, fileName);
        try {
            BufferedOutputStream bos = new BufferedOutputStream(
                    new FileOutputStream(myCaptureFile));
            // Writes JPEG at quality 80. Failures are only printed, and the File is returned
            // whether or not it was written.
            bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
            bos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return myCaptureFile;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current topic and location as they were.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_CODE_CHOOSE_TOPIC) {
            // The picker result replaces the topic, with null if the extra is missing.
            mChosenNamedInfo = data.getParcelableExtra("topicInfo");
            updateTopicArea(mChosenNamedInfo);
        } else if (requestCode == REQUEST_CODE_CHOOSE_LOCATION) {
            LocationInfo locationInfo = data.getParcelableExtra("locationInfo");
            // An empty id is treated as choosing no location: the stored choice is cleared and the
            // not-shown text is displayed.
            if (TextUtils.isEmpty(locationInfo.getId())) {
                mLocationTextView.setText(getString(R.string.not_show_location));
                mChosenLocationInfo = null;
            } else {
                mLocationTextView.setText(locationInfo.getLocationName());
                mChosenLocationInfo = locationInfo;
            }
        }
    }

    private void updateTopicArea(INamedInfo namedInfo) {
        // A missing or unnamed topic resets the row to its choose-topic prompt with no clear
        // button.
        if (namedInfo == null || TextUtils.isEmpty(namedInfo.getName())) {
            mChooseTopicClearView.setVisibility(View.GONE);
            mTopicArrow.setVisibility(View.GONE);
            mTopicTextView.setText(getString(R.string.choose_topic));
            mTopicJoinRedPack.setVisibility(View.GONE);
            mTopicRedPackIcon.setVisibility(View.GONE);
            return;
        }

        // With a topic, only the clear button is shown; the arrow and red-pack views stay hidden.
        mTopicTextView.setText(mChosenNamedInfo.getName());
        mTopicJoinRedPack.setVisibility(View.GONE);
        mTopicRedPackIcon.setVisibility(View.GONE);
        mTopicArrow.setVisibility(View.GONE);
        mChooseTopicClearView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBack(View v) {
        onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.view_dismiss) {
            YdUtil.hideKeyboard(mTitleEditText);
        } else if (vId == R.id.rl_choose_location) {
            Intent chooseLocationIntent = new Intent(this, ChooseLocationActivity.class);
            // Passes the current location id, or an empty string when none is chosen.
            chooseLocationIntent.putExtra("locationId",
                    mChosenLocationInfo != null ? mChosenLocationInfo.getId() : "");
            startActivityForResult(chooseLocationIntent,
                    REQUEST_CODE_CHOOSE_LOCATION);
            new Report.Builder(801).page(getPageEnumId()).actionId("chose_geogra_lab").submit();
        } else if (vId == R.id.rl_choose_topic) {
            mHasInteractionWithChoosingTopic = true;
            ChooseTopicActivity.launch(this, REQUEST_CODE_CHOOSE_TOPIC);
            new Report.Builder(801).page(getPageEnumId()).actionId("microvideo_chose_theme_lab").submit();
        } else if (vId == R.id.iv_clear_topic) {
            mHasInteractionWithChoosingTopic = true;
            mChosenNamedInfo = null;
            updateTopicArea(null);
        } else if (vId == R.id.btn_publish) {
            // An empty title blocks publishing with a toast; any non-empty title, spaces included,
            // goes through.
            if (TextUtils.isEmpty(mTitleEditText.getText())) {
                ToastUtils.toast(getString(R.string.short_video_title_tip), Gravity.CENTER, 0, DensityUtil.dp2px(60f));
            } else {
                onPublish();
            }
        } else if (vId == R.id.cb_origin_video) {

            // Only checking the box opens the statement dialog, and its answer sets the final
            // state, so declining unchecks it again. Unchecking needs no confirmation.
            if (mIsOriginalCheckBox.isChecked()) {
                OriginalStatementDialog dialog = new OriginalStatementDialog();
                dialog.show(getFragmentManager(), "");
                dialog.setCallback(agree -> {
                    mIsOriginalCheckBox.setChecked(agree);
                });
            }

        }
    }

    private void onPublish() {

        boolean isOriginal = hasOriginalRight && mIsOriginalCheckBox.isChecked();
        PublishVideoInfo info = null;

        // A talk is wrapped as a TopicInfo carrying the talk id, name and action, so the publish
        // info gets a TopicInfo list in both branches.
        if (mChosenNamedInfo instanceof ShortVideoTalkInfo) {
            TopicInfo x = new TopicInfo(String.valueOf(((ShortVideoTalkInfo) mChosenNamedInfo).getTalkId()), mChosenNamedInfo.getName());
            x.setAction(((ShortVideoTalkInfo) mChosenNamedInfo).getAction());
            info = new PublishVideoInfo(mEditVideoInfo, mChosenLocationInfo,
                    (mChosenNamedInfo == null ? null : Collections.singletonList(x)), mTitleEditText.getText().toString(), isOriginal);
        } else {
            info = new PublishVideoInfo(mEditVideoInfo, mChosenLocationInfo,
                    (mChosenNamedInfo == null ? null : Collections.singletonList((TopicInfo) mChosenNamedInfo)), mTitleEditText.getText().toString(), isOriginal);
        }

        // The music name comes from the launching intent.
        String musicName = getIntent().getStringExtra(KEY_MUSIC_DATA);
        JSONObject jsonObject = new JSONObject();
        try {
            // putOpt leaves out a null name, so the JSON then carries only the video id.
            jsonObject.putOpt("title", musicName);
            jsonObject.putOpt("checkVideoId", mVideoInfoId);
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
        // Example: a null name and an mVideoInfoId of -1 give null music data, while a set id
        // alone is enough to build it.
        MusicIntentData musicData = !TextUtils.isEmpty(musicName) || mVideoInfoId != -1 ? new Gson().fromJson(jsonObject.toString(), MusicIntentData.class) : null;

        // Whatever subscribes to UgcVideoPublishEvent acts on the result; this method does not
        // close the screen.
        EventBus.getDefault().post(new UgcVideoPublishEvent(info, musicData, mHasInteractionWithChoosingTopic));
    }

    public void prizeActivity() {
        // Uses the same WeMedia gate as initData, but fetches prize entries through UgcApi with
        // the default error handlers and retry, and builds a PrizeInfo from each element of the
        // data array.
        HipuAccount activeAccount = GlobalDataCache.getInstance().getActiveAccount();
        prizeActivity.setVisibility(View.VISIBLE);
        if (!activeAccount.isWeMedia()) {
            prizeActivity.setVisibility(View.INVISIBLE);
            return;
        }

        ApiGenerator.createApi(UgcApi.class)
                .prizeActivity()
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .subscribe(new ApiListenerWrapper<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject object) {
                        JSONArray array = object.optJSONArray("data");
                        // A response without a data array is skipped without error.
                        if (array != null) {
                            for (int i = 0; i < array.length(); i++) {
                                PrizeInfo prizeInfo = new PrizeInfo(array.optJSONObject(i));
                            }
                        }
                    }

                    @Override
                    public void onFail(Throwable error) {
                        super.onFail(error);
                    }
                });

    }

    @Override
    public int getPageEnumId() {
        return 4003;
    }


    /**
     * Returns -1 until setVideoInfoId is called; onPublish sends the value as checkVideoId.
     */
    public int getVideoInfoId() {
        return mVideoInfoId;
    }

    public void setVideoInfoId(int mVideoInfoId) {
        this.mVideoInfoId = mVideoInfoId;
    }
}
