/*
 * Builds a ProvinceNewsResult from a JSON object. It keeps the raw JSON text, the exp and
 * silence_user values, and the optional box, jump and navigation settings. The result is also
 * stored in the config field, which is replaced on every parse call.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigParser {
    public ProvinceNewsResult config;

    public ProvinceNewsResult parse(JSONObject json) {
        config = new ProvinceNewsResult();
        config.json = json.toString();
        // The opt getters do not throw on missing keys. A missing exp gives 0, a missing
        // silence_user gives false, and missing string keys give the empty string.
        config.exp = json.optInt("exp");
        config.silenceUser = json.optBoolean("silence_user");

        JSONObject boxObject = json.optJSONObject("box_config");
        // boxConfig is left untouched when box_config is absent or is not a JSON object. The same
        // applies to jump_config below.
        if (boxObject != null) {
            ProvinceNewsResult.BoxConfig boxConfig = new ProvinceNewsResult.BoxConfig();
            boxConfig.content = boxObject.optString("content");
            boxConfig.imageUrl = boxObject.optString("image_url");
            boxConfig.action = boxObject.optString("action");
            boxConfig.actionParams = boxObject.optString("actionParams");
            boxConfig.contentColor = boxObject.optString("content_color");
            config.boxConfig = boxConfig;
        }

        JSONObject jumpObject = json.optJSONObject("jump_config");
        if (jumpObject != null) {
            ProvinceNewsResult.JumpConfig jumpConfig = new ProvinceNewsResult.JumpConfig();
            jumpConfig.action = jumpObject.optString("action");
            jumpConfig.actionParams = jumpObject.optString("actionParams");
            config.jumpConfig = jumpConfig;
        }

        JSONArray navConfigArray = json.optJSONArray("nav_config");
        if (navConfigArray != null) {
            for (int i = 0; i < navConfigArray.length(); i++) {
                // optJSONObject returns null for an element that is not an object, and nav is
                // dereferenced next, so every nav_config entry must be an object.
                JSONObject nav = navConfigArray.optJSONObject(i);
                ProvinceNewsResult.NavConfig navConfig = new ProvinceNewsResult.NavConfig();
                navConfig.content = nav.optString("content");
                navConfig.action = nav.optString("action");
                navConfig.actionParams = nav.optString("actionParams");
                // Entries are appended in array order.
                config.navConfig.add(navConfig);
            }
        }
        return config;
    }
}
