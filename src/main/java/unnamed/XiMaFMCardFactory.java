/*
 * Binds XiMaFMCard items to XiMaFMCardViewHolder in the CoreCard view-holder category; all three
 * overrides report only these two classes.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.audio.XiMaFMCardViewHolder;
import com.wellatro.news.ui.newslist.data.XiMaFMCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class XiMaFMCardFactory extends AbstractCardViewHolderFactory<XiMaFMCard> {

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{XiMaFMCardViewHolder.class};
    }

    @Override
    public Class<?> getItemClass() {
        return XiMaFMCard.class;
    }

    /**
     * The card argument is not read, so every card maps to the same holder.
     */
    @Override
    public Class<?> getViewHolderClass(XiMaFMCard card) {
        return XiMaFMCardViewHolder.class;
    }

}
