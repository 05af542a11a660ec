package com.wellatro.news.api.doc;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.JsonObservableAPI;
import com.wellatro.news.data.Comment;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.tasks.TaskExecuteException;
import com.wellatro.news.ui.publishjoke.TuWenPublishData;
import com.wellatro.news.util.DeviceInfoUtil;

import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a comment, a reply or a publish (text with pictures or a video) to interact/add-comment.
 * The comment that the server sends back is kept in getComment(). Only the form with a token
 * posts a zipped JSON body (token, image_urls, image_order, video_urls).
 */
public class AddCommentApi extends JsonObservableAPI {
    public Comment mComment;
    public String mDocId;
    public String mToken;
    public final JSONObject mRequestBody = new JSONObject();

    public AddCommentApi(BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest("interact/add-comment");
        mApiName = "add-comment";
    }

    public AddCommentApi(@NonNull String token, BaseTaskListener listener) {
        this(listener);
        mToken = token;
        mHasContentToPost = true;
        mApiRequest.setMethod("POST");
        mApiRequest.setContentZipped(true);
    }

    public Comment getComment() {
        return mComment;
    }

    public void setType(String type) {
        mApiRequest.addPara("type", type);
    }

    /** A comment on a doc; the text is sent URL-encoded and the doc id as docid and itemid. */
    public void setParams(String docId, String comment, String meta, String impId, boolean showMediaName,
                          int titleSn, double longitude, double latitude, String pageId) {
        addCommonParams(docId, comment, meta, impId, showMediaName, longitude, latitude);
        mApiRequest.addPara("page_id", pageId);
        mApiRequest.addPara("title_sn", titleSn);
    }

    /** As setParams, for a reply to the comment replyId, with no page id or title_sn. */
    public void setReplyCommentParams(String docId, String comment, String replyId, String meta, String impId,
                                      boolean showMediaName, double longitude, double latitude) {
        addCommonParams(docId, comment, meta, impId, showMediaName, longitude, latitude);
        mApiRequest.addPara("reply", replyId);
    }

    private void addCommonParams(String docId, String comment, String meta, String impId, boolean showMediaName,
                                 double longitude, double latitude) {
        mDocId = docId;
        if (showMediaName) {
            mApiRequest.addPara("show_media_name", true);
        }
        mApiRequest.addPara("comment", URLEncoder.encode(comment == null ? "" : comment));
        mApiRequest.addPara("docid", docId);
        mApiRequest.addPara("meta", meta);
        if (!TextUtils.isEmpty(impId)) {
            mApiRequest.addPara("impid", impId);
        }
        mApiRequest.addPara("itemid", docId);
        mApiRequest.addPara("longitude", String.valueOf(longitude));
        mApiRequest.addPara("latitude", String.valueOf(latitude));
    }

    public void setPublishParams(@NonNull String docId, String content, List<TuWenPublishData> data, int titleSn) {
        setPublishParams(docId, content, data, titleSn, null);
    }

    /**
     * A publish of type "answer": the text, the uploaded pictures in their order and the video
     * url. Only pictures that are uploaded (a url and its info) are sent.
     */
    public void setPublishParams(@NonNull String docId, String content, List<TuWenPublishData> data, int titleSn,
                                 String videoUrl) {
        try {
            mDocId = docId;
            if (!TextUtils.isEmpty(content) || data != null && !data.isEmpty() || !TextUtils.isEmpty(videoUrl)) {
                mApiRequest.addPara("comment", content);
                mApiRequest.addPara("docid", docId);
                mApiRequest.addPara("deviceId", DeviceInfoUtil.getDeviceId());
            }
            mRequestBody.put("token", mToken);
            mApiRequest.addPara("type", "answer");
            if (data != null && !data.isEmpty()) {
                JSONObject imageUrls = new JSONObject();
                JSONArray imageOrder = new JSONArray();
                for (int i = 0; i < data.size(); i++) {
                    TuWenPublishData item = data.get(i);
                    if (item.type == TuWenPublishData.Type.NORMAL && !TextUtils.isEmpty(item.picUrl)
                            && item.scores != null) {
                        imageUrls.put(item.picUrl, item.scores);
                        imageOrder.put(i, item.picUrl);
                    }
                }
                if (imageUrls.length() != 0) {
                    mRequestBody.put("image_urls", imageUrls);
                    mRequestBody.put("image_order", imageOrder);
                }
            }
            if (titleSn == 1 || titleSn == 2) {
                mApiRequest.addPara("title_sn", titleSn);
            }
            if (!TextUtils.isEmpty(videoUrl)) {
                JSONObject video = new JSONObject();
                video.put("url", videoUrl);
                mRequestBody.put("video_urls", new JSONArray().put(video));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int writePostContent(OutputStream output) throws TaskExecuteException {
        return postZippedContent(output, mRequestBody.toString().getBytes());
    }

    @Override
    public void parseResponseContent(JSONObject response) {
        super.parseResponseContent(response);
        JSONObject comment = response == null ? null : response.optJSONObject("comment");
        if (comment != null) {
            mComment = Comment.fromJSON(comment);
        }
    }
}
