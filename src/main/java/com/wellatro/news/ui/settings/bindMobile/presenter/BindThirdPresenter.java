/*
 * Binds a WeChat account to the signed-in account and reports when the bind screen is shown.
 * bindWechat either uses a token the caller already holds or first runs WeChat authorization to
 * build one. Both paths meet in onBindWeChat, which sends the bind request, copies the returned
 * profile into the stored account and calls back the view. The view and its Activity are held in
 * fields that setBindView sets and destroy clears, so results that arrive after destroy reach no
 * view.
 */
package com.wellatro.news.ui.settings.bindMobile.presenter;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.account.api.AccountApi;
import com.wellatro.account.api.AccountApiService;
import com.wellatro.account.api.request.BindWeChatRequest;
import com.wellatro.account.api.response.BindWeChatResponse;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.exception.ApiException;
import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.guide.WeChatAccountUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.report.Report;
import com.wellatro.share2.auth.wechat.OnAuthListener;
import com.wellatro.share2.auth.wechat.WechatAuthToken;
import com.wellatro.share2.auth.wechat.WechatUser;

import io.reactivex.functions.Function;

import org.json.JSONObject;

public class BindThirdPresenter implements BindThirdPartyContract.IBindThirdPartyPresenter {

    /**
     * Server error code that onBindWeChat routes to bind1314Error, together with the token,
     * instead of to bindFailed.
     */
    private static final int ERROR_BIND_EXIST_SAME = 1314;

    public @interface WECHAT_BIND_TYPE {
    }

    /**
     * Null after destroy; every use in this class checks it first.
     */
    public BindThirdPartyContract.BindView bindView;

    /**
     * Set only when the view's context is an Activity. bindWechat does nothing while it is null,
     * so a view with any other context cannot start a bind.
     */
    public Activity mContext;
    public ContentValues extraParam;
    public String requestPosition;

    public BindThirdPresenter(BindThirdPartyContract.BindView bindview, String requestPosition, ContentValues extraParam) {
        // An empty or null position is stored as the UNKNOW position, which reportRequestPosition
        // then treats as no position at all.
        this.requestPosition = TextUtils.isEmpty(requestPosition) ? NormalLoginPosition.UNKNOW.getPosition() : requestPosition;
        this.extraParam = extraParam;
        setBindView(bindview);
    }

    @Override
    public void setBindView(BindThirdPartyContract.BindView bindView) {
        this.bindView = bindView;
        if (this.bindView != null && this.bindView.context() instanceof Activity){
            mContext = (Activity) this.bindView.context();
        }
    }

    /**
     * Calls bindStart before either path. The authorization failure and cancel callbacks undo this
     * with showProgress(false).
     */
    @Override
    public void bindWechat(final boolean userconfirm, @WECHAT_BIND_TYPE final int bindType, HipuAccount.ThirdPartyToken thirdPartyToken) {
        if(mContext == null) {
            return;
        }
        if(bindView != null) {
            bindView.bindStart();
        }
        if(thirdPartyToken != null) {
            onBindWeChat(userconfirm,bindType,thirdPartyToken);
        } else {
            WeChatAccountUtil.onWechatauthorization(new OnAuthListener() {
                @Override
                public void onSuccess(@NonNull WechatAuthToken wechatAuthToken, @NonNull WechatUser wechatUser) {
                    HipuAccount.ThirdPartyToken token = new HipuAccount.ThirdPartyToken();
                    token.access_token = wechatAuthToken.getAccessToken();
                    token.openid = wechatAuthToken.getOpenId();
                    // Stores the expiry as an absolute time in milliseconds: the token's value is
                    // multiplied by 1000 and added to the current time. So 7200 becomes now plus
                    // 7,200,000 ms, kept as a decimal string.
                    token.expires_in = String.valueOf(wechatAuthToken.getExpiresIn() * 1000L + System.currentTimeMillis());
                    token.sid = wechatUser.getUnionId();
                    token.name = wechatUser.getNickname();
                    token.thirdPartyId = 8;
                    onBindWeChat(userconfirm,bindType,token);
                }

                @Override
                public void onFail(String errorMsg) {
                    if (bindView != null) {
                        bindView.showProgress(false);
                    }
                }

                @Override
                public void onCancel() {
                    if (bindView != null) {
                        bindView.showProgress(false);
                    }
                }
            });
        }
    }

