/*
 * Full-screen viewer that downloads a GIF and plays it scaled to the screen, with save and share
 * actions. launch passes the URL, size code, card and direct-URL flag as intent extras, and
 * onCreate reads them and starts the load. The load listener updates the progress circle, shows a
 * failure text, or sizes the view once the drawable arrives. Saving first checks that external
 * storage is writable, then requests the write permission. On success it copies the cached
 * download into DCIM and asks the media scanner to index it.
 */
package com.wellatro.news.ui.content;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.commoncomponent.BaseActivity;
import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.glide.base.RequestImageInfo;
import com.wellatro.news.glide.cache.FileCacheUtil;
import com.wellatro.news.glide.listener.imageload.OnImageResponseStatusListener;
import com.wellatro.news.helper.ImageFormat;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.share2.ShareFragment;
import com.wellatro.news.ui.share2.business.adapter.BaseCardShareDataAdapter;
import com.wellatro.news.ui.widgets.progress.CircleProgress;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.notchtools.NotchTools;
import com.wellatro.report.ReportProxy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Date;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionSuccess;

public class GifPlayerActivity extends HipuBaseAppCompatActivity implements View.OnClickListener {
    private static final String TAG = "GifPlayerActivity";
    /**
     * requestStoragePermission and the annotated success and failure callbacks below must all use
     * this same value.
     */
    private static final int REQUEST_STOAGE_PERMISSION_CODE = 4011;
    private static final String IS_DIRECT = "isDirect";
    private static final String GIF_URL = "gif_url";
    private static final String GIF_SIZE = "size";
    private TextView mParseProgress;
    private YdNetworkImageView mGifView;
    private CircleProgress mProgress;
    private ImageButton mBtnPlay;
    private String mGifUrl;
    private int mSize;
    /**
     * Set in startRequestGif from the same parameters as the view request, so _onSave can find the
     * cached file; while it is null, saving does nothing.
     */
    private RequestImageInfo mRequestImageInfo;
    private ContentCard mNewsData;
    private final BaseActivity.IPermissionRequestListener mPermissionListener = new BaseActivity.IPermissionRequestListener() {
        @Override
        public void onUserAllowedGrant() {
            CustomizedToastUtil.showPrompt(2131888262, false);
        }

        @Override
        public void onUserDeniedGrant() {
            CustomizedToastUtil.showPrompt(2131887657, false);
        }
    };

    /**
     * Defaults to true, which is also the fallback when the intent has no such extra.
     */
    private boolean isDirect = true;

    /**
     * Progress moves the circle. Failure shows the message view and leaves the circle visible.
     * Success hides the circle and sizes the view from the drawable's intrinsic size; a null
     * drawable leaves the layout size as it is.
     */
    private OnImageResponseStatusListener mImageResponseStatusListener = new OnImageResponseStatusListener() {
        @Override
        public void onFinished(Drawable response) {
            mProgress.setVisibility(View.GONE);

            if (response != null) {
                playGif(response.getIntrinsicWidth(), response.getIntrinsicHeight());
            }
        }

        @Override
        public void onProgress(int currentProgress, long total_so_far, long bytes_total) {
            mProgress.setProgress(currentProgress);
        }

        @Override
        public void onFailed() {
            mParseProgress.setText(2131886995);
            mParseProgress.setVisibility(View.VISIBLE);
        }
    };

    /**
     * The card is read back in onCreate with a cast to ContentCard, so callers must pass a
     * ContentCard or that cast fails.
     */
    public static void launch(Context activity, String url, int size, Card card, boolean isDirect) {
        Intent intent = new Intent(activity, GifPlayerActivity.class);
        intent.putExtra(GIF_URL, url);
        intent.putExtra(GIF_SIZE, size);
        intent.putExtra("news", card);
        intent.putExtra("isDirect", isDirect);
        activity.startActivity(intent);
    }

