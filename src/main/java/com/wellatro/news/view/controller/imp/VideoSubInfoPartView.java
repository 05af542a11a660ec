/*
 * Shows a video's source (avatar, name and verification icon) together with a subscribe button,
 * taken from the BaseVideoLiveCard of the bound IVideoData. onBindData caches the card, rebuilds
 * the source info only when the card changes, and always recomputes the subscribe button. All
 * subscription queries, subscribe requests and author-page launches go through the
 * ISubscribeChannelListener. That listener must be set before binding, or the subscribe button is
 * left untouched. Clicks on the avatar or the name open the author page, and a click on an
 * unselected subscribe button starts an asynchronous subscribe call whose callback updates the
 * button.
 */
package com.wellatro.news.view.controller.imp;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.presenter.ISubscribeChannelListener;
import com.wellatro.news.presenter.ListenerCallbackInterface;
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.video.R;
import com.wellatro.video.ViewUIUtils;
import com.wellatro.video.ViewUtils;
import com.wellatro.video.model.IVideoData;

/**
 * 视频来源信息及订阅按钮view
 */
public class VideoSubInfoPartView extends YdLinearLayout implements View.OnClickListener, YdProgressButton.OnButtonClickListener {


    public YdRoundedImageView videoSourceImage;
    public YdNetworkImageView sourceImgVIcon;
    public TextView videoSourceName;
    public YdProgressButton subscribeButton;
    public View subscribeDivider;

    /**
     * The last bound card; an equals check against it skips rebuilding the avatar and name when
     * the same card is bound again.
     */
    public BaseVideoLiveCard mCard;
    public IVideoData mVideoData;
    public ISubscribeChannelListener mSubscribeChannelListener;

    public VideoSubInfoPartView(Context context) {
        this(context, null);
    }

