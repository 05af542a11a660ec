/*
 * Reads key/value pairs from build.prop under the Android system root directory, loading the whole
 * file once during construction. open() does the same as the constructor, getProperty returns the
 * given default for absent keys, and close releases the file and ignores any close error.
 */
package unnamed;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Android's build properties reader.
 */

public final class BuildPropReader {
    public final Properties properties;
    public final FileInputStream stream;

    public BuildPropReader() throws IOException {
        properties = new Properties();
        stream = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));

        properties.load(stream);
    }

    /**
     * Open a reader
     *
     * @return Reader instance.
     * @throws IOException if the build properties cannot be read
     */
    public static BuildPropReader open() throws IOException {
        return new BuildPropReader();
    }

    public void close() {
        if (stream != null) try {
            stream.close();
        } catch (IOException e) {
        }
    }

    public String getProperty(String key, String defValue) {
        return properties.getProperty(key, defValue);
    }
}
