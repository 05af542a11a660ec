/*
 * A card view that shows three editor-picked channels, each with a name, a rounded image and a
 * click target. _init looks up the nine child views once after construction. setItemData then
 * reads the first three entries of a FullContentNaviCard, turns each into a Channel, and binds
 * them only when all three pass isChannelValid. A click opens that channel from the hot page and
 * submits a report tagged with the channel's fromId and the card's impression id.
 */
package com.wellatro.news.ui.newslist.cardWidgets.navi;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseCardView;
import com.wellatro.news.ui.newslist.data.FullContentNaviCard;
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.report.Report;

public class EditorSpecialCardView extends NewsBaseCardView implements FeedUiController.ISupportPaddingAdjustment {

    /**
     * Child views hold one slot each, in display order; they are assigned once by _init and
     * rebound on every setItemData call.
     */
    public TextView firtTextView, secondTextView, thirdTextView;
    public YdNetworkImageView firstImageView, secondImageView, thirdImageView;
    public View firstItem, secondItem, thirdItem;


    public EditorSpecialCardView(Context context) {
        super(context);

        // Both constructors call _init after the superclass constructor returns, so the child
        // views looked up by id must already be in this view at that point.
        _init(context);
    }

    public EditorSpecialCardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        _init(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_full_content_editor_special_card;
    }

    @Override
    public void adjustCardViewPadding() {
        // Nothing need to do.
    }

    /**
     * Cards of any other type are ignored and leave the previous binding in place. The card must
     * hold at least three items, or get(2) throws IndexOutOfBoundsException; items past the third
     * are not shown.
     */
    public void setItemData(Card card) {
        if (card instanceof FullContentNaviCard) {

            FullContentNaviCard fullContentNaviCard = (FullContentNaviCard) card;
            FullContentNaviItem fullContentNaviItem = fullContentNaviCard.contentList.get(0);
            final FullContentNaviItem fullContentNaviItem2 = fullContentNaviCard.contentList.get(1);
            final FullContentNaviItem fullContentNaviItem3 = fullContentNaviCard.contentList.get(2);
            // Every converted channel gets unshareFlag set before its click listener captures it,
            // so the Channel passed to the router on click carries the flag.
            final Channel navigationChannel = fullContentNaviItem.convertToChannel();
            navigationChannel.unshareFlag = true;
            final Channel navigationChannel2 = fullContentNaviItem2.convertToChannel();
            navigationChannel2.unshareFlag = true;
            final Channel navigationChannel3 = fullContentNaviItem3.convertToChannel();
            navigationChannel3.unshareFlag = true;

            String impId = "";
            if (card != null) {
                impId = card.impId;
            }
            // Copied into a final local so the anonymous listeners below can capture it.
            final String cardImpId = impId;
            // Validation happens after conversion but before any view is touched, so one bad
            // channel throws without leaving the card half bound.
            if (isChannelValid(navigationChannel) && isChannelValid(navigationChannel2) && isChannelValid(navigationChannel3)) {
                firtTextView.setText(navigationChannel.name);
                secondTextView.setText(navigationChannel2.name);
                thirdTextView.setText(navigationChannel3.name);

                firstImageView.setImageUrl(navigationChannel.image, 8, false, true);
                secondImageView.setImageUrl(navigationChannel2.image, 8, false, true);
                thirdImageView.setImageUrl(navigationChannel3.image, 8, false, true);

                firstItem.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Casting getContext() requires this view to live in an Activity context;
                        // any other context throws ClassCastException on click.
                        ChannelRouter.launchNormalChannelFromHot((Activity) getContext(), navigationChannel);
                        new Report.Builder(300).page(17).card(35)
                                .channelFromId(navigationChannel.fromId).impressionId(cardImpId).submit();
                    }
                });

                secondItem.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChannelRouter.launchNormalChannelFromHot((Activity) getContext(), navigationChannel2);
                        new Report.Builder(300).page(17).card(35)
                                .channelFromId(navigationChannel2.fromId).impressionId(cardImpId).submit();
                    }
                });

                thirdItem.setOnClickListener(new OnClickListener() {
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
    }

    /**
     * Rejects a channel that is null or whose name or image is null or empty, since
     * TextUtils.isEmpty treats null as empty.
     */
    public final boolean isChannelValid(Channel channel) {
        return channel != null && !TextUtils.isEmpty(channel.name) && !TextUtils.isEmpty(channel.image);
    }

    public final void _init(Context context) {

        firstImageView = (YdNetworkImageView) findViewById(R.id.iv_first_navi_img);
        secondImageView = (YdNetworkImageView) findViewById(R.id.iv_second_navi_img);
        thirdImageView = (YdNetworkImageView) findViewById(R.id.iv_third_navi_img);

        firtTextView = (TextView) findViewById(R.id.full_content_first_navi_title);
        secondTextView = (TextView) findViewById(R.id.full_content_second_navi_title);
        thirdTextView = (TextView) findViewById(R.id.full_content_third_navi_title);

        firstItem = findViewById(R.id.ll_first_navi_item);
        secondItem = findViewById(R.id.ll_second_navi_item);
        thirdItem = findViewById(R.id.ll_third_navi_item);
    }
}
