// Stand-in for the Huawei HMS push SDK (not served by any registry): a push that registers nothing.
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushEventReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // No HMS push service sends events here.
    }
}
