/*
 * Wires a card's thumb-up area to a ThumbUpCardWithLottie helper, built from the area, its Lottie
 * view and its text view, and relays the helper's callbacks to two optional panel listeners. The
 * constructor creates the helper and both adapter callbacks once. The listener fields are read
 * only when a callback fires, so the setters can be called later, and a null listener simply drops
 * the event. onBindData styles Olympic cards and binds the helper with the card, channel id,
 * source type and lifecycle owner. onNightModeChange reapplies the same styling for the bound
 * card.
 */
package com.wellatro.news.ui.newslist.cardWidgets.customwidgets.userinteraction;

import android.text.TextUtils;

import com.jalrelia.wellatro.R;
import com.wellatro.customwidgets.imagetextview.TextWithLeftLottieImageView;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.widgets.imageview.ThumbUpCardWithLottie;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.nightmodereceiver.INightModeObserver;
import com.wellatro.news.util.nightmodereceiver.NightModeObservable;

/**
 * 点赞交互
 */
public class ThumbUpInteraction extends BaseInteraction implements INightModeObserver {

    public final TextWithLeftLottieImageView thumbUpArea;
    /**
     * Created once in the constructor and exposed through getThumbUpCardWithLottie, so callers
     * reach the same instance that handles the clicks.
     */
    public final ThumbUpCardWithLottie thumbUpCardWithLottie;

    public CardUserInteractionPanel.OnThumbUpClickListener onThumbUpClickListener;
    public CardUserInteractionPanel.OnThumbUpCompleteListener onThumbUpCompleteListener;

    public ThumbUpInteraction(TextWithLeftLottieImageView thumbupTextView) {

        this.thumbUpArea = thumbupTextView;

        thumbUpCardWithLottie = new ThumbUpCardWithLottie(thumbUpArea, thumbUpArea.getLottieAnimationView(),
                thumbUpArea.getTextView(), true);
        thumbUpCardWithLottie.setOnThumbUpLottieClickListener(new ThumbUpCardWithLottie.OnThumbUpLottieClickListener() {
            @Override
            public boolean interceptBeforeThumbUp() {
                // Returns the click listener's answer, or false when no listener is set, so
                // without a listener the thumb-up is never intercepted.
                if (onThumbUpClickListener != null) {
                    return onThumbUpClickListener.interceptBeforeThumbUp();
                }
                return false;
            }

            @Override
            public void interceptAfterThumbUp() {
                // The helper's interceptAfterThumbUp is forwarded as afterThumbUpClick, so the
                // panel listener's method name differs from the callback it answers.
                if (null != onThumbUpClickListener) {
                    onThumbUpClickListener.afterThumbUpClick();
                }
            }
        });

        // 监听了点赞完成事件
        thumbUpCardWithLottie.setOnThumbUpLottieCompleteListener(new ThumbUpCardWithLottie.OnThumbUpLottieCompleteListener() {
            // Each of the four outcomes (thumb-up or cancel, success or failure) is relayed
            // one-to-one to the completion listener when one is set.
            @Override
            public void onThumbUpSuccess() {
                if (null != onThumbUpCompleteListener) {
                    onThumbUpCompleteListener.onThumbUpSuccess();
                }
            }

            @Override
            public void onThumbUpFail() {
                if (null != onThumbUpCompleteListener) {
                    onThumbUpCompleteListener.onThumbUpFail();
                }
            }

            @Override
            public void onCancelThumbUpSuccess() {
                if (null != onThumbUpCompleteListener) {
                    onThumbUpCompleteListener.onCancelThumbUpSuccess();
                }
            }

            @Override
            public void onCancelThumbUpFail() {
                if (null != onThumbUpCompleteListener) {
                    onThumbUpCompleteListener.onCancelThumbUpFail();
                }
            }
        });

        // Registers with the night-mode observable so that onNightModeChange is called when the
        // theme switches.
        NightModeObservable.getInstance().registerAsWeakReference(this);
    }

    @Override
    public void onBindData(Card data, ActionHelperRelatedData relatedData) {
        super.onBindData(data, relatedData);

        // A null card skips both the styling and the helper binding.
        if (data != null) {
            if (TextUtils.equals(data.channelFromId, Group.FROMID_OLYMPIC) &&
                    Group.IS_OLYMPIC_UI) {
                // The Olympic case switches to the night thumb-up animation and its asset folder
                // and highlights the text; other cards keep their current animation and colour.
                thumbUpArea.setAnimationFile("anims/thumbup/thumb_up_night.json");
                thumbUpArea.getLottieAnimationView().setImageAssetsFolder("anims/thumbup");
                thumbUpArea.getTextView().setTextColor(ResourceUtil.getResources().getColor(R.color.card_text_highlighted_color));
            }
            // The helper is bound for every non-null card, Olympic or not, using the inherited
            // refreshData and lifecycleOwner, which are read after super.onBindData.
            thumbUpCardWithLottie.onBindData(data, refreshData.channel.id, refreshData.sourceType, lifecycleOwner);
        }
    }

    public void setOnThumbUpClickListener(CardUserInteractionPanel.OnThumbUpClickListener onThumbUpClickListener) {
        this.onThumbUpClickListener = onThumbUpClickListener;
    }

    public void setOnThumbUpCompleteListener(CardUserInteractionPanel.OnThumbUpCompleteListener onThumbUpCompleteListener) {
        this.onThumbUpCompleteListener = onThumbUpCompleteListener;
    }

    @Override
    public void onNightModeChange(boolean isChangeResource) {
        // Applies the same styling as onBindData to the card already bound; unlike onBindData, it
        // does not rebind the helper.
        if (null != card) {
            if (TextUtils.equals(card.channelFromId, Group.FROMID_OLYMPIC) &&
                    Group.IS_OLYMPIC_UI) {
                thumbUpArea.setAnimationFile("anims/thumbup/thumb_up_night.json");
                thumbUpArea.getLottieAnimationView().setImageAssetsFolder("anims/thumbup");
                thumbUpArea.getTextView().setTextColor(ResourceUtil.getResources().getColor(R.color.card_text_highlighted_color));
            }
        }
    }

    public ThumbUpCardWithLottie getThumbUpCardWithLottie() {
        return thumbUpCardWithLottie;
    }
}
