/*
 * Abstract base for a fixed-size popup dialog. It has a shared layout with a header image, a close
 * button and a slot that subclasses fill through createContent and bindContent. Showing the dialog
 * and tapping close each send a user-action report. The report carries the subclass's report type,
 * a page id chosen from the host context and any parameters added in decorateReport.
 * loadTacitNodes can fill a progress view from the tacit repository.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.lovereward.presentation.rewardview.LoveRewardProgressView;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.nightmode.widget.YdImageView;

public abstract class RewardPopupDialog extends BaseScreenDialog implements View.OnClickListener {

    public Context context;
    public RelativeLayout rootView;
    public YdNetworkImageView headerImage;
    public YdImageView closeButton;
    public LinearLayout contentLayout;

    @Override
    public int getThemeResId() {
        return R.style.style_base_dialog;
    }

    /**
     * The base window height is getScale() times 595. With a scale of 2, the window starts 690
     * wide and 1190 high.
     */
    public RewardPopupDialog(Context context) {
        super(context, true);
        this.context = context;
        applyWindowSize((int) (getScale() * 595f));
    }

    @Override
    public Context getContext() {
        // Fields are assigned only after the superclass constructor returns, so any call made
        // during super(...) sees a null context and falls back to the superclass value.
        return context == null ? super.getContext() : context;
    }

    @Override
    public final View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.layout_lifecyclecelebrationdialog, null);
    }

    @Override
    public final void bindContentView(View contentView) {
        rootView = (RelativeLayout) contentView;
        headerImage = contentView.findViewById(R.id.header_image);
        headerImage.setDisplayMode(0);
        headerImage.withUrl(TacitConfig.getActiveUrl()).build();
        closeButton = contentView.findViewById(R.id.close_button);
        closeButton.setOnClickListener(this);
        contentLayout = contentView.findViewById(R.id.child_layout);
        // Old children are removed first so binding again does not stack content. A null content
        // view skips bindContent, but onContentAttached still runs.
        contentLayout.removeAllViews();
        View childView = createContent(LayoutInflater.from(getContext()));
        if (childView != null) {
            contentLayout.addView(childView);
            bindContent(childView);
        }
        onContentAttached();
    }

    public abstract View createContent(LayoutInflater inflater);

    public abstract void bindContent(View contentView);

    public void onContentAttached() {

    }

    @Override
    public void onClick(View view) {
        // Only the close button is handled, and its report is sent before the dialog is dismissed.
        if (view.getId() == R.id.close_button) {
            decorateReport(new UserActionReporter.Builder(2502).setReportType(getReportType()).setPageId(getPageId()).addParam("button", "closepopup")).send();
            dismiss();
        }
    }

    @Override
    public synchronized void show() {
        super.show();
        // The show report is sent only after super.show() returns.
        decorateReport(new UserActionReporter.Builder(2501).setReportType(getReportType()).setPageId(getPageId())).send();
    }

    @Override
    public void onDialogDismiss() {

    }

    /**
     * Subclasses can override this to add parameters to both the show report and the close report.
     */
    public UserActionReporter.Builder decorateReport(UserActionReporter.Builder builder) {
        return builder.addParam("", "");
    }

    public int getPageId() {
        // Returns 17 when the host is NavibarHomeActivity, 34 when it is NewsActivity, and 6006
        // for any other context.
        if (getContext() instanceof NavibarHomeActivity) {
            return 17;
        } else if (getContext() instanceof NewsActivity) {
            return 34;
        } else {
            return 6006;
        }
    }

    /**
     * Width is set to getScale() times 345 and only the height varies. The dialog is also set not
     * to cancel on outside touches.
     */
    public final void applyWindowSize(int height) {
        Window window = dialog.getWindow();
        dialog.getWindow().setContentView(rootView);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (getScale() * 345f);
        lp.height = height;
        window.setAttributes(lp);
    }

    public void adjustHeight(int deltaHeight) {
        // A positive delta grows the window by that amount; zero or less restores the base height.
        // The slot height changes by delta either way. With scale 2, a delta of 100 gives a
        // 1290-high window and a slot 100 taller, while -50 gives 1190 and a slot 50 shorter.
        if (deltaHeight > 0) {
            applyWindowSize((int) (getScale() * 595f) + deltaHeight);
        } else {
            applyWindowSize((int) (getScale() * 595f));
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
        lp.height += deltaHeight;
        contentLayout.setLayoutParams(lp);
    }

    public abstract int getReportType();

    public void loadTacitNodes(final LoveRewardProgressView progressView) {
        // Nothing is requested when the tacit config says not to show it.
        if (!TacitConfig.shouldShowTacit()) {
            return;
        }
        TacitRepository.getInstance().getTacitProgress()
                .subscribe(new DefaultSubscriber<TacitInfo>() {
                    @Override
                    public void onSuccess(TacitInfo tacit) {
                        super.onSuccess(tacit);
                        // Only an available result with a node list updates the view; otherwise
                        // the view stays as it was.
                        if (tacit.available && tacit.nodes != null) {
                            // Shows at most the first 7 nodes.
                            if (tacit.nodes.size() >= 7) {
                                progressView.setData(tacit.nodes.subList(0, 7));
                            } else {
                                progressView.setData(tacit.nodes);
                            }
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        super.onFail(e);
                        // On failure, the error goes to the shared handler and the progress view
                        // is hidden.
                        NetworkErrorHandler.getInstance().handleError(false, e);
                        progressView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }
}
