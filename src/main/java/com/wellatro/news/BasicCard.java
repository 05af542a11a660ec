package com.wellatro.news;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.wellatro.R;

/**
 * The title row of a video list: a title, and a text shown in its place when the list is empty.
 */
public class BasicCard extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView textView;

    public BasicCard(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.title);
        textView = itemView.findViewById(R.id.textView);
    }
}
