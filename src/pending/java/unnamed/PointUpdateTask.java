/*
 * Sends a points update for one user action and applies the reply. dispatch adds the action type,
 * an optional document id, the user id and an MD5 signature; parseResponse stores the returned
 * totals in the CheckInManager held by DataCacheManager; and allFinishListener then records reads
 * or limits before forwarding to the caller's listener. actionType is 0 unless a setAction method
 * or setActionType runs before dispatch.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.news.tasks.BaseTask;

import org.json.JSONObject;
import com.wellatro.news.util.EncryptUtil;
import com.wellatro.news.tasks.BaseTaskResult;

/**
 * 积分更新接口
 */
public class PointUpdateTask extends ApiRequestTask {

    public final TaskFinishListener callback;
    public int actionType;
    public int orderPoint;
    public String docId;

    public PointUpdateTask(TaskFinishListener l) {
        super(null);
        callback = l;
        // allFinishListener is a field initializer, which Java runs after super(null) and before
        // this body, so the listener passed here is already non-null.
        setListener(allFinishListener);
        apiRequest = new RequestBuilder("point/update");
        apiName = "update";
    }

    @Override
    public void dispatch() {
        String userId = String.valueOf(DataCacheManager.getInstance().getAccount().userid);
        apiRequest.addPara("action", "update");
        apiRequest.addPara("type", actionType);
        if (!TextUtils.isEmpty(docId)) {
            apiRequest.addPara("docid", docId);
        }
        // Example: userid 42, type 1 and docId "abc" sign "421abc" followed by the salt; with a
        // null docId the string is "421" plus the salt and no docid parameter is sent.
        apiRequest.addPara("userid", userId);
        // sign = md5(userid + type + docid + salt)
        apiRequest.addPara("sign",
                EncryptUtil.generateMD5(userId + actionType + (docId == null ? "" : docId) + "SIGN_SALT_PLACEHOLDER"));
        // All parameters have to be added before super.dispatch sends the request.
        super.dispatch();
    }

    @Override
    public void parseResponse(final JSONObject json) {
        if (json == null) { // 从服务器获取的数据为null
            return;// 数据无效
        }
        // A missing "info" object leaves the coin count and orderPoint unchanged; otherwise
        // "point" replaces the cached coin count, and "order_point" becomes 0 when absent.
        final JSONObject info = json.optJSONObject("info");
        if (info != null) {
            int coinCount = info.optInt("point");
            final CheckInManager readRecords = DataCacheManager.getInstance().getReadRecords();
            readRecords.setCoinCount(coinCount);
            readRecords.notifyReset();
            orderPoint = info.optInt("order_point");
        }
    }

    public int getOrderPoint() {
        return orderPoint;
    }

    /**
     * 设置收藏
     */
    public void setActionFavorite() {
        actionType = 4;
    }

    /**
     * 设置分享
     *
     * @param docId 文档id
     */
    public void setActionShare(String docId) {
        actionType = 1;
        this.docId = docId;
    }

    /**
     * 设置评论
     */
    public void setActionComment() {
        actionType = 3;
    }

    /**
     * 设置类型
     */
    public void setActionType(int type) {
        actionType = type;
    }

    /**
     * 设置喜欢
     *
     * @param docId 文档id
     */
    public void setActionLike(String docId) {
        actionType = 2;
        this.docId = docId;
    }


    public final TaskFinishListener allFinishListener = new TaskFinishListener() {
        @Override
        public void onAllFinish(BaseTask task) {
            PointUpdateTask pointUpdateTask = (PointUpdateTask) task;
            BaseTaskResult taskResult = pointUpdateTask.getResult();
            ApiResponse apiResponse = pointUpdateTask.getResult2();
            boolean success;
            int code = 0;
            // success needs both the task result and the API response to succeed. code is set only
            // when the API itself reports failure, so a failed task keeps code 0 and records
            // nothing.
            if (!taskResult.isSuccessful()) {
                success = false;
            } else if (!apiResponse.isSuccess()) {
                success = false;
                code = apiResponse.getCode();
            } else {
                success = true;
            }
            // Code 934 takes the same path as success. The outer instance's actionType and docId
            // are used here: type 1 passes docId to addReadDoc, type 2 to addReadVideo, and other
            // types record nothing.
            if (success || code == 934) {
                switch (actionType) {
                    case 1:
                        CheckInManager.addReadDoc(docId);
                        break;
                    case 2:
                        CheckInManager.addReadVideo(docId);
                        break;
                }
            } else {
                // Each of four failure codes records its own limit through CheckInManager; any
                // other code is ignored.
                switch (code) {
                    case 947:
                        CheckInManager.recordDocLimit();
                        break;
                    case 937:
                        CheckInManager.recordVideoLimit();
                        break;
                    case 938:
                        CheckInManager.recordShareLimit();
                        break;
                    case 939:
                        CheckInManager.recordCommentLimit();
                        break;
                    default:
                        break;
                }
            }
            // The caller is told last, after reads or limits are recorded, whatever the outcome.
            if (callback != null) {
                callback.onAllFinish(task);
            }
        }
    };
}
