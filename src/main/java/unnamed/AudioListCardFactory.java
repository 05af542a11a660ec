/*
 * Registers, under the "CoreCard" category, the single view holder for audio list cards:
 * AudioListViewHolder is the only declared holder, and every AudioListCard maps to it.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.audio.AudioListViewHolder;
import com.wellatro.news.ui.newslist.data.AudioListCard;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@ViewHolderFactory(category = "CoreCard")
@Verified
public class AudioListCardFactory extends AbstractCardViewHolderFactory<AudioListCard> {
    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[]{
                AudioListViewHolder.class
        };
    }

    @Override
    public Class<?> getItemClass() {
        return AudioListCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(AudioListCard card) {
        return AudioListViewHolder.class;
    }
}