    /**
     * Copies the file at old_path to new_path in 2048-byte chunks, creating the destination first.
     * old_file holds the destination and new_file the source.
     */
    private static void copyFile(String old_path, String new_path) throws Exception {
        int byteread;
        File old_file = new File(new_path);
        old_file.createNewFile();
        File new_file = new File(old_path);
        FileInputStream inStream = new FileInputStream(new_file);
        FileOutputStream fs = new FileOutputStream(old_file);
        byte[] buffer = new byte[2048];
        // read returns -1 at the end of the stream, so the > 0 test ends the loop.
        while ((byteread = inStream.read(buffer)) > 0) {
            fs.write(buffer, 0, byteread);
        }
        inStream.close();
        fs.close();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131559445);
        // Full-screen setup is applied here at creation, and onWindowFocusChanged applies its
        // matching step each time focus returns.
        NotchTools.getFullScreenTools().fullScreenDontUseStatusForActivityOnCreate(this);

        mGifView = findViewById(2131363676);
        mGifView.withStrokeWidth(0);
        mBtnPlay = findViewById(2131362398);
        mProgress = findViewById(2131365341);
        mParseProgress = findViewById(2131365114);

        findViewById(2131365704).setOnClickListener(this);
        mBtnPlay.setOnClickListener(this);


        if (getIntent() != null) {
            mGifUrl = getIntent().getStringExtra(GIF_URL);
            // The size code falls back to 6 when the extra is missing. It goes unchanged to both
            // the image view and the cache descriptor.
            mSize = getIntent().getIntExtra(GIF_SIZE, 6);
            isDirect = getIntent().getBooleanExtra(IS_DIRECT, isDirect);
            mNewsData = (ContentCard) getIntent().getSerializableExtra("news");
        }

