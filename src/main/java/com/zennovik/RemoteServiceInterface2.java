package com.zennovik;

import android.os.IInterface;

/**
 * 远程接口
 *
 */
public interface RemoteServiceInterface2 extends IInterface {


}
