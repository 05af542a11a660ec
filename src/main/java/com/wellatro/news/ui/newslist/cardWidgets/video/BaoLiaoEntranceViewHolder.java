/*
 * A feed list item made of one text line that opens the video upload screen when its underlined
 * part is tapped. The constructor builds the text from two string resources, marks the keyword
 * inside it with a clickable span, and sets it on the entrance view. Binding adds nothing to the
 * base class.
 */
package com.wellatro.news.ui.newslist.cardWidgets.video;

import android.content.Intent;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ubix.ssp.R;
import com.wellatro.news.paikeupload.ui.PaiKeUploadActivity;
import com.wellatro.news.profile.ui.widget.ContentClickableSpan;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.boilpoint.BoilPointEntranceCard;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.newstructure.card.helper.NewsBaseCardViewHelper;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.util.SpanTextUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.widget.YdTextView;

public class BaoLiaoEntranceViewHolder extends BaseItemViewHolderWithExtraData<BoilPointEntranceCard, NewsBaseCardViewHelper<BoilPointEntranceCard>> {

    public YdTextView mEntrance;

    public BaoLiaoEntranceViewHolder(@NonNull ViewGroup parent) {
        super(parent, 2131558719, new NewsBaseCardViewHelper<>());
        mEntrance = (YdTextView) findViewById(R.id.entrance);

        // The first string resource is a format pattern and the second is its argument. The
        // keyword, the span and a color resource are then handed to SpanTextUtil.getSpanText
        // together with this formatted text.
        String main = String.format(ResourceUtil.getString(2131887405), ResourceUtil.getString(2131887407));
        String keyword = "爆新料";
        CharSequence spannedTypeFace = SpanTextUtil.getSpanText(main, keyword, new ContentClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The span only turns on underlining here. Its color is passed separately to
                // getSpanText.
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View widget) {
                // Starts the upload activity from the view holder's context with no extras.
                Intent intent = new Intent(getContext(), PaiKeUploadActivity.class);
                getContext().startActivity(intent);
            }
        }, ResourceUtil.getColor(2131099931), 0);
        mEntrance.setText(spannedTypeFace);
        // Without LinkMovementMethod the TextView does not route touches to ClickableSpan.onClick,
        // so the link would not react.
        mEntrance.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onBindViewHolder(BoilPointEntranceCard card, @Nullable ActionHelperRelatedData extras) {
        // The text is set once in the constructor, so every bound card shows the same entrance
        // text.
        super.onBindViewHolder(card, extras);
    }
}
