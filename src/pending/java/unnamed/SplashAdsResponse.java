/*
 * Posts to ads/get-splash-ads and turns the reply into splash screen configs, pull-to-refresh
 * configs, floating ads, blossom configs and buoy ads. Setters add query parameters to the
 * request, and writeRequestBody sends a gzip body holding an ad-SDK status code and, when that SDK
 * can start, its slot info. parseResponseContent fills the collections, with each type except
 * buoys gated by an AppConfig3 switch, and then loadLocalFallbackAds fills the lists that are
 * still empty from a bundled asset when internal test mode is on. The getters return the live
 * collections.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.data.BlosoomConfig;
import com.wellatro.ad.data.PTRConfig;
import com.wellatro.ad.data.SplashScreenConfig;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.wellatro.ad.thirdad.tencentsdk.config.TencentAdManager;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.DeviceInfoUtil;

public class SplashAdsResponse extends ApiRequestTask {
    private static final String API_NAME = "get-splash-ads";

    /**
     * When true, parseResponseContent discards the server JSON and parses mockResponse instead;
     * the server JSON must still be non-null to get that far.
     */
    public boolean useMockResponse;

    /**
     * Starts as an empty array, so the getter never returns null; it is replaced only when the
     * reply contains "splashscreens", so a reply without that key keeps the previous array.
     */
    public SplashScreenConfig[] splashScreenConfigs = new SplashScreenConfig[0];
    /**
     * The list fields are final, and the getters hand out these same instances, so later changes
     * are visible to anyone holding them.
     */
    public final ArrayList<PTRConfig> ptrConfigs = new ArrayList<>();
    public final List<AdvertisementCard> floatingAds = new ArrayList<>();
    public final List<BlosoomConfig> blossomConfigs = new ArrayList<>();
    public final List<AdvertisementCard> buoyAds = new ArrayList<>();

    /**
     * The request is cacheable and secure, and silent is set on the task.
     */
    public SplashAdsResponse(TaskCallback callback) {
        super(callback);
        this.apiRequest = new RequestBuilder("ads/get-splash-ads");
        this.apiRequest.setMethod("POST");
        this.apiRequest.setCacheable(true);
        this.apiRequest.setSecure(true);
        this.silent = true;
        this.apiName = API_NAME;
    }

    @Override
    public void parseResponseContent(JSONObject jsonData) {
        // A null reply returns at once, skipping even the mock data and the local fallback.
        if (jsonData == null) {
            return;
        }

        try {
            if (this.useMockResponse) {
                jsonData = new JSONObject(mockResponse);
            }

            JSONArray splashScreenSettings = jsonData.optJSONArray("splashscreens");
            if (splashScreenSettings != null) {
                int count = splashScreenSettings.length();
                List<SplashScreenConfig> configs = new ArrayList<>();

                for (int i = 0; i < count; i++) {
                    SplashScreenConfig config = SplashScreenConfig.fromJSON(splashScreenSettings.getJSONObject(i));
                    // A null from fromJSON is dropped, as is any config of type 3 or template 76
                    // on a device below API 19.
                    if (config != null) {

                        // type 3 and template 76 need API level 19 or higher
                        if ((config.getType() == 3 || config.getTemplate() == 76)
                                && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                            continue;
                        }
                        configs.add(config);
                    }
                }
                // The array is sized to the configs kept: three entries with one null and one
                // type-3 config on API 18 give an array of length 1.
                this.splashScreenConfigs = new SplashScreenConfig[configs.size()];

                for (int i = 0; i < configs.size(); i++) {
                    this.splashScreenConfigs[i] = configs.get(i);
                }
            }

            // optString returns "" for a missing key, so a reply without client_ip leaves
            // AdEventReporter.sharedValue as it was.
            String ip = jsonData.optString("client_ip");
            if (!TextUtils.isEmpty(ip)) {
                AdEventReporter.sharedValue = ip;
            }

            // The ptr list is appended to without clearing, so parsing twice on the same task adds
            // configs again; when the switch is off, the list is not touched.
            if(AppConfig3.getInstance().isPullRefreshAdEnabled()) {
                JSONArray array = jsonData.optJSONArray("ptrs");
                if (array != null && array.length() > 0) {
                    int nums = array.length();
                    for (int i = 0; i < nums; i++) {
                        PTRConfig config = PTRConfig.fromJSON(array.getJSONObject(i));
                        if (config != null) {
                            this.ptrConfigs.add(config);
                        }
                    }
                }
            }

            if (AppConfig3.getInstance().isHomePopAdEnabled()) {
                JSONArray floatingArray = jsonData.optJSONArray("floatingads");
                // The clear runs even when the array is missing, so an enabled feature with no
                // data ends up empty and the local fallback can fill it.
                this.floatingAds.clear();
                if (floatingArray != null && floatingArray.length() > 0) {
                    for (int index = 0; index < floatingArray.length(); index++) {
                        // Each element is cast to JSONObject; a non-object element throws
                        // ClassCastException, which the JSONException handler below does not
                        // catch.
                        JSONObject adJsonObject = (JSONObject) floatingArray.get(index);
                        this.floatingAds.add(AdvertisementCard.fromJSON(adJsonObject));
                    }
                }
            }

            if (AppConfig3.getInstance().isBlossomAdEnabled()) {
                JSONArray blossArray = jsonData.optJSONArray("blossoms");
                this.blossomConfigs.clear();
                if (blossArray != null && blossArray.length() > 0) {
                    for (int index = 0; index < blossArray.length(); index++) {
                        JSONObject adJsonObject = (JSONObject) blossArray.get(index);
                        this.blossomConfigs.add(BlosoomConfig.fromJson(adJsonObject));
                    }

                }
            }

            // Buoys have no config switch and no clear, and optJSONObject returns null for a
            // non-object entry, which is still passed to fromJSON.
            JSONArray buoyArray = jsonData.optJSONArray("buoys");
            if (buoyArray != null && buoyArray.length() > 0) {
                for (int i = 0; i < buoyArray.length(); i++) {
                    JSONObject object = buoyArray.optJSONObject(i);
                    this.buoyAds.add(AdvertisementCard.fromJSON(object));
                }
            }
            // The fallback runs only if parsing reached here without a JSONException, and it fills
            // only empty lists, so server data always takes priority over the asset.
            loadLocalFallbackAds();
        } catch (JSONException e) {
            // Collections filled before the exception keep their entries, so a reply that fails
            // partway leaves partial results.
            e.printStackTrace();
        }

        LogUtils.d("AdvertisementLog", "end parseResponseContent");
    }

    @Override
    public int writeRequestBody(OutputStream outputStream) {
        // The ad-SDK block runs only when canInitialize is true; otherwise the body carries just
        // the status id.
        ResultInfo requestInfo = new ResultInfo();
        if (TencentAdManager.companion2.getInstance3().canInitialize()) {
            JSONObject txInfo = new JSONObject();

            try {
                String txSplashId = AppConfig3.getInstance().getTxSplashId();
                // The slot ids are the splash id and the interstitial id joined by a comma, for
                // example "A,B" from ids "A" and "B".
                StringBuilder slotIds = new StringBuilder();
                slotIds.append(txSplashId);
                slotIds.append(",");
                slotIds.append(AppConfig3.getInstance().getUnifiedInterstitialPostId());
                txInfo.put("txSlotId", slotIds.toString());
                txInfo.put("buyerId", TencentAdManager.companion2.getInstance3().getBuyerId2());
                txInfo.put("sdkInfo", TencentAdManager.companion2.getInstance3().getSdkInfo(txSplashId));
                requestInfo.setExtra(txInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The checks run in a fixed order and the first one that fails sets the code: an app id
        // present, enabled and permission denied gives "3", and "0" only when all five pass.
        String status;
        if (TextUtils.isEmpty(AppConfig3.getInstance().getTxAppId())) {
            status = "1";
        } else if (!AppConfig3.getInstance().isTxEnabled()) {
            status = "2";
        } else if (!GlobalPrefs.getInstance().isAllowGxbPermission()) {
            status = "3";
        } else if (TextUtils.isEmpty(AppConfig3.getInstance().getTxSplashId())) {
            status = "4";
        } else if (!TencentAdManager.companion2.getInstance3().isInitialized()) {
            status = "5";
        } else {
            status = "0";
        }

        requestInfo.setId(status);
        // The request info is serialized by the splash manager's ad service, and the gzip write's
        // return value is passed back to the caller.
        return this.writeGzip(outputStream, AdSplashManager.getInstance().getAdService().serialize(requestInfo).getBytes());
    }

    public List<BlosoomConfig> getBlossomConfigs() {
        return blossomConfigs;
    }

    public List<AdvertisementCard> getFloatingAds() {
        return floatingAds;
    }

    public List<AdvertisementCard> getBuoyAds() {
        return this.buoyAds;
    }

    public ArrayList<PTRConfig> getPtrConfigs() {
        return this.ptrConfigs;
    }

    public SplashScreenConfig[] getSplashScreenConfigs() {
        return this.splashScreenConfigs;
    }

    /**
     * Reads the bundled asset on every parse, but changes nothing unless internal test mode is on,
     * and it ignores the AppConfig3 switches that gate server parsing. Any exception, such as a
     * missing asset, is printed and swallowed, and finally closes the stream on every path.
     */
    public final void loadLocalFallbackAds() {
        InputStream stream = null;
        try {
            stream = getContext().getAssets().open("splash_ad_in_navibar.txt");
            JSONObject jsonData = JsonStreams.readJson(stream);
            if (jsonData != null) {
                if (GlobalPrefs.getInstance().isUseAddInternalTest()) {

                    // Each of the four lists is filled from the asset only when it is empty, so a
                    // list that already has server entries is left alone.
                    if (this.ptrConfigs.isEmpty()) {
                        JSONArray array = jsonData.optJSONArray("ptrs");
                        if (array != null && array.length() > 0) {
                            int nums = array.length();
                            for (int i = 0; i < nums; i++) {
                                PTRConfig config = PTRConfig.fromJSON(array.getJSONObject(i));
                                if (config != null) {
                                    this.ptrConfigs.add(config);
                                }
                            }
                        }
                    }
                    if (this.blossomConfigs.isEmpty()) {
                        JSONArray blossArray = jsonData.optJSONArray("blossoms");
                        this.blossomConfigs.clear();
                        if (blossArray != null && blossArray.length() > 0) {
                            for (int index = 0; index < blossArray.length(); index++) {
                                JSONObject adJsonObject = (JSONObject) blossArray.get(index);
                                this.blossomConfigs.add(BlosoomConfig.fromJson(adJsonObject));
                            }

                        }
                    }
                    if (this.buoyAds.isEmpty()) {
                        JSONArray buoyArray = jsonData.optJSONArray("buoys");
                        for (int i = 0; i < buoyArray.length(); i++) {
                            JSONObject object = buoyArray.optJSONObject(i);
                            this.buoyAds.add(AdvertisementCard.fromJSON(object));
                        }
                    }

                    if (this.floatingAds.isEmpty()) {
                        JSONArray floatingArray = jsonData.optJSONArray("floatingads");
                        this.floatingAds.clear();
                        if (floatingArray != null && floatingArray.length() > 0) {
                            for (int index = 0; index < floatingArray.length(); index++) {
                                JSONObject adJsonObject = (JSONObject) floatingArray.get(index);
                                this.floatingAds.add(AdvertisementCard.fromJSON(adJsonObject));
                            }
                        }
                    }
                }
                // Returning here still runs the finally block, so the stream is closed.
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ClipboardHelper.closeStream(stream);
        }

    }


    public void setAppId(String appId) {
        this.apiRequest.addStringParam("appid", appId);
        // secure is forced again here, even though the constructor already asked for a secure
        // request.
        this.apiRequest.secure = true;
    }

    /**
     * A null or empty docid adds no parameter.
     */
    public void setDocId(String docid) {
        if (!TextUtils.isEmpty(docid)) {
            this.apiRequest.addStringParam("docid", docid);
        }
    }

    public void addScreenParams() {
        this.apiRequest.addIntParam("width", ScreenUtils.getWidth());
        // Height is the screen height minus the navigation bar: a 2340-pixel screen with a
        // 126-pixel bar sends 2214.
        this.apiRequest.addIntParam("height", ScreenUtils.getScreenSize().y - StatusBarUtil.getNavigationBarHeight(ContextUtil.getContext()));
        this.apiRequest.addStringParam("requestId", DeviceInfoUtil.getDeviceId());
    }

    /**
     * Adds the splash type as an integer parameter.
     */
    public void setSplashType(int type) {
        apiRequest.addIntParam("splash_type", type);
    }

    /**
     * A fixed sample reply used only when useMockResponse is set; it has one ptrs entry, one
     * splashscreens entry and a client_ip, but no floatingads, blossoms or buoys, so with the
     * switches on, floatingAds and blossomConfigs are cleared and left for the fallback to fill.
     */
    private static String mockResponse = "{\n" +
            "    \"status\": \"success\",\n" +
            "    \"code\": 0,\n" +
            "    \"ptrs\": [\n" +
            "        {\n" +
            "            \"adsfrom\": \"lingxi\",\n" +
            "            \"aid\": 1556799,\n" +
            "            \"image_urls\": [\n" +
            "                \"http://img.news-app.example/get-ads-image/sample1\",\n" +
            "                \"http://img.news-app.example/get-ads-image/sample2\"\n" +
            "            ],\n" +
            "            \"start_time\": \"2015-11-26 00:00:00\",\n" +
            "            \"end_time\": \"2016-07-31 00:00:00\",\n" +
            "            \"showTime\": 3000,\n" +
            "            \"tid\": \"\",\n" +
            "            \"eid\": \"\",\n" +
            "            \"fromId\": [\n" +
            "                \"promotion\",\n" +
            "                \"u7058\",\n" +
            "                \"u10301\",\n" +
            "                \"u636\"\n" +
            "            ],\n" +
            "            \"viewMonitorUrls\": [\n" +
            "                \"http://v.admaster.com.cn/i/a59589,b777982,c3149,i0,m202,h\",\n" +
            "                \"http://fw4.me/i/a59589,b777982,c3149,i0,m202,h\",\n" +
            "                \"http://fw4.me/i/a63198,b958105,c3149,i0,0a0,0d__AndroidID__,0c__IMEI__,f__IP__,t__TS__,r__TERM__,0u__UserAgent__\",\n" +
            "                \"http://g.cn.miaozhen.com/x/k=2014299&p=6xnAt&dx=0&rt=2&ns=__IP__&ni=__IESID__&v=__LOC__&nd=__DRA__&np=__POS__&nn=__APP__&o=\"\n" +
            "            ],\n" +
            "            \"ex\": \"t0IiovztzZT0pFnJ3I0FiTqfag2aYakB3AJU2HzwxaBl3NaF-vJ09IxkmpT4tfAoTOXKnM0LHAzBfWIxGJOMEsj3oBnfjxYWfjBYySRvRYH2pl_YqICjV9643agQUvCsfYWCFd4VrNq8HGoaymm5KOYwk4KrdkxT\",\n" +
            "            \"adType\": 2,\n" +
            "            \"template\": 18\n" +
            "        }\n" +
            "        \n" +
            "    ],\n" +
            "    \"splashscreens\":[\n" +
            "    {\n" +
            "            \"adsfrom\": \"lingxi\",\n" +
            "            \"aid\": 7646756,\n" +
            "            \"img_url\": \"http://static.news-app.example/s/ad/splash_iaAAktrpgBbamXFYa_1080x1920.jpg\",\n" +
            "            \"click_url\": \"http://test.news-app.example/2015/audio/A8L/index.php\",\n" +
            "            \"start_time\": \"2015-11-26 00:00:00\",\n" +
            "            \"end_time\": \"2016-01-31 00:00:00\",\n" +
            "            \"duration\": 5000,\n" +
            "            \"tid\": \"\",\n" +
            "            \"eid\": \"\",\n" +
            "            \"ex\": \"t0IiovztzZT0pFnJ3I0FiTqfag2aYakB3AJU2HzwxaBl3NaF-vJ09IxkmpT4tfAoTOXKnM0LHAzBfWIxGJOMEsj3oBnfjxYWfjBYySRvRYH2pl_YqICjV9643agQUvCsfYWCFd4VrNq8HGoaymm5KOYwk4KrdkxT\",\n" +
            "            \"displayProbability\": 1,\n" +
            "            \"viewMonitorUrls\": [\n" +
            "                \"http://v.admaster.com.cn/i/a59589,b777982,c3149,i0,m202,h\",\n" +
            "                \"http://fw4.me/i/a59589,b777982,c3149,i0,m202,h\",\n" +
            "                \"http://fw4.me/i/a63198,b958105,c3149,i0,0a0,0d__AndroidID__,0c__IMEI__,f__IP__,t__TS__,r__TERM__,0u__UserAgent__\",\n" +
            "                \"http://g.cn.miaozhen.com/x/k=2014299&p=6xnAt&dx=0&rt=2&ns=__IP__&ni=__IESID__&v=__LOC__&nd=__DRA__&np=__POS__&nn=__APP__&o=\"\n" +
            "            ],\n" +
            "            \"clickMonitorUrls\": [\n" +
            "                \"http://c.admaster.com.cn/c/a59589,b777982,c3149,i0,m101,h\",\n" +
            "                \"http://fw4.me/c/a59589,b777982,c3149,i0,m101,h\",\n" +
            "                \"http://fw4.me/c/a63198,b958105,c3149,i0,0a0,0d__AndroidID__,0c__IMEI__,f__IP__,t__TS__,r__TERM__,0u__UserAgent__\",\n" +
            "                \"http://c.admaster.com.cn/c/a61050,b843391,c3149,i0,m101,h,0a__OS__,0c__IMEI__,0d__AndroidID__,n__MAC__,o__OUID__,z__IDFA__,f__IP__,t__TS__,r__TERM__,l__LBS__\",\n" +
            "                \"http://e.cn.miaozhen.com/r/k=2014299&p=6xnAt&ro=sm&dx=0&rt=2&ns=__IP__&ni=__IESID__&v=__LOC__&nd=__DRA__&np=__POS__&nn=__APP__&o=http://m.advertiser.example/act/swan2015/?utm_source=newsapp&utm_medium=APP&utm_term=SP-BU1501863_HS201510045_INT1134-1_45941242&utm_content=SGMMRK2015000215&utm_campaign=Swan2015_newsapp\"\n" +
            "            ],\n" +
            "            \"type\": 0,\n" +
            "            \"adType\": 2,\n" +
            "            \"play_sound\": 1,\n" +
            "            \"template\": 6\n" +
            "        }\n" +
            "    ],\n" +
            "    \"client_ip\": \"203.0.113.1\"\n" +
            "}";
}
