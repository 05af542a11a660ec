/*
 * Shows emotions as a paged grid with a horizontal strip of group thumbnails below it, and a
 * circle indicator for the pages of the current group. A presenter supplies the group wrappers:
 * the pager turns a global page number into a group and a slice of its emotions, and the thumbnail
 * strip jumps to a group's first page. Page changes move the selected flag between wrappers and
 * refresh the thumbnails and the indicator. Taps on emotions are forwarded to an
 * OnEmotionClickListener set by the host.
 */
package com.wellatro.news.ui.comment.emotion;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.wellatro.customwidgets.view.CircleIndicator;
import com.wellatro.news.R;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdLinearLayout;

import java.util.List;

public class EmotionPanelView extends YdLinearLayout {

    public LayoutInflater inflater;
    public ViewPager vPager;
    public CircleIndicator vIndicator;
    public RecyclerView vThumbnails;
    public EmotionPagerAdapter pagerAdapter;
    public ThumbnailAdapter thumbnailAdapter;

    public OnEmotionClickListener emotionClickListener;

    public List<EmotionPanelPresenter.EmotionGroupWrapper> data;
    public EmotionPanelPresenter presenter;

    public EmotionPanelView(Context context) {
        super(context);
        init();
    }

    public EmotionPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmotionPanelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Every constructor runs this. The presenter loads the emotions, and the adapters are attached
     * only when at least one group exists.
     */
    public final void init() {
        inflater = LayoutInflater.from(getContext());
        presenter = new EmotionPanelPresenter();

        LayoutInflater.from(getContext()).inflate(R.layout.emotion_panel_view, this, true);

        data = presenter.getData();

        vPager = (ViewPager) findViewById(R.id.emotions_list_pager);
        vPager.addOnPageChangeListener(new MyPageChangeListner());

        vIndicator = (CircleIndicator) findViewById(R.id.circle_indicator);
        // Night mode swaps the indicator colours for darker ones.
        if (NightModeConfig.getInstance().getNightMode()) {
            vIndicator.setIndicatorBackground(-13749190);
            vIndicator.setIndicatorSelectedBackground(-8749692);
        }

        vThumbnails = (RecyclerView) findViewById(R.id.emotion_thumbnail_list);
        vThumbnails.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        if (!data.isEmpty()) {
            pagerAdapter = new EmotionPagerAdapter();
            vPager.setAdapter(pagerAdapter);
            // The indicator starts on the first group's page count, which matches the default
            // selection in the presenter.
            updateIndicator(data.get(0).emotionGroup.getPageCount(), 0);

            thumbnailAdapter = new ThumbnailAdapter();
            vThumbnails.setAdapter(thumbnailAdapter);
        }
    }

    /**
     * A group with no pages hides the indicator while keeping its layout space.
     */
    public final void updateIndicator(int size, int position) {
        if (size <= 0) {
            vIndicator.setVisibility(View.INVISIBLE);
        } else {
            vIndicator.setVisibility(View.VISIBLE);
            vIndicator.setViewPager(vPager, size, position);
        }
    }

    public void setEmotionClickListener(OnEmotionClickListener emotionClickListener) {
        this.emotionClickListener = emotionClickListener;
    }

    public class MyPageChangeListner extends ViewPager.SimpleOnPageChangeListener {
        private MyPageChangeListner() {
        }

        /**
         * Finds the previously selected wrapper and the wrapper whose page range contains the new
         * page. Both must exist, otherwise it throws.
         */
        @Override
        public void onPageSelected(int position) {
            EmotionPanelPresenter.EmotionGroupWrapper before = null;
            EmotionPanelPresenter.EmotionGroupWrapper now = null;
            for (EmotionPanelPresenter.EmotionGroupWrapper item : data) {
                if (item.selected) {
                    before = item;
                }

                // select now thumbnail
                if ((item.startPos <= position) && (item.startPos + item.emotionGroup.getPageCount() > position)) {
                    now = item;
                }
            }

            if (before == null || now == null) {
                throw new NullPointerException("focus or target cannot be null");
            }

            // 当焦点和目标是同一个emotion的时候，不处理
            if (before == now) {
                return;
            }

            before.selected = false;
            now.selected = true;
            // TODO do not notifyDataSetChanged()
            thumbnailAdapter.notifyDataSetChanged();

            // The indicator is rebuilt for the new group's page count, with the group's first page
            // passed as the position.
            updateIndicator(now.emotionGroup.getPageCount(), now.startPos);
        }
    }

    /**
     * Adapter for Thumbnails
     */
    public class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.Holder> {

        public final OnClickListener clickListener = new ThumbnailClickListener();

