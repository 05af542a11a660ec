/*
 * Holds one shared constant, EMPTY_TEXT, a DataLocator created once at class load.
 */
package unnamed;

public class TextConstants {
    public static final DataLocator EMPTY_TEXT = new DataLocator("");
}
