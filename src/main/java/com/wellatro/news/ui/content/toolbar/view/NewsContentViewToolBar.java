/*
 * Fills the activity's shared bottom container with a channel bar. The bar holds the channel name,
 * a count, a subscribe button and an optional more button. The presenter supplies the channel for
 * each update. The subscribe button's selected state follows the channel's booked flag. A click on
 * the button or on the bar calls back into the presenter. The image view is hidden at construction
 * and never shown again here. showContent and hideContent do nothing.
 */
package com.wellatro.news.ui.content.toolbar.view;

import com.wellatro.news.ui.content.R;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.data.BottomChannel;
import com.wellatro.news.event.ui.NewsContentViewToolBarShowEvent;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.content.toolbar.ContentViewToolBarPresenter;
import com.wellatro.news.ui.content.toolbar.data.IContentViewToolBarData;
import com.wellatro.news.ui.search.SearchActionTraceUtil;
import com.wellatro.news.util.AnimationUtil;
import com.wellatro.news.util.PopupTipsManager;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class NewsContentViewToolBar implements IContentViewToolBar, View.OnClickListener {

    public final ContentViewToolBarPresenter mPresenter;
    public final View mAddressBar;
    public final YdNetworkImageView mImgView;
    public final TextView mTvChannel;
    public final YdProgressButton mSubscribeBtn;
    public final TextView mTvCommentCount;

    public final ImageView mMoreButton;

    public NewsContentViewToolBar(Activity activity, ContentViewToolBarPresenter presenter) {
        Objects.requireNonNull(activity, "activity is null");

        FrameLayout frameLayout = (FrameLayout) activity.findViewById(R.id.main_empty_view);
        frameLayout.removeAllViews();
        LayoutInflater.from(activity).inflate(R.layout.news_ui_bottom_address_bar_new, frameLayout, true);
        mPresenter = presenter;

        mAddressBar = activity.findViewById(R.id.news_ui_bottom_address_bar);
        mImgView = (YdNetworkImageView) activity.findViewById(R.id.channel_image);
        mTvChannel = (TextView) activity.findViewById(R.id.tv_channel);
        mSubscribeBtn = (YdProgressButton) activity.findViewById(R.id.subscribe_button);
        mTvCommentCount = (TextView) activity.findViewById(R.id.tv_comment_btn);
        mMoreButton = activity.findViewById(R.id.more_button);

        mAddressBar.setOnClickListener(this);
        if (mMoreButton != null) {
            mMoreButton.setOnClickListener(this);
        }

        // The selected state comes from updateBookState. A booked channel opens through
        // showChannel, and an unbooked one is subscribed through subscribeChannel.
        mSubscribeBtn.setOnButtonClickListener(new YdProgressButton.OnButtonClickListener() {
            @Override
            public void onClickInSelectedState(View view) {
                mPresenter.showChannel();
            }

            @Override
            public void onClickInUnSelectedState(View view) {
                mPresenter.subscribeChannel();
            }
        });


        // Name and count stay hidden until an update delivers a non-null channel.
        mImgView.setVisibility(View.GONE);
        mTvChannel.setVisibility(View.GONE);
        mTvCommentCount.setVisibility(View.GONE);
    }


    @Override
    public void updateContentView(IContentViewToolBarData data) {
        // The presenter maps the data to a channel. A null result leaves every view as it was.
        BottomChannel channel = mPresenter.getBottomChannel(data);
        if (channel != null) {
            mAddressBar.setVisibility(View.VISIBLE);

            mTvChannel.setVisibility(View.VISIBLE);
            mTvChannel.setText(channel.chnName);

            mTvCommentCount.setVisibility(View.VISIBLE);
            // The count view shows the channel's bookCount, not a comment total.
            mTvCommentCount.setText(channel.bookCount);

            updateBookState(channel);

            // The sticky event is posted on every update until the popup manager reports the guide
            // as shown. Because it is sticky, subscribers that register later still receive it.
            if(!PopupTipsManager.getInstance().hasShownNewsActivityNsGuide()) {
                EventBus.getDefault().postSticky(new NewsContentViewToolBarShowEvent());
            }
        }
    }

    @Override
    public void startLoading() {
        mSubscribeBtn.start();
    }

    @Override
    public void loadingFail() {
        mSubscribeBtn.fail();
    }

    @Override
    public void loadingSuccess() {
        mSubscribeBtn.success();
    }

    @Override
    public void invisible() {
        AnimationUtil.doFadeInvisibleAnimation(mAddressBar);
    }

    @Override
    public void hide() {
        AnimationUtil.doFadeOutAnimation(mAddressBar);
    }

    @Override
    public void show() {
        AnimationUtil.doFadeInAnimation(mAddressBar);
    }

    @Override
    public void showContent(boolean showBookedDialog) {

    }

    @Override
    public void hideContent() {

    }

    /**
     * Null-safe. It only mirrors channel.isBooked into the button's selected state, which picks
     * the click action wired in the constructor.
     */
    public final void updateBookState(BottomChannel channel) {
        if(channel == null){
            return;
        }
        if (channel.isBooked) {
            mSubscribeBtn.setSelected(true);
        } else {
            mSubscribeBtn.setSelected(false);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mAddressBar) {

            // create an event id pending on the next navigation action
            SearchActionTraceUtil.getInstance().createPendingEventId();
            // The pending id and the search entry are set before showChannel, so they are in place
            // when the navigation starts.
            SearchActionTraceUtil.getInstance().setCurSearchEntry("search_doc_channel");
            mPresenter.showChannel();
        } else if (v == mMoreButton) {
            Context context = v.getContext();
            if (context instanceof HipuBasedCommentActivity) {
                ((HipuBasedCommentActivity) context).onMoreClicked(v);
            }

        }
    }

}
