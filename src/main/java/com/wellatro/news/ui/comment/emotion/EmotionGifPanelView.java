/*
 * Panel that shows GIF emotions in a swipeable pager, eight per page, with a dot indicator and a
 * tap-to-retry view when the list is empty. init loads the current GIF list into an EmotionGroup,
 * inflates the layout and wires the pager, adapter and indicator; requestData and updateData later
 * replace the list and refresh all three. Each page is an EmotionGridView fed an
 * EmotionGridAdapter holding a slice of the list, and taps on a grid cell travel through
 * EmotionClickListener to the OnEmotionClickListener set on the panel.
 */
package com.wellatro.news.ui.comment.emotion;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.wellatro.customwidgets.view.CircleIndicator;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.util.LogUtils;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;

import java.util.ArrayList;
import java.util.List;

public class EmotionGifPanelView extends ConstraintLayout {
    public List<Emotion> emotionList = new ArrayList<>();
    public ViewPager vPager;
    public CircleIndicator vIndicator;
    public EmotionPagerAdapter pagerAdapter;
    public EmotionGroup emotionGroup;
    public View emptyView;
    public LayoutInflater inflater;
    /**
     * Outside receiver of chosen emotions; taps are dropped while it is null.
     */
    public OnEmotionClickListener emotionClickListener;

    public EmotionGifPanelView(Context context) {
        super(context);
        init();
    }

