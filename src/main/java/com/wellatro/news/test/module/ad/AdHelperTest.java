/*
 * A clickable test that, on tap, builds an AdTestHelper on the row's Activity and performs the
 * action string the subclass names.
 */
package com.wellatro.news.test.module.ad;

import android.app.Activity;
import android.view.View;

import com.wellatro.ad.ui.splash.test.AdTestHelper;
import com.wellatro.news.test.module.ClickableTest;

public abstract class AdHelperTest extends ClickableTest {

    /**
     * ad test helper action
     *
     * @return action name
     */
    public abstract String action();

    @Override
    public void onClick(View v) {
        // The row's context must be an Activity, or this cast throws.
        AdTestHelper helper =new AdTestHelper((Activity) v.getContext());
        helper.performAction(action());
    }

    private static final long serialVersionUID = 2454055292120338713L;

}
