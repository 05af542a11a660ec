/*
 * Turns the activity's BottomBar container into a toolbar for a full-content page and fills it
 * from an AiPlayItem's channel. The constructor replaces the container's children with the search
 * bar layout and routes clicks from its views to this object. bind asks the presenter for the
 * channel and shows its name, image, rank icon and action button. hide and show work as a pair:
 * hide saves four visibilities in a fixed order, and show restores them in that order, or only
 * fades in the search entry if the bar was not hidden. A click on the unselected action button is
 * passed to the presenter.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.customwidgets.imagetextview.MainAndSubTextWithImageView;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.AnimationUtil;
import com.wellatro.nightmode.widget.YdFrameLayout;

import java.util.Objects;

public class FullContentBottomBar implements ToolbarView, View.OnClickListener, YdProgressButton.OnButtonClickListener {
    public final AiPlayPresenter presenter;

    public boolean isHidden;

    /**
     * Saved visibilities, in the order back button, title, action button, search entry; hide and
     * show must keep this order.
     */
    public final int[] savedVisibilities = new int[4];

    public final View searchEntry;
    public final MainAndSubTextWithImageView titleView;
    public final View backButton;
    public final YdProgressButton actionButton;
    public final NewsActivity activity;
    public final ImageView commentButton;
    public final YdRoundedImageView imageView;
    public final View overlay;

    public FullContentBottomBar(NewsActivity activity, AiPlayPresenter presenter) {
        Objects.requireNonNull(activity, "activity is null");
        final YdFrameLayout ydFrameLayout = (YdFrameLayout) activity.findViewById(R.id.BottomBar);
        // Clearing the container first leaves only the inflated search bar layout inside it.
        ydFrameLayout.removeAllViews();
        ydFrameLayout.setBackgroundColor(activity.getResources().getColor(R.color.white_normal));
        ydFrameLayout.addStableAttrs(1L);
        StatusBarUtil.setLightStatusBar(activity);

        LayoutInflater.from(activity).inflate(R.layout.group_search_bar, ydFrameLayout, true);
        this.presenter = presenter;
        this.activity = activity;
        this.searchEntry = activity.findViewById(R.id.search_entry);
        this.titleView = (MainAndSubTextWithImageView) activity.findViewById(R.id.title);
        this.actionButton = (YdProgressButton) activity.findViewById(R.id.progressButton);
        this.backButton = activity.findViewById(R.id.back);
        this.commentButton = (ImageView) activity.findViewById(R.id.comment_button);
        this.overlay = activity.findViewById(R.id.bottom_bar_overlay);

        // The rounded channel image is built in code and handed to titleView, which shows it
        // beside the main text.
        YdRoundedImageView imageView = new YdRoundedImageView(activity);
        imageView.setmScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setRounded(true);
        imageView.setBorderColor(activity.getResources().getColor(R.color.image_placeholder_color));
        titleView.setImageView(imageView);

        this.imageView = imageView;
        titleView.getMainTextView().setTypeface(Typeface.DEFAULT_BOLD);
        // The title and action button stay hidden until bind finds a channel.
        titleView.setVisibility(View.INVISIBLE);
        actionButton.setVisibility(View.INVISIBLE);

        // The comment button may be absent from the layout, so it alone is null-checked.
        if (commentButton != null)
            commentButton.setOnClickListener(this);

        this.backButton.setOnClickListener(this);
        this.searchEntry.setOnClickListener(this);
        this.actionButton.setOnButtonClickListener(this);
    }

    @Override
    public void onSwitched(boolean visible) {

    }

    @Override
    public void bind(AiPlayItem item) {
        // With no channel, the title and button are hidden. A channel without a name hides only
        // the title, while the image, icon and button are still set.
        ChannelInfo channel = presenter.getChannelInfo(item);
        if (channel != null) {
            if (!TextUtils.isEmpty(channel.name)) {
                titleView.setMainText(channel.name);
                titleView.setVisibility(View.VISIBLE);
            } else {
                titleView.setVisibility(View.INVISIBLE);
            }
            imageView.setImageUrl(channel.image, 4, true);
            titleView.getImageCornerTagView().setImageResource(ImageResources.getRankIconRes(channel.wemediaVPlus));
            updateButton(channel);
        } else {
            titleView.setVisibility(View.INVISIBLE);
            actionButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void startLoading() {
        actionButton.startProgress();
    }

    @Override
    public void stopLoading() {
        actionButton.stopProgress();
    }

    @Override
    public void fadeOutSearch() {
        AnimationUtil.fadeOut(searchEntry, 300, null, AnimationUtil.InterpolatorType.NONE);
    }

    @Override
    public void resetLoading() {
        actionButton.resetProgress();
    }

    @Override
    public void onDismissed() {

    }

    /**
     * The button's selected state follows isVerified, and the button becomes visible for any
     * non-null channel.
     */
    public final void updateButton(ChannelInfo channel) {
        if (channel == null) {
            return;
        }

        if (channel.isVerified) {
            actionButton.setSelected(true);
        } else {
            actionButton.setSelected(false);
        }
        actionButton.setVisibility(View.VISIBLE);
    }

    /**
     * Calling hide twice before show overwrites the saved values with GONE, and show would then
     * restore GONE.
     */
    @Override
    public void hide() {
        int index = 0;
        savedVisibilities[index++] = backButton.getVisibility();
        backButton.setVisibility(View.GONE);

        savedVisibilities[index++] = titleView.getVisibility();
        titleView.setVisibility(View.GONE);

        savedVisibilities[index++] = actionButton.getVisibility();
        actionButton.setVisibility(View.GONE);

        savedVisibilities[index++] = searchEntry.getVisibility();
        // Unlike the other three views, the search entry is made visible while the bar is hidden.
        searchEntry.setVisibility(View.VISIBLE);

        isHidden = true;
        overlay.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v == searchEntry) {
            // A search opens only while the title is visible, that is, after bind found a named
            // channel.
            if (titleView.getVisibility() == View.VISIBLE) {
                SearchEventTracker.getInstance().createPendingEventId();
                SearchEventTracker.getInstance().setCurSearchEntry("search_doc_wemedia");
                presenter.openSearch();
            }
        } else if (v == commentButton) {
            // 更多
            Context context = v.getContext();
            if (context instanceof HipuBasedCommentActivity)
                ((HipuBasedCommentActivity) context).onMoreClicked(v);
        } else if (v == backButton) {
            activity.onBackClicked(v);
        }
    }

    @Override
    public void onClickInSelectedState(View view) {
    }

    @Override
    public void onClickInUnSelectedState(View view) {
        presenter.onUnselectedButtonClicked();
    }

    @Override
    public void show() {
        // Restores the four saved visibilities only after hide, then clears isHidden so a second
        // show fades in the search entry instead.
        if (isHidden) {
            int index = 0;
            backButton.setVisibility(savedVisibilities[index++]);
            titleView.setVisibility(savedVisibilities[index++]);
            actionButton.setVisibility(savedVisibilities[index++]);
            searchEntry.setVisibility(savedVisibilities[index++]);
            isHidden = false;
        } else {
            AnimationUtil.fadeIn(searchEntry, 300, null, AnimationUtil.InterpolatorType.NONE);
        }
        overlay.setVisibility(View.GONE);
    }
}
