package unnamed;

import com.iceteck.silicompressorr.videocompression.MediaController;

import java.io.File;
import java.net.URISyntaxException;

/**
 * Java utility methods for compressing videos.
 */
public class VideoCompressor {

    /**
     * Creates the output directory if needed and hands the video to MediaController.
     *
     * @param videoFilePath the path of the video file
     * @param outputDir     the directory where compressed video should be saved
     */
    public static String compressVideo(String videoFilePath, String outputDir, int quality, int width, int height, String... quality3) {
        // The parent of outputDir must already exist, since mkdir creates one level only.
        File f = new File(outputDir);
        if (!f.exists()) {
            f.mkdir();
        }
        MediaController mc = MediaController.c();
        mc.a(videoFilePath, f, quality, width, height, quality3);
        return MediaController.a.getPath();
    }


    public static String compressVideoDefault(String videoFilePath, String outputDir, String... quality3) throws URISyntaxException {
        // Passes 0 for quality, width and height.
        return compressVideo(videoFilePath,outputDir,0,0,0,quality3);
    }
}
