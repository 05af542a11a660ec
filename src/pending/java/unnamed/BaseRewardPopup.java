/*
 * Base for reward popup dialogs: a fixed frame with a network image and a close button, into which
 * each subclass inserts its own reward view. The constructor sizes the window and blocks
 * cancelling by touching outside it. bindContentView loads the image, wires the close button, asks
 * the subclass for its view, binds it and then calls onViewBound. Showing and dismissing each send
 * a user action event carrying the subclass's page id and a source id chosen by the hosting
 * context.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.nightmode.widget.YdImageView;

public abstract class BaseRewardPopup extends BaseScreenDialog implements View.OnClickListener {

    public Context hostContext;

    public LinearLayout contentContainer;
    public YdNetworkImageView rewardImage;
    public YdImageView closeButton;

    public BaseRewardPopup(Context context) {
        super(context, true);
        this.hostContext = context;
        Window window = dialog.getWindow();
        dialog.getWindow().setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width scales a base of 345, e.g. a scale of 3.0 gives 1035 pixels, and the cast drops
        // any fraction.
        lp.width = (int) (345 * getScale());
        window.setAttributes(lp);
    }

    @Override
    public final View createContentView(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(2131559764, null);
    }

    @Override
    public Context getContext() {
        // hostContext is assigned only after the super constructor returns, so any call made
        // during that constructor gets the base context.
        if (hostContext == null) {
            return super.getContext();
        }
        return hostContext;
    }

    @Override
    public final void bindContentView(View view) {
        rewardImage = view.findViewById(R.id.reward_image);
        rewardImage.setImageStrategy(0);
        rewardImage.withImageUrl(TacitConfig.getActiveUrl()).build();
        closeButton = view.findViewById(R.id.close_btn);
        closeButton.setOnClickListener(this);

        contentContainer = view.findViewById(R.id.content_container);
        // Cleared first so that binding again does not stack a second reward view.
        contentContainer.removeAllViews();
        View rewardView = createRewardView(LayoutInflater.from(getContext()));
        // A subclass may return null; binding is then skipped, but onViewBound still runs.
        if (rewardView != null) {
            contentContainer.addView(rewardView);
            bindRewardView(rewardView);
        }
        onViewBound();
    }

    @Override
    public void onDialogDismiss() {
        applyParams(new UserActionReporter.Builder(2502)
                .setPageId(getPageId())
                .setSourceId(getSourceId())
                .addParam("button", "closepopup"))
                .send();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close_btn) {
            dismiss();
        }
    }

    @Override
    public synchronized void show() {
        super.show();
        applyParams(new UserActionReporter.Builder(2501)
                .setPageId(getPageId())
                .setSourceId(getSourceId()))
                .send();
    }

    /**
     * Both the show and the dismiss events pass through here, so an override adds its params to
     * both.
     */
    public UserActionReporter.Builder applyParams(UserActionReporter.Builder builder) {
        return builder.addParam("", "");
    }

    public void onViewBound() {

    }

    public int getSourceId() {
        if (getContext() instanceof NavibarHomeActivity) {
            return 17;
        } else if (getContext() instanceof NewsActivity) {
            return 34;
        }
        return 6006;
    }

    @Override
    public int getThemeResId() {
        return 2131952840;
    }

    public abstract void bindRewardView(View view);

    // 创建附加到内容区的view
    public abstract View createRewardView(LayoutInflater layoutInflater);

    public abstract int getPageId();
}
