/*
 * Runs a feedback conversation screen. It lists messages read through FeedbackDBUtil, sends typed
 * text through AccountApi, uploads a picked image through UploadFeedbackImageApi, and loads
 * earlier messages when the user pulls to refresh. Each successful send or history fetch saves the
 * returned messages to the database and then has the adapter re-read it, rather than adding them
 * to the list directly. FeedbackMessageCenter reports changes to this screen from onCreate until
 * onDestroy unregisters it. A picked image waits in mBmpScreenShot until it is uploaded or
 * removed, and both the send button and the keyboard's send action try the image first and then
 * the text.
 */
package com.wellatro.news.ui.settings;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellatro.apidatasource.api.user.AccountApi;
import com.wellatro.apidatasource.api.user.response.FeedbackMessageResponse;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.api.message.UploadFeedbackImageApi;
import com.wellatro.news.data.FeedbackMessage;
import com.wellatro.news.data.FeedbackMessageWrapper;
import com.wellatro.news.db.FeedbackDBUtil;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.ui.widgets.dialog.SimpleLoadingDialog;
import com.wellatro.news.util.AnimationUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.refreshcomponent.RefreshHeaderTip;
import com.wellatro.refreshlayout.RefreshLayout;
import com.wellatro.refreshlayout.listener.OnRefreshListener;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;
import com.wellatro.thor.util.CollectionUtil;

import eu.janmuller.android.simplecropimage.Util;

