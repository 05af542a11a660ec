/*
 * Turns text into speech by first synthesizing it into a WAV file in the app cache, then playing
 * that file through the PlayerUtil singleton once the engine reports the utterance done. The work
 * goes through the textToSpeech field, and TtsProgress forwards each engine callback to the
 * registered UttProgressListener after doing its own part. synthesizeToFileAndSpeech is what
 * installs TtsProgress; plain synthesizeToFile only writes the file and does not play it.
 */
package com.wellatro.news.extensions.audio.ui;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.view.View;

import com.wellatro.news.common.util.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;

public class TextToMediaPlayerSpeech extends TextToSpeech implements View.OnClickListener, TextToSpeech.OnInitListener {

    public TextToSpeech textToSpeech;
    public Context context;
    public File file;
    public String filename;
    public UttProgressListener uttProgressListener;
    public PlayerUtil player;

    @Override
    public void onInit(int status) {
        // Chinese is requested once the engine is ready; missing or unsupported language data only
        // shows a toast.
        if (status == TextToSpeech.SUCCESS) {
            int result = textToSpeech.setLanguage(Locale.CHINA);
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED)
                ToastUtils.showShort(context, "数据丢失或不支持");
        }
    }

    public String synthesizeToFile(String words) {

        file = new File(context.getCacheDir() + "/TTStoMP3");
        if (!file.exists()) {
            file.mkdir();
        }

        HashMap<String, String> myHashAlarm = new HashMap();
        // The text itself serves as the utterance id, so callbacks receive the spoken words as
        // their id.
        myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, words);
        // Every call writes to the same tts.wav, so each synthesis overwrites the previous file.
        filename = file + "/tts.wav";

        final int result = textToSpeech.synthesizeToFile(words, myHashAlarm, filename);
        // A failure only shows a toast; the path is still returned.
        if (result != TextToSpeech.SUCCESS) {
            ToastUtils.showShort(context, "语音生成失败");
        }
        return filename;
    }

    public void synthesizeToFileAndSpeech(String words) {
        this.textToSpeech.setOnUtteranceProgressListener(new TtsProgress());
        synthesizeToFile(words);
    }

    public void setUttProgressListener(UttProgressListener uttProgressListener) {
        this.uttProgressListener = uttProgressListener;
    }

    @Override
    public void onClick(View v) {

    }

    protected TextToMediaPlayerSpeech() {
        super(null, null);
    }

    public class TtsProgress extends UtteranceProgressListener {

        private TtsProgress() {
        }

        @Override
        public void onStart(String utteranceId) {
            if (uttProgressListener != null) {
                uttProgressListener.onStart(utteranceId);
            }
        }

        @Override
        public void onDone(String utteranceId) {

            // Plays whatever filename holds when the engine finishes, which is the most recent
            // synthesis; an IOException from play is logged and the listener is still told onDone.
            if (player == null) {
                player = PlayerUtil.getInstance();
            }
            try {
                player.play(filename);
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (uttProgressListener != null) {
                uttProgressListener.onDone(utteranceId);
            }
        }

        @Override
        public void onError(String utteranceId) {
            if (uttProgressListener != null) {
                uttProgressListener.onError(utteranceId);
            }
        }

        @Override
        public void onStop(String utteranceId, boolean interrupted) {
            super.onStop(utteranceId, interrupted);

            if (uttProgressListener != null) {
                uttProgressListener.onStop(utteranceId, interrupted);
            }
        }
    }


    public interface UttProgressListener {
        void onStart(String utteranceId);

        void onDone(String utteranceId);

        void onError(String utteranceId);

        void onStop(String utteranceId, boolean interrupted);

    }
}
