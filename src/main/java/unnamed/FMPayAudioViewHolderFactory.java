/*
 * Chooses which audio view holder renders an FMPayAudioCard. The card's displayType decides the
 * class, and both candidate classes are declared up front.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.audio.FMPayAudioViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.audio.FmFreeAudioViewHolder;
import com.wellatro.news.ui.newslist.data.FMPayAudioCard;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class FMPayAudioViewHolderFactory extends AbstractCardViewHolderFactory<FMPayAudioCard> {
    @Override
    public Class<?>[] getViewHolderClassList() {
        // Lists every class getViewHolderClass can return, so both holders are known before any
        // card is bound.
        return new Class[]{FmFreeAudioViewHolder.class, FMPayAudioViewHolder.class};
    }

    @Override
    public Class<?> getItemClass() {
        return FMPayAudioCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(FMPayAudioCard item) {
        // Display type 29 picks the free layout; every other value, including -1, falls back to
        // the pay layout.
        switch (item.displayType) {
            case -1:
                return FMPayAudioViewHolder.class;
            case 29:
                return FmFreeAudioViewHolder.class;
            default:
                return FMPayAudioViewHolder.class;
        }
    }
}
