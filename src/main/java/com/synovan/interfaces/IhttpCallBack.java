/*
 * Callback pair receiving either an HTTP response body or an error message.
 */
package com.synovan.interfaces;

public interface IhttpCallBack {
    //返回成功
    void onSuccess(String response);
    //发生错误
    void onError(String errorMsg);

}
