// Stand-in for the 360 live-cloud video SDK (com.qihoo.livecloud), which no registry serves:
// why an upload failed.
package com.qihoo.livecloud.upload.utils;

public class UploadError {
    private final int code;
    private final String message;

    public UploadError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