        private ThumbnailAdapter() {
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = inflater.inflate(R.layout.emotion_panel_thumbnail, parent, false);
            return new Holder(itemView);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            holder.onBind(getItem(position));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        public final EmotionPanelPresenter.EmotionGroupWrapper getItem(int position) {
            return data.get(position);
        }

        public class Holder extends RecyclerView.ViewHolder {
            public final ImageView vImage;

            public Holder(View itemView) {
                super(itemView);

                vImage = (ImageView) itemView;
                vImage.setOnClickListener(clickListener);
            }

            public void onBind(EmotionPanelPresenter.EmotionGroupWrapper item) {
                // The drawable, the selected state and the tag are set only when the thumbnail
                // resolves. ThumbnailClickListener reads that tag.
                if (EmotionHelper.getDrawable(item.emotionGroup.getResType(), item.emotionGroup.getTypeThumbnail()) != null) {
                    vImage.setImageDrawable(EmotionHelper.getDrawable(item.emotionGroup.getResType(), item.emotionGroup.getTypeThumbnail()));
                    vImage.setSelected(item.selected);
                    vImage.setTag(item);
                }
            }
        }
    }

    /**
     * Adapter for Emotion panel
     */
    public class EmotionPagerAdapter extends PagerAdapter {

        public final AdapterView.OnItemClickListener emotionClickListener = new EmotionClickListener();

        private EmotionPagerAdapter() {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a fresh grid for one group's slice. destroyItem removes it, and
            // isViewFromObject matches it because the view itself is the key.
            EmotionGridView view = (EmotionGridView) inflater.inflate(R.layout.emotion_panel_grid, container, false);
            EmotionPanelPresenter.EmotionGroupWrapper item = getItem(position);
            view.setEmotionGroup(item.emotionGroup);
            view.setAdapter(new EmotionGridAdapter(
                    getEmotions(item, position),
                    DensityUtil.dp2px(item.emotionGroup.getSize()),
                    item.emotionGroup.getResType()));
            view.setOnItemClickListener(emotionClickListener);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }

        @Override
        public int getCount() {
            // Total pages is the last group's start plus its page count, which is the same sum the
            // presenter builds up.
            if (data.isEmpty()) {
                return 0;
            }
            EmotionPanelPresenter.EmotionGroupWrapper lastEmotionGroup = data.get(data.size() - 1);
            return lastEmotionGroup.startPos + lastEmotionGroup.emotionGroup.getPageCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Maps a global page to its group by range: with starts 0 and 3, page 4 belongs to the
         * second group. A page outside every range throws.
         */
        public final EmotionPanelPresenter.EmotionGroupWrapper getItem(int position) {
            for (EmotionPanelPresenter.EmotionGroupWrapper item : data) {
                if (item.startPos <= position && (item.startPos + item.emotionGroup.getPageCount() > position)) {
                    return item;
                }
            }
            throw new NullPointerException("cannot find item");
        }

        public final List<Emotion> getEmotions(EmotionPanelPresenter.EmotionGroupWrapper item, int position) {
            // 当前页在一组类别的开始位置
            int startIndex = (position - item.startPos) * item.emotionGroup.getCountPerPage();
            int endIndex = startIndex + item.emotionGroup.getCountPerPage();
            int size = item.emotionGroup.getEmotions().size();
            if (endIndex > size) {
                endIndex = size;
            }
            // subList returns a view backed by the group's emotion list, not a copy.
            return item.emotionGroup.getEmotions().subList(startIndex, endIndex);
        }

    }


    public class EmotionClickListener implements AdapterView.OnItemClickListener {
        private EmotionClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Emotion emotion = (Emotion) parent.getAdapter().getItem(position);
            // Taps on the NULL placeholder are ignored. The call goes to the panel's
            // OnEmotionClickListener field, which may be unset.
            if (emotion != Emotion.NULL && emotionClickListener != null) {
                emotionClickListener.onEmotionClick(emotion);
            }
        }

    }

    public class ThumbnailClickListener implements View.OnClickListener {
        private ThumbnailClickListener() {
        }

        @Override
        public void onClick(View v) {
            EmotionPanelPresenter.EmotionGroupWrapper emotionGroupItem = (EmotionPanelPresenter.EmotionGroupWrapper) v.getTag();
            // Jumps to the group's first page without animation. The selected flags themselves are
            // changed by the page change listener.
            vPager.setCurrentItem(emotionGroupItem.startPos, false);
            thumbnailAdapter.notifyDataSetChanged();
        }
    }


    public class EmotionGridAdapter extends BaseAdapter {

        public final List<Emotion> emotions;
        public final int size;
        public final int resType;

        public EmotionGridAdapter(List<Emotion> emotions, int size, int resType) {
            this.emotions = emotions;
            this.size = size;
            this.resType = resType;
        }

        @Override
        public int getCount() {
            return emotions.size();
        }

        @Override
        public Emotion getItem(int position) {
            return emotions.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView;
            // Reuses convertView when one is given. New cells are square, sized from the group's
            // dp size converted to pixels.
            if (convertView == null) {
                imageView = new YdImageView(getContext());
                imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            } else {
                imageView = (ImageView) convertView;
            }

            // The grid shows preview images, while inserted spans use the full images.
            Drawable drawable = EmotionHelper.getDrawable(resType, getItem(position), true);
            imageView.setImageDrawable(drawable);
            return imageView;
        }
    }

    public interface OnEmotionClickListener {
        void onEmotionClick(Emotion emotion);
    }
}
