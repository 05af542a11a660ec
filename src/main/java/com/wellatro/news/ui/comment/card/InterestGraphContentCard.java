/*
 * Binds one interest-graph card and opens its channel when the enter-channel area is tapped.
 * `onBind` stores the card and doc id, then fills the image, the truncated name, the subscriber
 * count and the channel grid. `onClick` turns the stored card into a `Channel`, routes to it based
 * on the current group's `docBookable` flag, and reports the click with the stored doc id.
 * `onClick` reads `mInterestGraphCard`, so `onBind` must have run with a non-null card before the
 * first tap.
 */
package com.wellatro.news.ui.comment.card;

import android.app.Activity;
import android.content.ContentValues;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.R;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.newslist.cardWidgets.GridNaviTabCardView;
import com.wellatro.news.ui.newslist.data.InterestGraphCard;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.report.ReportProxy;

public class InterestGraphContentCard extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final YdNetworkImageView ivImage;
    public final TextView tvName;
    public final TextView tvSubscriber;
    public final GridNaviTabCardView mGridNaviTabCardView;
    public final View view;
    public final RelativeLayout rlEnterChn;

    public InterestGraphCard mInterestGraphCard;
    public String mDocId;

    /**
     * Looks up each child view once and applies adjusted fixed font sizes of 15 and 10; only
     * `rlEnterChn` gets this holder as its click listener.
     */
    public InterestGraphContentCard(View itemView) {
        super(itemView);
        view = itemView;
        ivImage = (YdNetworkImageView) itemView.findViewById(R.id.image);
        tvName = (TextView) itemView.findViewById(R.id.title);
        tvSubscriber = (TextView) itemView.findViewById(R.id.subscribers);
        rlEnterChn = itemView.findViewById(R.id.enterChn);
        mGridNaviTabCardView = (GridNaviTabCardView) itemView.findViewById(R.id.gridNaviCardDoc);
        tvName.setTextSize(FontUtil.getAdjustFixedFontSize(15));
        tvSubscriber.setTextSize(FontUtil.getAdjustFixedFontSize(10));
        rlEnterChn.setOnClickListener(this);
    }

    public void onBind(InterestGraphCard card, String docId) {
        // A null card returns before any field or view is touched, so the holder keeps showing
        // whatever the previous bind set.
        if (card == null) {
            return;
        }
        mInterestGraphCard = card;
        mDocId = docId;
        // The image is shown only when downloads are allowed and the URL is non-empty; every other
        // case hides it.
        if (!ImageUtil.shouldDownloadImage()) {
            ivImage.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(mInterestGraphCard.image)) {
            ivImage.setVisibility(View.VISIBLE);
            // The third argument is true only for URLs starting with "http:"; "https:" and
            // relative URLs pass false.
            if (mInterestGraphCard.image.startsWith("http:")) {
                ivImage.setImageUrl(mInterestGraphCard.image, 1, true);
            } else {
                ivImage.setImageUrl(mInterestGraphCard.image, 1, false);
            }
        } else {
            ivImage.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(mInterestGraphCard.name)) {
            tvName.setVisibility(View.GONE);
        } else {
            tvName.setVisibility(View.VISIBLE);
            String name = mInterestGraphCard.name;
            // Names longer than 7 chars keep the first 7 plus "...", so "ABCDEFGHIJ" shows as
            // "ABCDEFG..." while a 7-char name is shown whole.
            if (name.length() > 7) {
                name = name.substring(0, 7) + "...";
            }
            tvName.setText(name);
        }
        if (TextUtils.isEmpty(mInterestGraphCard.bookcount)) {
            tvSubscriber.setVisibility(View.GONE);
        } else {
            tvSubscriber.setVisibility(View.VISIBLE);
            tvSubscriber.setText(mInterestGraphCard.bookcount);
        }
        // The grid is refreshed only for a non-empty `chnList`, so an empty list leaves the grid
        // as the last bind left it; `chnList` must not be null.
        if (!mInterestGraphCard.chnList.isEmpty()) {
            mGridNaviTabCardView.setInterestGraphContentCard();
            mGridNaviTabCardView.setData(mInterestGraphCard.chnList);
        }

    }

    @Override
    public void onClick(View v) {
        Channel channel = new Channel();
        channel.name = mInterestGraphCard.name;
        String from_id = mInterestGraphCard.from_id;
        channel.id = from_id;
        channel.fromId = from_id;
        // Navigation needs a non-empty `from_id`; the report below runs either way.
        if (!TextUtils.isEmpty(from_id)) {
            // A missing group, or one that is not `docBookable`, falls back to
            // `launchNormalChannel`; both casts require the item view to carry an `Activity`
            // context.
            Group group = GlobalDataCache.getInstance().getDefaultUserData().getGroupById(CommonBusinessModule.getInstance().currentGroupId);
            if (group != null && group.docBookable) {
                ChannelRouter.searchChannel((Activity) view.getContext(), channel);
            } else {
                ChannelRouter.launchNormalChannel((Activity) view.getContext(), channel, "");
            }
        }

        // `logmeta` and `impid` are added only when non-empty, while `itemid` is always put.
        ContentValues contentValues = new ContentValues();
        if (!TextUtils.isEmpty(mInterestGraphCard.log_meta)) {
            contentValues.put("logmeta", mInterestGraphCard.log_meta);
        }
        if (!TextUtils.isEmpty(mInterestGraphCard.impId)) {
            contentValues.put("impid", mInterestGraphCard.impId);
        }
        contentValues.put("itemid", mInterestGraphCard.id);

        ReportProxy.logEvent(null, "openNaviBanner");
        // Uses the doc id from the last `onBind` plus the current group id and group from-id at
        // click time.
        YdReportHelper.reportClickChannel(34, 109, channel, mInterestGraphCard, "", mDocId, CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId, contentValues);
    }
}
