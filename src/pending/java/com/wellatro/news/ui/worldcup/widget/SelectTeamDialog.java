/*
 * Modal dialog for picking a favourite team from grouped team lists. On creation it clears the
 * shared selection in WorldCupTeamData, loads the groups into a vertically snapping list, and
 * preselects the team saved in user data. Selection events from EventBus update teamId,
 * selectedTeam and the finish button. Finishing sends the chosen id to the server and, on success,
 * stores it locally, notifies the listener and posts the selection. The dialog registers with
 * EventBus on creation and unregisters in dismiss, which also opens the channel activity when the
 * dialog was shown from the home activity.
 */
package com.wellatro.news.ui.worldcup.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.wellatro.news.R;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.worldcup.WorldCupChannelActivity;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdRecyclerView;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.PositionedItem;
import unnamed.SaveFavoriteTeamTask;
import unnamed.TeamSelectAdapter;
import unnamed.WorldCupDataManager;
import unnamed.WorldCupTeamData;

public class SelectTeamDialog extends Dialog {
    private YdRelativeLayout rootLayout;
    private YdLinearLayout cancelLayout;
    private YdTextView titleView;
    /**
     * Its selected state is the flag that a team has been chosen; applyFavoriteTeam sets it and
     * the finish click checks it.
     */
    YdTextView finishButton;
    private YdRecyclerView teamList;
    /**
     * The id sent to the server and stored after a successful save; it stays null until
     * applyFavoriteTeam receives a non-empty id.
     */
    String teamId;
    private TeamSelectAdapter adapter;
    private List<WorldCupTeamData.TeamGroup> teams = new ArrayList<>();
    OnSavedListener listener;
    private Context context;

    /**
     * The entry posted in the PositionedItem after a successful save.
     */
    WorldCupTeamData.TeamEntry selectedTeam;

    public SelectTeamDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    public void setListener(OnSavedListener listener) {
        this.listener = listener;
    }

    private void init(Context context) {
        this.context = context;
        if (getWindow() != null) {
            // A fully transparent window background, so only the layout's own background shows.
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        setCanceledOnTouchOutside(false);
        // This must come before setContentView, because Android rejects window feature requests
        // once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_world_cup_select_team_dialog);
        rootLayout = (YdRelativeLayout) findViewById(R.id.rlRoot);
        cancelLayout = (YdLinearLayout) findViewById(R.id.llCancel);
        titleView = (YdTextView) findViewById(R.id.tvTitle);
        finishButton = (YdTextView) findViewById(R.id.tvFinish);
        teamList = (YdRecyclerView) findViewById(R.id.rvList);
        adapter = new TeamSelectAdapter(getContext());
        teamList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        teamList.setAdapter(adapter);
        // Clearing first means the only selection marked afterwards is the saved favourite, if one
        // exists.
        WorldCupTeamData.getInstance().setSelectedTeamId("");
        teams = WorldCupTeamData.getInstance().getGroups();
        adapter.setTeamGroups(teams);

        // The snap helper makes the list settle on a single item after each fling.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(teamList);

        String teamFromId = GlobalDataCache.getInstance().getDefaultUserData().getWorldCupFavoriteTeamFromId();
        // This runs after finishButton has been found, because applyFavoriteTeam selects it.
        applyFavoriteTeam(teamFromId);


        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                new Report.Builder(2502).page(3000).card(801).submit();
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The finish button is only selected once a team has been chosen
                if (finishButton.isSelected()) {
                    // onAllFinish needs both the transport result and the API result to succeed
                    // before anything is stored; any failure just closes the dialog.
                    SaveFavoriteTeamTask saveFavoriteTeamTask = new SaveFavoriteTeamTask(new BaseTaskListener() {
                        @Override
                        public void onAllFinish(BaseTask task) {
                            SaveFavoriteTeamTask task1 = (SaveFavoriteTeamTask) task;
                            if (task1.getResult().isSuccessful() && task1.getAPIResult().isSuccessful()) {
                                // After the server confirms, the id is saved in the data manager
                                // and the user data, then the listener is told, the selection is
                                // posted and the dialog closes, in that order.
                                WorldCupDataManager.getInstance().saveFavoriteTeam(false, teamId);
                                GlobalDataCache.getInstance().getDefaultUserData().setWorldCupFavoriteTeamFromId(teamId);
                                if (listener != null) {
                                    listener.onComplete();
                                }
                                EventBus.getDefault().post(new PositionedItem(selectedTeam, 1));
                                dismiss();
                            } else {
                                dismiss();
                            }
                        }
                    });
                    saveFavoriteTeamTask.setTeamId(teamId);
                    saveFavoriteTeamTask.dispatch();
                    new Report.Builder(2502).page(3000).card(803).submit();

                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The check prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        new Report.Builder(2301).page(3000).submit();
    }

    private void applyFavoriteTeam(String teamFromId) {
        // A null or empty id is ignored, so the finish button stays unselected and teamId is
        // unchanged.
        if (!TextUtils.isEmpty(teamFromId)) {
            finishButton.setSelected(true);
            teamId = teamFromId;
            selectedTeam = WorldCupTeamData.getInstance().findTeam(teamId);
            WorldCupTeamData.getInstance().setSelectedTeamId(teamFromId);
        }
    }

    @Override
    public void dismiss() {
        // Cancel and both save outcomes all end here, so the subscription made in init is always
        // released when the dialog closes.
        EventBus.getDefault().unregister(this);
        // When the dialog was opened from the home activity, closing it in any way leads on to the
        // channel activity.
        if(context instanceof NavibarHomeActivity){
            context.startActivity(new Intent(context, WorldCupChannelActivity.class));
        }
        super.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventComming(PositionedItem event) {
        // The event's team id replaces the current selection, and the list is redrawn to show it.
        applyFavoriteTeam(event.item.getFromId());
        adapter.notifyDataSetChanged();
    }

    public interface OnSavedListener {
        public void onComplete();
    }
}
