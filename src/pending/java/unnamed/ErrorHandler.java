package unnamed;

public interface ErrorHandler {
    boolean handleFailure(ClientRequest clientRequest);

    boolean isRetryable(Throwable th);
}
