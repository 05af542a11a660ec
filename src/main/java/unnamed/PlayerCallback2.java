package unnamed;

import com.wellatro.player.helper.CallBackState;

/**
 * 播放器回调接口
 *
 */
public interface PlayerCallback2 {
    /**
     * 回调
     * @param state 当前状态
     * @param args 需要的参数
     */
    void onCallback(CallBackState state, Object... args);

}
