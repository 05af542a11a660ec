/*
 * Names an RxJava Consumer of Throwable, the shape used for subscribe error handlers.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public interface ErrorConsumer extends Consumer<Throwable> {
}
