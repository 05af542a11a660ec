/*
 * Adapts a grid of filter items to the single-column FilterView interface by lazily building a
 * MutliHorizontalScrollView over the rows. open and close act only once getView has built that
 * view. setData stores the new rows and, if the view exists, pushes them into it and refreshes it.
 * getSelectedText joins the names of selected items into the column's label.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.wellatro.customwidgets.filter.mutliscroll.MutliHorizontalScrollView;

import java.util.List;
import com.wellatro.news.util.DensityUtil;

public class FilterScrollAdapter<DATA extends FilterItem> implements FilterView {

    @Override
    public int getColumnCount() {
        return 1;
    }

    @Override
    public String getSelectedText(int column) {
        // Walks every row and joins the names of selected items with "."; the item at index 0 of
        // each row is skipped even when selected. For example, rows [[A, B*], [C, D*]] give "B.D".
        // With nothing selected, or with data null, defaultText is returned; the column argument
        // is ignored.
        String result = "";
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                List<DATA> row = data.get(i);

                for (int j = 0; j < row.size(); j++) {
                    DATA item = row.get(j);
                    if (item.selected) {
                        if (j != 0) {
                            if (TextUtils.isEmpty(result)) {
                                result = item.getName();
                            } else {
                                result += "." + item.getName();
                            }
                        }
                    }
                }
            }
        }

        if (TextUtils.isEmpty(result)) {
            result = defaultText;
        }
        return result;
    }

    @Override
    public int getSpacing(int column) {
        // The same 10dp spacing, converted to pixels, applies to any column.
        return DensityUtil.dp2px(10.0F);
    }

    @Override
    public void open() {
        if (scrollView != null) {
            scrollView.expand();
        }
    }

    @Override
    public void close() {
        if (scrollView != null) {
            scrollView.collapse();
        }
    }



    public final Context context;
    public final FilterCallback callback;
    public String defaultText;
    public MutliHorizontalScrollView scrollView;

    public List<List<DATA>> data;

    public FilterScrollAdapter(Context context, String defaultText, List<List<DATA>> data, FilterCallback callback) {
        this.context = context;
        this.defaultText = defaultText;
        this.callback = callback;
        this.data = data;
    }

    /**
     * Rows stay null until setData is called; until then getSelectedText returns defaultText.
     */
    public FilterScrollAdapter(Context context, String defaultText, FilterCallback callback) {
        this.context = context;
        this.defaultText = defaultText;
        this.callback = callback;
    }

    @Override
    public View getView(int column, FrameLayout parent) {
        return getScrollView();
    }

    public final View getScrollView() {
        // Built on first request with the data and callback current at that moment; later row
        // changes reach it only through setData.
        if (scrollView == null) {

            scrollView = new MutliHorizontalScrollView<DATA>(context)
                    .setData(data)
                    .setCallback(callback)
                    .build();
        }
        return scrollView;
    }

    public void setData(List<List<DATA>> data) {
        this.data = data;
        if (scrollView != null) {
            scrollView.setData(data);
            scrollView.refresh();
        }
    }
}
