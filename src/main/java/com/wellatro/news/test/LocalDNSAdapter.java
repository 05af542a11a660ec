/*
 * Backs a debug list of local DNS mappings with a delete button on each row. Each IPMap row shows
 * its source and target address, port and protocol, the mapping's origin and priority, and its
 * expiry state. The adapter keeps the list returned by the translator's getMapList, and addNew and
 * remove edit that list in place. Rows are shown newest first: display position p maps to data
 * index size - 1 - p in both getItem and remove, so the two must stay in step.
 */
package com.wellatro.news.test;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellatro.news.api.networkmanager.LocalDNS;
import com.wellatro.news.api.networkmanager.data.IPMap;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LocalDNSAdapter extends BaseAdapter {
    public Activity mContext;
    /**
     * Held exactly as returned by translator.getMapList(); addNew and remove mutate it directly,
     * and getCount reads its size.
     */
    public List<IPMap> mDataSet;

    public LocalDNS mTranslator;

    public LocalDNSAdapter(Activity c, LocalDNS translator) {
        mContext = c;
        mTranslator = translator;
        mDataSet = translator.getMapList();
    }

    @Override
    public int getCount() {
        return mDataSet.size();
    }

    @Override
    public Object getItem(int position) {
        // Reverses the order. With 3 records, position 0 returns index 2, the last one added, so
        // new entries appear at the top.
        return mDataSet.get(mDataSet.size() - 1 - position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the display position, not a stable id of the record.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View retView = null;
        ViewHolder vh = null;
        // A recycled row already carries its ViewHolder as its tag, so the child lookups below are
        // only done for newly inflated rows.
        if (convertView != null) {
            retView = convertView;
            vh = (ViewHolder) retView.getTag();
        } else {
            vh = new ViewHolder();
            retView = LayoutInflater.from(mContext).inflate(R.layout.debug_item_dns, parent, false);

            vh.tvFromIP = (TextView) retView.findViewById(R.id.tv_from_ip);
            vh.tvFromPort = (TextView) retView.findViewById(R.id.tv_from_port);
            vh.tvFromProtocol = (TextView) retView.findViewById(R.id.tv_from_protocol);
            vh.tvFromExpired = (TextView) retView.findViewById(R.id.tv_from_source);

            vh.tvCmdPriority = (TextView) retView.findViewById(R.id.tv_cmd_priority);
            vh.tvExpireInfo = (TextView) retView.findViewById(R.id.tv_expire_info);

            vh.tvToIP = (TextView) retView.findViewById(R.id.tv_to_ip);
            vh.tvToPort = (TextView) retView.findViewById(R.id.tv_to_port);
            vh.tvToProtocol = (TextView) retView.findViewById(R.id.tv_to_protocol);
            vh.tvToExpired = (TextView) retView.findViewById(R.id.tv_to_expired_time);

            vh.vDelete = retView.findViewById(R.id.btn_delete);

            retView.setTag(vh);
        }

        IPMap record = (IPMap) getItem(position);
        String cmdPriorityStr;
        // 解析优先级
        switch (record.priority) {
            case 7:
                cmdPriorityStr = "gslb";
                break;
            case 10:
                cmdPriorityStr = "http_dns";
                break;
            case 3:
                cmdPriorityStr = "hardcode";
                break;
            case 0:
                cmdPriorityStr = "retry";
                break;
            default:
                cmdPriorityStr = "error";
                break;
        }
        vh.tvCmdPriority.setText(cmdPriorityStr);
        String expiredStr;
        long currentTime = System.currentTimeMillis();
        // A record counts as expired once the current time passes expiredTs. The processing note
        // is added only to expired records.
        if (currentTime > record.expiredTs) {
            expiredStr = "失效";
            if (record.expiredProcessing) {
                expiredStr += ", " + "正在处理中";
            }
        } else {
            expiredStr = "未失效";
        }
        vh.tvExpireInfo.setText(expiredStr);

        vh.tvFromIP.setText(record.from.ipAddress);
        vh.tvFromPort.setText(String.valueOf(record.from.port));
        vh.tvFromProtocol.setText(record.from.protocol.toString());
        // Despite its name, this view shows where the mapping came from, HTTP_DNS or GSLB, not a
        // time.
        vh.tvFromExpired.setText(record.isByHttpDns ? "HTTP_DNS" : "GSLB");

        vh.tvToIP.setText(record.to.ipAddress);
        vh.tvToPort.setText(String.valueOf(record.to.port));
        vh.tvToProtocol.setText(record.to.protocol.toString());
        // Any expiredTs below 100 is shown as long-term. Larger values are formatted as month-day,
        // hour:minute in the device's default time zone.
        if (record.expiredTs < 100) {
            vh.tvToExpired.setText("长期");
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd, HH:mm");
            Date d = new Date(record.expiredTs);
            vh.tvToExpired.setText(sdf.format(d));
        }

        // The listener captures this row's position when the row is bound. notifyDataSetChanged
        // rebinds visible rows with fresh listeners, so the position tracks the current list.
        vh.vDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove(position);
            }
        });

        return retView;
    }

    /**
     * Appends to the end of the data set, which displays as position 0.
     */
    public void addNew(IPMap newRecord) {
        mDataSet.add(newRecord);
        notifyDataSetChanged();
    }

    public void remove(int pos) {
        // Converts a display position to a data index. For example, with size 4, position 1
        // becomes index 2. A position at or past the size gives a negative index and is ignored,
        // as is a negative position.
        int realIndex = mDataSet.size() - 1 - pos;
        if (pos < 0 || realIndex < 0) {
            return;
        }
        mDataSet.remove(realIndex);
        notifyDataSetChanged();
    }

    /**
     * Caches a row's child views in its tag so that getView skips findViewById when a row is
     * reused.
     */
    public static class ViewHolder {
        public TextView tvFromIP;
        public TextView tvFromPort;
        public TextView tvFromProtocol;
        public TextView tvFromExpired;

        public TextView tvCmdPriority;
        public TextView tvExpireInfo;

        public TextView tvToIP;
        public TextView tvToPort;
        public TextView tvToProtocol;
        public TextView tvToExpired;

        public View vDelete;
    }
}
