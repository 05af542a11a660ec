/*
 * Supplies the dark toolbar for a picture gallery article, using the same presenter protocol as
 * the other toolbars. The constructor clears the shared title container, gives it a dark
 * background with white status bar text and inflates the gallery layout. The presenter's channel
 * data fills the avatar, name and subscribe button, and the button's unselected clicks ask the
 * presenter to subscribe. Instead of fading the bar, hide records the visibility of four views in
 * mUIShownInfo and show puts it back, with a recommended-pictures label visible only in between.
 */
package com.wellatro.news.ui.content.toolbar.view;

import com.wellatro.news.ui.content.R;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.customwidgets.imagetextview.MainAndSubTextWithImageView;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.content.toolbar.ContentViewToolBarPresenter;
import com.wellatro.news.ui.content.toolbar.data.ContentViewToolBarMediaChannel;
import com.wellatro.news.ui.content.toolbar.data.IContentViewToolBarData;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.search.SearchActionTraceUtil;
import com.wellatro.news.util.AnimationUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.nightmode.widget.YdFrameLayout;

import java.util.Objects;

public class PictureGalleryContentViewToolBar implements IContentViewToolBar, View.OnClickListener,
        YdProgressButton.OnButtonClickListener {

    public final ContentViewToolBarPresenter mPresenter;
    public final NewsActivity newsActivity;
    public final View mAddressBar;
    public final View backButton;
    public final View mRecommendedPicturesView;
    public final ImageView mMoreButton;
    public final MainAndSubTextWithImageView userInfoView;
    public final YdProgressButton mSubscribeBtn;
    public final YdRoundedImageView userImage;
    /**
     * Saved visibilities from hide: index 0 is the back button, 1 user info, 2 the subscribe
     * button and 3 the address bar. mUIShownInfoValid is true from hide until the next show
     * consumes them.
     */
    public final int[] mUIShownInfo = new int[4];
    public boolean mUIShownInfoValid;

    public PictureGalleryContentViewToolBar(NewsActivity activity, ContentViewToolBarPresenter presenter) {
        Objects.requireNonNull(activity, "activity is null");
        YdFrameLayout frameLayout = activity.findViewById(R.id.root_title_layout);
        frameLayout.removeAllViews();
        // The container's background and the status bar text colour are set before inflating, to
        // suit the dark gallery layout.
        frameLayout.setBackgroundColor(activity.getResources().getColor(R.color.slide_show_top_bg));
        frameLayout.addStableAttrs(1L);
        SystemBarUtils.setStatusBarTextColorWhite(activity);
        LayoutInflater.from(activity).inflate(R.layout.view_content_tool_bar_picture_gallery,
                frameLayout, true);

        mPresenter = presenter;
        newsActivity = activity;
        mAddressBar = activity.findViewById(R.id.address_bar);
        userInfoView = activity.findViewById(R.id.information);
        mSubscribeBtn = activity.findViewById(R.id.subscribe_btn);
        backButton = activity.findViewById(R.id.back_button);
        mMoreButton = activity.findViewById(R.id.more_button);
        mRecommendedPicturesView = activity.findViewById(R.id.recommended_picture_text);

        userImage = new YdRoundedImageView(activity);
        userImage.setmScaleType(ImageView.ScaleType.FIT_CENTER);
        userImage.withRoundAsCircle(true);
        userImage.withStrokeColor(activity.getResources().getColor(R.color.picture_gallery_userinfo_stroke_color));
        userInfoView.replaceImageView(userImage);
        userInfoView.getMainTextView().setTypeface(Typeface.DEFAULT_BOLD);

        // Hidden until updateContentView finds a channel; INVISIBLE keeps the layout space.
        userInfoView.setVisibility(View.INVISIBLE);
        mSubscribeBtn.setVisibility(View.INVISIBLE);

        if (mMoreButton != null) {
            mMoreButton.setOnClickListener(this);
        }
        backButton.setOnClickListener(this);
        mAddressBar.setOnClickListener(this);
        // The toolbar itself handles both subscribe button states, and only the unselected one
        // acts.
        mSubscribeBtn.setOnButtonClickListener(this);
    }

    @Override
    public void updateContentView(IContentViewToolBarData data) {
        ContentViewToolBarMediaChannel mediaChannel = mPresenter.getMediaChannel(data);
        if (mediaChannel != null) {
            // An empty channel name keeps the user info INVISIBLE, which also turns the address
            // bar click into a no-op.
            if (!TextUtils.isEmpty(mediaChannel.chnName)) {
                userInfoView.setMainText(mediaChannel.chnName);
                userInfoView.setVisibility(View.VISIBLE);
            } else {
                userInfoView.setVisibility(View.INVISIBLE);
            }
            userImage.setImageUrl(mediaChannel.image, 4, true);
            userInfoView.getImageCornerTagView().setImageResource(ImageUtil.selectSmallRoundVIcon(mediaChannel.wemediaVPlus));
            updateBookState(mediaChannel);
        } else {
            userInfoView.setVisibility(View.INVISIBLE);
            mSubscribeBtn.setVisibility(View.INVISIBLE);
        }
    }

    public final void updateBookState(ContentViewToolBarMediaChannel mediaChannel) {
        if (mediaChannel == null) {
            return;
        }
        if (mediaChannel.isBooked) {
            mSubscribeBtn.setSelected(true);
        } else {
            mSubscribeBtn.setSelected(false);
        }
        // Unlike the other toolbar, this makes the subscribe button visible, so any non-null
        // channel shows it.
        mSubscribeBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void startLoading() {
        mSubscribeBtn.start();
    }

    @Override
    public void loadingSuccess() {
        mSubscribeBtn.success();
    }

    @Override
    public void loadingFail() {
        mSubscribeBtn.fail();
    }

    @Override
    public void invisible() {
        // Fades over 300 with no interpolator, matching the fallback fade-in in show.
        AnimationUtil.doFadeInvisibleAnimation(mAddressBar, 300, null, AnimationUtil.InterpolatorType.NONE);
    }

    /**
     * Empty here: user info and subscribe button visibility are managed by updateContentView, hide
     * and show instead.
     */
    @Override
    public void hideContent() {

    }

    @Override
    public void hide() {
        // remember the current visibilities so show() can restore them
        mUIShownInfo[0] = backButton.getVisibility();
        backButton.setVisibility(View.GONE);
        mUIShownInfo[1] = userInfoView.getVisibility();
        userInfoView.setVisibility(View.GONE);
        mUIShownInfo[2] = mSubscribeBtn.getVisibility();
        mSubscribeBtn.setVisibility(View.GONE);
        mUIShownInfo[3] = mAddressBar.getVisibility();
        // The address bar itself is forced VISIBLE, so only its children disappear. A second hide
        // before show would save the already-GONE states.
        mAddressBar.setVisibility(View.VISIBLE);
        mUIShownInfoValid = true;
        mRecommendedPicturesView.setVisibility(View.VISIBLE);
    }

    @Override
    public void show() {
        // A pending snapshot from hide is restored exactly once and then cleared; without one, the
        // address bar simply fades in.
        if (mUIShownInfoValid) {
            backButton.setVisibility(mUIShownInfo[0]);
            userInfoView.setVisibility(mUIShownInfo[1]);
            mSubscribeBtn.setVisibility(mUIShownInfo[2]);
            mAddressBar.setVisibility(mUIShownInfo[3]);
            mUIShownInfoValid = false;
        } else {
            AnimationUtil.doFadeInAnimation(mAddressBar, 300, null, AnimationUtil.InterpolatorType.NONE);
        }
        // The recommended-pictures label is shown only while the bar is in its hidden state.
        mRecommendedPicturesView.setVisibility(View.GONE);
    }

    @Override
    public void showContent(boolean isBooked) {

    }

    @Override
    public void onClick(View v) {
        if (v == mAddressBar) {
            // User info is VISIBLE only when a channel with a non-empty name was set, so without
            // one the tap does nothing.
            if (userInfoView.getVisibility() != View.VISIBLE) {
                return;
            }
            // The search trace gets a pending event id and the wemedia entry name before the
            // presenter's showChannel is called.
            SearchActionTraceUtil.getInstance().createPendingEventId();
            SearchActionTraceUtil.getInstance().setCurSearchEntry("search_doc_wemedia");
            mPresenter.showChannel();
        } else if (v == mMoreButton) {
            Context context = v.getContext();
            if (context instanceof HipuBasedCommentActivity) {
                ((HipuBasedCommentActivity) context).onMoreClicked(v);
            }
        } else if (v == backButton) {
            newsActivity.onBackClicked(v);
        }
    }

    /**
     * Already-subscribed clicks are ignored; unsubscribing is not offered from this toolbar.
     */
    @Override
    public void onClickInSelectedState(View view) {

    }

    @Override
    public void onClickInUnSelectedState(View view) {
        mPresenter.subscribeChannel();
    }

}
