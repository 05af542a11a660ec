/*
 * Builds the config/abtest API request at construction with platform, app id, device id, model and
 * brand parameters; parseResponse is left empty, so no data is read from a reply here.
 */
package unnamed;

import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.RomUtil;

import org.json.JSONObject;

public class AbTestConfigRequest extends ApiRequestTask
{
    /**
     * Every parameter is set in the constructor, so the request is complete once the object
     * exists, and the HTTPS switch reflects the environment at that moment.
     */
    public AbTestConfigRequest(final TaskFinishListener taskFinishListener) {
        super(taskFinishListener);
        this.apiRequest = new RequestBuilder("config/abtest");
        this.apiName = "abtest";
        this.apiRequest.addPara("type", "android");
        this.apiRequest.addPara("appid", "YOUR_APP_ID");
        this.apiRequest.addPara("deviceid", DeviceInfoUtil.getDeviceId());
        // Only outside the debug environment is the request switched to the HTTPS server.
        if (!CommonModule.getInstance().isDebugEnv()) {
            this.apiRequest.mUsingHttpsServer = true;
        }
        this.apiRequest.addPara("device_model", RomUtil.getModel());
        this.apiRequest.addPara("device_brand", RomUtil.getBrand());
    }

    @Override
    public void parseResponse(final JSONObject jsonObject) {
    }
}
