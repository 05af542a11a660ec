/*
 * Callback that receives a source path, the resulting file and an integer version.
 */
package unnamed;

import java.io.File;

public interface OnFileReadyListener {
    void onFileReady(String sourcePath, File targetFile, int version);
}
