/*
 * Holds a recommended audio item: onBind fills the title, the source and a 56dp image from the
 * card, and every tap on the item only shows a prompt that the audio is offline, whatever was
 * bound.
 */
package com.wellatro.news.ui.comment.card;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.ui.newslist.data.AudioCard;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;

public  class RecommendedAudioCard extends RecyclerView.ViewHolder {

    public final TextView mAudioTitle;
    public final TextView mSrc;
    public final YdRoundedImageView mAudioImage;
    public AudioCard mAudioCard;
    public int cardLogId = 102;
    public String mSrcDocId;
    public final int mSourceType;

    public RecommendedAudioCard(View itemView, int sourceType) {
        super(itemView);
        this.mAudioTitle = (TextView) itemView.findViewById(R.id.textTitle);
        this.mSrc = (TextView) itemView.findViewById(R.id.textSource);
        this.mAudioImage = (YdRoundedImageView) itemView.findViewById(R.id.tipsImage);
        // onClickListener is a field initializer, which Java runs before this constructor body, so
        // it is already non-null here.
        itemView.setOnClickListener(onClickListener);
        mSourceType = sourceType;
    }


    public void onBind(Activity activity, ContentCard card, String srcDocId, boolean isLast) {

        // The early return touches no view, so the holder keeps showing the previous bind's
        // content.
        if (activity == null || card == null) {
            return;
        }
        // A card that is not an AudioCard still fills the views, but mAudioCard keeps its previous
        // value.
        if (card instanceof AudioCard) {
            mAudioCard = (AudioCard) card;
        }
        mSrcDocId = srcDocId;
        this.mAudioTitle.setText(card.title);
        this.mSrc.setText(card.source);
        // The image is fixed to a 56dp square, converted to pixels before the URL is set.
        this.mAudioImage.setCustomizedImageSize(DensityUtil.dp2px(56),DensityUtil.dp2px(56));
        this.mAudioImage.setImageUrl(card.image, 5, false);
    }

    public final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CustomizedToastUtil.showPrompt("音频已经下线",false);
        }
    };
}
