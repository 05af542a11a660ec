/*
 * Collects a document id, fee and payer name from a form and, on submit, passes them with fixed
 * order and time text to either the WeChat pre-pay helper or the Alipay one. A flag from the
 * launching intent picks the helper. Validation failures surface as IllegalArgumentException and
 * are shown as a toast. The info text view can be filled through setInfo and copied to the
 * clipboard with a long press.
 */
package com.wellatro.news.test;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.util.pay.AliPayUtil;
import com.wellatro.news.util.pay.WXPayUtil;

/**
 * 演示支付过程
 */
public class PayTestActivity extends Activity {
	public Button btnSubmit;
	/**
	 * Chooses the pay helper in processSubmit; stays false unless the intent carries true under
	 * pay_method_wechat.
	 */
	public boolean isWxPay;
	public CheckBox chkAnonymous;
	public EditText editDocId;
	public EditText editPayFee;
	public EditText editPayName;
	public RadioButton rbLinkApi;
	public TextView tvInfo;


	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_test);
		initData();
		initWidget();
	}

	public final void initData() {
		Intent intent = getIntent();
		// With no intent the flag keeps its default, so Alipay is used.
		if (null == intent) return;
		isWxPay = intent.getBooleanExtra("pay_method_wechat", false);
	}

	public final void initWidget() {
		btnSubmit = (Button) findViewById(R.id.btnSubmit);
		chkAnonymous = (CheckBox) findViewById(R.id.chkAnonymous);
		editDocId = (EditText) findViewById(R.id.editDocId);
		editPayFee = (EditText) findViewById(R.id.editPayFee);
		editPayName = (EditText) findViewById(R.id.editPayName);
		rbLinkApi = (RadioButton) findViewById(R.id.rbLinkApi);
		tvInfo = (TextView) findViewById(R.id.tvInfo);

		tvInfo.setOnLongClickListener(new View.OnLongClickListener() {
			@Override public boolean onLongClick(View v) {
				ClipboardManager manager = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
				manager.setPrimaryClip(ClipData.newPlainText("text", tvInfo.getText()));
				ToastUtils.showShort(PayTestActivity.this, "已复制");
				// Returning false leaves the long press unconsumed.
				return false;
			}
		});

		btnSubmit.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				try {
					processSubmit();
				} catch (IllegalArgumentException e) {
					Toast.makeText(PayTestActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	public final void processSubmit() {
		// Fields are checked in this order, so only the first empty one is reported.
		String strDocId = checkEditEmpty(editDocId);
		String strFee = checkEditEmpty(editPayFee);
		String strName = checkEditEmpty(editPayName);
		boolean bAnonymous = chkAnonymous.isChecked();
		boolean bLinkApi = rbLinkApi.isChecked();
		String strOrderEncode = "%E4%BA%92%E8%81%94%E7%BD%91%E6%95%99%E8%82%B2%E9%87%8C%E7%9A%84%E9%95%BF%E5%B0%BE%EF%BC%8C%E4%BB%80%E4%B9%88%E9%AC%BC%EF%BC%9F";
		String strPayTimeEncode = "2016-09-09%2012%3A12%3A13";
		// Both helpers receive identical arguments; only the flag decides which one is called.
		if (isWxPay) {
			WXPayUtil.getWXPrePayInfo(this, 33L, strDocId, 13082L, strOrderEncode, strName, Integer.valueOf(strFee).intValue(), bAnonymous, strPayTimeEncode, bLinkApi);
		} else {
			AliPayUtil.getPrePayInfo(this, 33L, strDocId, 13082L, strOrderEncode, strName, Integer.valueOf(strFee).intValue(), bAnonymous, strPayTimeEncode, bLinkApi);
		}
	}

	public final String checkEditEmpty(@NonNull EditText aEditText) throws IllegalArgumentException {
		String text = aEditText.getEditableText().toString();
		if (TextUtils.isEmpty(text)) {
			// The toast message is the field's hint text, so the user sees which field is empty.
			throw new IllegalArgumentException(aEditText.getHint().toString());
		}
		return text;
	}

	public void setInfo(CharSequence info) {
		tvInfo.setText(info);
	}
}
