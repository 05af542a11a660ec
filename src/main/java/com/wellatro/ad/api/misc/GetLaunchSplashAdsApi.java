/*
 * Fetches launch-time ads from the server with a zipped POST and turns the JSON reply into splash
 * screens, pull-to-refresh entries, and floating, blossom and icon ad lists held in public fields.
 * Callers add request parameters through the setters and setParams. The base task then calls
 * writePostContent for the zipped client-info body and parseResponseContent with the reply. At the
 * end of a successful parse, initDataFromLocal fills any list that is still empty from a bundled
 * asset, but only when the internal-test flag is on. The getters return these same live objects,
 * not copies.
 */
package com.wellatro.ad.api.misc;

import android.os.Build;
import android.text.TextUtils;

import com.wellatro.ad.AdvertisementModule;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.data.BlosoomConfig;
import com.wellatro.ad.data.PTRConfig;
import com.wellatro.ad.data.SplashScreenConfig;
import com.wellatro.ad.thirdad.tencentsdk.config.TencentAdManager;
import com.wellatro.ad.util.AdExperimentConfig;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.ClientInfoParam;
import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.FilesUtility;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.YdUtil;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetLaunchSplashAdsApi extends BaseAPITask {
    /**
     * Starts as an empty array rather than null, so getResults never yields null even if parsing
     * never runs. It is replaced only when the reply contains a "splashscreens" array.
     */
    public SplashScreenConfig[] resultList = new SplashScreenConfig[0];
    public final ArrayList<PTRConfig> ptrList = new ArrayList<>();
    public final List<AdvertisementCard> floatingAds = new ArrayList<>();
    public final List<BlosoomConfig> blosoomConfigs = new ArrayList();
    public final List<AdvertisementCard> iconAds = new ArrayList<>();

    /**
     * When true, parseResponseContent discards the real reply and parses a built-in sample
     * instead.
     */
    public boolean ISDEBUG = false;

    public GetLaunchSplashAdsApi(BaseTaskListener listener) {
        super(listener);
        // Setting mHasContentToPost makes the base task call writePostContent for the body, and
        // setContentZipped matches the postZippedContent call used there.
        mApiRequest = new APIRequest("ads/get-splash-ads");
        mApiRequest.setMethod("POST");
        mApiRequest.setContentZipped(true);
        mApiRequest.setNeedAdVersion(true);
        mHasContentToPost = true;
        mApiName = "get-splash-ads";
    }

    /**
     * Besides adding the parameter, this raises mCustomizedAppId on the request so the request
     * knows the app id was set explicitly.
     */
    public void setAppId(String appId) {
        mApiRequest.addPara("appid", appId);
        mApiRequest.mCustomizedAppId = true;
    }

    public void setSplashType(int type) {
        mApiRequest.addPara("splash_type", type);
    }

    /**
     * A null or empty docId adds no parameter at all, rather than an empty one.
     */
    public void setDocId(String docId) {
        if (!TextUtils.isEmpty(docId)) {
            mApiRequest.addPara("docid", docId);
        }
    }

    /**
     * Fills the result fields from the reply. A null object returns at once, so no list is touched
     * and the local asset fallback is not applied either. A JSONException anywhere stops parsing
     * at that point. Whatever was filled before the exception is kept, and initDataFromLocal is
     * skipped.
     */
    @Override
    public void parseResponseContent(JSONObject obj) {
        if (obj == null) {
            return;
        }
        // Logged before the debug switch, so this line always shows the real server reply even
        // when ISDEBUG replaces it below.
        LogUtils.e("AdvertisementLog", "parseResponseContent raw json: " + obj.toString());
        try {
            if (ISDEBUG) {
                // debug only: replace the server response with a fixed sample
                String jsonData = "{\n" +
                        "    \"status\": \"success\",\n" +
                        "    \"code\": 0,\n" +
                        "    \"ptrs\": [\n" +
                        "        {\n" +
                        "            \"adsfrom\": \"lingxi\",\n" +
                        "            \"aid\": 1556799,\n" +
                        "            \"image_urls\": [\n" +
                        "                \"http://img.example/get-ads-image/sample1\",\n" +
                        "                \"http://img.example/get-ads-image/sample2\"\n" +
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
                        "            \"img_url\": \"http://static.example/s/ad/splash_iaAAktrpgBbamXFYa_1080x1920.jpg\",\n" +
                        "            \"click_url\": \"http://landing.example/2015/audio/A8L/index.php\",\n" +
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
                        "                \"http://e.cn.miaozhen.com/r/k=2014299&p=6xnAt&ro=sm&dx=0&rt=2&ns=__IP__&ni=__IESID__&v=__LOC__&nd=__DRA__&np=__POS__&nn=__APP__&o=http://brand.example/act/promo/?utm_source=publisher&utm_medium=APP&utm_campaign=promo\"\n" +
                        "            ],\n" +
                        "            \"type\": 0,\n" +
                        "            \"adType\": 2,\n" +
                        "            \"play_sound\": 1,\n" +
                        "            \"template\": 6\n" +
                        "        }\n" +
                        "    ],\n" +
                        "    \"client_ip\": \"203.0.113.1\"\n" +
                        "}";
                // From here on every section reads the sample, including client_ip, which then
                // overwrites AdvertisementUtil.mClientIp.
                obj = new JSONObject(jsonData);
            }

            JSONArray arr = obj.optJSONArray("splashscreens");
            if (arr != null) {
                // arr.getJSONObject(i) throws JSONException for an element that is not an object,
                // which ends the whole parse in the catch below.
                int size = arr.length();
                LogUtils.e("AdvertisementLog", "parseResponseContent: splashscreens count=" + size);
                List<SplashScreenConfig> list = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    SplashScreenConfig config = SplashScreenConfig.fromJSON(arr.getJSONObject(i));
                    // Entries that fromJSON cannot turn into a config come back as null and are
                    // dropped, so resultList may be shorter than the JSON array.
                    if (config != null) {

                        LogUtils.e("AdvertisementLog", "splash[" + i + "]: productId=" + config.productId + " rankPrice=" + config.rankPrice
                                + " template=" + config.getTemplate() + " isTTCanBidding=" + config.isTTCanBidding() + " displayType=" + config.getDisplayType() + " screenType=" + config.getScreenType() + " adsFrom=" + config.getAdsFrom() + " aid=" + config.getAid());
                        // Type 3 or template 76 splashes are kept only on API 19 (KITKAT) or
                        // later. For example, a type 3 entry on API 18 is silently left out, while
                        // a type 0 template 6 entry is kept on any level.
                        if (config.getType() == 3 || config.getTemplate() == 76) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                list.add(config);
                            }
                        } else {
                            list.add(config);
                        }
                    }
                }
                // Copies the filtered list into a fresh array, so a previous resultList is
                // replaced, not extended.
                resultList = new SplashScreenConfig[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    resultList[i] = list.get(i);
                }
            } else {
                LogUtils.e("AdvertisementLog", "parseResponseContent: splashscreens is NULL");
            }

            String ip = obj.optString("client_ip");
            // Only a non-empty IP overwrites the shared static AdvertisementUtil.mClientIp, so a
            // reply without client_ip keeps the previous value.
            if (!TextUtils.isEmpty(ip)) {
                AdvertisementUtil.mClientIp = ip;
            }

            // Parsed only when the pull-to-refresh experiment is on. Otherwise ptrList keeps
            // whatever it holds, which may later come from the local asset. Unlike floatingAds and
            // blosoomConfigs, ptrList is not cleared first, so new entries are appended.
            if (AdExperimentConfig.getInstance().isPull2RefreshAdEnabled()) {
                //parsePTRList
                JSONArray ptrJsonArray = obj.optJSONArray("ptrs");
                if (ptrJsonArray != null && ptrJsonArray.length() > 0) {
                    int size = ptrJsonArray.length();
                    for (int i = 0; i < size; i++) {
                        PTRConfig config = PTRConfig.fromJSON(ptrJsonArray.getJSONObject(i));
                        if (config != null) {
                            ptrList.add(config);
                        }
                    }
                }
            }

            // Cleared before filling, so each parse with the experiment on replaces the floating
            // ads. The cast throws ClassCastException for a non-object element, and that exception
            // is not caught by the JSONException handler here.
            if (AdExperimentConfig.getInstance().isHomePopAdEnabled()) {
                JSONArray floatingsArray = obj.optJSONArray("floatingads");
                floatingAds.clear();
                if (floatingsArray != null && floatingsArray.length() > 0) {
                    int size = floatingsArray.length();
                    for (int i = 0; i < size; i++) {
                        JSONObject adJson = (JSONObject) floatingsArray.get(i);
                        floatingAds.add(AdvertisementCard.fromJSON(adJson));
                    }
                }
            }

            // Same pattern as the floating ads: cleared, then refilled, and only while the blossom
            // experiment is enabled.
            if (AdExperimentConfig.getInstance().isBlossomsAdEnabled()) {
                JSONArray blossomAdsArray = obj.optJSONArray("blossoms");
                blosoomConfigs.clear();
                if (blossomAdsArray != null && blossomAdsArray.length() > 0) {
                    int size = blossomAdsArray.length();
                    for (int i = 0; i < size; i++) {
                        JSONObject adJson = (JSONObject) blossomAdsArray.get(i);
                        blosoomConfigs.add(BlosoomConfig.fromJson(adJson));
                    }
                }
            }

            // Not gated by any experiment and not cleared first. optJSONObject gives null for a
            // non-object element, and that null is passed to AdvertisementCard.fromJSON as is.
            JSONArray iconAdsArray = obj.optJSONArray("buoys");
            if (iconAdsArray != null && iconAdsArray.length() > 0) {
                int size = iconAdsArray.length();
                for (int i = 0; i < size; i++) {
                    JSONObject adJson = iconAdsArray.optJSONObject(i);
                    iconAds.add(AdvertisementCard.fromJSON(adJson));
                }
            }
            // Runs last so that it only fills lists the server left empty. Moving it before the
            // server sections would let local entries mix with server ones.
            initDataFromLocal();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.d("AdvertisementLog", "end parseResponseContent");
    }

    /**
     * 从本地文件初始化默认服务器未下发的广告数据
     */
    public final void initDataFromLocal() {
        // Any failure here is caught as a general Exception and only printed, so a missing or
        // malformed asset leaves the lists unchanged. The finally block closes the stream on every
        // path, including the early return.
        InputStream is = null;
        try {
            is = getContext().getAssets().open("splash_ad_in_navibar.txt");
            JSONObject obj = FilesUtility.readJSONFromFile(is);

            if (obj == null) {
                return;
            }

            // Without the internal-test flag the asset is still opened and parsed, but nothing
            // from it is used.
            boolean isAdInternalTest = GlobalConfig.getInstance().getAdInternalTest();
            if (isAdInternalTest) {
                // Each section below checks its own list, so a server-supplied list is never mixed
                // with local entries. For example, if the server sent two buoys and no ptrs, only
                // ptrList is filled from the asset.
                if (ptrList.isEmpty()) {
                    JSONArray ptrJsonArray = obj.optJSONArray("ptrs");
                    if (ptrJsonArray != null && ptrJsonArray.length() > 0) {
                        int size = ptrJsonArray.length();
                        for (int i = 0; i < size; i++) {
                            PTRConfig config = PTRConfig.fromJSON(ptrJsonArray.getJSONObject(i));
                            if (config != null) {
                                ptrList.add(config);
                            }
                        }
                    }
                }

                if (blosoomConfigs.isEmpty()) {
                    JSONArray blossomAdsArray = obj.optJSONArray("blossoms");
                    blosoomConfigs.clear();
                    if (blossomAdsArray != null && blossomAdsArray.length() > 0) {
                        int size = blossomAdsArray.length();
                        for (int i = 0; i < size; i++) {
                            JSONObject adJson = (JSONObject) blossomAdsArray.get(i);
                            blosoomConfigs.add(BlosoomConfig.fromJson(adJson));
                        }
                    }
                }

                if (iconAds.isEmpty()) {
                    JSONArray iconAdsArray = obj.optJSONArray("buoys");
                    if (iconAdsArray != null) {
                        // This loop omits the length guard used by the other sections, which is
                        // harmless because an empty array simply runs no iterations.
                        for (int i = 0; i < iconAdsArray.length(); i++) {
                            JSONObject adJson = iconAdsArray.optJSONObject(i);
                            iconAds.add(AdvertisementCard.fromJSON(adJson));
                        }
                    }
                }

                if (floatingAds.isEmpty()) {
                    JSONArray floatingsArray = obj.optJSONArray("floatingads");
                    floatingAds.clear();
                    if (floatingsArray != null && floatingsArray.length() > 0) {
                        int size = floatingsArray.length();
                        for (int i = 0; i < size; i++) {
                            JSONObject adJson = (JSONObject) floatingsArray.get(i);
                            floatingAds.add(AdvertisementCard.fromJSON(adJson));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            YdUtil.close(is);
        }
    }

    /**
     * The getters hand out the live fields, so callers share and can modify the same lists that a
     * later parse or initDataFromLocal writes into.
     */
    public SplashScreenConfig[] getResults() {
        return resultList;
    }

    public ArrayList<PTRConfig> getPtrList() {
        return ptrList;
    }

    public List<AdvertisementCard> getFloatingAds() {
        return floatingAds;
    }

    public List<AdvertisementCard> getIconAds() {
        return iconAds;
    }

    /**
     * Height is the real screen height minus the navigation bar. For example, a 2340-pixel real
     * height with a 126-pixel bar sends height 2214, while width comes from
     * DensityUtil.getScreenWidth unchanged.
     */
    public void setParams() {
        mApiRequest.addPara("width", DensityUtil.getScreenWidth());
        mApiRequest.addPara("height", DensityUtil.getRealSize().y - SystemBarUtils.getNavBarHeight(ContextUtil.getContext()));
        mApiRequest.addPara("requestId", DeviceInfoUtil.getYdUUID());
    }

    /**
     * Builds the client-info JSON, adds Tencent ad details and a status code, and writes it
     * zipped. The return value is whatever postZippedContent returns.
     */
    @Override
    public int writePostContent(OutputStream out) {
        ClientInfoParam param = new ClientInfoParam();

        // Tencent slot details are attached only when the manager allows init. A JSONException
        // while building them is printed, and the request still goes out without those details.
        if (TencentAdManager.Companion.getTencentAdManager().enableInit()) {
            JSONObject tencentAdObject = new JSONObject();
            try {
                String splashId = AdExperimentConfig.getInstance().getTencentSplashId();
                String interstitialId = AdExperimentConfig.getInstance().getTencentUnifiedInterstitialAdPostId();
                // The splash and interstitial ids are joined with a comma. For example, "A" and
                // "B" give "A,B", and a null id appears as the text "null".
                tencentAdObject.put("txSlotId", splashId + "," + interstitialId);
                tencentAdObject.put("buyerId", TencentAdManager.Companion.getTencentAdManager().getBuyerId());
                tencentAdObject.put("sdkInfo", TencentAdManager.Companion.getTencentAdManager().getSDKInfo(splashId));
                param.setTencentAdInfos(tencentAdObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reports the first Tencent precondition that fails, checked in a fixed order, and "0"
        // only when all pass. For example, an app id that is set, Tencent enabled, the permission
        // allowed and an empty splash id give "4" even if the manager is also uninitialised.
        // Reordering the checks changes which code is sent.
        String tencentReason = "0";
        if (TextUtils.isEmpty(AdExperimentConfig.getInstance().getTencentAppId())) {
            tencentReason = "1";
        } else if (!AdExperimentConfig.getInstance().isTencentEnable()) {
            tencentReason = "2";
        } else if (!GlobalConfig.getInstance().getAllowGxbPermission()) {
            tencentReason = "3";
        } else if (TextUtils.isEmpty(AdExperimentConfig.getInstance().getTencentSplashId())) {
            tencentReason = "4";
        } else if (!TencentAdManager.Companion.getTencentAdManager().getInit()) {
            tencentReason = "5";
        }
        param.setTxReason(tencentReason);
        // The JSON string is turned into bytes with getBytes, which uses the platform default
        // charset, and is then compressed by postZippedContent to match the zipped flag set in the
        // constructor.
        return postZippedContent(out, AdvertisementModule.getInstance().getCommonBusinessModule().getClientInfoJsonString(param).getBytes());
    }

    /**
     * Returns the live blossom list, which is cleared and refilled by parseResponseContent when
     * the blossom experiment is on.
     */
    public List<BlosoomConfig> getBlosoomConfigs() {
        return blosoomConfigs;
    }
}
