/*
 * Fetches the interest list and stores it for later screens. parseResponseContent walks the result
 * array and keeps entries with an accepted page_type/gender pair. For each such entry it parses
 * interest_list into beans and hands both the beans and the entry's interest_config to
 * InterestNavigator, keyed by that pair. parseInterestList builds the top-level beans, turning any
 * item that has its own interest_list into an InterestTypeBean filled by parseInterestListSeconds.
 */
package com.wellatro.news.ui.interestsplash.splashapi;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.data.InterestBean;
import com.wellatro.news.data.InterestTypeBean;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.interestsplash.util.InterestNavigator;
import com.wellatro.thor.util.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *兴趣列表
 */

public class InterestListApi extends BaseAPITask  {
    public InterestListApi(BaseTaskListener listener) {
        super(listener);
        // Sets the request path and the name the base task uses for this API.
        mApiRequest = new APIRequest("open_interest/interest-list");
        mApiName = "interest-list";
    }

    @Override
    public void parseResponseContent(JSONObject data) {
        if (data == null) {
            return;
        }
        JSONArray messageResult = data.optJSONArray("result");
        if (messageResult != null) {
            for (int i = 0, size = messageResult.length(); i < size; i++) {
                JSONObject resultObj = messageResult.optJSONObject(i);
                if (resultObj == null) {
                    continue;
                }
                // optInt returns 0 for a missing key, so an entry without page_type or gender
                // counts as page 0 or gender 0.
                int pageType = resultObj.optInt("page_type");
                int gender = resultObj.optInt("gender");

                // The accepted pairs are page_type 1 with gender 1 or 2, and page_type 0 with
                // gender 0; for example, page_type 1 with gender 0 is skipped.
                if ((pageType == 1 && (gender == 1 || gender == 2)) || (pageType == 0 && gender == 0)) {
                    List<InterestBean> interestBeen = parseInterestList(resultObj);
                    // An empty list is not saved, but the config below is saved either way, even
                    // when interest_config is absent and optJSONObject returns null.
                    if (!interestBeen.isEmpty()) {
                        InterestNavigator.getInstance().saveInterestListApiInfo(pageType, gender, interestBeen);
                    }

                    //保存兴趣相关配置
                    JSONObject interestConfigJSONObject = resultObj.optJSONObject("interest_config");
                    InterestNavigator.getInstance().saveInterestConfig(pageType, gender, interestConfigJSONObject);
                }
            }
        }
    }

    /**
     * Items that have an interest_list key become InterestTypeBeans and are kept even when the
     * name or id is empty or the sub-list parses to nothing. Other items need both a non-empty
     * name and a non-empty id, and optString yields "" for missing keys, so those checks catch
     * absent fields.
     */
    public static List<InterestBean> parseInterestList(JSONObject messageResult) {
        List<InterestBean> interestBeen = new ArrayList<>();
        JSONArray interestArray = messageResult.optJSONArray("interest_list");
        if (interestArray != null) {
            for (int i = 0, size = interestArray.length(); i < size; i++) {
                JSONObject typeObj = interestArray.optJSONObject(i);
                if (typeObj == null) {
                    continue;
                }
                String interest = typeObj.optString("interest");//兴趣名称
                String id = typeObj.optString("id");//兴趣id
                // has() tests only whether the key is present, so an interest_list that is not an
                // array still makes a category, with no children.
                boolean hasSecondType = typeObj.has("interest_list");//一级分类
                if (hasSecondType) {
                    InterestTypeBean interestTypeBean = new InterestTypeBean();
                    interestTypeBean.setContent(interest);
                    interestTypeBean.setId(id);
                    ArrayList<InterestBean> mInterestsSecond = parseInterestListSeconds(typeObj);
                    // The sub-list is set only when it is non-empty; otherwise the bean's list is
                    // left as it was.
                    if (mInterestsSecond != null && mInterestsSecond.size() > 0) {
                        interestTypeBean.setInterestBeanList(mInterestsSecond);
                    }
                    interestBeen.add(interestTypeBean);
                } else {
                    if (TextUtils.isEmpty(interest) || TextUtils.isEmpty(id)) {
                        continue;
                    }
                    InterestBean interestBean = new InterestBean();
                    interestBean.setContent(interest);
                    interestBean.setId(id);
                    interestBeen.add(interestBean);
                }
            }
        }

        return interestBeen;
    }

    /**
     * Second-level items need only a non-empty name; an empty id is kept, unlike top-level leaf
     * items.
     */
    public static ArrayList<InterestBean> parseInterestListSeconds(JSONObject jsonObject) {
        ArrayList<InterestBean> interestBeanArray = new ArrayList<>();

        JSONArray interestArray = jsonObject.optJSONArray("interest_list");
        if (interestArray != null) {
            for (int i = 0, size = interestArray.length(); i < size; i++) {
                JSONObject typeObj = interestArray.optJSONObject(i);
                if (typeObj == null) {
                    continue;
                }
                String interest = typeObj.optString("interest");
                String id = typeObj.optString("id");
                if (TextUtils.isEmpty(interest)) {
                    continue;
                }
                InterestBean interestBean = new InterestBean();
                interestBean.setContent(interest);
                interestBean.setId(id);
                interestBeanArray.add(interestBean);
            }
        }

        return interestBeanArray;
    }

}
