/*
 * Stateless singleton factory whose get() returns a new HostAwareInterceptor on every call;
 * INSTANCE and getInstance expose the shared factory object.
 */
package unnamed;

import dagger.internal.Factory;

public final class ItemPresenterFactory implements Factory<HostAwareInterceptor> {

  public static final ItemPresenterFactory INSTANCE = new ItemPresenterFactory();

  public static ItemPresenterFactory getInstance() {
    return INSTANCE;
  }

  public static HostAwareInterceptor createItemPresenter() {
    return new HostAwareInterceptor();
  }

  @Override
  public HostAwareInterceptor get() {
    return createItemPresenter();
  }
}
