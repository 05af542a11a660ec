/*
 * List view holder for a WeMedia header card. It shows avatar, name, V icon and a subscribe
 * button, like the standalone header view, plus an authentication subtitle. Child views are looked
 * up once in the constructor. Each bind records the card, may restyle the name for the Olympic
 * group, gives the action helper the card's related card, and refreshes the widgets. Taps and
 * status checks go through the base class's actionHelper using the adapter position, and
 * mBookListener applies the reported booking state to the button.
 */
package com.wellatro.news.ui.newslist.cardWidgets.wemedia;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.card.WeMediaHeaderCard;
import com.wellatro.news.helper.util.FullImageUrlHelper;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.yidianhao.feed.data.WeMediaHeader;
import com.wellatro.news.ui.yidianhao.feed.viewholder.WeMediaCardContract;
import com.wellatro.news.ui.yidianhao.feed.viewholder.WeMediaCardPresenter;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.TouchDelegateUtil;
import com.wellatro.nightmode.widget.YdTextView;

public class WeMediaHeaderCardViewHolder extends BaseItemViewHolderWithExtraData<WeMediaHeaderCard, WeMediaCardPresenter<WeMediaHeaderCard>>
        implements View.OnClickListener, WeMediaCardContract.View {

    public YdRoundedImageView mSourceImage;
    public YdTextView mSourceName;
    public TextView mSubtitle;

    // 公众号V标识，W+，Y+
    public YdNetworkImageView mSourceVIcon;
    public YdProgressButton mBookWemedia;
    // data
    public WeMediaHeader mCard;

    public WeMediaHeaderCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.list_item_wemedia_source, new WeMediaCardPresenter<>());
        // Registers this holder as the helper's view before initWidgets wires the clicks, so
        // callbacks such as isAlive reach it.
        actionHelper.setView(this);
        initWidgets();
    }

    public final void initWidgets() {
        mSourceImage = findViewById(R.id.sourceimg);
        mSourceImage.withRoundAsCircle(true);
        mSourceVIcon = findViewById(R.id.card_first_pic_vicon);
        mSourceName = findViewById(R.id.sourcename);
        mBookWemedia = findViewById(R.id.channelBtn);
        mBookWemedia.setSelected(false);
        mSubtitle = findViewById(R.id.subTitle);
        findViewById(R.id.sourcelayout).setOnClickListener(this);
        expandBookButtonArea(mBookWemedia);
    }

    @Override
    public void onBindViewHolder(WeMediaHeaderCard weMediaHeaderCard, ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(weMediaHeaderCard, relatedData);
        mCard = weMediaHeaderCard;
        // Both conditions must hold: the refresh data's group fromId equals Group.FROMID_OLYMPIC
        // and the Group.IS_OLYMPIC_UI flag is on. Only then are the stable attribute and the
        // Olympic title colour applied.
        if (TextUtils.equals(relatedData.refreshData.groupFromId, Group.FROMID_OLYMPIC) && Group.IS_OLYMPIC_UI) {
            mSourceName.addStableAttrs(2L);
            mSourceName.setTextColor(getResources().getColor(R.color.olympics_second_title));
        }
        // The helper receives relatedCard before showItemData runs, because showItemData's
        // checkBookStatus call goes through the helper.
        actionHelper.setData(weMediaHeaderCard.relatedCard);
        showItemData();
    }

    /**
     * Same rules as the header view's listener. A channel with no fromId and no id resets the
     * button to enabled and fail(). Otherwise only a matching channelId changes it: loading
     * disables it and calls start(), success keeps it disabled, and failure re-enables it.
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
     * When showBookButtuon() is true, the card must carry a channel, because its fromId is read
     * here without the null check used above. The click listener is set on every bind.
     */
    public void showItemData() {
        Channel weMediaChannel = mCard.getWeMediaChannel();
        if (weMediaChannel != null) {
            // 公众号名称
            final boolean isEmptySourceName = TextUtils.isEmpty(weMediaChannel.name);
            if (isEmptySourceName) {
                mSourceName.setVisibility(View.GONE);
            } else {
                mSourceName.setVisibility(View.VISIBLE);
                mSourceName.setText(weMediaChannel.name);
            }

            // The subtitle shows the channel's authentication text and is hidden when that text is
            // empty.
            final boolean isAuthEmpty = TextUtils.isEmpty(weMediaChannel.authentication);
            if (isAuthEmpty) {
                mSubtitle.setVisibility(View.GONE);
            } else {
                mSubtitle.setVisibility(View.VISIBLE);
                mSubtitle.setText(weMediaChannel.authentication);
            }

            //公众号 头像
            mSourceImage.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(weMediaChannel.image)) {
                // The third argument comes from FullImageUrlHelper.isDirectUrl on the image string
                // instead of a fixed value.
                mSourceImage.setImageUrl(weMediaChannel.image, 8, FullImageUrlHelper.isDirectUrl(weMediaChannel.image), true);
            } else {
                mSourceImage.setDefaultImageResId(R.drawable.wemedia_default_icon);
            }

            mSourceVIcon.setImageResource(ImageUtil.selectSmallRoundVIcon(weMediaChannel.wemediaVPlus));
        }

        if (!mCard.showBookButtuon() || TextUtils.isEmpty(mCard.getWeMediaChannel().fromId)) {
            mBookWemedia.setVisibility(View.GONE);
        } else {
            mBookWemedia.setVisibility(View.VISIBLE);
            actionHelper.checkBookStatus(mBookListener);
        }

        mBookWemedia.setOnClickListener(this);
    }

    @Override
    public void updateThumbUI() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.channelBtn) {
            // getAdapterPosition is read at tap time, so it reflects the holder's current place in
            // the list.
            actionHelper.bookWellatroHao(getAdapterPosition(), mBookListener);
        } else if (id == R.id.sourcelayout) {
            actionHelper.showWellatroHaoProfile(getAdapterPosition());
        }

    }

    /**
     * 预订按钮周围增加点击区域
     */
    public final void expandBookButtonArea(View mClickView) {
        // The density is truncated before the multiply. Example: density 3.0 gives 45 px of extra
        // touch area on each side.
        int delta = (int) DensityUtil.getDensity() * 15;
        TouchDelegateUtil.expandViewTouchDelegate(mClickView, delta, delta, delta, delta);
        // Returning false leaves the button's own click handling in effect.
        mClickView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    /**
     * The presenter's results are shown only while this holder's card is on screen (attached).
     */
    @Override
    public boolean isAlive() {
        return itemView.isAttachedToWindow();
    }
}
