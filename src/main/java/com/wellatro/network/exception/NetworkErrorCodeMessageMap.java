/*
 * Maps the numeric error codes that ExceptionHandlerInterceptor throws to user-facing messages.
 * getMessage returns null for any code not put in the static block.
 */
package com.wellatro.network.exception;

import android.util.SparseArray;

public abstract class NetworkErrorCodeMessageMap {
    public static SparseArray<String> map = new SparseArray<>();

    static {
        map.put(0, "操作成功");
        map.put(3, "网络已断开，请检查网络连接后重试");
        map.put(4, "数据传输失败，请稍后重试");
        map.put(7, "网络不给力，请稍后重试");
        map.put(8, "操作失败，请稍后重试");
        map.put(10, "操作失败，请稍后重试");
        map.put(25, "数据错误，请稍后重试");
    }

    public static String getMessage(int errorCode) {
        return map.get(errorCode);
    }
}
