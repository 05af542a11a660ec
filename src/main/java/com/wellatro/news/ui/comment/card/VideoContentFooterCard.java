/*
 * Renders the source row under a video item: the author name, a round avatar with a verification
 * badge, and one progress button that either books the source's channel or, for user-generated
 * videos, toggles admire. onBind picks the display fields in a fixed priority (collection,
 * we-media channel, UGC, plain source), builds mChannel from the card and sets the button's
 * selected state from GroupDataManager. A button click puts the button into progress and calls
 * GroupDataManager or VineAdmireActionHelper. The callbacks, a posted ChannelBookedEvent handled
 * in onEventMainThread, or onStatus, then end that progress with success or fail. mCard, mChannel
 * and mAdmire are state shared between binding and these callbacks.
 */
package com.wellatro.news.ui.comment.card;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.channel.ChannelBookedEvent;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.content.video.VineAdmireActionHelper;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.data.UgcInfo;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IVideoSourceHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.VideoSourceActionHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.admire.IAdmireActionHelper;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.ChannelUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.NewNetworkUtil;
import com.wellatro.news.util.ResourceUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click listener for the name and avatar, as the admire UI callback and as the
 * subscribe button's listener, so every state change goes through this one holder.
 */
public class VideoContentFooterCard extends RecyclerView.ViewHolder
        implements View.OnClickListener, IAdmireActionHelper.IUiCallback, YdProgressButton.OnButtonClickListener {
    public final TextView mSource;
    public final YdNetworkImageView mSourceImgVIcon;
    public final YdRoundedImageView mVideoSourceImage;
    public final YdProgressButton mSubscribeBtn;
    public final Context context;
    /**
     * Set on every bind, including to null; the click handlers read it later, so it always
     * reflects the most recently bound item.
     */
    public VideoLiveCard mCard;
    /**
     * Rebuilt from mCard on each non-null bind. Its id is overwritten later, with the event's id
     * after a booking and with fromId after an unsubscribe.
     */
    public Channel mChannel;
    public final IVideoSourceHelper videoSourceHelper;
    public final VineAdmireActionHelper admireActionHelper;
    public final View mVideoSource;
    /**
     * Last admire status reported by onStatus without forceUpdate; decides whether an
     * unselected-state click admires or dislikes.
     */
    public boolean mAdmire;

    public VideoContentFooterCard(View itemView) {
        super(itemView);
        context = itemView.getContext();
        mSource = (TextView) itemView.findViewById(2131366217);
        mVideoSourceImage = (YdRoundedImageView) itemView.findViewById(2131366211);
        mVideoSourceImage.withRoundAsCircle(true);
        mSourceImgVIcon = (YdNetworkImageView) itemView.findViewById(2131366218);
        mSubscribeBtn = (YdProgressButton) itemView.findViewById(2131366354);
        mVideoSource = itemView.findViewById(2131366199);
        videoSourceHelper = new VideoSourceActionHelper(itemView.getContext());
        admireActionHelper = new VineAdmireActionHelper(itemView.getContext());
        // Only the subscribe button is wired here; the name and avatar listeners are attached per
        // bind, and only in some branches of onBind.
        mSubscribeBtn.setOnButtonClickListener(this);
    }

    public void onBind(VideoLiveCard videoLiveCard) {
        mCard = videoLiveCard;
        // A null card is still stored so that onClick sees it and bails out; the views are not
        // reset in this case.
        if (videoLiveCard == null) {
            return;
        }
        boolean ugcInfo = videoLiveCard.getUgcInfo() != null;
        boolean channelInfo = videoLiveCard.getWeMediaChannel() != null;
        boolean collectionInfo = mCard.getCollectionInfo() != null;
        // Name priority is collection author, then we-media channel name, then UGC nickname, then
        // plain source. A card with both UGC info and a channel shows the channel name.
        if (collectionInfo) {
            mSource.setText(mCard.getCollectionInfo().getAuthor());
        } else if (channelInfo) {
            mSource.setText(mCard.getWeMediaChannel().name);
        } else if (ugcInfo) {
            mSource.setText(mCard.getUgcInfo().nikeName);
        } else if (!TextUtils.isEmpty(mCard.source)) {
            mSource.setText(mCard.source);
            mSource.setOnClickListener(this);
        }

        if (collectionInfo) {
            mVideoSourceImage.setImageUrl(mCard.getCollectionInfo().getProfile(), 4, false);
        } else if (ugcInfo && !TextUtils.isEmpty(mCard.getUgcInfo().profile)) {
            // UGC profile values starting with "http" are passed with the flag true, anything else
            // with false.
            boolean isUrl = mCard.getUgcInfo().profile.startsWith("http");
            mVideoSourceImage.setImageUrl(mCard.getUgcInfo().profile, 4, isUrl);
        } else {
            mVideoSourceImage.setImageUrl(mCard.sourcePic, 4, false);
            mVideoSourceImage.setOnClickListener(this);
            mSourceImgVIcon.setImageResource(ImageUtil.selectSmallRoundVIcon(mCard.weMediaPlusV));
        }
        // Must be built before updateSubscribeButton, which reads mChannel.
        mChannel = getChannelFromCard();
        // Collection items remove the button (GONE). For "source" authors updateSubscribeButton
        // may still hide it as INVISIBLE, which keeps its space.
        if (collectionInfo) {
            mSubscribeBtn.setVisibility(View.GONE);
        } else {
            mSubscribeBtn.setVisibility(View.VISIBLE);
            updateSubscribeButton();
        }
        // For UGC items the button shows admire state; requestStatus answers through onStatus,
        // which sets the selection again.
        if (ugcInfo) {
            admireActionHelper.requestStatus(mCard, this);
        }

        // The whole source row is shown only when the group for
        // CommonBusinessModule.currentGroupId exists and has docBookable set.
        Group currentGroup = GlobalDataCache.getInstance().getDefaultUserData()
                .getGroupById(CommonBusinessModule.getInstance().currentGroupId);
        if (currentGroup != null && currentGroup.docBookable) {
            mVideoSource.setVisibility(View.VISIBLE);
        } else {
            mVideoSource.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // source photo or source name
        if (id == 2131366211 || id == 2131366217) {
            // Authors of type "source" (compared case-insensitively) are not navigable; a card
            // left null by an empty bind also stops here.
            if (mCard == null || "source".equalsIgnoreCase(mCard.authorDType)) {
                return;
            }

            // Navigation needs an Activity context, and the report is sent only after launching.
            if (itemView.getContext() instanceof Activity) {
                videoSourceHelper.launchWemediaChannel(mCard);
                reportLaunchWemediaChannel(context);
            }
        }
    }

    /**
     * The name prefers sourceName, falls back to source and otherwise stays empty. The id comes
     * from the user's booked channel matching sourceId when one exists, so a booked channel keeps
     * its local id; otherwise sourceId is used.
     */
    public final Channel getChannelFromCard() {
        String channelName = "";
        if (!TextUtils.isEmpty(mCard.sourceName)) {
            channelName = mCard.sourceName;
        } else if (!TextUtils.isEmpty(mCard.source)) {
            channelName = mCard.source;
        }
        Channel channel = new Channel();
        channel.name = channelName;
        channel.image = mCard.sourcePic;

        Channel localChannel = GroupDataManager.getInstance().getUserChannel(mCard.sourceId);
        if (localChannel == null) {
            channel.id = mCard.sourceId;
        } else {
            channel.id = localChannel.id;
        }
        channel.fromId = mCard.sourceFromId;
        channel.type = mCard.sourceType;
        channel.summary = mCard.sourceSummary;
        return channel;
    }

    public final boolean isChannelBooked(Channel channel) {
        return GroupDataManager.getInstance().isChannelBooked(channel);
    }

    /**
     * Any ChannelBookedEvent ends the button's progress, even one for another channel. Only a
     * booked event whose name equals mChannel.name selects the button and adopts the event's
     * channel id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        if (event instanceof ChannelBookedEvent) {
            mSubscribeBtn.success();
            ChannelBookedEvent channelBookedEvent = (ChannelBookedEvent) event;
            if (channelBookedEvent.isBooked() && TextUtils.equals(
                    channelBookedEvent.getChnName(), mChannel.name)) {
                mSubscribeBtn.setSelected(true);
                mChannel.id = channelBookedEvent.getChnId();
            }
        }
    }

    /**
     * Selection mirrors GroupDataManager's booking state for mChannel; for "source" authors the
     * button is only made INVISIBLE and its selection is left as it was.
     */
    public final void updateSubscribeButton() {
        if ("source".equalsIgnoreCase(mCard.authorDType)) {
            mSubscribeBtn.setVisibility(View.INVISIBLE);
            return;
        }
        if (isChannelBooked(mChannel)) {
            mSubscribeBtn.setSelected(true);
        } else {
            mSubscribeBtn.setSelected(false);
        }
    }

    public void reportLaunchWemediaChannel(Context context) {
        // Sent only for we-media channels. The built Card carries cType "video_live" and the
        // current group ids, and the channel's fromId goes in as env_channel_id.
        if (Channel.isWeMediaChannel(mChannel)) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("env_channel_id", mChannel.fromId);

            Card card = new Card();
            card.cType = "video_live";
            card.groupFromId = CommonBusinessModule.getInstance().currentGroupFromId;
            card.groupId = CommonBusinessModule.getInstance().currentGroupId;
            YdReportHelper.reportClickChannel(34, 0, mChannel, card, null, null,
                    CommonBusinessModule.getInstance().currentGroupId,
                    CommonBusinessModule.getInstance().currentGroupFromId, contentValues);
        }
    }

    @Override
    public void onStatus(boolean admire, boolean forceUpdate) {
        if (!forceUpdate) {
            mAdmire = admire;
        }
        mSubscribeBtn.success();
        mSubscribeBtn.setSelected(admire);
    }

    public final boolean isMediaChannelBooked(Channel channel) {
        if (channel == null) {
            return false;
        } else {
            return GroupDataManager.getInstance().isChannelBooked(channel);
        }
    }

    @Override
    public void onClickInSelectedState(View v) {
        // Offline taps show a prompt and leave the button's state untouched.
        if (!NewNetworkUtil.isNetworkAvailable()) {
            CustomizedToastUtil.showPrompt(ResourceUtil.getString(2131887236), false);
            return;
        }
        //unsubscribe
        if (isMediaChannelBooked(mChannel) && !TextUtils.isEmpty(mChannel.id)) {
            // Needs the group with id "g181" in the default user data; without it no progress is
            // started.
            Group list = GlobalDataCache.getInstance().getDefaultUserData().getGroupById("g181");
            if (list == null) {
                return;
            }
            // start puts the button into progress, and the delete callback ends it with success or
            // fail.
            mSubscribeBtn.start();
            GroupDataManager.getInstance().deleteChannel(mChannel, new GroupDataManager.OnChannelDeleteListener() {
                @Override
                public void onChannelDelete(int errCode) {
                    if (errCode == 0) {
                        // After a successful delete, the id falls back to fromId, dropping the id
                        // that booking had assigned.
                        mChannel.id = mChannel.fromId;
                        mSubscribeBtn.success();
                    } else {
                        mSubscribeBtn.fail();
                    }
                }
            });
        }
    }

    @Override
    public void onClickInUnSelectedState(View v) {
        //admire or subscribe
        if (mCard.getUgcInfo() != null) {
            if (mAdmire) {
                mSubscribeBtn.start();
                admireActionHelper.dislike(mCard, this);
            } else {
                mSubscribeBtn.start();
                admireActionHelper.admire(mCard, this);
            }
        } else {
            Context ctx = itemView.getContext();
            // The target group is the activity's currentGroupId only inside NewsActivity, else
            // null; the action source comes from HipuBasedCommentActivity, else it is empty.
            final String group = ctx instanceof NewsActivity ? ((HipuBaseAppCompatActivity) ctx).currentGroupId : null;
            String src = ctx instanceof HipuBasedCommentActivity ? ((HipuBasedCommentActivity) ctx).getActionSrc() :
                    "";
            final Channel channel = mChannel;
            final boolean isWMChannel = Channel.isWeMediaChannel(mChannel);
            Group defaultGroup = GlobalDataCache.getInstance().getDefaultUserData().getGroupById("g181");
            // We-media channels are always booked into group "g181" and need it loaded; other
            // channels go to the host group, which may be null.
            if (isWMChannel && defaultGroup == null) {
                return;
            }
            mSubscribeBtn.start();
            GroupDataManager.getInstance().createChannel(
                    isWMChannel ? defaultGroup.id : group, channel, src,
                    GroupDataManager.getInstance().getChannelInsertPosition(group),
                    new GroupDataManager.OnChannelBookListener() {
                        @Override
                        public void onChannelBookResult(int res, Channel chn) {
                            // Success is broadcast as a ChannelBookedEvent, which
                            // onEventMainThread handles to end the progress and select the button;
                            // a failure ends the progress here.
                            if (res == 0) {
                                EventBus.getDefault().post(new ChannelBookedEvent(chn.id, chn.name, true));
                            } else {
                                mSubscribeBtn.fail();
                            }
                            // We-media bookings skip the dialog and the toasts.
                            if (isWMChannel) {
                                return;
                            }
                            if (res == 0) {
                                if (ctx instanceof Activity) {
                                    ChannelUtil.showDialogWhenSubscribeChannel((Activity) ctx, chn, null);
                                }
                                CustomizedToastUtil.showPrompt(2131886306, true);
                            } else if (res > 699) {
                                CustomizedToastUtil.showApiFailed(res);
                            } else {
                                CustomizedToastUtil.showPrompt(2131886514, false);
                            }
                        }
                    });
            // The booking report for we-media channels is sent right after the request is issued,
            // before its result arrives.
            if (isWMChannel) {
                Card card = new Card();
                card.groupFromId = CommonBusinessModule.getInstance().currentGroupFromId;
                card.groupId = CommonBusinessModule.getInstance().currentGroupId;
                card.cType = "video_live";
                YdReportHelper.reportBookChannel(34, 0, mChannel, card, null, null, null);
            }
        }
    }
}
