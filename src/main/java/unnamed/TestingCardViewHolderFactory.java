/*
 * Registers under the CoreCard category a factory that binds TestingCard items to
 * TestingCardViewHolder, the only holder it lists.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.TestingCardViewHolder;
import com.wellatro.news.ui.newslist.data.TestingCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class TestingCardViewHolderFactory extends AbstractCardViewHolderFactory<TestingCard> {
    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[] {TestingCardViewHolder.class};
    }

    @Override
    public Class<?> getItemClass() {
        return TestingCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(TestingCard testingCard) {
        // Returns the same holder for every card without reading it, matching the single entry in
        // getViewHolderClassList.
        return TestingCardViewHolder.class;
    }
}
