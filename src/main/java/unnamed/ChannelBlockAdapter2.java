/*
 * Shows a list of channels with a block/unblock toggle on each row. The adapter owns the channel
 * list and the fragment that performs blocking. Each view holder keeps the channel and position it
 * was last bound to, plus a reference back to the adapter. A tap on a row's button asks the
 * fragment to add or remove the block, reports it, flips the channel's isBlocked flag, writes the
 * flag into the list entry at the stored position and redraws the button.
 */
package unnamed;

import com.wellatro.nightmode.preference.NightModeConfig;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.settings.block.fragment.BlockContentFragment;
import com.wellatro.news.ui.settings.block.helper.BlockManagementReportHelper;

import java.util.List;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ResourceUtil;

public class ChannelBlockAdapter2 extends RecyclerView.Adapter<ChannelBlockAdapter2.ChannelViewHolder> {


    public static class ChannelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final YdNetworkImageView iconView;
        public final YdNetworkImageView avatarView;
        public final TextView nameView;
        public final TextView summaryView;
        public final TextView blockButton;

        /**
         * Set only by bind and read on click to find the list entry to update.
         */
        public int position;
        public Channel channel;
        public ChannelBlockAdapter2 adapter;


        public ChannelViewHolder(View view, ChannelBlockAdapter2 adapter) {
            super(view);

            iconView = (YdNetworkImageView) view.findViewById(R.id.icon);
            avatarView = (YdNetworkImageView) view.findViewById(R.id.avatar);
            nameView = (TextView) view.findViewById(R.id.name);
            summaryView = (TextView) view.findViewById(R.id.summary);
            blockButton = (TextView) view.findViewById(R.id.block_btn);
            ClickUtils.setThrottledClickListener(blockButton, this);

            this.adapter = adapter;
        }

        public void bind(Channel channel, int position) {
            // A null channel returns early, leaving the holder's previous channel, position and
            // view contents in place.
            if (channel == null) return;

            this.channel = channel;
            nameView.setText(channel.name);
            summaryView.setText(channel.summary);

            iconView.withRoundAsCircle(true)
                    .withImageUrl(channel.image)
                    .withImageSize(8)
                    .withDirectUrl(true)
                    .build();
            // The avatar slot shows a star drawable chosen from the channel's wemediaVPlus value,
            // not a network image.
            avatarView.setImageResource(ImageResources.getStarIconRes(channel.wemediaVPlus));

            updateBlockButton(channel.isBlocked);

            this.position = position;
        }

        /**
         * Blocked rows show the cancel-block label with a background and text color that follow
         * the night-mode setting. Unblocked rows show the block label with a fixed background and
         * white text in either mode.
         */
        public final void updateBlockButton(boolean blocked) {
            if (blocked) {
                blockButton.setText(ResourceUtil.getString(R.string.cancel_block_btn));
                blockButton.setBackgroundResource(NightModeConfig.getInstance().getNightMode() ? R.drawable.press_block_btn_bg_night : R.drawable.press_block_btn_bg);
                blockButton.setTextColor(ResourceUtil.getColor(NightModeConfig.getInstance().getNightMode() ? R.color.content_summary1_night : R.color.content_summary1));
            } else {
                blockButton.setText(ResourceUtil.getString(R.string.block_btn));
                blockButton.setBackgroundResource(R.drawable.block_btn_bg);
                blockButton.setTextColor(ResourceUtil.getColor(R.color.white));
            }
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.block_btn) {
                // Reads the flag before it is flipped: a blocked channel gets deleteBlock and a
                // toast, while an unblocked one gets addBlock and no toast.
                if (channel.isBlocked) {

                    // 取消屏蔽
                    getFragment(adapter).deleteBlock(channel, 1);
                    CustomizedToastUtil.showPrompt("已取消屏蔽", true);

                } else {

                    getFragment(adapter).addBlock(channel, 1);

                }
                // Reporting runs before the toggle, so it sees the state from before the tap.
                BlockManagementReportHelper.report(channel, "用户");
                channel.isBlocked = !channel.isBlocked;
                // Copies the new flag into the adapter's list entry at the stored position; this
                // throws IndexOutOfBoundsException if that position is outside the list.
                updateBlockState(adapter, position, channel.isBlocked);
                updateBlockButton(channel.isBlocked);
            }
        }
    }

    /**
     * Kept as passed in. getItemCount treats null as empty, while onBindViewHolder indexes it
     * directly.
     */
    public final List<Channel> channels;
    public BlockContentFragment fragment;

    public ChannelBlockAdapter2(List<Channel> channels, BlockContentFragment fragment) {
        this.channels = channels;
        this.fragment = fragment;
    }

    public static BlockContentFragment getFragment(ChannelBlockAdapter2 adapter) {
        return adapter.fragment;
    }

    public static void updateBlockState(ChannelBlockAdapter2 adapter, int position, boolean blocked) {
        adapter.setBlocked(position, blocked);
    }

    public final void setBlocked(int position, boolean isBlocked) {
        channels.get(position).isBlocked = isBlocked;
    }

    @NonNull
    @Override
    public ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false so the RecyclerView attaches the row itself. Each holder receives
        // this adapter for its click callbacks.
        return new ChannelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_content_block_item, parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelViewHolder holder, int position) {
        Channel channel = channels.get(position);
        holder.bind(channel, position);
    }

    @Override
    public int getItemCount() {
        return channels == null ? 0 : channels.size();
    }


}
