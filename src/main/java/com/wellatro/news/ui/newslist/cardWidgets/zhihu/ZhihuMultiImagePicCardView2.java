/*
 * Renders a multi-image card headed by its channel, with the image and name taken from mWendaCard,
 * a subscribe toggle and an optional summary. init inflates the layout once, and _showItemData
 * looks the widgets up again before binding them. A tap on the subscription button starts its
 * progress and asks mActionHelper to subscribe or unsubscribe, and mUiCallback then turns the
 * outcome into success or failure on the button. On every bind, the header's visibility is
 * recomputed through mActionHelper, and the button's selected state is recomputed from
 * GroupDataManager's booked channels.
 */
package com.wellatro.news.ui.newslist.cardWidgets.zhihu;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.data.Channel;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IZhihuActionHelper;
import com.wellatro.news.util.FontUtil;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;

public class ZhihuMultiImagePicCardView2 extends ZhihuMultiImageBaseCardView {
    public YdNetworkImageView authorImage;
    public YdRelativeLayout headerPanel;
    public YdTextView authorName;
    public YdTextView text;
    public YdProgressButton subscriptionBtn;

    public ZhihuMultiImagePicCardView2(Context context) {
        this(context, null);
    }

    public ZhihuMultiImagePicCardView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZhihuMultiImagePicCardView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init(Context context) {
        // mActivity is refreshed on every call, while the guard below ensures the layout is
        // inflated only once per view.
        mActivity = context;
        if (mViewInited) {
            return;
        }

        mViewInited = true;
        LayoutInflater.from(context).inflate(2131559130, this);
        initWidget();
    }

    @Override
    public void _showItemData() {
        initWidget();
        showItemData();
    }

    public final void initWidget() {
        headerPanel = (YdRelativeLayout) findViewById(2131367502);
        authorImage = (YdNetworkImageView) findViewById(2131365282);
        authorImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        authorName = (YdTextView) findViewById(2131365328);

        subscriptionBtn = (YdProgressButton) findViewById(2131363601);
        // The selected state means the channel is booked, so a tap in that state unsubscribes and
        // a tap otherwise subscribes; start() shows progress before the request is made, and
        // mUiCallback later ends it.
        subscriptionBtn.setOnButtonClickListener(new YdProgressButton.OnButtonClickListener() {
            @Override
            public void onClickInSelectedState(View v) {
                subscriptionBtn.start();
                if (mActionHelper != null) {
                    mActionHelper.unSubscribeZhihuChannel(mWendaCard, mUiCallback);
                }
            }

            @Override
            public void onClickInUnSelectedState(View v) {
                subscriptionBtn.start();
                if (mActionHelper != null) {
                    mActionHelper.subscribeZhihuChannel(mWendaCard, mUiCallback);
                }
            }
        });

        text = (YdTextView) findViewById(2131367398);
        // Header taps go to the onClick override below, which matches this panel's id.
        headerPanel.setOnClickListener(this);
    }

    public final void showItemData() {
        authorImage.setImageUrl(mWendaCard.channelImage, 4, true, true);
        authorName.setText(mWendaCard.channelName);

        // summary, shown only when the card has one
        if (TextUtils.isEmpty(mWendaCard.summary)) {
            text.setVisibility(GONE);
        } else {
            text.setVisibility(VISIBLE);
            text.setText(mWendaCard.summary);
            text.setTextSize(FontUtil.getWeiboTextSize());
        }

        // The selected state mirrors whether the channel is booked, which decides whether the
        // button's next tap subscribes or unsubscribes.
        if (isChannelBooked()) {
            subscriptionBtn.setSelected(true);
        } else {
            subscriptionBtn.setSelected(false);
        }

        // A true result hides the header.
        if (showHideChannelHeader()) {
            headerPanel.setVisibility(GONE);
        } else {
            headerPanel.setVisibility(VISIBLE);
        }
    }

    /**
     * Returns true, meaning hide the header, when no action helper is set or when
     * isCurrentInZhihuChannel reports false for the card; it returns false only when a helper is
     * set and reports true.
     */
    public final boolean showHideChannelHeader() {
        //是否为知乎频道
        if (mActionHelper != null) {
            return !mActionHelper.isCurrentInZhihuChannel(mWendaCard);
        }

        return true;
    }

    /**
     * Builds a temporary Channel that carries only the card's extra.fromId and asks
     * GroupDataManager whether it is booked; a null card or a null extra counts as not booked.
     */
    public boolean isChannelBooked() {
        if (mWendaCard == null || mWendaCard.extra == null) {
            return false;
        }
        Channel group = new Channel();
        group.fromId = mWendaCard.extra.fromId;
        return GroupDataManager.getInstance().isChannelBooked(group);
    }

    @Override
    public void onClick(View v) {
        // The channel is launched before the base handler runs, the reverse of the order used by
        // the single-author card.
        if (v.getId() == 2131367502) {
            if (mActionHelper != null) {
                mActionHelper.luanchToZhihuChannel(mWendaCard);
            }
        }
        super.onClick(v);
    }

    /**
     * One callback is passed to both the subscribe and the unsubscribe requests; success ends the
     * button's progress through success(), and failure ends it through fail().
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
}
