/*
 * Supplies an error consumer that takes the saved request data from a NetworkException and passes
 * it to FileRequestSaveAndRetryManager, to be written to a file asynchronously. Other throwables
 * are ignored. The injected config and executor go to the manager's getInstance on each failure.
 * The static accessors let the anonymous consumer read them from the enclosing handler.
 */
package unnamed;

import com.wellatro.network.exception.NetworkException;
import com.wellatro.network.error.retry.FileRequestSaveAndRetryManager;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public class PersistentRequestErrorHandler implements StateHolderProvider {
    public FileRequestSaveAndRetryManager.FileRequestSaveAndRetryConfig persistentRequester;
    public ExecutorService executor;

    @Inject
    public PersistentRequestErrorHandler(FileRequestSaveAndRetryManager.FileRequestSaveAndRetryConfig persistentRequester, ExecutorService executor) {
        this.persistentRequester = persistentRequester;
        this.executor = executor;
    }

    @Override
    public ErrorConsumer getStateHolder() {
        // A new consumer is built on every call, and each one reads this handler's fields when it
        // runs rather than when it is created.
        return new ErrorConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof NetworkException) {
                    NetworkException networkException = (NetworkException) throwable;

                    FileRequestSaveAndRetryManager.getInstance(getRequester(PersistentRequestErrorHandler.this),
                        getExecutor(PersistentRequestErrorHandler.this)).savePersistentRequestDataToFileAsync(networkException.persistentRequestData);

                }
            }
        };
    }

    public static FileRequestSaveAndRetryManager.FileRequestSaveAndRetryConfig getRequester(
            PersistentRequestErrorHandler instance){
        return instance.persistentRequester;
    }
    public static ExecutorService getExecutor(
            PersistentRequestErrorHandler instance){
        return instance.executor;
    }
}
