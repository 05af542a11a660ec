package com.wellatro.news.ui.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.wellatro.account.R;
import com.wellatro.news.testing.ServerAppTest;
import com.wellatro.news.ui.settings.bindMobile.Bean.BindMobileInfo;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.mobile.MobileBindActivity;

import org.junit.Test;

/** The back key on the code step of the mobile bind screen (opened from the home screen) returns to the number step. */
public class MobileBindBackTest extends ServerAppTest {

    @Test
    public void backOnTheCodeStepReturnsToTheNumberStep() throws Exception {
        MobileBindActivity.launch(startHome());
        MobileBindActivity bind = (MobileBindActivity) next();
        // what step 1 hands on once the server has sent the code
        bind.onBindMobileStep1Success(new BindMobileInfo.Builder().mobileNumber("13800000000").imageCaptcha("abcd").build());
        idle(5);
        assertTrue(shownTexts(bind), bind.findViewById(R.id.new_edt_bind_mobile) == null);
        bind.onBackPressed();
        idle(5);

        assertFalse(bind.isFinishing());
        View number = bind.findViewById(R.id.new_edt_bind_mobile);
        assertTrue(shownTexts(bind), number != null && onScreen(number));
    }
}
