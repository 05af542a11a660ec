package unnamed;

import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.RomUtil;

import org.json.JSONObject;

public class AbTestConfigRequest extends ApiRequestTask
{
    public AbTestConfigRequest(final TaskFinishListener taskFinishListener) {
        super(taskFinishListener);
        this.apiRequest = new RequestBuilder("config/abtest");
        this.apiName = "abtest";
        this.apiRequest.addParam("type", "android");
        this.apiRequest.addParam("appid", "YOUR_APP_ID");
        this.apiRequest.addParam("deviceid", DeviceInfoUtil.getDeviceId());
        // The request is marked secure only outside the debug environment.
        if (!CommonModule.getInstance().isDebugEnv()) {
            this.apiRequest.secure = true;
        }
        this.apiRequest.addParam("device_model", RomUtil.getModel());
        this.apiRequest.addParam("device_brand", RomUtil.getBrand());
    }

    /**
     * The response body is ignored, so this request yields no parsed result.
     */
    @Override
    public void parseResponse(final JSONObject jsonObject) {
    }
}
