package com.wellatro.news.paikeupload.data;

/** Why an upload of the shooting page failed: the code that is reported and the tip that is shown. */
public enum PaikeErrorCode {
    GET_TOKEN_ERROR(1, "获取上传凭证失败，请稍后重试"),
    UPLOAD_IMAGE_ERROR(2, "图片上传失败，请稍后重试"),
    UPLOAD_VIDEO_ERROR(3, "视频上传失败，请稍后重试"),
    GET_VIDEO_COVER_IAMGE_ERROR(4, "获取视频封面失败，请稍后重试");

    private final int code;
    private final String tips;

    PaikeErrorCode(int code, String tips) {
        this.code = code;
        this.tips = tips;
    }

    public int getCode() {
        return code;
    }

    public String getTips() {
        return tips;
    }
}
