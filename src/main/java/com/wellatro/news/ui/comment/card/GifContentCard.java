/*
 * Comment-list card that shows a joke's text and, when the joke has an image URL, a GIF sized from
 * the card's picture map. Tapping the GIF opens the full player with the card and reports the tap.
 */
package com.wellatro.news.ui.comment.card;

import com.jalrelia.wellatro.R;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.image.YdGifView;
import com.wellatro.news.ui.content.GifPlayerActivity;
import com.wellatro.news.ui.newslist.data.JokeCard;
import com.wellatro.news.ui.newslist.data.PictureSize;
import com.wellatro.report.Report;

/**
 * Gif动画Card
 */
public class GifContentCard extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView mContent;
    public final YdGifView mGifImage;
    public JokeCard mCard;
    /**
     * Size entry looked up in the card's pictureArrayMap by the image URL on each bind that has an
     * image.
     */
    public PictureSize mSize;

    public GifContentCard(View parent) {
        super(parent);

        mContent = (TextView) parent.findViewById(R.id.gifcontent);
        mGifImage = parent.findViewById(R.id.gifimage);
        mGifImage.setOnClickListener(this);
    }

    public void onBind(JokeCard card) {
        // A null card returns early and leaves the previous binding and mCard in place.
        if (card == null) {
            return;
        }
        mCard = card;
        mContent.setText(mCard.summary);
        // Without an image URL the GIF view is hidden. With one, the loader gets the URL, the
        // mapped width and height and thumbnail display, and the view is shown.
        if (!TextUtils.isEmpty(mCard.image)) {
            mSize = mCard.pictureArrayMap.get(mCard.image);
            mGifImage.withUrl(mCard.image)
                    .withIsDirect(false)
                    .withWidthAndHeight(mSize.width, mSize.height)
                    .withShowThumb(true).build();
            mGifImage.setVisibility(View.VISIBLE);
        } else {
            mGifImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // A tap before any bind is ignored.
        if (mCard == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.gifimage:
                // Uses the URL held by the GIF view, not mCard.image, and does nothing if the view
                // has none.
                if (!TextUtils.isEmpty(mGifImage.getUrl())) {
                    GifPlayerActivity.launch(itemView.getContext(), mGifImage.getUrl(), 10, mCard, false);
                    // The report is sent only when the player was launched.
                    new Report.Builder(3121)
                            .page(34)
                            .card(90)
                            .submit();
                }
                break;
        }
    }
}
