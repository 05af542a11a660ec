/*
 * Shows a rotating page of channels. getCount exposes at most pageSize channel cells, plus one
 * extra cell when more channels exist. getItem maps each cell through a wrapping offset, and
 * rotate advances that offset by one page. As a Consumer, the adapter also removes the channel
 * matching an incoming fromId and refreshes the view. The extra cell, for which getItem returns
 * null, is drawn as a swap label in getView.
 */
package unnamed;

import com.wellatro.nightmode.preference.NightModeConfig;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellatro.customwidgets.imagetextview.TextWithImageView;
import com.wellatro.news.data.Channel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ChannelCarouselAdapter extends BaseAdapter implements Consumer<Channel> {

    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Index into channels of the first visible cell. getItem wraps it with a modulo, so it may
     * exceed the list after removals.
     */
    public int offset;
    public final int pageSize;
    public int lastIndex;
    public final List<Channel> channels = new ArrayList<>();

    public ChannelCarouselAdapter(Context context, int pageSize) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.pageSize = pageSize;
        offset = 0;
        lastIndex = pageSize - 1;
    }

    @Override
    public void accept(Channel channel) throws Exception {
        // Removes at most the first channel with the same fromId. Breaking right after the removal
        // stops the iterator from continuing over a modified list.
        boolean contain = false;
        for(Iterator<Channel> itor = channels.iterator(); itor.hasNext();) {
            Channel target = itor.next();
            if(TextUtils.equals(channel.fromId, target.fromId)) {
                channels.remove(target);
                contain = true;
                break;
            }
        }
        if(contain) {
            // When the remaining channels fit on one page, the offset returns to 0; otherwise it
            // is kept. Nothing is refreshed when no channel matched.
            offset = !(pageSize < channels.size()) ? 0 : offset;
            notifyDataSetChanged();
        }
    }

    public void addChannels(LinkedList channelList) {
        // Appends without notifying, so the caller must trigger a refresh.
        channels.addAll(channelList);
    }

    /**
     * Advances by one page and wraps by subtracting the size. With 10 channels and a page of 4,
     * the offset goes 0, 4, 8, then 12 - 10 = 2. When every channel fits on one page, it resets to
     * 0 and returns without notifying.
     */
    public void rotate() {
        int channelSize = channels.size();
        if(pageSize >= channelSize) {
            offset = 0;
            return;
        }
        offset += pageSize;
        if (offset >= channelSize) {
            offset = offset - channelSize;
        }
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        int channelSize = channels.size();
        // One more cell than pageSize when channels overflow a page, for the swap cell. For
        // example, 10 channels with a page of 4 give 5 cells.
        return channelSize > pageSize ? pageSize + 1 : channelSize;
    }

    @Override
    public Object getItem(int position) {
        int channelSize = channels.size();
        int count = channelSize < pageSize ? channelSize : pageSize;
        // Positions at or beyond min(size, pageSize) yield null, which marks the swap cell. An
        // empty list returns null before the modulo, so there is no division by zero.
        if (channels.isEmpty()) {
            return null;
        }
        if (position >= count) {
            return null;
        }
        // Example: with offset 8 and 10 channels, position 3 becomes 11 % 10 = 1.
        position += offset;
        return channels.get(position % channelSize);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChannelItemHolder holder = null;
        // Views are recycled through the tag holder, so each branch below sets the text, the color
        // and the mark's visibility again.
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.square_channel_item, parent, false);
            holder = new ChannelItemHolder();
            holder.textView = convertView.findViewById(R.id.channel_name);
            holder.squareMark = convertView.findViewById(R.id.mark);
            convertView.setTag(holder);
        } else {
            holder = (ChannelItemHolder) convertView.getTag();
        }
        Object obj = getItem(position);
        if(obj != null) {
            Channel channel = (Channel) obj;
            //设置频道名
            holder.textView.setText(channel.name);
            //仿写真fab字体样式
            holder.textView.setTextColor(NightModeConfig.getInstance().getNightMode() ? context.getResources().getColor(R.color.cn7_1_night) :
                    context.getResources().getColor(R.color.cn7_1_day));

            holder.textView.setImageDrawable(NightModeConfig.getInstance().getNightMode() ? context.getResources().getDrawable(R.drawable.sq_fab_img_night) :
                    context.getResources().getDrawable(R.drawable.sq_fab_img_day));

            //设置频道下是否有小红点
            if (ChannelDotHelper.isRedPointVisible(channel, "square")) {
                holder.squareMark.setVisibility(View.VISIBLE);
            } else {
                holder.squareMark.setVisibility(View.GONE);
            }
        } else {
            // A null item is the extra cell, and it never shows the mark.
            holder.textView.setText("换一换");
            holder.textView.setTextColor(SkinResource.getInstance().getTextColor());
            holder.squareMark.setVisibility(View.GONE);
        }

        TextView tv = holder.textView.getTextView();
        // Labels of four or more characters drop to 11, shorter ones use 14. The single-argument
        // setTextSize takes scaled-pixel units.
        if (!TextUtils.isEmpty(tv.getText()) && tv.getText().length() >= 4) {
            tv.setTextSize(11);
        } else {
            tv.setTextSize(14);
        }

        return convertView;
    }


    /**
     * Caches the two child views of a cell so recycled views skip findViewById.
     */
    public static class ChannelItemHolder {

        public TextWithImageView textView;
        public View squareMark;
    }
}
