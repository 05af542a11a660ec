/*
 * Binds the header card at the top of the joke list, which has two tap targets: the image asks the
 * action helper to publish a joke and the tip text opens user content. The listeners are attached
 * once in the constructor and only call the helper, so binding does nothing beyond the base class.
 */
package com.wellatro.news.ui.newslist.cardWidgets.joke;

import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.R;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.JokeTitleCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.JokeHeaderViewHelper;

public class JokeTitleCardViewHolder extends BaseItemViewHolderWithExtraData<JokeTitleCard, JokeHeaderViewHelper> {

    public JokeTitleCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.title_card_joke_view_item, JokeHeaderViewHelper.createFrom());
        this.findViewById(R.id.ydUgcImageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionHelper.publishJoke();
            }
        });
        this.findViewById(R.id.ydUgcTitleTip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionHelper.launchUGC();
            }
        });
    }

    @Override
    public void onBindViewHolder(JokeTitleCard data, ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(data, relatedData);
    }
}
