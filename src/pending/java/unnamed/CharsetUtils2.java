/*
 * Looks up a Charset by name, returning null for a null name and rethrowing an unsupported charset
 * as the checked UnsupportedEncodingException carrying that name.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

public class CharsetUtils2 {

    public static Charset forName(String s) throws UnsupportedEncodingException {
        if (s == null) return null;
        try {
            return Charset.forName(s);
        } catch (UnsupportedCharsetException e) {
            throw new UnsupportedEncodingException(s);
        }
    }

}
