/*
 * A card that lets the user pick between the lab and the necklace. A click reports event 2502,
 * then selectAndOpen submits a level string to the repository. On a true answer it opens the
 * dialog matching the clicked view and dismisses this card. A false answer, or a failure the
 * network error handler does not take, shows a retry toast.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * {@link TacitActionBaseView}
 * 选择掉落实验室或项链
 */
public class DropLabSelectCard extends TacitActionBaseView implements View.OnClickListener {

    public DropLabSelectCard(Context context) {
        super(context);
    }

    /**
     * A dialog opens only for the two button ids; any other id still dismisses the card after a
     * successful submit.
     */
    public final void selectAndOpen(String level, final int viewId) {
        TacitRepository.getInstance().submitAction(level)
                .subscribe(new DefaultSubscriber<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (aBoolean) {
                            RewardPopupDialog dialog = null;
                            switch (viewId) {
                                case R.id.action_choose_lab:
                                    dialog = new DropLabAction(getContext());
                                    break;
                                case R.id.action_choose_necklace:
                                    // The necklace flag is set before its dialog is created and
                                    // shown.
                                    TacitConfig.setBuyNecklace(true);
                                    dialog = new NecklaceAction(getContext());
                                    break;
                                default:
                                    break;
                            }
                            if (dialog != null) {
                                dialog.show();
                            }
                            // Dismissal follows every successful submit, whether or not a dialog
                            // was opened.
                            dismiss();
                        } else {
                            ToastUtil.showShortToast(getContext(), "失败请重试");
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // The toast appears only when the shared network error handler reports
                        // that it did not handle the error itself.
                        if (!NetworkErrorHandler.getInstance().handle(false, e)) {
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
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.action_choose_lab:
                // Both buttons report the same event with this card's report type and page; only
                // the "button" context value tells them apart.
                new UserActionReporter.Builder(2502)
                        .setCard(getReportType())
                        .setPage(getPageId())
                        .setContext("button", "droplab")
                        .build();
                // The lab button submits level "2" and the necklace button submits level "1".
                selectAndOpen("2", v.getId());
                break;
            case R.id.action_choose_necklace:
                new UserActionReporter.Builder(2502)
                        .setCard(getReportType())
                        .setPage(getPageId())
                        .setContext("button", "necklace")
                        .build();
                selectAndOpen("1", v.getId());
                break;
        }
    }

    @Override
    public View createContent(LayoutInflater inflater) {
        return inflater.inflate(R.layout.card_action_select, null);
    }

    @Override
    public void bindContent(View contentView) {
        super.bindContent(contentView);
        // Both buttons share this listener, and onClick tells them apart by view id.
        for (int i : new int[]{R.id.action_choose_lab, R.id.action_choose_necklace}) {
            View view = contentView.findViewById(i);
            view.setOnClickListener(this);
        }
    }

    @Override
    public int getReportType() {
        return 6533;
    }

    @Override
    public int getActionType() {
        return 1;
    }

}
