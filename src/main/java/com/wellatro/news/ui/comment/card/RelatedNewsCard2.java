/*
 * Extends RelatedNewsCard by also showing the item's publish time, converted with the server time
 * offset after the parent has bound the image and tag.
 */
package com.wellatro.news.ui.comment.card;

import android.view.View;

import com.ubix.ssp.R;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.widget.YdTextView;

public class RelatedNewsCard2 extends RelatedNewsCard {

    public YdTextView time;

    public RelatedNewsCard2(View root) {
        super(root);
        time = root.findViewById(R.id.time);
    }

    @Override
    public void onBind() {
        super.onBind();
        time.setText(TimeUtil.convertNewsListTime(mNewsData.date, time.getContext(), GlobalDataCache.getInstance().mServerTimeOffset));
    }
}
