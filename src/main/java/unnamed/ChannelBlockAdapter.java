/*
 * Lists channels as rows, each with a button that blocks or unblocks it. Each holder keeps its
 * bound channel and position. A click asks the owning BlockContentFragment to add or delete the
 * block, reports the action, flips the channel's isBlocked flag in the list and redraws the
 * button. The list is the object the caller passed in, so flag changes are visible to the caller.
 */
package unnamed;

import com.wellatro.nightmode.preference.NightModeConfig;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.media.R;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.settings.block.fragment.BlockContentFragment;
import com.wellatro.news.ui.settings.block.helper.BlockManagementReportHelper;

import java.util.List;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ResourceUtil;

public class ChannelBlockAdapter extends RecyclerView.Adapter<ChannelBlockAdapter.ChannelViewHolder> {
    public final List<Channel> channels;
    public final BlockContentFragment fragment;

    public ChannelBlockAdapter(List<Channel> channels, BlockContentFragment fragment) {
        this.channels = channels;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows instead of failing.
        return channels == null ? 0 : channels.size();
    }

    /**
     * Writes to the Channel object held in the list, so the state survives recycling and
     * rebinding.
     */
    public final void setChannelBlocked(int index, boolean blocked) {
        Channel channel = channels.get(index);
        channel.isBlocked = blocked;
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelViewHolder holder, int position) {
        holder.bind(channels.get(position), position);
    }

    @NonNull
    @Override
    public ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still applies its layout params.
        return new ChannelViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131559522, parent, false), this);
    }

    public static class ChannelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public Channel channel;
        public int position;
        public ChannelBlockAdapter adapter;

        public final TextView titleView;
        public final TextView blockButton;

        public ChannelViewHolder(View itemView, final ChannelBlockAdapter adapter) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            blockButton = itemView.findViewById(com.wellatro.news.R.id.block_item_btn);
            ClickUtils.setThrottledClickListener(blockButton, this);
            this.adapter = adapter;
        }

        public void bind(final Channel channel, int position) {
            titleView.setText(channel.name);
            // onClick relies on channel and position being set here, so a holder must be bound
            // before it can be clicked.
            updateBlockState(channel.isBlocked);
            this.channel = channel;
            this.position = position;
        }

        /**
         * Blocked rows pick background and text colour by the current night mode; unblocked rows
         * use one background and white text in both modes.
         */
        public final void updateBlockState(boolean blocked) {
            if (blocked) {
                blockButton.setText(ResourceUtil.getString(2131886532));
                blockButton.setBackgroundResource(NightModeConfig.getInstance().getNightMode() ? 2131231419 : 2131231337);
                blockButton.setTextColor(ResourceUtil.getColor(NightModeConfig.getInstance().getNightMode() ? 2131100235 : 2131101338));
            } else {
                blockButton.setText(ResourceUtil.getString(2131886185));
                blockButton.setBackgroundResource(2131231369);
                blockButton.setTextColor(ResourceUtil.getColor(com.bytedance.sdk.openadsdk.R.color.white));
            }
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == com.wellatro.news.R.id.block_item_btn) {
                // Branches on the state before the toggle: a blocked channel goes to deleteBlock,
                // an unblocked one to addBlock, both with 2 as the second argument.
                if (channel.isBlocked) {
                    //取消屏蔽
                    BlockContentFragment f = adapter.fragment;
                    f.deleteBlock(channel, 2);
                    CustomizedToastUtil.showPrompt("已取消屏蔽", true);
                } else {
                    //屏蔽
                    BlockContentFragment f = adapter.fragment;
                    f.addBlock(channel, 2);
                }
                BlockManagementReportHelper.report(channel, "关键词");
                // The flip comes after the fragment call and the report, so both see the old
                // value; the next lines keep flag, list and button in agreement.
                channel.isBlocked = !channel.isBlocked;
                adapter.setChannelBlocked(position, channel.isBlocked);
                updateBlockState(channel.isBlocked);
            }
        }
    }
}
