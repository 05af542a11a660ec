/*
 * Wraps one row of the stock list: an immutable type code, a data payload, and three flags whose
 * changes count as a content change.
 */
package com.wellatro.news.ui.stock;

public class StockViewItem<E> implements Cloneable{

    public final int type;
    public E data;
    public boolean editStateChange;
    public boolean sortTypeChange;
    public boolean valueTypeChange;

    public StockViewItem(int type,E data){
        this.type = type;
        this.data = data;
    }

    @Override
    public boolean equals(Object obj) {
        // Two items are equal only if type, data and all three flags match; StockDiffCallback
        // relies on this to decide rebinding.
        boolean result = false;
        if (obj != null) {
            if (StockViewItem.class == obj.getClass()) {
                StockViewItem other = (StockViewItem) obj;
                result = type == other.type;
                result = result && (data != null ? data.equals(other.data) : other.data == null);
                result = result && (editStateChange == other.editStateChange);
                result = result && (sortTypeChange == other.sortTypeChange);
                result = result && (valueTypeChange == other.valueTypeChange);
            }
        }

        return result;
    }

    @Override
    public StockViewItem clone() throws CloneNotSupportedException {
        StockViewItem item = null;
        try {
            item =  (StockViewItem)super.clone();
            // super.clone copies fields shallowly, so an OptionalStock payload is cloned as well
            // rather than shared; other payloads stay shared.
            if (item.data instanceof OptionalStock){
                OptionalStock stock = ((OptionalStock)data).clone();
                item.data = stock;
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return item;
    }
}
