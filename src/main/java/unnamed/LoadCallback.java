/*
 * Callback that receives a loaded value through onResult, or onCancel instead.
 */
package unnamed;

/**
 * 加载结果回调，结果值
 */
public interface LoadCallback<T> {
    void onResult(T t);

    void onCancel();
}
