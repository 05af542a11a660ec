/*
 * Wraps one WeChat SDK api object, created and registered once when the class loads with the app
 * context and an id from AdSplashManager. It is used to check whether WeChat is installed and to
 * open a mini program.
 */
package unnamed;

import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatHelper {
    public static IWXAPI api;

    static {
        api = WXAPIFactory.createWXAPI(AdSplashManager.getAppContext(), AdSplashManager.getInstance().getPositionId(), true);
        api.registerApp(AdSplashManager.getInstance().getPositionId());
    }

    public static boolean isWeChatInstalled() {
        return api.isWXAppInstalled();
    }

    /**
     * @param userName 拉起小程序的username
     * @param path     拉起小程序页面的可带参路径
     */
    public static boolean launchMiniProgram(String userName, String path) {
        // A null or empty username returns false without calling WeChat, while an empty path is
        // still sent as given.
        if (TextUtils.isEmpty(userName)) {
            return false;
        }
        //判断是否有微信
        boolean isWXAppInstalled = api.isWXAppInstalled();
        if (isWXAppInstalled) {
            //拉起微信客户端传递给微信客户所需跳转的小程序的参数
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName;  // 填小程序原始id
            req.path = path;                  ////拉起小程序页面的可带参路径，不填默认拉起小程序首页
            api.sendReq(req);
            return true;
        }
        return false;
    }


}
