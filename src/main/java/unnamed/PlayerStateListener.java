/*
 * Callbacks for three boolean state changes: mute, play and show.
 */
package unnamed;

public interface PlayerStateListener {
    void onMuteChanged(boolean isMute);

    void onPlayChanged(boolean isPlay);

    void onShowChanged(boolean isShow);
}
