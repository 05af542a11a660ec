/*
 * Base for messages that bundle several child messages. After the common fields are read, each
 * object in the info array is passed to the subclass's parseItem, and the result is appended to
 * info in array order.
 */
package com.wellatro.news.data.message;

import androidx.annotation.CallSuper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All messages which get integrated together fall into this category
 */
public abstract class NestedMessage<T extends BaseMessage> extends BaseMessage {

    private static final long serialVersionUID = -2398479115580476993L;
    /**
     * Created empty at construction, so it is never null, and calling parseFromJson again appends
     * to the items already there.
     */
    public List<T> info = new ArrayList<>();
    public String date;

    @Override
    @CallSuper
    public void parseFromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        super.parseFromJson(jsonObject);
        JSONArray messagesJson = jsonObject.optJSONArray("info");
        if (messagesJson != null && messagesJson.length() > 0) {
            for (int i = 0; i < messagesJson.length(); ++i) {
                try {
                    // An entry that is not a JSON object makes getJSONObject throw; that entry is
                    // skipped and the loop continues.
                    info.add(parseItem(messagesJson.getJSONObject(i)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public abstract T parseItem(JSONObject infoObject);
}
