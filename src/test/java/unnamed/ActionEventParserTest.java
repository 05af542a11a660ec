package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.platform.app.InstrumentationRegistry;

import com.orhanobut.logger.LogAdapter;
import com.orhanobut.logger.Logger;
import com.wellatro.news.util.LogUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * A user action JSON reaches the logged action with each key in its own field.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionEventParserTest {
    private final List<String> logged = new ArrayList<>();
    private final LogAdapter capture = new LogAdapter() {
        @Override
        public boolean isLoggable(int priority, String tag) {
            return "YdLogOffline".equals(tag);
        }

        @Override
        public void log(int priority, String tag, String message) {
            logged.add(message);
        }
    };

    @After
    public void restoreInstrumentation() {
        Logger.removeLogAdapter(capture);
        LogUtils.setDebug(false);
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void cardSubtypeKeepsTheDocId() throws Exception {
        if (OfflineLogSender.getInstance().offlineLogger == null) {
            OfflineLogSender.getInstance().offlineLogger = new LogUploadManager();
        }
        LogUtils.setDebug(true);
        Logger.addLogAdapter(capture);

        ActionEventParser.fromJson(new JSONObject().put("docId", "doc42").put("cardSubtype", "MiniPlayer"));

        assertEquals(1, logged.size());
        assertTrue("docId lost", logged.get(0).contains("\"doc42\""));
        assertTrue("cardSubtype not sent", logged.get(0).contains("\"card_subtype\": \"MiniPlayer\""));
    }
}
