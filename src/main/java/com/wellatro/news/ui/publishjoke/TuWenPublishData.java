/*
 * Holds one picture or video item of a post draft: where the file lives, its upload status and its
 * remote URL once uploaded. equals compares type, status, paths, remote URL, check position, uri
 * and scores, while hashCode mixes only scores, type and picUrl. All three of those are part of
 * equals, so equal objects still hash alike.
 */
package com.wellatro.news.ui.publishjoke;

import android.net.Uri;
import android.text.TextUtils;

import com.wellatro.news.util.ObjectUtils;

import org.json.JSONObject;

/**
 * 投稿图片数据
 */
public class TuWenPublishData {
    public enum Type {
        NORMAL,
        ADDITION
    }
    /**
     * TopicPublishActivity sends a draft only when every item is STATUS_UPLOAD_SUCC.
     */
    public enum Status {
        STATUS_UNDEFINED,       // 未初始化状态
        STATUS_UPLOADING,       // 上传中
        STATUS_UPLOAD_SUCC,     // 上传成功
        STATUS_UPLOAD_ERR,      // 上传失败
    }
    public Uri uri;
    public long size;                       // 文件大小
    public String fullPath;                 // 文件原本的路径，可能是uri被解析成了文件路径
    public String compressedVideoPath = ""; // 压缩后的视频路径

    public int checkPos;
    public Type type;
    public Status status;
    public String fileName;
    public JSONObject scores;
    public String picUrl;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so a subclass instance never equals a TuWenPublishData.
        if (o == null || o.getClass() != TuWenPublishData.class) return false;
        TuWenPublishData data = (TuWenPublishData) o;
        if (data.type != type) return false;
        if (data.status != status) return false;
        // TextUtils.equals treats two nulls as equal. size, fileName and compressedVideoPath are
        // not compared.
        if (!TextUtils.equals(data.fullPath, fullPath)) return false;
        if (!TextUtils.equals(data.picUrl, picUrl)) return false;
        if (data.checkPos != checkPos) return false;
        if (!ObjectUtils.equals(uri, data.uri)) return false;
        if (!ObjectUtils.equals(data.scores, scores)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = scores != null ? scores.hashCode() : 0;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (picUrl != null ? picUrl.hashCode() : 0);
        return result;
    }
}
