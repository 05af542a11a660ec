package unnamed;

import com.wellatro.network.exception.NetworkException;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public class PersistentRequestErrorHandler implements StateHolderProvider {
    public PersistentRequestManager.Requester persistentRequester;
    public ExecutorService executor;

    @Inject
    public PersistentRequestErrorHandler(PersistentRequestManager.Requester persistentRequester, ExecutorService executor) {
        this.persistentRequester = persistentRequester;
        this.executor = executor;
    }

    @Override
    public ErrorConsumer getStateHolder() {
        // Only a NetworkException is acted on: its persistentRequestData is handed to the manager
        // for persisting. Any other throwable is ignored and does not propagate.
        return new ErrorConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof NetworkException) {
                    NetworkException networkException = (NetworkException) throwable;

                    // The manager is looked up on every error, using this handler's requester and
                    // executor.
                    PersistentRequestManager.getInstance(getRequester(PersistentRequestErrorHandler.this),
                        getExecutor(PersistentRequestErrorHandler.this)).persist(networkException.persistentRequestData);

                }
            }
        };
    }

    public static PersistentRequestManager.Requester getRequester(
            PersistentRequestErrorHandler instance){
        return instance.persistentRequester;
    }
    public static ExecutorService getExecutor(
            PersistentRequestErrorHandler instance){
        return instance.executor;
    }
}
