/*
 * Provides one shared ComicCardView that does nothing, for use where an item is needed but none
 * exists. isNullable reports true, each getter returns null or 0, and each setter discards its
 * argument. Callers can test isNullable, but they must still handle the null title, image URL,
 * description, cover view, tag array and card.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;

public final class NullMediaItem implements ComicCardView {
    public static volatile NullMediaItem instance;

    /**
     * Uses double-checked locking on the class together with the volatile field. Concurrent first
     * calls therefore create a single instance, and every caller sees it fully built.
     */
    public static NullMediaItem getInstance() {
        if (instance == null) {
            synchronized (NullMediaItem.class) {
                if (instance == null) {
                    instance = new NullMediaItem();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean isNullable() {
        return true;
    }

    @Nullable
    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void setTitle(String title) {
        // noop
    }

    @Nullable
    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public void setImageUrl(String imageUrl) {
        // noop
    }

    @Nullable
    @Override
    public String getDesc() {
        return null;
    }

    @Override
    public void setDesc(String des) {
        // noop
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public void setDuration(int duration) {
        // noop
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public void setType(int type) {
        // noop
    }

    @Override
    public int getPosition() {
        return 0;
    }

    @Override
    public void setPosition(int position) {
        // noop
    }

    @Override
    public View getCoverView() {
        return null;
    }

    @Override
    public void setCoverView(View view) {
        // noop
    }

    @Override
    public String[] getTags() {
        // Returns null rather than an empty array, so any loop over the tags needs a null check
        // first.
        return null;
    }

    @Override
    public void setTags(String[] tags) {
        // noop
    }

    @Nullable
    @Override
    public Card getCard() {
        return null;
    }

    @Override
    public void setCard(Card card) {
        // noop
    }
}
