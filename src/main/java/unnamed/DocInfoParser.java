/*
 * Reads a JSON response whose "code" field marks success and whose "doc" object holds an item's
 * id, title, summary and image URL. These values are stored in the public info holder that the
 * getters read, so the getters return null until a parse has succeeded.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

public class DocInfoParser {

    public final DocFields info = new DocFields();

    public String getSummaryOrTitle() {
        if (!TextUtils.isEmpty(info.summary)) {
            return info.summary;
        }
        return info.title;
    }

    public String getDocId() {
        return info.docId;
    }

    public String getImageUrl() {
        return info.image;
    }

    public boolean parse(JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        }
        // optInt yields 0 when "code" is absent, so a response without it is treated as success;
        // any other code leaves info untouched.
        if (jsonObject.optInt("code") == 0) {
            return info.parse(jsonObject.optJSONObject("doc"));
        }
        return false;
    }

    public static class DocFields {
        public String docId;
        public String title;
        public String summary;
        public String image;

        public boolean parse(JSONObject jsonObject) {
            if (jsonObject == null) {
                return false;
            }
            docId = jsonObject.optString("docid");
            title = jsonObject.optString("title");
            summary = jsonObject.optString("summary");
            image = jsonObject.optString("img");
            return true;
        }

    }

}
