package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.LiveSportsViewHolder;
import com.wellatro.news.ui.newslist.data.LiveSportsItem;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class LiveSportsCardFactory extends ViewHolderFactory2<LiveSportsItem> {

	@Override
	public Class<?>[] getViewTypes() {
		// There is a single holder type, matching what getViewHolderClass returns.
		return new Class<?>[] {LiveSportsViewHolder.class};
	}

	@Override
	public Class<?> getDefaultViewType() {
		// The default type is the item class itself, not the holder class.
		return LiveSportsItem.class;
	}

	@Override
	public Class<?> getViewHolderClass(LiveSportsItem card) {
		// Every card maps to this holder, whatever its contents.
		return LiveSportsViewHolder.class;
	}

}