import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackMessageActivity extends HipuBaseAppCompatActivity implements View.OnClickListener, OnRefreshListener {
    private ListView mLsvMessage;
    private EditText mEdtText;
    private TextView mSendButton;
    private ImageView mBtnSendImage;
    private ImageView mImageThumbnail;
    private View mImageThumbnailContainer;
    private ImageView mImageThumbnailDelete;

    private FeedbackMessageAdapter mAdapter;
    /**
     * Reacts to FeedbackMessageCenter change notifications by reloading the list from the
     * database. It scrolls to the last row only when the center's new-message flag is set, then
     * clears that flag so the same arrival doesn't scroll again on a later change.
     */
    private final FeedbackMessageCenter.OnFeedbackMessageChangeListener mMessageListener
            = new FeedbackMessageCenter.OnFeedbackMessageChangeListener() {
        @Override
        public void onFeedbackMessageChanged() {
            if (mAdapter != null) {
                mAdapter.reFetchFromDb();
                if (FeedbackMessageCenter.getInstance().hasNewMessage()) {
                    // scroll to bottom
                    mLsvMessage.smoothScrollToPosition(mLsvMessage.getCount() - 1);
                    FeedbackMessageCenter.getInstance().clearHasNewMessageFlag();
                }
            }
        }
    };

    /**
     * Image picked by the user and decoded, waiting to be sent; null when no image is pending. It
     * is set in onActivityResult and cleared by deleteImageThumbnail or by a successful upload.
     */
    private Bitmap mBmpScreenShot;

    private static final int REQUEST_CODE_CHOOSE_PICTURE = 23456;

    private SimpleLoadingDialog mLoadingDialog;

    /**
     * Preview popup for a tapped message image and the overlay view shown behind it. Each is
     * non-null only while a preview is open.
     */
    private PopupWindow mImagePopupwindow;
    private View mMask;

    private String originImagePath;

    private RefreshLayout refreshLayout;
    private RefreshHeaderTip refreshHeaderTip;


    /**
     * Starts the screen only when the caller activity exists and isn't finishing, so a late call
     * from a closing screen does nothing.
     */
    public static void launch(Activity activity) {
        if (null != activity && !activity.isFinishing()) {
            Intent intent = new Intent(activity, FeedbackMessageActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        setToolbarTitleText(getString(R.string.DRAWER_MY_SETTINGS_FEEDBACK_MESSAGE));
        refreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
        refreshHeaderTip = (RefreshHeaderTip) findViewById(R.id.refresh_header_tip);
        refreshLayout.setAllowLoadMore(false);
        refreshLayout.setAllowPullToRefresh(true);
        refreshLayout.setOnRefreshListener(this);
        mBtnSendImage = (ImageView) findViewById(R.id.btn_send_image);
        mBtnSendImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCamera();
            }
        });
        mImageThumbnail = (ImageView) findViewById(R.id.image_thumbnail);
        mImageThumbnailContainer = findViewById(R.id.image_thumbnail_container);
        mImageThumbnailDelete = (ImageView) findViewById(R.id.image_thumbnail_delete);
        mImageThumbnailDelete.setOnClickListener(this);
        mSendButton = (TextView) findViewById(R.id.button_send);
        mSendButton.setOnClickListener(this);
        mEdtText = (EditText) findViewById(R.id.text_message);
        mEdtText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        mEdtText.setRawInputType(InputType.TYPE_CLASS_TEXT);
        mEdtText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's send action does the same as the send button, and returning true
                // consumes the action so the keyboard doesn't handle it again.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendImage();
                    sendText();
                    return true;
                }
                return false;
            }
        });
        // Returning false leaves the touch to the EditText so it still gains focus and places the
        // cursor. The 200 ms delay gives the soft keyboard time to open before the list jumps to
        // its last row, keeping the newest message visible above the keyboard.
        mEdtText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mLsvMessage.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLsvMessage.setSelection(mLsvMessage.getCount() - 1);
                    }
                }, 200);
                return false;
            }
        });
        // set font size
        mEdtText.setTextSize(FontUtil.getAdjustedFontSize(14.0f));

        mLsvMessage = (ListView) findViewById(R.id.listview_messages);
        mAdapter = new FeedbackMessageAdapter(FeedbackMessageActivity.this, FeedbackDBUtil.readFeedbackMessages());
        mAdapter.setOnElementClickListener(mOnElementClickedListener);
        // The header is added before setAdapter because older ListView versions reject headers
        // added after an adapter is set. It only adds blank space above the first message.
        mLsvMessage.addHeaderView(createHeaderView());
        mLsvMessage.setAdapter(mAdapter);
        mLsvMessage.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Hides the keyboard only when the user starts dragging the list, not during
                // flings or programmatic scrolls.
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    hideKeyBoard();
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }

        });
        // The listener is registered before fetchOnce so any change the fetch reports reaches this
        // screen. The new-message flag is then cleared so that messages arriving before the screen
        // opened don't trigger an automatic scroll.
        FeedbackMessageCenter.getInstance().registerOnChangeListener(mMessageListener);
        FeedbackMessageCenter.getInstance().fetchOnce();
        FeedbackMessageCenter.getInstance().clearHasNewMessageFlag();

        ReportProxy.logEvent(ContextUtil.getApplicationContext(), "PageFeedback");
        new Report.Builder(2301)
                .page(5120)
                .submit();
    }

    /**
     * Builds an empty spacer view 18 dp tall and as wide as the list.
     */
    private View createHeaderView() {
        View view = new View(this);
        AbsListView.LayoutParams headerParams = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(18)
        );
        view.setLayoutParams(headerParams);
        return view;
    }

    /**
     * Unregistering keeps the singleton center from calling back into a destroyed activity.
     * Dismissing the preview also removes its overlay view from the window.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        FeedbackMessageCenter.getInstance().unRegisterOnChangeListener(mMessageListener);
        FeedbackMessageCenter.getInstance().stopFetchPeriodically();
        dismissPopupImageWindow();
    }

    @Override
    public int getPageEnumId() {
        return 71;
    }

    @Override
    public void onRightButtonClicked(View v) {
    }

    @Override
    public void onBack(View v) {
        onBackPressed();
    }

    /**
     * Releases the adapter's resources after the normal back handling. It then replaces the exit
     * animation so the screen slides out to the right.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (mAdapter != null) {
            mAdapter.onDestroy();
        }
        overridePendingTransition(0, R.anim.slide_out_to_right);
    }

    /**
     * Does nothing unless an image is pending. The dialog and upload are posted 100 ms later on a
     * Handler created here, so they run on the thread that called sendImage. The analytics event
     * is logged at once, before the upload starts.
     */
    private void sendImage() {
        if (mBmpScreenShot != null) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    showLoadingDialog();
                    uploadScreenShot(mBmpScreenShot);
                }
            }, 100);
            ReportProxy.logEvent(ContextUtil.getApplicationContext(),
                    "sendFeedback");
        }
    }

    /**
     * Whitespace-only input is trimmed to empty and sends nothing. The request body is the shared
     * client-info JSON plus a "text" field.
     */
    private void sendText() {
        String text = mEdtText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        JSONObject params = CommonBusinessModule.getInstance().getClientInfoJsonObject();
        try {
            params.put("text", text);
        } catch (JSONException e) {
            // ignore
        }
        ApiGenerator.createApi(AccountApi.class)
                .sendFeedback(params)
                .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(null))
                .subscribe(new ApiListenerWrapper<FeedbackMessageWrapper>() {
                    @Override
                    public void onSuccess(FeedbackMessageWrapper wrapper) {
                        FeedbackMessage fbMessage = wrapper.getFeedbackMessage();
                        if (fbMessage != null) {
                            FeedbackDBUtil.saveFeedbackMessage(fbMessage);
                            if (mAdapter != null) {
                                mAdapter.reFetchFromDb();
                            }
                            mEdtText.getText().clear();
                        } else {
                            CustomizedToastUtil.showPrompt(R.string.FEEDBACK_SEND_FAIL, false);
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        CustomizedToastUtil.showPrompt(R.string.FEEDBACK_SEND_FAIL, false);
                    }
                });
        ReportProxy
                .logEvent(ContextUtil.getApplicationContext(), "sendFeedback");
    }

    /**
     * Opens the system picker for any image type. The result comes back through onActivityResult
     * under REQUEST_CODE_CHOOSE_PICTURE.
     */
    private void onCamera() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_CHOOSE_PICTURE);
    }

    /**
     * Results for other request codes, or a cancelled pick, are ignored with no prompt. A
     * successful pick shows the thumbnail, hides the pick button so only one image can be pending,
     * and enables sending. A missing Uri or a failed decode shows the pick-failure prompt instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_CHOOSE_PICTURE && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getData() != null) {
                mBmpScreenShot = getBitmap(data.getData());
                if (mBmpScreenShot != null) {
                    mImageThumbnailContainer.setVisibility(View.VISIBLE);
                    mImageThumbnail.setImageBitmap(mBmpScreenShot);
                    mBtnSendImage.setVisibility(View.INVISIBLE);
                    enableSend();
                } else {
                    CustomizedToastUtil.showPrompt(getString(R.string.feedback_pick_fail), false);
                }
            } else {
                CustomizedToastUtil.showPrompt(getString(R.string.feedback_pick_fail), false);
            }
        }
    }

    /**
     * Limits the decoded image to the longer side of the screen, whatever the orientation. It then
     * rotates the image by the degree Util.readPictureDegree reports for the Uri.
     */
    private Bitmap getBitmap(Uri uri) {
        int maxSize = Math.max(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight());
        Bitmap bitmap = getCompressBitmap(uri, maxSize);
        return Util.rotateBitmap(Util.readPictureDegree(this, uri), bitmap);
    }

    /**
     * Decodes in two passes. The first pass, with inJustDecodeBounds set, only reads the image
     * size. The second pass decodes the pixels at the chosen sample size in RGB_565, which uses
     * fewer bytes per pixel than the default format. Returns null when the Uri can't be opened or
     * has no descriptor.
     */
    private Bitmap getCompressBitmap(Uri uri, int maxSize) {
        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inJustDecodeBounds = true;
        option.inPreferredConfig = Bitmap.Config.RGB_565;
        option.inSampleSize = 1;
        try {
            ParcelFileDescriptor outputPfd = getContentResolver().openFileDescriptor(uri, "r");
            if (outputPfd == null) {
                return null;
            }
            FileDescriptor output = outputPfd.getFileDescriptor();
            BitmapFactory.decodeFileDescriptor(output, null, option);
            int longSide = Math.max(option.outHeight, option.outWidth);

            // halve the long side until it fits the screen
            while (longSide > maxSize) {
                longSide >>= 1;
                option.inSampleSize <<= 1;
            }

            option.inJustDecodeBounds = false;
            return BitmapFactory.decodeFileDescriptor(output, null, option);
        } catch (FileNotFoundException e) {
            LogUtils.printStackTrace(e);
        }
        return null;
    }

    /**
     * Uses internal cache only when external storage is both unmounted and removable. In every
     * other case it uses the external cache directory.
     */
    private String getBaseCachePath() {
        String baseCachePath;
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && Environment.isExternalStorageRemovable()) {
            baseCachePath = getCacheDir().getPath();
        } else {
            baseCachePath = getExternalCacheDir().getPath();
        }
        return baseCachePath;
    }

    /**
     * Returns the same file name every time, so each upload overwrites the previous temporary
     * JPEG.
     */
    private String getSavedScreenShotPath() {
        return getBaseCachePath() + "/screen_shot.jpg";
    }

    /**
     * Writes the bitmap to the cache file as a JPEG at quality 100 and then uploads that file. If
     * the file can't be opened or compressing fails, it returns without uploading or showing a
     * prompt. The stream is closed before the success check so the file is flushed either way.
     */
    private void uploadScreenShot(Bitmap bmpScreenShot) {
        if (bmpScreenShot == null) {
            return;
        }
        String newPath = getSavedScreenShotPath();
        OutputStream outpuStream = null;
        try {
            outpuStream = new FileOutputStream(newPath);
        } catch (FileNotFoundException e1) {
            LogUtils.printStackTrace(e1);
        }
        if (outpuStream == null) {
            return;
        }
        boolean success = bmpScreenShot.compress(Bitmap.CompressFormat.JPEG, 100, outpuStream);
        try {
            outpuStream.close();
        } catch (IOException e) {
            LogUtils.printStackTrace(e);
        }
        if (!success) {
            return;
        }
        new UploadFeedbackImageApi(newPath, CommonBusinessModule.getInstance().getClientInfoJsonString(),
                new BaseTaskListener() {

                    @Override
                    public void onAllFinish(BaseTask apiBase) {
                        FeedbackMessage message = ((UploadFeedbackImageApi) apiBase).getResultMessage();
                        if (message != null) {
                            FeedbackDBUtil.saveFeedbackMessage(message);
                            if (mAdapter != null) {
                                mAdapter.reFetchFromDb();
                            }
                            deleteImageThumbnail();
                            mBmpScreenShot = null;
                        } else {
                            CustomizedToastUtil.showPrompt(R.string.FEEDBACK_SEND_FAIL, false);
                        }
                        dismissLoadingDialog();
                    }

                }).dispatch();
    }

    /**
     * Dismisses any existing dialog first, so repeated sends never stack dialogs or lose track of
     * one still showing.
     */
    private void showLoadingDialog() {
        dismissLoadingDialog();
        mLoadingDialog = new SimpleLoadingDialog(this, R.style.comment_login_dialog_style);
        mLoadingDialog.show();
    }

    private void dismissLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    /**
     * Shows a tapped message image in a popup sized to 80% of the window, scaled to fit without
     * cropping. For example, a 1080x1920 window gives an 864x1536 preview. The popup doesn't take
     * focus, and its touch interceptor closes it on any touch inside.
     */
    private final FeedbackMessageAdapter.OnElementClickListener mOnElementClickedListener
            = new FeedbackMessageAdapter.OnElementClickListener() {

        @Override
        public void onImageClick(ImageView img) {
            ImageView imgPreivew = new ImageView(FeedbackMessageActivity.this);
            imgPreivew.setImageDrawable(img.getDrawable());
            ViewGroup.LayoutParams params =
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
            imgPreivew.setBackgroundColor(0);
            imgPreivew.setLayoutParams(params);
            imgPreivew.setScaleType(ImageView.ScaleType.FIT_CENTER);

            View shownView = getWindow().getDecorView();
            int width = (int) (shownView.getWidth() * 0.8f);
            int height = (int) (shownView.getHeight() * 0.8f);
            mImagePopupwindow = new PopupWindow(imgPreivew, width, height);
            mImagePopupwindow.setOutsideTouchable(true);
            mImagePopupwindow.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.popup_bg));
            mImagePopupwindow.setFocusable(false);
            mImagePopupwindow.setTouchable(true);
            mImagePopupwindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    dismissPopupImageWindow();
                    return true;
                }
            });

            // The overlay is added to the activity's own window before the popup opens. The popup
            // has its own window above it, so the overlay sits behind the preview.
            showMask();
            mImagePopupwindow.showAtLocation(shownView, Gravity.CENTER, 0, 0);
        }

    };

    /**
     * Safe to call when no preview is open, which is why onDestroy can call it unconditionally.
     * The overlay is removed together with the popup.
     */
    private void dismissPopupImageWindow() {
        if (mImagePopupwindow != null) {
            mImagePopupwindow.dismiss();
            removeMask();
            mImagePopupwindow = null;
        }
    }

    /**
     * Removes any previous overlay first, so at most one overlay is ever attached to the window.
     * The overlay fills the window with a translucent color.
     */
    private void showMask() {
        removeMask();
        mMask = new View(this);
        mMask.setBackgroundColor(0x5B000000);
        ((ViewGroup) getWindow().getDecorView()).addView(mMask);
    }

    private void removeMask() {
        if (mMask != null) {
            ((ViewGroup) getWindow().getDecorView()).removeView(mMask);
            mMask = null;
        }
    }

    /**
     * Uses the input field's window token, so it works whichever view currently has focus in this
     * window.
     */
    private void hideKeyBoard() {
        InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(mEdtText.getWindowToken(), 0);
    }

    /**
     * Shows and enables the send button in the skin's primary color.
     */
    private void enableSend() {
        mSendButton.setVisibility(View.VISIBLE);
        mSendButton.setEnabled(true);
        mSendButton.setTextColor(SkinLoaderProvider.getInstance().getPrimaryColor());
    }

    /**
     * Hides and disables the send button. It also sets the night-mode or day red color so the
     * button has the matching color the next time it is shown.
     */
    private void disableSend() {
        mSendButton.setVisibility(View.INVISIBLE);
        mSendButton.setEnabled(false);
        if (NightModeConfig.getInstance().getNightMode()) {
            mSendButton.setTextColor(getResources().getColor(R.color.night_common_red));
        } else {
            mSendButton.setTextColor(getResources().getColor(R.color.common_red));
        }
    }

    /**
     * Tells apart the two views that share this activity as their click listener. The send button
     * uploads any pending image and also sends any typed text.
     */
    @Override
    public void onClick(View v) {
        if (v == mImageThumbnailDelete) {
            deleteImageThumbnail();
        } else if (v == mSendButton) {
            sendImage();
            sendText();
        }
    }

    /**
     * Fades out the thumbnail, drops the pending image and shows the pick button again. It is used
     * both for manual removal and after a successful upload.
     */
    private void deleteImageThumbnail() {
        AnimationUtil.doFadeInvisibleAnimation(mImageThumbnailContainer);
        mBmpScreenShot = null;
        mBtnSendImage.setVisibility(View.VISIBLE);
        disableSend();
    }

    @Override
    public void onManualRefresh() {
    }

    /**
     * A pull-down on the list starts a history fetch. The empty onManualRefresh above has no
     * effect.
     */
    @Override
    public void onRefresh() {
        fetchHistory();
    }

    /**
     * Sends the id of the message FeedbackDBUtil.getFirstMessage returns, or null when it returns
     * none, along with 20. Any returned messages are saved and the list reloads from the database.
     * The header tip shows the number received, a no-more-records message, or a failure message.
     */
    private void fetchHistory() {
        final FeedbackMessage message = FeedbackDBUtil.getFirstMessage();
        String firstMessageId = message != null ? message.mMessageId : null;
        ApiGenerator.createApi(AccountApi.class)
                .getOldestFeedback(firstMessageId, 20)
                .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(this))
                .subscribe(new ApiListenerWrapper<FeedbackMessageResponse>() {
                    @Override
                    public void onSuccess(FeedbackMessageResponse response) {
                        if (!CollectionUtil.isListEmpty(response.messageList)) {
                            refreshHeaderTip.setRefreshTip(String.format("更新%d条记录", response.messageList.size()));
                            FeedbackDBUtil.saveFeedbackMessageList(response.messageList);
                            if (mAdapter != null) {
                                mAdapter.reFetchFromDb();
                            }
                        } else {
                            refreshHeaderTip.setRefreshTip("没有更多记录");
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        refreshHeaderTip.setRefreshTip("加载失败，请稍后重试");
                    }

                    @Override
                    public void onFinish() {
                        refreshLayout.refreshComplete();
                    }
                });
    }
}
