package com.zennovik;

import android.os.IInterface;

/**
 * 远程接口定义类
 * 定义了跨进程通信的基础接口，继承自Android的IInterface
 */
public interface RemoteInterface extends IInterface {
    // 这是一个标记接口，不需要定义具体方法
}
