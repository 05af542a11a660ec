/*
 * Fills a vertical car card row with the channel image, the car name, the subscriber count and an
 * HTML introduction, and on a tap opens the card's channel and reports the click. onBind stores
 * the card and doc id, and onClick later reads both, so a non-null card must have been bound
 * before the row is tapped. Routing depends on the current group from CommonBusinessModule: it
 * opens the normal channel page when the group is missing or not doc-bookable, and otherwise opens
 * a channel search.
 */
package com.wellatro.news.ui.comment.card;

import android.app.Activity;
import android.content.ContentValues;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ubix.ssp.R;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.newslist.data.NewsContentVerticalCard;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.util.FontUtil;
import com.wellatro.report.ReportProxy;

public class VerticalCarCardView extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final YdNetworkImageView ivImage;
    public final TextView tvName;
    public final TextView tvSubscriber;
    public final TextView tvIntroduction;

    public final View view;
    public NewsContentVerticalCard mVerticalCard;
    public String mDocId;

    /**
     * The four child views are looked up once here, and the whole row is made the click target so
     * every tap reaches onClick.
     */
    public VerticalCarCardView(View itemView) {
        super(itemView);
        view = itemView;
        ivImage = itemView.findViewById(R.id.image);
        tvName = itemView.findViewById(R.id.btn_action);
        tvSubscriber = itemView.findViewById(R.id.tv_subscriber);
        tvIntroduction = itemView.findViewById(R.id.tv_content);
        itemView.setOnClickListener(this);
    }

    public void onBind(NewsContentVerticalCard card, String docId) {
        // A null card returns before any field changes, so the previously bound card and doc id
        // stay in place for onClick.
        if (card == null) {
            return;
        }
        this.mVerticalCard = card;
        this.mDocId = docId;

        if (!TextUtils.isEmpty(card.channelImage)) {
            ivImage.setVisibility(View.VISIBLE);
            // The last setImageUrl argument is true only for URLs that start with "http:";
            // "https:" and any other form pass false.
            if (mVerticalCard.channelImage.startsWith("http:")) {
                ivImage.setImageUrl(mVerticalCard.channelImage, 1, true);
            } else {
                ivImage.setImageUrl(mVerticalCard.channelImage, 1, false);
            }
        } else {
            ivImage.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(mVerticalCard.carName)) {
            tvName.setVisibility(View.GONE);
        } else {
            tvName.setVisibility(View.VISIBLE);
            String name = mVerticalCard.carName;
            // Names longer than seven characters keep their first seven and gain "...". For
            // example, a ten-character name shows as seven characters plus the dots.
            if (name.length() > 7) {
                name = name.substring(0, 7) + "...";
            }
            tvName.setText(name);
        }

        if (TextUtils.isEmpty(mVerticalCard.bookCount)) {
            tvSubscriber.setVisibility(View.GONE);
        } else {
            tvSubscriber.setVisibility(View.VISIBLE);
            tvSubscriber.setText(mVerticalCard.bookCount);
        }

        // The introduction is replaced only when display info exists and pickSingleModel returns a
        // model; otherwise the TextView keeps the text it already had.
        if (mVerticalCard.cardDisplayInfo != null && mVerticalCard.pickSingleModel() != null) {
            tvIntroduction.setText(Html.fromHtml(mVerticalCard.getIntroductionHTML()));
        }

        // Font sizes are set again on every bind from fixed bases of 15, 10 and 11, each passed
        // through FontUtil's adjustment.
        tvName.setTextSize(FontUtil.getAdjustFixedFontSize(15f));
        tvSubscriber.setTextSize(FontUtil.getAdjustFixedFontSize(10f));
        tvIntroduction.setTextSize(FontUtil.getAdjustFixedFontSize(11f));
    }

    @Override
    public void onClick(View v) {
        // An empty channel id skips routing, but the reporting below still runs.
        if (!TextUtils.isEmpty(mVerticalCard.channel.id)) {
            Group group = GlobalDataCache.getInstance().getDefaultUserData()
                    .getGroupById(CommonBusinessModule.getInstance().currentGroupId);
            if (group == null || !group.docBookable) {
                ChannelRouter.launchNormalChannel((Activity) view.getContext(), mVerticalCard.channel, "");
            } else {
                ChannelRouter.searchChannel((Activity) view.getContext(), mVerticalCard.channel);
            }
        }

        ContentValues values = new ContentValues();
        // logmeta is added only when it is non-empty, while itemid is always put, even when it is
        // empty.
        if (!TextUtils.isEmpty(mVerticalCard.channel.log_meta)) {
            values.put("logmeta", mVerticalCard.channel.log_meta);
        }
        values.put("itemid", mVerticalCard.channel.id);

        ReportProxy.logEvent(null, "openNaviBanner");
        YdReportHelper.reportClickChannel(34,
                109, mVerticalCard.channel, null, "",
                mDocId, "car_price", CommonBusinessModule.getInstance().currentGroupId,
                CommonBusinessModule.getInstance().currentGroupFromId, values);
    }
}
