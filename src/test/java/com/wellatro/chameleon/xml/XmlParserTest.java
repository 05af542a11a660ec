package com.wellatro.chameleon.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A ChameleonParser keeps one parser for every template its holder is bound to, so each parse gives
 * only its own template's script.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XmlParserTest {

    @Test
    public void aTemplateWithoutScriptGetsNoScriptFromTheOneBefore() {
        XmlParser parser = new XmlParser();

        XmlParseResult first = parser.parse("<LinearLayout><script>a=1</script><TextView/></LinearLayout>");
        XmlParseResult second = parser.parse("<LinearLayout><TextView/></LinearLayout>");

        assertEquals("a=1", first.script);
        assertNull(second.script);
    }
}
