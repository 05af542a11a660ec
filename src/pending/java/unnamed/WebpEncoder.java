/*
 * Saves a WebP animation by writing its raw buffer to the target file. Success is reported as a
 * boolean, and a write failure is logged only when warning logging is enabled for the
 * "WebpEncoder" tag.
 */
package unnamed;

import android.util.Log;

import com.bumptech.glide.load.EncodeStrategy;

import java.io.File;
import java.io.IOException;

/**
 * Writes the data of a {@link WebpAnimation} to a file.
 */
public class WebpEncoder implements ResourceWriter<WebpAnimation> {

    @Override
    public EncodeStrategy getEncodeStrategy(EncodeOptions options) {
        // SOURCE means the original encoded bytes are what gets cached, not a re-encoded image.
        return EncodeStrategy.SOURCE;
    }

    @Override
    public boolean encode(ResourceHandle<WebpAnimation> data, File file,
                          EncodeOptions options) {
        WebpAnimation drawable = data.get();
        boolean success;
            try {
                // On an IOException the method returns false instead of throwing, so the caller
                // decides how to handle a failed write.
                BufferFiles.writeToFile(drawable.getBuffer(), file);
                success = true;
            } catch (IOException e) {
                if (Log.isLoggable("WebpEncoder", Log.WARN)) {
                    Log.w("WebpEncoder", "Failed to encode WebP drawable data", e);
                }
                success = false;
            }

        return success;
    }
}
