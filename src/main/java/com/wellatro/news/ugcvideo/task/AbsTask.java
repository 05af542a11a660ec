/*
 * Models one step of a chained, observable job. A subclass does its work in onStart and reports
 * back through setResult, setProgress, notifySucceed or notifyFail. The base class tracks an int
 * state (0 idle, 1 processing, 2 succeeded, 3 failed), fans each event out to callbacks kept in a
 * concurrent map, and on success hands its result to the next task as that task's parameter and
 * starts it. Fields are volatile, so a write from one thread is visible on another. retry walks
 * the chain and skips steps that already succeeded unless needRetry asks for a rerun; giveUp lets
 * each subclass cancel its own work.
 */
package com.wellatro.news.ugcvideo.task;

import java.util.concurrent.ConcurrentHashMap;

/**
 * P is the parameter this step consumes and R the result it produces; the type of mNextTask forces
 * the next step to take R as its own parameter.
 */
public abstract class AbsTask<P, R> {
    /**
     * 任务状态：0 未开始 1 执行中 2 执行成功 3 执行失败
     */
    public volatile int mState = 0;
    /**
     * 进度
     */
    public volatile int mProgress;
    /**
     * 失败异常
     */
    public volatile Exception mException;
    /**
     * 处理异常
     */
    public volatile ExceptionHandler mExceptionHandler;
    /**
     * 下个任务
     */
    public volatile AbsTask<R, ?> mNextTask;
    /**
     * 放入当前任务的参数
     */
    public volatile P mParameter;
    /**
     * 当前任务返回的结果
     */
    public volatile R mResult;
    /**
     * 存放所有的回调，通过Tag区别和防止重复添加
     */
    public final ConcurrentHashMap<String, Callback> mCallbacks;

    /**
     * 初始化
     */
    public AbsTask() {
        // Callbacks are keyed by their own tag(), not the task's, so a second callback with an
        // equal tag is ignored and removeCallback drops whichever one holds that tag.
        mCallbacks = new ConcurrentHashMap<>();
    }

    /**
     * 初始化
     *
     * @param nextTask 下一个Task
     */
    public AbsTask(AbsTask<R, ?> nextTask) {
        this();
        mNextTask = nextTask;
    }

    /**
     * 获取参数
     *
     * @return 参数
     */
    public P getParameter() {
        return mParameter;
    }

    /**
     * 设置参数。
     *
     * @param parameter 参数
     */
    public void setParameter(P parameter) {
        mParameter = parameter;
    }

    /**
     * 设置异常处理
     *
     * @param handler 异常处理
     */
    public void setExceptionHandler(ExceptionHandler handler) {
        mExceptionHandler = handler;
    }

