/*
 * Shows one local picture full screen so the user can tick or untick it for publishing, then hands
 * the choice back to the caller. launch starts it for a result, and initData reads the image
 * record, a reserved slot and a picture limit before initWidget shows a downsampled, rotated
 * bitmap and wires the check badge. The record's checkPos is the shared state: the badge flips it
 * between -1 and the reserved slot, and both exits return the uri with the entry and current
 * checkPos.
 */
package com.wellatro.news.ui.publishjoke.gallerywall;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.TextView;

import com.wellatro.ad.util.Util;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.pinch2zoom.YdSampledScaleImageView;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.LogUtils;

import java.io.FileDescriptor;

public class LargePicSelActivity extends HipuBaseAppCompatActivity {
    private static final String KEY_FOLDER_PATH = "key_folder_path";
    public static final String KEY_RES_IMAGE_URI = "key_image_uri";
    private static final String KEY_IMAGE_DATA = "key_image_data";
    public static final String KEY_RES_POS_ORIGIN = "key_pos_origin";
    public static final String KEY_RES_POS_NEW = "key_pos_new";
    private static final String KEY_POS_RESERVE = "key_pos_reserve";
    private static final String KEY_MAX_PIC_ALLOWS = "key_max_pic_allows";

    private YdSampledScaleImageView imgPic;

    /**
     * Slot this picture takes when checked; checking is allowed only while mMaxPicAllows is
     * greater than it.
     */
    private int mPosReserve;
    private int mMaxPicAllows;

    private TextView tvCheck;

    //对传入bitmap做一个尺寸的限制,避免展示超大图片
    private final int IMAGE_MAX_SIZE = 512;

    /**
     * Its checkPos is changed in place by the badge click and returned on exit, with -1 meaning
     * unchecked.
     */
    private LocalMediaData mImageData;
    /**
     * checkPos on entry, returned beside the new one so the caller can tell whether the selection
     * changed.
     */
    private int mOriginPos;

