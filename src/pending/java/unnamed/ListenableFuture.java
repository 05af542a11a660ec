/*
 * A Future that also runs registered listeners on a given Executor; its annotation steers tests
 * toward real futures rather than mocks.
 */
package unnamed;

import com.google.errorprone.annotations.DoNotMock;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

@DoNotMock("Use the methods in Futures (like immediateFuture) or SettableFuture")
public interface ListenableFuture<V> extends Future<V> {
  /**
   * 增加回调的Listener，由传入的Executor执行。
   */
  void addListener(Runnable listener, Executor executor);
}
