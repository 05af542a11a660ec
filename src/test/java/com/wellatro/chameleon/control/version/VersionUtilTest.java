package com.wellatro.chameleon.control.version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.io.FileWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The template resources pick between the bundled copy and the downloaded ones by these version
 * rules (VersionControl): a newer major.minor wins, and a resource directory counts only with its
 * config.json.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VersionUtilTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void versionsCompareByNumberOnMajorThenMinor() {
        assertTrue(VersionUtil.isFirstVersionLatest("1.10", "1.9"));
        assertFalse(VersionUtil.isFirstVersionLatest("1.9", "1.10"));
        assertTrue(VersionUtil.isFirstVersionLatest("2.0", "1.99"));
        assertFalse(VersionUtil.isFirstVersionLatest("1.2", "1.2"));
        assertTrue(VersionUtil.isFirstVersionEquals("1.2.5", "1.2"));
        assertFalse(VersionUtil.isFirstVersionEquals("1.2", "1.3"));
    }

    @Test
    public void anUnreadableVersionCountsAsTheDefault() {
        assertTrue(VersionUtil.isFirstVersionEquals("", VersionControl.DEFAULT_REMOTE_VERSION));
        assertTrue(VersionUtil.isFirstVersionEquals("x.y", VersionControl.DEFAULT_REMOTE_VERSION));
        assertTrue(VersionUtil.isFirstVersionLatest("0.1", null));
    }

    @Test
    public void aResourceDirectoryNamesItsVersion() {
        assertEquals("3.4", VersionUtil.getVersionFromResourceFileName(new File("resource_3.4")));
        assertEquals("", VersionUtil.getVersionFromResourceFileName(null));
    }

    @Test
    public void aResourceDirectoryIsWholeOnlyWithFilesInItsConfig() throws Exception {
        File dir = folder.newFolder("resource_1.0");
        assertFalse(VersionUtil.isResourceFileIntegrity(dir));

        write(new File(dir, "config.json"), "{\"version\":\"1.0\",\"file_quantity\":0}");
        assertFalse(VersionUtil.isResourceFileIntegrity(dir));

        write(new File(dir, "config.json"), "{\"version\":\"1.0\",\"file_quantity\":2}");
        assertTrue(VersionUtil.isResourceFileIntegrity(dir));
    }

    private static void write(File file, String text) throws Exception {
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(text);
        }
    }
}
