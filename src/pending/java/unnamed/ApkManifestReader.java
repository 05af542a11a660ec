/*
 * Reads AndroidManifest.xml through an entry reader that subclasses supply, and parses its binary
 * XML with a printer callback. The printed text is cached, so getManifestText loads it on the
 * first call and returns the stored string afterwards.
 */
package unnamed;

import com.qihoo360.replugin.ext.parser.exception.ParserException;

import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;

public abstract class ApkManifestReader implements Closeable {

    public String manifestText;

    public final void parseManifest(byte[] data, LoadCallback2 callback) throws IOException {
        ByteBuffer buf = ByteBuffer.wrap(data);
        BinaryXmlParser axmlParser = new BinaryXmlParser(buf);
        axmlParser.setCallback(callback);
        axmlParser.parse();
    }

    /**
     * The field is set only after a load succeeds. If loading throws, it stays null and the next
     * call tries again.
     */
    public String getManifestText() throws IOException {
        if (manifestText == null) {
            loadManifest();
        }
        return manifestText;
    }

    public final void loadManifest() throws IOException {
        ManifestPrinter axmlPrinter = new ManifestPrinter();
        byte[] data = readEntry("AndroidManifest.xml");
        // A null result from readEntry means the entry is absent, and that is reported as a
        // ParserException.
        if (data == null) {
            throw new ParserException("Manifest file not found");
        }

        parseManifest(data, axmlPrinter);
        manifestText = axmlPrinter.getXml();
    }

    /**
     * Returns the raw bytes of the named archive entry, or null when the archive has no such
     * entry.
     */
    public abstract byte[] readEntry(String name) throws IOException;

    @Override
    public void close() throws IOException {

    }
}
