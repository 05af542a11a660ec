/*
 * Lists AiAnswerRecommend entries as underlined titles. A tap notifies onItemClickListener, opens
 * the entry and logs "click_answer_related". Entries whose ctype is "video_live" or "video" pause
 * mPLayerHelper if it is playing and open in VineNavigator; every other entry opens NewsActivity
 * by doc id. dataList must be assigned before the adapter is queried, because getItemCount reads
 * its size directly.
 */
package com.wellatro.news.voice.adapter;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.content.video.vine.VineNavigator;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.voice.bean.AiAnswerRecommend;
import com.wellatro.player.contract.IPLayerHelper;
import com.wellatro.report.ReportProxy;

import java.util.List;

public class AiPlayAnswerRecommendAdapter extends RecyclerView.Adapter<AiPlayAnswerRecommendAdapter.ViewHolder> {
    public List<AiAnswerRecommend> dataList;
    public OnItemClickListener onItemClickListener;
    public IPLayerHelper mPLayerHelper;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(2131559507, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position is captured for the click lambda, so the listener receives the position
        // this row had when it was last bound.
        int tposition = position;
        AiAnswerRecommend noun = dataList.get(tposition);
        SpannableString spannableString = new SpannableString(noun.getTitle());
        // The underline runs over the whole title, from 0 to its length.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.textView.setText(spannableString);
        holder.itemView.setOnClickListener(v -> {
            // The listener is optional and is called before navigation starts.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(tposition);
            }
            if ("video_live".equals(noun.getCtype()) || "video".equals(noun.getCtype())) {
                if (mPLayerHelper != null && mPLayerHelper.isPlaying()) {
                    mPLayerHelper.pause();
                }
                new VineNavigator(holder.itemView.getContext(), 5)
                        .setPlayCardId(noun.getDocId())
                        .setActionDocid(noun.getDocId())
                        .navigate(holder.itemView.getContext());

            } else {
                Intent intent = new Intent(holder.itemView.getContext(), NewsActivity.class);
                intent.putExtra("docid", noun.getDocId());
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                holder.itemView.getContext().startActivity(intent);
            }
            // The event is logged after both navigation branches, so each tap is counted once.
            ReportProxy.logEvent(ContextUtil.getContext(), "click_answer_related");
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(2131366516);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
