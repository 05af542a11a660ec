/*
 * Lays out one group: a name label above four team views. setData copies the group's name and each
 * of its team entries into those views, in order.
 */
package com.wellatro.news.ui.worldcup.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.wellatro.news.R;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.WorldCupTeamData;

public class WorldCupGroupView extends YdLinearLayout {

    private YdTextView groupName;
    private WorldCupTeamView firstTeam;
    private WorldCupTeamView secondTeam;
    private WorldCupTeamView thirdTeam;
    private WorldCupTeamView fourthTeam;

    /**
     * The order matches the layout's first to fourth slots, so index i of a group's team list goes
     * to slot i.
     */
    private final List<WorldCupTeamView> teamViews = new ArrayList<>();

    public WorldCupGroupView(Context context) {
        super(context);
        initViews();
    }

    public WorldCupGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public WorldCupGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflates the group layout into this view itself, so the lookups below search its new
        // children.
        inflate(getContext(), R.layout.layout_worldcup_group, this);
        groupName = (YdTextView) findViewById(R.id.tvGroupName);
        firstTeam = (WorldCupTeamView) findViewById(R.id.teamFirst);
        secondTeam = (WorldCupTeamView) findViewById(R.id.teamSecond);
        thirdTeam = (WorldCupTeamView) findViewById(R.id.teamThird);
        fourthTeam = (WorldCupTeamView) findViewById(R.id.teamFourth);
        teamViews.add(firstTeam);
        teamViews.add(secondTeam);
        teamViews.add(thirdTeam);
        teamViews.add(fourthTeam);
    }

    public void setData(WorldCupTeamData.TeamGroup data) {
        groupName.setText(data.getName());
        List<WorldCupTeamData.TeamEntry> teamEntries = data.getTeams();
        int count = teamEntries.size();
        // Expects at most four entries, since teamViews holds four. For example, with three
        // entries the fourth view is not touched and keeps whatever it showed before.
        for (int i = 0; i < count; i++) {
            teamViews.get(i).setData(teamEntries.get(i));
        }
    }
}
