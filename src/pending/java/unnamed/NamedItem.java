package unnamed;

/**
 * Adds a name accessor on top of CookieAttributeHandler.
 */
public interface NamedItem extends CookieAttributeHandler {
	String getName();
}
