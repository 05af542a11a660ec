package unnamed;

/**
 * Reports one of three outcomes: a WeiboTokenWrapper, an error text or a cancel.
 */
public interface ResultCallback5 {
    void onResult(WeiboTokenWrapper obj);

    void onError(String str);

    void onCancel();
}
