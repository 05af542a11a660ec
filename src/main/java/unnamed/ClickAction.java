package unnamed;

/**
 * What a third-party ad does on a click before the default handling: intercept reports the click
 * and answers whether the ad has handled it itself (for example by opening a deep link).
 */
public interface ClickAction {
    boolean intercept();

    void reportClick();
}
