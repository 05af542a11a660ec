/*
 * Provides a manual test screen for AudioPlayerService: buttons load a fixed three-track playlist,
 * then pause, stop, resume or seek, while labels show the title, URL, position, duration, status
 * and errors. The service is bound and started in onResume and unbound in onPause, and a static
 * Handler repeats a refresh task that polls position and duration in between. When the connection
 * comes up, the activity registers itself as the service callback, so status changes and errors
 * come back through onStatusChanged and onError. Every button is ignored until the service
 * reference is set.
 */
package com.wellatro.news.ui.settings;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.customwidgets.layout.SwipableVerticalLinearLayout;
import com.wellatro.news.extensions.audio.service.Audio;
import com.wellatro.news.extensions.audio.service.AudioPlayerService;
import com.wellatro.news.extensions.audio.service.PlayList;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.newslist.data.AudioCard;
import com.wellatro.news.util.Log;
import com.wellatro.nightmode.preference.NightModeConfig;

import java.math.BigDecimal;
import java.util.ArrayList;

public class AudioTestActivity extends HipuBaseAppCompatActivity implements
        SwipableVerticalLinearLayout.OnSwipingListener, View.OnClickListener,
        AudioPlayerService.Callback {

    public TextView titleView, urlView;
    public Button playBtn, pauseBtn, stopBtn, resumeBtn;
    public Button jumpBtn;
    public EditText jumpTo;
    public TextView totalView, curView;
    public TextView statusView;
    public TextView errMsgView;

    private AudioPlayerService mAudioPlayerService;
    /**
     * Polling interval in milliseconds for the position and duration labels.
     */
    private static final int DELAY = 1000;
    /**
     * A single Handler shared by all instances; onPause removes this activity's runnable from it,
     * so the polling stops while the screen is not in front.
     */
    private static final Handler mHandler = new Handler();
    /**
     * Indexed directly by the status code passed to onStatusChanged, so codes 0 to 5 map to these
     * names.
     */
    public static final String[] statusSpace = {"idle", "preparing", "prepared",
            "playing", "paused", "end"};

    @Override
    public void showPreviousItem() {
    }

    @Override
    public void showNextItem() {
    }

    @Override
    public void onDoubleClicked() {

    }

    @Override
    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, 2130772098);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NightModeConfig.getInstance().getNightMode();
        setContentView(2131558715);
        titleView = (TextView) findViewById(R.id.title);
        urlView = (TextView) findViewById(2131367214);
        playBtn = (Button) findViewById(2131365182);
        playBtn.setOnClickListener(this);
        pauseBtn = (Button) findViewById(2131365123);
        pauseBtn.setOnClickListener(this);
        stopBtn = (Button) findViewById(com.google.android.material.R.id.stop);
        stopBtn.setOnClickListener(this);
        resumeBtn = (Button) findViewById(2131365536);
        resumeBtn.setOnClickListener(this);
        jumpBtn = (Button) findViewById(2131364329);
        jumpBtn.setOnClickListener(this);
        jumpTo = (EditText) findViewById(2131364330);
        totalView = (TextView) findViewById(2131366720);
        curView = (TextView) findViewById(2131363038);
        statusView = (TextView) findViewById(2131363039);
        errMsgView = (TextView) findViewById(2131363357);
    }

    @Override
    public void onPause() {
        // Undoes the work of onResume: it unbinds and stops the polling, so nothing refreshes the
        // labels while the activity is paused.
        unbindService(mServiceConn);
        mHandler.removeCallbacks(uiRunnable);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Binding gives the activity a local reference, and startService keeps the service running
        // after the unbind in onPause.
        bindService(new Intent(this, AudioPlayerService.class), mServiceConn, Context.BIND_AUTO_CREATE);
        startService(new Intent(this, AudioPlayerService.class));
        // Starts the polling loop at once; the runnable reposts itself every DELAY until removed.
        mHandler.post(uiRunnable);
    }

    // Refreshes the position and duration labels once per DELAY
    private final Runnable uiRunnable = new Runnable() {

        @Override
        public void run() {
            // Until the service is connected, both labels read "unknown".
            long cur = 0, total = 0;
            String curStr = "unknown";
            String totalStr = "unknown";
            if (mAudioPlayerService != null) {
                cur = mAudioPlayerService.getCurrentPosition();
                curStr = String.valueOf(cur);
                total = mAudioPlayerService.getDuration();
                totalStr = String.valueOf(total);
            }
            curView.setText(curStr);
            totalView.setText(totalStr);
            mHandler.postDelayed(this, DELAY);
        }
    };

    public ServiceConnection mServiceConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast to LocalBinder relies on the service running in the same process and
            // returning that binder type.
            mAudioPlayerService = ((AudioPlayerService.LocalBinder) service)
                    .getService();
            mAudioPlayerService.registerCallback(AudioTestActivity.this);

            Audio audio = mAudioPlayerService.getAudio();
            String title = audio == null ? null : audio.mTitle;
            String url = audio == null ? null : audio.mUrl;

            // With no audio or an empty title, a fixed placeholder text is shown instead.
            if (TextUtils.isEmpty(title)) {
                titleView.setText("没有设置新闻");
            } else {
                titleView.setText(title);
            }
            urlView.setText(url);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Runs when the connection is lost unexpectedly; it drops the callbacks and the
            // reference, so button clicks are ignored until a new connection.
            if (mAudioPlayerService != null) {
                mAudioPlayerService.unRegisterCallback(AudioTestActivity.this);
                mAudioPlayerService.clearCallbackList();
                mAudioPlayerService = null;
            }
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The local copy is null-checked once, so every action except play is skipped while
        // disconnected.
        final AudioPlayerService s = mAudioPlayerService;
        if (s == null) {
            return;
        }
        if (id == 2131365182) {
            // Builds one card with three related tracks indexed 0, 1 and 2, wraps it in a PlayList
            // starting at position 0, and hands it to the service.
            AudioCard docItem = new AudioCard();
            docItem.id = null;
            docItem.title = "我的音乐docId";
            docItem.mRelatedAudios = new ArrayList<>();
            AudioCard.RelatedAudio rel_1 = new AudioCard.RelatedAudio("姚贝娜 爱无反顾", "http://audio-test.example:8080/ybn.mp3", 0, "mocked_audioSrc", "mocked_audioInfo");
            docItem.mRelatedAudios.add(rel_1);
            AudioCard.RelatedAudio rel_2 = new AudioCard.RelatedAudio("刘若英 后来", "http://audio-test.example:8080/houlai.mp3", 1, "mocked_audioSrc", "mocked_audioInfo");
            docItem.mRelatedAudios.add(rel_2);
            AudioCard.RelatedAudio rel_3 = new AudioCard.RelatedAudio("宫崎骏 天空之城", "http://audio-test.example:8080/laputa.mp3", 2, "mocked_audioSrc", "mocked_audioInfo");
            docItem.mRelatedAudios.add(rel_3);

            ArrayList<AudioCard> audioResults = new ArrayList<>();
            audioResults.add(docItem);
            PlayList mPlayList = new PlayList(audioResults, 0);
            mAudioPlayerService.setPlayList(mPlayList);

            // These labels are set to fixed values rather than read back from the service.
            String title = "没有设置新闻";
            titleView.setText(title);
            String url = "http://audio-test.example:8080/laputa.mp3";
            urlView.setText(url);
        } else if (id == 2131365123) {
            s.pause();
        } else if (id == com.google.android.material.R.id.stop) {
            s.stop(true);
        } else if (id == 2131365536) {
            s.resume();
        } else if (id == 2131364329) {
            // Text that is not an integer is logged and the seek goes to position 0.
            int d = 0;
            try {
                d = Integer.parseInt(jumpTo.getText().toString());
            } catch (NumberFormatException e) {
                Log.d("AudioPlayer", "could not parse " + e);
            }
            s.seekTo(d);
        }
    }

    @Override
    public void askForMoney(String docId, String shareMessage,
                            BigDecimal bookPrice, String rid) {
    }

    @Override
    public void onError(int what, String extra) {
        // Shows the error code and extra text exactly as the service reports them.
        errMsgView.setText("Error " + String.valueOf(what) + " " + extra);
    }

    @Override
    public void onStatusChanged(int old, int cur) {
        // 2 is the "prepared" status
        if (cur == 2) {
            totalView.setText(String.valueOf(mAudioPlayerService.getDuration()));
        }
        // The code indexes statusSpace directly, so a status outside 0 to 5 would throw.
        statusView.setText(statusSpace[cur]);
    }

    @Override
    public Activity getAudioRunActivity() {
        // Returns no activity to the service.
        return null;
    }
}
