/*
 * Single shared upload manager. It lets the base class handle each upload request and then posts
 * an UploadVideoInsertedEvent on the default EventBus, so subscribers learn that a task was added.
 */
package com.wellatro.news.ugcvideo;

import com.wellatro.news.event.uploadvideo.UploadVideoInsertedEvent;
import com.wellatro.news.ugcvideo.mediainfo.PublishVideoInfo;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public final class CommonUploadVideoTaskManager extends BaseUploadVideoTaskManager {

    private CommonUploadVideoTaskManager() {

    }

    public static CommonUploadVideoTaskManager getInstance() {
        return UploadVideoTaskManagerHolder.INSTANCE;
    }

    @Override
    public synchronized void uploadVideo(PublishVideoInfo publishVideoInfo, HashMap<String, Object> fusionParams, Map<String, Object> kvStatMapObj) {
        super.uploadVideo(publishVideoInfo, fusionParams, kvStatMapObj);
        EventBus.getDefault().post(new UploadVideoInsertedEvent());
    }

    /**
     * The holder creates INSTANCE on the first getInstance() call. Class initialization runs only
     * once, so one instance exists.
     */
    public static class UploadVideoTaskManagerHolder {
        public static final CommonUploadVideoTaskManager INSTANCE = new CommonUploadVideoTaskManager();
    }
}
