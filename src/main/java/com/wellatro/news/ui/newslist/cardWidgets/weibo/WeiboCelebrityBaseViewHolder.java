/*
 * Base view holder for celebrity microblog cards. The constructor looks up the shared header and
 * bottom widgets and wires their clicks. onBindViewHolder stores the card, binds the thumb-up
 * control, fills the name, avatar and counts, then calls the subclass hook _showItemData for the
 * body. Taps are routed by view id to the action helper: the header opens the source channel, the
 * feedback button opens a dislike window, and the comment entry opens the document. Subclasses
 * that extend onClick must call super to keep these routes.
 */
package com.wellatro.news.ui.newslist.cardWidgets.weibo;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;

import com.wellatro.customwidgets.imagetextview.TextWithLeftLottieImageView;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.ui.badfeedback.BadFeedBackHelper;
import com.wellatro.news.ui.badfeedback.BadFeedbackReason;
import com.wellatro.news.ui.badfeedback.OnBadFeedbackReasonListener;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.WeiboCelebrityCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.WeiboCelebrityCardViewActionHelper;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.widgets.imageview.ThumbUpCardWithLottie;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;

public abstract class WeiboCelebrityBaseViewHolder extends BaseItemViewHolderWithExtraData<WeiboCelebrityCard, WeiboCelebrityCardViewActionHelper> implements View.OnClickListener {
    public YdRelativeLayout headerPanel;

    public YdRoundedImageView celebrityProfile;
    public YdNetworkImageView profileVIcon;
    public YdTextView celebrityName;
    /**
     * Final, so the click listener and the visibility toggle always act on the view found in the
     * constructor.
     */
    public final View fbButton;

    public YdTextView thumbDesc;
    public YdTextView commentDesc;
    public YdTextView writeComment;
    public final TextWithLeftLottieImageView thumbUpButton;
    /**
     * Receives the thumb-up button together with its Lottie animation and text views.
     * onBindViewHolder hands it each new card.
     */
    public final ThumbUpCardWithLottie thumbUpCardWithLottie;
    public WeiboCelebrityCard mWeiboCelebrityCard;

    public WeiboCelebrityBaseViewHolder(ViewGroup itemView, @LayoutRes int id) {
        // The helper from createFrom goes to the base constructor, and the click routes below call
        // it as actionHelper.
        super(itemView, id, WeiboCelebrityCardViewActionHelper.createFrom());
        headerPanel = (YdRelativeLayout) findViewById(R.id.header);
        celebrityProfile = (YdRoundedImageView) findViewById(R.id.profile);
        profileVIcon = (YdNetworkImageView) findViewById(R.id.profileVIcon);
        celebrityName = (YdTextView) findViewById(R.id.name);
        thumbDesc = (YdTextView) findViewById(R.id.up);
        commentDesc = (YdTextView) findViewById(R.id.comment);
        writeComment = (YdTextView) findViewById(R.id.writeComments);

        headerPanel.setOnClickListener(this);
        fbButton = findViewById(R.id.bt_new_fb);
        fbButton.setOnClickListener(this);
        writeComment.setOnClickListener(this);

        thumbUpButton = (TextWithLeftLottieImageView) findViewById(R.id.upImg);
        thumbUpCardWithLottie = new ThumbUpCardWithLottie(thumbUpButton, thumbUpButton.getLottieAnimationView(), thumbUpButton.getTextView());
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.header) {
            launchToWemediaChannel();
        } else if (id == R.id.bt_new_fb) {
            handleBadFeedBackAnim(fbButton);
        } else if (id == R.id.writeComments) {
            // The comment entry uses the "iputbox" route, which calls openDoc and reportOpenDoc
            // instead of the comment variants.
            launchToNewsActivity("iputbox");
        }
    }

    @Override
    public void onBindViewHolder(WeiboCelebrityCard data, ActionHelperRelatedData helperData) {
        // super.onBindViewHolder runs first. The field is then set before any display step, since
        // showHeaderAndBottomData and _showItemData both read mWeiboCelebrityCard.
        super.onBindViewHolder(data, helperData);
        mWeiboCelebrityCard = data;

        // helperData.adapter must be an INewsAdapter. The thumb-up control gets the channel id,
        // the source type and the presenter's lifecycle owner.
        thumbUpCardWithLottie.onBindData(data, helperData.refreshData.channel.id,
                helperData.refreshData.sourceType, ((INewsAdapter) helperData.adapter).getPresenter().getLifecycleOwner());
        showHeaderAndBottomData();
        _showItemData();
        // Visibility is set both ways on every bind, so a rebound holder never keeps the previous
        // card's button state.
        if(fbButton != null){
            fbButton.setVisibility(mWeiboCelebrityCard.newsFeedBackFobidden ? View.GONE : View.VISIBLE);
        }
    }
    public final void showHeaderAndBottomData() {
        // Each count is shown as the number followed by a fixed one-character suffix; for example,
        // up=12 shows "12" plus that suffix.
        thumbDesc.setText(mWeiboCelebrityCard.up + "赞");
        commentDesc.setText(mWeiboCelebrityCard.commentCount + "评");
        celebrityProfile.withRoundAsCircle(true);
        celebrityProfile.setScaleType(ImageView.ScaleType.CENTER_CROP);
        celebrityProfile.setImageUrl(mWeiboCelebrityCard.profile_url, 4, true, true);
        // weMediaChannel must be non-null here. Its wemediaVPlus value picks the small round badge
        // drawable.
        profileVIcon.setImageResource(ImageUtil.selectSmallRoundVIcon(mWeiboCelebrityCard.weMediaChannel.wemediaVPlus));
        celebrityName.setText(mWeiboCelebrityCard.name);
    }
    /**
     * The listener reads mWeiboCelebrityCard when a reason is chosen, not when the window opens.
     * It passes that card and the reason to dislikeItem.
     */
    public final void handleBadFeedBackAnim(View badFeedBackView) {
        new BadFeedBackHelper().showBadFeedbackWindow(getContext(), mWeiboCelebrityCard, badFeedBackView, new OnBadFeedbackReasonListener<BadFeedbackReason>() {
            @Override
            public void onReason(BadFeedbackReason o) {
                actionHelper.dislikeItem(mWeiboCelebrityCard, o);
            }
        });
    }

    public void launchToWemediaChannel() {
        actionHelper.launchSource(mWeiboCelebrityCard, null);
    }

    /**
     * Only "iputbox" and "normal" act; any other string does nothing, and a null string throws
     * NullPointerException from the switch. Each route opens the page first and then reports that
     * open.
     */
    public void launchToNewsActivity(String from) {
        switch (from){
            case "iputbox":
                actionHelper.openDoc(mWeiboCelebrityCard);
                actionHelper.reportOpenDoc(mWeiboCelebrityCard);
                break;
            case "normal":
                actionHelper.openDocFromComment(mWeiboCelebrityCard);
                actionHelper.reportOpenDocFromComment(mWeiboCelebrityCard);
                break;
        }
    }

    /**
     * Fills the card-specific body. It is called after the header and counts are set and before
     * the feedback button's visibility is decided.
     */
    public abstract void _showItemData();
}
