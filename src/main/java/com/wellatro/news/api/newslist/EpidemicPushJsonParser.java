/*
 * Turns an epidemic push JSON object into an EpidemicPushResponse holding the raw text, two flags,
 * an optional box config, an optional jump config and a list of navigation entries. Each call
 * builds a new response, keeps it in the public field and returns it.
 */
package com.wellatro.news.api.newslist;

import com.wellatro.apidatasource.api.channel.response.EpidemicPushResponse;

import org.json.JSONArray;
import org.json.JSONObject;

public class EpidemicPushJsonParser {
    public EpidemicPushResponse epidemicPushResponse;

    public EpidemicPushResponse parseFromJson(JSONObject jsonObject) {
        epidemicPushResponse = new EpidemicPushResponse();
        // The full reply text is kept alongside the mapped values.
        epidemicPushResponse.json = jsonObject.toString();
        // Absent keys give 0 for exp and false for silence_user. Absent strings below give empty
        // strings, as optString does.
        epidemicPushResponse.exp = jsonObject.optInt("exp");
        epidemicPushResponse.silenceUser = jsonObject.optBoolean("silence_user");
        JSONObject boxConfig = jsonObject.optJSONObject("box_config");
        if (boxConfig != null) {
            EpidemicPushResponse.BoxConfig config = new EpidemicPushResponse.BoxConfig();
            // The box title comes from the "content" key, not from "title".
            config.title = boxConfig.optString("content");
            config.imageUrl = boxConfig.optString("image_url");
            config.action = boxConfig.optString("action");
            config.actionParams = boxConfig.optString("actionParams");
            config.contentColor = boxConfig.optString("content_color");
            epidemicPushResponse.boxConfig = config;
        }
        JSONObject jumpConfig = jsonObject.optJSONObject("jump_config");
        if (jumpConfig != null) {
            EpidemicPushResponse.Exp2Config config = new EpidemicPushResponse.Exp2Config();
            config.action = jumpConfig.optString("action");
            config.actionParams = jumpConfig.optString("actionParams");
            epidemicPushResponse.exp2Config = config;
        }
        JSONArray navConfigArray = jsonObject.optJSONArray("nav_config");
        if (navConfigArray != null) {
            // Nav entries keep array order, and "content" again fills the title.
            for (int i = 0; i < navConfigArray.length(); i++) {
                JSONObject navConfig = navConfigArray.optJSONObject(i);
                EpidemicPushResponse.ExpNavConfig config = new EpidemicPushResponse.ExpNavConfig();
                config.title = navConfig.optString("content");
                config.action = navConfig.optString("action");
                config.actionParams = navConfig.optString("actionParams");
                epidemicPushResponse.expNavConfigList.add(config);
            }
        }
        return epidemicPushResponse;
    }
}
