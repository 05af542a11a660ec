// Stand-in for the Huawei HMF tasks library: listener for a task that has succeeded.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
