/*
 * Turns a hot words reply into a list of the non-empty words read from
 * result.hot_words_list[i].hot_word.
 */
package com.wellatro.apidatasource.api.channel.response;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.wellatro.apidatasource.api.BaseBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@Keep
public class HotWordsResponse extends BaseBean {

    /**
     * Starts empty, so a parsed response never holds a null list.
     */
    public List<String> mHotWordList = new ArrayList<>();

    /**
     * Returns a new parsed instance rather than filling this one.
     */
    public Object parseFromJson(JSONObject jsonObject) {
        return parseFromJson_2(jsonObject);
    }

    public HotWordsResponse parseFromJson_2(JSONObject jsonObject) {
        HotWordsResponse hotWordsResponse = new HotWordsResponse();
        JSONObject resultJson = jsonObject.optJSONObject("result");
        if (resultJson != null) {
            JSONArray jsonArray = resultJson.optJSONArray("hot_words_list");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject temp = jsonArray.optJSONObject(i);
                    // Empty words are skipped, so [{"hot_word":"a"},{"hot_word":""}] gives ["a"];
                    // a missing result or list gives an empty list.
                    if (!TextUtils.isEmpty(temp.optString("hot_word"))) {
                        hotWordsResponse.mHotWordList.add(temp.optString("hot_word"));
                    }
                }
            }
        }
        return hotWordsResponse;
    }
}
