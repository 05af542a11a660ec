// Stand-in for the Huawei HMF tasks library: listener for a task that has completed in any way.
package com.huawei.hmf.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
