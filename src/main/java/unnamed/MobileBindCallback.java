package unnamed;

/**
 * Receives one success flag when a mobile bind operation finishes.
 */
public interface MobileBindCallback {
    public void onBindMobileFinish(boolean isSuccess);
}
