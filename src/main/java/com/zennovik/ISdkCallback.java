/*
 * Marker binder interface for the SDK callback, declaring nothing beyond asBinder.
 */
package com.zennovik;

import android.os.IInterface;

public interface ISdkCallback extends IInterface {
}
