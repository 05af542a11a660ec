/*
 * Contract for a handler, identified by a type string, that processes a non-null JSON payload.
 */
package unnamed;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public interface JsonPayloadHandler {
    String getType();
    void handle(@NonNull JSONObject payload);
}
