package unnamed;

/**
 * A callback invoked with the result of a successful operation.
 *
 * @param <TResult> type of the result.
 */
public interface OnSuccessListener<TResult> {
    /**
     * Receives only the result value, with no error or status argument.
     */
    void onSuccess(TResult result);
}
