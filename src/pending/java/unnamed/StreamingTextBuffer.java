/*
 * Accumulates text and notifies one-shot callbacks. A notification calls every callback whose text
 * field is not the current text instance, then drops it. The code passed is 0 for append and
 * addCallback and -1 for clear. A JSONException from a callback is ignored, and that callback is
 * still removed.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;

public class StreamingTextBuffer {
    public String text = null;
    public List<TextCallback> callbacks = new LinkedList<>();

    public void notifyListeners(int code) {
        for (Iterator<TextCallback> it = callbacks.iterator(); it.hasNext(); ) {
            TextCallback cb = it.next();
            // reference check: callbacks still holding the current text instance are kept
            if (cb.text != text) {
                try {
                    cb.onTextChanged(text, code);
                } catch (JSONException ignored) {

                }
                it.remove();
            }
        }
    }

    public void append(String text) {
        // A null buffer starts from an empty string, so appending a then b gives ab. Each append
        // makes a new string instance, which changes the reference the callbacks are checked
        // against.
        if (this.text == null) this.text = "";
        this.text += text;

        notifyListeners(0);
    }

    public void clear() {
        text = null;

        notifyListeners(-1);
    }

    public String textOrDefault(String def) {
        return text != null ? text : def;
    }

    public void addCallback(TextCallback cb) {
        callbacks.add(cb);
        notifyListeners(0);
    }

    public String toString() {
        return text;
    }
}
