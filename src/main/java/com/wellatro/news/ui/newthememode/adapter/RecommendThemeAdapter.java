/*
 * ListView adapter for recommended theme channels, one row per channel with image, title, summary
 * and a subscribe toggle. setData supplies the list and getList returns it. mDataSource and
 * mPresenter are fixed at construction and are passed, with the row position, on each toggle
 * click. Padding, divider and toggle state are reset on every bind, because rows come back through
 * convertView.
 */
package com.wellatro.news.ui.newthememode.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.ui.newthememode.contract.HotThemeAndMyThemeContract;
import com.wellatro.news.ui.newthememode.entity.ThemeSubscribedChannel;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.nightmode.widget.YdView;

import java.util.List;

public class RecommendThemeAdapter extends BaseAdapter {
    public List<ThemeSubscribedChannel> mWrappers;
    public final int mDataSource;
    public final HotThemeAndMyThemeContract.Presenter mPresenter;

    public RecommendThemeAdapter(int dataSource, HotThemeAndMyThemeContract.Presenter presenter) {
        mDataSource = dataSource;
        mPresenter = presenter;
    }

    @Override
    public int getCount() {
        // A null list reads as empty, so no rows are requested before setData.
        if (mWrappers == null)
            return 0;
        return mWrappers.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the Integer 0, not null, when no data is set.
        return (mWrappers == null) ? 0 : mWrappers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift if the list is reordered.
        return (mWrappers == null) ? 0 : position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyViewHolder holder = null;
        // Inflated without a parent, so the row root's layout attributes are not turned into
        // layout params.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(2131559545, null);
            holder = new MyViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }

        ThemeSubscribedChannel data = mWrappers.get(position);
        final Channel channel = data.getChannel();
        // Must run on every bind; otherwise a recycled row keeps the previous row's padding,
        // divider and toggle state.
        initView(holder, position, data.isBooked());

        holder.tvThemeTitle.setText(channel.name);
        holder.ivThemeImage.setCustomizedImageSize(500, 500);
        holder.ivThemeImage.setImageUrl(channel.image, 5, false);
        holder.tvThemeDesc.setText(channel.summary);

        // A new listener is attached on each bind so it captures this row's position. The
        // presenter gets the data-source id and position, not the channel.
        holder.btThemeBook.setOnButtonClickListener(new YdProgressButton.OnButtonClickListener() {
            @Override
            public void onClickInUnSelectedState(View v) {
                mPresenter.onChannelBooked(mDataSource, position);
            }

            @Override
            public void onClickInSelectedState(View v) {
                mPresenter.onChannelunBooked(mDataSource, position);
            }
        });


        return convertView;
    }

    public final void initView(MyViewHolder holder, int position, boolean isBooked) {
        // The first row gets 83 px of top padding, and the others 54 px.
        if (position == 0) {
            holder.rlRootView.setPadding(0, 83,
                    0, 0);
        } else {
            holder.rlRootView.setPadding(0, 54,
                    0, 0);
        }

        // The divider under the last row is hidden. INVISIBLE still keeps its space in the layout.
        if (position == getCount() - 1) {
            holder.divideLine.setVisibility(View.INVISIBLE);
        } else {
            holder.divideLine.setVisibility(View.VISIBLE);
        }
        if (isBooked) {
            holder.btThemeBook.setSelected(true);
        } else {
            holder.btThemeBook.setSelected(false);
        }
    }

    /**
     * Stores the caller's list itself, so later edits to it appear only after another notify.
     */
    public void setData(List<ThemeSubscribedChannel> data){
        mWrappers = data;
        notifyDataSetChanged();
    }

    public List<ThemeSubscribedChannel> getList(){
        return mWrappers;
    }

    /**
     * Finds the row's views once. It is kept in the row's tag and reused when convertView is
     * recycled.
     */
    public static class MyViewHolder {
        public final YdRoundedImageView ivThemeImage;
        public final YdTextView tvThemeTitle;
        public final YdTextView tvThemeDesc;
        public final YdProgressButton btThemeBook;
        public final YdRelativeLayout rlRootView;
        public final YdView divideLine;

        public MyViewHolder(View view) {
            rlRootView = (YdRelativeLayout) view.findViewById(R.id.rl_rootview);
            tvThemeTitle = (YdTextView) view.findViewById(R.id.tv_theme_title);
            ivThemeImage = (YdRoundedImageView) view.findViewById(R.id.iv_theme_image);
            tvThemeDesc = (YdTextView) view.findViewById(R.id.tv_theme_desc);
            btThemeBook = (YdProgressButton) view.findViewById(R.id.bt_theme_book);
            divideLine = (YdView) view.findViewById(R.id.line);
        }
    }
}
