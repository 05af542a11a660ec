/*
 * Shows a title, an "as of" update time and a row of label/number pairs for epidemic figures. Each
 * constructor inflates a fixed layout into this frame and caches the three child views. The
 * setters return this so the base holder can chain them. setData fills as many pairs as both the
 * list and the layout allow, auto-sizes the first number, and after a post copies that size to the
 * other numbers so they match.
 */
package com.wellatro.news.ui.newslist.cardWidgets.epidemic;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;

import com.ubix.ssp.R;
import com.wellatro.news.ui.newslist.data.EpidemicCard;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.widget.YdTextView;

import java.util.List;

public class EpidemicBottomDataView extends FrameLayout {
    public YdTextView labelNameView;
    public YdTextView timeView;
    public LinearLayout contentLayout;
    /**
     * Size in dp for the first number. It starts at 18 and is overwritten with the first number's
     * auto-sized result after each setData, so the next bind starts from the last measured size.
     */
    public float textSize = 18f;

    public EpidemicBottomDataView(@NonNull Context context) {
        super(context);
        initView();
    }

    public EpidemicBottomDataView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EpidemicBottomDataView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // Children of contentLayout are expected to be LinearLayouts that hold the title TextView
        // at index 0 and the number at index 1; setData casts on that layout.
        inflate(getContext(), 2131559630, this);
        labelNameView = findViewById(2131364355);
        timeView = findViewById(R.id.time);
        contentLayout = findViewById(2131362989);
    }

    public EpidemicBottomDataView setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            labelNameView.setVisibility(GONE);
        } else {
            labelNameView.setVisibility(VISIBLE);
            labelNameView.setText(title);
        }
        return this;
    }

    public EpidemicBottomDataView setUpdateTime(String updateTime) {
        if (TextUtils.isEmpty(updateTime)) {
            timeView.setVisibility(GONE);
        } else {
            timeView.setVisibility(VISIBLE);
            // Prefixes the time with "截至" ("as of").
            timeView.setText("截至" + updateTime);
        }
        return this;
    }

    public EpidemicBottomDataView setData(final List<EpidemicCard.EpidemicData> data) {
        // With no data the rows are left untouched and keep whatever an earlier bind wrote.
        if (data == null || data.isEmpty()) {
            return this;
        }
        // Fills only as many rows as both sides allow: 5 items and 3 rows fill 3, while 2 items
        // and 3 rows leave the third row with its old text.
        final int size = Math.min(data.size(), contentLayout.getChildCount());
        for (int i = 0; i < size; i++) {
            LinearLayout linearLayout = (LinearLayout) contentLayout.getChildAt(i);
            TextView title = (YdTextView) linearLayout.getChildAt(0);
            TextView number = (YdTextView) linearLayout.getChildAt(1);
            title.setText(data.get(i).title);
            number.setText(data.get(i).number);
            // Only the first number is reset to textSize and made to auto-size uniformly from 10
            // to 18 dp in 1 dp steps.
            if (i == 0) {
                number.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(number, 10, 18, 1, TypedValue.COMPLEX_UNIT_DIP);
            }
        }
        // Apply the first number's auto-sized text size to the others once laid out
        contentLayout.post(new Runnable() {
            @Override
            public void run() {
                setNumberTextSize(size);
            }
        });
        return this;
    }

    /**
     * Reads the first number's current size, converts it from px to dp and applies it to the rest.
     * For example, if the first number shrank to 14dp, textSize becomes 14 and every other number
     * is set to 14dp.
     */
    private void setNumberTextSize(int size) {
        for (int i = 0; i < size; i++) {
            LinearLayout linearLayout = (LinearLayout) contentLayout.getChildAt(i);
            TextView number = (YdTextView) linearLayout.getChildAt(1);
            if (i == 0) {
                textSize = DensityUtil.px2dp(number.getTextSize());
            } else {
                number.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            }
        }
    }
}
