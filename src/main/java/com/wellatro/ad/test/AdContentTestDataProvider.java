/*
 * Builds advertisement cards from hard-coded JSON strings to use as test data. getAllTestData
 * passes each template string, in a fixed order, to addAdvertisementCardToList. That method parses
 * the string with org.json, converts it through AdvertisementCard.fromJSON and appends any
 * non-null card to the shared public list. The list belongs to the provider instance and is never
 * cleared, so each call to getAllTestData appends another batch to the same list. Strings that do
 * not parse are printed and skipped, so the result can hold fewer cards than there are templates.
 */
package com.wellatro.ad.test;

import androidx.annotation.NonNull;

import com.wellatro.ad.data.AdvertisementCard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdContentTestDataProvider {
    /**
     * Shared accumulator that getAllTestData returns directly, so the caller holds this same list.
     * Because nothing clears it, calling getAllTestData twice on one provider gives each parsed
     * card twice.
     */
    public List<AdvertisementCard> list = new ArrayList<>();
    /**
     * Sample payload for template 101, carrying two click monitor URLs, two view monitor URLs, an
     * image, a landing page and a title that names its own template number.
     */
    public String template101 = "{\n" +
            "    \"actionUrl\": \"\",\n" +
            "    \"allDownloadNum\": 0,\n" +
            "    \"appId\": 0,\n" +
            "    \"appRatingScore\": 0,\n" +
            "    \"clickMonitorUrls\": [\n" +
            "        \"http://e.cn.miaozhen.com/r/k=2008873&p=6vJR8&dx=0\",\n" +
            "        \"http://c.admaster.com.cn/c/a 50231,b645680,c2244,i0,m101,h\"\n" +
            "    ],\n" +
            "    \"dspname\": \"\",\n" +
            "    \"duration\": 0,\n" +
            "    \"endDate\": \"\",\n" +
            "    \"ex\": \"gmMDyoL9cdE=\",\n" +
            "    \"iconUrl\": \"\",\n" +
            "    \"id\": 1014,\n" +
            "    \"imgUrl\": \"http://file.market.xiaomi.com/thumbnail/jpeg/w0q70/AdCenter/0264a350be3624d0d05798c89860d8c692203fb35\",\n" +
            "    \"interval\": 0,\n" +
            "    \"landingPageUrl\": \"http://www.xiaomi.com\",\n" +
            "    \"max\": 0,\n" +
            "    \"multiImgUrls\": [],\n" +
            "    \"packageName\": \"\",\n" +
            "    \"position\": 0,\n" +
            "    \"screenId\": 0,\n" +
            "    \"source\": \"花千骨\",\n" +
            "    \"startAppStore\": 0,\n" +
            "    \"startDate\": \"\",\n" +
            "    \"summary\": \"这是is summary\",\n" +
            "    \"template\": 101,\n" +
            "    \"title\": \"title:[101], type=展示类, pos=0, 花千骨，人生赢家啊啊啊啊\",\n" +
            "    \"videoUrl\": \"\",\n" +
            "    \"viewMonitorUrls\": [\n" +
            "        \"http://g.cn.miaozhen.com/x/k=2008873&p=6vJR8&dx=0\",\n" +
            "        \"http://v.admaster.com.cn/i/a50231,b645680,c2244,i0,m202,h\"\n" +
            "    ]\n" +
            "}";
    /**
     * Same payload as template101 except for the template field and the number inside the title,
     * so the two cards differ only in which template they ask for.
     */
    public String template103 = "{\n" +
            "    \"actionUrl\": \"\",\n" +
            "    \"allDownloadNum\": 0,\n" +
            "    \"appId\": 0,\n" +
            "    \"appRatingScore\": 0,\n" +
            "    \"clickMonitorUrls\": [\n" +
            "        \"http://e.cn.miaozhen.com/r/k=2008873&p=6vJR8&dx=0\",\n" +
            "        \"http://c.admaster.com.cn/c/a 50231,b645680,c2244,i0,m101,h\"\n" +
            "    ],\n" +
            "    \"dspname\": \"\",\n" +
            "    \"duration\": 0,\n" +
            "    \"endDate\": \"\",\n" +
            "    \"ex\": \"gmMDyoL9cdE=\",\n" +
            "    \"iconUrl\": \"\",\n" +
            "    \"id\": 1014,\n" +
            "    \"imgUrl\": \"http://file.market.xiaomi.com/thumbnail/jpeg/w0q70/AdCenter/0264a350be3624d0d05798c89860d8c692203fb35\",\n" +
            "    \"interval\": 0,\n" +
            "    \"landingPageUrl\": \"http://www.xiaomi.com\",\n" +
            "    \"max\": 0,\n" +
            "    \"multiImgUrls\": [],\n" +
            "    \"packageName\": \"\",\n" +
            "    \"position\": 0,\n" +
            "    \"screenId\": 0,\n" +
            "    \"source\": \"花千骨\",\n" +
            "    \"startAppStore\": 0,\n" +
            "    \"startDate\": \"\",\n" +
            "    \"summary\": \"这是is summary\",\n" +
            "    \"template\": 103,\n" +
            "    \"title\": \"title:[103], type=展示类, pos=0, 花千骨，人生赢家啊啊啊啊\",\n" +
            "    \"videoUrl\": \"\",\n" +
            "    \"viewMonitorUrls\": [\n" +
            "        \"http://g.cn.miaozhen.com/x/k=2008873&p=6vJR8&dx=0\",\n" +
            "        \"http://v.admaster.com.cn/i/a50231,b645680,c2244,i0,m202,h\"\n" +
            "    ]\n" +
            "}";
    /**
     * These templates are empty but are still passed to addAdvertisementCardToList. A string that
     * holds no JSON object makes the JSONObject constructor throw, so each of them adds no card.
     */
    public String template104 = "";
    public String template105 = "";
    public String template113 = "";
    public String template120 = "";
    public String template140 = "";

    /**
     * Cards are appended in the order 101, 103, 104, 105, 113, 120, 140, so at most seven are
     * added per call.
     */
    public List<AdvertisementCard> getAllTestData() {
        addAdvertisementCardToList(template101);
        addAdvertisementCardToList(template103);
        addAdvertisementCardToList(template104);
        addAdvertisementCardToList(template105);
        addAdvertisementCardToList(template113);
        addAdvertisementCardToList(template120);
        addAdvertisementCardToList(template140);

        return list;
    }

    /**
     * The JSONObject constructor throws JSONException on text that is not a JSON object. fromJSON
     * may return null, and that case is dropped by the check below.
     */
    public final void addAdvertisementCardToList(@NonNull String jsonStr) {
        try {
            AdvertisementCard adCard = AdvertisementCard.fromJSON(new JSONObject(jsonStr));
            if (adCard != null) {
                list.add(adCard);
            }
        } catch (JSONException e) {
            // The failure is only printed; the caller is not told which template was skipped.
            e.printStackTrace();
        }
    }

}
