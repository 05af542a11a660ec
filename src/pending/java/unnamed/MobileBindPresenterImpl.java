package unnamed;

import com.wellatro.network.ApiDispatcher;

import com.wellatro.data.DataProviderManager;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.account.R;
import com.wellatro.account.api.request.JiGuangBindVerificationRequest;
import com.wellatro.account.api.request.VerifyCodeWhenBindMobileRequest;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.profile.data.CoinItem;
import com.wellatro.news.ui.guide.NormalLoginPosition;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import com.wellatro.news.util.ResourceUtil;

/**
 * The verifying flag blocks a second bind request until the current one finishes or destroy()
 * runs.
 */
public class MobileBindPresenterImpl implements StatsReporter {
	public Context context;
	public final String loginPosition;
	public ServiceConfig presenter;
	public boolean verifying;

	/**
	 * Errors are dropped once the presenter is cleared, for example after destroy().
	 */
	public final BindMobileHelper.ErrorCallback inputErrorListener = new BindMobileHelper.ErrorCallback() {
		@Override
		public void onError(String paramAnonymousString) {
			if (MobileBindPresenterImpl.this.presenter != null)
				MobileBindPresenterImpl.this.presenter.bindMobileInvalidInput(paramAnonymousString);
		}
	};

	public DefaultSubscriber<JSONObject> verifyCallback = new DefaultSubscriber<JSONObject>() {
		@Override
		public void onFail(Throwable paramAnonymousThrowable) {
			int i = ErrorCodeExtractor.getErrorCode(paramAnonymousThrowable);
			MobileBindPresenterImpl.this.notifyVerifyFinish(i, paramAnonymousThrowable.getMessage());
		}

		@Override
		public void onSuccess(JSONObject paramAnonymousJSONObject) {
			MobileBindPresenterImpl.this.completeBind(0, paramAnonymousJSONObject);
		}
	};

	/**
	 * An empty or null login position is replaced by the UNKNOW position.
	 */
	public MobileBindPresenterImpl(ServiceConfig paramILoginServiceContext, String paramString) {
		String str = paramString;
		if (TextUtils.isEmpty(paramString))
			str = NormalLoginPosition.UNKNOW.position;
		this.loginPosition = str;
		attachPresenter(paramILoginServiceContext);
	}

	/**
	 * Success always reports code 0. With no JSON the coin item stays EMPTY_ITEM. The tracking
	 * event is skipped when the context is null, but MobileBoundEvent is still posted.
	 */
	public final void completeBind(int paramInt, JSONObject paramJSONObject) {
		this.verifying = false;
		HipuAccount hipuAccount = DataProviderManager.get(AccountManager.class).getAccount();
		hipuAccount.t = true;
		hipuAccount.u();
		CoinItem coinItem = CoinItem.EMPTY_ITEM;
		if (paramJSONObject != null)
			coinItem = CoinItem.fromJSON(paramJSONObject.optJSONObject("info"));
		if (this.context != null)
			ActionTracker.logEvent(this.context, "A_CompleteBind");
		EventBus.getDefault().post(new MobileBoundEvent());
		BindMobileResult bindMobileResult = new BindMobileResult.Builder().coinItem(coinItem).code(paramInt).build();
		if (this.presenter != null)
			this.presenter.bindMobileVerifyFinish(bindMobileResult);
	}

	public final void notifyVerifyFinish(int paramInt, String paramString) {
		this.verifying = false;
		BindMobileResult bindMobileResult = new BindMobileResult.Builder().message(paramString).code(paramInt).build();
		if (this.presenter != null)
			this.presenter.bindMobileVerifyFinish(bindMobileResult);
	}

	/**
	 * Same as notifyVerifyFinish, but routed to the separate 246 callback.
	 */
	public final void notifyVerify246Error(int paramInt, String paramString) {
		this.verifying = false;
		BindMobileResult bindMobileResult = new BindMobileResult.Builder().message(paramString).code(paramInt).build();
		if (this.presenter != null)
			this.presenter.bindMobileVerify246Error(bindMobileResult);
	}

