/*
 * Shows blocked user channels with a round avatar, a verification icon, name, summary and a
 * block/unblock button. Clicks go to the fragment's addBlock or deleteBlock with type 1, unlike
 * the keyword adapter's 2. Each holder stores the Channel and position from its last bind; after a
 * click it flips isBlocked, writes it back through the adapter and redraws the button.
 */
package com.wellatro.news.ui.settings.block.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.customwidgets.utils.ClickUtil;
import com.wellatro.news.data.Channel;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.settings.block.fragment.BlockContentFragment;
import com.wellatro.news.ui.settings.block.helper.BlockManagementReportHelper;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

import java.util.List;

public class BlockContentUserAdapter extends RecyclerView.Adapter<BlockContentUserAdapter.UserViewHolder> {
    public final List<Channel> datas;
    public BlockContentFragment fragment;
    public BlockContentUserAdapter(List<Channel> datas, BlockContentFragment fragment) {
        this.datas = datas;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131559527, parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {
        holder.onBind(datas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if(datas == null) {
            return 0;
        }
        else{
            return datas.size();
        }
    }

    /**
     * Updates the stored entry only; the clicked holder repaints itself, so no notify call
     * follows.
     */
    public final void changeBlockStatus(int position, boolean b) {
        datas.get(position).isBlocked = b;
    }

    public static class UserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final YdNetworkImageView vImage;
        public final YdNetworkImageView vImageVIcon;
        public final TextView vName;
        public final TextView vDescription;
        public final TextView vBlockBtn;
        /**
         * Filled in by onBind so the click handler knows which entry this row shows.
         */
        public int position;
        public BlockContentUserAdapter adapter;
        public Channel channel;

        public UserViewHolder(View itemView, BlockContentUserAdapter adapter) {
            super(itemView);

            vImage = itemView.findViewById(2131367410);
            vImageVIcon = itemView.findViewById(2131367421);
            vName = itemView.findViewById(2131367415);
            vDescription = itemView.findViewById(2131367407);
            vBlockBtn = itemView.findViewById(2131362266);
            ClickUtil.setClickListener(vBlockBtn, this);

            this.adapter = adapter;
        }

        public void onBind(Channel channel, int position) {
            // A null entry returns before any field is set, so the holder keeps the channel,
            // position and views from its previous bind.
            if(channel == null) {
                return;
            }
            this.channel = channel;
            vName.setText(channel.name);
            vDescription.setText(channel.summary);
            // The avatar is drawn as a circle, uses the image URL as given because of
            // withDirectUrl(true), and passes size 8 to the image builder.
            vImage.withRoundAsCircle(true).withImageUrl(channel.image).withImageSize(8).withDirectUrl(true).build();
            // The icon comes from the channel's wemediaVPlus value through ImageUtil.
            vImageVIcon.setImageResource(ImageUtil.selectBigRoundVIcon(channel.wemediaVPlus));
            setBlockStatus(channel.isBlocked);
            this.position = position;
        }

        /**
         * Blocked rows pick background and text colour by the current night mode; unblocked rows
         * use the same resources in both modes.
         */
        public final void setBlockStatus(boolean isBlocked) {
            if(isBlocked) {
                vBlockBtn.setText(ResourceUtil.getString(2131886539));
                vBlockBtn.setBackgroundResource((NightModeConfig.getInstance().getNightMode()) ? 2131231424 : 2131231342);
                vBlockBtn.setTextColor(ResourceUtil.getColor((NightModeConfig.getInstance().getNightMode()) ? 2131100236 : 2131101366));
            }
            else{
                vBlockBtn.setText(ResourceUtil.getString(2131886188));
                vBlockBtn.setBackgroundResource(2131231374);
                vBlockBtn.setTextColor(ResourceUtil.getColor(2131101351));
            }
        }

        @Override
        public void onClick(View v) {
            if(v.getId() == 2131362266) {
                // The current flag decides between delete and add before it is flipped, so the
                // fragment always gets the action opposite to what the row showed.
                if(channel.isBlocked) {
                    adapter.fragment.deleteBlock(channel, 1);
                    CustomizedToastUtil.showPrompt("已取消屏蔽", true);
                }
                else{
                    adapter.fragment.addBlock(channel, 1);
                }
                BlockManagementReportHelper.report(channel, "用户");

                // The flag is flipped after the fragment call and the report, and the button is
                // redrawn from the new value.
                channel.isBlocked = !channel.isBlocked;
                adapter.changeBlockStatus(position, channel.isBlocked);
                setBlockStatus(channel.isBlocked);
            }
        }
    }
}
