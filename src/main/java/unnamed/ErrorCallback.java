package unnamed;

/**
 * Interface to be implemented for error callbacks.
 */
public interface ErrorCallback {
    /**
     * Called with the exception that ended the operation.
     */
    void onError(Exception e);
}
