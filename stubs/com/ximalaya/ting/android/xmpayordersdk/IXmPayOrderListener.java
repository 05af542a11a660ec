// Stand-in for the Ximalaya open SDK (not served by any registry): billing answers unpaid.
package com.ximalaya.ting.android.xmpayordersdk;

public interface IXmPayOrderListener {
    void onFinish(String orderResult);
}
