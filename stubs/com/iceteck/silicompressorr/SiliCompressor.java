// Stand-in for SiliCompressor (com.iceteck.silicompressorr). The served 2.2.4 artifact has an
// instance API (SiliCompressor.with(context)) that the static calls here do not match. No
// transcoder is present: the video is handed on unchanged, copied into the destination folder.
package com.iceteck.silicompressorr;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class SiliCompressor {

    private SiliCompressor() {
    }

    /** Returns the path of the written file in destDir, named prefix + time + ".mp4". */
    public static String compressVideo(String srcPath, String destDir, String... prefix) throws IOException {
        File dir = new File(destDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + destDir);
        }
        String name = (prefix != null && prefix.length > 0 && prefix[0] != null ? prefix[0] : "VIDEO_")
                + System.currentTimeMillis() + ".mp4";
        File out = new File(dir, name);
        try (InputStream in = new FileInputStream(srcPath); OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
        }
        return out.getAbsolutePath();
    }

    /** The size and bitrate cannot be applied without a transcoder; the video is copied as it is. */
    public static String compressVideo(String srcPath, String destDir, int outWidth, int outHeight, int bitrate,
                                       String... prefix) throws IOException {
        return compressVideo(srcPath, destDir, prefix);
    }
}
