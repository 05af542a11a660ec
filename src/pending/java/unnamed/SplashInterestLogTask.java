/*
 * Sends a gzipped JSON POST to the splash-interest-log-new proxy path. initRequest fills in the
 * request and the fixed client fields, and the constructor then adds the caller's items under
 * "data". A response replaces coinItem, which stays CoinItem.EMPTY_ITEM until then. When retries
 * run out and useCache is set, the request is saved through HipuDBUtil.
 */
package unnamed;

import com.wellatro.news.util.LogUtils;

import android.text.TextUtils;

import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.profile.data.CoinItem;
import com.wellatro.news.tasks.TaskExecuteException;

import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONObject;

public class SplashInterestLogTask extends ApiRequestTask {
    public CoinItem coinItem = CoinItem.EMPTY_ITEM;
    public JSONObject params = new JSONObject();

    public SplashInterestLogTask(JSONObject items, TaskCallback callback) {
        super(callback);
        // initRequest must run before "data" is put, since it creates apiRequest; a failing put is
        // only logged and the task is still built.
        initRequest();
        try {
            params.put("data", items);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    @Override
    public void onResponseJson(JSONObject object) {
        String status = "status" + object.optString("status");
        String code = "code" + object.optInt("code");
        this.coinItem = CoinItem.fromJSON(object);
    }

    @Override
    public void onRetriesExhausted() {
        if (this.useCache) {
            HipuDBUtil.saveRequest(this.apiRequest.getPath(), this.apiRequest.getParams(), params.toString(), true);
        }

    }

    @Override
    public int writeRequestBody(OutputStream os) throws TaskExecuteException {
        // The body is params as it stands at send time; getBytes uses the platform default
        // charset.
        return this.writeGzip(os, params.toString().getBytes());
    }

    public CoinItem getCoinItem() {
        return this.coinItem;
    }

    public final String getDateString() {
        //Format the current time.
        SimpleDateFormat nomSDF =
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The fixed GMT+8 zone makes the stamp the same whatever the device's time zone.
        nomSDF.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return nomSDF.format(new Date(System.currentTimeMillis()));
    }

    public final void initRequest() {
        String defaultAppId = "demoapp";
        this.apiRequest = new RequestBuilder("proxy/splash-interest-log-new");
        this.apiName = "splash-interest-log-new";
        this.apiRequest.setMethod("POST");
        this.apiRequest.setPostBody(true);
        HipuAccount account = AccountManager2.getInstance().getAccount();
        // One try covers every put, so any failure, including a null account when userId is read,
        // skips all the fields after it.
        try {
            this.params.put("appid", "demoapp");
            this.params.put("userid", String.valueOf(account.userId));
            this.params.put("task", "realtimelog");
            params.put("net", NetworkChecker.getNetworkType());
            params.put("bundle_version", DeviceInfo2.getBundleVersion());
            String distribution = DeviceInfo2.getDistribution();
            distribution = TextUtils.isEmpty(distribution) ? defaultAppId : distribution;
            params.put("distribution", distribution);
            params.put("client_type", "app");
            params.put("version", "036600");
            params.put("platform", String.valueOf(1));
            this.params.put("date", getDateString());
            this.params.put("is_super_account", 0);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }

    }
}
