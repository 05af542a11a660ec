package unnamed;

/**
 * Returns an expiry value for a request and its attributes.
 */
public interface ExpiryCalculator {
    long computeExpiry(ClientRequest clientRequest, AttributeHolder holder);
}
