package com.wellatro.news.opi;

import android.content.Context;
import android.widget.TextView;

/**
 * The text views of the switching search hint.
 */
public class OpiTextSwitcher {

    /**
     * A new text view for a TextSwitcher's factory; the caller sets its look.
     */
    public static TextView getTextView(Context context) {
        return new TextView(context);
    }
}
