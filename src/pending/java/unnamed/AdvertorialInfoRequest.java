/*
 * API request for "ads/get-advertorial-info": setDocId adds the id as the docid parameter, and
 * parseResponse stores the response's click_urls strings for getClickUrls.
 */
package unnamed;

import com.wellatro.ad.data.AdvertisementCard;

import org.json.JSONObject;

public class AdvertorialInfoRequest extends ApiRequestTask {
    public String docId;
    public String[] clickUrls;

    public AdvertorialInfoRequest(TaskFinishListener finishListener) {
        super(finishListener);

        apiRequest = new RequestBuilder("ads/get-advertorial-info");
        apiName = "get-advertorial-info";
    }

    public String[] getClickUrls() {
        return clickUrls;
    }

    public void setDocId(String docId) {
        this.docId = docId;
        apiRequest.addPara("docid", docId);
    }

    @Override
    public void parseResponse(JSONObject data) {
        // A null payload leaves clickUrls as it was, which is null if nothing was parsed before.
        if (data == null) {
            return;
        }
        clickUrls = AdvertisementCard.extractStringArray(data, "click_urls", true);
    }
}