	public final void requestVerifyCode(String paramString1, String paramString2, String paramString3, String paramString4) {
		// The second argument is true only when no network is available.
		ServiceCache.getService(AccountApi.class).verifyCodeForBinding(new VerifyCodeWhenBindMobileRequest(paramString1, paramString2, paramString3, paramString4), NetworkUtil.isNetworkAvailable() ^ true).compose(ApiDispatcher.applyLifeCycleOwner(this.presenter)).subscribe(this.verifyCallback);
	}

	/**
	 * Returns true when input is invalid, after reporting the message; false means proceed. A true
	 * result from validateMobile counts as invalid. Codes need at least 4 characters.
	 */
	public final boolean validateInput(String paramString1, String paramString2) {
		if (BindMobileHelper.validateMobile(paramString1, "", this.inputErrorListener))
			return true;
		if (TextUtils.isEmpty(paramString2)) {
			this.inputErrorListener.onError(ResourceUtil.getString(R.string.code_is_empty));
			return true;
		}
		if (paramString2.length() < 4) {
			this.inputErrorListener.onError(ResourceUtil.getString(R.string.code_length_wrong));
			return true;
		}
		return false;
	}

	/**
	 * A null presenter still replaces the field but leaves the previous context in place.
	 */
	public void attachPresenter(ServiceConfig paramILoginServiceContext) {
		this.presenter = paramILoginServiceContext;
		if (paramILoginServiceContext != null)
			this.context = paramILoginServiceContext.context();
	}

	@Override
	public void destroy() {
		// Late callbacks check these for null, so they stop reaching the view. Clearing verifying
		// allows a new request.
		this.context = null;
		this.presenter = null;
		this.verifying = false;
	}

	@Override
	public void onDetail(String paramString1, String paramString2, @NonNull String paramString3, String paramString4) {
		if (validateInput(paramString1, paramString2))
			return;
		if (TextUtils.isEmpty(paramString3)) {
			this.inputErrorListener.onError(ResourceUtil.getString(R.string.password_is_empty));
			return;
		}
		// Passwords need at least 6 characters.
		if (paramString3.length() < 6) {
			this.inputErrorListener.onError(ResourceUtil.getString(R.string.pass_length_wrong));
			return;
		}
		// Input checks run before this guard, so errors still show while a request is in flight.
		if (this.verifying)
			return;
		if (this.presenter != null)
			this.presenter.bindMobileVerifyStart();
		this.verifying = true;
		requestVerifyCode(LoginHelper.withCountryCode(paramString1), paramString2, paramString3, paramString4);
	}

	@Override
	public void onEvent(String paramString1, String paramString2, String paramString3) {
		if (validateInput(paramString1, paramString2))
			return;
		if (this.verifying)
			return;
		if (this.presenter != null)
			this.presenter.bindMobileVerifyStart();
		this.verifying = true;
		// The country code is added only after validation, so validation sees the raw number.
		paramString1 = LoginHelper.withCountryCode(paramString1);
		requestVerifyCode(paramString1, paramString2, null, paramString3);
	}

	@Override
	public void onSetting(String paramString, boolean paramBoolean) {
		// This path does no input validation before sending.
		if (this.verifying)
			return;
		if (this.presenter != null)
			this.presenter.bindMobileVerifyStart();
		this.verifying = true;
		ServiceCache.getService(AccountApi.class).bindMobileWithJiGuang(new JiGuangBindVerificationRequest(paramString, paramBoolean), NetworkUtil.isNetworkAvailable() ^ true).compose(ApiDispatcher.applyLifeCycleOwner(this.context)).subscribe(new DefaultSubscriber<JSONObject>() {
			@Override
			public void onFail(Throwable paramAnonymousThrowable) {
				int i = ErrorCodeExtractor.getErrorCode(paramAnonymousThrowable);
				// Error 246 gets its own callback; every other failure goes to notifyVerifyFinish.
				if (i == 246) {
					MobileBindPresenterImpl.this.notifyVerify246Error(i, paramAnonymousThrowable.getMessage());
					return;
				}
				MobileBindPresenterImpl.this.notifyVerifyFinish(i, paramAnonymousThrowable.getMessage());
			}

			@Override
			public void onSuccess(JSONObject paramAnonymousJSONObject) {
				MobileBindPresenterImpl.this.completeBind(0, paramAnonymousJSONObject);
			}
		});
	}
}
