/*
 * A comic card as a view-facing contract: the bound Card and its list position, plus cover image
 * URL and view, title, description, tags, type and duration, each exposed as a getter and setter
 * pair.
 */
package unnamed;

import android.view.View;

import com.wellatro.news.data.card.Card;

public interface ComicCardView extends NullableSpec {

    void setCard(Card card);

    String getImageUrl();

    void setImageUrl(String imageUrl);

    View getCoverView();

    void setCoverView(View coverView);

    String getTitle();

    void setTitle(String title);

    String getDesc();

    void setDesc(String desc);

    String[] getTags();

    void setTags(String[] tags);

    int getType();

    void setType(int type);

    int getDuration();

    void setDuration(int duration);

    Card getCard();

    void setPosition(int pos);

    int getPosition();

}
