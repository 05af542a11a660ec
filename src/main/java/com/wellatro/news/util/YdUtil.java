package com.wellatro.news.util;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Small helpers: the soft keyboard, the clipboard, streams and dialogs. */
public class YdUtil {

    private static InputMethodManager inputMethodManager() {
        return (InputMethodManager) ContextUtil.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void hideKeyboard(View view) {
        if (view != null) {
            inputMethodManager().hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(View view) {
        if (view != null) {
            view.requestFocus();
            inputMethodManager().showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void toggleKeyboard() {
        inputMethodManager().toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public static void setCopyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) ContextUtil.getApplicationContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }

    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // nothing more to do with a stream that is done
            }
        }
    }

    /** Reads the whole stream as UTF-8 text and closes it; null when there is none or it can't be read. */
    public static String readAndClose(InputStream in) {
        if (in == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        } finally {
            close(in);
        }
    }

    public static void safeDismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // the window is gone already
            }
        }
    }
}
