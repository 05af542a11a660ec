package com.wellatro.news.ui.newthememode.ui.reboot.publish.shorvideo;

import com.wellatro.news.plugin.ugc.BaseUgcReceiverActivity;
import com.wellatro.news.ugcvideo.mediainfo.PublishVideoInfo;

import java.util.HashMap;

/**
 * Receives the short video that the UGC plugin publishes from a reboot-mode page and hands it to
 * the reboot upload queue, whose results go back to that page.
 */
public class RebootUgcReceiverActivity extends BaseUgcReceiverActivity {

    @Override
    public void publish(PublishVideoInfo postRequest, HashMap<String, Object> extraInfo) {
        RebootUgcShortVideoManager.getInstance().uploadVideo(postRequest, extraInfo);
        finish();
    }
}
