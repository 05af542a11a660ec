/*
 * Drives binding a mobile number to the current account: it validates the entered number, code and
 * optional password, sends a verification request through AccountApi, and reports start, success
 * and failure to the attached ServiceConfig. The code-only, code-plus-password and JiGuang token
 * entry points share one verifying flag that blocks a second request until a result or destroy()
 * clears it. Every success flows into completeBind, which updates the account, posts a
 * MobileBoundEvent and hands the view a result carrying any coin reward.
 */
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

public class MobileBindPresenterImpl implements StatsReporter {
	public Context context;
	public final String loginPosition;
	public ServiceConfig presenter;
	/**
	 * Set when a request is sent and cleared by completeBind, notifyVerifyFinish,
	 * notifyVerify246Error or destroy; entry points return early while it is set, so repeated taps
	 * send no duplicate request.
	 */
	public boolean verifying;

	public final BindMobileHelper.ErrorCallback inputErrorListener = new BindMobileHelper.ErrorCallback() {
		@Override
		public void onError(String error) {
			if (MobileBindPresenterImpl.this.presenter != null)
				MobileBindPresenterImpl.this.presenter.bindMobileInvalidInput(error);
		}
	};

	/**
	 * Shared subscriber for the code-based requests; a failure reports the code extracted from the
	 * throwable with its message, and a success always reports code 0.
	 */
	public DefaultSubscriber<JSONObject> verifyCallback = new DefaultSubscriber<JSONObject>() {
		@Override
		public void onFail(Throwable throwable) {
			int errorCode = ErrorCodeExtractor.getErrorCode(throwable);
			MobileBindPresenterImpl.this.notifyVerifyFinish(errorCode, throwable.getMessage());
		}

		@Override
		public void onSuccess(JSONObject response) {
			MobileBindPresenterImpl.this.completeBind(0, response);
		}
	};

	/**
	 * A null or empty loginPosition is replaced with the unknown position, so the field is never
	 * empty.
	 */
	public MobileBindPresenterImpl(ServiceConfig presenter, String loginPosition) {
		String position = loginPosition;
		if (TextUtils.isEmpty(loginPosition))
			position = NormalLoginPosition.UNKNOW.position;
		this.loginPosition = position;
		attachPresenter(presenter);
	}

	public final void completeBind(int code, JSONObject response) {
		this.verifying = false;
		HipuAccount hipuAccount = DataProviderManager.get(AccountManager.class).getAccount();
		hipuAccount.t = true;
		hipuAccount.u();
		// Without a response the result carries CoinItem.EMPTY_ITEM rather than null; otherwise
		// the reward is read from the response's "info" object.
		CoinItem coinItem = CoinItem.EMPTY_ITEM;
		if (response != null)
			coinItem = CoinItem.fromJSON(response.optJSONObject("info"));
		if (this.context != null)
			ActionTracker.logEvent(this.context, "A_CompleteBind");
		EventBus.getDefault().post(new MobileBoundEvent());
		BindMobileResult bindMobileResult = new BindMobileResult.Builder().coinItem(coinItem).code(code).build();
		if (this.presenter != null)
			this.presenter.bindMobileVerifyFinish(bindMobileResult);
	}

	public final void notifyVerifyFinish(int code, String message) {
		this.verifying = false;
		BindMobileResult bindMobileResult = new BindMobileResult.Builder().message(message).code(code).build();
		if (this.presenter != null)
			this.presenter.bindMobileVerifyFinish(bindMobileResult);
	}

	public final void notifyVerify246Error(int code, String message) {
		this.verifying = false;
		BindMobileResult bindMobileResult = new BindMobileResult.Builder().message(message).code(code).build();
		if (this.presenter != null)
			this.presenter.bindMobileVerify246Error(bindMobileResult);
	}

