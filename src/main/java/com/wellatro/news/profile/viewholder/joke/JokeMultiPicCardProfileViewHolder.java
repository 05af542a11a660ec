/*
 * Plugs a multi-picture joke card into the profile list. The header-bearing base holder receives a
 * fixed content resource id from provideContentLayoutId. provideContentViewHolder wraps that
 * content view in a JokeMultiPicCardViewHolder whose helper is created from the "joke" key, the
 * same key the picture holder uses.
 */
package com.wellatro.news.profile.viewholder.joke;

import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.profile.viewholder.BaseHeaderProfileViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.joke.JokeMultiPicCardViewHolder;
import com.wellatro.news.ui.newslist.newstructure.card.helper.JokeCardViewHelper;
import com.wellatro.news.ui.profile.data.ProfileJokeCard;

public class JokeMultiPicCardProfileViewHolder extends BaseHeaderProfileViewHolder<ProfileJokeCard> {
    public JokeMultiPicCardProfileViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
    }

    @Override
    public int provideContentLayoutId() {
        return 2131558897;
    }

    @Override
    public BaseItemViewHolderWithExtraData<? super ProfileJokeCard, ?> provideContentViewHolder(View view) {
        return new JokeMultiPicCardViewHolder(view, JokeCardViewHelper.createFrom("joke"));
    }
}
