/*
 * List adapter for navigation category items, with section headers and a fast-scroll index.
 * loadItems runs a NaviResponse task, and its callback appends the fetched items, reruns
 * prepareItems over the whole list, rebuilds the section arrays and reports hasMore to the
 * FetchCallback. A section is a contiguous run of items whose nameIndex starts with the same
 * character. sectionPositions holds each run's start index and sectionLabels its character, and
 * the SectionIndexer and header methods read both arrays. getView builds one of three row types in
 * a compact or full layout.
 */
package unnamed;

import com.wellatro.nightmode.preference.NightModeConfig;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.media.R;

import com.wellatro.news.helper.ImageFormat;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.news.ui.omni.NaviCategoryActivity;

import java.util.ArrayList;
import java.util.List;

public class CardListAdapter3 extends BaseAdapter implements SectionedListAdapter, SectionIndexer {

    /**
     * Returned by getSections when the index is off, so fast scroll shows no labels.
     */
    public final String[] EMPTY = new String[0];
    /**
     * Set once in the constructor. It selects the compact layouts, which show assist_info and have
     * no plus icon. It also turns off selection highlighting.
     */
    public final boolean compact;
    /**
     * When false, refreshSections builds empty arrays; setUseIndex only changes the flag, so the
     * change shows at the next refreshSections.
     */
    public boolean useIndex = true;

    public FetchCallback listener;
    public final Context context;
    public final LayoutInflater inflater;
    public final NaviCategoryActivity activity;
    public final List<FullContentNaviItem> items;

    /**
     * Longest non-empty title seen by prepareItems; it only grows and is never reset here.
     */
    public int maxTitleLength;

    /**
     * Ascending start index of each section in items, e.g. [0, 2, 3]; always replaced together
     * with sectionLabels.
     */
    public int[] sectionPositions;
    /**
     * Parallel to sectionPositions; a slot stays null when that section's nameIndex is empty.
     */
    public String[] sectionLabels;

    /**
     * When true, row dividers are drawn invisible even for items whose hasDivider is set.
     */
    public boolean dividersHidden;

    public CardListAdapter3(NaviCategoryActivity activity) {
        this(activity, false);
    }

    public CardListAdapter3(NaviCategoryActivity activity, boolean compact) {
        this.context = activity;
        this.inflater = LayoutInflater.from(activity);

        this.activity = activity;
        this.items = new ArrayList<>();
        this.compact = compact;

        // Items are still empty here, so both section arrays start out empty rather than null, and
        // the index methods can read them at once.
        refreshSections();
    }

    @Override
    public View getSectionView(int position, View convertView, ViewGroup parent) {
        View viewToUse;
        TitleViewHolder holder;
        // A new header view stores its holder as the view tag, and a recycled view hands that
        // holder back.
        if (convertView == null) {
            holder = new TitleViewHolder();
            viewToUse = inflater.inflate(2131559967, parent, false);
            holder.titleView = (TextView) viewToUse.findViewById(R.id.title);
            holder.rootView = viewToUse;
            viewToUse.setTag(holder);
        } else {
            viewToUse = convertView;
            holder = (TitleViewHolder) convertView.getTag();
        }

        holder.titleView.setText(items.get(position).nameIndex);
        return viewToUse;
    }

    @Override
    public long getSectionId(int position) {
        // Header id is the first character's code, e.g. a nameIndex starting with B gives 66.
        // Items sharing a first character therefore share one header, and an empty key gives 0.
        String tempNameIndex = items.get(position).nameIndex;
        if (TextUtils.isEmpty(tempNameIndex)) {
            return 0;
        } else {
            return tempNameIndex.charAt(0);
        }
    }