	public final void requestVerifyCode(String mobile, String code, String password, String deviceId) {
		// The second argument is the negation of current network availability; the request is tied
		// to the presenter's lifecycle and its outcome goes to verifyCallback.
		ServiceCache.getService(AccountApi.class).verifyCodeForBinding(new VerifyCodeWhenBindMobileRequest(mobile, code, password, deviceId), NetworkUtil.isNetworkAvailable() ^ true).compose(ApiDispatcher.applyLifeCycleOwner(this.presenter)).subscribe(this.verifyCallback);
	}

	/**
	 * Returns true when the input was rejected and an error already reported, false when it
	 * passes, so callers stop on true; for example code "123" fails the minimum length of 4 and
	 * returns true.
	 */
	public final boolean validateInput(String mobile, String code) {
		if (BindMobileHelper.validateMobile(mobile, "", this.inputErrorListener))
			return true;
		if (TextUtils.isEmpty(code)) {
			this.inputErrorListener.onError(ResourceUtil.getString(R.string.code_is_empty));
			return true;
		}
		if (code.length() < 4) {
			this.inputErrorListener.onError(ResourceUtil.getString(R.string.code_length_wrong));
			return true;
		}
		return false;
	}

	public void attachPresenter(ServiceConfig presenter) {
		this.presenter = presenter;
		if (presenter != null)
			this.context = presenter.context();
	}

	@Override
	public void destroy() {
		this.context = null;
		this.presenter = null;
		this.verifying = false;
	}

	@Override
	public void onDetail(String mobile, String code, @NonNull String password, String deviceId) {
		// Password checks run only after number and code pass, so the view sees one problem at a
		// time; a five-character password is rejected, six is accepted.
		if (validateInput(mobile, code))
			return;
		if (TextUtils.isEmpty(password)) {
			this.inputErrorListener.onError(ResourceUtil.getString(R.string.password_is_empty));
			return;
		}
		if (password.length() < 6) {
			this.inputErrorListener.onError(ResourceUtil.getString(R.string.pass_length_wrong));
			return;
		}
		if (this.verifying)
			return;
		if (this.presenter != null)
			this.presenter.bindMobileVerifyStart();
		this.verifying = true;
		requestVerifyCode(LoginHelper.withCountryCode(mobile), code, password, deviceId);
	}

	@Override
	public void onEvent(String mobile, String code, String deviceId) {
		if (validateInput(mobile, code))
			return;
		if (this.verifying)
			return;
		if (this.presenter != null)
			this.presenter.bindMobileVerifyStart();
		this.verifying = true;
		mobile = LoginHelper.withCountryCode(mobile);
		// Sends null as the password, which is what separates this code-only path from onDetail.
		requestVerifyCode(mobile, code, null, deviceId);
	}

	@Override
	public void onSetting(String token, boolean force) {
		if (this.verifying)
			return;
		if (this.presenter != null)
			this.presenter.bindMobileVerifyStart();
		this.verifying = true;
		// Unlike requestVerifyCode, this request is tied to the stored context rather than the
		// presenter.
		ServiceCache.getService(AccountApi.class).bindMobileWithJiGuang(new JiGuangBindVerificationRequest(token, force), NetworkUtil.isNetworkAvailable() ^ true).compose(ApiDispatcher.applyLifeCycleOwner(this.context)).subscribe(new DefaultSubscriber<JSONObject>() {
			@Override
			public void onFail(Throwable throwable) {
				int errorCode = ErrorCodeExtractor.getErrorCode(throwable);
				// Error code 246 goes to its own view callback; every other failure goes through
				// the normal finish callback.
				if (errorCode == 246) {
					MobileBindPresenterImpl.this.notifyVerify246Error(errorCode, throwable.getMessage());
					return;
				}
				MobileBindPresenterImpl.this.notifyVerifyFinish(errorCode, throwable.getMessage());
			}

			@Override
			public void onSuccess(JSONObject response) {
				MobileBindPresenterImpl.this.completeBind(0, response);
			}
		});
	}
}
