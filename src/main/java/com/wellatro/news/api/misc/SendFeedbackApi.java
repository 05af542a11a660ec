/*
 * Posts user feedback to "proxy/feedback" as a zipped form-style body. Its savePendingOperation
 * hook stores the same request so it can be replayed later. Callers set the text and username with
 * setFeedbackParams, and optionally the document and channel with setDocInfo, before dispatching.
 * writePostContent then builds the body from those fields.
 */
package com.wellatro.news.api.misc;

import android.net.Uri;
import android.text.TextUtils;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.util.ReportVersionUtil;

import java.io.OutputStream;

import org.json.JSONObject;

public class SendFeedbackApi extends BaseAPITask {
    public String mFeedback;
    public String mUsername;
    /**
     * Holds the last body built by writePostContent. savePendingOperation rebuilds the body rather
     * than reading this field.
     */
    public String mPostParam;
    public String mDocid;
    public String mChannelId;

    public SendFeedbackApi(BaseTaskListener apiListener) {
        super(apiListener);

        mApiRequest = new APIRequest("proxy/feedback");
        mApiName = "feedback";
        mApiRequest.setMethod("POST");
        mApiRequest.setContentZipped(true);

        mHasContentToPost = true;
        // Retry is on from construction, so savePendingOperation stores the request whenever it
        // runs and this is still true.
        mbNeedRetry = true;
    }

    public void setFeedbackParams(String feedback, String username) {
        mFeedback = feedback;
        mUsername = username;
    }

    public void setDocInfo(String docid, String channelId) {
        mDocid = docid;
        mChannelId = channelId;
    }

    @Override
    public int writePostContent(OutputStream out) {
        // The body is rebuilt on every call, so parameter changes made before dispatch are picked
        // up.
        mPostParam = buildPostParams();
        return postZippedContent(out, mPostParam.getBytes());
    }

    /**
     * Builds e.g. "feedback=ok&username=u&userid=<id>&source=android<version>&appid=wellatro".
     * Feedback and username are percent-encoded, other values are not, and a null feedback or username becomes "null". docid and channel_id
     * are left out when empty. An active account is required.
     */
    public final String buildPostParams() {
        StringBuilder sb = new StringBuilder();
        sb.append("feedback=").append(Uri.encode(mFeedback));
        sb.append("&").append("username=").append(Uri.encode(mUsername));
        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        // A null active account throws here, from both writePostContent and savePendingOperation.
        sb.append("&").append("userid=").append(account.userid);
        if (!TextUtils.isEmpty(mDocid)) {
            sb.append("&").append("docid=").append(mDocid);
        }
        if (!TextUtils.isEmpty(mChannelId)) {
            sb.append("&").append("channel_id=").append(mChannelId);
        }
        sb.append("&").append("source=").append("android" + ReportVersionUtil.getAppVersion());
        sb.append("&appid=wellatro");
        return sb.toString();
    }

    @Override
    public void parseResponseContent(JSONObject responseData) {
        StringBuilder ret = new StringBuilder();
        ret.append("feedback response:").append(responseData);
    }

    @Override
    public void savePendingOperation() {
        // Stores the endpoint name, the full URL and a freshly built body so the request can be
        // replayed. The final argument is passed as false.
        if (mbNeedRetry) {
            HipuDBUtil.savePendingOperation("proxy/feedback", mApiRequest.getFullUrl(),
                    buildPostParams(), false);
        }
    }

}