        initGif();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == 2131365704) {
            onBack(null);
        } else if (v.getId() == 2131362398) {
            startRequestGif();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // 0 gives the screen coming back to front no animation, and the resource animates this
        // screen's exit.
        overridePendingTransition(0, 2130772048);
    }

    private void initGif() {
        mProgress.setVisibility(View.VISIBLE);
        startRequestGif();
    }

    /**
     * URL, format, size, direct flag and the null custom size are kept the same in the descriptor
     * and the view request, so _onSave looks up the same image the view loads.
     */
    private void startRequestGif() {
        // download the file and then display gif
        mRequestImageInfo = RequestImageInfo.newBuilder().requestUrl(mGifUrl).imageFormat(ImageFormat.GIF).imageSize(mSize).directUrl(isDirect).customizedImageSize(null).build();

        mGifView.withImageUrl(mGifUrl).withImageFormat(ImageFormat.GIF).withImageSize(mSize).withDirectUrl(isDirect).withCustomizedImageSize(null)
                .withPlaceHolderBackground(android.R.color.transparent).withPlaceHolderImage(0)
                .withResponseStatusListener(mImageResponseStatusListener).build();
    }

    /**
     * Fits the GIF inside the screen minus a margin of 40 times the scaled density, keeping its
     * aspect ratio. If the GIF's height-to-width ratio is greater than the screen area's, height
     * is the limit; otherwise width is. The examples below assume a 1080x1920 screen at density 3:
     * margin 120, available width 960, height limit 1800.
     */
    private void playGif(int width, int height) {
        mProgress.setVisibility(View.GONE);

        ViewGroup.LayoutParams lp = mGifView.getLayoutParams();

        int deviceHeight = DensityUtil.getScreenHeight();
        int deviceWidth = DensityUtil.getScreenWidth();
        float density = DensityUtil.getScaledDensity();
        float margin = 40 * density;
        float availableWidth = deviceWidth - margin;

        float src_proportion = height * 1.0F / width;
        float dst_proportion = deviceHeight * 1.0F / availableWidth;
        if (src_proportion > dst_proportion) {
            // A tall 200x600 GIF (ratio 3 > 2) gets height 1800 and width 200*1800/600 = 600.
            lp.height = (int) (deviceHeight - margin);
            lp.width = (int) (width * (deviceHeight - margin) / height);
        } else {
            // A 400x300 GIF (ratio 0.75) gets width 960. Its height uses the available width:
            // 300*960/400 = 720.
            lp.width = (int) availableWidth;
            lp.height = (int) (height * availableWidth / width);
        }

        mGifView.setLayoutParams(lp);
        // FIT_XY stretches the drawable to the computed box, which already has the GIF's aspect
        // ratio.
        mGifView.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    @Override
    public void onBack(View v) {
        // The close button also calls this, passing null.
        setResult(Activity.RESULT_OK);
        finish();
    }


    private void _onSave() {
        if (mRequestImageInfo == null) {
            return;
        }

        // Saving needs the download to be in the cache; otherwise nothing happens and no prompt is
        // shown.
        File cacheFile = FileCacheUtil.getCacheFile(mRequestImageInfo);
        if (cacheFile != null && cacheFile.exists()) {
            String old_path = cacheFile.getAbsolutePath();
            Date now = new Date();
            // Date fields are joined with no separators, those after the year zero-padded to two
            // digits. The year counts from 1900 and the month from 0.
            String fileName = String.format("yidian_%d%02d%02d%02d%02d%02d", now.getYear(),
                    now.getMonth(), now.getDate(), now.getHours(), now.getMinutes(), now.getSeconds());
            File file = Environment.getExternalStorageDirectory();
            String new_path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DCIM
                    + "/" + fileName + ".gif";

            String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DCIM;

            // If the external storage directory does not exist, both the target path and its
            // folder fall back to a fixed /sdcard location.
            if (!file.exists()) {
                new_path = "/sdcard/" + Environment.DIRECTORY_DCIM + "/" + fileName + ".gif";
                dir = "/sdcard/" + Environment.DIRECTORY_DCIM;
            }

            new File(new_path);

            // save to local storage.
            File fileDir = new File(dir);
            // The folder must exist before copyFile runs, because createNewFile there does not
            // create parent folders.
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }

            // On success, the scan broadcast makes the file visible to gallery apps and a prompt
            // shows the saved path. Failures are only printed, and no prompt is shown.
            try {
                copyFile(old_path, new_path);
                Uri uri = Uri.fromFile(new File(new_path));
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                sendBroadcast(intent);
                CustomizedToastUtil.showPrompt(getString(2131887680, new_path), true);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * If external storage is not writable, a prompt is shown and the method stops. Otherwise the
     * permission result decides whether _onSave runs.
     */
    public void onSave(View v) {
        if (!StorageUtil.isExternalStorageWritable()) {
            CustomizedToastUtil.showPrompt(2131887689, false);
            return;
        }
        requestStoragePermission();
    }

    @Override
    @PermissionSuccess(requestCode = REQUEST_STOAGE_PERMISSION_CODE)
    public void onRequestPermissionSuccess() {

        _onSave();
    }

    @PermissionFail(requestCode = REQUEST_STOAGE_PERMISSION_CODE)
    public void onRequestPermissionFailed() {
        // On refusal the inherited permission dialog is shown and nothing is saved.
        mPermissionDlg.show();
    }

    private void requestStoragePermission() {
        requestPermissionWithSimpleTipV3(GifPlayerActivity.this, REQUEST_STOAGE_PERMISSION_CODE, "存储权限弹窗说明",
                getPicNecessaryPermissionTip(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

    /**
     * Sharing needs the card from the intent; without it the tap does nothing. The share data uses
     * the user channel found from the card's channelFromId, and action 3050 and an analytics event
     * are logged with the label gif.
     */
    public void onShare(View v) {
        if (mNewsData == null) {
            return;
        }

        BaseCardShareDataAdapter data = BaseCardShareDataAdapter.create(mNewsData,
                GroupDataManager.getInstance().getUserChannel(((Card) mNewsData).channelFromId));
        ShareFragment.newInstance(
                new ShareFragment.ArgumentBuilder()
                        .shareDataAdapter(data)
                        .cardType(0)
        ).show(getSupportFragmentManager(), null);

        YdReportHelper.reportSimpleActionWithActionId(3050, "gif");
        ReportProxy.logEvent(ContextUtil.getApplicationContext(), "shareImage", "gif");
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
    public void onWindowFocusChanged(boolean hasFocus) {
        // The full-screen step runs only when focus is gained, not when it is lost.
        if (hasFocus) {
            NotchTools.getFullScreenTools().fullScreenDontUseStatusForOnWindowFocusChanged(this);
        }
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public int getPageEnumId() {
        return 28;
    }
}
