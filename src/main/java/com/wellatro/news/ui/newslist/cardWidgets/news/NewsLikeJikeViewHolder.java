/*
 * Shows a feed card with an author header, a title, a summary and one image, above a share,
 * comment and thumb-up panel. The constructor looks up all views once. onBindViewHolder fills the
 * header from the card's we-media channel, then fills the content, then binds the interaction
 * panel. The title colour depends on read state and night mode. A receiver registered in onAttach
 * and removed in onDetach repaints the title and the read-more icon when night mode changes. A tap
 * on the body opens the article and marks the title read, and a tap on the header opens the
 * author's source.
 */
package com.wellatro.news.ui.newslist.cardWidgets.news;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ubix.ssp.R;
import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.userinteraction.CardUserInteractionPanel;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.IWeMediaInfo;
import com.wellatro.news.ui.newslist.data.NewsLikeJike;
import com.wellatro.news.ui.newslist.newstructure.card.helper.NewsLikeJikeCardViewHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.admire.IAdmireActionHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.admire.WeMediaActionHelper;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.news.util.UserActionUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.NMAssistBroadcastUtil;
import com.wellatro.nightmode.widget.YdTextView;

public class NewsLikeJikeViewHolder extends BaseItemViewHolderWithExtraData<NewsLikeJike, NewsLikeJikeCardViewHelper>
        implements View.OnClickListener, CardUserInteractionPanel.OnShareClickListener,
        CardUserInteractionPanel.OnCommentClickListener, CardUserInteractionPanel.OnThumbUpClickListener {

    /**
     * Built in the constructor from the item view's context and used only when the header panel is
     * tapped.
     */
    public final IAdmireActionHelper<IWeMediaInfo> weMediaActionHelper;
    /**
     * Image width is 60% of the shorter screen side, so it is the same in either orientation. It
     * is computed once when the class loads and shared by every holder. For example, a 1080 by
     * 2340 screen gives (int)(0.6 * 1080) = 648.
     */
    public static final int PIC_WITH = (int) (0.6 * Math.min(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight()));

    public View mHeaderPanel;
    public YdRoundedImageView mAuthorProfile;
    public ImageView mIconV;
    public YdTextView mAuthorName;
    public YdTextView mPublishDate;
    public YdTextView mAuthorDesc;
    public CardUserInteractionPanel userInteractionPanel;
    public YdProgressButton mUserFollowBtn;
    /**
     * Kept so that onDetach removes the same receiver that onAttach registered.
     */
    public BroadcastReceiver mNightmodeReceiver;

    public YdTextView mTitle;
    public YdRatioImageView mPicContainer;
    public YdTextView summary;
    public TextView readDoc;

    public NewsLikeJikeViewHolder(ViewGroup parent) {
        // Both init methods must run before any binding, because the bind and click code use these
        // view fields without null checks.
        super(parent, 2131558969, new NewsLikeJikeCardViewHelper());
        initHeaderPanel();
        initContent();
        weMediaActionHelper = new WeMediaActionHelper(itemView.getContext());
    }

    public final void initHeaderPanel() {
        mHeaderPanel = findViewById(2131364315);
        // The whole header is one click target, and onClick recognises it by this same id.
        mHeaderPanel.setOnClickListener(this);
        mAuthorProfile = findViewById(2131363782);
        mIconV = findViewById(2131363775);
        mAuthorName = findViewById(2131363769);
        mPublishDate = findViewById(2131363783);
        mAuthorDesc = findViewById(2131363768);
        userInteractionPanel = findViewById(2131367222);
        // This holder listens for all three panel buttons; the intercept methods below decide what
        // each tap does.
        userInteractionPanel.setOnCommentClickListener(this);
        userInteractionPanel.setOnShareClickListener(this);
        userInteractionPanel.setOnThumbUpClickListener(this);
        mUserFollowBtn = findViewById(2131363787);
        // The follow button is hidden once here and is never shown again in this holder.
        mUserFollowBtn.setVisibility(View.GONE);
    }

    public final void initContent() {
        mTitle = findViewById(R.id.title);
        mPicContainer = findViewById(R.id.image);
        // The width is fixed to PIC_WITH, and the 0.65 ratio derives the height from it. A width
        // of 648 gives about 421.
        mPicContainer.getLayoutParams().width = PIC_WITH;
        mPicContainer.setLengthWidthRatio(0.65f);
        // onClick treats a tap on this view's id as "open the article".
        findViewById(2131362986).setOnClickListener(this);
        summary = findViewById(2131366368);
        readDoc = findViewById(2131365449);
        // The read-more icon has one drawable for night mode and one for day. The choice is made
        // here and again on each night-mode broadcast.
        readDoc.setCompoundDrawablesWithIntrinsicBounds(0, 0, NightModeConfig.getInstance().getNightMode() ? 2131233178 : 2131233177, 0);
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // Registered on every attach; the returned receiver is stored so that onDetach can
        // unregister it.
        mNightmodeReceiver = NMAssistBroadcastUtil.registerNMAssistBroadcast(getContext(), new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast can arrive before any card is bound, or for a card with no id. In
                // those cases nothing is repainted.
                if (card != null && !TextUtils.isEmpty(card.id)) {
                    setTitleColor(mTitle, GlobalDataCache.getInstance().isDocAlreadyRead(card.id));
                    readDoc.setCompoundDrawablesWithIntrinsicBounds(0, 0, NightModeConfig.getInstance().getNightMode() ? 2131233178 : 2131233177, 0);
                }
            }
        });
    }

    @Override
    public void onDetach() {
        NMAssistBroadcastUtil.unregisterNMAssistBroadcast(getContext(), mNightmodeReceiver);
    }

    @Override
    public void onBindViewHolder(NewsLikeJike card, @Nullable ActionHelperRelatedData actionHelperRelatedData) {
        super.onBindViewHolder(card, actionHelperRelatedData);
        showHeaderPanel();
        showContentPanel();
        // Header and content are filled before the interaction panel receives the same card and
        // helper data.
        userInteractionPanel.onBindData(card, actionHelperRelatedData);
    }

    public final void showHeaderPanel() {
        // Without we-media info or its channel, the whole header is hidden. Otherwise every header
        // view is set again, so nothing from an earlier card carries over.
        if (card.wemdiaInfo == null || card.wemdiaInfo.weMediaChannel == null) {
            mHeaderPanel.setVisibility(View.GONE);
        } else {
            mHeaderPanel.setVisibility(View.VISIBLE);
            Channel weMediaChannel = card.wemdiaInfo.weMediaChannel;
            mAuthorProfile.withRoundAsCircle(true);
            mAuthorProfile.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mAuthorProfile.setImageUrl(weMediaChannel.image, 4, true, true);
            mIconV.setImageResource(ImageUtil.selectSmallRoundVIcon(weMediaChannel.wemediaVPlus));
            mAuthorName.setText(weMediaChannel.name);
            // The card date is converted with the server time offset from GlobalDataCache, not
            // with the device clock alone.
            mPublishDate.setText(TimeUtil.convertNewsTime(card.date, getContext(), GlobalDataCache.getInstance().mServerTimeOffset));
            if (!TextUtils.isEmpty(weMediaChannel.authentication)) {
                mAuthorDesc.setVisibility(View.VISIBLE);
                // The authentication text gets a bullet separator in front, so "Writer" is shown
                // as " • Writer".
                mAuthorDesc.setText(" \u2022 " + weMediaChannel.authentication);
            } else {
                // INVISIBLE rather than GONE keeps the description's space in the header when
                // there is no text.
                mAuthorDesc.setVisibility(View.INVISIBLE);
            }
        }
    }

    public final void showContentPanel() {
        if (!TextUtils.isEmpty(card.title)) {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(card.title);
            final boolean isDocAlreadyRead;
            // Sticky cards look up read state by the stickied document id; all other cards use
            // their own id.
            if (card.isSticky()) {
                isDocAlreadyRead = GlobalDataCache.getInstance().isDocAlreadyRead(card.getStickiedDocId());
            } else {
                isDocAlreadyRead = GlobalDataCache.getInstance().isDocAlreadyRead(card.id);
            }
            setTitleColor(mTitle, isDocAlreadyRead);
        } else {
            mTitle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(card.summary)) {
            summary.setVisibility(View.VISIBLE);
            summary.setText(card.summary);
        } else {
            summary.setVisibility(View.GONE);
        }

        // Only the first URL is shown. A null or empty list hides the image view.
        if (card.imageUrls == null || card.imageUrls.size() < 1) {
            mPicContainer.setVisibility(View.GONE);
        } else {
            mPicContainer.setVisibility(View.VISIBLE);
            // The requested size matches the width and 0.65 ratio set in initContent, so 648
            // becomes (int)(648 * 0.65) = 421.
            mPicContainer.setCustomizedImageSize(PIC_WITH, (int) (PIC_WITH * 0.65f));
            mPicContainer.setImageUrl(card.imageUrls.get(0), 5, false);
        }
    }

    /**
     * Picks one of four colour resources, read or unread, each in a night and a day version. A
     * null view is ignored.
     */
    public void setTitleColor(TextView title, boolean isDocAlreadyRead) {
        if (title == null) return;
        if (isDocAlreadyRead) {
            if (NightModeConfig.getInstance().getNightMode()) {
                title.setTextColor(getResources().getColor(2131100083));
            } else {
                title.setTextColor(getResources().getColor(2131100082));
            }
        } else {
            if (NightModeConfig.getInstance().getNightMode()) {
                title.setTextColor(getResources().getColor(2131101239));
            } else {
                title.setTextColor(getResources().getColor(2131101238));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Taps within 500 ms of the previous tap are dropped before either branch runs.
        if (TimeUtil.isFastClick(500)) {
            return;
        }
        switch (v.getId()) {
            // Body tap: opens the article, reports the open and switches the title to the read
            // colour. Nothing happens when no action helper is set.
            case 2131362986:
                if (actionHelper != null) {
                    actionHelper.openDoc(card);
                    actionHelper.reportOpenDoc(card);
                    changeToReaded();
                }
                break;

            // Header tap: opens the author's source through the we-media helper.
            case 2131364315:
                if (weMediaActionHelper != null) {
                    weMediaActionHelper.launchSource(card, null);
                }
                break;
        }

    }

    /**
     * Paints the title in the read colour straight away, without waiting for GlobalDataCache to
     * record the read.
     */
    public void changeToReaded() {
        setTitleColor(mTitle, true);
    }

    @Override
    public boolean interceptBeforeShareClick() {
        // Reporting is the only work done here. This hook returns false, unlike
        // interceptBeforeCommentClick.
        UserActionUtil.reportShare(getContext(), card);
        return false;
    }

    @Override
    public boolean interceptBeforeThumbUp() {
        // The thumb-up hook only reports and also returns false.
        actionHelper.reportThumbUpDoc(card);
        return false;
    }

    @Override
    public boolean interceptBeforeCommentClick() {
        // A comment tap opens the article from the comment entry, reports it and marks the title
        // read. It then returns true, the only intercept hook here that does.
        actionHelper.openDocFromComment(card);
        actionHelper.reportOpenDocFromComment(card);
        changeToReaded();
        return true;
    }

    @Override
    public void afterCommentClick() {

    }

    @Override
    public void afterShareClick() {

    }

    @Override
    public void afterThumbUpClick() {

    }
}
