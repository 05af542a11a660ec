/*
 * A test screen that binds to AudioPlayerService while it is in the foreground and drives it from
 * buttons: play a fixed three-track playlist, pause, stop, resume and seek. It shows the service's
 * position, duration, state and errors. onResume binds and starts the service and begins a
 * once-per-second poll; onPause detaches the listener, unbinds and stops the poll. The service
 * reference is set only in onServiceConnected, so clicks before that are ignored and the poll
 * shows "unknown". Night mode only changes the status bar style and background colour; both modes
 * load the same layout.
 */
package com.jalrelia.wellatro.ui.settings;

import android.content.ComponentName;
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

import com.wellatro.news.HipuApplication;
import com.jalrelia.wellatro.R;
import com.jalrelia.wellatro.extensions.audio.service.AudioPlayerService;
import com.jalrelia.wellatro.ui.HipuBaseActivity;
import com.jalrelia.wellatro.ui.widgets.SwipableVerticalLinearLayout;

import java.util.ArrayList;

import unnamed.AudioPlaylist;
import unnamed.AudioQueue;
import unnamed.LogUtil;
import unnamed.NewsInfo;

public class AudioTestActivity extends HipuBaseActivity
    implements
    View.OnClickListener, AudioPlayerService.StateListener, SwipableVerticalLinearLayout.SwipeListener {
  /**
   * Static, so one Handler is shared by every instance of this activity; onPause must remove
   * progressUpdater from it or the poll would keep running after the screen leaves.
   */
  private static final Handler uiHandler = new Handler();

  public void onBack(View v) {
    onBackPressed();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // Runs after super so the slide-out animation replaces the default exit transition, with no
    // enter animation for the screen revealed.
    overridePendingTransition(0, R.anim.slide_out_right);
  }

  Button playButton;
  Button stopButton;
  Button pauseButton;
  Button resumeButton;
  Button jumpButton;
  EditText jumpInput;
  TextView titleView;
  TextView urlView;
  TextView totalView;
  TextView curPosView;
  TextView errMsgView;
  TextView curStatusView;

  /**
   * Reposts itself every 1000 ms, so one post in onResume starts an endless loop that only the
   * removeCallbacks in onPause ends; while unbound both fields read "unknown".
   */
  private Runnable progressUpdater = new Runnable() {
    @Override
    public void run() {

      String curPos;
      String total;
      if (audioService == null) {
        curPos = "unknown";
        total = "unknown";
      } else {
        curPos = String.valueOf(audioService.getPosition());
        total = String.valueOf(audioService.getDuration());
      }

      curPosView.setText(curPos);
      totalView.setText(total);
      uiHandler.postDelayed(this, 1000);
    }
  };
  private AudioPlayerService audioService = null;
  /**
   * Indexed directly by the state passed to onStateChanged, so only states 0 to 5 have names; any
   * other value throws ArrayIndexOutOfBoundsException.
   */
  static final String[] STATE_NAMES = new String[] {
      "idle", "preparing", "prepared", "playing", "paused", "end"};
  @Override
  public void onStateChanged(int url, int newState) {
    // State 2 is "prepared" in STATE_NAMES; the total is read at that moment instead of waiting up
    // to a second for the next progressUpdater tick.
    if (newState == 2) {
      totalView.setText(String.valueOf(audioService.getDuration()));
    }

    curStatusView.setText(STATE_NAMES[newState]);

  }

  @Override
  public void onPlayerError(int what, String message) {
    // For example what 1 with message "timeout" shows "Error 1 timeout".
    errMsgView.setText("Error " + String.valueOf(what) + " " + message);
  }

  @Override
  public void onSwipeStart() {}

  @Override
  public void onSwipeMove() {}

  @Override
  public void onSwipeEnd() {}

  @Override
  public void onClick(View v) {
    int id = v.getId();
    // Clicks before onServiceConnected, or after onPause cleared the reference, are dropped.
    if (audioService == null) {
      return;
    }

    if (id == R.id.play) {
      // Builds one playlist holding three tracks numbered 0, 1 and 2, wraps it in a one-element
      // list and hands it to the service as an AudioQueue.
      AudioPlaylist playlist = new AudioPlaylist();
      playlist.cover = null;
      playlist.docId = "我的音乐docId";
      playlist.tracks = new ArrayList<AudioPlaylist.AudioTrack>();

      AudioPlaylist.AudioTrack track1 = new AudioPlaylist.AudioTrack("姚贝娜 爱无反顾", "http://192.168.11.6:8080/ybn.mp3", 0);
      playlist.tracks.add(track1);

      AudioPlaylist.AudioTrack track2 = new AudioPlaylist.AudioTrack("刘若英 后来", "http://192.168.11.6:8080/houlai.mp3", 1);
      playlist.tracks.add(track2);

      AudioPlaylist.AudioTrack track3 = new AudioPlaylist.AudioTrack("宫崎骏 天空之城", "http://192.168.11.6:8080/laputa.mp3", 2);
      playlist.tracks.add(track3);

      ArrayList<AudioPlaylist> audioList = new ArrayList<AudioPlaylist>();
      audioList.add(playlist);

      AudioQueue queue = new AudioQueue(audioList, 0);

      audioService.setPlaylist(queue);

      // These labels are fixed text set here, not read back from the service.
      titleView.setText("没有设置新闻");
      urlView.setText("http://192.168.11.6:8080/laputa.mp3");

    } else if (id == R.id.pause) {
      audioService.pausePlayback();
    } else if (id == R.id.stop) {
      audioService.releasePlayer(true);
    } else if (id == R.id.resume) {
      audioService.resumePlayback();
    } else if (id == R.id.jump) {
      // Empty or non-numeric input is logged and falls through with pos still 0, so a bad entry
      // seeks to the start.
      int pos = 0;
      try {
        pos = Integer.parseInt(jumpInput.getText().toString());
      } catch (NumberFormatException e) {
        LogUtil.error("AudioPlayer", "could not parse " + e);
      }

      audioService.seekTo(pos);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // applyStatusBarStyle gets false in night mode and true in day mode; the decor background is
    // painted only when it returns true.
    if (isNightMode) {
      if (HipuApplication.applyStatusBarStyle(this, false))
        this.getWindow().getDecorView()
            .setBackgroundColor(getResources().getColor(R.color.navi_bar_bg_nt));
    } else {
      if (HipuApplication.applyStatusBarStyle(this, true))
        this.getWindow().getDecorView()
            .setBackgroundColor(getResources().getColor(R.color.navi_bar_bg));
    }
    if (isNightMode) {
      setContentView(R.layout.audio_test_activity_layout);
    } else {
      setContentView(R.layout.audio_test_activity_layout);
    }

    // These lookups need the layout set above; onClick, the poll and the service callbacks all use
    // these fields without null checks.
    titleView = (TextView) findViewById(R.id.title);
    urlView = (TextView) findViewById(R.id.url);
    playButton = (Button) findViewById(R.id.play);
    playButton.setOnClickListener(this);
    pauseButton = (Button) findViewById(R.id.pause);
    pauseButton.setOnClickListener(this);
    stopButton = (Button) findViewById(R.id.stop);
    stopButton.setOnClickListener(this);

    resumeButton = (Button) findViewById(R.id.resume);
    resumeButton.setOnClickListener(this);

    jumpButton = (Button) findViewById(R.id.jump);
    jumpButton.setOnClickListener(this);

    jumpInput = (EditText) findViewById(R.id.jumpTo);

    totalView = (TextView) findViewById(R.id.total);
    curPosView = (TextView) findViewById(R.id.curPos);
    curStatusView = (TextView) findViewById(R.id.curStatus);
    errMsgView = (TextView) findViewById(R.id.errMsg);
  }

  @Override
  protected void onPause() {

    // The listener is cleared before the reference is dropped so the service stops calling back
    // into a paused activity.
    if (audioService != null) {
      audioService.setListener(null);
      audioService = null;
    }
    // Pairs with the bindService in onResume and runs whether or not the connection ever arrived.
    unbindService(serviceConnection);
    uiHandler.removeCallbacks(progressUpdater);
    super.onPause();
  }

  ServiceConnection serviceConnection = new ServiceConnection() {

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
      // The cast requires the binder to be the service's LocalBinder object.
      audioService = ((AudioPlayerService.LocalBinder) service).getService();
      audioService.setListener(AudioTestActivity.this);

      // Shows the item the service already holds; a null item or empty title falls back to the
      // placeholder, and a null url is passed straight to setText.
      NewsInfo ni = audioService.getCurrentItem();
      String title = null;
      String url = null;
      if (ni != null) {
        title = ni.title;
        url = ni.url;
      }

      if (TextUtils.isEmpty(title))
        titleView.setText("没有设置新闻");
      else
        titleView.setText(title);

      urlView.setText(url);

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      // Same cleanup as onPause, but without unbinding, since the binding itself stays registered.
      if (audioService != null) {
        audioService.setListener(null);
        audioService = null;
      }
    }
  };

  @Override
  protected void onResume() {
    super.onResume();
    Intent intent = new Intent(this, AudioPlayerService.class);

    // Binding with BIND_AUTO_CREATE alone would tie the service's life to this binding; the
    // separate startService keeps it running after onPause unbinds.
    bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    intent = new Intent(this, AudioPlayerService.class);

    startService(intent);
    // Starts the once-a-second poll; until onServiceConnected runs it shows "unknown".
    uiHandler.post(progressUpdater);
  }
}
