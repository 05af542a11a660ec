/*
 * Callback reporting one outcome: a token result, an error message or cancellation.
 */
package unnamed;

public interface ResultCallback5 {
    void onResult(WeiboTokenWrapper tokenWrapper);

    void onError(String errorMessage);

    void onCancel();
}
