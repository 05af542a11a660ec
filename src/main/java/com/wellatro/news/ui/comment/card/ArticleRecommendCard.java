/*
 * A view holder for a recommended-articles block: a topic title above a nested vertical list that
 * ArticleRecommendAdapter populates. The content is filled in by the constructor from fixed
 * strings rather than from bound data, so every instance shows the same title and three entries.
 */
package com.wellatro.news.ui.comment.card;

import com.jalrelia.wellatro.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.comment.adapter.ArticleRecommendAdapter;
import com.wellatro.news.widget.YdMaxRecyclerView;
import com.wellatro.nightmode.widget.YdTextView;

import java.util.ArrayList;
import java.util.List;

public class ArticleRecommendCard extends RecyclerView.ViewHolder {
    public YdTextView tvTopicTitle;
    public YdMaxRecyclerView rvRecommend;
    public ArticleRecommendAdapter adapter;

    @SuppressLint("LinearLayoutManagerDetector")
    public ArticleRecommendCard(View itemView, Context context) {
        super(itemView);
        tvTopicTitle = itemView.findViewById(R.id.tv_topic_title);
        rvRecommend = itemView.findViewById(R.id.rv_recommend);
        // A LinearLayoutManager created with only a context lays out vertically.
        rvRecommend.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ArticleRecommendAdapter(context);
        rvRecommend.setAdapter(adapter);
        initData();
    }

    public final void initData() {
        // The title and list entries are hard-coded literals, and initData runs from the
        // constructor, so no caller supplies or changes them.
        tvTopicTitle.setText("#印度疫情#相关文章");
        List<String> dataSet = new ArrayList<>();
        dataSet.add("印度疫情为什么变得这么严重？");
        dataSet.add("印度疫情会波及周边国家吗？");
        dataSet.add("印度疫情最严重的几个城市？");
        adapter.updateData(dataSet);
    }
}
