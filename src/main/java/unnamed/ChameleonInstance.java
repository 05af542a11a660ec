package unnamed;

import android.text.TextUtils;

public class ChameleonInstance {
    public String instanceId;

    public ChameleonInstance(String str) {
        if (TextUtils.isEmpty(str)) {
            str = "";
        }
        // Null or empty input is quoted as an empty string.
        this.instanceId = new StringQuoter().quote(str);
    }

    public String getDestroyScript() {
        return "javascript:" + String.format("chameleon.delInstance(%s);", this.instanceId);
    }
}
