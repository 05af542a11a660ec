/*
 * Marker binder interface with no methods of its own, so asBinder is the only call implementers
 * must supply.
 */
package com.zennovik;

import android.os.IInterface;

public interface IAdInfoService extends IInterface {
}
