/*
 * Base for web page plugins that must supply a title and parse their arguments from a Bundle, and
 * that hold a context and web data.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.sina.weibo.sdk.web.WebActivity$a;
import com.sina.weibo.sdk.web.WebData;

public abstract class WebPlugin {
    public Context context;
    public WebData webData;

    public void setActivity(WebActivity$a callback) {
    }

    public abstract String getTitle();

    public abstract void parseArguments(Bundle bundle);

    /**
     * Reports no back navigation unless a subclass overrides it.
     */
    public boolean canGoBack() {
        return false;
    }

    public interface Callback2 {
    }
}
