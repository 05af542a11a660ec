// Stand-in for the Huawei HMF tasks library: listener for a task that has failed.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