    public VideoSubInfoPartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoSubInfoPartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before initWidgets, because initWidgets looks up children of the
        // inflated layout.
        inflateLayout();
        initWidgets();
    }

    public final void inflateLayout() {
        LinearLayout.inflate(getContext(), R.layout.video_layout_video_sub_layout, this);
    }

    public final void initWidgets() {
        videoSourceImage = (YdRoundedImageView) findViewById(R.id.video_source_image);
        sourceImgVIcon = (YdNetworkImageView) findViewById(R.id.video_source_v_icon);
        videoSourceName = (TextView) findViewById(R.id.video_source_name);
        videoSourceImage.withRoundAsCircle(true);

        videoSourceImage.setOnClickListener(this);
        videoSourceName.setOnClickListener(this);

        subscribeButton = (YdProgressButton) findViewById(R.id.video_subscribe);
        subscribeButton.setOnButtonClickListener(this);

        subscribeDivider = findViewById(R.id.video_subscribe_divider);
    }

    public void setSubscribeChannelListener(ISubscribeChannelListener listener) {
        mSubscribeChannelListener = listener;
    }


    public void onBindData(IVideoData videoData) {
        // A missing video, or a card that is not a BaseVideoLiveCard, hides the whole view and
        // keeps the previous mCard and mVideoData.
        if (videoData == null || !(videoData.getCard() instanceof BaseVideoLiveCard)) {
            setVisibility(GONE);
            return;
        }
        mVideoData = videoData;

        BaseVideoLiveCard card = (BaseVideoLiveCard) videoData.getCard();
        if (card == null) {
            return;
        }

        if (!card.equals(mCard)) {
            mCard = card;

            setUserInfo(videoSourceImage, videoSourceName, mCard);

            // UGC cards skip this block entirely, so the verification icon keeps whatever state an
            // earlier card left.
            if (!isUgc()) {
                int res = ViewUIUtils.getInstance().getSmallVRes(mCard.weMediaPlusV);
                // -1 means no icon for this weMediaPlusV value, so the icon is made invisible,
                // which keeps its space in the row.
                if (res != -1) {
                    sourceImgVIcon.setImageResource(res);
                    sourceImgVIcon.setVisibility(VISIBLE);
                } else {
                    sourceImgVIcon.setVisibility(INVISIBLE);
                }
            }
        }
        updateSubscribeButton();
    }

    public boolean showSubInfo() {
        return ViewUtils.showSubInfoView(mVideoData);
    }

    public final void setUserInfo(YdNetworkImageView sourcePic, TextView sourceName, BaseVideoLiveCard baseCard) {
        if (baseCard == null) {
            return;
        }
        String name ;
        String url ;
        // The name and picture come from the first source present: UGC info, then the we-media
        // channel, then the card's own sourceName and sourcePic, with source used when sourceName
        // is empty.
        if (baseCard.getUgcInfo() != null) {
            name = baseCard.getUgcInfo().nikeName;
            url = baseCard.getUgcInfo().profile;
        } else if (baseCard.getWeMediaChannel() != null) {
            name = baseCard.getWeMediaChannel().name;
            url = baseCard.getWeMediaChannel().image;
        } else {
            name = baseCard.sourceName;
            url = baseCard.sourcePic;
            if (TextUtils.isEmpty(name)) {
                name = baseCard.source;
            }
        }
        if (sourceName != null) {
            // Width is reset to wrap content before the text is set, so the name view sizes to its
            // text.
            final ViewGroup.LayoutParams layoutParams = videoSourceName.getLayoutParams();
            layoutParams.width = LayoutParams.WRAP_CONTENT;
            videoSourceName.setLayoutParams(layoutParams);
            if (!TextUtils.isEmpty(name)) {
                sourceName.setText(name);
                sourceName.setVisibility(View.VISIBLE);
            } else {
                sourceName.setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty(url) && sourcePic != null) {
            // The last argument is true only when the URL begins with "http".
            sourcePic.setImageUrl(url, 4, url.startsWith("http"));
        }
    }

    public final void updateSubscribeButton() {
        if (subscribeButton != null && mSubscribeChannelListener != null) {
            // Hidden by default; it is shown only for cards whose authorDType equals "yidianhao"
            // ignoring case and that the listener reports as not yet subscribed.
            showSubscribe(false);
            if ("yidianhao".equalsIgnoreCase(mCard.authorDType)) {
                // 查询是否已订阅
                if (mSubscribeChannelListener.queryUserChannelSubscribedByFromId(((ContentCard) mCard).sourceFromId)) {
                    subscribeButton.setSelected(true);
                    showSubscribe(false);
                } else {
                    showSubscribe(true);
                    subscribeButton.setSelected(false);
                }
            }
        }
    }

    public final void showSubscribe(boolean show) {
        if (subscribeButton != null && subscribeDivider != null) {
            subscribeButton.setVisibility(show ? VISIBLE : GONE);
            subscribeDivider.setVisibility(show ? VISIBLE : GONE);
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.video_source_image || id == R.id.video_source_name) {
            onSourceClick();
        }
    }

    public final void onSourceClick() {
        // Needs an Activity context to launch the author page; any other context ignores the
        // click.
        if (!(getContext() instanceof Activity)) {
            return;
        }
        if (mSubscribeChannelListener != null) {
            mSubscribeChannelListener.launchAuthorInfo(getContext(), mCard);
        }
    }

    public final boolean isUgc() {
        return mCard.getUgcInfo() != null;
    }


    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    @Override
    public void onClickInUnSelectedState(View view) {
        if (!(getContext() instanceof Activity)) {
            return;
        }
        if (mSubscribeChannelListener != null) {
            subscribeButton.start();
            // The button shows progress at once; on success the callback hides the button and
            // divider and marks it successful, and on failure it only marks the button failed.
            mSubscribeChannelListener.subScribeChannel(mCard, new ListenerCallbackInterface() {
                @Override
                public void result(boolean success) {
                    if (success) {
                        showSubscribe(false);
                        subscribeButton.success();
                    } else {
                        subscribeButton.fail();
                    }
                }
            });
        }
    }

    @Override
    public void onClickInSelectedState(View view) {
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
}
