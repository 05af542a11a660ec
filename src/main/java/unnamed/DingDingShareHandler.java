/*
 * Share handler that treats only DingDingShareData instances as valid input; null or any other
 * payload type fails the instanceof check, and its doShare override has an empty body.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.wellatro.share2.sharedata.DingDingShareData;
import com.wellatro.share2.YdShareConfiguration;
import com.wellatro.share2.sharedata.IShareData;

/**
 * 钉钉分享处理类
 */
public class DingDingShareHandler extends BaseShareHandler {
    @Override
    public boolean isShareDataValid(IShareData data) {
        return data instanceof DingDingShareData;
    }

    @Override
    public void doShare(@NonNull Activity activity, @NonNull YdShareConfiguration config, @NonNull IShareData data) {
    }
}
