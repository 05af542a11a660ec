/*
 * Asks the server to turn a document into speech with a chosen voice. On success it stores the
 * returned audio URL, voice id and timed breakpoint text on the matching track in PlayerManager.
 * The request carries the docid, the voice, a timestamp in seconds and an MD5 signature of that
 * timestamp joined with a fixed suffix.
 */
package com.wellatro.news.voice.api;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.util.EncryptUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.voice.player.PlayerManager;
import com.wellatro.player.bean.base.BaseMusicItem;

import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class DocToSpeechApi extends BaseAPITask {

    public String docId;

    public DocToSpeechApi(String docId, int vcn, BaseTaskListener listener) {
        super(listener);
        this.docId = docId;
        mApiRequest = new APIRequest("/website_v2/content/doc_to_speech");
        this.mApiName = "doc_to_speech";
        // Seconds, not milliseconds: 12345678 ms becomes 12345.
        long timestamp = System.currentTimeMillis() / 1000;
        mApiRequest.addPara("docid", docId);
        mApiRequest.addPara("vcn", vcn);
        mApiRequest.addPara("timestamp", timestamp);
        // Signs the same timestamp value sent above, so the two parameters must come from one
        // reading.
        String signature = EncryptUtil.getMD5_32(timestamp + "SIGNATURE_SALT_PLACEHOLDER");
        mApiRequest.addPara("signature", signature);
        // Uses the longer connection timeout.
        mUsingLongConnectionTimeout = true;
    }

    @Override
    public void parseResponseContent(JSONObject jsonObject) {
        if (jsonObject != null) {
            int code = jsonObject.optInt("code");

            if (code == 0) {
                // Only updates the track the player holds under this exact id.
                BaseMusicItem newsMusic = PlayerManager.instance.getMusicById(docId);
                //请求成功
                if (newsMusic != null && docId.equals(newsMusic.getMusicId())) {
                    JSONObject jsonResult = jsonObject.optJSONObject("result");
                    String url = jsonResult.optString("url");
                    int soundEffect = jsonResult.optInt("vcn_id");
                    newsMusic.setUrl(url);
                    newsMusic.setSoundEffect(soundEffect);
                    // A missing or empty array leaves the track's earlier breakpoint info in
                    // place.
                    JSONArray breakPointInfoJsonArray = jsonResult.optJSONArray("breakpoint_info");
                    if (breakPointInfoJsonArray != null && breakPointInfoJsonArray.length() > 0) {
                        // The TreeMap keeps entries sorted by timestamp. If two entries share a
                        // timestamp, the later one wins, and a missing timestamp counts as 0.
                        TreeMap<Integer, String> breakPointInfo = new TreeMap<>();
                        for (int i = 0; i < breakPointInfoJsonArray.length(); i++) {
                            JSONObject jsonObj = breakPointInfoJsonArray.optJSONObject(i);
                            Integer timestamp = jsonObj.optInt("timestamp");
                            String element = jsonObj.optString("element");
                            breakPointInfo.put(timestamp, element);
                        }
                        newsMusic.setBreakpointInfo(breakPointInfo);
                    }
                    LogUtils.d("audioplay", "docToSpeech docId = " + newsMusic.getMusicId() + " ,url = " + newsMusic.getUrl());
                }
            }
        }
    }


}
