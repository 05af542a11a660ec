/*
 * Shares text through one specific app by sending an ACTION_SEND intent addressed to its package.
 * isShareDataValid gates the data type, buildShareBundle turns the data into intent extras, and
 * doShare launches the intent and reports progress or an error to the base handler.
 */
package unnamed;

import com.wellatro.share2.YdShareConfiguration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.share.R;
import com.wellatro.share2.sharedata.IShareData;
import com.wellatro.share2.sharedata.XinMeiTongShareData;

public class XinMeiTongShareHandler extends BaseShareHandler {

    public static Bundle buildShareBundle(@NonNull IShareData shareData) {
        // Any other IShareData throws ClassCastException here, so check isShareDataValid first.
        XinMeiTongShareData xinMeiTongShareData = (XinMeiTongShareData) shareData;
        Bundle bundle = new Bundle();
        String content = xinMeiTongShareData.getTitle();
        // Each field is added only when non-empty, so a missing title, summary or image URL leaves
        // no extra.
        if (!TextUtils.isEmpty(content)) {
            bundle.putString(Intent.EXTRA_TEXT, content);
        }
        String desc = xinMeiTongShareData.getSummary();
        if (!TextUtils.isEmpty(desc)) {
            bundle.putString(Intent.EXTRA_SUBJECT, desc);
        }
        String url = xinMeiTongShareData.getShortCutImageUrl();
        if (!TextUtils.isEmpty(url)) {
            bundle.putString(Intent.EXTRA_SHORTCUT_ICON, url);
        }
        return bundle;
    }

    @Override
    public boolean isShareDataValid(IShareData shareData) {
        return shareData instanceof XinMeiTongShareData;
    }

    @Override
    public void doShare(@NonNull Activity activity, @NonNull YdShareConfiguration config, @NonNull IShareData shareData) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage("cn.fxtone.activity");
        intent.putExtras(buildShareBundle(shareData));
        try {
            activity.startActivity(intent);
            notifyShareProgress(null);
        } catch (Exception e) {
            e.printStackTrace();
            notifyShareError(1, ShareAppHelper.getString(R.string.share_xinmeitong_not_found));
        }
    }
}
