/*
 * Plugs a GIF joke card into the profile list. The header-bearing base holder receives a fixed
 * content resource id from provideContentLayoutId. provideContentViewHolder wraps that content
 * view in a JokeGifCardViewHolder whose helper is created from the "gif" key; the other two joke
 * holders pass "joke".
 */
package com.wellatro.news.profile.viewholder.joke;

import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.profile.viewholder.BaseHeaderProfileViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.joke.JokeGifCardViewHolder;
import com.wellatro.news.ui.newslist.newstructure.card.helper.JokeCardViewHelper;
import com.wellatro.news.ui.profile.data.ProfileJokeCard;

public class JokeGifCardProfileViewHolder extends BaseHeaderProfileViewHolder<ProfileJokeCard> {
    public JokeGifCardProfileViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
    }

    @Override
    public int provideContentLayoutId() {
        return 2131558896;
    }

    @Override
    public BaseItemViewHolderWithExtraData<? super ProfileJokeCard, ?> provideContentViewHolder(View view) {
        return new JokeGifCardViewHolder(view, JokeCardViewHelper.createFrom("gif"));
    }
}
