package unnamed;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

/**
 * WeChat share to Moments (timeline scene).
 */
public class PengYouQuanShareHandler extends WeChatShareHandler {
    @Override
    public int getScene() {
        return SendMessageToWX.Req.WXSceneTimeline;
    }
}
