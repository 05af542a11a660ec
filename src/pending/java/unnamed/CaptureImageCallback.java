package unnamed;

import com.wellatro.news.thread.ThreadUtils;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

/**
 * Receives the camera result for captureImage. On RESULT_OK, the file written to imageFile is
 * checked in the background.
 */
public class CaptureImageCallback implements ActivityResultLauncher.ResultCallback {
    public final MediaUploadHelper helper;
    public final File imageFile;
    public final Activity activity;

    public CaptureImageCallback(MediaUploadHelper helper, File imageFile, Activity activity) {
        this.helper = helper;
        this.imageFile = imageFile;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            ThreadUtils.exec(new CaptureImageRunnable(this));
        }
    }
}
