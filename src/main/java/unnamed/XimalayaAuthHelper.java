/*
 * Lazily created shared instance that holds an authorization info field. getInstance checks for an
 * instance, then checks again under the class lock, so concurrent first calls construct only one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.ximalaya.ting.android.opensdk.auth.model.XmlyAuthInfo;

public class XimalayaAuthHelper {

    public static XimalayaAuthHelper instance;

    public XmlyAuthInfo authInfo = null;

    public static XimalayaAuthHelper getInstance() {
        if (instance == null) {
            synchronized (XimalayaAuthHelper.class) {
                if (instance == null) {
                    instance = new XimalayaAuthHelper();
                }
            }
        }
        return instance;
    }

    public void init(Context mContext) {
    }

    @Deprecated
    public void authorize(Activity context) {
    }

}
