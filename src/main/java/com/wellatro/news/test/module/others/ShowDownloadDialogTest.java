/*
 * A debug entry that shows a download dialog with its progress fixed at 50.
 */
package com.wellatro.news.test.module.others;

import android.view.View;

import com.wellatro.news.test.module.ClickableTest;
import com.wellatro.news.ui.widgets.dialog.DownLoadDialog;

public class ShowDownloadDialogTest extends ClickableTest {
    private static final long serialVersionUID = -2886981690597997718L;

    @Override
    public String id() {
        return "showDownloadDialog";
    }

    @Override
    public String name() {
        return "Show Download Dialog";
    }

    @Override
    public void onClick(final View v) {
        DownLoadDialog dialog = new DownLoadDialog(v.getContext());
        dialog.show();
        // Progress is set after show, and nothing here updates it again, so the dialog keeps the
        // value 50.0.
        dialog.setProgress(50.0F);
    }
}
