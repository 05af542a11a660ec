package unnamed;

/**
 * The common type of the app services that callers look up by their interface (AccountManager,
 * RichTextHandler, ShareExecutor, Displayable). It declares no members of its own.
 */
public interface Identifiable2 {
}
