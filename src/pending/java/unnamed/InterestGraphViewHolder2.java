/*
 * List view holder for an InterestGraphCard. bind fills a cover image, a name, a count and a grid
 * of channels from the card, and keeps the card and channel key. A click on the navigation
 * container opens the card's channel, either as a channel page or as a search depending on the
 * current group. It then logs and reports the click using the stored card and channel key. onClick
 * reads card, so bind must first have run with a non-null card.
 */
package unnamed;

import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.CommonBusinessModule;

import android.app.Activity;
import android.content.ContentValues;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bun.miitmdid.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.GridNaviTabCardView;
import com.wellatro.news.ui.newslist.data.InterestGraphCard;
import com.wellatro.report.ReportProxy;

public class InterestGraphViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener{
    public InterestGraphCard card;
    public final GridNaviTabCardView gridCard;
    public final YdNetworkImageView coverImage;

    public final RelativeLayout naviContainer;
    public final View rootView;
    public String channelKey;
    public final TextView nameView;
    public final TextView countView;
    public InterestGraphViewHolder2(View view) {
        super(view);
        rootView = view;
        coverImage = ((YdNetworkImageView) view.findViewById(R.id.image));
        nameView = ((TextView) view.findViewById(2131364760));
        countView = ((TextView) view.findViewById(2131365889));
        naviContainer = ((RelativeLayout) view.findViewById(2131363341));
        gridCard = (GridNaviTabCardView)view.findViewById(2131363700);
        nameView.setTextSize(FontScaleManager.unscale(15.0f));
        countView.setTextSize(FontScaleManager.unscale(10.0f));
        // Only naviContainer gets the click listener; taps elsewhere in the item are not handled
        // here.
        naviContainer.setOnClickListener(this);
    }

    public void bind(InterestGraphCard interestGraphCard, String channelKey) {
        // A null card leaves the holder showing its previous content and card.
        if (interestGraphCard == null) {
            return;
        }
        card = interestGraphCard;
        this.channelKey = channelKey;
        // The image is hidden when image loading is off or the card has no image URL.
        if (!ImageResources.shouldLoadImages()) {
            coverImage.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(((Card) card).image)) {
            coverImage.setVisibility(View.VISIBLE);
            // URLs beginning with "http:" pass true as the third setImageUrl argument and all
            // others pass false; "https:" does not match this prefix.
            if (((Card) card).image.startsWith("http:")) {
                coverImage.setImageUrl(((Card) card).image, 1, true);
            } else {
                coverImage.setImageUrl(((Card) card).image, 1, false);
            }
        } else {
            coverImage.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(card.name)) {
            nameView.setVisibility(View.GONE);
        } else {
            nameView.setVisibility(View.VISIBLE);
            String name = card.name;
            // Names longer than 7 characters are cut to 7 plus an ellipsis, e.g. "ABCDEFGHIJ"
            // shows as "ABCDEFG...".
            if (name.length() > 7) {
                name = name.substring(0, 7) + "...";
            }
            nameView.setText(name);
        }
        if (TextUtils.isEmpty(card.bookcount)) {
            countView.setVisibility(View.GONE);
        } else {
            countView.setVisibility(View.VISIBLE);
            countView.setText(card.bookcount);
        }
        // chnList must be non-null. When it is empty, the grid is hidden.
        if (!card.chnList.isEmpty()) {
            gridCard.setVisibility(View.VISIBLE);
            gridCard.setInterestGraphContentCard();
            gridCard.setData(card.chnList);
        } else {
            gridCard.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        Channel channel = new Channel();
        channel.name = card.name;
        // Both id and fromId come from the card's from_id.
        channel.id = card.from_id;
        channel.fromId=card.from_id;
        // Navigation needs a non-empty from_id, but the reporting below runs either way.
        if (!TextUtils.isEmpty(channel.id)) {
            Group groupById = GlobalDataCache.getInstance().getDefaultUserData().getGroupById(CommonBusinessModule.getInstance().currentGroupId);
            // A missing group, or one that is not docBookable, opens the channel page, and a
            // docBookable group opens search instead. The view's context must be an Activity for
            // these casts.
            if (groupById == null || !groupById.docBookable) {
                ChannelNavigator.launchChannel((Activity) rootView.getContext(), channel, "");
            } else {
                ChannelNavigator.launchSearch((Activity) rootView.getContext(), channel);
            }
        }
        // logmeta and impid are added only when non-empty, while itemid is always sent, even if
        // null.
        ContentValues contentValues = new ContentValues();
        if (!TextUtils.isEmpty(card.log_meta)) {
            contentValues.put("logmeta", card.log_meta);
        }
        if (!TextUtils.isEmpty(card.impId)) {
            contentValues.put("impid", card.impId);
        }
        contentValues.put("itemid", ((Card) card).id);
        ReportProxy.logEvent(null, "openNaviBanner");
        YdReportHelper.reportClickChannel(34, 109, channel, card, "", channelKey, CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId, contentValues);
    }
}
