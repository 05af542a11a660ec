/*
 * Lets the user pick a local video to publish. On creation it requests storage access. Only when
 * the PermissionGen success callback for REQUEST_CODE fires does it add a ChooseMediaFragment over
 * the content view. The fragment's choose listener filters the pick and passes it to chooseFinish,
 * which serializes it with Gson and starts UgcVideoPublishActivity. The fragment's close listener
 * goes through onBackPressed, so the close button and the back key submit the same "off" report.
 */
package com.wellatro.news.ui.publish;

import com.jalrelia.wellatro.R;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.wellatro.news.ugcvideo.UgcVideoPublishActivity;
import com.wellatro.news.ugcvideo.mediainfo.EditVideoInfo;
import com.wellatro.news.ugcvideo.mediainfo.MediaInfo;
import com.wellatro.news.ugcvideo.mediainfo.VideoInfo;
import com.wellatro.report.Report;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionSuccess;

public class ChooseMediaActivity extends PublishBaseActivity {

    /**
     * PermissionGen matches results to the annotated methods by this code, so the request and both
     * callbacks must use the same value.
     */
    private final static int REQUEST_CODE = 255;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PermissionRequestHelper.getInstance().requestPermission(this, REQUEST_CODE, new String[]{
                Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, });
    }

    @PermissionFail(requestCode = REQUEST_CODE)
    public void onRequestPermissionFailed() {
        // Without storage access the picker cannot scan videos, so the screen closes.
        finish();
    }

    @PermissionSuccess(requestCode = REQUEST_CODE)
    public void onRequestPermissionSuccess() {
        new Report.Builder(801)
                .page(getPageId())
                .actionId("microvideo_storage_root")
                .extraParams("state_root", "on")
                .submit();
        ChooseMediaFragment chooseMediaFragment = ChooseMediaFragment.newInstance(new ChooseMediaFragment.OnChooseMediaListener() {
            @Override
            public void onChooseMedia(ChooseMediaFragment chooseMediaFragment, MediaInfo... mediaInfos) {
                // Only the first item counts, and only if it is a video; anything else is ignored
                // without feedback.
                if (mediaInfos.length > 0 && mediaInfos[0] instanceof VideoInfo) {
                    VideoInfo videoInfo = (VideoInfo) mediaInfos[0];
                    if (videoInfo.getDuration() < 3000L) {
                        // Clips shorter than 3000 ms are rejected, and the prompt shows the limit
                        // in whole seconds: 3000 ms becomes "3".
                        Util.toast(getString(R.string.file_duration_prompt, String.valueOf(TimeUnit.MILLISECONDS.toSeconds(3000L))));
                    } else {
                        new Report.Builder(4001)
                                .page(getPageId())
                                .extraParams("state_upload_Album", "on")
                                .submit();
                        chooseFinish(videoInfo);
                    }
                }
            }
        });
        chooseMediaFragment.setOnCloseListener(new ChooseMediaFragment.OnCloseListener() {
            @Override
            public void onClose() {
                onBackPressed();
            }
        });
        // commitAllowingStateLoss lets the add go through even if the permission result arrives
        // after the activity state was saved, where commit would throw.
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, chooseMediaFragment).commitAllowingStateLoss();
    }

    private void chooseFinish(VideoInfo videoInfo) {
        List<VideoInfo> mediaInfoList = new ArrayList<>();
        mediaInfoList.add(videoInfo);
        // The edit copy keeps the path, dimensions and duration in milliseconds, with an empty name
        // and size 0.
        VideoInfo editVideoInfo = new VideoInfo(videoInfo.getFilePath(), "", 0, videoInfo.getWidth(), videoInfo.getHeight(), videoInfo.getDuration());
        // The picked video is also passed as the single entry of the source list, and the two
        // remaining fields are null.
        EditVideoInfo editVideoInfo1 = new EditVideoInfo(editVideoInfo, mediaInfoList, null, null);
        String dataJson = new Gson().toJson(editVideoInfo1);
        final Intent intent = new Intent(this, UgcVideoPublishActivity.class);
        intent.putExtra("video_data", dataJson);
        // This activity is not finished, so it stays on the back stack behind the publish screen.
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        new Report.Builder(4001)
                .page(getPageId())
                .extraParams("state_upload_Album", "off")
                .submit();
        super.onBackPressed();
    }

    @Override
    public boolean setStatusBarTransparentBaseOnBaseActivity() {
        return false;
    }

    @Override
    public boolean implementTranslucentBarBaseOnBaseActivity() {
        return false;
    }
}
