/*
 * Contract for sharing data from an Activity to one social media target, given an adapter listener
 * and a full-screen flag.
 */
package unnamed;

import android.app.Activity;

import com.wellatro.share2.IShareDataAdapter;
import com.wellatro.share2.YdSocialMedia;
import com.wellatro.share2.sharedata.IShareData;

public interface ShareExecutor extends Identifiable2 {

    void share(Activity activity, IShareData shareData, IShareDataAdapter listener, YdSocialMedia toMedia, boolean isFullScreenShare);

}
