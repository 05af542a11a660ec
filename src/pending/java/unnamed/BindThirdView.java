/*
 * Declares the view callbacks for binding a third-party account: the WeChat bind result with its
 * type and token, hiding the loading state, starting activities and receiving its presenter.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.ui.settings.bindMobile.presenter.BindThirdPresenter;

public interface BindThirdView extends BaseView {
    void onWechatBindResult(boolean isSuccess, @BindThirdPresenter.WECHAT_BIND_TYPE int bindType, HipuAccount.ThirdPartyToken token);

    void hideLoading();

    boolean startActivity(Activity activity, Intent intent);

    void setPresenter(BindResultListener presenter);
}
