/*
 * Starts an asynchronous video compression through SiliCompressor and reports to a listener.
 * compress checks its inputs, reads the source's width, height, bitrate and duration with
 * MediaMetadataRetriever, then runs an AsyncTask whose callbacks map to the listener's start,
 * success, failure and cancel events. The returned handle lets the caller cancel that task. getInt
 * turns metadata strings into ints, using 0 for missing or unparsable text.
 */
package com.iceteck.silicompressorr;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

public class VideoCompressor {

    public interface IVideoCompressListener {
        void onCompressVideoStart(Bundle duration);

        void onCompressVideoSuccess(String s);

        void onCompressVideoFailed();

        void onCompressVideoCanceled();
    }

    public interface IVideoTransCoder {
        void cancel();
    }

    /**
     * Returns null without calling the listener when the context, either path or the listener is
     * missing. factor 0 keeps the library's default settings; otherwise width, height and bitrate
     * are each divided by it.
     */
    @Nullable
    public static IVideoTransCoder compress(Context context, String srcFilePath, String destFilePath,
                                            final int factor, final IVideoCompressListener saveListener,
                                            final String... filePrefix) {
        if (context == null) {
            return null;
        }

        if (TextUtils.isEmpty(srcFilePath) || TextUtils.isEmpty(destFilePath)) {
            return null;
        }

        if (null == saveListener) {
            return null;
        }

        // Metadata is read synchronously on the calling thread before any work is queued.
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        retr.setDataSource(srcFilePath);
        String height = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);// 视频高度
        String width = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);// 视频宽度
        String bitrate = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);//比特率
        final String duration = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        final int srcWidth = getInt(width);
        final int srcHeight = getInt(height);
        final int srcBitrate = getInt(bitrate);

        // Missing or non-numeric width or height parse to 0 and end the call here, after reporting
        // failure; a bitrate of 0 is not checked.
        if (srcWidth == 0 || srcHeight == 0) {
            saveListener.onCompressVideoFailed();
            return null;
        }

        final AsyncTask<String, String, String> asyncTask =
                new AsyncTask<String, String, String>() {
                    @Override
                    public void onPreExecute() {
                        super.onPreExecute();
                        Bundle bundle = new Bundle();
                        // The duration text is parsed as an int and widened to long, so a missing
                        // duration is stored as 0.
                        bundle.putLong("video_duration", getInt(duration));
                        saveListener.onCompressVideoStart(bundle);
                    }

                    @Nullable
                    @Override
                    public String doInBackground(String... params) {
                        try {
                            if (factor == 0) {
                                return SiliCompressor.compressVideo(srcFilePath, destFilePath, filePrefix);
                            } else {
                                // Integer division, e.g. 1920x1080 at 8000000 bps with factor 2
                                // asks for 960x540 at 4000000 bps.
                                return SiliCompressor.compressVideo(srcFilePath, destFilePath
                                        , srcWidth / factor, srcHeight / factor, srcBitrate / factor, filePrefix);
                            }
                        } catch (Throwable t) {
                            // Any throwable, errors included, becomes a null result, so
                            // onPostExecute reports failure instead of the task failing.
                            t.printStackTrace();
                            return null;
                        }
                    }

                    @Override
                    public void onPostExecute(String compressedFilePath) {
                        super.onPostExecute(compressedFilePath);
                        // A null path covers both a caught throwable and a null return from
                        // SiliCompressor.
                        if (compressedFilePath == null) {
                            saveListener.onCompressVideoFailed();
                            return;
                        }
                        saveListener.onCompressVideoSuccess(compressedFilePath);
                    }

                    @Override
                    public void onCancelled() {
                        super.onCancelled();
                        saveListener.onCompressVideoCanceled();
                    }
                }.execute();

        return new IVideoTransCoder() {
            @Override
            public void cancel() {
                // cancel(true) may interrupt the background thread; the isCancelled check makes
                // repeat calls do nothing more.
                if (!asyncTask.isCancelled()) {
                    asyncTask.cancel(true);
                }
            }
        };
    }

    /**
     * Parses decimal text, e.g. "1080" gives 1080, while null, "", "abc" or a value beyond int
     * range give 0.
     */
    public static int getInt(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }

        int ret;
        try {
            ret = Integer.valueOf(text);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            ret = 0;
        }

        return ret;
    }
}
