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
  public CoinItem coinItem = CoinItem.EMPTY_ITEM;
  public String utk;
  public String requestBody;

  public UserInfoTask(TaskFinishListener paramTaskFinishListener) {
    super(paramTaskFinishListener);
    // POST with a gzipped body.
    this.apiRequest = new RequestBuilder("user/user-info");
    this.apiName = "user-info";
    this.silent = true;
    this.apiRequest.setMethod("POST");
    this.apiRequest.setContentZipped(true);
  }

  /**
   * Without a "result" object the fields keep their earlier values, and coinItem stays EMPTY_ITEM.
   * Missing string keys become "".
   */
  @Override
  public void parseResponse(JSONObject paramJSONObject) {
    if (paramJSONObject == null)
      return;
    paramJSONObject = paramJSONObject.optJSONObject("result");
    if (paramJSONObject != null) {
      this.sex = paramJSONObject.optString("sex");
      this.birthday = paramJSONObject.optString("birthday");
      this.location = paramJSONObject.optString("location");
      this.coinItem = CoinItem.fromJSON(paramJSONObject);
    }
  }

  /**
   * An empty or unset body writes nothing and reports 0.
   */
  @Override
  public int writeRequestBody(OutputStream paramOutputStream)
          throws TaskExecuteException {
    if (!TextUtils.isEmpty(this.requestBody))
      return writeGzip(paramOutputStream, this.requestBody.getBytes());
    return 0;
  }

  /**
   * Replaces any body set earlier; the last setter called wins.
   */
  public void setUserInfo(String paramString1, String paramString2) {
    this.utk = paramString1;
    JSONObject localJSONObject = new JSONObject();
    try {
      // put with a null value removes the key, so a null utk is left out of the body.
      localJSONObject.put("utk", paramString1);
      localJSONObject.put("intro", paramString2);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    this.requestBody = localJSONObject.toString();
  }

  /**
   * Replaces any earlier body with an "update" action carrying one field.
   */
  public void updateUserField(@NonNull String userName, @NonNull String userValue) {
    JSONObject localJSONObject = new JSONObject();
    try {
      localJSONObject.put("action", "update");
      localJSONObject.put(userName, userValue);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    this.requestBody = localJSONObject.toString();
  }
}
