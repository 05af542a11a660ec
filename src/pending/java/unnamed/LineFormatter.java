/*
 * Appends formatted HTTP status and request lines to a CharArrayBuffer and returns the buffer.
 */
package unnamed;

import cz.msebera.android.httpclient.util.CharArrayBuffer;

public interface LineFormatter {

    public CharArrayBuffer appendStatusLine(CharArrayBuffer buffer, ElementsResult statusline);

    public CharArrayBuffer appendRequestLine(CharArrayBuffer buffer, fm6 requestline);

}
