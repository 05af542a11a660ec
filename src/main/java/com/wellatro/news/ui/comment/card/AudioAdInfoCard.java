/*
 * A view holder for an advertising banner on the audio activity page. onBind stores the ad info,
 * the card's doc id and the context, shows the banner image and sends the 2501 exposure report. A
 * click opens the ad's URL in HipuWebViewActivity and sends the 2502 click report with the same
 * page, card and subtype values, so onBind must run before any click.
 */
package com.wellatro.news.ui.comment.card;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.ui.comment.NewsContentListAdapter;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.data.AudioCard;
import com.wellatro.report.Report;

/**
 * 音频活动页面广告卡片
 */
public class AudioAdInfoCard extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final YdRatioImageView mImage;
    public Context mContext;
    public AudioCard.AdInfo mAdInfo;
    public String mCardDocId;

    public AudioAdInfoCard(View itemView) {
        super(itemView);
        mImage = (YdRatioImageView) itemView.findViewById(R.id.activity_rec_image);
        // A stroke width of 0 removes the image's border.
        mImage.withStrokeWidth(0); //去掉边框
        mImage.setOnClickListener(this);

    }

    /**
     * The exposure report is sent on every bind, so a recycled holder reports again each time it
     * is rebound.
     */
    public void onBind(NewsContentListAdapter newsContentListAdapter, AudioCard card, Context context) {
        mAdInfo = card.mAdInfo;
        mCardDocId = card.id;
        mContext = context;
        mImage.setImageUrl(mAdInfo.bannerPic, 0, true);
        new Report.Builder(2501)
                .page(34)
                .card(1055)
                .cardSubtype("ActivityNews")
                .docId(mCardDocId)
                .submit();
    }

    @Override
    public void onClick(View v) {
        // mContext and mAdInfo are the values stored by the last onBind.
        HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(mContext).url(mAdInfo.bannerUrl));
        new Report.Builder(2502)
                .page(34)
                .card(1055)
                .cardSubtype("ActivityNews")
                .docId(mCardDocId)
                .submit();
    }
}
