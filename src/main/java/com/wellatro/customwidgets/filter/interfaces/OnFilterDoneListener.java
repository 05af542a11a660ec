package com.wellatro.customwidgets.filter.interfaces;

import java.util.List;

/**
 * Told the rows of choices after the user changed the filter.
 */
public interface OnFilterDoneListener {
    void onFilterDone(List data);
}
