package unnamed;

/**
 * Results arrive through onResult; onComplete carries no data.
 */
public interface ResultCallback4 {
    void onResult(CardBindingData data);
    void onComplete();
}
