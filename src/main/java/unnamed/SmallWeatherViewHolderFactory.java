/*
 * Card factory that has the card list render SmallWeatherCard items with SmallWeatherViewHolder,
 * registered under the CoreCard category through its annotation. The item class and the single
 * holder class returned here must agree, because the per-card lookup ignores the card and always
 * returns the same holder.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.weather.SmallWeatherViewHolder;
import com.wellatro.news.ui.newslist.data.SmallWeatherCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class SmallWeatherViewHolderFactory extends AbstractCardViewHolderFactory<SmallWeatherCard> {
    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[]{SmallWeatherViewHolder.class};
    }

    @Override
    public Class<?> getItemClass() {
        return SmallWeatherCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(SmallWeatherCard smallWeatherCard) {
        return SmallWeatherViewHolder.class;
    }
}
