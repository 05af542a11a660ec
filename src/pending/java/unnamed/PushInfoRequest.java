/*
 * Fetches push info from the push/info endpoint and copies its back-button bubble settings into a
 * BubbleConfig that the getters read. The config starts with the bubble title "numbers" and is
 * overwritten field by field when a response arrives, and setPushId adds the push id as a request
 * parameter.
 */
package unnamed;

import org.json.JSONObject;

public class PushInfoRequest extends ApiRequestTask {
    public final BubbleConfig bubbleConfig;

    public PushInfoRequest(TaskFinishListener callback) {
        super(callback);
        this.apiRequest = new RequestBuilder("push/info");
        this.apiName = "push/info";

        this.bubbleConfig = new BubbleConfig().setBubbleTitle("numbers");
    }


    @Override
    public void parseResponse(JSONObject res) {
        // A null response leaves the config untouched.
        if (res == null) {
            return;
        }

        // Integer flags count as true only when exactly 1; optString gives "" for a missing key,
        // so a response without back_btn_bubble_type replaces the default "numbers" title with an
        // empty one.
        bubbleConfig.setHasGetPushMoreInfo(true)
                .setShowBubble(res.optInt("back_btn_show_bubble") == 1)
                .setBubbleContent(res.optString("back_btn_bubble_num"))
                .setBubbleBucket(res.optInt("back_btn_bucket") == 1)
                .setBubbleTitle(res.optString("back_btn_bubble_type"))
                .setShowTips(res.optInt("show_tips"));

    }

    public String getBubbleNum() {
        return bubbleConfig.getBubbleContent();
    }

    public String getBubbleType() {
        return bubbleConfig.getBubbleTitle();
    }

    /**
     * 是否显示气泡：0/1
     *
     * @return true 显示气泡 否则不显示气泡
     */
    public boolean isShowBubble() {
        return bubbleConfig.isShowBubble();
    }

    public int getShowTips() {
        return bubbleConfig.getShowTips();
    }

    public boolean isBucket() {
        return bubbleConfig.isBubbleBucket();
    }


    public void setPushId(String pushId) {
        apiRequest.addPara("push_id", pushId);
    }

}
