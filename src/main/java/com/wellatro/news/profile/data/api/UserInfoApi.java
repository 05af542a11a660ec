/*
 * Builds a POST to the user-info endpoint with a zipped JSON body and reads gender, birthday,
 * location and coin data back from the reply. Callers fill mRequestBody through setParam or
 * setUpdateParams before the task runs. The later call wins, since both overwrite the body.
 * writePostContent sends that body and parseResponseContent fills the public fields.
 */
package com.wellatro.news.profile.data.api;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.profile.data.CoinItem;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.tasks.TaskExecuteException;

import java.io.OutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * function:profile页用户基本信息获取
 */
public class UserInfoApi extends BaseAPITask {

    public String mUtk;
    public String mRequestBody;
    public String gender;
    public String birthday;
    public String location;
    /**
     * Starts as CoinItem.EMPTY_ITEM, so readers get a non-null value until a reply with a result
     * object arrives.
     */
    public CoinItem coinItem = CoinItem.EMPTY_ITEM;

    public UserInfoApi(BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest("user/user-info");
        mApiName = "user-info";
        // Makes the base task ask writePostContent for a body.
        mHasContentToPost = true;

        mApiRequest.setMethod("POST");
        mApiRequest.setContentZipped(true);
    }

    /**
     * Also keeps utk in mUtk; setUpdateParams neither sets mUtk nor puts utk in its body.
     */
    public void setParam(String utk, String introduction) {
        mUtk = utk;
        JSONObject request = new JSONObject();
        try {
            request.put("utk", utk);
            request.put("intro", introduction);
        } catch (JSONException e) {
            // On a JSON error the partly filled object is still serialized, so the body may lack
            // keys.
            e.printStackTrace();
        }
        mRequestBody = request.toString();
    }

    public void setUpdateParams(@NonNull String key, @NonNull String value) {
        JSONObject request = new JSONObject();
        try {
            request.put("action", "update");
            request.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mRequestBody = request.toString();
    }

    @Override
    public void parseResponseContent(JSONObject json) {
        if (json == null) {
            return;
        }
        JSONObject result = json.optJSONObject("result");
        // Without a result object the fields keep their earlier values.
        if (result != null) {
            // optString yields an empty string for a missing key, so these fields never become
            // null here.
            gender = result.optString("sex");
            birthday = result.optString("birthday");
            location = result.optString("location");
            coinItem = CoinItem.fromJSON(result);
        }
    }

    @Override
    public int writePostContent(OutputStream output) throws TaskExecuteException {
        // With no body set, nothing is written and 0 is returned.
        if (!TextUtils.isEmpty(mRequestBody)) {
            return this.postZippedContent(output, mRequestBody.getBytes());
        }
        return 0;
    }
}
