/*
 * A web view that holds a reference to the WebDialog hosting it, so code that has only the view
 * can close that dialog through dismiss().
 */
package com.wellatro.news.ui.huodong.widget.webdialog;

import android.content.Context;
import android.util.AttributeSet;

import com.wellatro.news.ui.content.web.YdContentWebView;

public class DialogWebView extends YdContentWebView {
    public WebDialog webDialog;

    public DialogWebView(Context context) {
        super(context);
    }

    public DialogWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DialogWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setWebDialog(WebDialog webDialog) {
        this.webDialog = webDialog;
    }

    /**
     * Does nothing until a dialog has been attached with setWebDialog.
     */
    public void dismiss() {
        if (webDialog != null) {
            webDialog.dismiss();
        }
    }
}
