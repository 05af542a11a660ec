/*
 * Base for a reward popup dialog that shows amounts loaded for an action type the subclass
 * supplies. bindContent finds the amount text and the action button, then loads amounts from
 * TacitRepository into both; the loaded add amount later decides whether dismissing the dialog
 * posts a FlagEvent.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.wellatro.apidatasource.api.lovereward.response.TacitActionResponse;
import com.wellatro.nightmode.widget.YdTextView;

import org.greenrobot.eventbus.EventBus;
import com.wellatro.news.util.ResourceUtil;

public abstract class TacitActionBaseView extends RewardPopupDialog
        implements View.OnClickListener {
    public String addAmountString;
    public YdTextView addAmountView;
    public YdTextView actionButton;

    public TacitActionBaseView(Context context) {
        super(context);
    }

    @Override
    public int getThemeResId() {
        return R.style.bubble_drawer_dialog;
    }

    @Override
    public void bindContent(View view) {
        addAmountView = view.findViewById(R.id.add_amount);
        actionButton = view.findViewById(R.id.action_button);
        // Loading and the click listener depend only on the amount view being found; the action
        // button is then expected to exist as well.
        if (addAmountView != null) {
            loadTacitAmounts();
            actionButton.setOnClickListener(this);
        }
    }

    public abstract int getActionType();

    public void loadTacitAmounts() {
        // User id and task id are both read from NetworkErrorHandler when the request is made.
        TacitRepository.getInstance().getTacitActionWithParams(getActionType(),
                NetworkErrorHandler.getInstance().getUserId(), NetworkErrorHandler.getInstance().getTaskId())
                .subscribe(new DefaultSubscriber<TacitActionResponse>() {
                    @Override
                    public void onSuccess(TacitActionResponse response) {
                        if (response != null) {
                            addAmountString = response.getAddAmountString();
                            addAmountView.setText(String.format(ResourceUtil.getString(R.string.float_double_merge_text), response.getAddAmountString()));
                            actionButton.setText(String.format(ResourceUtil.getString(R.string.open_input_income), response.getAmountString()));
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        super.onFail(e);
                        // The toast appears only when handleError returns false for the error.
                        if (!NetworkErrorHandler.getInstance().handleError(false, e)) {
                            ToastUtil.showShortToast(getContext(), "失败请重试");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    @Override
    public void onDialogDismiss() {
        super.onDialogDismiss();
        // The event is posted only after a successful load gave a non-null amount other than the
        // string 0, so a failed load posts nothing.
        if (addAmountString != null && !TextUtils.equals(addAmountString, "0")) {
            EventBus.getDefault().post(new FlagEvent(true));
        }
    }

    @Override
    public void onClick(View v) {
        // Only the action button opens the wallet, behind a login; other clicks go to the base
        // dialog.
        if (v.getId() == R.id.action_button) {
            PromotionNavigator.openWalletWithLogin(getContext());
        } else {
            super.onClick(v);
        }
    }
}
