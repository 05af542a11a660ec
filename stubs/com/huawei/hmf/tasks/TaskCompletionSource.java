// Stand-in for the Huawei HMF tasks library: the producer side of a task; the first result or
// exception set completes it.
package com.huawei.hmf.tasks;

import com.huawei.hmf.tasks.a.i_2;

public class TaskCompletionSource<TResult> {
    private final i_2<TResult> task = new i_2<TResult>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setException(Exception exception) {
        task.a(exception);
    }

    public void setResult(TResult result) {
        task.a(result);
    }
}
