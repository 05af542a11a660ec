/*
 * A RecyclerView view holder for one video row. The constructor looks up the thumbnail, duration,
 * title and play-count views, onBind fills them from an IVideoData, and formatNumber shortens the
 * play count into 万 or 亿 units.
 */
package com.wellatro.news;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.video.model.IVideoData;

import java.util.Locale;

public class ContinuePlayVideoCard extends RecyclerView.ViewHolder {
    public final YdNetworkImageView image;
    public final TextView time;
    public final TextView title;
    public final TextView approve;

    public ContinuePlayVideoCard(View contentView) {
        super(contentView);
        image = contentView.findViewById(com.wellatro.video.R.id.ivThumb);
        time = contentView.findViewById(com.wellatro.video.R.id.tvTime);
        title = contentView.findViewById(com.wellatro.video.R.id.tvTitle);
        approve = contentView.findViewById(com.wellatro.video.R.id.tvApprove);
    }

    /**
     * Does nothing when either argument is null. The play count is formatted with both flags true,
     * so counts of 10000 and above always carry one decimal.
     */
    public void onBind(Context context, IVideoData videoData) {
        if (context == null || videoData == null) {
            return;
        }
        String playTime = formatNumber(videoData.getPlayTime(), true, true);
        title.setText(videoData.getVideoTitle());
        approve.setText(playTime + "次播放");
        String videoTime = TimeUtil.getFormatVideoTime(videoData.getDuration());
        // The duration view is hidden when TimeUtil returns an empty string, so rows without a
        // usable duration take no space for it.
        if (TextUtils.isEmpty(videoTime)) {
            time.setVisibility(View.GONE);
        } else {
            time.setText(videoTime);
            time.setVisibility(View.VISIBLE);
        }

        image.setImageUrl(videoData.getImageUrl(), 3, false/* 关闭还原处理*/);
    }

    /**
     * Only the bottom padding changes; the other three sides are kept as they are.
     */
    public void setPaddingBottom(int paddingBottom) {
        itemView.setPadding(itemView.getPaddingLeft(), itemView.getPaddingTop(), itemView.getPaddingRight(), paddingBottom);
    }

    /**
     * Below 10000 in absolute value the number is returned unchanged, so 9999 gives "9999".
     * Otherwise it is divided by 10000, and 12345 with isNeedDecimal gives "1.2万". Without
     * isNeedDecimal, quotients below 10 keep one decimal and larger ones none: 50000 gives "5.0万"
     * and 150000 gives "15万". The format uses the default locale's grouping separator.
     */
    public final String formatNumber(long num, boolean isLong, boolean isNeedDecimal) {
        if (Math.abs(num) < 10000) {
            return String.valueOf(num);
        } else {
            if (isLong) {//支持大于1亿的数字
                float tempVal = ((float) num / 10000);
                int wanBitVal = Math.round(tempVal);
                // With isNeedDecimal, the 亿 unit needs the unrounded quotient to reach 10000. So
                // 123456789 gives tempVal about 12345.7 and returns "1.2亿", while 99996000 gives
                // 9999.6, which rounds to 10000 but still prints "9,999.6万". Negative counts never
                // pass this check and stay in 万.
                if (wanBitVal >= 10000 && (!isNeedDecimal || !(Math.abs(tempVal) < 10000f))) {
                    tempVal = ((float) num / 100000000);
                    return String.format(Locale.getDefault(), "%,.1f", tempVal) + "亿";
                }
            }
            String strVal = String.format(Locale.getDefault(), "%,." + ((isNeedDecimal || Math.abs((float) num / 10000) < 10f) ? "1" : "0") + "f", ((float) num / 10000)) + "万";
            return strVal;
        }

    }
}
