/*
 * Holds the single upload-video task manager for this publish flow and the name of the page
 * callback that is invoked when an upload succeeds. The holder class creates the instance on the
 * first getInstance call, and the JVM initializes it once even across threads.
 */
package com.wellatro.news.ui.newthememode.ui.reboot.publish.shorvideo;

import com.wellatro.news.ugcvideo.BaseUploadVideoTaskManager;

/**
 * 发布管理器
 */
public final class RebootUgcShortVideoManager extends BaseUploadVideoTaskManager {
    /**
     * Read at each upload success, so a later value replaces the earlier one for all pending
     * uploads.
     */
    public String h5Callback;

    private RebootUgcShortVideoManager() {
    }

    public static RebootUgcShortVideoManager getInstance() {
        return UploadVideoTaskManagerHolder.INSTANCE;
    }

    public String getH5Callback() {
        return h5Callback;
    }

    public void setH5Callback(String h5Callback) {
        this.h5Callback = h5Callback;
    }

    public static class UploadVideoTaskManagerHolder {
        public static final RebootUgcShortVideoManager INSTANCE = new RebootUgcShortVideoManager();
    }
}
