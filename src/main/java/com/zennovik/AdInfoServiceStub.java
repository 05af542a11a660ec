/*
 * Abstract Binder base for the service side of IAdInfoService; defaultCode is a fixed 0 constant.
 */
package com.zennovik;

import android.os.Binder;

public abstract class AdInfoServiceStub extends Binder implements IAdInfoService {
    public static final int defaultCode = 0;
}
