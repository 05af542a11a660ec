/*
 * A RecyclerView holder version of the three-channel editor card, inflating the same layout and
 * binding it the same way as EditorSpecialCardView. Field initializers look up the nine child
 * views. onBindViewHolder converts the first three card items to Channels and checks all three. It
 * then sets names, images and click listeners that open the channel and submit a report with the
 * card's impression id.
 */
package com.wellatro.news.ui.newslist.cardWidgets.navi;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.news.data.Channel;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.data.FullContentNaviCard;
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.report.Report;
import com.wellatro.terra.BaseViewHolder;

public class FullContentNaviEditorSpecialCardViewHolder extends BaseViewHolder<FullContentNaviCard> {

    /**
     * These initializers run after the superclass constructor has been given the layout id, and
     * each lookup happens once per holder, not once per bind.
     */
    public final YdNetworkImageView firstImageView = (YdNetworkImageView) findViewById(R.id.iv_first_navi_img);
    public final YdNetworkImageView secondImageView = (YdNetworkImageView) findViewById(R.id.iv_second_navi_img);
    public final YdNetworkImageView thirdImageView = (YdNetworkImageView) findViewById(R.id.iv_third_navi_img);

    public final TextView firtTextView = (TextView) findViewById(R.id.full_content_first_navi_title);
    public final TextView secondTextView = (TextView) findViewById(R.id.full_content_second_navi_title);
    public final TextView thirdTextView = (TextView) findViewById(R.id.full_content_third_navi_title);

    public final View firstItem = findViewById(R.id.ll_first_navi_item);
    public final View secondItem = findViewById(R.id.ll_second_navi_item);
    public final View thirdItem = findViewById(R.id.ll_third_navi_item);


    public FullContentNaviEditorSpecialCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.layout_full_content_editor_special_card);
    }

    @Override
    public void onBindViewHolder(FullContentNaviCard resultCard) {
        // Unlike the card view, there is no type or null check here. resultCard must be non-null
        // with at least three items, or get(2) throws IndexOutOfBoundsException; extra items are
        // not shown.
        FullContentNaviItem fullContentNaviItem = resultCard.contentList.get(0);
        final FullContentNaviItem fullContentNaviItem2 = resultCard.contentList.get(1);
        final FullContentNaviItem fullContentNaviItem3 = resultCard.contentList.get(2);
        final Channel navigationChannel = fullContentNaviItem.convertToChannel();
        // unshareFlag is set on every converted channel before validation, so the Channel each
        // listener later passes to the router carries it.
        navigationChannel.unshareFlag = true;
        final Channel navigationChannel2 = fullContentNaviItem2.convertToChannel();
        navigationChannel2.unshareFlag = true;
        final Channel navigationChannel3 = fullContentNaviItem3.convertToChannel();
        navigationChannel3.unshareFlag = true;

        // Captured by the listeners; each rebind installs new listeners holding this bind's
        // impression id.
        final String cardImpId = resultCard.impId;

        // All three channels must be non-null with a non-empty name and image. Otherwise it throws
        // before any view changes, so a recycled holder keeps its old content.
        if (isChannelValid(navigationChannel) && isChannelValid(navigationChannel2) && isChannelValid(navigationChannel3)) {
            firtTextView.setText(navigationChannel.name);
            secondTextView.setText(navigationChannel2.name);
            thirdTextView.setText(navigationChannel3.name);

            firstImageView.setImageUrl(navigationChannel.image, 8, false, true);
            secondImageView.setImageUrl(navigationChannel2.image, 8, false, true);
            thirdImageView.setImageUrl(navigationChannel3.image, 8, false, true);

            firstItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder's context must be an Activity, since the cast throws
                    // ClassCastException otherwise.
                    ChannelRouter.launchNormalChannelFromHot((Activity) getContext(), navigationChannel);
                    new Report.Builder(300).page(17).card(35)
                            .channelFromId(navigationChannel.fromId).impressionId(cardImpId).submit();
                }
            });

            secondItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChannelRouter.launchNormalChannelFromHot((Activity) getContext(), navigationChannel2);
                    new Report.Builder(300).page(17).card(35)
                            .channelFromId(navigationChannel2.fromId).impressionId(cardImpId).submit();
                }
            });

            thirdItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChannelRouter.launchNormalChannelFromHot((Activity) getContext(), navigationChannel3);
                    new Report.Builder(300).page(17).card(35)
                            .channelFromId(navigationChannel3.fromId).impressionId(cardImpId).submit();
                }
            });

        } else {
            throw new IllegalStateException("some channels are invalidate");
        }

    }

    /**
     * Same rule as EditorSpecialCardView.isChannelValid: TextUtils.isEmpty counts null as empty,
     * so a missing name or image fails.
     */
    public final boolean isChannelValid(Channel channel) {
        return channel != null && !TextUtils.isEmpty(channel.name) && !TextUtils.isEmpty(channel.image);
    }
}
