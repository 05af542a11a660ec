package com.wellatro.news.ui.widgets.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Closing the dialog with the back key replies null once, as the cancel button does.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateChannelGroupDialogTest {

    @After
    public void restoreInstrumentation() {
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void backKeyRepliesNull() {
        restoreInstrumentation();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> replies = new ArrayList<>();
        CreateChannelGroupDialog dialog = CreateChannelGroupDialog.createDialog(screen,
                new CreateChannelGroupDialog.Callback() {
                    @Override
                    public boolean isAlreadyExist(String newName) {
                        return false;
                    }

                    @Override
                    public void getNewCreatedGroupName(String newName) {
                        replies.add(newName);
                    }
                });
        dialog.show();

        dialog.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, replies.size());
        assertNull(replies.get(0));
    }
}
