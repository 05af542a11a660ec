/*
 * Builds an add-comment API request in one of two ways. The listener-only constructor pairs with
 * setCommentParams or submitReply, which put every field into request parameters. The token
 * constructor switches to POST with zipped content. submitPicText and submitPicTextWithVideo then
 * add the token, images and video to requestBody, which writeRequestBody gzips. parseResponse
 * keeps the returned comment for getComment.
 */
package unnamed;

import com.wellatro.news.util.CommentUtil;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.common.exception.DebugException;
import com.wellatro.news.data.Comment;
import com.wellatro.news.tasks.TaskExecuteException;
import com.wellatro.news.ui.publishjoke.TuWenPublishData;

import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.wellatro.news.util.DeviceInfoUtil;

/**
 * Posts a comment to interact/add-comment. A parsed reply is stored in comment, with its profile
 * info replaced by CommentUtil.
 */
public class AddCommentRequest extends ApiRequestTask {
    public Comment comment;
    public String docId;
    public String token;
    /**
     * Only submitPicTextWithVideo puts keys here. On the other paths it serializes as an empty
     * JSON object.
     */
    public JSONObject requestBody = new JSONObject();

    public AddCommentRequest(TaskFinishListener listener) {
        super(listener);
        apiRequest = new RequestBuilder("interact/add-comment");
        apiName = "add-comment";
    }

    public AddCommentRequest(@NonNull String token, TaskFinishListener listener) {
        super(listener);
        this.token = token;
        apiRequest = new RequestBuilder("interact/add-comment");
        apiName = "add-comment";
        useCache = true;

        apiRequest.setMethod("POST");
        // Marks the content as zipped, which matches writeGzip in writeRequestBody.
        apiRequest.setContentZipped(true);
    }

