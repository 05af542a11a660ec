/*
 * A clickable row that starts a log upload through UploadLogHelper.upload() when tapped, and
 * ignores the clicked view.
 */
package com.wellatro.news.test.module.log;

import android.view.View;

import com.wellatro.news.test.module.ClickableTest;
import com.wellatro.news.util.UploadLogHelper;

public class UploadLogTest extends ClickableTest {
    private static final long serialVersionUID = -2747231251098565135L;
    private static final String TAG = "UploadLogTest";

    @Override
    public String name() {
        return "上传日志文件";
    }

    @Override
    public String id() {
        return "upload Log";
    }

    @Override
    public void onClick(final View view) {
        // Each tap makes one upload call, and the row keeps no state between taps.
        UploadLogHelper.upload();
    }
}
