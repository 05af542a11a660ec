package unnamed;

import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.activitylauncher.ActivityForResultLauncher;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

/**
 * Receives the result of pickVideos. Only RESULT_OK starts work, and it runs on a background
 * thread because items touch files.
 */
public class PickVideosCallback implements ActivityForResultLauncher.Callback {
    public final MediaUploadHelper helper;
    public final FragmentActivity activity;

    public PickVideosCallback(MediaUploadHelper helper, FragmentActivity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            ThreadUtils.exec(new PickVideosRunnable(this, intent));
        }
    }
}
