/*
 * Sends a like for an external web page given by URL and title; the reply body is not read.
 */
package com.wellatro.news.api.doc;

import android.text.TextUtils;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.tasks.BaseTaskListener;

import java.net.URLEncoder;

import org.json.JSONObject;

public class LikeDocExternalLinkApi extends BaseAPITask {
    public LikeDocExternalLinkApi(BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest("interact/like-url");
        mApiName = "like-url";
    }

    public void setParams(String url, String title) {
        // Without a URL, no parameters are added at all.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Both values are URL-encoded only when a title exists; with a null title the URL goes
        // unencoded and title is added as null. Every Java platform must support UTF-8, so the
        // catch is not expected to run.
        if (title != null) {
            try {
                title = URLEncoder.encode(title, "UTF-8");
                url = URLEncoder.encode(url, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mApiRequest.addPara("url", url);
        mApiRequest.addPara("title", title);

    }

    @Override
    public void parseResponseContent(JSONObject json) {

    }
}
