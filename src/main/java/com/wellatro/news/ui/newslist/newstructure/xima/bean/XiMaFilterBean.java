/*
 * Parses a filter response into nested beans and turns them into rows of tags for a filter widget.
 * parse reads the result array into FilterBean groups. Each group holds Attributes, and an
 * attribute may hold ChildMetadata groups of ChildAttributes. getAdapterData builds the rows: a
 * fixed sort row first, then one row per group headed by its name, where each attribute tag can
 * carry its own sub-rows built from its child metadata. Rows stored through setAdapterData are
 * returned instead of this rebuild.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.bean;

import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;
import com.wellatro.customwidgets.filter.bean.BaseTag;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class XiMaFilterBean extends AlbumBean {
    private static final long serialVersionUID = -2814345358535756929L;

    /**
     * Sort dimensions stored in calcDimension of the three fixed tags that make up the first row.
     */
    private static final int CALC_DIMENSION_HOT = 1;
    private static final int CALC_DIMENSION_NEW = 2;
    private static final int CALC_DIMENSION_COUNT = 3;

    /**
     * Filled by parse, which appends rather than replaces, so parsing two responses into one
     * instance keeps the groups of both.
     */
    public List<FilterBean> filterBeans = new ArrayList<>();

    /**
     * Rows handed in through setAdapterData. While this list is non-empty, getAdapterData returns
     * it as is and ignores filterBeans.
     */
    private List<List<FilterUnitBean>> adapterData = new ArrayList<>();

    public XiMaFilterBean parse(JSONObject jsonObjectCard) {
        // jsonObjectCard must not be null here, unlike the nested parse methods, which accept
        // null.
        JSONArray result = jsonObjectCard.optJSONArray("result");
        if (result != null && result.length() > 0) {
            for (int i = 0; i < result.length(); i++) {
                FilterBean album = new FilterBean();
                // A non-object entry gives null here. FilterBean.parse leaves such a group with
                // null names and no attributes, and it is still added, producing a row with only a
                // null-named header.
                album.parse(result.optJSONObject(i));
                filterBeans.add(album);
            }
        }
        return this;
    }

    /**
     * While no rows were stored, each call builds a new list and does not keep it in adapterData.
     * With no parsed groups it returns null rather than a list holding only the sort row.
     */
    public List<List<FilterUnitBean>> getAdapterData() {
        if (adapterData != null && !adapterData.isEmpty()) {
            return adapterData;
        }

        if (filterBeans.isEmpty()) {
            return null;
        }

        List<List<FilterUnitBean>> beans = new ArrayList<>();

        List<FilterUnitBean> units = new ArrayList<>();
        // Only the first sort tag starts selected. The three-argument constructor also marks all
        // three as fix.
        units.add(new FilterUnitBean("综合排序", CALC_DIMENSION_HOT, true));
        units.add(new FilterUnitBean("最近更新", CALC_DIMENSION_NEW, false));
        units.add(new FilterUnitBean("播放最多", CALC_DIMENSION_COUNT, false));
        beans.add(units);

        for (FilterBean filterBean : filterBeans) {
            List<FilterUnitBean> unitBeans = new ArrayList<>();
            // Each group row starts with a selected header tag carrying the group name, followed
            // by one tag per attribute. Example: a group with two attributes gives a row of three
            // tags, and with the sort row, two such groups give three rows.
            FilterUnitBean header = new FilterUnitBean();
            header.display_name = filterBean.display_name;
            header.selected = true;
            unitBeans.add(header);

            if (!filterBean.attributes.isEmpty()) {
                for (Attributes attributes : filterBean.attributes) {
                    unitBeans.add(new FilterUnitBean().convert(attributes));
                }
            }
            beans.add(unitBeans);
        }
        return beans;
    }

    /**
     * Null or empty input is ignored, so rows stored earlier stay in place. Otherwise the old rows
     * are replaced by the elements of the given list.
     */
    public void setAdapterData(List adapterData) {
        if (adapterData != null && !adapterData.isEmpty()) {
            this.adapterData.clear();
            this.adapterData.addAll(adapterData);
        }
    }

    /**
     * One filter group: its kind, a display name and the attributes offered under it.
     */
    public static class FilterBean {
        public String kind;
        public String display_name;

        public List<Attributes> attributes = new ArrayList<>();

        public void parse(JSONObject jsonObjectCard) {
            // A null object leaves kind and display_name null and attributes empty.
            if (jsonObjectCard != null) {
                kind = jsonObjectCard.optString("kind");
                display_name = jsonObjectCard.optString("display_name");

                JSONArray attributes = jsonObjectCard.optJSONArray("attributes");
                if (attributes != null && attributes.length() > 0) {
                    for (int i = 0; i < attributes.length(); i++) {
                        Attributes attr = new Attributes();
                        attr.parse(attributes.optJSONObject(i));
                        this.attributes.add(attr);
                    }
                }
            }
        }
    }

    /**
     * One selectable filter value. Its child_metadatas become sub-rows of the tag it converts to.
     */
    public static class Attributes {
        //属性key
        public int attr_key;
        //属性值
        public String attr_value;
        //属性名称
        public String display_name;

        public List<ChildMetadata> child_metadatas = new ArrayList<>();

        public void parse(JSONObject jsonObjectCard) {
            if (jsonObjectCard != null) {
                attr_key = jsonObjectCard.optInt("attr_key");
                attr_value = jsonObjectCard.optString("attr_value");
                display_name = jsonObjectCard.optString("display_name");

                // Each child_metadatas entry becomes a ChildMetadata. A non-object entry still
                // adds an empty one, which later yields a sub-row with only a null-named header.
                JSONArray attributes = jsonObjectCard.optJSONArray("child_metadatas");
                if (attributes != null && attributes.length() > 0) {
                    for (int i = 0; i < attributes.length(); i++) {
                        ChildMetadata childMetadata = new ChildMetadata();
                        childMetadata.parse(attributes.optJSONObject(i));
                        this.child_metadatas.add(childMetadata);
                    }
                }
            }
        }
    }

    /**
     * A leaf value inside a ChildMetadata group. It has the same keys as Attributes but no further
     * nesting.
     */
    public static class ChildAttributes {
        //属性key
        public int attr_key;
        //属性值
        public String attr_value;
        //属性名称
        public String display_name;

        public void parse(JSONObject jsonObjectCard) {
            if (jsonObjectCard != null) {
                attr_key = jsonObjectCard.optInt("attr_key");
                attr_value = jsonObjectCard.optString("attr_value");
                display_name = jsonObjectCard.optString("display_name");
            }
        }
    }

    /**
     * A nested group under an attribute, holding its own leaf attributes.
     */
    public static class ChildMetadata {
        public String kind;
        public String display_name;

        public List<ChildAttributes> attributes = new ArrayList<>();

        public void parse(JSONObject jsonObjectCard) {
            if (jsonObjectCard != null) {
                kind = jsonObjectCard.optString("kind");
                display_name = jsonObjectCard.optString("display_name");

                JSONArray attributes = jsonObjectCard.optJSONArray("attributes");
                if (attributes != null && attributes.length() > 0) {
                    for (int i = 0; i < attributes.length(); i++) {
                        ChildAttributes attr = new ChildAttributes();
                        attr.parse(attributes.optJSONObject(i));
                        this.attributes.add(attr);
                    }
                }
            }
        }
    }

    /**
     * One tag in a widget row. Header tags carry only display_name and selected, value tags carry
     * attr_key and attr_value, and the fixed sort tags carry calcDimension.
     */
    public static class FilterUnitBean extends BaseTag {
        //属性key
        public int attr_key;
        //属性值
        public String attr_value;
        //属性名称
        public String display_name;

        public int calcDimension;
        public int containsPaid;

        /**
         * Sub-rows for this tag, each a header followed by leaf tags. They are filled only by
         * convert(Attributes) and exposed through getSubTag.
         */
        public List<List<FilterUnitBean>> filterUnitBeans = new ArrayList<>();

        public FilterUnitBean() {
        }

        /**
         * Used only for the fixed sort row. It is the only path here that sets fix.
         */
        public FilterUnitBean(String display_name, int calcDimension, boolean selected) {
            this.display_name = display_name;
            this.calcDimension = calcDimension;
            this.selected = selected;
            this.fix = true;
        }

        @Override
        public String getText() {
            return display_name;
        }

        @Override
        public List<List<? extends BaseTag>> getSubTag() {
            // Returns a new outer list typed for BaseTag. The inner rows are the same list objects
            // held in filterUnitBeans, so changes to them show through.
            List<List<? extends BaseTag>> subTags = new ArrayList<>();
            subTags.addAll(filterUnitBeans);
            return subTags;
        }

        /**
         * Copies the attribute fields. For each child metadata group it appends a sub-row of a
         * selected header marked subTag, followed by one leaf tag per child attribute. Example:
         * groups with three leaves and one leaf give sub-rows of four tags and two tags. Calling
         * it twice on one tag appends the sub-rows again.
         */
        public FilterUnitBean convert(Attributes attributes) {
            attr_key = attributes.attr_key;
            attr_value = attributes.attr_value;
            display_name = attributes.display_name;
            if (!attributes.child_metadatas.isEmpty()) {
                for (ChildMetadata metadata : attributes.child_metadatas) {
                    List<FilterUnitBean> filterUnitBeans = new ArrayList<>();
                    FilterUnitBean header = new FilterUnitBean();
                    header.display_name = metadata.display_name;
                    header.selected = true;
                    header.subTag = true;
                    filterUnitBeans.add(header);
                    for (ChildAttributes childAttribute : metadata.attributes) {
                        filterUnitBeans.add(new FilterUnitBean().convert(childAttribute));
                    }
                    this.filterUnitBeans.add(filterUnitBeans);
                }
            }
            return this;
        }

        /**
         * Leaf conversion: copies the three fields and marks the tag as a sub-tag, and it never
         * adds sub-rows.
         */
        public FilterUnitBean convert(ChildAttributes childAttributes) {
            attr_key = childAttributes.attr_key;
            attr_value = childAttributes.attr_value;
            display_name = childAttributes.display_name;
            subTag = true;
            return this;
        }
    }
}
