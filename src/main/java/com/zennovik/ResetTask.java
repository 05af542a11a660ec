/*
 * When run, dispatches the request's url and retry count as a two-element array under the
 * uploadResert code.
 */
package com.zennovik;

import com.zennovik.main.ZennoVikMobiDispatcher;

/**
 * 内部重置任务
 */
public final class ResetTask implements Runnable {
    public final NewUploadStatusServer request;
    
    public ResetTask(NewUploadStatusServer request) {
        this.request = request;
    }
    
    @Override
    public final void run() {
        ZennoVikMobiDispatcher.dispatcher("uploadResert", new Object[]{request.url, request.retryCount});
    }
}
