/*
 * Extracts a gzip-compressed text payload stored at the end of a file. The expected tail layout is
 * the payload bytes, then a two-byte little-endian length, then the eight-byte trailerMarker as
 * the last bytes of the file. readPayloadFromPath opens the file, readTrailerPayload locates and
 * reads the payload, and decompressToString inflates it as UTF-8. Each step handles an IOException
 * by printing the stack trace and returning null or an empty string instead of throwing.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.zip.GZIPInputStream;

public class PayloadTrailerReader {

    /**
     * Returns an empty string for null input or on any IOException, such as input that is not
     * valid gzip data.
     */
    public static String decompressToString(byte[] input) {
        if (input == null) {
            return "";
        }

        ByteArrayOutputStream bout = null;
        try {
            bout = new ByteArrayOutputStream();

            ByteArrayInputStream bin = new ByteArrayInputStream(input);
            GZIPInputStream gzin = new GZIPInputStream(bin);

            byte[] buf = new byte[256];
            int len = 0;

            while ((len = gzin.read(buf)) >= 0) {
                bout.write(buf, 0, len);
            }

            return bout.toString("utf-8");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bout != null) {
                try {
                    bout.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return "";
    }


    public static final byte[] trailerMarker = {40, 77, 83, 45, 80, 76, 71, 41};

    public static byte[] readTrailerPayload(RandomAccessFile raf) {
        if (raf == null) {
            return null;
        }

        try {
            // A file shorter than the marker gives a negative offset, which makes seek throw an
            // IOException; it is caught below and the method returns null.
            long tag0Position = raf.length() - PayloadTrailerReader.trailerMarker.length;
            raf.seek(tag0Position);


            byte[] tag = new byte[PayloadTrailerReader.trailerMarker.length];
            raf.readFully(tag);
            if (!Arrays.equals(tag, PayloadTrailerReader.trailerMarker)) {
                return null;
            }

            long lengthPosition = tag0Position - 2;
            raf.seek(lengthPosition);
            byte[] lengthBuf = new byte[2];
            raf.readFully(lengthBuf);

            // Unsigned 16-bit little-endian value: bytes 0x34 then 0x12 give 0x1234 = 4660. The
            // masks drop sign extension, so the length lies in 0 to 65535, and 0 leads to a null
            // result.
            int payloadLength = lengthBuf[0] & 0xFF | lengthBuf[1] << 8 & 0xFF00;
            if (payloadLength > 0) {
                // payload sits right before the two length bytes
                long payloadPosition = lengthPosition - payloadLength;
                raf.seek(payloadPosition);
                byte[] payload = new byte[payloadLength];
                raf.readFully(payload);
                return payload;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * A missing file, an absent marker and a corrupt payload all end as an empty string, since a
     * null payload also decompresses to "".
     */
    public static String readPayloadFromPath(String filePath) {
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(filePath, "r");
            byte[] payload = readTrailerPayload(raf);
            String payloadStr = decompressToString(payload);
            return payloadStr;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }
}
