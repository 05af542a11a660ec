/*
 * POST request to user/user-info that sends a gzipped JSON body and reads sex, birthday, location
 * and coin data from the response's result object. Callers set the body with setUserInfo or
 * updateUserField before the request runs. Each call replaces requestBody, so the last one wins.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.profile.data.CoinItem;
import com.wellatro.news.tasks.TaskExecuteException;

import java.io.OutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoTask extends ApiRequestTask {
  public String sex;
  public String birthday;
  public String location;
  /**
   * Starts as CoinItem.EMPTY_ITEM, so it is non-null before any response is parsed.
   */
  public CoinItem coinItem = CoinItem.EMPTY_ITEM;
  public String utk;
  public String requestBody;

  public UserInfoTask(TaskFinishListener listener) {
    super(listener);
    this.apiRequest = new RequestBuilder("user/user-info");
    this.apiName = "user-info";
    this.silent = true;
    this.apiRequest.setMethod("POST");
    this.apiRequest.setContentZipped(true);
  }

  @Override
  public void parseResponse(JSONObject json) {
    if (json == null)
      return;
    // A response without a result object leaves every field as it was.
    json = json.optJSONObject("result");
    if (json != null) {
      this.sex = json.optString("sex");
      this.birthday = json.optString("birthday");
      this.location = json.optString("location");
      this.coinItem = CoinItem.fromJSON(json);
    }
  }

  @Override
  public int writeRequestBody(OutputStream out)
          throws TaskExecuteException {
    // With no body set, nothing is written and 0 is returned. getBytes uses the platform default
    // charset.
    if (!TextUtils.isEmpty(this.requestBody))
      return writeGzip(out, this.requestBody.getBytes());
    return 0;
  }

  public void setUserInfo(String utk, String intro) {
    this.utk = utk;
    JSONObject body = new JSONObject();
    try {
      body.put("utk", utk);
      body.put("intro", intro);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    this.requestBody = body.toString();
  }

  public void updateUserField(@NonNull String userName, @NonNull String userValue) {
    JSONObject body = new JSONObject();
    try {
      body.put("action", "update");
      body.put(userName, userValue);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    this.requestBody = body.toString();
  }
}
