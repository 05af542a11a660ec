/*
 * Supplies the rows of a movie category list and reports taps on them through the default
 * EventBus. Each row shows the category name, plus its count when positive, capped at "1000+". The
 * row at selectIndex gets a themed background while the others are cleared. A tap stores the new
 * index and posts a selection event carrying the index and a name.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.presentation.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.event.migu.MiguMovieCategorySelectEvent;
import com.wellatro.news.ui.migu.MiguMovieCategoryCard;
import com.wellatro.news.ui.newslist.newstructure.migutv.presentation.widget.MiguMovieCategoryTextView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MovieCategoryAdapter extends RecyclerView.Adapter<MovieCategoryAdapter.MovieCategoryItemViewHolder>{

    public ArrayList<MiguMovieCategoryCard.MiGuMovieCategory> categories;
    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    public int selectIndex = 0;

    public void setData(ArrayList<MiguMovieCategoryCard.MiGuMovieCategory> categories) {
        // The list is kept by reference, so getItemCount and binding see later changes to it.
        this.categories = categories;
    }


    @NonNull
    @Override
    public MovieCategoryItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(2131558926, parent, false);
        return new MovieCategoryItemViewHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull MovieCategoryItemViewHolder holder, final int position) {
        final MiguMovieCategoryCard.MiGuMovieCategory category = categories.get(position);
        String name = category.name;
        int count = category.count;
        // A count above zero is appended in brackets. For example, 37 gives "name(37)" and 1500
        // gives "name(1000+)". A count of 0 or less leaves the bare name.
        if (count > 0) {
            String text = String.valueOf(count);
            if (count > 1000) {
                text = "1000+";
            }
            name = String.format("%s(%s)" , name, text);
        }

        // An empty name leaves the recycled text view with whatever text it had before.
        if (!TextUtils.isEmpty(name)) {
            holder.categoryTextView.setText(name);
        }

        holder.itemView.setSelected(position == selectIndex);
        // The selected row gets the themed background attribute on its text view. Other rows clear
        // the item and text view backgrounds to transparent.
        if (position == selectIndex) {
            holder.categoryTextView.setBackgroundAttr(2130969855);
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            holder.categoryTextView.setBackgroundColor(Color.TRANSPARENT);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click only updates the stored index and posts the event; this class repaints
                // no rows itself.
                selectIndex = position;
                // Position 0 posts an empty name rather than that row's own category name; all
                // other positions send the category name.
                if (position == 0) {
                    EventBus.getDefault().post(new MiguMovieCategorySelectEvent(selectIndex, ""));
                } else {
                    EventBus.getDefault().post(new MiguMovieCategorySelectEvent(selectIndex, category.name));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setData.
        return categories == null ? 0 : categories.size();
    }

    public static class MovieCategoryItemViewHolder extends RecyclerView.ViewHolder {

        public MiguMovieCategoryTextView categoryTextView;

        public MovieCategoryItemViewHolder(View itemView) {
            super(itemView);
            categoryTextView = itemView.findViewById(2131364731);
        }
    }
}
