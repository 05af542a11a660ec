/*
 * Debug screen that lists every floating ad card stored in the local database as plain rows.
 * onCreate loads the cards once and hands them to LaunchScreenAdapter, which flattens each card
 * into a fixed run of labelled text rows plus one image row, stored as (ViewType, value) pairs.
 * The adapter uses each pair's ViewType ordinal as the RecyclerView view type. onCreateViewHolder
 * builds a bare widget for it, and ViewHolder.onBind fills that widget from the pair's value,
 * decoding images from the card's local file path.
 */
package com.wellatro.ad.ui.feed.test;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.db.FloatingDbORMUtil;
import com.wellatro.news.ui.comment.data.BaseHolder;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class InternalFloaingAdActivity extends Activity {
    public InternalFloaingAdActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setBackgroundDrawableResource(R.color.text_white);
        List<AdvertisementCard> cards = FloatingDbORMUtil.getInstance().retrieveAllAdCards();
        // The list is built in code and becomes the whole content view, laid out vertically.
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setAdapter(new LaunchScreenAdapter(this, cards));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.setContentView(recyclerView);
    }

    /**
     * Row kinds. Each constant's ordinal is also its RecyclerView view type, matched in
     * onCreateViewHolder.
     */
    public enum ViewType {
        Image,
        Text,
        Button,
        Color;

        private ViewType() {
        }
    }

    public class LaunchScreenAdapter extends RecyclerView.Adapter<ViewHolder> {
        public final List<Pair<ViewType, ?>> arrayList;
        public final Context mContext;

        public LaunchScreenAdapter(Context context, List<AdvertisementCard> list) {
            this.arrayList = new ArrayList(20);
            // A null list gives one message row, while an empty list gives no rows at all.
            // Numbering starts at 1, so the first card's header reads 1: followed by dashes.
            if (list != null) {
                int count = 0;

                for (AdvertisementCard card: list) {
                    ++count;
                    this.addItem(card, count);
                }
            } else {
                this.arrayList.add(new Pair(ViewType.Text, "No splash data."));
            }

            this.mContext = context;
        }

        public int getItemViewType(int position) {
            ViewType type = this.getItem(position).first;
            return type.ordinal();
        }

        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The context-built holder is only kept for an unknown view type. Color rows get a
            // TextView, like Text rows.
            ViewHolder holder = new ViewHolder(parent.getContext());
            if (viewType == ViewType.Image.ordinal()) {
                holder = new ViewHolder(new ImageView(this.mContext));
            } else if (viewType == ViewType.Text.ordinal() || viewType == ViewType.Color.ordinal()) {
                holder = new ViewHolder(new TextView(this.mContext));
            } else if (viewType == ViewType.Button.ordinal()) {
                holder = new ViewHolder(new Button(this.mContext));
            }

            return holder;
        }

        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.onBind(this.getItem(position));
        }

        public Pair<ViewType, ?> getItem(int position) {
            return (Pair)this.arrayList.get(position);
        }

        public int getItemCount() {
            return this.arrayList.size();
        }

        /**
         * Appends 14 rows per card: a numbered divider, nine field rows, the image row, the click
         * URL row and two empty spacer rows. Three cards give 42 rows. The index only feeds the
         * divider text.
         */
        public final void addItem(AdvertisementCard card, int index) {

            this.arrayList.add(new Pair(ViewType.Text, index + ": ----------------------"));
            this.arrayList.add(new Pair(ViewType.Text, "aid: " + card.getAid()));
            this.arrayList.add(new Pair(ViewType.Text, "tid: " + card.getTid()));
            this.arrayList.add(new Pair(ViewType.Text, "eid: " + card.getEid()));
            this.arrayList.add(new Pair(ViewType.Text, "adsfrom: " + card.getAdsFrom()));
            this.arrayList.add(new Pair(ViewType.Text, "dspName: " + card.getDspName()));
            this.arrayList.add(new Pair(ViewType.Text, "duration: " + card.getAdDuration()));
            this.arrayList.add(new Pair(ViewType.Text, "expire time: " + card.getExpireTime()));
            this.arrayList.add(new Pair(ViewType.Text, "image url: " + card.getImageUrl()));
            this.arrayList.add(new Pair(ViewType.Text, "local file path: " + card.getLocalImageFilePath()));
            // The image row holds the bare path, which onBind decodes from disk. A null path
            // counts as empty there.
            this.arrayList.add(new Pair(ViewType.Image, card.getLocalImageFilePath()));

            this.arrayList.add(new Pair(ViewType.Text, "click_url: " + card.getClickUrl()));

            this.arrayList.add(new Pair(ViewType.Text, ""));
            this.arrayList.add(new Pair(ViewType.Text, ""));
        }
    }

    /**
     * Wraps a single widget. Only the field matching that widget's type is set, and the other two
     * stay null.
     */
    public static class ViewHolder extends BaseHolder {
        public TextView txtView;
        public ImageView imgView;
        public Button button;

        public ViewHolder(View itemView) {
            super(itemView);
            // Button is tested before TextView because Button is a TextView subclass. In the other
            // order a button would be stored as txtView and button would stay null.
            if (itemView instanceof Button) {
                this.button = (Button)itemView;
            } else if (itemView instanceof TextView) {
                this.txtView = (TextView)itemView;
            } else if (itemView instanceof ImageView) {
                this.imgView = (ImageView)itemView;
            }

        }

        /**
         * Sets no widget field, so binding a Text or Image row to this holder throws
         * NullPointerException.
         */
        public ViewHolder(Context context) {
            super(context);
        }

        public void onBind(Pair<ViewType, ?> pair) {
            // Button and Color rows bind nothing; Color reaches the default case.
            switch(pair.first) {
                case Text:
                    this.txtView.setBackgroundColor(this.txtView.getResources().getColor(R.color.panel_bg));
                    this.txtView.setText((CharSequence)pair.second);
                    break;
                case Button:
                default:
                    break;
                case Image:
                    String path = (String)pair.second;
                    if (!TextUtils.isEmpty(path)) {
                        Bitmap bitmap = this.getLocalBitmap(path);
                        if (bitmap != null) {
                            this.imgView.setImageBitmap(bitmap);
                        }
                    } else {
                        // An empty path clears the image so a recycled view stops showing the
                        // previous card's picture.
                        this.imgView.setImageBitmap((Bitmap)null);
                    }
            }

        }

        @Nullable
        public Bitmap getLocalBitmap(String imageFilePath) {
            FileInputStream fis = null;

            try {
                try {
                    fis = new FileInputStream(imageFilePath);
                    return BitmapFactory.decodeStream(fis);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return null;
                }
            } finally {
                try {
                    if (fis != null) {
                        fis.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
    }
}
