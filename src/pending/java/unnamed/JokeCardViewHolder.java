/*
 * View holder for a joke card that shows the card's summary and, when the card has an image, a GIF
 * view. bind stores the card and fills the views. onClick uses the stored card: a tap on the GIF
 * opens GifPlayerActivity and sends an action log event. The click listener is attached once, in
 * the constructor, so taps before the first bind are ignored.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdGifView;
import com.wellatro.news.ui.content.GifPlayerActivity;
import com.wellatro.news.ui.newslist.data.JokeCard;
import com.wellatro.news.ui.newslist.data.PictureSize;

public class JokeCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final TextView summaryView;
    public final YdGifView gifView;
    public JokeCard joke;
    public PictureSize pictureSize;

    public JokeCardViewHolder(View itemView) {
        super(itemView);
        summaryView = itemView.findViewById(R.id.description);
        gifView = itemView.findViewById(R.id.ic_gif);
        gifView.setOnClickListener(this);
    }

    public void bind(JokeCard jokeCard) {
        // A null card leaves both the previously bound card and the views unchanged.
        if (jokeCard == null) {
            return;
        }
        joke = jokeCard;
        summaryView.setText(jokeCard.summary);

        if (!TextUtils.isEmpty(((Card) joke).image)) {
            // pictureArrayMap must hold a size for this image key, because its width and height
            // are read directly for withImageSize.
            pictureSize = joke.pictureArrayMap.get(joke.image);
            gifView.withImageUrl(((Card) joke).image)
                    .withCrop(false)
                    .withImageSize(pictureSize.width, pictureSize.height)
                    .withGifPlayback(true)
                    .build();
            gifView.setVisibility(View.VISIBLE);
        } else {
            // Without an image the GIF view is hidden, and pictureSize keeps its value from the
            // previous bind.
            gifView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (joke == null) {
            return;
        }

        int viewId = v.getId();
        if (viewId == R.id.ic_gif) {
            // Nothing happens unless the GIF view has a URL; the log event is sent only together
            // with a launch.
            if (!TextUtils.isEmpty(gifView.getUrl())) {
                GifPlayerActivity.launch(itemView.getContext(), gifView.getUrl(), 10, joke, false);
                new ActionLogger.EventBuilder(3121)
                        .actionMethod(34)
                        .pageId(90)
                        .send();
            }
        }
    }
}
