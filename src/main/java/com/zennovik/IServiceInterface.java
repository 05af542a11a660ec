/*
 * Marker interface extending IInterface without declaring any methods of its own.
 */
package com.zennovik;

import android.os.IInterface;

public interface IServiceInterface extends IInterface {
}
