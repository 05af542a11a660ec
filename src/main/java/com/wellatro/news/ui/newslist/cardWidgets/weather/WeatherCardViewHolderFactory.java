/*
 * Maps WeatherCard items to their view holders. getViewHolderClassList lists both holder classes,
 * and getViewHolderClass picks PushWeatherCardViewHolder when the item's cTypeIs("weather_push")
 * check passes and WeatherCardViewHolder otherwise.
 */
package com.wellatro.news.ui.newslist.cardWidgets.weather;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.WeatherCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@ViewHolderFactory(category = "CoreCard")
@Verified
public class WeatherCardViewHolderFactory extends AbstractCardViewHolderFactory<WeatherCard> {

    @Override
    public Class<?> getItemClass() {
        return WeatherCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[]{
                WeatherCardViewHolder.class,
                PushWeatherCardViewHolder.class
        };
    }

    @Override
    public Class<?> getViewHolderClass(WeatherCard item) {
        // Any other ctype, including a missing one if cTypeIs returns false for it, falls through
        // to the regular weather holder.
        if (item.cTypeIs("weather_push")) {
            return PushWeatherCardViewHolder.class;
        } else {
            return WeatherCardViewHolder.class;
        }
    }
}