    /**
     * A null token shows a failure prompt and hides progress without sending anything. Otherwise
     * the token's sid, access token, expiry and openid are sent, the call is composed with the
     * dispatcher's main-thread and error-handling transformers, and the JSON is parsed into a
     * BindWeChatResponse before the listener sees it.
     */
    public final void onBindWeChat(boolean useConfirm, @WECHAT_BIND_TYPE int bindType, final HipuAccount.ThirdPartyToken thirdPartyToken){
        if (thirdPartyToken == null){
            CustomizedToastUtil.showPrompt("获取相关信息失败,请稍后重试", false);
            if(bindView != null) {
                bindView.showProgress(false);
            }
            return;
        }

        BindWeChatRequest request = new BindWeChatRequest(useConfirm, bindType,
                thirdPartyToken.sid, thirdPartyToken.access_token, thirdPartyToken.expires_in, thirdPartyToken.openid);

        ApiGenerator.createApi(AccountApi.class).bindWechat(request)
                .compose(ApiDispatcher.applyMainThreadSchedulers())
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .map(new Function<JSONObject, BindWeChatResponse>() {
                    @Override
                    public BindWeChatResponse apply(JSONObject jsonObject) throws Exception {
                        return new BindWeChatResponse().parseFromJson(jsonObject);
                    }
                })
                .subscribe(new ApiListenerWrapper<BindWeChatResponse>() {
                    @Override
                    public void onSuccess(BindWeChatResponse response) {
                        if (response == null){
                            return;
                        }
                        // Overwrites the stored account's WeChat flag, avatar, user name and
                        // nickname from the response and blanks credits. It then adds the token
                        // and persists the account with saveAccount before telling the view.
                        HipuAccount account = ApiServiceManager.get(AccountApiService.class).getAccount();
                        account.isBindWechat = response.isbindwechat;
                        account.profileImage = response.profileImage;
                        account.username = response.userName;
                        account.credits = "";
                        account.nickname = response.nickName;
                        account.addThirdPartyToken(thirdPartyToken);
                        account.saveAccount();
                        if (bindView != null){
                            bindView.bindSuccess();
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // API errors pass their own code and message to the view. Other errors use
                        // -1 and a generic message. With no view, only a toast is shown.
                        if (e instanceof ApiException && bindView != null){
                            int errorCode = ((ApiException) e).errorCode;
                            String msg = e.getMessage();
                            if (errorCode == ERROR_BIND_EXIST_SAME) {
                                bindView.bind1314Error(errorCode,msg,thirdPartyToken);
                            }else{
                                bindView.bindFailed(errorCode, msg);
                            }

                        }else if(bindView != null){
                            bindView.bindFailed(-1, "绑定失败，请稍后重试！");
                        }else{
                            CustomizedToastUtil.showPrompt("微信绑定失败，请稍后重试！", false);
                        }
                    }
                });
    }

    @Override
    public void onExpose() {
        new Report.Builder(2301).page(22)
                .extraParams(reportRequestPosition())
                .submit();
    }

    /**
     * Adds the position under "startloginfrom" to extraParam, creating it if null, and returns it.
     * For an empty or UNKNOW position (compared ignoring case) it returns null, even when
     * extraParam holds values. Because extraParam is the object given to the constructor, the put
     * also changes the caller's ContentValues.
     */
    public ContentValues reportRequestPosition(){
        if (!TextUtils.isEmpty(requestPosition) && !NormalLoginPosition.UNKNOW.getPosition().equalsIgnoreCase(requestPosition)){
            if (extraParam == null){
                extraParam = new ContentValues();
            }
            extraParam.put("startloginfrom", requestPosition);
        } else {
            return null;
        }
        return extraParam;
    }

    @Override
    public void destroy() {
        bindView = null;
        mContext = null;
    }

    @Override
    public boolean startActivity(Activity context, Intent intent) {
        // Always returns false; this presenter starts no activity itself.
        return false;
    }
}