    public void loadItems(final String group, FullContentNaviItem.TEMPLATE template) {
        // The callback runs when the task finishes. On success it appends rather than replaces, so
        // repeated loads add up page after page.
        NaviResponse response = new NaviResponse(new TaskFinishListener() {
            @Override
            public void onAllFinish(BaseTask response) {
                NaviResponse naviResponse = (NaviResponse) response;
                boolean hasMore = naviResponse.hasMore();
                // Items change only when both the transport result and the API result succeed.
                if (naviResponse.getResult().isSuccessful() && naviResponse.getApiResult().isSucceeded()) {
                    ArrayList<FullContentNaviItem> list = naviResponse.getItems();
                    items.addAll(list);
                    // Reprocesses every item, not just the new page. If the new page starts with a
                    // divider, the last item of the previous page gets its hasDivider cleared.
                    prepareItems(items);
                    // Runs after prepareItems so that section positions match the grown list.
                    refreshSections();
                    if (null != listener) {
                        listener.onFetchCompleted(hasMore);
                    }
                } else {
                    // On failure, items stay unchanged, but the listener still receives the task's
                    // hasMore.
                    if (null != listener) {
                        listener.onFetchCompleted(hasMore);
                    }
                }

            }
        }, template, group);

        response.execute();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids shift when items are inserted before a row.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The values 0, 1 and 2 stay below getViewTypeCount. getView picks layouts by the same
        // tests, so a recycled view fits its row.
        FullContentNaviItem item = items.get(position);
        if (item.template == FullContentNaviItem.TEMPLATE.DIVIDER) {
            return 0;
        } else if (item.centerTitle == 1) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public int getPositionForSection(int section) {
        // When there are no sections (empty list or index off), every section maps to position 0.
        if (sectionPositions.length == 0) {
            return 0;
        }
        // Out-of-range sections are clamped. With positions [0, 3, 7], section 5 becomes 2 and
        // returns 7, and section -1 becomes 0 and returns 0.
        if (section >= sectionPositions.length) {
            section = sectionPositions.length - 1;
        } else if (section < 0) {
            section = 0;
        }

        return sectionPositions[section];
    }

    @Override
    public int getSectionForPosition(int position) {
        // Finds the first section that starts after position and returns the one before it. With
        // [0, 3, 7], position 4 stops at i = 2 and returns 1, and position 9 falls through to 2.
        // An empty array gives -1.
        for (int i = 0; i < sectionPositions.length; i++) {
            if (position < sectionPositions[i]) {
                return i - 1;
            }
        }

        return sectionPositions.length - 1;
    }

    @Override
    public Object[] getSections() {
        if (!useIndex) {
            return EMPTY;
        }
        // May contain null entries for sections keyed by an empty nameIndex.
        return sectionLabels;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View viewToUse;
        ItemViewHolder holder;
        FullContentNaviItem item = items.get(position);

        // The layout is chosen only when inflating; reuse relies on the list passing back a view
        // of the same getItemViewType.
        if (convertView == null) {
            holder = new ItemViewHolder();
            // Divider rows fill only rootView and titleView, so the other holder fields stay null,
            // and the binding block below skips divider rows.
            if (item.template == FullContentNaviItem.TEMPLATE.DIVIDER) {
                if (compact) {
                    viewToUse = inflater.inflate(2131559963, parent, false);
                } else {
                    viewToUse = inflater.inflate(2131559966, parent, false);
                }
                holder.rootView = viewToUse;
                holder.titleView = (TextView) viewToUse.findViewById(R.id.title);
            } else {
                if (compact) {
                    if (item.centerTitle == 1) {
                        viewToUse = inflater.inflate(2131559965, parent, false);
                    } else {
                        viewToUse = inflater.inflate(2131559964, parent, false);
                    }
                } else {
                    // plusView is looked up only in the full layout and assistView only in the
                    // compact one, so each stays null in the other mode.
                    viewToUse = inflater.inflate(2131559968, parent, false);
                    holder.plusView = (ImageView) viewToUse.findViewById(R.id.plus_v);
                }
                holder.divider = viewToUse.findViewById(R.id.divider);
                holder.rootView = viewToUse;
                holder.titleView = (TextView) viewToUse.findViewById(R.id.title);
                holder.iconView = (YdNetworkImageView) viewToUse.findViewById(com.bun.miitmdid.R.id.image);
                holder.iconView.setImageFormat(ImageFormat.PNG);
                // findViewById returns null if the layout has no such container; binding then
                // toggles the icon view and plus badge directly.
                holder.iconContainer = viewToUse.findViewById(R.id.image_container);
                if (compact) {
                    holder.assistView = (TextView) viewToUse.findViewById(R.id.assist_info);
                }
            }
            viewToUse.setTag(holder);
        } else {
            viewToUse = convertView;
            holder = (ItemViewHolder) convertView.getTag();
        }

        if (item.template != FullContentNaviItem.TEMPLATE.DIVIDER) {
            // Without an icon URL, the whole container is hidden when it exists, otherwise the
            // icon and plus badge are hidden one by one.
            if (TextUtils.isEmpty(item.icon)) {
                if (holder.iconContainer != null) {
                    holder.iconContainer.setVisibility(View.GONE);
                } else {
                    holder.iconView.setVisibility(View.GONE);
                    if (holder.plusView != null) {
                        holder.plusView.setVisibility(View.GONE);
                    }
                }
            } else {
                if (holder.iconContainer != null) {
                    holder.iconContainer.setVisibility(View.VISIBLE);
                } else {
                    holder.iconView.setVisibility(View.VISIBLE);
                    if (holder.plusView != null) {
                        holder.plusView.setVisibility(View.VISIBLE);
                    }
                }
                holder.iconView.setImageUrl(item.icon, 4, false);
                if (holder.plusView != null) {
                    // The plus badge drawable comes from plusV through ImageResources.
                    int drawableRes = ImageResources.getStarIconRes(item.plusV);
                    holder.plusView.setImageResource(drawableRes);
                }
            }

            // Highlighting applies only to the full layout, and the night-mode flag picks one of
            // two color resources. Unselected rows get color 0 (transparent), so a recycled row
            // that was selected loses its highlight.
            if (!compact) {
                if (item.isSelected) {
                    if (NightModeConfig.getInstance().getNightMode()) {
                        holder.rootView.setBackgroundColor(activity.getResources().getColor(2131100905));
                    } else {
                        holder.rootView.setBackgroundColor(activity.getResources().getColor(2131100904));

                    }
                } else {
                    holder.rootView.setBackgroundColor(0);
                }
            }

            // Assist text is written only when the holder has the view and the text is non-empty.
            if (holder.assistView != null && !TextUtils.isEmpty(item.assist_info)) {
                holder.assistView.setText(item.assist_info);
            }

            // INVISIBLE keeps the divider's space, so the row height stays the same whether or not
            // the line shows.
            if (item.hasDivider && !dividersHidden) holder.divider.setVisibility(View.VISIBLE);
            else holder.divider.setVisibility(View.INVISIBLE);

        }

        holder.titleView.setText(item.title);
        // Records the bound position and item on the holder, so code holding the view can read
        // them through its tag.
        holder.position = position;
        holder.item = item;

        return viewToUse;
    }

    /**
     * Called once per finished loadItems task, successful or not, with the task's hasMore flag.
     */
    public interface FetchCallback {
        void onFetchCompleted(boolean hasMore);
    }

    public final int[] buildSectionPositions() {
        // An empty list has no sections, and buildSectionLabels then returns an empty array.
        if (items.size() < 1) {
            return new int[0];
        }
        List<Integer> sections = new ArrayList<>();

        FullContentNaviItem firstItem = items.get(0);

        char lastCharAt;
        // isEmpty is called on nameIndex, so each key must be non-null; an empty key is grouped as
        // a space.
        String firstCharString = firstItem.nameIndex;
        if (!firstCharString.isEmpty()) {
            char firstLetter = firstCharString.charAt(0);
            lastCharAt = firstLetter;
        } else {
            lastCharAt = ' ';
        }

        sections.add(0);
        // A new section starts whenever the first character differs from the previous item's. Keys
        // A, A, B, empty, C give A A B space C and positions [0, 2, 3, 4]. Runs are contiguous, so
        // a letter that shows up again later opens another section.
        for (int i = 1; i < items.size(); ++i) {
            FullContentNaviItem item = items.get(i);
            char currChar;
            String nameString = item.nameIndex;
            if (!nameString.isEmpty()) {
                char firstLetter = nameString.charAt(0);
                currChar = firstLetter;
            } else {
                currChar = ' ';
            }

            if (currChar != lastCharAt) {
                sections.add(i);
            }
            lastCharAt = currChar;
        }

        int[] sectionsIntArr = new int[sections.size()];
        for (int i = 0; i < sections.size(); ++i) {
            sectionsIntArr[i] = sections.get(i);
        }

        return sectionsIntArr;
    }

    public final String[] buildSectionLabels() {
        // Reads sectionPositions, so refreshSections builds positions first. Each label is the
        // first character of the item that opens its section.
        String[] ret = new String[sectionPositions.length];
        for (int i = 0; i < sectionPositions.length; ++i) {
            FullContentNaviItem item = items.get(sectionPositions[i]);
            String nameString = item.nameIndex;
            // An empty key leaves the slot null instead of becoming a space label.
            if (!nameString.isEmpty()) {
                char label = nameString.charAt(0);
                ret[i] = String.valueOf(label);
            }
        }
        return ret;
    }

    // Updates centerTitle, hasDivider, maxTitleLength
    public final void prepareItems(List<FullContentNaviItem> inputItems) {
        if (inputItems == null) {
            return;
        }

        FullContentNaviItem lastItem = null;
        for (FullContentNaviItem item : inputItems) {
            // Rows without assist text get centerTitle 1, which getItemViewType maps to view type
            // 1.
            if (TextUtils.isEmpty(item.assist_info)) {
                item.centerTitle = 1; // empty assist info: centered title
            } else {
                item.centerTitle = 0;
            }

            // A divider clears hasDivider on the item just before it, so no row line is drawn
            // right above a divider row. This loop never sets hasDivider to true.
            if (item.template == FullContentNaviItem.TEMPLATE.DIVIDER) {
                if (lastItem != null) lastItem.hasDivider = false;
            }

            if (!TextUtils.isEmpty(item.title)) {
                final int currentTitleLength = item.title.length();
                if (currentTitleLength > maxTitleLength) {
                    maxTitleLength = currentTitleLength;
                }
            }
            lastItem = item;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Matches the three values returned by getItemViewType.
        return 3;
    }

    public void setDividersHidden(boolean dividersHidden) {
        this.dividersHidden = dividersHidden;
    }

    public void setListener(FetchCallback listener) {
        this.listener = listener;
    }

    public void setUseIndex(boolean useIndex) {
        this.useIndex = useIndex;
    }

    /**
     * Must run after any change to items or useIndex for the index methods to reflect that change.
     */
    public final void refreshSections() {
        if (useIndex) {
            sectionPositions = buildSectionPositions();
            sectionLabels = buildSectionLabels();
        } else {
            sectionPositions = new int[0];
            sectionLabels = new String[0];
        }
    }

    /**
     * Cached title view of a section header, stored as the header view's tag.
     */
    public class TitleViewHolder {
        public View rootView;
        public TextView titleView;
    }

    /**
     * Cached child views of an item row; fields not found in the chosen layout stay null.
     */
    public class ItemViewHolder {
        public View rootView;
        public View divider;
        public TextView titleView;
        public TextView assistView;
        public YdNetworkImageView iconView;
        public ImageView plusView;
        public View iconContainer;
        public int position;
        public FullContentNaviItem item;
    }
}