    /**
     * 设置当前Task执行时的回调。
     *
     * @param callback tasks执行的回调
     */
    public void addCallback(Callback callback) {
        if (callback == null) {
            return;
        }
        //第一次添加回调时才通知
        if (mCallbacks.putIfAbsent(callback.tag(), callback) == null) {
            // Only a callback that is new gets here, and it is replayed the current state so a
            // late listener does not miss an outcome that already happened; in state 0 nothing is
            // replayed because onStart will reach it later.
            switch (mState) {
                case 3:
                    //之前已经失败，立刻回调
                    callback.onFail(this);
                    break;
                case 2:
                    //之前已经成功，立刻回调
                    callback.onSucceed(this);
                    break;
                case 1:
                    //如果在上传中收到callback,则初始化进度
                    callback.onProcess(this);
                    // A callback added mid-run gets the last stored progress at once, e.g. 40 of
                    // 100, instead of waiting for the next setProgress.
                    callback.onProgressChange(this, mProgress, 100);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 移除回调
     *
     * @param tag Tag name
     */
    public void removeCallback(String tag) {
        mCallbacks.remove(tag);
    }

    /**
     * 获取下一个任务
     *
     * @return 下一个任务
     */
    public AbsTask<R, ?> getNextTask() {
        return mNextTask;
    }

    /**
     * 设置状态。
     *
     * @param state 状态
     */
    public void setState(int state) {
        mState = state;
    }

    /**
     * 通知任务失败了。
     */
    public void notifyFail(Exception e) {
        mException = e;
        // The task's own handleException gets first say; only when it returns false is
        // mExceptionHandler consulted, and a null handler skips this step.
        if (!handleException(e)) {
            if (mExceptionHandler != null) {
                mExceptionHandler.handleException(e);
            }
        }
        // State becomes 3 before callbacks run, so a callback that checks isFailed or
        // isProcessing, as ConcurrentTask's aggregate check does, already sees the failure.
        setState(3);
        for (Callback callback : mCallbacks.values()) {
            callback.onFail(this);
        }
    }

    /**
     * @return 失败的原因
     */
    public Exception getException() {
        return mException;
    }

    /**
     * 通知任务成功了。之后开启下一个Task。
     */
    public void notifySucceed() {
        if (mNextTask != null) {
            // The result is copied into the next task's parameter before callbacks fire, so a
            // callback that inspects the next task already sees its input.
            mNextTask.mParameter = mResult;
        }
        // State 2 must be set before callbacks: ConcurrentTask's onSucceed callback counts
        // children with isSuccessful and would miss this one otherwise.
        setState(2);
        for (Callback callback : mCallbacks.values()) {
            callback.onSucceed(this);
        }
        if (mNextTask != null) {
            // The next task starts on the thread that called notifySucceed, after every callback
            // here has returned.
            mNextTask.start();
        }
    }

    /**
     * 通知正在处理
     */
    public void notifyProcess() {
        // This is where the base class moves a task into state 1, which start and retry test to
        // reject a second run while one is in progress.
        setState(1);
        for (Callback callback : mCallbacks.values()) {
            callback.onProcess(this);
        }
    }

    /**
     * 通知开始了。
     */
    public void notifyStart() {
        for (Callback callback : mCallbacks.values()) {
            callback.onStart(this);
        }
    }

    /**
     * 通知重试了。
     */
    public void notifyRetry() {
        for (Callback callback : mCallbacks.values()) {
            callback.onRetry(this);
        }
    }

    /**
     * 通知要放弃了。
     */
    public void notifyGiveUp() {
        for (Callback callback : mCallbacks.values()) {
            callback.onGiveUp(this);
        }
    }

    /**
     * 设置当前Task的进度
     *
     * @param progress 进度必须为0～100
     */
    public void setProgress(int progress) {
        // Values are not clamped; callers pass 0 to 100 and callbacks always receive 100 as the
        // max.
        mProgress = progress;
        for (Callback callback : mCallbacks.values()) {
            callback.onProgressChange(this, progress, 100);
        }
    }

    /**
     * 重置所有Task进度
     */
    public void resetProgress() {
        // Zeroes this task and, recursively, each task after it in the chain; state is left
        // untouched.
        setProgress(0);
        if (mNextTask != null) {
            mNextTask.resetProgress();
        }
    }

    /**
     * @return 获得当前Task进度
     */
    public int getProgress() {
        return mProgress;
    }

    /**
     * @return Task运行的结果。
     */
    public R getResult() {
        return mResult;
    }

    /**
     * 设置Task运行和结果
     *
     * @param result 当前Task运行的结果
     */
    public void setResult(R result) {
        mResult = result;
    }

    /**
     * 开始执行Task
     */
    public void start() {
        // 已经在上传
        if (mState == 1) {
            // A task in state 1 ignores the call, while a succeeded or failed task may be started
            // again.
            return;
        }
        // Order matters: onStart callbacks fire, then state moves to 1, then the subclass work
        // begins, so a notifySucceed made inside onStart is not overwritten back to 1.
        notifyStart();
        notifyProcess();
        onStart();
    }

    /**
     * 重新执行Task。会从下一个没有执行成功的Task开始。
     */
    public void retry() {
        // 已经在上传
        if (mState == 1) {
            return;
        }
        // A task reruns if it never succeeded or needRetry asks for it; otherwise it is marked 100
        // and the retry passes on. For token then upload, where the token step succeeded and
        // upload failed, retry on the token step sets it to 100 and calls retry on upload, which
        // reruns.
        if (needRetry() || mState != 2) {
            notifyRetry();
            // Progress returns to 0 before notifyProcess, so listeners see a fresh run rather than
            // the last value of the failed one.
            setProgress(0);
            notifyProcess();
            onRetry();
        } else {
            //设置为100.
            setProgress(100);
            if (mNextTask != null) {
                mNextTask.retry();
            }
        }
    }

    /**
     * 每隔Task实现自己的重试（默认重头开始）
     */
    public void onRetry() {
        // By default a retry repeats the whole of onStart; subclasses override this to fan out or
        // resume instead.
        onStart();
    }

    /**
     * 是否需要重头开始。
     *
     * @return 是否需要重头开始。
     */
    public boolean needRetry() {
        // Returning true forces a rerun even after success; QueryTokenTask does this when its
        // stored token is empty.
        return false;
    }

    /**
     * 放弃。会调用每个需要的Task进行相应处理。
     */
    public void giveUp() {
        // Listeners hear of the give-up before onGiveUp lets the subclass act, for example
        // ConcurrentTask passing it to every child.
        notifyGiveUp();
        onGiveUp();
    }

    /**
     * 执行任务。
     */
    public abstract void onStart();

    /**
     * 每个Tag应该尽量区别开，防止回调无法获取状态变化。
     */
    public String tag() {
        return "default";
    }

    /**
     * 权重，由Task决定。默认都是1。如果有的任务权重较大，要相应增加。
     * 主要是为了实现进度的平均。
     *
     * @return 权重
     */
    public int weight() {
        // ConcurrentTask divides each child's weighted progress by the sum of child weights, so a
        // weight-15 step moves the shared bar five times as far as a weight-3 step.
        return 1;
    }

    /**
     * 是否上传成功。
     */
    public boolean isSuccessful() {
        return mState == 2;
    }

    /**
     * 是否上传失败
     *
     * @return 是否失败
     */
    public boolean isFailed() {
        return mState == 3;
    }

    /**
     * 是否空闲。
     *
     * @return 在空闲状态
     */
    public boolean isIdle() {
        return mState == 0;
    }

    /**
     * 是否在上传中。
     *
     * @return 在上传中
     */
    public boolean isProcessing() {
        return mState == 1;
    }

    /**
     * 清除所有的回调。
     */
    public void clearCallBacks() {
        mCallbacks.clear();
    }

    /**
     * 如果放弃时，需要处理的动作。用来传递到下一个Task。
     */
    public void onGiveUp() {
    }

    /**
     * 任务回调
     */
    public interface Callback extends TagListener {
        void onStart(AbsTask<?, ?> absTask);

        void onSucceed(AbsTask<?, ?> absTask);

        void onProcess(AbsTask<?, ?> absTask);

        void onFail(AbsTask<?, ?> absTask);

        void onProgressChange(AbsTask<?, ?> absTask, int progress, int max);

        void onRetry(AbsTask<?, ?> absTask);

        void onGiveUp(AbsTask<?, ?> absTask);
    }

    /**
     * 任务异常
     */
    public static class ExceptionHandler {
        public ExceptionHandler() {
        }

        /**
         * 处理异常
         *
         * @param e 异常类
         */
        public void handleException(Exception e) {
            throw null;
        }
    }

    /**
     * 回调的空实现
     */
    public static class CallbackAdapter implements Callback {
        @Override
        public String tag() {
            // Each adapter takes its key from its hash code, so separate adapters normally coexist
            // in mCallbacks, while adding the same instance twice is a no-op.
            return String.valueOf(this.hashCode());
        }

        @Override
        public void onStart(AbsTask<?, ?> absTask) {

        }

        @Override
        public void onProcess(AbsTask<?, ?> absTask) {

        }

        @Override
        public void onSucceed(AbsTask<?, ?> absTask) {
        }

        @Override
        public void onFail(AbsTask<?, ?> absTask) {
        }

        @Override
        public void onProgressChange(AbsTask<?, ?> absTask, int progress, int max) {

        }

        @Override
        public void onRetry(AbsTask<?, ?> absTask) {

        }

        @Override
        public void onGiveUp(AbsTask<?, ?> absTask) {

        }
    }

    public boolean handleException(Exception e) {
        // Returning true means this task dealt with the exception and keeps notifyFail from
        // passing it to mExceptionHandler.
        return false;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("Task name is ");
        builder.append(tag());
        builder.append(". ");
        builder.append("Current state is ");
        switch (mState) {
            case 0:
                builder.append("idling");
                break;
            case 1:
                builder.append("processing");
                break;
            case 2:
                builder.append("successful");
                break;
            case 3:
                builder.append("failed");
                break;
        }
        builder.append('.');
        // Only a processing task reports progress and only a failed one a reason; a failure
        // without an exception reads "unknown".
        if (mState == 1) {
            builder.append(" Current progress is ");
            builder.append(mProgress);
            builder.append('.');
        } else if (mState == 3) {
            builder.append(" Failed reason is ");
            if (mException != null) {
                builder.append(mException.getMessage());
                builder.append('.');
            } else {
                builder.append("unknown.");
            }
        }
        return builder.toString();
    }

    /**
     * 任务监听器
     */
    public interface TagListener {
        /**
         * 获取标签，必须唯一
         *
         * @return 标签
         */
        String tag();
    }
}
