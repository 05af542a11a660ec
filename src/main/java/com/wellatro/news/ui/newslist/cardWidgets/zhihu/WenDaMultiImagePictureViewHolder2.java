/*
 * Shows a card with the channel's image, the channel name and a subscribe button in place of
 * author details, on top of the multi-image base holder. Tapping the button puts it into progress
 * and asks actionHelper to subscribe or unsubscribe. The helper answers through mUiCallback, which
 * ends the progress as success or failure. Each bind sets the button's selected state from
 * GroupDataManager's booked check. It hides the channel header when actionHelper reports that the
 * card is not in the current channel.
 */
package com.wellatro.news.ui.newslist.cardWidgets.zhihu;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IZhihuActionHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.ZhihuCardViewActionHelper;
import com.wellatro.news.util.FontUtil;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;

public class WenDaMultiImagePictureViewHolder2 extends WenDaMultiImageBaseViewHolder {

    public YdRelativeLayout headerPanel;              //头布局
    public YdProgressButton subscriptionBtn;          //订阅按钮
    public YdNetworkImageView authorImage;            //发表人icon
    public YdTextView authorName;                     //发表人名称
    public YdTextView text;                           //文章摘要

    public WenDaMultiImagePictureViewHolder2(ViewGroup parent) {
        super(parent, R.layout.card_waterfall_weibo_style_multi_pic2, ZhihuCardViewActionHelper.createFrom());
    }

    @Override
    public void init() {
        initWidget();
    }


    @Override
    public void _showItemData() {
        showItemData();
    }

    public final void initWidget() {
        // The header field is bound to the subscriptionPanel view, and that id is the one onClick
        // tests before launching the channel.
        headerPanel = (YdRelativeLayout) findViewById(R.id.subscriptionPanel);
        authorImage = (YdNetworkImageView) findViewById(R.id.authorImage);
        authorImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        authorName = (YdTextView) findViewById(R.id.authorName);
        subscriptionBtn = (YdProgressButton) findViewById(R.id.subscriptionBtn);
        // The selected state stands for "already booked", so a selected button unsubscribes and an
        // unselected one subscribes. start() runs before the helper call so the button is already
        // in progress when mUiCallback reports back.
        subscriptionBtn.setOnButtonClickListener(new YdProgressButton.OnButtonClickListener() {
            @Override
            public void onClickInSelectedState(View view) {
                subscriptionBtn.start();
                actionHelper.unSubscribeZhihuChannel(mWendaCard, mUiCallback);
            }

            @Override
            public void onClickInUnSelectedState(View view) {
                subscriptionBtn.start();
                actionHelper.subscribeZhihuChannel(mWendaCard, mUiCallback);
            }
        });
        text = (YdTextView) findViewById(R.id.card_title);
        headerPanel.setOnClickListener(this);
    }

    /**
     * One callback serves both subscribe and unsubscribe. It reads subscriptionBtn when it fires,
     * so the result can only be shown after initWidget has assigned the button.
     */
    public final IZhihuActionHelper.IUICallback mUiCallback = new IZhihuActionHelper.IUICallback() {
        @Override
        public void onSubscribeSuccess() {
            subscriptionBtn.success();
        }

        @Override
        public void onSubscribeFail() {
            subscriptionBtn.fail();
        }
    };

    public final void showItemData() {
        authorImage.setImageUrl(mWendaCard.channelImage, 4, true, true);
        authorName.setText(mWendaCard.channelName);

        if (TextUtils.isEmpty(mWendaCard.summary)) {
            text.setVisibility(View.GONE);
        } else {
            text.setVisibility(View.VISIBLE);
            text.setText(mWendaCard.summary);
            text.setTextSize(FontUtil.getWeiboTextSize());
        }

        // Both branches set the state, so a holder bound to a new card never keeps the previous
        // card's subscription state.
        if (isChannelBooked()) {
            subscriptionBtn.setSelected(true);
        } else {
            subscriptionBtn.setSelected(false);
        }


        if (showHideChannelHeader()) {
            headerPanel.setVisibility(View.GONE);
        } else {
            headerPanel.setVisibility(View.VISIBLE);
        }

    }

    /**
     * A true result means hide: it is returned when isCurrentInZhihuChannel is false, and
     * showItemData then sets the header to GONE.
     */
    public final boolean showHideChannelHeader() {
        return !actionHelper.isCurrentInZhihuChannel(mWendaCard);
    }

    /**
     * The lookup uses a temporary Channel that carries only fromId. A card without extra counts as
     * not booked, so the button shows unselected.
     */
    public boolean isChannelBooked() {
        if (mWendaCard != null && mWendaCard.extra != null) {
            Channel channel = new Channel();
            channel.fromId = mWendaCard.extra.fromId;
            return GroupDataManager.getInstance().isChannelBooked(channel);
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        // The channel launch happens before the base click handling runs.
        if (view.getId() == R.id.subscriptionPanel) {
            actionHelper.luanchToZhihuChannel(mWendaCard);
        }
        super.onClick(view);
    }
}
