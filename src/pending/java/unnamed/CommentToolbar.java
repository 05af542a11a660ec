/*
 * Builds the comment screen's toolbar inside the activity's toolbar_container and routes view
 * calls and clicks to it. The constructor replaces the container's children with an inflated
 * toolbar layout and looks up the toolbar, progress bar, title, more and back views. show, hide
 * and fadeIn animate the toolbar, the progress methods toggle the bar, and setTitle asks the
 * presenter which text to show.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.AnimationUtil;

import java.util.Objects;

public class CommentToolbar implements ToolbarView, View.OnClickListener {
    public NewsActivity activity;
    public AiPlayPresenter presenter;
    public View backButton;
    public ImageView moreButton;
    public View toolbarView;
    public ProgressBar progressBar;
    public TextView titleView;

    public CommentToolbar(NewsActivity activity, AiPlayPresenter presenter) {
        // The activity is required because every view lookup and the back action go through it.
        Objects.requireNonNull(activity, "activity is null");

        FrameLayout container = activity.findViewById(R.id.toolbar_container);
        if (container == null) {
            // Without a container the constructor stops here, so every field, the presenter and
            // activity included, stays null.
            return;
        }

        // Clearing the container first leaves only the freshly inflated toolbar in it.
        container.removeAllViews();
        LayoutInflater.from(activity).inflate(R.layout.toolbar, container, true);

        this.presenter = presenter;
        this.activity = activity;
        toolbarView = activity.findViewById(R.id.toolbar);
        progressBar = activity.findViewById(R.id.progressBar);
        titleView = activity.findViewById(R.id.tv_center_title);
        moreButton = activity.findViewById(R.id.iv_more);
        backButton = activity.findViewById(R.id.iv_back);

        if (moreButton != null) {
            moreButton.setOnClickListener(this);
        }
        backButton.setOnClickListener(this);

        // The title stays hidden until setTitle receives non-empty text.
        titleView.setVisibility(View.GONE);
    }

    @Override
    public void show() {
        AnimationUtil.showWithAnimation(toolbarView);
    }

    @Override
    public void hide() {
        AnimationUtil.hideWithAnimation(toolbarView);
    }

    @Override
    public void hideLoading() {
        // hideLoading and hideProgress both hide the same progress bar.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void fadeIn() {
        AnimationUtil.fadeIn(toolbarView);
    }

    @Override
    public void setTitle(AiPlayItem item) {
        TitleInfo titleInfo = presenter.getTitleInfo(item);
        // A null TitleInfo leaves the title view unchanged, and an empty text hides it.
        if (titleInfo == null) {
            return;
        }

        if (titleView != null) {
            if (!TextUtils.isEmpty(titleInfo.text)) {
                titleView.setText(titleInfo.text);
                titleView.setVisibility(View.VISIBLE);
            } else {
                titleView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setCommentEnabled(boolean isEnabled) {
    }

    @Override
    public void reset() {

    }

    @Override
    public void onClick(View v) {
        // Clicks are matched by view identity. The more button only acts when its context is a
        // HipuBasedCommentActivity.
        if (v == moreButton) { // more
            Context context = v.getContext();
            if (context instanceof HipuBasedCommentActivity) {
                ((HipuBasedCommentActivity) context).onMoreClicked(v);
            }
        } else if (v == backButton) {
            activity.onBackClicked(v);
        }
    }
}
