package com.wellatro.customwidgets.filter.bean;

import java.util.List;

/**
 * One choice in a filter row. selected marks the chosen one; fix marks a choice that the filter
 * keeps in place; subTag marks the header of a sub-row; multi lets its row take more than one
 * choice; stroke draws it with a border.
 */
public abstract class BaseTag {
    public boolean selected;
    public boolean fix;
    public boolean subTag;
    public boolean multi;
    public boolean stroke;

    /**
     * The text shown for the choice.
     */
    public abstract String getText();

    /**
     * The rows shown under this choice once it is selected; null or empty when it has none.
     */
    public List<List<? extends BaseTag>> getSubTag() {
        return null;
    }
}
