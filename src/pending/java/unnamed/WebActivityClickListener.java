/*
 * Click listener that keeps a WebActivity and, on each click, calls d() on that activity's field
 * g.
 */
package unnamed;

import android.view.View;

import com.sina.weibo.sdk.web.WebActivity;

public final class WebActivityClickListener implements View.OnClickListener {
    public final WebActivity activity;

    public WebActivityClickListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.g.d();
    }
}
