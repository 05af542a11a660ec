package unnamed;

import cz.msebera.android.httpclient.HeaderElement;
import cz.msebera.android.httpclient.ParseException;

/**
 * A named value whose content is parsed into header elements.
 */
public interface ElementsResult extends NamedValue {

    /**
     * The array of {@link HeaderElement}
     * @return Header elements
     * @throws ParseException - incorrect data format
     */
    HeaderElement[] getElements() throws ParseException;

}
