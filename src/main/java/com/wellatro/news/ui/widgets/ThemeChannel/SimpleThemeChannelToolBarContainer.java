/*
 * Drives the toolbar of a theme channel page: back and share icons, a title, and a subscribe
 * button backed by GroupDataManager. setData must be called before the buttons do useful work. It
 * stores the activity and head info, fills in a default group id and syncs the channel ids from
 * the stored user channel. It also sets share and subscribe visibility, places the subscribe
 * button beside the share icon or at the right edge, and sets the title. Tapping the subscribe
 * button books or deletes the channel asynchronously; each callback updates the button's progress
 * state, refreshes through updateData, posts a ChannelBookedEvent and submits a report. setRatio
 * trades title opacity against icon tint.
 */
package com.wellatro.news.ui.widgets.ThemeChannel;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.data.Channel;
import com.wellatro.news.event.channel.ChannelBookedEvent;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.share2.ShareFragment;
import com.wellatro.news.ui.share2.business.adapter.BaseShareDataAdapter;
import com.wellatro.news.ui.share2.business.adapter.ChannelShareDataAdapter;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.report.Report;

import org.greenrobot.eventbus.EventBus;

public class SimpleThemeChannelToolBarContainer extends YdLinearLayout implements View.OnClickListener {
    public ImageView mButtonBack;
    public ImageView mShareBtn;
    public Channel mChannel;
    public TextView mChannelTitle;
    public YdProgressButton mChannelBook;

    public int mSourceType = 1;
    public boolean mbFromWebView;
    public Activity activity;
    public SimpleThemeHeadInfo headInfo;
    /**
     * Group the channel is booked into; setData replaces a null or empty value with a fixed
     * default id.
     */
    public String subscribeGroupId = "";
    /**
     * Colour resource applied as the icon tint when filtering is on.
     */
    public int filterColor = 2131101401;

    public SimpleThemeChannelToolBarContainer(Context context) {
        super(context);
        init(context);
    }

    public SimpleThemeChannelToolBarContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SimpleThemeChannelToolBarContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        LinearLayout.inflate(getContext(), 2131560249, this);

