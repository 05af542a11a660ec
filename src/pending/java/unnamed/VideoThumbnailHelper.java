/*
 * Reads a video's width, height, bitrate and duration from its metadata on the calling thread,
 * then compresses it on an AsyncTask and reports through ThumbnailCallback. Compression uses
 * either default settings or the source sizes and bitrate divided by a given number. The callback
 * gets onStart with the duration first, then either onSuccess with the compressor's result or
 * onCancel if the returned Cancelable was used. Missing inputs return null with no callback, and a
 * missing or zero width or height reports onUnsupported instead.
 */
package unnamed;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

/**
 * 视频助手类
 */
public class VideoThumbnailHelper {

    /**
     * onStart comes from onPreExecute, onSuccess from onPostExecute and onCancel from onCancelled,
     * so after onStart a finished or cancelled task gives only one of the last two.
     */
    public interface ThumbnailCallback {
        void onStart(Bundle bundle);

        void onCancel();

        void onUnsupported();

        /**
         * The path is null when the compressor threw or returned null.
         */
        void onSuccess(@Nullable String path);
    }

    public interface Cancelable {
        void cancel();
    }

    /**
     * Returns null with no callback when context, either path or callback is missing. Returns null
     * after onUnsupported when width or height is missing or zero. Otherwise starts compression
     * and returns a cancel handle.
     */
    @Nullable
    public static Cancelable startThumbnailTask(final Context context, final String videoPath, final String outputPath,
                                                final int dividingNumber, final ThumbnailCallback callback, final String... urlMap) {
        if (context == null) {
            return null;
        }
        if (TextUtils.isEmpty(videoPath) || TextUtils.isEmpty(outputPath)) {
            return null;
        }
        if (callback == null) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // Metadata is read on the calling thread, before any task starts.
        retriever.setDataSource(videoPath);
        final String heightStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        final String widthStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        final String bitrateStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
        final String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

        final int orgWidth = parseIntSafe(widthStr);
        final int orgHeight = parseIntSafe(heightStr);
        // Bitrate is not checked, so a missing value gives 0 and the divided bitrate is 0 too.
        final int orgBitrate = parseIntSafe(bitrateStr);
        if (orgWidth == 0 || orgHeight == 0) {
            callback.onUnsupported();
            return null;
        }

        final AsyncTask<String, String, String> task = new AsyncTask<String, String, String>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                Bundle bundle = new Bundle();
                // A missing duration is sent as 0 milliseconds.
                bundle.putLong("video_duration", TextUtils.isEmpty(durationStr) ? 0L : Long.valueOf(durationStr));
                callback.onStart(bundle);
            }

            @Nullable
            @Override
            public String doInBackground(String... strings) {
                try {
                    // 0 means default compression. Any other value divides width, height and
                    // bitrate with truncation, for example 1920x1080 at 4000000 by 2 gives 960x540
                    // at 2000000.
                    if (dividingNumber == 0) {
                        return VideoCompressor.compressVideoDefault(videoPath, outputPath, urlMap);
                    } else {
                        int width = orgWidth / dividingNumber;
                        int height = orgHeight / dividingNumber;
                        int bitrate = orgBitrate / dividingNumber;
                        return VideoCompressor.compressVideo(videoPath, outputPath, width, height, bitrate, urlMap);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            public void onPostExecute(String s) {
                super.onPostExecute(s);
                callback.onSuccess(s);
            }

            @Override
            public void onCancelled() {
                super.onCancelled();
                callback.onCancel();
            }
        };
        // AsyncTask expects execute to be called on the main thread, so this method must be called
        // there too.
        task.execute();
        return new Cancelable() {
            @Override
            public void cancel() {
                // cancel(true) interrupts the worker, and onCancel then fires instead of
                // onSuccess.
                if (!task.isCancelled()) {
                    task.cancel(true);
                }
            }
        };
    }

    /**
     * Null, empty or non-numeric text gives 0.
     */
    public static int parseIntSafe(String s) {
        if (TextUtils.isEmpty(s))
            return 0;
        int result;
        try {
            // Only plain decimal integers parse, for example "1920" gives 1920 while "1920.0"
            // gives 0.
            result = Integer.valueOf(s);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            result = 0;
        }
        return result;
    }
}
