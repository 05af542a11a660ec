// Stand-in for the Huawei HMF tasks library: a listener registration that a task runs once it
// completes, and that can be cancelled before then.
package com.huawei.hmf.tasks;

public interface ExecuteResult<TResult> {
    void onComplete(Task<TResult> task);

    void cancel();
}
