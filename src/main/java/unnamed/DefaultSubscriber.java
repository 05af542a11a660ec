/*
 * A SimpleObserver with empty callbacks, so subclasses override only the hooks they need.
 */
package unnamed;

public class DefaultSubscriber<T> extends SimpleObserver<T> {

    @Override
    public void onSuccess(T t) {

    }

    @Override
    public void onFail(Throwable e) {

    }


    @Override
    public void onFinish() {

    }
}
