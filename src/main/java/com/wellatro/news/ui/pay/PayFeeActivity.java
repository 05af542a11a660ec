/*
 * Shows a tipping page for a document's author. The caller passes a serialized PayFeeData under
 * "pay_fee_data"; initData checks it and fills six default amounts when needed, initWidget binds
 * the views, and loadData fills the header and the amount grid. The user picks a preset amount
 * from PayFeeAdapter or types one, then picks Alipay or WeChat and an anonymous flag.
 * processSubmit converts the amount to hundredths and hands it to AliPayUtil or WXPayUtil. The
 * outcome comes back as a PayResultEvent on the EventBus, and only pageStatus and paidMoney are
 * carried across recreation through the saved-instance bundle.
 */
package com.wellatro.news.ui.pay;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.jalrelia.wellatro.R;
import com.wellatro.news.common.exception.DebugException;
import com.wellatro.news.common.util.CheckUtil;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.widgets.dialog.SimpleDialog;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.pay.AliPayUtil;
import com.wellatro.news.util.pay.WXPayUtil;
import com.wellatro.report.Report;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayFeeActivity extends HipuBaseAppCompatActivity {
    /**
     * Bundle key for whether the page had reached PAY_SUCCESS; only a saved true value causes the
     * success state to be restored.
     */
    private static final String PAGE_STATUS_KEY = "page_status";
    private static final String PAID_MONEY_KEY = "paid_money";
    private YdNetworkImageView imgAvatar;
    private YdNetworkImageView imgVIcon;
    private TextView tvTitle;
    private TextView tvCustomFee;
    private ImageView imgChkAlipay;
    private ImageView imgChkWechat;
    private ImageView imgChkAnonymous;
    private TextView tvAlipay;
    private TextView tvWechat;
    private TextView tvAnonymous;
    private TextView tvSuccessMoney;
    private EditText editCustomFee;
    private ImageView imgBack;
    private GridView mGridView;
    private ImageView btnSumbit;

    private LinearLayout llPaySuccess;

    private RelativeLayout rlTopBar;

    /**
     * PAYING from the end of loadData, PAY_SUCCESS once setPaySuccess runs; processBack asks for
     * confirmation only while PAYING.
     */
    private PageStatus pageStatus;
    /**
     * Selected channel: loadData preselects WECHAT, and checkAlipay and checkWechat keep it in
     * step with the two check images.
     */
    private PayMethod payMethod;
    private boolean mbAnonymous;
    /**
     * True while the free-input field replaces the custom-fee label; processSubmit then takes the
     * amount from the field instead of the last grid tap.
     */
    private boolean mbInputMoney;
    /**
     * Amount in yuan, set by a grid tap or parsed from the field at submit time; processSubmit and
     * the success reports multiply it by 100.
     */
    private double paidMoney;
    private PayFeeAdapter adapter;
    private PayFeeData mPayData;
    private InputMethodManager mImm;

    /**
     * Filled from mPayData.mediaId in initData; a non-numeric id closes the page before any
     * payment can start.
     */
    private long mlMedia_id; // 注意要将文档 media_id 字段转换成long型

    @SuppressLint("RtlHardcoded")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // Registered before any payment can start so recvPayResult receives the outcome; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        // Order matters: initData fills mPayData and the default fees, initWidget looks up the
        // views, and loadData then writes to those views.
        initData(getIntent());
        initWidget(savedInstanceState);
        loadData();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

//  支付页面状态
    public enum PageStatus {
        /**
         * PAYING is the only state in which going back asks for confirmation.
         */
        PAYING, PAY_SUCCESS
    }
//  支付方式
    public enum PayMethod {
        NONE, ALIPAY, WECHAT
    }

    @SuppressLint("SetTextI18n")
    private void loadData() {
        // Without pay data loadData does nothing and the views stay empty. loadData is called only
        // from onCreate, so the status-bar height below is added to the top padding once.
        if (null == mPayData) {
            return;
        }
//      适应statusBar高度修改
        rlTopBar.setPadding(rlTopBar.getPaddingLeft(),
                rlTopBar.getPaddingTop() + SystemBarUtils.getStatusBarHeight(),
                rlTopBar.getPaddingRight(), rlTopBar.getPaddingBottom());

        tvTitle.setText("赞赏-" + mPayData.targetNickname);
        imgAvatar.setImageUrl(mPayData.targetAvatar, 0, true, true);
        imgVIcon.setImageResource(ImageUtil.selectBigRoundVIcon(mPayData.targetAvatarPlusV));

        // The grid shows defFee, which initData replaces with six default values when the list is
        // missing or not six long.
        adapter = new PayFeeAdapter(PayFeeActivity.this, R.layout.pay_fee_cell);
        mGridView.setAdapter(adapter);
        adapter.setAll(mPayData.defFee);
        adapter.setOnFeeItemClickListener(new PayFeeAdapter.OnFeeItemClickListener() {
            @Override
            public void onFeeItemClick(int pos, double num) {
                // A preset tap leaves input mode, hides the keyboard and makes the tapped value
                // the amount; e.g. tapping the third default cell gives pos 2 and paidMoney 5.2.
                adapter.setCurSel(pos);
                setInputStatus(false);
                setShowSoftInput(false);
                paidMoney = num;
            }
        });
        // The page starts in preset mode with no cell highlighted and WeChat chosen, so paidMoney
        // is still 0 and an immediate submit fails the zero-fee check.
        setInputStatus(false);
        checkWechat();
        pageStatus = PageStatus.PAYING;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initWidget(Bundle savedInstanceState) {
        imgBack = queryView(R.id.img_back);
        tvTitle = queryView(R.id.tv_title);
        imgAvatar = queryView(R.id.img_avatar);
        imgVIcon = queryView(R.id.img_v_icon);

        mGridView = queryView(R.id.gridView);

        tvCustomFee = queryView(R.id.tv_custom_fee);
        editCustomFee = queryView(R.id.et_custom_fee);

        imgChkAlipay = queryView(R.id.img_check_alipay);
        imgChkWechat = queryView(R.id.img_check_weixin);
        imgChkAnonymous = queryView(R.id.img_check_anonymous);

        tvAlipay = queryView(R.id.tv_type_alipay);
        tvWechat = queryView(R.id.tv_type_weixin);
        tvAnonymous = queryView(R.id.tv_type_anonymous);

        btnSumbit = queryView(R.id.btn_submit);

        tvSuccessMoney = queryView(R.id.tv_money);
        llPaySuccess = queryView(R.id.ll_pay_success);
        rlTopBar = queryView(R.id.navigationbar_top);

        // Keyboard service used by setShowSoftInput; it is fetched here, before any grid tap or
        // custom-fee tap can need it.
        mImm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // One shared listener dispatches on view id, so each check image and its label behave the
        // same.
        imgBack.setOnClickListener(onClickListener);
        tvCustomFee.setOnClickListener(onClickListener);
        imgChkAlipay.setOnClickListener(onClickListener);
        imgChkWechat.setOnClickListener(onClickListener);
        imgChkAnonymous.setOnClickListener(onClickListener);
        tvAlipay.setOnClickListener(onClickListener);
        tvWechat.setOnClickListener(onClickListener);
        tvAnonymous.setOnClickListener(onClickListener);
        btnSumbit.setOnClickListener(onClickListener);

        editCustomFee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
//              判断小数点后最多输入两位
                if (s.toString().contains(".")) {
                    // Cuts the text to two decimals, e.g. "12.345": '.' is at index 2, 6-1-2 = 3 >
                    // 2, so the text becomes the first 5 chars "12.34". The setText call runs this
                    // watcher again on the shorter text, which passes every check and goes no
                    // further.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString()
                                .subSequence(0,
                                        s.toString().indexOf(".") + 3);
                        editCustomFee.setText(s);
                        editCustomFee.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor placed after the point.
                if (".".equals(s.toString().trim())) {
                    s = "0" + s;
                    editCustomFee.setText(s);
                    editCustomFee.setSelection(2);
                }
                // Blocks leading zeros: "05" starts with 0 and its second char is not '.', so it
                // is cut back to "0", while "0.5" is kept.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!".".equals(s.toString().substring(1, 2))) {
                        editCustomFee.setText(s.subSequence(0, 1));
                        editCustomFee.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    //  Initialisation
    private void initData(Intent intent) {
        // Without extras mPayData stays null, and loadData then does nothing.
        if (null == intent || null == intent.getExtras()) {
            DebugException.throwIt("没有支付信息");
            return;
        }

        mPayData = (PayFeeData) intent.getExtras().getSerializable("pay_fee_data");

        // Missing data, or data that fails CheckUtil.checkJsonParse, closes the page with a
        // prompt.
        if ((null == mPayData) || (!CheckUtil.checkJsonParse(mPayData, false))) {
//          非法数据
            CustomizedToastUtil.showPrompt(R.string.pay_exep_invalid, false);
            finish();
            return;
        } else {
            try {
                // mediaId arrives as a string but the pay utilities take a long; text such as
                // "abc" throws here and closes the page.
                mlMedia_id = Long.parseLong(mPayData.mediaId);
            } catch (NumberFormatException nfe) {
                CustomizedToastUtil.showPrompt(R.string.pay_exep_media_id, false);
                finish();
                return;
            }
//           防止defFee异常
            List<Double> fee = mPayData.defFee;
            // Any list that is null or not exactly six long is replaced as a whole, e.g. a
            // four-item list is discarded, so the grid gets six cells.
            if ((null == fee) || (6 != fee.size())) {
//              设置默认选项值
                mPayData.defFee = new ArrayList<Double>();
                mPayData.defFee.add(1.23);
                mPayData.defFee.add(1.99);
                mPayData.defFee.add(5.2);
                mPayData.defFee.add(6.18);
                mPayData.defFee.add(6.66);
                mPayData.defFee.add(8.88);
            }
        }
    }

    @Override
    public boolean implementTranslucentBarBaseOnBaseActivity() {
        return false;
    }

    @Override
    public boolean needStatusBarCoverWhenCannotChangeStatusBarTextColor() {
        return false;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
//      finish/recreate时, 保存paged状态
        outState.putBoolean(PAGE_STATUS_KEY, pageStatus == PageStatus.PAY_SUCCESS);
        // Saved in both states, but onRestoreInstanceState reads it back only when the success
        // flag is true.
        outState.putDouble(PAID_MONEY_KEY, paidMoney);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Re-applying setPaySuccess after onCreate has rebuilt the PAYING layout brings the page
        // back showing the paid amount.
        if (savedInstanceState.getBoolean(PAGE_STATUS_KEY, false)) {
            paidMoney = savedInstanceState.getDouble(PAID_MONEY_KEY, paidMoney);
            setPaySuccess();
        }
    }

    @Override
    public boolean needSaveState() {
        return true;
    }

    private void processSubmit() {
        // The switch picks the channel and returns early when no channel is chosen or WeChat is
        // missing; every path that continues sets useAlipay itself.
        boolean useAlipay = true;
        switch (payMethod) {
            case NONE:
                CustomizedToastUtil.showPrompt(R.string.pay_exep_none_way, false);
                return;
            case ALIPAY:
                useAlipay = true;
                break;
            case WECHAT:
                useAlipay = false;
                if (!WXPayUtil.resolveWeChat(this)) {
                    CustomizedToastUtil.showPrompt(R.string.wechat_not_installed, false);
                    return;
                }
                break;
            default:
                CustomizedToastUtil.showPrompt(R.string.pay_exep_none_way, false);
                return;
        }

        // In input mode the typed text overrides any earlier grid value. Empty text, unparsable
        // text and amounts over 200 each stop here with a prompt.
        if (mbInputMoney) {
            String strTotal = editCustomFee.getEditableText().toString();
            try {
                if (TextUtils.isEmpty(strTotal)) {
                    CustomizedToastUtil.showPrompt(R.string.pay_exep_less_min_4, false);
                    return;
                }
                paidMoney = Double.parseDouble(strTotal);
                if (paidMoney > 200) {
                    CustomizedToastUtil.showPrompt(R.string.pay_exep_more_max, false);
//                  reset input value
                    paidMoney = 200;
                    editCustomFee.setText("200");
                    return;
                }
            } catch (NumberFormatException nfe) {
                CustomizedToastUtil.showPrompt(R.string.pay_exep_invalid_money, false);
                return;
            }
        }

//      单位 分
        int fee = (int) Math.round(paidMoney * 100);
        // fee is paidMoney in hundredths, rounded: 1.99 gives 199 and 6.18 gives 618. A value that
        // rounds to 0, such as 0.004, or paidMoney still 0 because no preset was tapped, is
        // rejected here.
        if (fee == 0) {
            CustomizedToastUtil.showPrompt(R.string.pay_exep_less_min, false);
            return;
        }

        // Both utilities get the same arguments. This method does nothing with the outcome; the
        // page reacts only to a PayResultEvent in recvPayResult.
        if (useAlipay) {
            AliPayUtil.getPrePayInfo(this,
                    GlobalDataCache.getInstance().getActiveAccount().userid,
                    mPayData.docid, mlMedia_id, mPayData.docTitle,
                    GlobalDataCache.getInstance().getActiveAccount().nickname,
                    fee, mbAnonymous, mPayData.docPublishTime);
        } else {
            WXPayUtil.getWXPrePayInfo(this,
                    GlobalDataCache.getInstance().getActiveAccount().userid,
                    mPayData.docid, mlMedia_id,mPayData.docTitle,
                    GlobalDataCache.getInstance().getActiveAccount().nickname,
                    fee, mbAnonymous, mPayData.docPublishTime);
        }

    }

    private void processBack() {
        // While PAYING, leaving needs confirmation: the left button finishes the activity and the
        // right one only closes the dialog. After success, back leaves at once.
        if (pageStatus == PageStatus.PAYING) {
//          支付中，弹窗询问是否退出支付相关
            Dialog dialog = new SimpleDialog.SimpleDialogBuilder()
                    .setMessage(getResources().getString(R.string.pay_dialog_abort))
                    .setLeftBtnStr(getResources().getString(R.string.dialog_yes_button))
                    .setRightBtnStr(getResources().getString(R.string.dialog_no_button))
                    .setSimpleListener(new SimpleDialog.SimpleListener() {
                        @Override
                        public void onBtnLeftClick(Dialog bind) {
                            finish();
                            bind.dismiss();
                        }

                        @Override
                        public void onBtnRightClick(Dialog bind) {
                            bind.dismiss();
                        }
                    })
                    .createDialog(this);
            dialog.show();
        } else if (pageStatus == PageStatus.PAY_SUCCESS) {
            finish();
        }
    }

    /**
     * Delivered on the main thread because it changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recvPayResult(PayResultEvent event) {
        // On success the page switches to its success layout, posts a PaySuccessEvent carrying the
        // anonymous flag for other subscribers, then sends reports with the amount in hundredths.
        if (event.paySuccess) {
            setPaySuccess();
//           通知评论赞赏成功
            EventBus.getDefault().post(new PaySuccessEvent(mbAnonymous));
//           上报支付成功
            switch (payMethod) {
                case NONE:
                    break;
                case WECHAT:
                    // Each channel reports under its own action code; NONE sends nothing.
                    YdReportHelper.reportSimpleActionForReward(3137,
                            mPayData.docid, mPayData.mediaId, mPayData.targetNickname, (int) (paidMoney*100));
                    break;
                case ALIPAY:
                    YdReportHelper.reportSimpleActionForReward(3138,
                            mPayData.docid, mPayData.mediaId, mPayData.targetNickname, (int) (paidMoney*100));
                    break;
                default:
                    break;
            }
            // Further reports are sent for a typed amount and for an anonymous tip, so one payment
            // can produce up to three reports.
            if (mbInputMoney) {
                YdReportHelper.reportSimpleActionForReward(3127,
                        mPayData.docid, mPayData.mediaId, mPayData.targetNickname, (int) (paidMoney*100));
            }
            if (mbAnonymous) {
                YdReportHelper.reportSimpleActionForReward(3130,
                        mPayData.docid, mPayData.mediaId, mPayData.targetNickname, (int) (paidMoney*100));
            }

        } else {
            // On failure there is only a prompt and a channel-specific report; pageStatus stays
            // PAYING, so the user can submit again.
            CustomizedToastUtil.showPrompt(R.string.pay_exep_abort, false);
//           上报支付失败
            switch (payMethod) {
                case WECHAT:
                    new Report.Builder(3128).submit();
                    break;
                case ALIPAY:
                    new Report.Builder(3129).submit();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Generic lookup so that callers assign without casts; the view type is inferred from the
     * field being assigned.
     */
    private <V extends View> V queryView(@IdRes int id) {
        return findViewById(id);
    }

    @SuppressLint("ClickableViewAccessibility")
    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_back:
//                  返回, 退出支付
                    processBack();
                    break;
                case R.id.tv_custom_fee:
                    // Switching to typed input focuses the field before asking for the keyboard,
                    // and clears the grid highlight with -1.
                    setInputStatus(true);
                    editCustomFee.requestFocus();
                    setShowSoftInput(true);
                    adapter.setCurSel(-1);
                    break;
                case R.id.img_check_alipay:
                case R.id.tv_type_alipay:
                    checkAlipay();
                    break;
                case R.id.img_check_weixin:
                case R.id.tv_type_weixin:
                    checkWechat();
                    break;
                case R.id.img_check_anonymous:
                case R.id.tv_type_anonymous:
                    checkAnonymous();
                    break;
                case R.id.btn_submit:
                    processSubmit();
                    break;
                default:
                    break;
            }
        }
    };

    private void checkAlipay() {
        // Alipay and WeChat exclude each other: each check selects one and clears the other.
        payMethod = PayMethod.ALIPAY;
        setCheck(tvAlipay, imgChkAlipay, true);
        setCheck(tvWechat, imgChkWechat, false);
    }

    private void checkWechat() {
        payMethod = PayMethod.WECHAT;
        setCheck(tvAlipay, imgChkAlipay, false);
        setCheck(tvWechat, imgChkWechat, true);
    }

    private void checkAnonymous() {
        // Anonymous is an independent toggle; each tap flips it.
        mbAnonymous = !mbAnonymous;
        setCheck(tvAnonymous, imgChkAnonymous, mbAnonymous);
    }

    private void setInputStatus(boolean isInputMoney) {
        // Exactly one of the input field and the custom-fee label is visible at a time.
        mbInputMoney = isInputMoney;
        if (mbInputMoney) {
            editCustomFee.setVisibility(View.VISIBLE);
            tvCustomFee.setVisibility(View.GONE);
        } else {
            editCustomFee.setVisibility(View.GONE);
            tvCustomFee.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("SetTextI18n")
    private void setPaySuccess() {
        // processBack and onSaveInstanceState read this state to decide how to behave.
        pageStatus = PageStatus.PAY_SUCCESS;

        llPaySuccess.setVisibility(View.VISIBLE);

        // Two decimals: 5.2 formats as "5.20", while 0.5 formats as ".50", which the check below
        // turns into "0.50".
        DecimalFormat df = new DecimalFormat("#.00");
        String str = df.format(paidMoney);
        if (str.startsWith(".")) {
            str = "0" + str;
        }
        tvSuccessMoney.setText(str + "元");

        // Every selection and submit control is hidden, leaving only the success block, so nothing
        // can be submitted again.
        mGridView.setVisibility(View.GONE);

        editCustomFee.setVisibility(View.GONE);
        tvCustomFee.setVisibility(View.GONE);

        imgChkAlipay.setVisibility(View.GONE);
        imgChkWechat.setVisibility(View.GONE);
        imgChkAnonymous.setVisibility(View.GONE);

        tvAlipay.setVisibility(View.GONE);
        tvWechat.setVisibility(View.GONE);
        tvAnonymous.setVisibility(View.GONE);

        btnSumbit.setVisibility(View.GONE);
    }

    private void setCheck(TextView tv, ImageView img, boolean isCheck) {
        // Selected means white text and the selected icon; unselected means dark gray text and the
        // normal icon.
        if (isCheck) {
            tv.setTextColor(getResources().getColor(R.color.white));
            img.setImageResource(R.drawable.v5_feedback_singleselection_icon_selected);
        } else {
            tv.setTextColor(getResources().getColor(R.color.gray_1D1D1D));
            img.setImageResource(R.drawable.v5_feedback_singleselection_icon_normal);
        }
    }

    private void setShowSoftInput(boolean isShow) {
        // Without the keyboard service nothing is shown or hidden.
        if (mImm == null) {
            DebugException.throwIt("未找到软键盘service");
            return;
        }
        if (isShow) {
            mImm.showSoftInput(editCustomFee, 0);
        } else {
            // Hiding uses the decor view's window token, so it works whichever view holds focus.
            mImm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
