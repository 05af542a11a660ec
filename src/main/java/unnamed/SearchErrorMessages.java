/*
 * Maps integer codes to fixed messages kept in a static SparseArray that is filled once at class
 * load. toLabel returns the entry for a code, or null for any code other than 44 and 46.
 */
package unnamed;

import android.util.SparseArray;

import javax.inject.Inject;

public class SearchErrorMessages implements IntLabelFormatter {
    public static final SparseArray<String> messages = new SparseArray<>();

    static {
        messages.put(44, "\u6839\u636e\u76f8\u5173\u6cd5\u5f8b\u6cd5\u89c4\u548c\u653f\u7b56\uff0c\u641c\u7d22\u7ed3\u679c\u672a\u4e88\u663e\u793a\u3002");
        messages.put(46, "\u5173\u6ce8\u6668\u5149\u53f7\uff0c\u66f4\u591a\u5185\u5bb9\u7b49\u4f60\u54df");

    }

    @Inject
    public SearchErrorMessages() {
    }

    @Override
    public String toLabel(int key) {
        return messages.get(key);
    }
}
