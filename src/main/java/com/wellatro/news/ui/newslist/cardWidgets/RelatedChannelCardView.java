/*
 * Shows related channels as a row of tag-style text buttons, with a title and a fixed image.
 * setItemData accepts only a RelatedChannelCard; it rebuilds the tags from the card's list, sets
 * the title and loads the image. Each tag stores its list index as its view tag. One shared click
 * listener uses that index to look up the entry in the current card, builds a Channel from it,
 * reports the click and opens a channel search. All three constructors inflate the layout through
 * FeedUiController and then look up the child views.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.customwidgets.layout.AutoLinearLayout;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.data.RelatedChannelCard;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;

import java.util.List;

/**
 * Card listing related channels as clickable tags.
 */
public class RelatedChannelCardView extends YdLinearLayout implements FeedUiController.ISupportPaddingAdjustment {

    public AutoLinearLayout mContentLayout;
    public TextView mTitle;
    public YdNetworkImageView mRecommendImage;
    public RelatedChannelCard mCard;
    public final String TAG = "RelatedChannelCardView";
    /**
     * The same fixed image address is loaded for every card.
     */
    public final String URL = "http://images.example/get-image/0FtSey3H1qy";
    public final View.OnClickListener mItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The index was set in addChildToLine; because the tags are rebuilt on every
            // setItemData, it always points into the current card's list.
            int index = (int) v.getTag();
            Channel channel = new Channel();
            RelatedChannelCard.RelatedChannelBean bean = mCard.mDataList.get(index);
            if (bean != null) {
                // Both id and fromId take the entry's channel id.
                channel.id = channel.fromId = bean.getChannelId();
                channel.name = bean.getContent();
                ContentValues contentValues = new ContentValues();
                contentValues.put("title", ((Card) mCard).title);
                new Report.Builder(300).page(17).card(1021).channelFromId(channel.fromId).channelName(channel.name).extraParams(contentValues).impressionId(mCard.impId).submit();
                // The cast requires this view to have been created with an Activity context.
                ChannelRouter.searchChannel((Activity) getContext(), channel);
            }
        }
    };

    public RelatedChannelCardView(Context context) {
        super(context);
        init(context);
    }

    public RelatedChannelCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RelatedChannelCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public final void init(Context context) {
        FeedUiController.getInstance().inflateLayout(this);
        initWidgets();
    }

    public final void initWidgets() {
        mContentLayout = findViewById(R.id.contentLayout);
        mTitle = findViewById(R.id.title);
        mRecommendImage = (YdNetworkImageView) findViewById(R.id.recommend_img);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.card_relate_channel;
    }

    public void setItemData(Card data) {
        // Other card types are ignored, and the previous content stays on screen.
        if (!(data instanceof RelatedChannelCard)) {
            return;
        }
        LogUtils.d(TAG, "init--data");
        mCard = (RelatedChannelCard) data;
        addChildToLine(mCard.mDataList, mContentLayout);
        mTitle.setText(((Card) mCard).title);
        mRecommendImage.setImageUrl(URL, 0, true);
    }


    /**
     * @param data   数据
     * @param parent 布局
     */
    public final void addChildToLine(List<RelatedChannelCard.RelatedChannelBean> data, AutoLinearLayout parent) {
        if (parent == null) {
            return;
        }
        // Old tags are removed first so that a rebind does not append to them; an empty list
        // leaves the row empty.
        parent.removeAllViews();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            TextView textView = new YdTextView(getContext());
            String topic = data.get(i).getContent();
            // Each topic is formatted into the hashtag string resource.
            textView.setText(getResources().getString(R.string.channel_view_hashtag, topic));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            textView.setBackgroundResource(R.drawable.topic_recommend_topic_btn_bg);
            textView.setPadding(DensityUtil.dp2px(10), 0, DensityUtil.dp2px(10), 0);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(getResources().getColor(R.color.blue1));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            parent.addView(textView);
            // All tags except the first get a 10 dp left margin, so the spacing falls only between
            // tags.
            if (i != 0) {
                params.leftMargin = DensityUtil.dp2px(10);
            }
            textView.setLayoutParams(params);
            // The tag position lets mItemClickListener find this entry in mCard.mDataList.
            textView.setTag(i);
            textView.setOnClickListener(mItemClickListener);
        }
    }

    @Override
    public void adjustCardViewPadding() {
        // Padding adjustment is left entirely to the shared FeedUiController.
        FeedUiController.getInstance().adjustCardViewPadding(this);
    }

}
