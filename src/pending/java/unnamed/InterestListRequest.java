/*
 * Requests the interest-list endpoint and stores each result entry in InterestConfigManager under
 * its page_type and gender. parseResponse walks the result array, keeps only some page_type and
 * gender pairs, and for each stores the parsed interests and the raw interest_config object.
 * parseInterests turns the interest_list into plain InterestBeans or InterestTypeBean groups. The
 * children of each group come from parseInterestBeans, which reads only one further level.
 */
package unnamed;

import com.wellatro.news.data.InterestBean;
import com.wellatro.news.data.InterestTypeBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class InterestListRequest extends ApiRequestTask {
    public InterestListRequest(TaskFinishListener taskFinishListener) {
        super(taskFinishListener);
        this.apiRequest = new RequestBuilder("open_interest/interest-list");
        this.apiName = "interest-list";
    }

    @Override
    public void parseResponse(JSONObject jSONObject) {
        // A null response leaves the manager untouched, as does a missing or non-array result.
        if (jSONObject == null) {
            return;
        }
        JSONArray optJSONArray = jSONObject.optJSONArray("result");
        if (optJSONArray != null) {
            int length = optJSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                if (optJSONObject != null) {
                    int optInt = optJSONObject.optInt("page_type");
                    int optInt2 = optJSONObject.optInt("gender");
                    // The accepted pairs are (1,1), (1,2) and (0,0); every other combination is
                    // skipped. optInt reads a missing key as 0, so an entry with neither key
                    // counts as (0,0). Example: page_type 0 with gender 0 passes, while page_type
                    // 0 with gender 1 does not.
                    if ((optInt == 1 && (optInt2 == 1 || optInt2 == 2)) || (optInt == 0 && optInt2 == 0)) {
                        List<InterestBean> parseInterests = parseInterests(optJSONObject);
                        // An empty parse skips storing beans for this pair, yet the
                        // interest_config below is still stored.
                        if (!parseInterests.isEmpty()) {
                            InterestConfigManager.getInstance().putInterestBeans(optInt, optInt2, parseInterests);
                        }
                        JSONObject optJSONObject2 = optJSONObject.optJSONObject("interest_config");
                        // optJSONObject gives null when interest_config is missing or is not an
                        // object, and that null is passed on as it is.
                        InterestConfigManager.getInstance().putJson(optInt, optInt2, optJSONObject2);
                    }
                }
            }
        }
    }

    public static List<InterestBean> parseInterests(JSONObject jSONObject) {
        List<InterestBean> arrayList = new ArrayList<>();
        JSONArray optJSONArray = jSONObject.optJSONArray("interest_list");
        if (optJSONArray != null) {
            int length = optJSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                if (optJSONObject != null) {
                    String optString = optJSONObject.optString("interest");
                    String optString2 = optJSONObject.optString("id");
                    // The mere presence of an interest_list key decides grouping. A group is added
                    // even with an empty interest or id and even when it ends up with no children.
                    if (optJSONObject.has("interest_list")) {
                        InterestTypeBean interestTypeBean = new InterestTypeBean();
                        interestTypeBean.setContent(optString);
                        interestTypeBean.setId(optString2);
                        ArrayList<InterestBean> parseInterestBeans = parseInterestBeans(optJSONObject);
                        // Children are set only when at least one was parsed; otherwise
                        // setInterestBeanList is not called.
                        if (parseInterestBeans != null && parseInterestBeans.size() > 0) {
                            interestTypeBean.setInterestBeanList(parseInterestBeans);
                        }
                        arrayList.add(interestTypeBean);
                    } else if (!CharSequenceUtils.isEmpty(optString) && !CharSequenceUtils.isEmpty(optString2)) {
                        InterestBean interestBean = new InterestBean();
                        interestBean.setContent(optString);
                        interestBean.setId(optString2);
                        arrayList.add(interestBean);
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Reads one level only, so interest_list keys inside children are ignored. Unlike
     * parseInterests it requires only interest, so a child without an id is kept with an empty id.
     */
    public static ArrayList<InterestBean> parseInterestBeans(JSONObject jSONObject) {
        ArrayList<InterestBean> arrayList = new ArrayList<>();
        JSONArray optJSONArray = jSONObject.optJSONArray("interest_list");
        if (optJSONArray != null) {
            int length = optJSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                if (optJSONObject != null) {
                    String optString = optJSONObject.optString("interest");
                    String optString2 = optJSONObject.optString("id");
                    if (!CharSequenceUtils.isEmpty(optString)) {
                        InterestBean interestBean = new InterestBean();
                        interestBean.setContent(optString);
                        interestBean.setId(optString2);
                        arrayList.add(interestBean);
                    }
                }
            }
        }
        return arrayList;
    }
}
