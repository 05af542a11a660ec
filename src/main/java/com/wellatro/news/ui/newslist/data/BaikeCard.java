/*
 * Parses an entry into a card with a decoded title, a summary, an image and up to four short
 * links. fromJSON returns null unless title, summary and image are all non-empty, so callers must
 * handle a missing card for incomplete entries.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.util.StringLengthUtil;
import com.wellatro.yd_annotations.card.CardFactory;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "baike")
public class BaikeCard extends Card {
    private static final long serialVersionUID = 2;
    public String mSummary;
    public List<BaikeLinksItem> mLinksItem = new LinkedList();

    @Nullable
    public static BaikeCard fromJSON(JSONObject jsonObj) {
        if (jsonObj == null) {
            return null;
        }
        BaikeCard v = new BaikeCard();
        Card.fromJson(v, jsonObj);

        try {
            // The title is URL-decoded as UTF-8, so percent escapes are expanded and '+' becomes a
            // space. The raw title is used only if UTF-8 is reported as unsupported.
            v.title = URLDecoder.decode(jsonObj.optString("title"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            v.title = jsonObj.optString("title");
        }
        v.url = jsonObj.optString("url");
        v.mSummary = jsonObj.optString("summary");
        v.image = jsonObj.optString("image");
        if (!TextUtils.isEmpty(v.mSummary)
                && !TextUtils.isEmpty(v.image)
                && !TextUtils.isEmpty(v.title)) {
            JSONArray jsonArray = jsonObj.optJSONArray("links");
            if (jsonArray != null) {
                final int length = jsonArray.length();
                // Collects at most four links. It skips entries with empty text or url, and
                // entries whose text length from StringLengthUtil is over 9. Example: six
                // qualifying links keep only the first four.
                for (int i = 0, addCount = 0; i < length && addCount != 4; ++i) {
                    JSONObject linkObj = jsonArray.optJSONObject(i);
                    // A non-object entry stops the scan and returns the card with the links
                    // gathered so far.
                    if (linkObj == null) {
                        return v;
                    }
                    String text = linkObj.optString("text");
                    String url = linkObj.optString("url");
                    if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(url) && StringLengthUtil.getStringLength(text) <= 9) {
                        BaikeLinksItem item = new BaikeLinksItem(text, url);
                        addCount++;
                        v.mLinksItem.add(item);
                    }
                }
            }
            return v;
        }
        return null;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJSON(jsonObject);
    }

    /**
     * Immutable text and url pair for one link.
     */
    public static class BaikeLinksItem implements Serializable {
        private static final long serialVersionUID = 1;
        private final String mText;
        private final String mUrl;

        public BaikeLinksItem(String mText2, String mUrl2) {
            this.mText = mText2;
            this.mUrl = mUrl2;
        }

        public String getText() {
            return this.mText;
        }

        public String getUrl() {
            return this.mUrl;
        }
    }
}
