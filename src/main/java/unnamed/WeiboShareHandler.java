/*
 * Shares SinaWeiboShareData to Weibo through the Weibo SDK. doShare registers a new API instance
 * with credentials from the share configuration, fills one WeiboMultiMessage according to the data
 * type, and passes it to shareMessage. The SDK callbacks below then report completion or errors
 * through the base handler. Image and webpage content fall back to the plain summary text when
 * their source is missing or unusable. If no content can be added at all, error code 1 is reported
 * and nothing is shared.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.wellatro.share2.YdShareConfiguration;
import com.wellatro.share2.sharedata.IShareData;
import com.wellatro.share2.sharedata.SinaWeiboShareData;

import java.util.UUID;

public class WeiboShareHandler extends BaseShareHandler implements WbShareCallback {
    public IWBAPI weiboApi;

    @Override
    public boolean isShareDataValid(final IShareData shareData) {
        return shareData instanceof SinaWeiboShareData;
    }

    @Override
    public void doShare(@NonNull Activity activity, @NonNull YdShareConfiguration shareConfig, @NonNull IShareData shareData) {
        // This cast relies on the data having passed isShareDataValid, which accepts only
        // SinaWeiboShareData.
        SinaWeiboShareData weiboShareData = (SinaWeiboShareData) shareData;
        AuthInfo authInfo = new AuthInfo(activity,
                shareConfig.getSinaWeiboAppKey(), shareConfig.getSinaWeiboCallbackUrl(), shareConfig.getSinaWeiboScope());
        // A new API object is created and registered on each share and kept in weiboApi.
        weiboApi = WBAPIFactory.createWBAPI(activity);
        weiboApi.registerApp(activity, authInfo);
        WeiboMultiMessage message = new WeiboMultiMessage();
        boolean addResult = false;
        // IMAGE and DEFAULT each have their own builder; every other data type shares text only.
        switch (weiboShareData.getDataType()) {
            case IMAGE:
                addResult = addImageToMessage(weiboShareData, message);
                break;
            case DEFAULT:
                addResult = addWebpageToMessage(shareConfig, weiboShareData, message);
                break;
            default:
                addResult = addTextToMessage(weiboShareData, message);
                break;
        }
        // addResult is false only when, after any fallback, the summary was null or empty.
        if (!addResult) {
            notifyShareError(1, null);
            return;
        }
        weiboApi.shareMessage(activity, message, true);
    }

    /**
     * Fails on a null or empty summary, so that doShare can report an error instead of sharing an
     * empty message.
     */
    public final boolean addTextToMessage(SinaWeiboShareData weiboShareData, WeiboMultiMessage message) {
        String text = weiboShareData.getSummary();
        if(TextUtils.isEmpty(text)){
            return false;
        }
        TextObject textObject = new TextObject();
        textObject.text = text;
        message.textObject = textObject;
        return true;
    }

    /**
     * An empty path, or a file that BitmapFactory cannot decode (it returns null), falls back to
     * text.
     */
    public final boolean addImageToMessage(SinaWeiboShareData weiboShareData, WeiboMultiMessage message) {
        String imgPath = weiboShareData.getImagePath();
        if (TextUtils.isEmpty(imgPath)) {
            return addTextToMessage(weiboShareData, message);
        }
        Bitmap imageBitmap = BitmapFactory.decodeFile(imgPath);
        if (imageBitmap == null) {
            return addTextToMessage(weiboShareData, message);
        }
        ImageObject imageObject = new ImageObject();
        imageObject.setImageData(imageBitmap);
        message.imageObject = imageObject;
        return true;
    }

    public final boolean addWebpageToMessage(YdShareConfiguration shareConfig, SinaWeiboShareData weiboShareData, WeiboMultiMessage message) {
        String url = weiboShareData.getImageUrl();
        // A URL ending in "url=" is treated the same as an empty one and falls back to text.
        if(TextUtils.isEmpty(url) || url.endsWith("url=")){
            return addTextToMessage(weiboShareData, message);
        }
        String targetUrl = url;
        // A relative path gets the configured image server prepended; for example, "/a.jpg" with
        // server S becomes S + "/a.jpg". Anything starting with "http", including https, is kept
        // as is.
        if(!url.startsWith("http")){
            targetUrl = shareConfig.getImageServer() + url;
        }
        WebpageObject webpageObject = new WebpageObject();
        // Each webpage object gets a fresh random identifier.
        webpageObject.identify = UUID.randomUUID().toString();
        webpageObject.actionUrl = targetUrl;
        String defaultText = weiboShareData.getSummary();
        // When the summary is empty, defaultText stays unset, but the webpage is still shared.
        if(!TextUtils.isEmpty(defaultText)){
            webpageObject.defaultText = defaultText;
        }
        message.mediaObject = webpageObject;
        return true;
    }

    /**
     * Cancellation reports nothing to the base handler.
     */
    @Override
    public void onCancel() {
        // ignore
    }

    @Override
    public void onComplete() {
        // Completion is signalled through notifyShareProgress with null.
        notifyShareProgress(null);
    }

    @Override
    public void onError(UiError uiError) {
        // Passes the SDK's error code and message through unchanged.
        notifyShareError(uiError.errorCode, uiError.errorMessage);
    }
}
