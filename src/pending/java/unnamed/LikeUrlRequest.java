/*
 * Prepares a request to the interact/like-url API with url and title parameters; the response is
 * ignored.
 */
package unnamed;

import android.text.TextUtils;

import java.net.URLEncoder;

import org.json.JSONObject;

public class LikeUrlRequest extends ApiRequestTask {

    public LikeUrlRequest(TaskFinishListener taskFinishListener) {
        super(taskFinishListener);
        apiRequest = new RequestBuilder("interact/like-url");
        apiName = "like-url";

    }


    public void sendLikeUrl(String url, String title){
        if(TextUtils.isEmpty(url)){
            return;
        }
        try {
            // Both values are encoded only when title is non-null, so a null title sends the url
            // unencoded. If encoding fails, the trace is printed and the values are added as they
            // stand.
            if(title != null){
                title = URLEncoder.encode(title,"UTF-8");
                url = URLEncoder.encode(url,"UTF-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        apiRequest.addPara("url",url);
        apiRequest.addPara("title",title);
    }

    @Override
    public void parseResponse(JSONObject jObject) {

    }
}
