/*
 * Registers a factory under the CoreCard category that maps TomorrowWeatherCard data to
 * TomorrowWeatherCardViewHolder. Each of its three overrides returns a fixed class, so every card
 * of this type gets the same holder whatever data is passed in.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.weather.TomorrowWeatherCardViewHolder;
import com.wellatro.news.ui.newslist.data.TomorrowWeatherCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(
        category = "CoreCard"
)
public class TomorrowWeatherCardFactory extends AbstractCardViewHolderFactory<TomorrowWeatherCard> {
    public TomorrowWeatherCardFactory() {
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{TomorrowWeatherCardViewHolder.class};
    }

    @Override
    public Class<?> getItemClass() {
        return TomorrowWeatherCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(TomorrowWeatherCard data) {
        return TomorrowWeatherCardViewHolder.class;
    }
}
