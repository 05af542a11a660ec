/*
 * AdActionParam implementation whose three callbacks for progress, finish and failure all have
 * empty bodies, so events passed to it cause no reaction.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * 空的进度回调
 */
public class EmptyProgressListener implements AdActionParam {

    @Override
    public void onProgress(int percent, long bytesDownload, long bytesTotal) {

    }

    @Override
    public void onFinished(Drawable icon) {
    }

    @Override
    public void onFailed() {
    }
}
