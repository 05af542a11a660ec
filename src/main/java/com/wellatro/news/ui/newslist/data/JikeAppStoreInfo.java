/*
 * Extracts store details from a card's JSON. Most fields come from the nested
 * extern_pass_through_data object, while target_score and the first subcategory come from the top
 * level. Area and subcategory are cut down to their last slash-separated segment. The result is
 * null unless a name, a front image and at least one of area, subcategory or district are present.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public class JikeAppStoreInfo implements Serializable {
    public String name;
    public String area;
    public String frontImage;
    public double avgPrice;
    public double targetScore;
    // thirdparty_subcat_class
    public String thirdpartySubcatClassContent;
    public String deeplink;
    public String url;
    public String district;

    public static JikeAppStoreInfo fromJSON(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        JikeAppStoreInfo info = new JikeAppStoreInfo();
        // extern_pass_through_data
        JSONObject externPassThroughDataObject = jsonObject.optJSONObject("extern_pass_through_data");
        if (externPassThroughDataObject != null) {
            info.name = externPassThroughDataObject.optString("name");
            info.frontImage = externPassThroughDataObject.optString("frontimg");
            // No default is given, so a missing avgprice reads as NaN.
            info.avgPrice = externPassThroughDataObject.optDouble("avgprice");
            info.area = getLastContent(externPassThroughDataObject.optString("area"));
            // DeepLink
            info.deeplink = externPassThroughDataObject.optString("deeplink");
            // url
            info.url = externPassThroughDataObject.optString("iurl");
            // district
            info.district = externPassThroughDataObject.optString("district");
        }
        // target_score
        info.targetScore = jsonObject.optDouble("target_score", 0.0);
        // thirdparty_subcat_class
        JSONArray thirdPartySubcatClassArray = jsonObject.optJSONArray("thirdparty_subcat_class");
        if (thirdPartySubcatClassArray != null) {
            // Only the first array element is used; an empty array gives an empty string.
            info.thirdpartySubcatClassContent = getLastContent(thirdPartySubcatClassArray.optString(0));
        }
        if (TextUtils.isEmpty(info.name) || TextUtils.isEmpty(info.frontImage) ||
                (TextUtils.isEmpty(info.area) && TextUtils.isEmpty(info.thirdpartySubcatClassContent) && TextUtils.isEmpty(info.district))) {
            return null;
        }

        return info;
    }

    /**
     * Returns the text after the last slash: "a/b/c" gives "c" and "a/b/" gives an empty string.
     * Text without a slash, empty text or null is returned unchanged.
     */
    private static String getLastContent(String content) {
        if (!TextUtils.isEmpty(content) && content.contains("/")) {
            int index = content.lastIndexOf('/');
            if (index != content.length() - 1) {
                content = content.substring(index + 1);
            } else {
                content = "";
            }
        }
        return content;
    }
}
