/*
 * Binds one item of the horizontal hot-focus list. onBind takes the card from a ThemeItemData,
 * sets the title, date, count, source, tag and video-icon views from the card's cType and class,
 * and then loads its image. A tap calls the page launcher on the action helper that matches the
 * card, using the helper passed in at bind time. The image size comes from the screen width and is
 * recomputed on each bind, and also on each ConfigurationChangedEvent while the holder is
 * registered with the default EventBus between onAttach and onDetach.
 */
package com.wellatro.news.ui.newslist.cardWidgets.hotfocus;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.customwidgets.adapter.BaseRecyclerHolder;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.ui.ConfigurationChangedEvent;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderTextViewUtil;
import com.wellatro.news.ui.newslist.data.HotEventCard;
import com.wellatro.news.ui.newslist.data.HotFocusCard;
import com.wellatro.news.ui.newslist.data.NewsLiveCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newthememode.ThemeItemData;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.TimeUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HotFocusItemViewHolder extends BaseRecyclerHolder implements View.OnClickListener {
    public Card mCard;
    public YdNetworkImageView imageView;
    public TextView title;
    public TextView count;
    public TextView source;
    public TextView tag;
    public TextView date;
    /**
     * Set by each onBind; onClick calls through it, so a bind must happen before any tap.
     */
    public HotFocusActionHelper actionHelper;
    public View videoIcon;

    public HotFocusItemViewHolder(View itemView) {
        super(itemView);
        imageView = (YdNetworkImageView) itemView.findViewById(R.id.image);
        title = (TextView) itemView.findViewById(R.id.title);
        count = (TextView) itemView.findViewById(2131363015);
        source = (TextView) itemView.findViewById(2131366199);
        tag = (TextView) itemView.findViewById(2131366415);
        date = (TextView) itemView.findViewById(2131363060);
        videoIcon = itemView.findViewById(2131367278);
        itemView.setOnClickListener(this);
    }

    /**
     * Resizes the image first, so the layout matches the current screen width before the new image
     * is requested.
     */
    public void onBind(ThemeItemData itemData, int cardPostData, HotFocusActionHelper actionHelper) {
        changeImageSize();
        mCard = itemData.data;
        this.actionHelper = actionHelper;

        title.setText(mCard.title);

        if (mCard.cTypeIs("zhibo_video")) {//视频直播不需要时间显示
            date.setVisibility(View.GONE);
        } else {
            date.setVisibility(View.VISIBLE);
            date.setText(TimeUtil.convertNewsListTime(mCard.date, itemView.getContext(), GlobalDataCache.getInstance().mServerTimeOffset));
        }

        //评论数显示
        if (mCard instanceof NewsLiveCard) {
            count.setVisibility(View.VISIBLE);
            count.setText(((NewsLiveCard) mCard).onlineUsers + "人参与");
        } else if (mCard.commentCount > 0) {
            count.setVisibility(View.VISIBLE);
            count.setText(ViewHolderTextViewUtil.formatCount(mCard.commentCount) + "评");
        } else {
            count.setVisibility(View.GONE);
        }

        //source显示
        if (!TextUtils.isEmpty(mCard.source) && !mCard.cTypeIs("zhibo_video", "hotevent")) {
            source.setVisibility(View.VISIBLE);
            source.setText(mCard.source);
        } else {
            source.setVisibility(View.GONE);
        }

        //tag
        if (mCard instanceof HotEventCard || mCard instanceof HotFocusCard) {
            tag.setVisibility(View.VISIBLE);
            tag.setText("专题");
        } else if (mCard instanceof NewsLiveCard) {
            tag.setVisibility(View.VISIBLE);
            tag.setText("直播中");
        } else {
            tag.setVisibility(View.GONE);
        }

        if (mCard instanceof VideoLiveCard) {
            videoIcon.setVisibility(View.VISIBLE);
        } else {
            videoIcon.setVisibility(View.GONE);
        }


        imageView.withImageUrl(mCard.image).withDirectUrl(false).build();
    }


    @Override
    public void onClick(View v) {
        // Order matters: the cType checks run before the class checks, so a HotFocusCard or
        // HotEventCard whose cType is news, video_live or zhibo_video opens that page instead. A
        // card that matches no branch does nothing.
        if (mCard.cTypeIs("news")) {
            actionHelper.launchNewsPage(mCard);
        } else if (mCard.cTypeIs("video_live")) {
            actionHelper.launchVideoPage(mCard);
        } else if (mCard.cTypeIs("zhibo_video")) {
            actionHelper.launchZhiBoPage(mCard);
        } else if (mCard instanceof HotFocusCard) {
            actionHelper.launchToHotFocusPage(mCard);
        } else if (mCard instanceof HotEventCard) {
            actionHelper.launchHotEventPage(mCard);
        }
    }

    public final void changeImageSize() {
        // Example: on a 1080 px wide screen where dp2px(45) gives 135, the width is 945 and the
        // height is (int)(945 × 0.618) = 584.
        int width = DensityUtil.getScreenWidth() - DensityUtil.dp2px(45);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = width;
        // Uses a 0.618 height-to-width ratio; the int cast truncates toward zero.
        layoutParams.height = (int) (width * 0.618);
        imageView.setLayoutParams(layoutParams);
    }

    public void onAttach() {
        // Must be paired with onDetach, because EventBus throws if the same subscriber registers
        // twice.
        EventBus.getDefault().register(this);
    }

    public void onDetach() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        if (event instanceof ConfigurationChangedEvent) {
            changeImageSize();
        }
    }
}
