/*
 * Writes each message to the Android debug log under the tag "isoparser", prefixed by this
 * logger's own tag and a colon.
 */
package unnamed;

import android.util.Log;

public class IsoParserLogger extends Logger2 {
    public String tag;

    public IsoParserLogger( String tag) {
        this.tag = tag;
    }

    @Override
    public void log(String msg) {
        Log.d("isoparser", tag + ":" + msg);
    }
}
