/*
 * A debug entry that hands the clicked view's context to OpenAppStoreManager to open the app
 * store.
 */
package com.wellatro.news.test.module.others;

import android.view.View;

import com.wellatro.news.test.module.ClickableTest;
import com.wellatro.news.util.appstore.OpenAppStoreManager;

public class OpenAppStoreTest extends ClickableTest {
    @Override
    public String id() {
        return "openAppStoreTest";
    }

    @Override
    public String name() {
        return "打开应用上线";
    }

    @Override
    public void onClick(View v) {
        OpenAppStoreManager.getInstance().openAppStore(v.getContext());

    }
}
