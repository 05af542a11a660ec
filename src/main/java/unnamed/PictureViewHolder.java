/*
 * Recycler holder that shows one picture card's image and opens the slide viewer when the image is
 * tapped. On its first bind with an image it starts a shared-element enter transition through
 * SharedElementTransitioner and keeps the returned key, so the end callback can cancel that
 * transition; later binds skip this step.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.image.YdAspectRatioImageView;
import com.wellatro.news.ui.BaseActivity;
import com.wellatro.news.ui.content.SlideViewActivity;
import com.wellatro.news.ui.newslist.data.PictureCard;

import java.util.ArrayList;

public class PictureViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public static final String TAG = PictureViewHolder.class.getSimpleName();
    public YdAspectRatioImageView imageView;

    public PictureCard pictureCard;

    // State of the enter transition, started only once
    public String transitionKey;
    public boolean needsTransition = true;

    public PictureViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(2131363906);
        imageView.setOnClickListener(this);
    }

    public void bind(PictureCard card) {
        // A null card leaves the holder exactly as it was, including the stored pictureCard.
        if (card != null) {
            pictureCard = card;

            if (TextUtils.isEmpty(card.image)) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageUrl(pictureCard.image, 7, false);

                if (needsTransition) {
                    needsTransition = false;
                    // The item view's context must be both a BaseActivity and an Activity, since
                    // it is cast to each. The first runnable hides the whole item, and the second
                    // shows it again and cancels the transition by transitionKey.
                    transitionKey = SharedElementTransitioner.getInstance().startEnterTransitionWithGroup(
                            imageView, ((BaseActivity) itemView.getContext()).getContentContainer(),
                            ((Activity) itemView.getContext()).getIntent(), new Runnable() {
                                @Override
                                public void run() {
                                    itemView.setVisibility(View.INVISIBLE);
                                }
                            }, new Runnable() {
                                @Override
                                public void run() {
                                    itemView.setVisibility(View.VISIBLE);
                                    SharedElementTransitioner.getInstance().cancelTransition(transitionKey);
                                }
                            });
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (pictureCard != null) {
            // The card's imageUrls is replaced by a one-item list holding its image, and the
            // viewer opens at index 0 of that list.
            ArrayList<String> images = new ArrayList<>(1);
            images.add(pictureCard.image);
            pictureCard.imageUrls=images;
            SlideViewActivity.launchActivity(itemView.getContext(), pictureCard.image, pictureCard, 0, -1);
        }
    }
}
