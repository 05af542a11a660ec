/*
 * RecyclerView adapter that shows at most four theme channels as square tiles, each with an image
 * and a title wrapped to fit. onCreateViewHolder sizes tiles from the screen width, and
 * onBindViewHolder fills them, passing the name through reSplitText. Tapping an image opens the
 * channel screen and submits a report with the page id from setPageId; repeat taps within 500 ms
 * are ignored. reSplitText reads the paint of myViewHolder, so it relies on onBindViewHolder
 * setting that field first.
 */
package com.wellatro.news.ui.newthememode.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.ui.newthememode.ui.SimpleThemeChannelActivity;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;

import java.util.List;

public class ThemeSelectAdapter extends RecyclerView.Adapter {
    /**
     * Cap applied in getItemCount, so channels past the fourth are never shown.
     */
    public final int LIMIT_THEME_SHOW = 4;
    /**
     * Maximum characters per title line in reSplitText.
     */
    public final int LIMIT_TEXT_SIZE_PER_LINE = 5;
    public final String CONTENT_SUFFIX = "...";

    public List<Channel> mList;
    /**
     * The most recently bound holder. reSplitText measures text with its title paint.
     */
    public MyViewHolder myViewHolder;
    public int mItemWidth;
    public LinearLayout.LayoutParams mParams;
    public String mPageId;

    public ThemeSelectAdapter() {
    }

    public void setPageId(String pageId) {
        mPageId = pageId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131559589, null);
        // Screen width less 198 px, split four ways; e.g. 1080 px gives (1080 - 198) / 4 = 220 px
        // per square tile.
        mItemWidth = (DensityUtil.getScreenWidth() - 66 * 3) / 4;
        mParams = new LinearLayout.LayoutParams(mItemWidth, mItemWidth);
        view.setLayoutParams(mParams);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Stored before reSplitText runs, because that method reads the paint from this field.
        myViewHolder = (MyViewHolder) holder;

        final Channel channel = mList.get(position);

        myViewHolder.ivThemeImage.setCustomizedImageSize(500, 500);
        myViewHolder.ivThemeImage.setImageUrl(channel.image, 5, false);
        myViewHolder.tvThemeTitle.setText(reSplitText(channel.name));

        myViewHolder.ivThemeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TimeUtil.isFastClick(500L)) {
                    return;
                }
                // Casts the view's context to Activity, so the tiles must be hosted in an Activity
                // context.
                SimpleThemeChannelActivity.launch((Activity) v.getContext(), channel, 0);
                new Report.Builder(300)
                        .page(17)
                        .card(1040)
                        .pageId(mPageId)
                        .channelFromId(channel.fromId)
                        .channelName(channel.name)
                        .submit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : Math.min(mList.size(), LIMIT_THEME_SHOW);
    }

    /**
     * A null list is ignored and the previous one kept.
     */
    public void setList(List<Channel> list) {
        if (list == null)
            return;
        mList = list;
        notifyDataSetChanged();
    }

    public final String reSplitText(String text) {
        // default width of view will divide into four parts
        int totalLength = text.length();
        Paint paint = myViewHolder.tvThemeTitle.getPaint();
        float maxLineWidth = mItemWidth;
        float currLineWidth = 0;
        int lineHeight = paint.getFontMetricsInt().bottom - paint.getFontMetricsInt().top;
        // Lines that fit the tile height, which equals its width, after 3 dp on each side; e.g.
        // 220 px, 3 dp = 9 px and 40 px lines give (220 - 18) / 40 = 5.
        int totalLines = (mItemWidth - (DensityUtil.dp2px(3) << 1)) / lineHeight;
        int currLines = 1, currTextSize = 0;
        StringBuilder builder = new StringBuilder();
        // A title that fits one line and has fewer than five characters is kept as is.
        if (paint.measureText(text) <= maxLineWidth && text.length() < LIMIT_TEXT_SIZE_PER_LINE) {
            builder.append(text);
        } else {
            for (int i = 0; i < totalLength; ++i) {
                char ch = text.charAt(i);
                currLineWidth += paint.measureText(String.valueOf(ch));
                // The running width already includes this character. A break happens when that
                // width exceeds the tile width or the line already holds five characters.
                if (currLineWidth > maxLineWidth || currTextSize >= LIMIT_TEXT_SIZE_PER_LINE) {
                    // If the next line would pass the line count, the last kept character is
                    // dropped and "..." appended.
                    if (++currLines > totalLines) {
                        return builder.substring(0, builder.length() - 1) + CONTENT_SUFFIX;
                    }
                    builder.append("\n");
                    // Steps back so the character that caused the break is measured again as the
                    // first of the new line.
                    --i;
                    currTextSize = 0;
                    currLineWidth = 0;
                    continue;
                }
                ++currTextSize;
                builder.append(ch);
            }
        }
        return builder.toString();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public final YdRoundedImageView ivThemeImage;
        public final YdTextView tvThemeTitle;
        public final YdRelativeLayout rlLayout;

        public MyViewHolder(View view) {
            super(view);
            ivThemeImage = (YdRoundedImageView) view.findViewById(R.id.iv_theme_image);
            tvThemeTitle = (YdTextView) view.findViewById(R.id.tv_theme_title);
            rlLayout = (YdRelativeLayout) view.findViewById(R.id.rl_layout);
        }
    }
}
