/*
 * Copies an InputStream into a file in 64 KiB chunks, using a byte array borrowed from the pool
 * and returned to it in finally. encode returns true only when every byte is written and the file
 * closes without an IOException. Failures are logged under the StreamEncoder tag when debug
 * logging is enabled for it, and the input stream is left open.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes the bytes of an {@link InputStream} to a {@link File}.
 */
public class StreamToFileEncoder implements ResourceEncoder2<InputStream> {

    public final ObjectCache byteArrayPool;

    public StreamToFileEncoder(ObjectCache byteArrayPool) {
        this.byteArrayPool = byteArrayPool;
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean encode(@NonNull InputStream data, @NonNull File file, @NonNull EncodeOptions options) {
        boolean success = false;
        byte[] buffer = byteArrayPool.get(65536, byte[].class);
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            int read;
            while ((read = data.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            // Closing inside try makes a failed close count as a failure; the second close in
            // finally then does not change success.
            os.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    // Do nothing.
                }
            }
            byteArrayPool.put(buffer);
        }
        return success;
    }
}
