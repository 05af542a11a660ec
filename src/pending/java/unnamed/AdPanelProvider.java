/*
 * Reuses one ad panel across cards and rebuilds it when the display scope changes. It picks
 * AdContentPanel for supported templates and AdFlowPanel otherwise.
 */
package unnamed;

import android.content.Context;

import com.wellatro.ad.ContentAdType;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.bottompanel.AdContentPanel;
import com.wellatro.ad.ui.bottompanel.AdFlowPanel;

public class AdPanelProvider implements PanelProvider {
    public AdViewContract panel;
    public AdvertisementCard card;

    @Override
    public AdViewContract getPanel(Context context, AdvertisementCard card) {
        // this.card still holds the previous card here. Passing cards with scope "x", "x", then
        // "y" builds the panel, reuses it, then rebuilds it.
        if (panel == null || !CharSequenceUtils.contentEquals(card.displayScope, this.card.displayScope)) {
            createPanel(context, card);
        }
        this.card = card;
        return panel;
    }

    public final void createPanel(Context context, AdvertisementCard card) {
        // A null card also gets AdFlowPanel.
        if (card != null && ContentAdType.isSupportTemplate(card.getTemplate())) {
            panel = new AdContentPanel(context, card);
        } else {
            panel = new AdFlowPanel(context,card);
        }
    }
}
