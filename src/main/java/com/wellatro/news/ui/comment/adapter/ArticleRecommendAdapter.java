package com.wellatro.news.ui.comment.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One text row per recommended article title of ArticleRecommendCard.
 */
public class ArticleRecommendAdapter extends RecyclerView.Adapter<ArticleRecommendAdapter.TitleViewHolder> {

    public final Context context;
    public final List<String> titles = new ArrayList<>();

    public ArticleRecommendAdapter(Context context) {
        this.context = context;
    }

    public void updateData(List<String> dataSet) {
        titles.clear();
        if (dataSet != null) {
            titles.addAll(dataSet);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView titleView = new TextView(context);
        titleView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new TitleViewHolder(titleView);
    }

    @Override
    public void onBindViewHolder(@NonNull TitleViewHolder holder, int position) {
        holder.titleView.setText(titles.get(position));
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public TitleViewHolder(TextView itemView) {
            super(itemView);
            titleView = itemView;
        }
    }
}
