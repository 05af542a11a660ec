/*
 * Turns one JSON response into a list of Group objects, reading the "created_groups" array when
 * isNew is true and "updated_groups" otherwise, and building each element through Group.fromJSON.
 * A null input yields null.
 */
package unnamed;

import com.wellatro.news.data.Group;
import com.wellatro.news.util.LogUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupListParser {
    public static final String TAG = "";

    public static ArrayList<Group> parseGroups(JSONObject jObj, boolean isNew) {
        ArrayList<Group> cs = null;
        if (jObj == null)
            return null;
        try {
            // A missing key makes getJSONArray throw, so the catch runs while cs is still null and
            // null is returned.
            JSONArray arch = jObj.getJSONArray(isNew ? "created_groups" : "updated_groups");

            if (arch == null)
                return null;

            int n = arch.length();
            cs = new ArrayList<>();
            for (int i = 0; i < n; i++) {
                JSONObject jCard = (JSONObject) arch.get(i);
                cs.add(Group.fromJSON(jCard));
            }

        } catch (JSONException e) {
            LogUtils.e(TAG, "parse user channels failed");
        }
        // On a parse failure the groups read so far are returned
        return cs;
    }
}
