/*
 * Maps LiveSportsItem entries to LiveSportsViewHolder for the card list; the factory is tagged as
 * a CoreCard factory, and both its item class and its holder list name one type.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.LiveSportsViewHolder;
import com.wellatro.news.ui.newslist.data.LiveSportsItem;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class LiveSportsCardFactory extends AbstractCardViewHolderFactory<LiveSportsItem> {

	@Override
	public Class<?>[] getViewHolderClassList() {
		return new Class<?>[] {LiveSportsViewHolder.class};
	}

	@Override
	public Class<?> getItemClass() {
		return LiveSportsItem.class;
	}

	@Override
	public Class<?> getViewHolderClass(LiveSportsItem card) {
		return LiveSportsViewHolder.class;
	}

}
