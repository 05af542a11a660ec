/*
 * Tracks the tag count, the number of selected tags, a search keyword and a limit for a
 * favorite-tags screen. Whenever the selection or keyword changes, it tells FavoriteTagsView
 * whether nothing is selected. setTags resets the counts from a list, and onTagSelectionChanged
 * moves them one step at a time. The adapter is refreshed after tag or non-empty keyword updates.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.BaseAdapter;

import com.wellatro.news.favorite.content.Tag;

import java.util.List;

public class TagClickListener {

    public final Context context;
    public final FavoriteTagsView favoriteTagsView;
    public String keyword;
    public BaseAdapter adapter;
    public int tagCount;
    public int selectedCount;
    public int tagLimit;
    public boolean selectable;

    public TagClickListener(Context context, FavoriteTagsView favoriteTagsView) {
        super();
        this.context = context;
        this.favoriteTagsView = favoriteTagsView;
    }

    public void increaseTagCount() {
        ++tagCount;
    }

    public String getKeyword() {
        return keyword;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public boolean isKeywordWithoutLimit() {
        // True only for a non-empty keyword with tagLimit 0. tagLimit stays 0 until setTagLimit
        // runs.
        if (TextUtils.isEmpty(keyword)) return false;

        return tagLimit == 0;
    }

    public boolean hasNoSelection() {
        // A keyword alone counts as a selection. Nothing is selected only when the selected count
        // is zero or less and the keyword is null or empty.
        return selectedCount <= 0 && TextUtils.isEmpty(keyword);
    }

    public boolean hasTags() {
        return tagCount > 0;
    }

    public void onTagSelectionChanged(final boolean selected) {
        if (selected) {
            selectedCount += 1;
        } else {
            // There is no lower bound. A deselect at 0 gives -1, and hasNoSelection still reports
            // true because of the <= test.
            selectedCount -= 1;
        }

        favoriteTagsView.onSelectedTagsChange(hasNoSelection());
    }

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setTagLimit(int tagLimit) {
        this.tagLimit = tagLimit;
    }

    public void setTags(List<Tag> tags) {
        // A list of 5 tags with 2 marked mSelected gives tagCount 5 and selectedCount 2. A null
        // list leaves both counts untouched, yet the adapter is still refreshed and the keyword
        // cleared.
        if (tags != null) {
            tagCount = tags.size();
            selectedCount = 0;
            for (Tag tag : tags) {
                if (tag.mSelected) {
                    selectedCount += 1;
                }
            }
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // The keyword is cleared without notifying favoriteTagsView, unlike setKeyword.
        keyword = null;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        favoriteTagsView.onSelectedTagsChange(hasNoSelection());
        // The view is told on every keyword change, but the adapter is refreshed only for a
        // non-empty keyword.
        if (TextUtils.isEmpty(keyword)) return;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

}
