package unnamed;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

/**
 * WeChat share to a chat (session scene).
 */
public class WeiXinShareHandler extends WeChatShareHandler {
    @Override
    public int getScene() {
        return SendMessageToWX.Req.WXSceneSession;
    }
}