    public static final String KEY_RES_OPERATION_PUBLISH = "key_operation_publish";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_large_pic_sel);
        initData(getIntent());
        initWidget(savedInstanceState);
    }

    private void initWidget(Bundle savedInstanceState) {
        setToolbarBackDrawable(getResources().getDrawable(R.drawable.ic_left_back_white));
        setToolbarBackground(getResources().getColor(R.color.color_333333));
        setToolbarRightButtonText(getResources().getString(R.string.local_large_pic_check_publish));
        setToolbarRightButtonTextColor(getResources().getColor(R.color.ui2_ff4747));
        setToolbarRightButtonTextSize(15);

        imgPic = findViewById(R.id.img_pic_to_select);
        tvCheck = findViewById(R.id.tv_large_pic_selector_check);

        // Any failure while opening or decoding is only logged; the view stays empty but the badge
        // below is still set up.
        try {
            ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(mImageData.uri, "r");
            if (parcelFileDescriptor != null) {
                FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                Bitmap oriBtp = BitmapFactory.decodeFileDescriptor(fileDescriptor);
                // A null result means the full decode failed, so the bounds are read and the
                // picture is decoded again at a reduced scale.
                if (null == oriBtp) {
                    BitmapFactory.Options option = new BitmapFactory.Options();
                    option.inJustDecodeBounds = true;
                    BitmapFactory.decodeFileDescriptor(fileDescriptor, null, option);
                    int inSampleSize = 1;
                    if (Math.max(option.outHeight, option.outWidth) > IMAGE_MAX_SIZE) {
                        // Takes the power of two nearest log2(longest side / 512): a 2048 px side
                        // gives log(0.25)/log(0.5) = 2, sample size 4 and 512 px; 1500 px gives
                        // about 1.55, rounded to 2, so 4 and 375 px; 700 px rounds to 0, so 1 and
                        // no reduction.
                        inSampleSize = (int) Math.pow(2d, (int) Math.round(Math.log(IMAGE_MAX_SIZE / (double) Math.max(option.outHeight, option.outWidth)) / Math.log(0.5d)));
                    }
                    BitmapFactory.Options finalOption = new BitmapFactory.Options();
                    finalOption.inSampleSize = inSampleSize;
                    oriBtp = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, finalOption);
                } else if (oriBtp.getWidth() > IMAGE_MAX_SIZE || oriBtp.getHeight() > IMAGE_MAX_SIZE) {
                    int inSampleSize = (int) Math.pow(2d, (int) Math.round(Math.log(IMAGE_MAX_SIZE / (double) Math.max(oriBtp.getHeight(), oriBtp.getWidth())) / Math.log(0.5d)));
                    BitmapFactory.Options finalOption = new BitmapFactory.Options();
                    finalOption.inSampleSize = inSampleSize;
                    oriBtp = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, finalOption);
                }
                // The degree read for the uri is applied by rotateBitmap, and the rotated result
                // is what the view shows.
                int rotation = Util.readPictureDegree(this, mImageData.uri);
                Bitmap resultBitmap = Util.rotateBitmap(rotation, oriBtp);
                imgPic.setImage(resultBitmap);
                parcelFileDescriptor.close();
            }

        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        updateCheck();
        tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a limit of 9 and a reserved slot of 8 the picture takes slot 8 and the
                // badge shows 9; with a reserved slot of 9 a toast naming the limit appears and
                // checkPos stays -1. A checked picture is always unchecked.
                if (mImageData.checkPos == -1) {
                    if (mMaxPicAllows > mPosReserve) {
                        mImageData.checkPos = mPosReserve;
                    } else {
                        CustomizedToastUtil.showPrompt(String.format(getResources().getString(R.string.publish_pic_max_allows_by_yd_common), mMaxPicAllows), false);
                    }
                } else {
                    mImageData.checkPos = -1;
                }
                updateCheck();
            }
        });
    }

    @Override
    public boolean useBlackStatusBarTextColorInDayMode() {
        return false;
    }


    @Override
    public void onBack(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is returned on back as well, with the publish flag false, so the caller still
        // gets any tick change.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_RES_IMAGE_URI, mImageData.uri);
        bundle.putInt(KEY_RES_POS_ORIGIN, mOriginPos);
        bundle.putInt(KEY_RES_POS_NEW, mImageData.checkPos);
        bundle.putBoolean(KEY_RES_OPERATION_PUBLISH, false);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onRightButtonClicked(View v) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_RES_IMAGE_URI, mImageData.uri);
        bundle.putInt(KEY_RES_POS_ORIGIN, mOriginPos);
        bundle.putInt(KEY_RES_POS_NEW, mImageData.checkPos);
        bundle.putBoolean(KEY_RES_OPERATION_PUBLISH, true);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * The filled badge shows the one-based slot, so checkPos 0 displays 1.
     */
    private void updateCheck() {
        if (mImageData.checkPos == -1) {
            tvCheck.setBackgroundResource(R.drawable.local_pic_empty_circle);
            tvCheck.setText("");
        } else {
            tvCheck.setBackgroundResource(R.drawable.local_pic_full_circle);
            tvCheck.setText(String.valueOf(mImageData.checkPos + 1));
        }
    }

    private void initData(Intent data) {
        if (data == null) return;
        // Missing extras fall back to slot 0 and a limit of 9.
        mPosReserve = data.getIntExtra(KEY_POS_RESERVE, 0);
        mMaxPicAllows = data.getIntExtra(KEY_MAX_PIC_ALLOWS, 9);
        mImageData = data.getParcelableExtra(KEY_IMAGE_DATA);
        mOriginPos = mImageData.checkPos;
    }

    /**
     * The caller receives the outcome for requestCode in onActivityResult under the KEY_RES_
     * constants.
     */
    public static void launch(Activity activity, int requestCode, LocalMediaData imageData, int posReserve, int maxPicAllows) {
        Intent intent = new Intent(activity, LargePicSelActivity.class);
        intent.putExtra(KEY_POS_RESERVE, posReserve);
        intent.putExtra(KEY_MAX_PIC_ALLOWS, maxPicAllows);
        intent.putExtra(KEY_IMAGE_DATA, imageData);
        activity.startActivityForResult(intent, requestCode);
    }

}
