// Stand-in for the 360 answer (quiz) SDK, which no registry serves:
// copies text to the clipboard.
package com.qihoo.answer.sdk.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class CopyUtils {

    private CopyUtils() {
    }

    public static boolean doCopy(Context context, String text, CharSequence label) {
        if (context == null || text == null) {
            return false;
        }
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) {
            return false;
        }
        cm.setPrimaryClip(ClipData.newPlainText(label, text));
        return true;
    }
}
