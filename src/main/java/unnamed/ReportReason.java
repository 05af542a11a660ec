package unnamed;

import android.content.Context;

/**
 * One reason on the internal report screen: the text shown, the code sent to the server and
 * whether the user ticked it.
 */
public class ReportReason {
    public final String text;
    public final int code;
    public boolean checked;

    public ReportReason(Context context, String text, int code) {
        this.text = text;
        this.code = code;
    }
}
