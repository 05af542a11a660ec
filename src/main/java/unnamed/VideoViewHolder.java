/*
 * Binds one video list row. The constructor finds the thumbnail, duration, title and play-count
 * views, and bind fills them from an IVideoData, with formatCount turning the play count into a
 * short string.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.video.R;
import com.wellatro.video.model.IVideoData;
import com.wellatro.news.util.TimeUtil;

import java.util.Locale;

public class VideoViewHolder extends RecyclerView.ViewHolder {

    public final YdNetworkImageView image;
    public final TextView time;
    public final TextView title;
    public final TextView approve;

    public VideoViewHolder(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.ivThumb);
        time = itemView.findViewById(R.id.tvTime);
        title = itemView.findViewById(R.id.tvTitle);
        approve = itemView.findViewById(R.id.tvApprove);
    }

    // Formats a count in units of ten thousand (万), or of a hundred million (亿) when allowed
    public final String formatCount(long count, boolean y, boolean showY) {
        // Magnitudes below 10000 are printed unchanged, e.g. 9999.
        if(Math.abs(count) < 10000){
            return String.valueOf(count);
        }
        // With y set, 亿 is used once the value in 万 rounds to 10000 or more, so 150000000 gives
        // "1.5亿", while 12345 gives "1.2万". With showY false the 万 value keeps a decimal only
        // below 10, so 234567 gives "23万"; with y false 亿 is never used.
        if(y &&
                (Math.round(count / 10000f) >= 10000)
                && (!showY || !(Math.abs(count / 10000f) < 10000)))
            return String.format(Locale.getDefault(), "%,.1f", (float) count / (10000f * 10000f)) + "亿";
        return String.format(Locale.getDefault(),
                (showY || (Math.abs(count / 10000f) < 10f)) ? "%,.1f" : "%,.0f",
                (float) count / 10000f) + "万";
    }

    public void bind(Context context,IVideoData data){
        // A null context or data returns without touching the views.
        if(context == null || data == null) return;
        String count = formatCount(data.getPlayTime(), true, true);
        title.setText(data.getVideoTitle());
        approve.setText(count + "次播放");
        String duration = TimeUtil.getFormatVideoTime( data.getDuration() );
        // The duration label is hidden when TimeUtil gives an empty string and shown again
        // otherwise, since a recycled row may carry the other state.
        if(TextUtils.isEmpty(duration)){
            time.setVisibility(View.GONE);
        }else{
            time.setText(duration);
            time.setVisibility(View.VISIBLE);
        }
        image.setImageUrl(data.getImageUrl(), 3, false);
    }

    public void setBottomPadding(int padding) {
        itemView.setPadding(itemView.getPaddingLeft(), itemView.getPaddingTop(),
                itemView.getPaddingRight(), padding);
    }
}
