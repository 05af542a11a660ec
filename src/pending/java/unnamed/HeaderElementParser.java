/*
 * Splits an HTTP header value into elements, each a name, an optional value and optional
 * parameters. One cursor walks a character buffer. parseElements repeats parseHeaderElement, which
 * reads a pair with parseNameValuePair and, unless that pair closed the element, reads parameters
 * with parseParameters. The parser keeps no per-parse state, because position lives in the
 * ParserCursor argument. Each reader leaves the cursor just past the separator it stopped on, and
 * the next step inspects that character.
 */
package unnamed;

import cz.msebera.android.httpclient.ParseException;
import cz.msebera.android.httpclient.annotation.Contract;
import cz.msebera.android.httpclient.annotation.ThreadingBehavior;
import cz.msebera.android.httpclient.message.BasicNameValuePair;
import cz.msebera.android.httpclient.util.CharArrayBuffer;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

@Contract(threading = ThreadingBehavior.IMMUTABLE)
public class HeaderElementParser implements HeaderElementDelimiter {
    @Deprecated
    public static final HeaderElementParser DEPRECATED_INSTANCE = new HeaderElementParser();
    public static final HeaderElementParser INSTANCE = new HeaderElementParser();
    /**
     * The value set is this set minus 61, so that code ends a name but may appear inside a value.
     */
    public static final BitSet NAME_TERMINATORS = HeaderTokenParser.bitSetOf(61, 59, 44);
    public static final BitSet VALUE_TERMINATORS = HeaderTokenParser.bitSetOf(59, 44);
    public final HeaderTokenParser tokenizer = HeaderTokenParser.INSTANCE;

    /**
     * A null value is rejected, and a null delimiter falls back to INSTANCE. Example: "a=1;b=2,c"
     * gives two elements: a=1 with parameter b=2, and c with a null value.
     */
    public static HeaderElement[] parseHeaderElements(String value, HeaderElementDelimiter headerElementDelimiter) throws ParseException {
        ArgAssert.notNull(value, "Value");
        CharArrayBuffer charArrayBuffer = new CharArrayBuffer(value.length());
        charArrayBuffer.append(value);
        ParserCursor parserCursor = new ParserCursor(0, value.length());
        if (headerElementDelimiter == null) {
            headerElementDelimiter = INSTANCE;
        }
        return headerElementDelimiter.parseElements(charArrayBuffer, parserCursor);
    }

    @Override
    public HeaderElement[] parseElements(CharArrayBuffer charArrayBuffer, ParserCursor parserCursor) {
        ArgAssert.notNull(charArrayBuffer, "Char array buffer");
        ArgAssert.notNull(parserCursor, "Parser cursor");
        ArrayList arrayList = new ArrayList();
        while (!parserCursor.atEnd()) {
            HeaderElement parseHeaderElement = parseHeaderElement(charArrayBuffer, parserCursor);
            if (!parseHeaderElement.getName().isEmpty() || parseHeaderElement.getValue() != null) {
                arrayList.add(parseHeaderElement);
            }
        }
        return (HeaderElement[]) arrayList.toArray(new HeaderElement[arrayList.size()]);
    }

    @Override
    public HeaderElement parseHeaderElement(CharArrayBuffer charArrayBuffer, ParserCursor parserCursor) {
        ArgAssert.notNull(charArrayBuffer, "Char array buffer");
        ArgAssert.notNull(parserCursor, "Parser cursor");
        NamedValue parseNameValuePair = parseNameValuePair(charArrayBuffer, parserCursor);
        NamedValue[] namedValueArr = null;
        // parseNameValuePair has just consumed the separator it stopped on, so the character
        // before the cursor shows how the pair ended. A comma closes the element; anything else
        // means parameters follow.
        if (!parserCursor.atEnd() && charArrayBuffer.charAt(parserCursor.getPos() - 1) != ',') {
            namedValueArr = parseParameters(charArrayBuffer, parserCursor);
        }
        return createHeaderElement(parseNameValuePair.getName(), parseNameValuePair.getValue(), namedValueArr);
    }

    public HeaderElement createHeaderElement(String name, String value, NamedValue[] namedValueArr) {
        return new BasicHeaderElement(name, value, namedValueArr);
    }

    public NamedValue createNameValuePair(String name, String value) {
        return new BasicNameValuePair(name, value);
    }

    public NamedValue parseNameValuePair(CharArrayBuffer charArrayBuffer, ParserCursor parserCursor) {
        ArgAssert.notNull(charArrayBuffer, "Char array buffer");
        ArgAssert.notNull(parserCursor, "Parser cursor");
        String parseToken = this.tokenizer.parseToken(charArrayBuffer, parserCursor, NAME_TERMINATORS);
        // Input that runs out during the name gives a pair with a null value and leaves no
        // separator to consume.
        if (parserCursor.atEnd()) {
            return new BasicNameValuePair(parseToken, null);
        }
        char charAt = charArrayBuffer.charAt(parserCursor.getPos());
        parserCursor.updatePos(parserCursor.getPos() + 1);
        // The consumed terminator was a separator rather than '=', so the name has no value. In
        // "c,d" the comma after c is eaten here, and d starts the next read.
        if (charAt != '=') {
            return createNameValuePair(parseToken, null);
        }
        String parseValue = this.tokenizer.parseValue(charArrayBuffer, parserCursor, VALUE_TERMINATORS);
        // Steps past the value's terminator when one is there, so in "b=2,c" the cursor ends on c.
        if (!parserCursor.atEnd()) {
            parserCursor.updatePos(parserCursor.getPos() + 1);
        }
        return createNameValuePair(parseToken, parseValue);
    }

    public NamedValue[] parseParameters(CharArrayBuffer charArrayBuffer, ParserCursor parserCursor) {
        ArgAssert.notNull(charArrayBuffer, "Char array buffer");
        ArgAssert.notNull(parserCursor, "Parser cursor");
        // Leading whitespace is skipped here, once, before the first parameter.
        this.tokenizer.skipWhitespace(charArrayBuffer, parserCursor);
        ArrayList arrayList = new ArrayList();
        while (!parserCursor.atEnd()) {
            arrayList.add(parseNameValuePair(charArrayBuffer, parserCursor));
            // A comma ends this element's parameter list and stays consumed, so parseElements
            // resumes at the next element; any other separator lets the loop read another
            // parameter.
            if (charArrayBuffer.charAt(parserCursor.getPos() - 1) == ',') {
                break;
            }
        }
        return (NamedValue[]) arrayList.toArray(new NamedValue[arrayList.size()]);
    }
}
