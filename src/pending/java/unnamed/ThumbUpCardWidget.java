/*
 * Card widget for a thumb-up control. The constructor builds a ThumbUpHelper over the view's
 * animation and text parts and installs two adapters that forward the helper's callbacks to
 * listeners. The adapters read interactionListener and panelListener at call time, so the setters
 * can run after construction, and a null listener just drops the event. bind hands the card to the
 * helper. Both bind and night-mode changes apply Olympic thumb-up assets when the card's channel
 * and the global flag call for them.
 */
package unnamed;

import com.wellatro.news.util.nightmodereceiver.INightModeObserver;

import com.jalrelia.wellatro.R;

import android.text.TextUtils;

import com.wellatro.customwidgets.imagetextview.TextWithLeftLottieImageView;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.userinteraction.CardUserInteractionPanel;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.util.nightmodereceiver.NightModeObservable;
import com.wellatro.news.util.ResourceUtil;

public class ThumbUpCardWidget extends BaseNewsCard implements INightModeObserver {
    public final TextWithLeftLottieImageView thumbUpView;
    public final ThumbUpHelper thumbUpHelper;
    public CardUserInteractionPanel.ThumbUpListener interactionListener;
    public CardUserInteractionPanel.ThumbUpCompleteListener panelListener;

    public ThumbUpCardWidget(TextWithLeftLottieImageView textView) {
        thumbUpView = textView;
        thumbUpHelper = new ThumbUpHelper(textView, textView.getLottieAnimationView(), textView.getTextView(), true);
        thumbUpHelper.setInterceptor(new ThumbUpHelper.ThumbUpInterceptor() {
            /**
             * @return true 拦截点赞行为；false 不拦截
             */
            @Override
            public boolean interceptBeforeThumbUp() {
                // With no listener set, the thumb-up goes ahead; a set listener decides whether to
                // block it.
                return interactionListener != null && interactionListener.interceptBeforeThumbUp();
            }

            @Override
            public void interceptAfterThumbUp() {
                if (interactionListener != null) {
                    interactionListener.onThumbUp();
                }
            }
        });

        thumbUpHelper.setPanelActionListener(new ThumbUpHelper.PanelActionListener() {
            @Override
            public void onThumbUpStart() {
                if (panelListener != null) {
                    panelListener.onThumbUpStart();
                }
            }

            @Override
            public void onThumbUpEnd() {
                if (panelListener != null) {
                    panelListener.onThumbUpEnd();
                }
            }

            @Override
            public void onThumbUpFailed() {
                if (panelListener != null) {
                    panelListener.onThumbUpFailed();
                }
            }

            @Override
            public void onThumbUpCancelled() {
                if (panelListener != null) {
                    panelListener.onThumbUpCancelled();
                }
            }
        });

        NightModeObservable.a().c(this);
    }

    @Override
    public void bind(Card card, AdvertisementDelegate advertisementDelegate) {
        super.bind(card, advertisementDelegate);

        if (card != null) {
            // Both the channelFromId match and Group.IS_OLYMPIC_UI must hold; otherwise nothing
            // resets the view, so Olympic assets from an earlier bind stay in place.
            if (TextUtils.equals(card.channelFromId, Group.FROMID_OLYMPIC) && Group.IS_OLYMPIC_UI) {
                thumbUpView.setAnimationFile("anims/thumbup/thumb_up_night.json");
                thumbUpView.getLottieAnimationView().setImageAssetsFolder("anims/thumbup");
                thumbUpView.getTextView().setTextColor(ResourceUtil.getResources().getColor(R.color.olympic_3_night));
            }

            // A null card skips this call too. refreshData must be non-null and have a channel,
            // because its channel id is read here.
            thumbUpHelper.bind(card, refreshData.channel.id, refreshData.sourceType, lifecycleOwner);
        }
    }

    public ThumbUpHelper getThumbUpHelper() {
        return thumbUpHelper;
    }

    public void setInteractionListener(CardUserInteractionPanel.ThumbUpListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    public void setPanelListener(CardUserInteractionPanel.ThumbUpCompleteListener listener) {
        this.panelListener = listener;
    }

    @Override
    public void onNightModeChange(boolean isNightMode) {
        // isNightMode is not read: an Olympic card gets the same night animation, asset folder and
        // colour in either mode, and nothing is applied while card is null.
        if (card != null && TextUtils.equals(card.channelFromId, Group.FROMID_OLYMPIC) && Group.IS_OLYMPIC_UI) {
            thumbUpView.setAnimationFile("anims/thumbup/thumb_up_night.json");
            thumbUpView.getLottieAnimationView().setImageAssetsFolder("anims/thumbup");
            thumbUpView.getTextView().setTextColor(ResourceUtil.getResources().getColor(R.color.olympic_3_night));
        }
    }
}
