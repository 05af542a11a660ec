/*
 * Sends an ad exposure report to a full URL supplied by the caller, without cookies and treating
 * the reply as non-JSON by default. When the reply is parsed as JSON for DSP type 1, it captures
 * Tencent download data that callers read back through getTencentDownloadData.
 */
package com.wellatro.ad.api;

import com.wellatro.ad.thirdad.TencentAdData;
import com.wellatro.news.api.APIRequest;
import com.wellatro.news.tasks.BaseTaskListener;

import org.json.JSONObject;

public class AdExposeUrlApi extends BaseAdReportAPI {
    public TencentAdData.DownloadData tencentDownloadData;

    public AdExposeUrlApi(String reportUrl, BaseTaskListener listener) {
        super(reportUrl, listener);
        // The empty relative path is overridden by setFullPath, so the request goes to reportUrl
        // as given.
        mApiRequest = new APIRequest("");
        mApiName = "adExposeUrl";
        mApiRequest.setFullPath(reportUrl);

        mbNeedCookies = false;
        mIsJSONResult = false;
    }

    public void setIsJsonResult(boolean isJSONResult){
        mIsJSONResult = isJSONResult;
    }

    public void setDspType(int dspType) {
        this.dspType = dspType;
    }

    public TencentAdData.DownloadData getTencentDownloadData() {
        return tencentDownloadData;
    }

    @Override
    public void parseResponseContent(JSONObject jsonObject) {
        // Download data is built only when dspType is 1, ret is 0 and a data object is present. A
        // missing dstlink or clickid becomes an empty string through optString, and in every other
        // case the earlier value is left as it was.
        if (dspType == 1 && jsonObject.optInt("ret") == 0) {
            if (jsonObject.optJSONObject("data") != null) {
                JSONObject data = jsonObject.optJSONObject("data");
                tencentDownloadData = new TencentAdData.DownloadData(data.optString("dstlink"), data.optString("clickid"));
            }
        }
    }

    @Override
    public int handleNonJsonResult(String result) {
        return 0;
    }
}
