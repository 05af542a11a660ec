/*
 * A contract for parsing an HTTP status line from a CharArrayBuffer, and headers at a
 * ParserCursor, with a check available before each header.
 */
package unnamed;

import cz.msebera.android.httpclient.ParseException;
import cz.msebera.android.httpclient.util.CharArrayBuffer;

public interface HttpMessageParser {

    boolean canParseHeader(CharArrayBuffer buffer, ParserCursor cursor);

    public ElementsResult parseStatusLine(CharArrayBuffer buffer) throws ParseException;

    ParsedHeader parseHeader(CharArrayBuffer buffer, ParserCursor cursor) throws ParseException;
}
