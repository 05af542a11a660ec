/*
 * Binds a list of FullContentNaviItem rows to a list view, with sticky alphabetical headers and a
 * fast-scroll section index built from each item's nameIndex. fetchData dispatches a
 * NavigationForVerticalApi request whose callback appends the returned items, runs
 * scanCenterTitlesAndDivider to set each row's centerTitle and hasDivider flags, and then runs
 * updateMetaData to rebuild the section arrays before it reports to the OnCompleteListener.
 * getView and getItemViewType read those flags to pick one of three row kinds and to show or hide
 * icons and divider lines. getHeaderId, getSections and the section lookups read nameIndex and the
 * cached mSectionIndices and mSectionLetters. The mbIsSecondLayer flag, fixed at construction,
 * selects a separate set of row layouts.
 */
package com.wellatro.news.ui.omni;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.api.navi.NavigationForVerticalApi;
import com.wellatro.news.helper.ImageFormat;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class NaviCategoryAdapter extends BaseAdapter implements
        StickyListHeadersAdapter, SectionIndexer {

    /**
     * Row kinds returned by getItemViewType; they must stay between 0 and getViewTypeCount() minus
     * 1, so adding a kind means raising that count as well.
     */
    private static final int FILPER_TYPE_DIVIDER = 0;
    private static final int FILPER_TYPE_H = 1;
    private static final int FILPER_TYPE_V = 2;
    /**
     * Returned by getSections when section indication is turned off, so the fast scroller sees no
     * sections instead of stale letters.
     */
    public final String[] EMPTY_OBJECT = new String[] {};
    public final Context mContext;
    public final LayoutInflater mInflater;
    public final NaviCategoryActivity mActivity;
    public final List<FullContentNaviItem> mFullContentList;
    /**
     * Comes from the constructor's forDrawer argument; when true, rows use the drawer layouts, get
     * a description text and never receive the selection background.
     */
    public final boolean mbIsSecondLayer;

    public OnCompleteListener mOnCompleteListener = null;
    /**
     * When true, getView hides every row's divider line whatever the item's hasDivider flag says.
     */
    public boolean mbIsCover = false;
    public boolean mbEnableSectionIndicate = true;

    public static interface OnCompleteListener {
        public void onFetchCompleted(boolean hasIndex);
    }

    /**
     * Longest title length seen by scanCenterTitlesAndDivider; it only grows and is never reset.
     */
    public int mMaxLength;
    /**
     * Index of the first row in each run of equal nameIndex initials, in list order;
     * mSectionLetters holds the matching initial at the same index.
     */
    public int[] mSectionIndices;
    public String[] mSectionLetters;

    public NaviCategoryAdapter(NaviCategoryActivity activity) {
        this(activity, false);
    }

    /**
     * The list starts empty, so updateMetaData leaves both section arrays empty until fetchData
     * adds items.
     */
    public NaviCategoryAdapter(NaviCategoryActivity activity, boolean forDrawer) {
        this.mContext = activity;
        this.mInflater = LayoutInflater.from(activity);
        this.mActivity = activity;
        mFullContentList = new ArrayList<>();
        mbIsSecondLayer = forDrawer;
        updateMetaData();
    }

    public final void updateMetaData() {
        if (mbEnableSectionIndicate) {
            // Indices must be built first, because getSectionLetters walks mSectionIndices to find
            // each section's first row.
            mSectionIndices = getSectionIndices();
            mSectionLetters = getSectionLetters();
        } else {
            mSectionIndices = new int[0];
            mSectionLetters = new String[0];
        }
    }

    /**
     * Rows that share a header id are grouped under one sticky header, so the id is the numeric
     * value of the first character of nameIndex, for example 66 for a name index starting with
     * "B", and 0 for a null or empty name index.
     */
    @Override
    public long getHeaderId(int position) {
        FullContentNaviItem entity = mFullContentList.get(position);
        String header = entity.nameIndex;
        if (TextUtils.isEmpty(header)) {
            return 0;
        } else {
            return (long) header.charAt(0);
        }
    }

    /**
     * A recycled header reuses the HeaderViewHolder stored in its tag; the header shows the row's
     * full nameIndex, not only its first letter.
     */
    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {
            holder = new HeaderViewHolder();
            convertView = mInflater.inflate(2131559975, parent, false);
            holder.textView = (TextView) convertView.findViewById(R.id.title);
            holder.container = convertView;
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        FullContentNaviItem entity = mFullContentList.get(position);
        String header = entity.nameIndex;

        holder.textView.setText(header);

        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    /**
     * The divider template is checked before centerTitle; every other row maps centerTitle 1 (no
     * assist_info) to the H kind and any other value to V.
     */
    @Override
    public int getItemViewType(int position) {
        FullContentNaviItem item = mFullContentList.get(position);
        if (item.template == FullContentNaviItem.TEMPLATE.DIVIDER) {
            return FILPER_TYPE_DIVIDER;
        }
        else if (item.centerTitle == 1) {
            return FILPER_TYPE_H;
        }
        else {
            return FILPER_TYPE_V;
        }
    }

    @Override
    public int getCount() {
        return mFullContentList.size();
    }

    @Override
    public Object getItem(int position) {
        return mFullContentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A layout is chosen only when no recycled view is passed in, based on the item's template,
     * mbIsSecondLayer and centerTitle. On reuse, the holder from the tag is rebound, which relies
     * on the list view recycling only views of the same getItemViewType.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        FullContentNaviItem item = mFullContentList.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            if (item.template == FullContentNaviItem.TEMPLATE.DIVIDER) {
                if (mbIsSecondLayer) {
                    convertView = mInflater.inflate(2131559971, parent, false);
                }
                else {
                    convertView = mInflater.inflate(2131559974, parent, false);
                }
                // Divider rows fill only container and title, so the binding code below leaves
                // every other holder field alone for them.
                holder.container = convertView;
                holder.textView = (TextView) convertView.findViewById(R.id.title);
            }
            else {
                if (mbIsSecondLayer) {
                    if (item.centerTitle == 1) {
                        convertView = mInflater.inflate(2131559973, parent, false);
                    }
                    else {
                        convertView = mInflater.inflate(2131559972, parent, false);
                    }
                } else {
                    // Only this first-layer layout supplies imgVIcon; in the drawer layouts it
                    // stays null, and the binding code checks for that.
                    convertView = mInflater.inflate(2131559976, parent, false);
                    holder.imgVIcon = (ImageView) convertView.findViewById(R.id.imgVIcon);
                }
                holder.divider = convertView.findViewById(R.id.divider);
                holder.container = convertView;
                holder.textView = (TextView) convertView.findViewById(R.id.title);
                holder.imgView = (YdNetworkImageView) convertView.findViewById(R.id.image);
                // update image format
                holder.imgView.setImageFormat(ImageFormat.PNG);
                // imageFrame can be absent from a layout; when it is null, visibility is toggled
                // on the image views themselves.
                holder.imageFrame = convertView.findViewById(R.id.image_frame);
                if (mbIsSecondLayer) {
                    holder.decriptionView = (TextView) convertView.findViewById(R.id.text_decription);
                }
            }
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null or empty icon hides the image area; otherwise the area is shown and the icon URL
        // loaded, and imgVIcon, when present, is set from the item's plusV.
        if (item.template != FullContentNaviItem.TEMPLATE.DIVIDER) {
            if (TextUtils.isEmpty(item.icon)) {
                if (null != holder.imageFrame) {
                    holder.imageFrame.setVisibility(View.GONE);
                } else {
                    holder.imgView.setVisibility(View.GONE);
                    if (null != holder.imgVIcon) {
                        holder.imgVIcon.setVisibility(View.GONE);
                    }
                }
            } else {
                if (null != holder.imageFrame) {
                    holder.imageFrame.setVisibility(View.VISIBLE);
                } else {
                    holder.imgView.setVisibility(View.VISIBLE);
                    if (null != holder.imgVIcon) {
                        holder.imgVIcon.setVisibility(View.VISIBLE);
                    }
                }
                holder.imgView.setImageUrl(item.icon, 4, false);
                if (null != holder.imgVIcon) {
                    holder.imgVIcon.setImageResource(ImageUtil.selectBigRoundVIcon(item.plusV));
                }
            }
            // Only first-layer rows show selection: a selected row gets a day or night color from
            // NightModeConfig, and any other row gets color 0, which is transparent.
            if (!mbIsSecondLayer) {
                if (item.isSelected) {
                    if (NightModeConfig.getInstance().getNightMode()) {
                        holder.container.setBackgroundColor(mActivity.getResources().getColor(2131100906));
                    } else {
                        holder.container.setBackgroundColor(mActivity.getResources().getColor(2131100905));
                    }
                } else {
                    holder.container.setBackgroundColor(0);
                }
            }

            if (null != holder.decriptionView && !TextUtils.isEmpty(item.assist_info)) {
                holder.decriptionView.setText(item.assist_info);
            }
            // scanCenterTitlesAndDivider clears hasDivider on a row that sits directly before a
            // divider item, so the row's own line and the divider row are never both drawn.
            if (item.hasDivider && !mbIsCover) {
                holder.divider.setVisibility(View.VISIBLE);
            } else {
                holder.divider.setVisibility(View.INVISIBLE);
            }
        }

        // Title, position and item are set for every row kind, dividers included.
        holder.textView.setText(item.title);
        holder.position = position;
        holder.item = item;
        return convertView;
    }

    public class HeaderViewHolder {

        public View container;
        public TextView textView;
    }

    public class ViewHolder {

        public View container;
        public TextView textView;
        public YdNetworkImageView imgView;
        public ImageView imgVIcon;
        public TextView decriptionView;
        public View divider;
        public View imageFrame;
        public int position;
        public FullContentNaviItem item;
    }

    /**
     * Items from repeated calls accumulate in mFullContentList rather than replacing it. The
     * listener receives the API's hasNameIndex value on success and on failure alike, and this
     * method does not call notifyDataSetChanged itself.
     */
    public void fetchData(String scope, FullContentNaviItem.TEMPLATE template) {
        NavigationForVerticalApi request = new NavigationForVerticalApi(new BaseTaskListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                NavigationForVerticalApi api = (NavigationForVerticalApi) task;
                boolean hasIndex = api.hasNameIndex();
                // Both the task result and the API-level result must report success before any
                // items are added.
                if (api.getResult().isSuccessful()
                    && api.getAPIResult().isSuccessful()) {
                    ArrayList<FullContentNaviItem> newList = api.getCardResult();
                    mFullContentList.addAll(newList);

                    // The whole list is rescanned, not only newList, so the last old item loses
                    // its divider line when the first new item is a divider, and the section
                    // arrays then cover every item.
                    scanCenterTitlesAndDivider(mFullContentList);
                    updateMetaData();

                    if (null != mOnCompleteListener) {
                        mOnCompleteListener.onFetchCompleted(hasIndex);
                    }
                }
                else if (null != mOnCompleteListener) {
                    mOnCompleteListener.onFetchCompleted(hasIndex);
                }
            }
        }, template, scope);
        request.dispatch();
    }

    /**
     * Sets each item's display flags in one pass, keeping the previous item so that a divider can
     * change the row above it; a null list is ignored.
     */
    public final void scanCenterTitlesAndDivider(List<FullContentNaviItem> list) {
        if (null == list) {
            return;
        }
        FullContentNaviItem last = null;
        for (FullContentNaviItem item : list) {
            // 判断是 H / V
            if (TextUtils.isEmpty(item.assist_info)) {
                item.centerTitle = 1;
            }
            else {
                item.centerTitle = 0;
            }
            // 去掉连续的分割线
            if (item.template == FullContentNaviItem.TEMPLATE.DIVIDER
                && last != null) {
                // Example: for items [A, DIVIDER, B], visiting DIVIDER sets A.hasDivider to false,
                // while B keeps its flag.
                last.hasDivider = false;
            }
            // 记录最大的标题长度
            if (!TextUtils.isEmpty(item.title)) {
                int temp = item.title.length();
                if (temp > mMaxLength) {
                    mMaxLength = temp;
                }
            }
            last = item;
        }
    }

    /**
     * Walks the list once and records each index where the first character of nameIndex changes,
     * counting an empty name index as a space. Example: initials "A", "A", "B", "", "" give [0, 2,
     * 3]. Index 0 always comes first, and nameIndex is read without a null check, so it must be
     * non-null.
     */
    public final int[] getSectionIndices() {
        if (mFullContentList.size() < 1) {
            return new int[0];
        }

        ArrayList<Integer> sectionIndices = new ArrayList<>();
        String sectionHeader = mFullContentList.get(0).nameIndex;
        char lastHeader;
        if (!sectionHeader.isEmpty()) {
            lastHeader = sectionHeader.charAt(0);
        }
        else {
            lastHeader = ' ';
        }
        sectionIndices.add(0);
        for (int i = 1; i < mFullContentList.size(); i++) {
            FullContentNaviItem item = mFullContentList.get(i);
            String header = item.nameIndex;
            char c;
            if (!header.isEmpty()) {
                c = header.charAt(0);
            }
            else {
                c = ' ';
            }
            if (c != lastHeader) {
                lastHeader = c;
                sectionIndices.add(i);
            }
        }

        int[] sections = new int[sectionIndices.size()];
        for (int i = 0; i < sectionIndices.size(); i++) {
            sections[i] = sectionIndices.get(i);
        }
        return sections;
    }

    /**
     * Takes the first character of each section's first row; for a section whose name index is
     * empty, the entry stays null.
     */
    public final String[] getSectionLetters() {
        String[] letters = new String[mSectionIndices.length];
        for (int i = 0; i < mSectionIndices.length; i++) {
            FullContentNaviItem item = mFullContentList.get(mSectionIndices[i]);
            String sectionHeader = item.nameIndex;
            if (!sectionHeader.isEmpty()) {
                letters[i] = String.valueOf(sectionHeader.charAt(0));
            }
        }
        return letters;
    }

    @Override
    public Object[] getSections() {
        if (!mbEnableSectionIndicate) {
            return EMPTY_OBJECT;
        }
        return mSectionLetters;
    }

    /**
     * Out-of-range sections are clamped: with indices [0, 2, 3], section 5 becomes section 2 and
     * returns 3, and section -1 returns 0. When there are no sections, position 0 is returned.
     */
    @Override
    public int getPositionForSection(int section) {
        if (mSectionIndices.length == 0) {
            return 0;
        }
        if (section >= mSectionIndices.length) {
            section = mSectionIndices.length - 1;
        }
        else if (section < 0) {
            section = 0;
        }
        return mSectionIndices[section];
    }

    /**
     * Returns the last section that starts at or before position. With indices [0, 2, 3], position
     * 1 stops at i = 1 and gives 0, and position 4 falls through to give 2. With no sections the
     * result is -1.
     */
    @Override
    public int getSectionForPosition(int position) {

        for (int i = 0; i < mSectionIndices.length; i++) {
            if (position < mSectionIndices[i]) {
                return i - 1;
            }
        }
        return mSectionIndices.length - 1;
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        mOnCompleteListener = listener;
    }

    public void setCover(boolean isCover) {
        this.mbIsCover = isCover;
    }

    /**
     * getSections sees the change at once, but the cached index arrays change only at the next
     * updateMetaData call.
     */
    public void setSectionIndicate(boolean enable) {
        mbEnableSectionIndicate = enable;
    }
}
