/*
 * Binds a card that lists related channels as a row of tappable labels, plus a title and a fixed
 * image. Each bind clears and rebuilds the labels from the card's list, and each label stores its
 * list position as its tag. One shared click listener reads that position back and accepts at most
 * one tap per second, using the lastSwtichTimestamp field. It then builds a Channel from the
 * matching entry, submits a report carrying the card title and impression id, and routes to that
 * channel. The listener reads mCard, so a bind must come before any click.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.app.Activity;
import android.content.ContentValues;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.customwidgets.layout.AutoLinearLayout;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.data.RelatedChannelCard;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;
import com.wellatro.terra.BaseViewHolder;

import java.util.List;

public class RelatedChannelCardViewHolder extends BaseViewHolder<RelatedChannelCard> {

    public String TAG = "RelatedChannelCardView";

    public TextView mTitle;
    public YdNetworkImageView mRecommendImage;
    public AutoLinearLayout mContentLayout;
    public RelatedChannelCard mCard;
    /**
     * Time in milliseconds of the last accepted tap. It starts at 0, so the first tap always
     * passes. It is shared by every label, so the throttle applies to the whole card.
     */
    public long lastSwtichTimestamp;

    public final String URL = "http://images.example/get-image/0FtSey3H1qy";

    public RelatedChannelCardViewHolder(ViewGroup parent) {
        super(parent, 2131559035);

        mContentLayout = (AutoLinearLayout) findViewById(R.id.ll_tabs);
        mTitle = (TextView) findViewById(R.id.title);
        mRecommendImage = (YdNetworkImageView) findViewById(R.id.ll_recommend_image);
    }

    @Override
    public void onBindViewHolder(RelatedChannelCard card) {
        LogUtils.d(TAG, "init--data");
        // The listener looks up mCard.mDataList by label index. The list and the labels are
        // replaced together on each bind, so the indices stay aligned.
        mCard = card;
        addChildToLine(card.mDataList, mContentLayout);
        mTitle.setText(((Card) mCard).title);
        // The image URL is fixed and does not depend on the card.
        mRecommendImage.setImageUrl(URL, 0, true);
    }

    public View.OnClickListener mItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // ignore clicks that come within a second of the previous one
            long curTimestamp = System.currentTimeMillis();
            // Example: with the last accepted tap at 5000, a tap at 5800 (difference 800) is
            // dropped and leaves the timestamp unchanged, while a tap at 6100 passes and becomes
            // the new reference.
            if (curTimestamp - lastSwtichTimestamp > 1000) {
                lastSwtichTimestamp = curTimestamp;
            } else {
                return;
            }
            // Unboxes the Integer position that addChildToLine stored as the tag.
            int index = (int) v.getTag();
            Channel mChannel = new Channel();
            RelatedChannelCard.RelatedChannelBean bean = mCard.mDataList.get(index);
            // A null entry skips both the report and the navigation.
            if (bean != null) {
                mChannel.id = bean.getChannelId();
                // Both id and fromId take the entry's channel id.
                mChannel.fromId = bean.getChannelId();
                mChannel.name = bean.getContent();

                ContentValues params = new ContentValues();
                params.put("title", ((Card) mCard).title);
                new Report.Builder(300)
                        .page(17)
                        .card(1021)
                        .channelFromId(mChannel.fromId)
                        .channelName(mChannel.name)
                        .extraParams(params)
                        .impressionId(mCard.impId)
                        .submit();

                // The holder's context is cast to Activity, so it must be hosted in an Activity.
                ChannelRouter.searchChannel((Activity) getContext(), mChannel);
            }

        }
    };

    /**
     * Creates one label per list entry, in list order. A null parent returns without changing
     * anything.
     */
    public final void addChildToLine(List<RelatedChannelCard.RelatedChannelBean> mDataList, AutoLinearLayout parent) {
        if (parent == null) {
            return;
        }
        // Clears old labels so a recycled holder does not pile them up.
        parent.removeAllViews();
        int size = mDataList.size();
        for (int i = 0; i < size; i++) {
            YdTextView tv = new YdTextView(getContext());
            String content = mDataList.get(i).getContent();
            // The entry's content is passed as the format argument of a string resource.
            tv.setText(getResources().getString(2131887635, content));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            tv.setBackgroundResource(2131233701);
            tv.setPadding(DensityUtil.dp2px(10), 0, DensityUtil.dp2px(10), 0);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(getResources().getColor(2131101030));
            // Width wraps the text and height fills the row.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AutoLinearLayout.LayoutParams.MATCH_PARENT);
            parent.addView(tv);
            // Only labels after the first get a 10dp gap; for example, three labels get margins 0,
            // 10dp and 10dp.
            if (i != 0) {
                lp.leftMargin = DensityUtil.dp2px(10);
            }
            tv.setLayoutParams(lp);
            // The position tag is what onClick reads back as its index.
            tv.setTag(i);
            tv.setOnClickListener(mItemClickListener);
        }
    }
}
