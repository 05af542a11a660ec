package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.wellatro.ad.thirdad.AllClickParamData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Ad click monitor URLs get the click's place, the ad's size and the video progress in their
 * macros before AdvertisementTracker reports them; the "macro" prefix never reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClickUrlMacroReplacerTest {

    @Test
    public void macrosTakeTheClickValues() {
        AllClickParamData click = new AllClickParamData().setDownX(10).setDownY(20).setUpX(11).setUpY(21)
                .setWidth(300).setHeight(200).setPDuration(1500L).setPRate(40);

        assertEquals("https://t.example/c?dx=10&dy=20&ux=11&uy=21&w=300&h=200&d=1500&r=40&o=__OTHER__",
                ClickUrlMacroReplacer.replaceMacros("macrohttps://t.example/c?dx=__DOWN_X__&dy=__DOWN_Y__"
                        + "&ux=__UP_X__&uy=__UP_Y__&w=__WIDTH__&h=__HEIGHT__&d=__P_DURATION__&r=__P_RATE__"
                        + "&o=__OTHER__", click));
    }

    @Test
    public void unsetVideoProgressKeepsItsMacros() {
        AllClickParamData click = new AllClickParamData().setDownX(10);

        assertEquals("https://t.example/c?dx=10&d=__P_DURATION__&r=__P_RATE__",
                ClickUrlMacroReplacer.replaceMacros(
                        "https://t.example/c?dx=__DOWN_X__&d=__P_DURATION__&r=__P_RATE__", click));
    }

    @Test
    public void withoutClickValuesOrMacrosOnlyThePrefixGoes() {
        assertEquals("https://t.example/c?w=__WIDTH__",
                ClickUrlMacroReplacer.replaceMacros("macrohttps://t.example/c?w=__WIDTH__", null));
        assertEquals("https://t.example/c?id=__OTHER__",
                ClickUrlMacroReplacer.replaceMacros("macrohttps://t.example/c?id=__OTHER__", new AllClickParamData()));
    }
}
