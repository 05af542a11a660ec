/*
 * Base view holder for feed cards: it draws an author header (avatar, name, time, authentication
 * note, follow button, review status) above content drawn by subclasses. The constructor calls
 * initLayout, then bindViews, and only then creates the JikeCardReporter. bindData stores the card
 * and, when it is non-null, fills the header through fillItemViews before calling showItemData for
 * the subclass. Follow and unfollow clicks go through followManager with followListener, which
 * restyles the button and posts a ConfigEntry on the default EventBus. The two @Subscribe methods
 * restyle the button from ConfigEntry and CommentFollowEvent events.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.ui.newslist.data.JikeCard;
import com.wellatro.news.ui.newslist.data.UgcInfo;
import com.wellatro.nightmode.widget.YdTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.news.util.ResourceUtil;

public abstract class JikeCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ViewGroup authorLayout;
    public YdRoundedImageView avatarView;
    public ImageView vPlusIcon;
    public YdTextView nameText;
    public YdTextView timeText;
    public YdTextView authenticationText;
    public YdProgressButton followButton;
    public Context context;
    public JikeCard card;
    /**
     * Last known follow state. It is set from subscription checks and ConfigEntry events and
     * mirrored into the button's selected state.
     */
    public boolean followed;
    /**
     * Defaults to true, which makes fillItemViews hide the follow button for UGC and author-info
     * cards right after refreshFollowButton runs.
     */
    public boolean hideFollowButton = true;
    /**
     * Field initializers run before the constructor body, so the reporter is built with these
     * defaults. A later assignment by a subclass only affects the report event sent in
     * onFollowAction.
     */
    public int pageType = 1033;
    public int sourceType = 34;
    public int displayStyle = 1;
    public TextView reviewStatusText;
    public View reviewStatusDivider;
    public JikeCardReporter followManager;
    /**
     * Shared callback for follow and unfollow requests. While holding is true the button shows its
     * loading state. Once settled, it restyles the button and runs the follow or unfollow side
     * effects.
     */
    public final FollowHelper.ReportContext followListener = new FollowHelper.ReportContext() {
        @Override
        public void onFollowStateChanged(boolean followed, boolean holding) {
            if (holding) {
                followButton.showLoading();
            } else {
                followButton.hideLoading();
                JikeCardViewHolder.this.setFollowButtonState(followed);
                if (followed) {
                    JikeCardViewHolder.this.onFollowAction();
                } else {
                    JikeCardViewHolder.this.onUnfollowAction();
                }
            }
        }
    };

    public JikeCardViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        // initLayout runs while followManager is still null, so subclass overrides must not use
        // it.
        this.initLayout(itemView);
        this.bindViews(itemView);
        this.followManager = new JikeCardReporter(context, this.pageType, this.sourceType);
    }

    /**
     * Runs when a follow request settles as followed. For we-media cards it first sends report
     * event 301, then looks up the subscribed channel by fromId. It copies that channel's id into
     * the card, and its shareId only when the card has none, then posts a followed ConfigEntry
     * keyed by the channel id. A null context or lookup result returns after the report without
     * posting. UGC cards do nothing here.
     */
    public final void onFollowAction() {
        if (this.followManager != null && this.followManager.isWeMediaCard(this.card)) {
            (new ReportEvent.Builder(301)).setSourceType(this.sourceType).setPageType(this.pageType).setDocId(((Card) this.card).id).setFromId(((JikeCard) this.card).weMediaChannel.fromId).send();
            Channel subscribedChannel = ChannelManager.getInstance().getChannelByFromId(((JikeCard) this.card).weMediaChannel.fromId);
            if (this.context == null || subscribedChannel == null) {
                return;
            }

            if (!TextUtils.isEmpty(subscribedChannel.id)) {
                ((JikeCard) this.card).weMediaChannel.id = subscribedChannel.id;
                if (((JikeCard) this.card).weMediaChannel.shareId == null && subscribedChannel.shareId != null) {
                    ((JikeCard) this.card).weMediaChannel.shareId = subscribedChannel.shareId;
                }

                EventBus.getDefault().post(new ConfigEntry(subscribedChannel.id, subscribedChannel.name, true));
            }
        } else if (this.followManager != null && this.followManager.isUgcCard(this.card)) {
            ;
        }

    }

    /**
     * For we-media cards, clears the card's channel id and posts an unfollowed ConfigEntry keyed
     * by fromId, while onFollowAction keys by channel id. onEventMainThread accepts a match on
     * either field.
     */
    public final void onUnfollowAction() {
        if (this.followManager != null && this.followManager.isWeMediaCard(this.card)) {
            ((JikeCard) this.card).weMediaChannel.id = "";
            EventBus.getDefault().post(new ConfigEntry(((JikeCard) this.card).weMediaChannel.fromId, ((JikeCard) this.card).weMediaChannel.name, false));
        } else if (this.followManager != null && this.followManager.isUgcCard(this.card)) {
            ;
        }

    }

    /**
     * Switches text, text color and background between the followed and not-followed styles. The
     * not-followed background is taken from the current skin.
     */
    public final void setFollowButtonState(boolean follow) {
        if (follow) {
            this.followButton.setText(ResourceUtil.getString(2131888183));
            this.followButton.setTextColor(ResourceUtil.getColor(2131101145));
            this.followButton.setBackgroundResource(2131233600);
        } else {
            this.followButton.setText(ResourceUtil.getString(2131888182));
            this.followButton.setTextColor(ResourceUtil.getColor(2131101300));
            this.followButton.setBackgroundResource(SkinResource.getInstance().getButtonBackgroundRes());
        }

    }

    public abstract void initLayout(View view);

    /**
     * The author layout and follow button must exist in the item view, since listeners are set on
     * them directly. The follow button dispatches by its own selected state: unselected sends a
     * follow, selected sends an unfollow, and both report back through followListener.
     */
    public final void bindViews(View containView) {
        this.authorLayout = (ViewGroup) containView.findViewById(2131364238);
        this.avatarView = (YdRoundedImageView) containView.findViewById(2131363765);
        this.vPlusIcon = (ImageView) containView.findViewById(2131363758);
        this.nameText = (YdTextView) containView.findViewById(2131363752);
        this.timeText = (YdTextView) containView.findViewById(2131363766);
        this.authenticationText = (YdTextView) containView.findViewById(2131363751);
        this.followButton = (YdProgressButton) containView.findViewById(2131363770);
        this.reviewStatusText = (TextView) containView.findViewById(2131366603);
        this.reviewStatusDivider = containView.findViewById(2131366604);
        this.authorLayout.setOnClickListener(this);
        this.followButton.setOnButtonClickListener(new YdProgressButton.OnButtonClickListener() {
            @Override
            public void onClickInUnSelectedState(View view) {
                JikeCardViewHolder.this.followManager.follow(JikeCardViewHolder.this.card, JikeCardViewHolder.this.followListener);
            }

            @Override
            public void onClickInSelectedState(View view) {
                JikeCardViewHolder.this.followManager.unfollow(JikeCardViewHolder.this.card, JikeCardViewHolder.this.followListener);
            }
        });
    }

    /**
     * A null card is stored, but the views keep whatever they showed for the previous card.
     */
    public void bindData(JikeCard card) {
        this.card = card;
        if (card != null) {
            this.fillItemViews();
            this.showItemData();
        }

    }

    /**
     * Prefers the author's utk and falls back to the we-media channel's fromId. If neither is
     * present, the tap does nothing.
     */
    public final void openAuthorProfile() {
        if (this.card.mAuthorInfo != null && !TextUtils.isEmpty(this.card.mAuthorInfo.utk)) {
            ProfileFeedActivityV2.launchActivity(this.context, this.card.mAuthorInfo.utk);
        } else if (((JikeCard) this.card).weMediaChannel != null && !TextUtils.isEmpty(((JikeCard) this.card).weMediaChannel.fromId)) {
            ProfileFeedActivityV2.launchActivity(this.context, ((JikeCard) this.card).weMediaChannel.fromId);
        }

    }

    /**
     * Cards that don't implement ReviewStatus, or that passed review, hide the label and divider.
     * Otherwise both are shown, colored for the current night mode, with one text for a failed
     * review and another for any other not-passed state.
     */
    public final void updateReviewStatus() {
        if (this.card instanceof ReviewStatus) {
            ReviewStatus reviewStatus = (ReviewStatus) this.card;
            if (reviewStatus.isPassReview()) {
                this.reviewStatusText.setVisibility(View.GONE);
                this.reviewStatusDivider.setVisibility(View.GONE);
            } else {
                this.reviewStatusText.setVisibility(View.VISIBLE);
                this.reviewStatusDivider.setVisibility(View.VISIBLE);
                this.reviewStatusText.setBackgroundResource(NightModeConfig.getInstance().getNightMode() ? 2131234094 : 2131234093);
                this.reviewStatusText.setTextColor(NightModeConfig.getInstance().getNightMode() ? this.context.getResources().getColor(2131100264) : this.context.getResources().getColor(2131100263));
                if (reviewStatus.isReviewFailed()) {
                    this.reviewStatusText.setText(this.context.getResources().getString(2131888050));
                } else {
                    this.reviewStatusText.setText(this.context.getResources().getString(2131888052));
                }
            }
        } else {
            this.reviewStatusText.setVisibility(View.GONE);
            this.reviewStatusDivider.setVisibility(View.GONE);
        }

    }

    /**
     * Acts only on UGC or we-media cards. A UGC card with hideFollowButton set is hidden outright,
     * and display_flag 0 keeps the button invisible. Otherwise the button is shown only after
     * checkFollowState reports a settled state; that callback updates followed and the style but
     * not the selected state.
     */
    public final void refreshFollowButton() {
        if (this.card != null && this.followManager != null && (this.followManager.isUgcCard(this.card) || this.followManager.isWeMediaCard(this.card))) {
            if (this.hideFollowButton && this.followManager.isUgcCard(this.card)) {
                this.followButton.setVisibility(View.GONE);
            } else if (this.card.display_flag == 0) {
                this.followButton.setVisibility(View.INVISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the button's space reserved until the
                // asynchronous check shows it.
                this.followButton.setVisibility(View.INVISIBLE);
                this.followManager.checkFollowState(this.card, new FollowHelper.ReportContext() {
                    @Override
                    public void onFollowStateChanged(boolean followed, boolean holding) {
                        if (!holding) {
                            JikeCardViewHolder.this.followed = followed;
                            JikeCardViewHolder.this.setFollowButtonState(followed);
                            JikeCardViewHolder.this.followButton.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }
    }

    public final void fillItemViews() {
        // Starts with the follow button and header hidden, then takes the first matching source: a
        // UgcCard with UGC info, author info, or a we-media channel. A card with none of these
        // keeps the header hidden. Each branch shows publishDate, or the card's date when
        // publishDate is empty, passed through trimSeconds.
        this.followButton.setVisibility(View.GONE);
        this.authorLayout.setVisibility(View.GONE);
        this.avatarView.setOval(true);
        this.avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (this.card instanceof UgcCard) {
            if (this.card.getUgcInfo() != null) {
                this.authorLayout.setVisibility(View.VISIBLE);
                UgcInfo publishData = this.card.getUgcInfo();
                this.nameText.setText(publishData.getNikeName());
                String publishDate = TextUtils.isEmpty(this.card.publishDate) ? ((Card) this.card).date : this.card.publishDate;
                this.timeText.setText(trimSeconds(publishDate));
                this.avatarView.setImageUrl(publishData.profile, 4, false, true);
                // When followManager reports this utk as the publisher, the follow button stays
                // hidden instead of being refreshed.
                if (this.followManager != null && this.followManager.isPublisher(publishData.utk)) {
                    this.followButton.setVisibility(View.GONE);
                } else {
                    this.refreshFollowButton();
                }
            }

            // Applied after refreshFollowButton, so the flag overrides the visibility that method
            // just set.
            if (this.hideFollowButton) {
                this.followButton.setVisibility(View.GONE);
            }
        } else if (this.card.mAuthorInfo != null) {
            this.authorLayout.setVisibility(View.VISIBLE);
            this.nameText.setText(this.card.mAuthorInfo.getNikeName());
            String publishDate = TextUtils.isEmpty(this.card.publishDate) ? ((Card) this.card).date : this.card.publishDate;
            this.timeText.setText(trimSeconds(publishDate));
            this.avatarView.setImageUrl(this.card.mAuthorInfo.profile, 4, false, true);
            if (this.followManager != null && this.followManager.isPublisher(this.card.mAuthorInfo.utk)) {
                this.followButton.setVisibility(View.GONE);
            } else {
                this.refreshFollowButton();
            }

            // Same override as the UGC branch, applied after the refresh.
            if (this.hideFollowButton) {
                this.followButton.setVisibility(View.GONE);
            }

            // The fee label is shown only for cards with this from value and a docFee of at least
            // 1; otherwise it is hidden.
            if (TextUtils.equals(this.card.from, "feidian") && this.card.docFee >= 1) {
                this.authenticationText.setVisibility(View.VISIBLE);
                this.authenticationText.setText("\u7a3f\u8d39" + this.card.docFee + "\u5143");
            } else {
                this.authenticationText.setVisibility(View.GONE);
            }
        } else if (((JikeCard) this.card).weMediaChannel != null) {
            this.authorLayout.setVisibility(View.VISIBLE);
            this.avatarView.setImageUrl(((JikeCard) this.card).weMediaChannel.image, 4, true, true);
            this.nameText.setText(((JikeCard) this.card).weMediaChannel.name);
            this.vPlusIcon.setImageResource(ImageResources.getRankIconRes(((JikeCard) this.card).weMediaChannel.wemediaVPlus));
            String publishDate = TextUtils.isEmpty(this.card.publishDate) ? ((Card) this.card).date : this.card.publishDate;
            this.timeText.setText(trimSeconds(publishDate));
            // An empty authentication hides the label with INVISIBLE, keeping its space, whereas
            // the fee label above uses GONE.
            if (!TextUtils.isEmpty(this.card.weMediaAuthentication)) {
                this.authenticationText.setVisibility(View.VISIBLE);
                this.authenticationText.setText(" • " + this.card.weMediaAuthentication);
            } else {
                this.authenticationText.setVisibility(View.INVISIBLE);
            }

            // followed comes from the local subscription state. The button is refreshed only when
            // the channel has an id or fromId; without either it is hidden. Its selected state is
            // then set from followed in both cases.
            this.followed = ChannelSubscribeHelper.isSubscribed(((JikeCard) this.card).weMediaChannel, true);
            if (!TextUtils.isEmpty(((JikeCard) this.card).weMediaChannel.id) || !TextUtils.isEmpty(((JikeCard) this.card).weMediaChannel.fromId)) {
                this.refreshFollowButton();
            } else {
                this.followButton.setVisibility(View.GONE);
            }

            this.followButton.setSelected(this.followed);
        }

        // Runs for every card, including ones where no header branch matched.
        this.updateReviewStatus();
    }

    /**
     * Drops everything from the last colon on, so "08:15:59" becomes "08:15". A string without a
     * colon is returned unchanged, and null becomes "".
     */
    private static String trimSeconds(String date) {
        if (date == null) {
            return "";
        }
        int idx = date.lastIndexOf(":");
        return idx < 0 ? date : date.substring(0, idx);
    }

    /**
     * Restyles the button when the event id equals this card's publisher utk. The followed field
     * and the selected state are left as they were.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateFollowState(CommentFollowEvent event) {
        if (event != null) {
            UgcInfo publisher = this.card.getUgcInfo();
            if (publisher != null && TextUtils.equals(event.id, publisher.utk)) {
                this.setFollowButtonState(event.followed);
            }
        }

    }

    /**
     * Only a view with the author layout's id opens the profile; other views passed here are
     * ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == 2131364238) {
            this.openAuthorProfile();
        }

    }

    /**
     * Compares the event id with both fromId and id, because follow events are keyed by channel id
     * and unfollow events by fromId. On a match, it stores the new state and selects or deselects
     * the button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ConfigEntry entry) {
        if (entry != null) {
            Channel wemediaChannel = this.card.getWeMediaChannel();
            if (wemediaChannel != null && (TextUtils.equals(entry.getId(), wemediaChannel.fromId) || TextUtils.equals(entry.getId(), wemediaChannel.id))) {
                this.followed = entry.isFollowed();
                this.followButton.setSelected(this.followed);
                ChannelSubscribeHelper.isSubscribed(((JikeCard) this.card).weMediaChannel, true);
            }

        }
    }

    /**
     * Subclass hook that bindData calls with a non-null card after the shared header is filled.
     */
    public abstract void showItemData();
}
