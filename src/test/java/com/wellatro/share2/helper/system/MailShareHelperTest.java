package com.wellatro.share2.helper.system;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import com.wellatro.share2.YdShareDataType;
import com.wellatro.share2.sharedata.MailShareData;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * A mail share puts the item's title in the subject and its summary (the mail body) in the text.
 */
@RunWith(RobolectricTestRunner.class)
public class MailShareHelperTest {

    @After
    public void restoreInstrumentation() {
        // the app puts its own Instrumentation into the ActivityThread; Robolectric's finishes the run
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void titleIsSubjectAndSummaryIsBody() {
        MailShareData data = new MailShareData.Builder(YdShareDataType.DEFAULT)
                .title("城市绿道全线贯通").summary("绿道今日开放。").build();
        Bundle extras = MailShareHelper.convertData(data);
        assertEquals("城市绿道全线贯通", extras.getString(Intent.EXTRA_SUBJECT));
        assertEquals("绿道今日开放。", extras.getString(Intent.EXTRA_TEXT));
    }
}
