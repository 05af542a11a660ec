/*
 * Holds an atlas base URL, set in a static initializer, and boxed Boolean constants.
 */
package unnamed;

public class UrlConstants {

    public final static String ATLAS_URL;

    static {
        ATLAS_URL = "https://atlas.portal.example";
    }

    public static final Boolean TRUE_VALUE = Boolean.TRUE;
    public static final Boolean FALSE_VALUE = Boolean.FALSE;
}
