/*
 * Shows a list of keyword channels, each row with its name and a button that blocks or unblocks
 * it. The fragment passed in does the actual add or delete with type 2; each holder keeps the
 * Channel and position it was last bound to, so a click can act on that entry. After a click the
 * holder flips the channel's isBlocked flag, writes it back through the adapter and redraws the
 * button.
 */
package com.wellatro.news.ui.settings.block.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ubix.ssp.R;
import com.wellatro.customwidgets.utils.ClickUtil;
import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.settings.block.fragment.BlockContentFragment;
import com.wellatro.news.ui.settings.block.helper.BlockManagementReportHelper;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

import java.util.List;

public class BlockContentKeywordAdapter extends RecyclerView.Adapter<BlockContentKeywordAdapter.KeywordViewHolder> {
    public final List<Channel> datas;
    public final BlockContentFragment fragment;

    public BlockContentKeywordAdapter(List<Channel> datas, BlockContentFragment fragment) {
        this.datas = datas;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public KeywordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder gets the adapter so its click handler can reach the fragment and the data
        // list.
        return new KeywordViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131559526, parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull KeywordViewHolder holder, int position) {
        holder.onBind(datas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows no rows instead of failing.
        if(datas==null){
            return 0;
        }else{
            return datas.size();
        }
    }

    /**
     * Only the flag in the list changes; no notify call is made, because the clicked holder
     * redraws its own button.
     */
    public final void changeBlockStatus(int position, boolean b) {
        datas.get(position).isBlocked = b;
    }

    public static class KeywordViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView vName;
        public final TextView vBlockBtn;
        /**
         * Position and channel are set on every bind, because a recycled holder must act on the
         * entry it now shows.
         */
        public int position;
        public BlockContentKeywordAdapter adapter;
        public Channel channel;

        public KeywordViewHolder(View itemView, BlockContentKeywordAdapter adapter) {
            super(itemView);

            vName = itemView.findViewById(R.id.title);
            vBlockBtn = itemView.findViewById(2131362266);
            ClickUtil.setClickListener(vBlockBtn, this);

            this.adapter = adapter;
        }

        public void onBind(Channel channel, int position) {
            vName.setText(channel.name);
            setBlockStatus(channel.isBlocked);
            this.channel = channel;
            this.position = position;
        }

        /**
         * The blocked look depends on night mode, read fresh on each call, while the unblocked
         * look uses one set of resources in both modes.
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
                // The branch reads the flag before it is flipped, so a blocked keyword is deleted
                // and an unblocked one added; flipping first would reverse the action.
                if(channel.isBlocked) {
                    adapter.fragment.deleteBlock(channel, 2);
                    CustomizedToastUtil.showPrompt("已取消屏蔽", true);
                }
                else{
                    adapter.fragment.addBlock(channel, 2);
                }
                // The label matches the keyword tab name set up in BlockManagementAdapter.
                BlockManagementReportHelper.report(channel, "关键词");

                channel.isBlocked = !channel.isBlocked;
                adapter.changeBlockStatus(position, channel.isBlocked);
                setBlockStatus(channel.isBlocked);
            }
        }
    }
}
