/*
 * Static no-ops: prepare and release do nothing, and fieldOf returns SessionReference.NONE
 * whatever its arguments.
 */
package unnamed;

// Default method bodies of SessionManager.
public final class ChainHelper {

  public static void prepare(SessionManager chain) {

  }

  public static void release(SessionManager chain) {

  }

  public static SessionManager.SessionReference fieldOf(
      SessionManager chain, SessionEventListener.EventDispatcher eventDispatcher, Format2 e) {
    SessionManager.SessionReference field = SessionManager.SessionReference.NONE;
    return field;
  }
}
