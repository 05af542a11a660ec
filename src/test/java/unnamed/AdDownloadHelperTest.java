package unnamed;

import static org.junit.Assert.assertArrayEquals;

import androidx.test.platform.app.InstrumentationRegistry;

import com.wellatro.ad.data.AdvertisementCard;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * Ad app downloads started from a card: a card restored with its monitor URLs as stored text gets
 * each array back from its own text before the download starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AdDownloadHelperTest {

    @After
    public void restoreInstrumentation() {
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void startDownloadMonitorsComeFromTheStartDownloadUrls() {
        AdvertisementCard card = new AdvertisementCard();
        card.setStdMonitorUrlStr("[\"https://monitor.invalid/std\"]");
        card.setStiMonitorUrlStr("[\"https://monitor.invalid/sti\"]");

        AdDownloadHelper.fillMonitorUrls(card);

        assertArrayEquals(new String[]{"https://monitor.invalid/std"}, card.startDownloadMonitorUrls);
        assertArrayEquals(new String[]{"https://monitor.invalid/sti"}, card.startInstallMonitorUrls);
    }
}
