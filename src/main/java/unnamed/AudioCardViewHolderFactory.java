/*
 * Tells the card list which view holders can render an AudioCard, and picks one of them per item
 * from its displayScope.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.news.ui.newslist.cardWidgets.audio.AudioCardViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.audio.FMContentViewHolder;
import com.wellatro.news.ui.newslist.data.AudioCard;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class AudioCardViewHolderFactory extends AbstractCardViewHolderFactory<AudioCard> {

    @Override
    public Class<?>[] getViewHolderClassList() {
        // Lists both holders that getViewHolderClass can return for this card type.
        return new Class<?>[] {
                AudioCardViewHolder.class,
                FMContentViewHolder.class
        };
    }

    @Override
    public Class<?> getItemClass() {
        return AudioCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(AudioCard data) {
        // TextUtils.equals is null-safe, so a null scope or any other value, such as "FM" in upper
        // case, falls through to AudioCardViewHolder; only the exact "fm" selects
        // FMContentViewHolder.
        if (TextUtils.equals(data.displayScope, "fm")) {
            return FMContentViewHolder.class;
        }
        return AudioCardViewHolder.class;
    }
}
