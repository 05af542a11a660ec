/*
 * Lists the user's interest groups in a vertical list, with a fixed "add" row first. Each time the
 * fragment resumes, it reloads the groups from the shared group manager and deletes the names that
 * the manager reported back. When no placeholder folder is needed after a deletion, it posts a
 * sticky event. Tapping a group opens its preview and logs a report, and tapping the add row opens
 * group creation and logs another report.
 */
package com.wellatro.news.interest;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.Group;
import com.wellatro.news.event.channel.InterestAllDeleteEvent;
import com.wellatro.news.ui.app.AppPreviewActivity;
import com.wellatro.news.ui.navibar.GroupCreateActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.report.Report;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InterestManageFragment extends Fragment {
    private InterestAdapter mAdapter;
    private RecyclerView mRecyclerView;

    public InterestManageFragment() {
        super();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_interest_manage_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = view.findViewById(R.id.interests);
        mRecyclerView.setHasFixedSize(true);
        // getActivity() is passed as the adapter's context, which the add row later casts to
        // Activity.
        mAdapter = new InterestAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onResume() {
        super.onResume();
        ArrayList<Group> currentData = new ArrayList<>();
        List<String> deletedInterestNames = new ArrayList<>();
        // Both lists start empty and are read back after the call: one feeds the adapter, and the
        // other holds the names to delete.
        GroupDataManager.getInstance().getReverseInterestGroups(currentData, deletedInterestNames);
        mAdapter.updateData(currentData);
        if (!deletedInterestNames.isEmpty()) {
            String[] fakeGroupNames = new String[deletedInterestNames.size()];
            deletedInterestNames.toArray(fakeGroupNames);
            GroupDataManager.getInstance()
                    .deleteGroup(fakeGroupNames, new GroupDataManager.OnGroupRemoveListener() {
                        @Override
                        public void onChannelGroupDelete(int i, String s) {
                            if (!GroupDataManager.getInstance().shouldAddFakeInterestFolder()) {
                                EventBus.getDefault().postSticky(new InterestAllDeleteEvent(true));
                            }
                        }
                    });
        }
    }

    /**
     * Holds the add row, which needs no bound views because its click listener is set on the item
     * view.
     */
    public static class InterestAddViewHolder extends RecyclerView.ViewHolder {

        public InterestAddViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class InterestItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIcon;
        public TextView mInterestName;
        public TextView mChannelCount;

        public InterestItemViewHolder(View itemView) {
            super(itemView);
            mIcon = itemView.findViewById(R.id.interest_icon);
            mInterestName = itemView.findViewById(R.id.interest_name);
            mChannelCount = itemView.findViewById(R.id.channel_count);
        }
    }

    /**
     * Row 0 is always the add row, and group rows are shifted down by one, so getItemCount,
     * getItemViewType and onBindViewHolder must agree on that offset.
     */
    public static class InterestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final List<Group> mData = new ArrayList<>();
        public final Context context;

        public InterestAdapter(Context context) {
            this.context = context;
        }

        /**
         * A null argument keeps the current data but still triggers a redraw.
         */
        public void updateData(List<Group> updateDate) {
            if (updateDate != null) {
                mData.clear();
                mData.addAll(updateDate);
            }
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // View type 0 is produced only for position 0, by getItemViewType.
            if (viewType == 0) {
                return new InterestAddViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_interest_add_layout, parent, false));
            } else {
                return new InterestItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_interest_manage_layout, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            if (position != 0) {
                // Maps the row back to the data index. For example, position 3 shows mData.get(2).
                final Group group = mData.get(position - 1);
                if (holder instanceof InterestItemViewHolder) {
                    InterestItemViewHolder interestItemViewHolder = (InterestItemViewHolder) holder;
                    // Multiplies the icon background by the group's color, with white for a
                    // missing or invalid color.
                    interestItemViewHolder.mIcon.getBackground().setColorFilter(getColor(group.bgColor), PorterDuff.Mode.MULTIPLY);
                    interestItemViewHolder.mInterestName.setText(group.name);
                    // Shows one less than the size of the group's channel list, followed by the
                    // unit string.
                    interestItemViewHolder.mChannelCount.setText((group.channels.size() - 1) + ResourceUtil.getString(R.string.width_columns));
                    interestItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppPreviewActivity.launchActivity(context, group);
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("group_name", group.name);
                            new Report.Builder(1107)
                                    .page(17)
                                    .card(1022)
                                    .extraParams(contentValues).submit();
                        }
                    });
                }
            } else {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Relies on the context being an Activity, which holds because the
                        // fragment builds the adapter from getActivity().
                        GroupCreateActivity.launchForCreate((Activity) context, null, 0);
                        new Report.Builder(3225)
                                .page(17)
                                .submit();
                    }
                });
            }
        }

        /**
         * Parses a color string with Color.parseColor and falls back to white on null, empty or
         * unparseable input. For example, "#FF0000" gives red, and "abc" gives white.
         */
        public final int getColor(String bgColor) {
            if (!TextUtils.isEmpty(bgColor)) {
                try {
                    return Color.parseColor(bgColor);
                } catch (IllegalArgumentException e) {
                    return Color.WHITE;
                }
            } else {
                return Color.WHITE;
            }
        }

        @Override
        public int getItemCount() {
            // Adds one for the add row, so an empty list still shows that row.
            return mData.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return 0;
            } else {
                return 1;
            }
        }
    }
}