    @Override
    @SuppressWarnings("ResultOfMethodCallIgnored")
    public void parseResponse(JSONObject json) {
        try {
            // A missing or non-object "comment" key throws JSONException. The catch below swallows
            // it and leaves comment unchanged, which is null if it was never set.
            JSONObject newComment = json.getJSONObject("comment");
            if (newComment != null) {
                comment = Comment.fromJSON(newComment);
                CommentUtil.replaceProfileInfo(comment);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int writeRequestBody(OutputStream os) throws TaskExecuteException {
        String body = this.requestBody.toString();
        // String.getBytes uses the platform default charset. The return value is whatever
        // writeGzip reports.
        return writeGzip(os, body.getBytes());
    }

    public Comment getComment() {
        return comment;
    }

    public void setCommentParams(String docId, String comment, String meta, String impId, boolean show_media_name, int titleSn, double longitude, double latitude, String pageId) {
        // show_media_name is sent only when true; false leaves the parameter out entirely.
        if (show_media_name) {
            apiRequest.putBoolean("show_media_name", show_media_name);
        }
        this.docId = docId;
        // The single-argument URLEncoder.encode uses the platform default encoding. The picture
        // path instead sends the comment unencoded.
        apiRequest.putString("comment", URLEncoder.encode(comment));
        apiRequest.putString("docid", docId);
        apiRequest.putString("page_id", pageId);
        apiRequest.putString("meta", meta);
        apiRequest.putInt("title_sn", titleSn);
        if (!TextUtils.isEmpty(impId)) {
            apiRequest.putString("impid", impId);
        }
        // itemid repeats the docid value.
        apiRequest.putString("itemid", docId);
        // Coordinates are sent as String.valueOf text, so 31.5 becomes "31.5".
        apiRequest.putString("longitude", String.valueOf(longitude));
        apiRequest.putString("latitude", String.valueOf(latitude));
    }

    public void submitPicText(@NonNull String documentId, @NonNull String commentText, List<TuWenPublishData> data, int titleSn) {
        // Passes a null video URL, which both the validity check and the video block treat as
        // absent.
        submitPicTextWithVideo(documentId, commentText, data, titleSn, null);
    }

    public void submitPicTextWithVideo(@NonNull String documentId, @NonNull String commentText, List<TuWenPublishData> data, int titleSn, String videoUrl) {
        try {
            // Text, docid and deviceId are added only when the check passes. The token and type
            // "answer" are set either way.
            boolean assertValue = isCommentTextValid(commentText, data, videoUrl);
            if (assertValue) {
                docId = documentId;
                apiRequest.putString("comment", commentText);
                apiRequest.putString("docid", docId);
                apiRequest.putString("deviceId", DeviceInfoUtil.getDeviceId());
            }
            requestBody.put("token",  token);
            apiRequest.putString("type", "answer");

            if (data != null && !data.isEmpty()) {
                JSONObject imageUrls = new JSONObject();
                JSONArray imageOrder = new JSONArray();
                // Keeps only NORMAL entries that have a non-empty picUrl and non-null scores.
                // imageUrls maps each URL to its scores, and imageOrder puts the URL at index i,
                // the entry's position in data. JSONArray.put(index, value) pads gaps with null,
                // so [video, normal "a"] gives image_order [null, "a"]. A repeated URL keeps one
                // map entry but appears twice in the order.
                for (int i = 0; i < data.size(); i++) {
                    TuWenPublishData value = data.get(i);
                    if (value.type == TuWenPublishData.Type.NORMAL) {
                        String imageKey = value.picUrl;
                        JSONObject imageValue = value.scores;
                        if (!TextUtils.isEmpty(imageKey) && imageValue != null) {
                            imageUrls.put(imageKey, imageValue);
                            imageOrder.put(i, imageKey);
                        }
                    }
                }
                // The two image keys are added together, and only when at least one entry
                // qualified.
                if (imageUrls.length() != 0 && imageOrder.length() != 0) {
                    requestBody.put("image_urls", imageUrls);
                    requestBody.put("image_order", imageOrder);
                }
            }
            // title_sn is sent only for 1 or 2; any other value is omitted.
            if (titleSn == 1 || titleSn == 2) {
                apiRequest.putInt("title_sn", titleSn);
            }
            // A video URL is sent as a one-element array holding an object with "url".
            if (!TextUtils.isEmpty(videoUrl)) {
                JSONArray videoUrls = new JSONArray();
                JSONObject videoUrlObject = new JSONObject();
                videoUrlObject.put("url", videoUrl);
                videoUrls.put(videoUrlObject);
                requestBody.put("video_urls", videoUrls);
            }
        } catch (JSONException e) {
            // A JSON failure is printed and swallowed, leaving whatever was already set.
            e.printStackTrace();
        }
    }

    private boolean isCommentTextValid(@NonNull String commentText, List<TuWenPublishData> data, String videoUrl) {
        // && binds tighter than ||, so the result is true if the text is non-empty, or data is a
        // non-empty list, or the video URL is non-empty. For example, empty text, an empty list
        // and a null video give false.
        boolean assertValue = !TextUtils.isEmpty(commentText) || data != null && !data.isEmpty() || !TextUtils.isEmpty(videoUrl);
        DebugException.assertIt(assertValue, "发布段子content不能为空串或者要带图");
        return assertValue;
    }

    public void submitReply(String docId, String comment, String replyId, String meta, String impId, boolean show_media_name, double longitude, double latitude) {
        if (show_media_name) {
            apiRequest.putBoolean("show_media_name", show_media_name);
        }
        this.docId = docId;
        apiRequest.putString("comment", URLEncoder.encode(comment));
        apiRequest.putString("docid", docId);
        // The reply target goes in "reply". Unlike setCommentParams, this path sends no page_id or
        // title_sn.
        apiRequest.putString("reply", replyId);
        apiRequest.putString("meta", meta);
        if (!TextUtils.isEmpty(impId)) {
            apiRequest.putString("impid", impId);
        }
        apiRequest.putString("itemid", docId);
        apiRequest.putString("longitude", String.valueOf(longitude));
        apiRequest.putString("latitude", String.valueOf(latitude));
    }

    public void setType(String type){
        // Overwrites any type already set, including the "answer" that the picture path puts.
        apiRequest.putString("type",type);
    }
}
