/*
 * Shows one row of a video collection list: a thumbnail, duration, like count, title, a two-digit
 * position label and a playing indicator. A constructor inflates the row and calls init, which
 * finds the subviews and prepares a looping Lottie animation. onBind fills the row from a card and
 * highlights it when its docid matches the head card. onBind also finds the card's index in the
 * given list, and a click uses that index to notify the listener and, for a row that is not
 * playing, to post a delayed play event. Cards must be ContentCard and VideoLiveCard instances,
 * because onBind casts to both.
 */
package com.wellatro.news.ui.newsmain.newscollection.presentation;

import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ubix.ssp.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.event.ui.VinePlayByPostionEvent;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.pinch2zoom.MathUtils;
import com.wellatro.nightmode.widget.YdTextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VerticalVideoCollectionLeftImageViewHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener {

    public YdNetworkImageView imageView;
    public TextView duration;
    public TextView praiseCount;
    public YdTextView title;
    public YdTextView tvPos;
    public View imageCover;
    public View playing;
    /**
     * Null when the one-argument constructor is used; onClick then skips the listener.
     */
    public PlayLetCollectionAdapter.OnItemClickListener onItemClickListener;
    public ContentCard mCard;
    /**
     * The card's index within the datas list given to onBind, not the adapter position.
     */
    public int currentPosition;
    /**
     * True when this row is the playing card; it stops a click from re-posting a play event for
     * the video that is already playing.
     */
    public boolean isPressed;
    public LottieAnimationView lottiePlaying;

    public VerticalVideoCollectionLeftImageViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(2131560429, parent, false));
        init();
    }

    public VerticalVideoCollectionLeftImageViewHolder(ViewGroup parent, PlayLetCollectionAdapter.OnItemClickListener listener) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(2131560429, parent, false));
        onItemClickListener = listener;
        init();
    }

    public final void init() {
        imageView = itemView.findViewById(R.id.image);
        imageCover = itemView.findViewById(R.id.image_cover);
        title = itemView.findViewById(R.id.title);
        tvPos = itemView.findViewById(R.id.tv_pos);
        duration = itemView.findViewById(2131367268);
        praiseCount = itemView.findViewById(R.id.praiseCount);
        itemView.setOnClickListener(this);
        playing = itemView.findViewById(R.id.fl_playing);
        lottiePlaying = itemView.findViewById(R.id.lottie_playing);
        // The animation is loaded once and held at its start; onBind resumes it for the playing
        // row and cancels it for other rows.
        lottiePlaying.setAnimation("anims/audio_playing_white.json");
        lottiePlaying.setProgress(0.0f);
        lottiePlaying.setRepeatCount(ValueAnimator.INFINITE);
    }


    public void onBind(Card headCard, Card card, List<Card> datas) {
        // Found by docid, so the label and click target follow the card's place in datas; it falls
        // back to 0 when the card is absent.
        currentPosition = getCurrentPosition(datas, card);
        // A card that is not a ContentCard, or not a VideoLiveCard for the casts below, throws
        // ClassCastException.
        mCard = (ContentCard) card;
        imageView.withStrokeColor(itemView.getContext().getResources().getColor(2131099783));
        imageView.withImage(card.image)
                .withPlaceHolderBackground(2131100883)
                .withPlaceHolderImage(2131232971)
                .withPlaceHolderScaleType(ImageView.ScaleType.CENTER_INSIDE)
                .withPlaceHolderImageNight(2131232971)
                .withPlaceHolderBackgroundNight(2131100883)
                .build();

        duration.setText(MathUtils.getDurationString(((VideoLiveCard) card).videoDuration));
        title.setText(card.title);
        // The like count is formatted with the '万' unit; an empty result hides the count view.
        String praisText = MathUtils.getPlayTimeString(((VideoLiveCard) card).up, '万');
        if (TextUtils.isEmpty(praisText)) {
            praiseCount.setVisibility(View.GONE);
        } else {
            praiseCount.setVisibility(View.VISIBLE);
            praiseCount.setText(praisText);
        }
        // The head card is treated as the playing one; a docid match drives the selected state,
        // cover, animation and title colour.
        isPressed = TextUtils.equals(headCard.docid, card.docid);
        itemView.setSelected(isPressed);
        if (isPressed) {
            imageCover.setVisibility(View.VISIBLE);
            playing.setVisibility(View.VISIBLE);
            lottiePlaying.resumeAnimation();
            title.setTextColor(itemView.getResources().getColor(2131101351));
        } else {
            imageCover.setVisibility(View.GONE);
            playing.setVisibility(View.GONE);
            lottiePlaying.cancelAnimation();
            title.setTextColor(itemView.getResources().getColor(2131101366));
        }
        if (currentPosition >= 0) {
            String pos = "";
            // Pads to two digits: position 0 shows "01", position 8 shows "09" and position 9
            // shows "10".
            if (currentPosition < 9) {
                pos = "0" + (currentPosition + 1);
            } else {
                pos = (currentPosition + 1) + "";
            }
            tvPos.setText(pos);
            tvPos.setVisibility(View.VISIBLE);
        } else {
            tvPos.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, currentPosition);
        }
        CardClickReporter.getInstance().reportClickEvent("NewsCollection", mCard);
        if (mCard instanceof VideoLiveCard && !isPressed) {
            // The play event is posted 200 ms after the listener runs, and only for a
            // VideoLiveCard that is not already playing.
            v.postDelayed(() -> EventBus.getDefault().post(new VinePlayByPostionEvent(currentPosition)), 200);
        }
    }

    /**
     * A linear search by docid; duplicates resolve to the first match, and an empty list or no
     * match gives 0.
     */
    public final int getCurrentPosition(List<Card> datas, Card card) {
        if (datas == null || datas.isEmpty()) {
            return 0;
        }
        String playingId = card.docid;
        for (int i = 0; i < datas.size(); i++) {
            if (TextUtils.equals(playingId, datas.get(i).docid)) {
                return i;
            }
        }
        return 0;
    }
}
