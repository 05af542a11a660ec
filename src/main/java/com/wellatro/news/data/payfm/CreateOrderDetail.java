/*
 * Pairs a resource id with a count and turns a list of such pairs into a JSON array string such as
 * [{"rid":"a","count":2}].
 */
package com.wellatro.news.data.payfm;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateOrderDetail {
    public String rid;
    public int count;

    public CreateOrderDetail(String rid, int count) {
        this.rid = rid;
        this.count = count;
    }

    /**
     * Builds a new object on each call and never returns null.
     */
    public final JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("rid", rid);
            object.put("count", count);
        } catch (JSONException ignored) {
        }
        return object;
    }

    /**
     * details must not be null; an empty list gives "[]".
     */
    public static String toJsonArray(List<? extends CreateOrderDetail> details) {
        JSONArray array = new JSONArray();
        for (CreateOrderDetail detail : details) {
            array.put(detail.toJson());
        }
        return array.toString();
    }
}
