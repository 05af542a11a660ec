/*
 * Custom LinearLayout that shows a WeMedia channel header (avatar, name, verification icon and a
 * subscribe button) and sends taps to a presenter supplied through setPresenter. setItemData is
 * the entry point: it stores the card, hands it to the presenter, looks up child views once, fills
 * them and then sets the divider. While attached to a window, the view listens on the default
 * EventBus for ChannelBookedEvent and asks the presenter to recheck the subscription status. The
 * presenter reports back through mBookListener, which drives the button's start, success and fail
 * states. setPresenter must be called before setItemData or any event, because mPresenter is used
 * without a null check.
 */
package com.wellatro.news.ui.newslist.cardWidgets.wemedia;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.ListViewItemData;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.channel.ChannelBookedEvent;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.yidianhao.feed.data.WeMediaHeader;
import com.wellatro.news.ui.yidianhao.feed.viewholder.WeMediaCardContract;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.TouchDelegateUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeMediaHeaderCardView extends LinearLayout implements View.OnClickListener, FeedUiController.ISupportPaddingAdjustment, WeMediaCardContract.View {

    public YdRoundedImageView mSourceImage;
    public TextView mSourceName;
    public View middleDivider;
    /**
     * Guards initWidgets so view lookups and listener setup run once per view, even though
     * setItemData calls it on every bind.
     */
    public boolean mbViewInited;

    /**
     * Position from the last setItemData call; it is passed to the presenter when the button or
     * the source row is tapped.
     */
    public int mPosition;

    // 公众号V标识，W+，Y+
    public YdNetworkImageView mSourceVIcon;
    public YdProgressButton mBookWemedia;
    // data
    public WeMediaHeader mCard;
    public ListViewItemData itemData;

    // MVP Presenter
    public WeMediaCardContract.Presenter mPresenter;

    public WeMediaHeaderCardView(Context context) {
        super(context);
        init();
    }

    public WeMediaHeaderCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WeMediaHeaderCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Registration follows attach and detach so events arrive only while the view is on screen.
     * The isRegistered check avoids EventBus throwing when the same subscriber is registered
     * twice.
     */
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public final void init() {
        // Every constructor runs this, so the child views exist before initWidgets looks them up.
        FeedUiController.getInstance().inflateLayout(this);
    }

    /**
     * Runs on the main thread because it touches the button. Any ChannelBookedEvent with a
     * non-empty channel id triggers a recheck, whichever channel it names. mBookListener then acts
     * only when the reported id matches this card, or when the card has no ids at all.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        if (event instanceof ChannelBookedEvent) {
            ChannelBookedEvent channelBookedEvent = (ChannelBookedEvent) event;
            if (!TextUtils.isEmpty(channelBookedEvent.getChnId())) {
                // 刷新状态
                mPresenter.checkBookStatus(mBookListener);
            }
        }
    }

    public void setItemData(final ListViewItemData itemData, int position) {
        // Null or non-header data returns early, leaving the previous card's content on screen.
        if (itemData == null || !(itemData.data instanceof WeMediaHeader)) {
            return;
        }
        this.itemData = itemData;
        mCard = (WeMediaHeader) itemData.data;
        mPosition = position;
        // The presenter gets the card before showItemData, which may ask it for the book status.
        mPresenter.setData(mCard);
        initWidgets();
        showItemData();
        showDividerUI();
    }

    public void initWidgets() {
        if (mbViewInited) {
            return;
        }
        mbViewInited = true;
        mSourceImage = findViewById(R.id.sourceimg);
        mSourceImage.withRoundAsCircle(true);
        mSourceVIcon = findViewById(R.id.card_first_pic_vicon);
        mSourceName = findViewById(R.id.sourcename);
        mBookWemedia = findViewById(R.id.channelBtn);
        mBookWemedia.setSelected(false);
        middleDivider = findViewById(R.id.middle_divider);
        findViewById(R.id.sourcelayout).setOnClickListener(this);
        expandBookButtonArea(mBookWemedia);
    }

    /**
     * If the card's channel has neither fromId nor id, the button is reset to enabled and calls
     * fail(). Otherwise the update applies only when channelId equals one of those ids. Loading
     * disables the button and calls start(). Success keeps it disabled and calls success().
     * Failure re-enables it and calls fail(). Example: the card has fromId "a" and the callback
     * reports "b", so nothing changes.
     */
    public final WeMediaCardContract.Presenter.OnItemUIChangeListener mBookListener = new WeMediaCardContract.Presenter.OnItemUIChangeListener() {
        @Override
        public void onBookStatusChanged(String channelId, boolean isLoading, boolean succeed) {
            // 空处理
            if (TextUtils.isEmpty(mCard.getWeMediaChannel().fromId) && TextUtils.isEmpty(mCard.getWeMediaChannel().id)) {
                mBookWemedia.setEnabled(true);
                mBookWemedia.setSelected(false);
                mBookWemedia.fail();
            } else if (TextUtils.equals(mCard.getWeMediaChannel().fromId, channelId) || TextUtils.equals(mCard.getWeMediaChannel().id, channelId)) {
                // 更新订阅状态
                if (isLoading) {
                    mBookWemedia.setEnabled(false);
                    mBookWemedia.start();
                } else {
                    if (succeed) {
                        mBookWemedia.setEnabled(false);
                        mBookWemedia.setSelected(false);
                        mBookWemedia.success();
                    } else {
                        mBookWemedia.setEnabled(true);
                        mBookWemedia.setSelected(false);
                        mBookWemedia.fail();
                    }
                }
            }
        }
    };

    /**
     * Name, avatar and V icon are filled only when the card has a channel; an empty name hides the
     * name view. The book button shows only when the card allows it and the channel has a
     * non-empty fromId. Each time it is shown, the presenter is asked for the current status. The
     * click listener is set on every call, whether or not the button is visible.
     */
    public void showItemData() {
        Channel weMediaChannel = mCard.getWeMediaChannel();
        if (weMediaChannel != null) {
            // 公众号名称
            final boolean isEmptySourceName = TextUtils.isEmpty(weMediaChannel.name);
            if (isEmptySourceName) {
                mSourceName.setVisibility(GONE);
            } else {
                mSourceName.setVisibility(VISIBLE);
                mSourceName.setText(weMediaChannel.name);
            }

            //公众号 头像
            mSourceImage.setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(weMediaChannel.image)) {
                mSourceImage.setImageUrl(weMediaChannel.image, 8, true, true);
            } else {
                mSourceImage.setDefaultImageResId(R.drawable.wemedia_default_icon);
            }

            // ImageUtil picks the icon resource from the channel's wemediaVPlus value.
            mSourceVIcon.setImageResource(ImageUtil.selectSmallRoundVIcon(weMediaChannel.wemediaVPlus));
        }

        if (!mCard.showBookButtuon() || weMediaChannel == null || TextUtils.isEmpty(weMediaChannel.fromId)) {
            mBookWemedia.setVisibility(GONE);
        } else {
            mBookWemedia.setVisibility(VISIBLE);
            mPresenter.checkBookStatus(mBookListener);
        }

        mBookWemedia.setOnClickListener(this);
    }

    /**
     * 按 hideTopLine 显示或隐藏分隔线
     */
    public final void showDividerUI() {
        // Null until initWidgets has run, so a call before the first bind does nothing.
        if (middleDivider == null) {
            return;
        }
        // A missing itemData falls through to the visible branch.
        if (itemData != null && itemData.hideTopLine) {
            middleDivider.setVisibility(GONE);
        } else {
            middleDivider.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.channelBtn) {
            // mPosition is the value stored by the last setItemData, not one read at tap time.
            mPresenter.bookWellatroHao(mPosition, mBookListener);
        } else if (id == R.id.sourcelayout) {
            mPresenter.showWellatroHaoProfile(mPosition);
        }

    }

    /**
     * 预订按钮周围增加点击区域
     */
    public final void expandBookButtonArea(View mClickView) {
        // The density is cast to int before the multiply. Example: density 2.75 becomes 2, giving
        // 30 px of extra touch area on each side.
        int delta = (int) DensityUtil.getDensity() * 15;
        TouchDelegateUtil.expandViewTouchDelegate(mClickView, delta, delta, delta, delta);
        // The no-op touch listener returns false, so the button's normal click handling still
        // runs.
        mClickView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    @Override
    public void adjustCardViewPadding() {
        FeedUiController.getInstance().adjustCardViewPadding(this);
    }

    @Override
    public void setPresenter(WeMediaCardContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.list_item_wemedia_source;
    }

    @Override
    public void updateThumbUI() {

    }

    /**
     * The presenter's results are shown only while this card is on screen (attached).
     */
    @Override
    public boolean isAlive() {
        return isAttachedToWindow();
    }
}
