/*
 * Lets callers fetch the Card that a child view holder displays.
 */
package com.wellatro.news.ui.newthememode.viewholder;

import com.wellatro.news.data.card.Card;

public interface IThemeSpecialKuaiShouChild {
    Card getCard();
}
