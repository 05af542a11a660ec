/*
 * Callback that receives a report as a type, an id and JSON data.
 */
package unnamed;

import org.json.JSONObject;

public interface ReportListener {
    void onReport(String type, String id, JSONObject data);
}
