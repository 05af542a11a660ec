// Stand-in for the 360 live-cloud video SDK (com.qihoo.livecloud), which no registry serves:
// player settings; here the size a batch of play-state records must reach to be uploaded.
package com.qihoo.livecloud.tools;

public class PlayerSettings {
    private int gp_play_state_upload_size;

    public int getGp_play_state_upload_size() {
        return gp_play_state_upload_size;
    }

    public void setGp_play_state_upload_size(int size) {
        this.gp_play_state_upload_size = size;
    }
}
