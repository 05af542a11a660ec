/*
 * Chooses which of four hot-tracking view holder classes renders a HotTrackingBigPicCard, keyed on
 * the card's displayType, and declares those same four classes as the view types this factory can
 * produce.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.hottracking.HotTrackingBigPicForVineViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.hottracking.HotTrackingBigPicViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.hottracking.HotTrackingSmallImageViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.hottracking.HotTrackingVerticalImageViewHolder;
import com.wellatro.news.ui.newslist.data.HotTrackingBigPicCard;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@ViewHolderFactory(category = "CoreCard")
public class HotTrackingBigPicViewHolderFactory extends ViewHolderFactory2<HotTrackingBigPicCard> {

	@Override
	public Class<?>[] getViewTypes() {
		return new Class[]{HotTrackingBigPicViewHolder.class, HotTrackingBigPicForVineViewHolder.class, HotTrackingSmallImageViewHolder.class, HotTrackingVerticalImageViewHolder.class};
	}

	@Override
	public Class<?> getDefaultViewType() {
		return HotTrackingBigPicCard.class;
	}

	@Override
	public Class<?> getViewHolderClass(HotTrackingBigPicCard card) {
		// Values with no matching case take the default branch; 193 and 194 return directly, and
		// 195 has an empty case that leaves the switch and reaches the vertical-image return
		// below, while a value such as 0 yields the big-picture holder.
		switch (card.displayType) {
			default:
				return HotTrackingBigPicViewHolder.class;
			case 193:
				return HotTrackingBigPicForVineViewHolder.class;
			case 194:
				return HotTrackingSmallImageViewHolder.class;
			case 195:
		}
		return HotTrackingVerticalImageViewHolder.class;
	}
}
