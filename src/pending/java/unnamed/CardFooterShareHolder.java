/*
 * Drives a card footer share button: a click opens a ShareFragment built for the bound card and
 * its channel, and a ShareListener can veto the share first or hear about it after. For cards
 * whose channelFromId equals Group.FROMID_OLYMPIC while Group.IS_OLYMPIC_UI is set, bind and night
 * mode changes apply a special share icon and red text.
 */
package unnamed;

import com.wellatro.news.util.nightmodereceiver.INightModeObserver;

import com.jalrelia.wellatro.R;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.wellatro.customwidgets.imagetextview.TextWithImageView;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.userinteraction.CardUserInteractionPanel;
import com.wellatro.news.ui.share2.ShareFragment;
import com.wellatro.news.ui.share2.business.adapter.BaseCardShareDataAdapter;
import com.wellatro.news.util.nightmodereceiver.NightModeObservable;
import com.wellatro.news.util.ResourceUtil;

public class CardFooterShareHolder extends BaseNewsCard implements View.OnClickListener, INightModeObserver {
    public CardUserInteractionPanel.ShareListener panelListener;

    public final TextWithImageView textWithImageView;

    public CardFooterShareHolder(TextWithImageView itemView) {
        textWithImageView = itemView;
        itemView.setOnClickListener(this);
        // Registers with the night mode observable through its weak-reference method so
        // onNightModeChange is called on mode switches.
        NightModeObservable.getInstance().registerAsWeakReference(this);
    }

    @Override
    public void bind(Card data, ComicView adDelegate) {
        super.bind(data, adDelegate);

        // A null card ends binding after super.bind, with no channel styling applied.
        if (data == null) {
            return;
        }

        if (TextUtils.equals(data.channelFromId, Group.FROMID_OLYMPIC)) {
            if (Group.IS_OLYMPIC_UI) {
                textWithImageView.setImageDrawable(ResourceUtil.getDrawable(R.drawable.olympic_share));
                textWithImageView.getTextView().setTextColor(ResourceUtil.getResources().getColor(R.color.share_btn_red));
            }
        }

    }

    public void setPanelListener(CardUserInteractionPanel.ShareListener listener) {
        panelListener = listener;
    }

    @Override
    public void onClick(View v) {
        // interceptBeforeShare returning true stops the click here, so neither the share dialog
        // nor onShare happens.
        if (panelListener != null && panelListener.interceptBeforeShare()) {
            return;
        }
        // Uses the base class's card and refreshData fields, looking up the channel by
        // refreshData.channel.fromId; the context must be a FragmentActivity for the cast below to
        // succeed.
        BaseCardShareDataAdapter adapter = BaseCardShareDataAdapter.create(card,
                ChannelManager.getInstance().getChannelByFromId(refreshData.channel.fromId));
        ShareFragment.newInstance(new ShareFragment.ShareOptionsBuilder().setShareDataAdapter(adapter)
                .setCardLogId(card.cardLogId)
                .setSourceType(refreshData.sourceType)
                .setPage("newsFeeds"))
                .show(((FragmentActivity) context).getSupportFragmentManager(), null);
        // onShare fires only after the fragment's show has been requested.
        if (panelListener != null) {
            panelListener.onShare();
        }
    }

    @Override
    public void onNightModeChange(boolean isNightMode) {
        // Repeats bind's channel check for the card currently held, and does nothing before any
        // card is bound.
        if (card != null) {
            if (TextUtils.equals(card.channelFromId, Group.FROMID_OLYMPIC)) {
                if (Group.IS_OLYMPIC_UI) {
                    textWithImageView.setImageDrawable(ResourceUtil.getDrawable(R.drawable.olympic_share));
                    textWithImageView.getTextView().setTextColor(ResourceUtil.getResources().getColor(R.color.share_btn_red));
                }
            }
        }
    }
}
