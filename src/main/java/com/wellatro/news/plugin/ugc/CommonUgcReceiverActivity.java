package com.wellatro.news.plugin.ugc;

import com.wellatro.news.ugcvideo.CommonUploadVideoTaskManager;
import com.wellatro.news.ugcvideo.mediainfo.PublishVideoInfo;

import java.util.HashMap;

/**
 * Receives the short video that the UGC plugin publishes (UgcPlugin.Builder's destination) and
 * hands it to the common upload queue.
 */
public class CommonUgcReceiverActivity extends BaseUgcReceiverActivity {

    @Override
    public void publish(PublishVideoInfo postRequest, HashMap<String, Object> extraInfo) {
        CommonUploadVideoTaskManager.getInstance().uploadVideo(postRequest, extraInfo);
        finish();
    }
}
