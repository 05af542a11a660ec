/*
 * Header card for a WemediaItem in a news list. It shows the source's avatar, name and verified
 * icon, plus a book button whose look follows booking-state updates from a presenter. setPresenter
 * must be called before setItemData, which stores the card, binds the child views once and
 * refreshes them. Clicks on the book button or the card body are forwarded to the presenter with
 * the card's position. Each instance registers with WidgetManager when constructed and unregisters
 * in onRelease.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.content.Context;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.image.YdRoundedImageView;

import unnamed.CardItem;
import unnamed.ChannelIconUtil;
import unnamed.ChannelItem;
import unnamed.DisplayUtil;
import unnamed.ViewUtil;
import unnamed.WemediaContract;
import unnamed.WemediaItem;
import unnamed.WidgetManager;

@NBSInstrumented
public class WemediaHeaderCardView extends LinearLayout
        implements android.view.View.OnClickListener, WidgetManager.Widget, WemediaContract.WemediaView {

    private CardItem cardItem;
    public boolean initialized = false;
    WemediaContract.Presenter presenter;
    /**
     * Applies booking-state updates to the book button. If the item's channel has neither a
     * sourceId nor a channelId, the button is always reset. Otherwise only updates whose source
     * matches one of those ids are applied. isSucceed disables the button and starts its progress.
     * isFailed alone disables it, deselects it and shows the completed state. With neither flag
     * set, the button is re-enabled and reset.
     */
    private WemediaContract.Presenter.BookStateListener bookStateListener = new WemediaContract.Presenter.BookStateListener() {
        @Override
        public void onBookStateChanged(String source, boolean isSucceed, boolean isFailed) {
            if ((TextUtils.isEmpty(item.getChannelItem().sourceId)) && (TextUtils.isEmpty(item.getChannelItem().channelId))) {
                bookButton.setEnabled(true);
                bookButton.setSelected(false);
                bookButton.reset();
            } else if ((TextUtils.equals(item.getChannelItem().sourceId, source)) || (TextUtils.equals(item.getChannelItem().channelId, source))) {
                if (isSucceed) {
                    bookButton.setEnabled(false);
                    bookButton.start();
                } else if (isFailed) {
                    bookButton.setEnabled(false);
                    bookButton.setSelected(false);
                    bookButton.showCompleted();
                } else {
                    bookButton.setEnabled(true);
                    bookButton.setSelected(false);
                    bookButton.reset();
                }
            }
        }
    };
    private YdProgressButton bookButton;
    private WemediaItem item;
    private View middleDivider;
    private int position;
    private YdRoundedImageView sourceImage;
    private TextView sourceName;
    private YdNetworkImageView sourceVerifiedIcon;
    /**
     * Called from every constructor, so each instance is registered from the moment it is created.
     * onRelease undoes the registration.
     */
    private void registerBus() { WidgetManager.getInstance().register(this); }

    public WemediaHeaderCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        registerBus();
    }

    public WemediaHeaderCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        registerBus();
    }

    public WemediaHeaderCardView(Context context) {
        super(context);
        registerBus();
    }

    public void setItemData(CardItem cardItem, int position)
    {
        // Null cards and cards whose data is not a WemediaItem are ignored, and the previous
        // binding stays in place.
        if ((cardItem == null) || (!(cardItem.data instanceof WemediaItem))) {
            return;
        }
            this.cardItem = cardItem;
            this.position = position;
            this.item = ((WemediaItem)cardItem.data);

            // The presenter must already be set, and it receives the item before the views are
            // refreshed.
            this.presenter.setData(this.item);
            initViews();
            refreshView();

    }

    private void initViews() {

        // Child views are looked up only on the first bind, so the ids must exist among this
        // view's children by then. Later binds reuse the same references.
        if (!this.initialized)
        {
            this.initialized = true;
            this.sourceImage = ((YdRoundedImageView)findViewById(R.id.source_image));
            this.sourceImage.setOval(true);
            this.sourceVerifiedIcon = ((YdNetworkImageView)findViewById(R.id.source_v_icon));
            this.sourceName = ((TextView)findViewById(R.id.source_name));
            this.bookButton = ((YdProgressButton)findViewById(R.id.book_wemedia));
            this.bookButton.setSelected(false);
            this.middleDivider = findViewById(R.id.middleDivider);
            findViewById(R.id.channel_news_normal_item).setOnClickListener(this);
            // Enlarges the book button's touch area on every side, as computed in applyPadding.
            applyPadding(this.bookButton);
        }
    }

    public void refreshView() {

        // Relies on setItemData having set both item and cardItem.
        ChannelItem channelItem = this.item.getChannelItem();
        if (channelItem != null) {
            if (TextUtils.isEmpty(channelItem.name)) {
                this.sourceName.setVisibility(GONE);
            } else {
                this.sourceName.setVisibility(VISIBLE);
                this.sourceName.setText(channelItem.name);
            }

            this.sourceImage.setVisibility(VISIBLE);
            this.sourceImage.setImageUrl("no_such_url", 3, true);
            if (!TextUtils.isEmpty(channelItem.imageUrl)) {
                this.sourceImage.setImageUrl(channelItem.imageUrl, 8, true, true);
            } else {
                this.sourceImage.setDefaultImageResId(R.drawable.card_icon_placeholder);
            }
            this.sourceVerifiedIcon.setImageResource(ChannelIconUtil.getIconRes(channelItem.verifiedType));
        }

        // The divider follows the card's hideDivider flag, independently of the channel.
        if (this.cardItem.hideDivider) {
            this.middleDivider.setVisibility(GONE);
        } else {
            this.middleDivider.setVisibility(VISIBLE);
        }

        // The button is shown only for bookable items whose channel has a sourceId. Only in that
        // case is the state listener handed to the presenter.
        if ((!this.item.isBookable()) || (channelItem == null) || (TextUtils.isEmpty(channelItem.sourceId))) {
            this.bookButton.setVisibility(GONE);
        } else {
            this.bookButton.setVisibility(VISIBLE);
            this.presenter.setBookStateListener(this.bookStateListener);
        }
        // The click listener is attached even when the button is hidden, so it is already in place
        // if a later refresh shows the button.
        this.bookButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.book_wemedia:
                // Hands the presenter the card position together with the same listener that
                // updates the button.
                this.presenter.onBookClick(this.position, bookStateListener);
                break;
            case R.id.channel_news_normal_item:
                // Body clicks pass only the card position.
                this.presenter.onChannelClick(this.position);

        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private void applyPadding(View targetView) {
        // The int cast applies to the density before the multiplication. For example, density 2.75
        // becomes 2, giving 2 × 15 = 30 px rather than 41.
        int padding = (int) DisplayUtil.getDensity() * 15;
        ViewUtil.expandTouchArea(targetView, padding, padding, padding, padding);
        // The touch listener returns false, so it consumes no events and normal click handling
        // still runs.
        targetView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) { return false; }
        });
    }

    @Override
    public void onRelease()
    {
        // Pairs with the registerBus call made in every constructor.
        WidgetManager.getInstance().unregister(this);
    }

    @Override
    public int getLayoutResId() {
        // Layout whose ids initViews looks up.
        return R.layout.yidianhao_header_layout;
    }

    @Override
    public void setPresenter(WemediaContract.Presenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public boolean isAlive() {
        return false;
    }

    @Override
    public void onRefresh() {
    }

}
