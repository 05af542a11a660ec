package com.wellatro.news.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrelia.wellatro.R;
import com.wellatro.news.ui.navibar.NaviProfilePresenter;
import com.wellatro.news.ui.offline.OfflineDownloadService;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.SettingsUtil;

import java.util.HashSet;
import java.util.Set;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The settings screen, opened from the profile's settings entry, shows the font-size dialog when its
 * font-size row is tapped: five rows that each read differently, and the row picked is the font size
 * that the app stores and the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FontSizeDialogTest {

    @After
    public void restoreInstrumentation() {
        // the app puts its own Instrumentation into the ActivityThread; Robolectric's finishes the run
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void fontSizeRowsDifferAndTheChoiceIsStored() {
        // the settings screen binds the offline download service, which answers with its binder
        Application app = RuntimeEnvironment.getApplication();
        OfflineDownloadService service = Robolectric.buildService(OfflineDownloadService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, OfflineDownloadService.class),
                service.onBind(new Intent(app, OfflineDownloadService.class)));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        new NaviProfilePresenter(from).onClickSetting();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        settings.findViewById(R.id.id_7f0a0718).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        ListView rows = (ListView) shadowOf(dialog).getView();
        assertEquals(5, rows.getAdapter().getCount());
        Set<String> texts = new HashSet<>();
        for (int i = 0; i < 5; i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            String text = ((TextView) row.findViewById(R.id.txt_size_option)).getText().toString();
            assertFalse("row " + i, TextUtils.isEmpty(text) || text.contains("文字"));
            texts.add(text);
        }
        assertEquals(texts.toString(), 5, texts.size());

        int pick = FontUtil.getFontSize() == 2 ? 3 : 2;
        View row = rows.getAdapter().getView(pick, null, rows);
        String picked = ((TextView) row.findViewById(R.id.txt_size_option)).getText().toString();
        rows.performItemClick(row, pick, pick);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(pick, SettingsUtil.readInt("font_size", -1));
        assertEquals(pick, FontUtil.getFontSize());
        assertFalse(dialog.isShowing());
        // the settings row shows the size picked, in the dialog's words
        TextView shown = settings.findViewById(R.id.id_7f0a1287);
        assertEquals(picked, shown.getText().toString());
    }
}
