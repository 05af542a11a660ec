package unnamed;

/**
 * Common supertype of the callback interfaces; PublishPopupCallback extends it. It declares no
 * methods of its own.
 */
public interface BaseCallback {
}
