// Stand-in for the GDT (Tencent) ad SDK (not served by any registry): an ad that never fills.
package com.qq.e.comm.compliance;

import android.app.Activity;

public interface DownloadConfirmListener {
    void onDownloadConfirm(Activity activity, int type, String url, DownloadConfirmCallBack callBack);
}
