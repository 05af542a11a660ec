/*
 * Holds a quoted instance id, treating null or empty ids as empty, and builds a javascript: URL
 * that calls chameleon.delInstance with it.
 */
package unnamed;

import android.text.TextUtils;

public class ChameleonInstance {
    public String instanceId;

    public ChameleonInstance(String id) {
        if (TextUtils.isEmpty(id)) {
            id = "";
        }
        this.instanceId = new StringQuoter().quote(id);
    }

    public String getDestroyScript() {
        return "javascript:" + String.format("chameleon.delInstance(%s);", this.instanceId);
    }
}
