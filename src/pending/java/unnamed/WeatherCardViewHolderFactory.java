/*
 * Picks the view holder class for weather cards: a card whose ctype is "weather_push" gets the
 * push weather holder, and every other card gets the standard weather holder. Both holder classes
 * are declared as view types, and WeatherCard is the default type.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.weather.PushWeatherCardViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.weather.WeatherCardViewHolder;
import com.wellatro.news.ui.newslist.data.WeatherCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class WeatherCardViewHolderFactory extends ViewHolderFactory2<WeatherCard> {
    @Override
    public Class<?>[] getViewTypes() {
        return new Class<?>[]{WeatherCardViewHolder.class, PushWeatherCardViewHolder.class};
    }

    @Override
    public Class<?> getDefaultViewType() {
        return WeatherCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(WeatherCard payloadInfo) {
        if (payloadInfo.cTypeIs("weather_push")) {
            return PushWeatherCardViewHolder.class;
        }
        return WeatherCardViewHolder.class;
    }
}
