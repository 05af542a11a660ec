/*
 * Shows an album's programmes as rows in a RecyclerView. Each row gets a title, a pay-or-play
 * icon, the update time as list-style time text and the duration as clock text. Tapping a row
 * opens the paid-FM screen with the album's cp number, the rid and the row position. setDataList
 * stores the list and redraws. The row layout is supplied by the caller.
 */
package com.wellatro.news.ui.payfm;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.payfm.AlbumDetailData;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.TimeUtil;

import java.util.List;

public class AlbumDetailProgrammeAdapter extends RecyclerView.Adapter<AlbumDetailProgrammeViewHolder> {
    public final Context mContext;
    public List<AlbumDetailData.SubInfoEntity> mDataList;
    public final LayoutInflater mInflater;
    /**
     * The layout resource used for every row; it must contain the views
     * AlbumDetailProgrammeViewHolder looks up.
     */
    public final int mLayoutResource;
    /**
     * mCpNumber and mRID are only passed through to the launch call on a row tap.
     */
    public final String mCpNumber;
    public final String mRID;

    public AlbumDetailProgrammeAdapter(Context context, int resId, String cp_number, String rid) {
        this.mLayoutResource = resId;
        this.mCpNumber = cp_number;
        this.mRID = rid;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    public void setDataList(List<AlbumDetailData.SubInfoEntity> mDataList) {
        this.mDataList = mDataList;
        notifyDataSetChanged();
    }

    @Override
    public AlbumDetailProgrammeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(mLayoutResource, parent, false);
        return new AlbumDetailProgrammeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AlbumDetailProgrammeViewHolder holder, final int position) {
        AlbumDetailData.SubInfoEntity data = mDataList.get(position);
        holder.tvTitle.setText(data.title);
        // The need-pay icon is shown when the programme is not free.
        holder.setPlayLabel(!data.isResourceFree);
        holder.tvPlayCount.setText("缺失字段");
        // The play-count view is hidden on every row.
        holder.tvPlayCount.setVisibility(View.GONE);
        try {
            // updateTime is parsed as seconds and turned into milliseconds, e.g. "120" becomes
            // 120000. It is then formatted as a string and converted to list-style time with the
            // server offset.
            long timestamp = Long.parseLong(data.updateTime) * 1000;
            String date = TimeUtil.convertLongToTimeString(timestamp);
            holder.tvUpdateTime.setText(TimeUtil.convertNewsListTime(date, mContext, GlobalDataCache.getInstance().mServerTimeOffset));
        } catch (NumberFormatException e) {
        }
        try {
            int duration = Integer.parseInt(data.duration);
            // The duration is in seconds. For example, 3725 gives hours 1, minutes (3725 % 3600) /
            // 60 = 2 and seconds 5, shown as "1:02:05". 65 gives "01:05", with the hour part left
            // out when it is zero.
            int minutes = (duration % 3600) / 60;
            int seconds = duration % 60;
            int hours = duration / 3600;
            StringBuilder builder = new StringBuilder();
            if (hours > 0) {
                builder.append(hours).append(":");
            }
            // Minutes and seconds are each padded to two digits.
            if (minutes < 10) {
                builder.append("0");
            }
            builder.append(minutes).append(":");
            if (seconds < 10) {
                builder.append("0");
            }
            builder.append(seconds);
            holder.tvLength.setText(builder.toString());
        } catch (NumberFormatException e) {
        }
        // The listener is set on every bind so it captures this row's position. The cast requires
        // the adapter's context to be an Activity.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsActivity.launchActivityForPaidFM((Activity) mContext, null, mCpNumber, mRID, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDataList == null ? 0 : mDataList.size();
    }
}
