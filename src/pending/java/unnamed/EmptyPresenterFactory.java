/*
 * Dagger factory shared through the INSTANCE singleton; get() and createPresenter() return a new
 * TaskObservableFactory3 on every call.
 */
package unnamed;

import dagger.internal.Factory;

public final class EmptyPresenterFactory implements Factory<TaskObservableFactory3> {
    public static final EmptyPresenterFactory INSTANCE = new EmptyPresenterFactory();

    @Override
    public TaskObservableFactory3 get() {
        return createPresenter();
    }

    public static EmptyPresenterFactory getInstance() {
        return INSTANCE;
    }

    public static TaskObservableFactory3 createPresenter() {
        return new TaskObservableFactory3();
    }
}
