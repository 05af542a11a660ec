/*
 * Exposes a video card holder's card, play button, video image and title-click handling.
 */
package unnamed;

import android.widget.ImageView;

import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard;

public interface CardHolder3<Card extends BaseVideoLiveCard> {
    Card getCard();

    ImageView getPlayButton();

    ImageView getVideoImageView();

    void onClickTitle();
}
