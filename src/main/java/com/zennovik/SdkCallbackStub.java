/*
 * Abstract Binder base implementing ISdkCallback, with a fixed defaultCode of 0.
 */
package com.zennovik;

import android.os.Binder;

public abstract class SdkCallbackStub extends Binder implements ISdkCallback {
    public static final int defaultCode = 0;
}
