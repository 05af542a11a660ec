package unnamed;

import com.wellatro.news.thread.ThreadUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.File;

/**
 * Receives the camera result for captureVideo. On RESULT_OK, the recording is checked in the
 * background. context must be an Activity.
 */
public class CaptureVideoCallback implements ActivityResultLauncher.ResultCallback {

    public final MediaUploadHelper helper;
    public final File videoFile;
    public final Context context;

    public CaptureVideoCallback(MediaUploadHelper helper, File videoFile, Context context) {
        this.helper = helper;
        this.videoFile = videoFile;
        this.context = context;
    }

    @Override
    public void onActivityResult(
            int resultCode,
            Intent intent
    ) {
        if (resultCode == Activity.RESULT_OK) {
            ThreadUtils.exec(new CaptureVideoRunnable(this));
        }
    }
}
