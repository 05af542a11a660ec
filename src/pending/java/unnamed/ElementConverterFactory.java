/*
 * Creates a CookieHandler for a given AttributeHolder.
 */
package unnamed;

public interface ElementConverterFactory {
    CookieHandler createConverter(AttributeHolder holder);
}
