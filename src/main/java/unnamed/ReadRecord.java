/*
 * Pairs an rid with a count and serialises records to JSON, one object per record, joined into a
 * JSON array string.
 */
package unnamed;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReadRecord {
    public String rid;
    public int count;

    public ReadRecord(String rid, int count) {
        this.rid = rid;
        this.count = count;
    }

    public final JSONObject toJson() {
        JSONObject result = new JSONObject();
        try {
            // A null rid leaves the "rid" key out, because put with a null value removes the
            // mapping.
            result.put("rid", rid);
            result.put("count", count);
        } catch (JSONException ignore) {
        }
        return result;
    }

    /**
     * An empty list gives "[]"; records keep their list order in the array.
     */
    public static String toJsonArray(List<? extends ReadRecord> records) {
        JSONArray result = new JSONArray();
        for (ReadRecord record : records) {
            result.put(record.toJson());
        }

        return result.toString();
    }
}
