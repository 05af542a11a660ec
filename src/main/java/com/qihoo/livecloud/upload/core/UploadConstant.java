/*
 * Constant values shared by the upload code: API request names, the Authorization header key,
 * upload type and stage numbers, and the result codes and block IDs passed when reporting upload
 * statistics.
 */
package com.qihoo.livecloud.upload.core;

/**
 * Upload 配置，高级用法
 */
public class UploadConstant {

    // TAG
    public static final String TAG = "Upload";

    /**
     * 表单上传对应的API请求
     */
    public static final String FORM_REQUEST = "Object.upload";
    /**
     * 分片上传对应的API请求
     */
    public static final String BLOCK_REQUEST = "Object.request";

    /**
     * Header name under which NetworkSpeedTest sends the value it builds from the config's token.
     */
    public static final String AUTHORIZATION = "Authorization";
    public static final String DEFAULT_URI= "defaultUri";

    public static final int UPLOAD_TYPE_BLOCK = 1;
    public static final int UPLOAD_TYPE_FORM = 2;

    /**
     * Stage numbers run from 1 to 8 and each is distinct; the speed test passes ST_SPEED_TEST's
     * value, 8, as a literal when it reports.
     */
    public interface StageType {
        /**
         * 分片上传阶段
         */
        int ST_BLOCK_UPLOAD = 3;
        /**
         * 表单上传阶段
         */
        int ST_BYTEARRAY_FORM_UPLOAD = 4;
        /**
         * 分片上传提交
         */
        int ST_COMMIT = 5;

        /**
         * 上传后处理
         */
        int ST_FINISH = 6;

        /**
         * 取消阶段
         */
        int ST_CANCEL = 7;

        /**
         * 表单上传
         */
        int ST_FORM_UPLOAD = 1;

        /**
         * 上传片请求
         */
        int ST_SLICE_REQUEST = 2;

        /**
         * 网络检测阶段
         */
        int ST_SPEED_TEST = 8;
    }

    /**
     * Result codes for statistics reports: 0 is success, and each failure kind has its own
     * negative value.
     */
    public static final int DOT_SUCCESS_CODE = 0;
    public static final int DOT_UPLOAD_FAILED = -998;
    public static final int DOT_UPLOAD_CANCEL = -999;
    public static final int DOT_SUCCESS_RESULT_ERR = -997;
    public static final int DOT_READ_FILE_FAILED = -996;

    /**
     * block上传成功时的blockId
     */
    public static final int DOT_FINISH_BLOCKUPLOAD_BLOCKID = -2;
    /**
     * form上传成功时的blockId
     */
    public static final int DOT_FINISH_FORMUPLOAD_BLOCKID = -4;

    /**
     * 表单上传返回的401错误
     */
    public static final int HTTP_ERROR_401 = 401;
}