        mButtonBack = (ImageView) findViewById(R.id.button_back);
        mButtonBack.setOnClickListener(this);
        mShareBtn = (ImageView) findViewById(R.id.button_share);
        mShareBtn.setOnClickListener(this);
        mChannelTitle = (TextView) findViewById(R.id.channel_title);
        mChannelBook = (YdProgressButton) findViewById(R.id.simple_theme_channel_header_book);
        // The selected state means booked: tapping a booked button deletes the channel, and
        // tapping an unbooked one books it.
        mChannelBook.setOnButtonClickListener(new YdProgressButton.OnButtonClickListener() {
            @Override
            public void onClickInSelectedState(View view) {
                deleteChannel();
            }

            @Override
            public void onClickInUnSelectedState(View view) {
                bookChannel();
            }
        });
        // Both buttons start hidden; updateData reveals them once the channel data is known.
        mShareBtn.setVisibility(INVISIBLE);
        mChannelBook.setVisibility(INVISIBLE);
    }

    public void setData(@NonNull SimpleThemeHeadInfo headInfo, @NonNull Activity activity, int sourceType,
                        boolean mbFromWebView,
                        String subscribeGroupId) {
        this.activity = activity;
        this.headInfo = headInfo;
        this.subscribeGroupId = TextUtils.isEmpty(subscribeGroupId) ? "g181" : subscribeGroupId;
        // mChannel must be set before updateData, which reads it and may overwrite its id and
        // fromId with the stored user channel's values.
        mChannel = headInfo.getChannel();
        updateData(mChannel.id);

        this.mSourceType = sourceType;
        this.mbFromWebView = mbFromWebView;
        setChannelTitle();

        // Icons start untinted; only setRatio can turn the tint on.
        updateIconColor(false);
    }

    public final void updateData(@NonNull String channelId) {
        updateChannelBookStatus(channelId);
        updateShareIcon();
    }

    public final void updateIconColor(boolean change) {
        // The tint applies only when a background image exists and the caller asks for it. For
        // example, setRatio(0.8) passes true, but with no background image the icons stay plain.
        boolean needFilter = headInfo != null && !TextUtils.isEmpty(headInfo.getHeaderBgImage()) && change;
        setIconFilter(mShareBtn, needFilter);
        setIconFilter(mButtonBack, needFilter);
    }

    public final void setIconFilter(ImageView imageView, boolean needFilter) {
        if (imageView == null) {
            return;
        }

        if (needFilter) {
            imageView.setColorFilter(ResourceUtil.getColor(filterColor));
        } else {
            imageView.clearColorFilter();
        }
    }

    public final void updateShareIcon() {
        if (mShareBtn == null || mChannel == null) {
            return;
        }

        // An empty id is filled from fromId first, so a channel known only by fromId can still be
        // shared.
        prepareShareChannel();
        if (!TextUtils.isEmpty(mChannel.id) && !TextUtils.isEmpty(mChannel.name) && mChannel.canShare()) {
            mShareBtn.setVisibility(VISIBLE);
        } else {
            mShareBtn.setVisibility(INVISIBLE);
        }
        // This runs after the share visibility is decided, because the button placement depends on
        // it.
        changeBookButtonLayout();

    }

    public final void changeBookButtonLayout() {
        // The button's parent must be a RelativeLayout for this cast; null params mean nothing is
        // changed.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mChannelBook.getLayoutParams();
        if (params == null)
            return;
        // With share visible, the book button sits to its left; otherwise it takes the right edge
        // itself.
        if (mShareBtn.getVisibility() == VISIBLE) {
            // removeRule exists only from API 17; older versions clear a rule by setting its
            // anchor to 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            } else {
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            }
            params.addRule(RelativeLayout.LEFT_OF, R.id.button_share);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                params.removeRule(RelativeLayout.LEFT_OF);
            } else {
                params.addRule(RelativeLayout.LEFT_OF, 0);
            }
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
    }

    public final void updateChannelBookStatus(@NonNull String channelId) {
        if (mChannelBook == null) {
            return;
        }
        // Ids are synced from the stored user channel before fromId is checked, so a stored copy
        // can supply a missing fromId.
        prepareBookChannel(channelId);
        // With no fromId the button stays hidden whatever canSubscribe says.
        if (TextUtils.isEmpty(mChannel.fromId)) {
            mChannelBook.setVisibility(INVISIBLE);
            return;
        }

        mChannelBook.setVisibility(mChannel.canSubscribe() ? VISIBLE : INVISIBLE);

        // The selected state mirrors the booked state, and the click listener uses it to choose
        // delete or book.
        if (GroupDataManager.getInstance().isChannelBooked(mChannel)) {
            mChannelBook.setSelected(true);
        } else {
            mChannelBook.setSelected(false);
        }
    }

    public final void prepareBookChannel(@NonNull String channelId) {
        // When a stored user channel with this id is found, its id and fromId overwrite the
        // current channel's; the name and other fields stay.
        Channel channelFromSqLite = GroupDataManager.getInstance().getUserChannel(channelId);
        if (channelFromSqLite != null) {
            mChannel.id = channelFromSqLite.id;
            mChannel.fromId = channelFromSqLite.fromId;
        }
    }

    public void setRatio(float ratio) {
        // Values above 0.5 snap to 1. For example, 0.6 hides the title fully and turns on the icon
        // tint, while 0.4 leaves the title at alpha 0.6 with icons untinted.
        if (ratio > 0.5) {
            ratio = 1;
        }

        mChannelTitle.setAlpha(1 - ratio);
        updateIconColor(ratio == 1);
    }

    public final void setChannelTitle() {
        if (mChannelTitle != null) {
            mChannelTitle.setText(mChannel.name);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back taps are ignored once the activity is missing or finishing.
            case R.id.button_back:
                if (isActivityDestroy()) {
                    return;
                }
                activity.onBackPressed();
                break;

            case R.id.button_share:
                shareBasedOnChannel();
                break;

            default:
                break;
        }
    }

    public final void prepareShareChannel() {
        // Falls back to fromId only when id is empty, and this changes the channel object that the
        // rest of the toolbar reads.
        if (mChannel != null && TextUtils.isEmpty(mChannel.id)) {
            mChannel.id = mChannel.fromId;
        }
    }

    public final void shareBasedOnChannel() {
        prepareShareChannel();
        if (mChannel == null || TextUtils.isEmpty(mChannel.id) || TextUtils.isEmpty(mChannel.name)) {
            return;
        }
        if (isActivityDestroy()) {
            return;
        }
        BaseShareDataAdapter dataAdapter = new ChannelShareDataAdapter(mChannel);
        // Only this activity type can report whether the page was opened from a push.
        if (activity instanceof HipuBaseAppCompatActivity) {
            dataAdapter.setFromPush(((HipuBaseAppCompatActivity) activity).isPush());
        }
        ShareFragment.ArgumentBuilder builder = new ShareFragment.ArgumentBuilder().shareDataAdapter(dataAdapter).cardType(0)
                .actionSrc("PageThemeImageText ");
        // The activity must be a FragmentActivity for this cast.
        ShareFragment.newInstance(builder)
                .show(((FragmentActivity) activity).getSupportFragmentManager(), null);
    }

    public final boolean isActivityDestroy() {
        // Also true before setData has supplied an activity.
        return activity == null || activity.isFinishing();
    }

    public final void bookChannel() {
        // Taps are ignored while no channel is bound or it is already booked, so no duplicate
        // create request is sent.
        if (mChannel == null || GroupDataManager.getInstance().isChannelBooked(mChannel)) {
            return;
        }
        // start puts the button into its progress state until success or fail is called.
        mChannelBook.start();
        // The channel is inserted into subscribeGroupId at the position the manager picks for that
        // group.
        GroupDataManager.getInstance().createChannel(subscribeGroupId,
                mChannel, "immersiveVideo", GroupDataManager.getInstance().getChannelInsertPosition(subscribeGroupId),
                new GroupDataManager.OnChannelBookListener() {
                    @Override
                    public void onChannelBookResult(int errorCode, Channel channel) {
                        // Error code 0 means success. A null returned channel stops after
                        // success(), with no toast, event or report.
                        if (errorCode == 0) {
                            mChannelBook.success();
                            if (channel == null) {
                                return;
                            }

                            CustomizedToastUtil.showPrompt(ResourceUtil.getString(2131887958), true);
                            // The refresh uses the returned channel's id, which can differ from
                            // the id the toolbar held before booking.
                            updateData(channel.id);
                            EventBus.getDefault().post(
                                    new ChannelBookedEvent(channel.id, channel.name, true));
                            Report.Builder builder = new Report.Builder(301);
                            builder.channelId(channel.id).channelFromId(channel.fromId).channelName(channel.name).submit();
                        } else {
                            mChannelBook.fail();
                            // Codes above 699 get the API failure toast, code 5 shows nothing, and
                            // any other code shows a generic prompt.
                            if (errorCode > 699) {
                                CustomizedToastUtil.showApiFailed(errorCode);
                            } else {
                                if (errorCode != 5) {
                                    CustomizedToastUtil.showPrompt(2131886514, false);
                                }
                            }
                        }
                    }
                });
    }

    public final void deleteChannel() {
        // Nothing happens unless the manager currently reports the channel as booked.
        if (!GroupDataManager.getInstance().isChannelBooked(mChannel)) {
            return;
        }
        mChannelBook.start();
        GroupDataManager.getInstance().deleteChannel(mChannel, new GroupDataManager.OnChannelDeleteListener() {
            @Override
            public void onChannelDelete(int errorCode) {
                if (errorCode == 0) {
                    mChannelBook.success();
                    // If the manager still reports the channel as booked after a successful
                    // delete, no refresh, event or report follows.
                    if (GroupDataManager.getInstance().isChannelBooked(mChannel)) {
                        return;
                    }
                    mChannelBook.success();
                    updateData(mChannel.id);
                    EventBus.getDefault().post(
                            new ChannelBookedEvent(mChannel.id, mChannel.name, false));
                    Report.Builder builder = new Report.Builder(304);
                    builder.channelId(mChannel.id).channelFromId(mChannel.fromId).channelName(mChannel.name).submit();
                    CustomizedToastUtil.showPrompt(2131886541, true);
                } else {
                    mChannelBook.fail();
                    // Same error-code split as booking, with a different prompt string.
                    if (errorCode > 699) {
                        CustomizedToastUtil.showApiFailed(errorCode);
                    } else if (errorCode != 5) {
                        CustomizedToastUtil.showPrompt(2131886540, false);
                    }
                }
            }
        });
    }
}
