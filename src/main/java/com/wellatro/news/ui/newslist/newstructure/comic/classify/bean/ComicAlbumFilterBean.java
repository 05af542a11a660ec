/*
 * Turns the category contexts of a comic classify result into rows of selectable filter tags, and
 * reads the user's choices back out. It extends ComicAlbum, so it can sit as an item in the same
 * content list as the albums. getAdapterData builds one row per context that has tags and marks
 * each tag selected when the context's selected list names it; once setAdapterData has stored
 * rows, those rows are returned instead. getSelectedItem reduces such rows to a map from category
 * name to a comma-joined string of the selected tags.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.classify.bean;

import android.text.TextUtils;

import com.wellatro.customwidgets.filter.bean.BaseTag;
import com.wellatro.news.data.comic.CategoryContext;
import com.wellatro.news.data.comic.ComicAlbum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComicAlbumFilterBean extends ComicAlbum {
    /**
     * Stays empty until setAdapterData fills it; while it is empty, getAdapterData builds rows
     * from categoryContexts.
     */
    private List<List<FilterUnitBean>> adapterData = new ArrayList();
    private List<CategoryContext> categoryContexts;

    public ComicAlbumFilterBean(List<CategoryContext> categoryContexts) {
        this.categoryContexts = categoryContexts;
    }

    /**
     * Case-insensitive membership test; an empty candidate, or a null or empty selection list,
     * never counts as selected.
     */
    private boolean isSelected(List<String> selected, String candidate) {
        if (TextUtils.isEmpty(candidate)) {
            return false;
        }
        if (selected == null || selected.isEmpty()) {
            return false;
        }
        for (String select : selected) {
            if (candidate.equalsIgnoreCase(select)) {
                return true;
            }
        }
        return false;
    }

    public List<List<FilterUnitBean>> getAdapterData() {
        if (adapterData != null && !adapterData.isEmpty()) {
            return adapterData;
        }

        // With no contexts the result is null, not an empty list.
        if (categoryContexts == null || categoryContexts.isEmpty()) {
            return null;
        }

        // The built rows are not stored, so each call made before setAdapterData creates fresh
        // FilterUnitBean objects.
        List<List<FilterUnitBean>> result = new ArrayList<>();
        for (CategoryContext context : categoryContexts) {
            ArrayList<String> tags = context.tags;
            // Contexts without tags produce no row, so row positions need not match context
            // positions.
            if (tags == null || tags.isEmpty()) {
                continue;
            }
            List<FilterUnitBean> items = new ArrayList<>();
            for (String tag : context.tags) {
                FilterUnitBean rowBean = new FilterUnitBean();
                rowBean.display_name = tag;
                rowBean.selected = isSelected(context.selected, tag);
                rowBean.category_name = context.categoryName;
                rowBean.multi = context.multi;
                rowBean.stroke = true;
                items.add(rowBean);
            }
            result.add(items);
        }
        return result;
    }

    /**
     * Each row yields one entry, keyed by the category_name of its last bean; a row with no
     * selected, non-empty tag adds nothing. Example: a genre row with A and C selected and B not
     * gives genre mapped to A,C. When two rows share a category name, only the later one stays in
     * the map.
     */
    public static Map<String, String> getSelectedItem(List<List<FilterUnitBean>> adapterData) {
        Map<String, String> selectedItem = new HashMap<>();

        for (List<FilterUnitBean> rowBeans : adapterData) {
            StringBuilder stringBuilder = new StringBuilder();
            String category = "";
            for (FilterUnitBean filterUnitBean : rowBeans) {
                category = filterUnitBean.category_name;
                if (filterUnitBean.selected && !com.wellatro.thor.util.TextUtils.isEmpty(filterUnitBean.display_name)) {
                    // The first selected name starts the builder and each later one is prefixed
                    // with a comma, so no leading or trailing comma appears.
                    if (stringBuilder.length() == 0) {
                        stringBuilder = new StringBuilder(filterUnitBean.display_name);
                    } else {
                        stringBuilder.append(',').append(filterUnitBean.display_name);
                    }
                }
            }
            if (!stringBuilder.toString().isEmpty()) {
                selectedItem.put(category, stringBuilder.toString());
            }
        }
        return selectedItem;
    }

    /**
     * Null or empty input is ignored and the previous rows are kept; otherwise the stored rows are
     * replaced in place.
     */
    public void setAdapterData(List adapterData) {
        if (adapterData == null || adapterData.isEmpty()) {
            return;
        }
        this.adapterData.clear();
        this.adapterData.addAll(adapterData);
    }


    /**
     * One tag chip: getText shows display_name, and getSubTag returns the filterUnitBeans list,
     * which starts empty.
     */
    public static class FilterUnitBean extends BaseTag {
        public String display_name;
        public String category_name;
        public List<List<? extends BaseTag>> filterUnitBeans = new ArrayList<>();

        @Override
        public String getText() {
            return display_name;
        }

        @Override
        public List<List<? extends BaseTag>> getSubTag() {
            return filterUnitBeans;
        }
    }
}
