/*
 * Binder interface type that adds nothing to IInterface.
 */
package com.zennovik;

import android.os.IInterface;

public interface RemoteServiceInterface extends IInterface
{
}
