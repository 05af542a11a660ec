package unnamed;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.tasks.BaseTaskListener;

import java.io.OutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends the reasons ticked on the internal report screen: a JSON array with one object per reason
 * ("code", "detail", "userId", "docid" and, when known, "channelId"), posted zipped.
 * <p>
 * No file states the request path: "interact/report-news" follows the naming of
 * "interact/report-comment" and "interact/report-user".
 */
public class ReportSubmitter extends BaseAPITask {
    private String postContent = "[]";

    public ReportSubmitter(BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest("interact/report-news");
        mApiName = "report-news";
        mApiRequest.setMethod("POST");
        mApiRequest.setContentZipped(true);
        mHasContentToPost = true;
    }

    public void submit(JSONArray reasons) {
        postContent = reasons == null ? "[]" : reasons.toString();
    }

    @Override
    public int writePostContent(OutputStream out) {
        return postZippedContent(out, postContent.getBytes());
    }

    @Override
    public void parseResponseContent(JSONObject response) {
        // The server answers with status and code only; APIResult already holds them.
    }
}
