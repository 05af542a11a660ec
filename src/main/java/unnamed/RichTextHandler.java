/*
 * Declares a handler for one rich text item. It is filled from a JSON document item with a style,
 * bound into a TextView, and handles URL spans in built text. It can intercept and open URLs, and
 * reports results through a success/failure callback.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.widget.TextView;

import org.json.JSONObject;

public interface RichTextHandler extends Identifiable2 {
    interface Callback2 {
        void onSuccess();
        void onFailure();
    }

    void setCallback(Callback2 callback);
    boolean shouldInterceptUrl(Context context);
    void openUrl(Context context);

    String getContent();
    void reset2();
    void setTitle(String title);
    void clear();

    void setClickable(boolean clickable);
    void handleUrlSpan(TextView textView, SpannableStringBuilder stringBuilder, URLSpan span);

    void bindTextView(TextView textView, Context context);

    void bindJson(JSONObject docItem, int style);

}
