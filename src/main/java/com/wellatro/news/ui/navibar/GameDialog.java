/*
 * Offers to add a recommended game channel. tryShow returns early if the navigator says the dialog
 * was already shown or if no recommended channel is cached. Otherwise it marks the dialog shown,
 * skips users who already have the channel, and opens a non-cancelable dialog filled from the
 * cached channel. Showing it submits a report. No reports a cancel; Yes creates the channel in the
 * current group, sets a pending jump to it once booking returns a channel, and reports an add.
 */
package com.wellatro.news.ui.navibar;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ubix.ssp.R;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.RecommendChannel;
import com.wellatro.news.ui.interestsplash.util.InterestNavigator;
import com.wellatro.news.ui.navibar.navigation.ChannelEnterManager;
import com.wellatro.report.Report;

public class GameDialog extends Dialog implements View.OnClickListener {

    public TextView vMessage;
    public RecommendChannel recommendChannel;

    public GameDialog(@NonNull Context context) {
        // Uses the dialog theme from the resource class imported in this file.
        this(context, R.style.alertDialogIosStyle);
    }

    public GameDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // init runs in the constructor, so vMessage exists before tryShow fills it.
        init();
    }

    public static void tryShow(Context context) {
        if (InterestNavigator.getInstance().hasShowGameDialog()) {
            return;
        }

        RecommendChannel recommendChannel = GlobalDataCache.getInstance().getRecommendChannel();
        if (recommendChannel == null) {
            return;
        }
        // Set before the followed check, so a user who already has the channel uses up the one
        // attempt without seeing the dialog.
        InterestNavigator.getInstance().setHasShowGameDialog();

        // 已关注，则不弹
        Channel userChannel = GlobalDataCache.getInstance().getDefaultUserData().getUserChannel(recommendChannel.getFromId(), GroupDataManager.getInstance().getGroupId());
        // A non-null result from the lookup by fromId in the current group means the user already
        // has this channel.
        if (userChannel != null) {
            return;
        }

        GameDialog gameDialog = new GameDialog(context);
        // Neither back nor an outside touch closes it; only the buttons dismiss it.
        gameDialog.setCanceledOnTouchOutside(false);
        gameDialog.setCancelable(false);
        // 填充内容
        gameDialog.vMessage.setText(recommendChannel.getWord());
        // Must be set before show(), which reads recommendChannel.getFromId() for its report.
        gameDialog.recommendChannel = recommendChannel;

        gameDialog.show();
    }

    public final void init() {
        setContentView(R.layout.dialog_game);
        vMessage = findViewById(R.id.message);
        View vNo = findViewById(R.id.vNo);
        View vYes = findViewById(R.id.vYes);
        vNo.setOnClickListener(this);
        vYes.setOnClickListener(this);
    }

    /**
     * recommendChannel must be non-null here, or the report below throws a NullPointerException.
     */
    @Override
    public void show() {
        super.show();
        new Report.Builder(3249)
                .page(17)
                .card(1037)
                .channelFromId(recommendChannel.getFromId())
                .submit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vNo:
                new Report.Builder(801)
                        .page(17)
                        .card(1037)
                        .actionId("cancel")
                        .channelFromId(recommendChannel.getFromId())
                        .submit();
                break;
            case R.id.vYes:
                // The current group id serves as both the target group and the key for the insert
                // position.
                String localId = CommonBusinessModule.getInstance().currentGroupId;
                Channel channel = new Channel();
                channel.name = recommendChannel.getGameName();
                channel.fromId =  recommendChannel.getFromId();
                // Both id and fromId of the new channel take the recommended fromId.
                channel.id = recommendChannel.getFromId();

                GroupDataManager.getInstance().createMultiChannels(localId, "wemediaEntrance",
                        GroupDataManager.getInstance().getChannelInsertPosition(localId),
                        new GroupDataManager.OnChannelBookListener() {
                            @Override
                            public void onChannelBookResult(int status, Channel channelResult) {
                                // A null result leaves no channel to jump to, and the status is
                                // not checked either way.
                                if (channelResult == null) {
                                    return;
                                }
                                // The group fromId is read when the callback runs, not when the
                                // button was pressed.
                                ChannelEnterManager.getInstance().setJumpToChannel(CommonBusinessModule.getInstance().currentGroupFromId,channelResult.fromId);

                            }
                        },
                        1, 0, new Channel[]{channel});
                new Report.Builder(801)
                        .page(17)
                        .card(1037)
                        .actionId("add")
                        .channelFromId(recommendChannel.getFromId())
                        .submit();
                break;
            default:
                break;
        }

        // Reached for every click, so the dialog closes at once without waiting for the booking
        // callback.
        dismiss();
    }
}
