/*
 * Maps AppCardWithNews items to their view holder for the card list; the factory is tagged as a
 * CoreCard factory, and both its item class and its holder class list name a single type.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.apprecommend.AppCardWithNewsViewHolder;
import com.wellatro.news.ui.newslist.data.AppCardWithNews;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class AppCardWithNewsFactory extends AbstractCardViewHolderFactory<AppCardWithNews> {

	@Override
	public Class<?>[] getViewHolderClassList() {
		return new Class<?>[] {AppCardWithNewsViewHolder.class};
	}

	@Override
	public Class<?> getItemClass() {
		return AppCardWithNews.class;
	}

	@Override
	public Class<?> getViewHolderClass(AppCardWithNews card) {
		return AppCardWithNewsViewHolder.class;
	}

}
