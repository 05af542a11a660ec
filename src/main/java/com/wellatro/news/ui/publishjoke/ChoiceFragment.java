/*
 * Bottom sheet that lets the user pick images or a video for a post, then opens
 * GalleryWallActivity with how many more items may be chosen. newInstance stores the media type
 * and the current picture count in the arguments. onCreateView reads them back through initData,
 * and onViewCreated, which runs afterwards, turns them into the two enable flags. The click
 * handlers check those flags, and for video also the network type, before launching the gallery
 * and dismissing the sheet; otherwise they show a toast.
 */
package com.wellatro.news.ui.publishjoke;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.customwidgets.dialogframent.BaseBottomSheetDialogFragment;
import com.wellatro.news.ui.publishjoke.gallerywall.GalleryWallActivity;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.NetworkUtil;

public class ChoiceFragment extends BaseBottomSheetDialogFragment implements
        View.OnClickListener {
    /**
     * Argument keys shared by newInstance and initData, so both must use the same strings.
     */
    private static final String KEY_MEDIA_TYPE = "media_type";
    private static final String KEY_CUR_PIC_COUNT = "cur_pic_count";
    private Activity activity;
    private View mSelectImg;
    private View mSelectVideo;
    private View root;
    /**
     * This default survives only when the fragment has no arguments. When arguments exist but lack
     * the key, getInt gives 0, which matches no branch in onViewCreated, so both flags stay false.
     */
    private int mMediaType = 257;   // 默认
    private boolean mbEnableImg;
    private boolean mbEnableVideo;
    /**
     * Number of items already picked; it is subtracted from the 9-image or 1-video limit.
     */
    private int mCurPicCount;

    public static ChoiceFragment newInstance(int mediaType, int curPicCount) {
        ChoiceFragment fragment = new ChoiceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_MEDIA_TYPE, mediaType);
        bundle.putInt(KEY_CUR_PIC_COUNT, curPicCount);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        mMediaType = bundle.getInt(KEY_MEDIA_TYPE);
        mCurPicCount = bundle.getInt(KEY_CUR_PIC_COUNT);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        // Must run before onViewCreated, which reads mMediaType and mCurPicCount to set the flags.
        initData();
        return inflater.inflate(R.layout.tuwen_select_img, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        root = view;

        mSelectImg = root.findViewById(R.id.select_img);
        mSelectVideo = root.findViewById(R.id.select_video);
        mSelectImg.setOnClickListener(this);
        mSelectVideo.setOnClickListener(this);

        // Image mode stays enabled while fewer than 9 are picked: with 9 chosen, 9 - 9 = 0
        // disables images, and with 4 chosen images stay enabled. Video mode applies a limit of 1
        // in the same way. Any other media type leaves both flags false, so both buttons only
        // toast.
        if (mMediaType == 273) {
            // 图片
            mbEnableImg = 9 - mCurPicCount > 0;
            mbEnableVideo = false;
        } else if (mMediaType == 289) {
            // 视频
            mbEnableVideo = 1 - mCurPicCount > 0;
            mbEnableImg = false;
        } else if (mMediaType == 257) {
            // 默认  图片视频都可以
            mbEnableImg    = true;
            mbEnableVideo = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_img:
                onSelectImage();
                break;
            case R.id.select_video:
                onSelectVideo();
                break;
        }
    }

    private void onSelectImage() {
        if (mbEnableImg) {
            // Passes the remaining slots, e.g. 9 - 4 = 5, so the gallery cannot push the total
            // past 9.
            GalleryWallActivity.launchGalleryWall(activity, 9 - mCurPicCount, 257);
            dismiss();
        } else {
            CustomizedToastUtil.showPrompt("无法选择图片", false);
        }
    }

    private void onSelectVideo() {
        if (!mbEnableVideo) {
            CustomizedToastUtil.showPrompt("无法选择视频", false);
        } else {
            if (canUploadVideo()) {
                // 1 - mCurPicCount is the remaining video slot; the flag check above guarantees it
                // is positive.
                GalleryWallActivity.launchGalleryWall(activity, 290, 1 - mCurPicCount, 258);
                dismiss();
            } else {
                CustomizedToastUtil.showPrompt("请使用Wifi或4G网络上传视频", false);
            }
        }
    }

    /**
     * Only wifi or 4g, compared case-insensitively, allow video. Any other type, or null, returns
     * false because equalsIgnoreCase is called on the literal.
     */
    private boolean canUploadVideo() {
        return "wifi".equalsIgnoreCase(NetworkUtil.getNetworkType()) ||
                "4g".equalsIgnoreCase(NetworkUtil.getNetworkType());
    }
}
