// Stand-in for the shuzilm device-identity SDK (not served by any registry): no identity service
// runs, so nothing is collected.
package cn.shuzilm.aicnt;

import android.content.Context;

public final class Main {
    private Main() {
    }

    public static void go(Context context) {
    }
}
