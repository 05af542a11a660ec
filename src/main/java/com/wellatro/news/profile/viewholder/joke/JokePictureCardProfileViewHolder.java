/*
 * Plugs a single-picture joke card into the profile list. provideContentViewHolder wraps the
 * content view in a JokePictureCardViewHolder whose helper is created from the "joke" key.
 * provideContentLayoutId hands the header-bearing base holder a fixed content resource id.
 */
package com.wellatro.news.profile.viewholder.joke;

import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.profile.viewholder.BaseHeaderProfileViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.joke.JokePictureCardViewHolder;
import com.wellatro.news.ui.newslist.newstructure.card.helper.JokeCardViewHelper;
import com.wellatro.news.ui.profile.data.ProfileJokeCard;

public class JokePictureCardProfileViewHolder extends BaseHeaderProfileViewHolder<ProfileJokeCard> {
    public JokePictureCardProfileViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
    }

    @Override
    public BaseItemViewHolderWithExtraData<? super ProfileJokeCard, ?> provideContentViewHolder(View view) {
        return new JokePictureCardViewHolder(view, JokeCardViewHelper.createFrom("joke"));
    }

    @Override
    public int provideContentLayoutId() {
        return 2131558899;
    }
}
