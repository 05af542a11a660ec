package com.wellatro.player;

import android.content.Context;
import android.text.TextUtils;
import android.view.SurfaceView;

import androidx.lifecycle.MutableLiveData;

import com.wellatro.player.bean.base.BaseAlbumItem;
import com.wellatro.player.bean.base.BaseMusicItem;
import com.wellatro.player.bean.dto.ChangeMusic;
import com.wellatro.player.bean.dto.PlayingMusic;
import com.wellatro.player.bean.dto.PreviousMusic;
import com.wellatro.player.bean.timer.Cmd;
import com.wellatro.player.contract.IPLayerHelper;
import com.wellatro.player.contract.IServiceNotifier;
import com.wellatro.player.contract.PlayerHelperCallBack;
import com.wellatro.player.helper.CacheManager;
import com.wellatro.player.helper.CallBackState;
import com.wellatro.player.helper.ExoPlayerHelper;
import com.wellatro.player.utils.PlayerConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the items of one album in order through a player helper and reports to LiveData: the item
 * that starts, the playing position, pause, the timer and the play state.
 * <p>
 * An item without a url is posted to urlEmptyLiveData and the player service is started, so the
 * service fetches its audio and calls {@link #playAudio(Context)} again. An item whose url is
 * "stream" plays the bytes handed in through {@link #setAiStreamingBuffer(byte[])}; the abstract
 * text that comes with them ends with the "{END}" mark.
 */
public class PlayerController<B extends BaseAlbumItem, M extends BaseMusicItem> {
    private static final String STREAM_URL = "stream";
    private static final String END_MARK = "{END}";

    private final MutableLiveData<ChangeMusic> changeMusicLiveData = new MutableLiveData<>();
    private final MutableLiveData<PlayingMusic> playingMusicLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> pauseLiveData = new MutableLiveData<>();
    private final MutableLiveData<CallBackState> playbackStateChangedLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> timerLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> aiStreamingLiveData = new MutableLiveData<>();
    private final MutableLiveData<M> urlEmptyLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<M>> albumMusicsSizeChange = new MutableLiveData<>();

    private final List<M> albumMusics = new ArrayList<>();
    private final StringBuffer aiAbstractBuffer = new StringBuffer();

    private IPLayerHelper playerHelper;
    private IServiceNotifier serviceNotifier;
    private CacheManager cacheManager = new CacheManager();
    private B album;
    private int albumIndex = -1;
    private boolean isPaused;
    private boolean isInited;
    private int currentSoundEffect;
    /**
     * The item now loaded in the player, to tell a resume from a new start.
     */
    private M loadedMusic;
    /**
     * The item whose start was last posted to changeMusicLiveData.
     */
    private M announcedMusic;
    public PreviousMusic previousMusic;

    /**
     * Sets the controller up; playerHelper may be null for the ExoPlayer helper.
     */
    public void init(Context context, IPLayerHelper playerHelper, IServiceNotifier serviceNotifier) {
        if (isInited) {
            return;
        }
        this.playerHelper = playerHelper != null ? playerHelper : new ExoPlayerHelper(context.getApplicationContext());
        this.serviceNotifier = serviceNotifier;
        this.playerHelper.setMediaPlayerHelperCallBack(new PlayerHelperCallBack() {
            @Override
            public void onCallBack(CallBackState callBackState, Object... obj) {
                onPlayerCallBack(callBackState, obj);
            }
        });
        isInited = true;
    }

    private void onPlayerCallBack(CallBackState state, Object... obj) {
        playbackStateChangedLiveData.postValue(state);
        switch (state) {
            case PROGRESS:
                postPlayingMusic();
                break;
            case PLAYING:
                isPaused = false;
                pauseLiveData.postValue(false);
                break;
            case PAUSE:
                isPaused = true;
                pauseLiveData.postValue(true);
                break;
            case TIMER_PROGRESS:
                boolean running = obj != null && obj.length > 0 && Integer.valueOf(1).equals(obj[0]);
                timerLiveData.postValue(running ? 1 : 0);
                if (!running) {
                    pauseAudio();
                }
                break;
            case ERROR:
                isPaused = true;
                pauseLiveData.postValue(true);
                break;
            default:
                break;
        }
    }

    private void postPlayingMusic() {
        M music = getCurrentPlayingMusic();
        if (music == null || playerHelper == null || music != loadedMusic) {
            return;
        }
        PlayingMusic playingMusic = new PlayingMusic();
        playingMusic.setMusicId(music.getMusicId());
        int position = (int) playerHelper.getCurrentPosition();
        int duration = (int) playerHelper.getDuration();
        playingMusic.setPlayerPosition(position);
        playingMusic.setDuration(duration);
        playingMusic.setNowTime(PlayerConstants.convertToMinuteSecond(position / 1000));
        playingMusic.setAllTime(PlayerConstants.convertToMinuteSecond(duration / 1000));
        playingMusicLiveData.postValue(playingMusic);
    }

    public void loadAlbum(Context context, B album) {
        this.album = album;
        albumMusics.clear();
        List musics = album == null ? null : album.getMusics();
        if (musics != null) {
            for (Object music : musics) {
                albumMusics.add((M) music);
            }
        }
        albumIndex = albumMusics.isEmpty() ? -1 : 0;
        albumMusicsSizeChange.postValue(new ArrayList<>(albumMusics));
    }

    public void addAlbumMusics(List<M> musics) {
        if (musics == null) {
            return;
        }
        for (M music : musics) {
            if (music != null && findIndex(music.getMusicId()) < 0) {
                albumMusics.add(music);
            }
        }
        albumMusicsSizeChange.postValue(new ArrayList<>(albumMusics));
    }

    /**
     * addMode 1 puts the item right after the current one, to be played next; any other mode puts
     * it at the end. An item already in the list is moved.
     */
    public void addAlbumMusic(int addMode, M music) {
        if (music == null) {
            return;
        }
        M current = getCurrentPlayingMusic();
        int existing = findIndex(music.getMusicId());
        if (existing >= 0) {
            if (current != null && existing == albumIndex) {
                return;
            }
            albumMusics.remove(existing);
        }
        albumIndex = current == null ? albumIndex : albumMusics.indexOf(current);
        if (addMode == 1 && albumIndex >= 0) {
            albumMusics.add(albumIndex + 1, music);
        } else {
            albumMusics.add(music);
        }
        if (albumIndex < 0) {
            albumIndex = 0;
        }
        albumMusicsSizeChange.postValue(new ArrayList<>(albumMusics));
    }

    private int findIndex(String musicId) {
        for (int i = 0; i < albumMusics.size(); i++) {
            if (TextUtils.equals(albumMusics.get(i).getMusicId(), musicId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Plays the current item: resumes it when it is loaded and paused, else starts it.
     */
    public void playAudio(Context context) {
        M music = getCurrentPlayingMusic();
        if (music == null || playerHelper == null) {
            return;
        }
        if (music == loadedMusic && isPaused && !playerHelper.isStop()) {
            playerHelper.start();
            notifyService(true);
            return;
        }
        if (music != announcedMusic) {
            changeTo(albumIndex);
        }
        startMusic(context, music);
    }

    public void playAudio(Context context, int albumIndex) {
        if (albumIndex < 0 || albumIndex >= albumMusics.size()) {
            return;
        }
        changeTo(albumIndex);
        startMusic(context, albumMusics.get(albumIndex));
    }

    public void playAudio(Context context, String musicId) {
        int index = findIndex(musicId);
        if (index >= 0) {
            playAudio(context, index);
        }
    }

    public void playNext(Context context) {
        if (albumIndex + 1 < albumMusics.size()) {
            playAudio(context, albumIndex + 1);
        }
    }

    public void playPrevious(Context context) {
        if (albumIndex - 1 >= 0) {
            playAudio(context, albumIndex - 1);
        }
    }

    public void togglePlay(Context context) {
        if (isPlaying()) {
            pauseAudio();
        } else {
            playAudio(context);
        }
    }

    public void pauseAudio() {
        if (playerHelper != null && playerHelper.isPlaying()) {
            playerHelper.pause();
        }
        isPaused = true;
        pauseLiveData.postValue(true);
    }

    /**
     * Moves to another item: records how much of the one playing was heard and posts the change.
     */
    private void changeTo(int index) {
        recordPreviousMusic();
        resetStreaming();
        albumIndex = index;
        M music = albumMusics.get(index);
        ChangeMusic changeMusic = new ChangeMusic();
        changeMusic.setTitle(music.getTitle());
        changeMusic.setImg(music.getCoverImg());
        changeMusic.setMusicId(music.getMusicId());
        changeMusic.setAlbumId(album == null ? null : album.getAlbumId());
        changeMusic.setMusicItem(music);
        changeMusic.setPreviousMusic(previousMusic);
        changeMusic.setNextMusic(index + 1 < albumMusics.size() ? albumMusics.get(index + 1) : null);
        announcedMusic = music;
        changeMusicLiveData.postValue(changeMusic);
    }

    private void recordPreviousMusic() {
        if (loadedMusic == null || playerHelper == null) {
            return;
        }
        PreviousMusic previous = new PreviousMusic();
        previous.setMusicItem(loadedMusic);
        previous.completeLength = playerHelper.getCurrentPosition();
        previous.setTotalLength(playerHelper.getDuration());
        previousMusic = previous;
    }

    private void startMusic(Context context, M music) {
        String url = music.getUrl();
        // Spoken audio of another voice than the one chosen now is fetched again.
        if (!TextUtils.isEmpty(url) && !STREAM_URL.equals(url) && music.getSoundEffect() != 0
                && currentSoundEffect != 0 && music.getSoundEffect() != currentSoundEffect) {
            music.setUrl(null);
            url = null;
        }
        if (TextUtils.isEmpty(url)) {
            urlEmptyLiveData.postValue(music);
            notifyService(true);
            return;
        }
        loadedMusic = music;
        boolean started;
        if (STREAM_URL.equals(url)) {
            started = playerHelper.playStreaming(context, cacheManager, music.getMusicId());
        } else {
            started = playerHelper.play(url);
        }
        if (started) {
            isPaused = false;
            pauseLiveData.postValue(false);
            notifyService(true);
        }
    }

    private void notifyService(boolean toOpen) {
        if (serviceNotifier != null) {
            serviceNotifier.onServiceNotify(toOpen);
        }
    }

    /**
     * Stops playing, empties the play list and stops the player service. The album stays: the
     * channel pages read it whenever the (sticky) change of item reaches them, also after a stop.
     */
    public void clear(Context context) {
        recordPreviousMusic();
        if (playerHelper != null) {
            playerHelper.stop();
        }
        albumMusics.clear();
        albumIndex = -1;
        loadedMusic = null;
        announcedMusic = null;
        isPaused = false;
        resetStreaming();
        albumMusicsSizeChange.postValue(new ArrayList<M>());
        notifyService(false);
    }

    public void setSurfaceView(SurfaceView surfaceView) {
        if (playerHelper != null) {
            playerHelper.setSurfaceView(surfaceView);
        }
    }

    public boolean isPlaying() {
        return playerHelper != null && playerHelper.isPlaying();
    }

    public boolean isPaused() {
        return isPaused;
    }

    public boolean isInited() {
        return isInited;
    }

    /**
     * The voice chosen for spoken audio; an item spoken with another voice is fetched again when
     * it starts.
     */
    public void setmCurrentSoundEffect(int soundEffect) {
        currentSoundEffect = soundEffect;
    }

    public void setSeek(int progress) {
        if (playerHelper != null) {
            playerHelper.seekTo(progress);
        }
    }

    public void setSpeed(float speed) {
        if (playerHelper != null) {
            playerHelper.setSpeed(speed);
        }
    }

    public float getCurrentSpeed() {
        return playerHelper == null ? 1f : playerHelper.getCurrentSpeed();
    }

    /**
     * The number of items after the current one.
     */
    public int getRemainingMusicNum() {
        return albumIndex < 0 ? albumMusics.size() : Math.max(0, albumMusics.size() - albumIndex - 1);
    }

    public B getAlbum() {
        return album;
    }

    public List<M> getAlbumMusics() {
        return albumMusics;
    }

    public int getAlbumIndex() {
        return albumIndex;
    }

    public M getCurrentPlayingMusic() {
        if (albumIndex < 0 || albumIndex >= albumMusics.size()) {
            return null;
        }
        return albumMusics.get(albumIndex);
    }

    public M getMusicById(String musicId) {
        int index = findIndex(musicId);
        return index < 0 ? null : albumMusics.get(index);
    }

    public PreviousMusic getPreviousMusic() {
        return previousMusic;
    }

    public Cmd getTimerCmd() {
        return playerHelper == null ? null : playerHelper.getTimerCmd();
    }

    public void setTimerCmd(Cmd timerCmd) {
        if (playerHelper != null && timerCmd != null) {
            playerHelper.setTimerCmd(timerCmd);
            timerLiveData.postValue(timerCmd.isEnd() ? 0 : 1);
        }
    }

    /**
     * Adds text of the current item's abstract. The "{END}" mark ends the abstract and the
     * streamed audio.
     */
    public void setAiAbstract(String aiAbstract) {
        if (aiAbstract == null) {
            return;
        }
        boolean ended = aiAbstract.endsWith(END_MARK);
        String text = ended ? aiAbstract.substring(0, aiAbstract.length() - END_MARK.length()) : aiAbstract;
        aiAbstractBuffer.append(text);
        if (ended) {
            cacheManager.markComplete();
        }
        aiStreamingLiveData.postValue(aiAbstract);
    }

    public StringBuffer getAiAbstractBuffer() {
        return aiAbstractBuffer;
    }

    /**
     * Adds audio bytes of the current item's stream.
     */
    public void setAiStreamingBuffer(byte[] data) {
        if (data != null && data.length > 0) {
            cacheManager.writeData(data);
        }
    }

    private void resetStreaming() {
        cacheManager = new CacheManager();
        aiAbstractBuffer.setLength(0);
    }

    public MutableLiveData<ChangeMusic> getChangeMusicLiveData() {
        return changeMusicLiveData;
    }

    public MutableLiveData<PlayingMusic> getPlayingMusicLiveData() {
        return playingMusicLiveData;
    }

    public MutableLiveData<Boolean> getPauseLiveData() {
        return pauseLiveData;
    }

    public MutableLiveData<CallBackState> getPlaybackStateChangedLiveData() {
        return playbackStateChangedLiveData;
    }

    public MutableLiveData<Integer> getTimerLiveData() {
        return timerLiveData;
    }

    public MutableLiveData<String> getAiStreamingLiveData() {
        return aiStreamingLiveData;
    }

    public MutableLiveData<M> getUrlEmptyLiveData() {
        return urlEmptyLiveData;
    }

    public MutableLiveData<List<M>> getAlbumMusicsSizeChange() {
        return albumMusicsSizeChange;
    }
}