    public EmotionGifPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmotionGifPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        // 2 rows by 4 columns gives the eight cells per page that the adapter slices by; size and
        // row margin are read by EmotionGridView when it measures each page.
        emotionGroup = new EmotionGroup(false);
        emotionList = GifEmotionUtil.getGifEmotions();
        emotionGroup.setEmotions(emotionList);
        emotionGroup.setRow(2);
        emotionGroup.setColumn(4);
        emotionGroup.setSize(81);
        emotionGroup.setRowMargin(23);
        inflater = LayoutInflater.from(getContext());
        LayoutInflater.from(getContext()).inflate(R.layout.emotion_gif_panel_layout, this, true);
        emptyView = findViewById(R.id.gif_viewpager_empty);
        // Tapping the empty placeholder fetches the list again.
        emptyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
        emptyView.setVisibility(gifListEmpty() ? VISIBLE : GONE);
        vPager = (ViewPager) findViewById(R.id.gifViewPager);
        vPager.addOnPageChangeListener(new MyPageChangeListner());
        vIndicator = (CircleIndicator) findViewById(R.id.gifPanelIndicator);
        // Night mode swaps in darker dot colours; day mode keeps the indicator's defaults.
        if (NightModeConfig.getInstance().getNightMode()) {
            vIndicator.setIndicatorBackground(0xff2e343a);
            vIndicator.setIndicatorSelectedBackground(0xff7a7d84);
        }
        pagerAdapter = new EmotionPagerAdapter();
        vPager.setAdapter(pagerAdapter);
        // Starts on page 0; the indicator is hidden when there is at most one page.
        updateIndicator(emotionGroup.getPageCount(), 0);
    }

    public final boolean gifListEmpty() {
        return emotionList == null || emotionList.isEmpty();
    }

    public final void requestData() {
        GifEmotionUtil.requestGifEmotions(new GifEmotionUtil.EmotionUpdateListener() {
            @Override
            public void emotionUpdate(List<Emotion> emotions) {
                updateData(emotions);
            }
        });
    }

    public void updateData(List<Emotion> emotions) {
        // Replaces the list in both this view and the group, then refreshes the empty view, the
        // pages and the indicator, which is reset to page 0.
        emotionList = emotions;
        emotionGroup.setEmotions(emotionList);
        emptyView.setVisibility(gifListEmpty() ? VISIBLE : GONE);
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
        updateIndicator(emotionGroup.getPageCount(), 0);
    }

    public void setEmotionClickListener(OnEmotionClickListener emotionClickListener) {
        this.emotionClickListener = emotionClickListener;
    }

    public class EmotionPagerAdapter extends PagerAdapter {

        public final AdapterView.OnItemClickListener emotionClickListener = new EmotionClickListener();

        private EmotionPagerAdapter() {
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page inflates a fresh grid bound to the shared group, so column count and
            // sizing come from init.
            EmotionGridView emoGridView = (EmotionGridView) LayoutInflater.from(container.getContext()).
                    inflate(R.layout.emotion_grid_view, container, false);
            emoGridView.setEmotionGroup(emotionGroup);
            int emotionsPerPage = 8;
            try {
                // toIndex is the last index this page would hold; for 19 emotions, page 0 gets
                // toIndex 7 and subList(0, 8), while page 2 gets toIndex 23, which is past the
                // end, so it takes subList(16, 19), the last 3 emotions.
                final int toIndex = (position + 1) * emotionsPerPage - 1;
                if (toIndex >= emotionGroup.getEmotions().size()) {
                    emoGridView.setAdapter(new EmotionGridAdapter(emotionGroup.getEmotions().subList(toIndex - emotionsPerPage + 1, emotionGroup.getEmotions().size()), emotionsPerPage, emotionGroup.getResType()));
                } else {
                    emoGridView.setAdapter(new EmotionGridAdapter(emotionGroup.getEmotions().subList(toIndex - emotionsPerPage + 1, toIndex + 1), emotionsPerPage, emotionGroup.getResType()));
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                LogUtils.printStackTrace(e);
            }
            // One listener instance is shared by every page, and it reads the tapped emotion from
            // the grid's own adapter.
            emoGridView.setOnItemClickListener(emotionClickListener);
            container.addView(emoGridView);
            return emoGridView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are removed on destroy and rebuilt from scratch when they come back.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Page count is the list size divided by 8 rounded up: 16 emotions give 2 pages, 19
            // give 3, and an empty or missing list gives 0.
            if (emotionList == null || emotionList.isEmpty()) {
                return 0;
            }
            if (emotionList.size() % 8 == 0) {
                return emotionList.size() / 8;
            } else {
                return emotionList.size() / 8 + 1;
            }
        }
    }


    public class MyPageChangeListner extends ViewPager.SimpleOnPageChangeListener {

        private MyPageChangeListner() {
        }

        @Override
        public void onPageSelected(final int position) {
            // Moves the indicator and reports the newly shown page, counted from 1.
            updateIndicator(emotionGroup.getPageCount(), position);
            new Report.Builder(2501)
                    .card(6518)
                    .extraParams("page_count", position + 1)
                    .submit();
        }
    }

    public class EmotionClickListener implements AdapterView.OnItemClickListener {

        private EmotionClickListener() {
        }

        @Override
        public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
            final Emotion emotion = (Emotion) parent.getAdapter().getItem(position);
            // Cells holding Emotion.NULL are ignored, as are taps when no listener has been set.
            if (emotion != Emotion.NULL && emotionClickListener != null) {
                emotionClickListener.onEmotionClick(emotion);
            }
        }
    }

    public class EmotionGridAdapter extends BaseAdapter {

        public final int TYPE_EMOTION = 0;
        public final int size;
        public final List<Emotion> emotions;
        public final int resType;

        public EmotionGridAdapter(final List<Emotion> emotions, final int size, final int resType) {
            this.emotions = emotions;
            this.size = size;
            this.resType = resType;
        }

        @Override
        public int getCount() {
            return emotions == null ? 0 : emotions.size();
        }

        @Override
        public Emotion getItem(final int position) {
            return emotions.get(position);
        }

        @Override
        public long getItemId(final int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            MyHolder holder;
            // Cells are recycled: a new view gets its holder stored as its tag, and a reused one
            // gets it back from there.
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.emotion_gif_grid_item, null);
                holder = new MyHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (MyHolder) convertView.getTag();
            }
            // The emotion's resource is loaded as a direct image URL; the text label is only
            // written when the emotion has a non-empty description.
            holder.vImage.withImageUrl(getItem(position).getRes()).withDirectUrl(true).build();
            if (getItem(position) != null && !TextUtils.isEmpty(getItem(position).getDesc())) {
                holder.vDesc.setText(getItem(position).getDesc());
            }
            return convertView;
        }

        /**
         * Holds the image and label found once per inflated cell, so recycled cells skip the
         * lookups.
         */
        public class MyHolder extends RecyclerView.ViewHolder {

            public YdNetworkImageView vImage;
            public YdTextView vDesc;

            public MyHolder(View itemView) {
                super(itemView);
                vImage = (YdNetworkImageView) itemView.findViewById(R.id.emotion_img);
                vDesc = (YdTextView) itemView.findViewById(R.id.desc);
            }
        }

        @Override
        public int getItemViewType(final int position) {
            // Every cell uses the same layout, so there is a single view type.
            return TYPE_EMOTION;
        }
    }

    public final void updateIndicator(final int count, final int position) {
        // With zero or one page the dots are hidden; otherwise the indicator is rebuilt for the
        // given page count and selected page.
        if (count <= 1) {
            vIndicator.setVisibility(View.GONE);
            return;
        } else {
            vIndicator.setVisibility(View.VISIBLE);
        }
        vIndicator.setViewPager(vPager, count, position);
    }

    /**
     * Implemented by the owner of the panel to receive the emotion a user taps.
     */
    public interface OnEmotionClickListener {
        void onEmotionClick(Emotion emotion);
    }
}
