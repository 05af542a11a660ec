/*
 * Parses a Migu channel reply into a MiguChannelResponse. It holds both the regular news-list
 * result, produced by the injected ChannelNewsListJsonParser, and a list of category entries. Each
 * parseFromJson call creates a fresh response that parseCategory then fills, so parseCategory
 * relies on parseFromJson having run first.
 */
package com.wellatro.news.api.newslist;

import com.wellatro.apidatasource.api.channel.response.MiguChannelResponse;
import com.wellatro.news.ui.migu.MiguClassify;

import org.json.JSONArray;
import org.json.JSONObject;

public class MiguChannelListJsonParser {
    public MiguChannelResponse miguChannelResponse;
    public ChannelNewsListJsonParser channelNewsListJsonParser;

    public MiguChannelListJsonParser(ChannelNewsListJsonParser channelNewsListJsonParser) {
        this.channelNewsListJsonParser = channelNewsListJsonParser;
    }

    public MiguChannelResponse parseFromJson(JSONObject jsonObject) {
        miguChannelResponse = new MiguChannelResponse();
        // With no injected parser, fetchNewsListResponse is left unset and only categories are
        // filled.
        if (channelNewsListJsonParser != null) {
            miguChannelResponse.fetchNewsListResponse = channelNewsListJsonParser.parseFromJson(jsonObject);
        }
        parseCategory(jsonObject);
        return miguChannelResponse;
    }

    public final void parseCategory(JSONObject jsonObject) {
        JSONArray categoriesArray = jsonObject.optJSONArray("categories");
        // A missing categories array leaves miguClassifyList as the new response created it.
        if (categoriesArray == null) {
            return;
        }

        for (int i = 0; i < categoriesArray.length(); i++) {
            JSONObject mEntryObject = categoriesArray.optJSONObject(i);
            // Non-object entries are skipped, so the list can end up shorter than the array.
            if (mEntryObject == null) {
                continue;
            }
            MiguClassify miguClassify = new MiguClassify();
            miguClassify.channelClassifyName = mEntryObject.optString("name");
            miguClassify.tabType = mEntryObject.optString("tab_type");
            miguClassify.classifyId = mEntryObject.optString("id");
            miguChannelResponse.miguClassifyList.add(miguClassify);
        }
    }
}
