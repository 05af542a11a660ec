package com.wellatro.news.ui.settings.city.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The column of section letters beside the city list. Touching or dragging over it tells the
 * listener the letter under the finger and its position, once per change of letter.
 */
public class SideIndexBar extends View {

    public interface OnIndexTouchedChangedListener {
        void onIndexChanged(String indexBar, int position);
    }

    private final List<String> indexItems = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnIndexTouchedChangedListener listener;
    private int touchedIndex = -1;

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setOnIndexChangedListener(OnIndexTouchedChangedListener listener) {
        this.listener = listener;
    }

    public void setData(List<String> items) {
        indexItems.clear();
        if (items != null) {
            indexItems.addAll(items);
        }
        touchedIndex = -1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indexItems.isEmpty()) {
            return;
        }
        float itemHeight = (float) getHeight() / indexItems.size();
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baselineOffset = (itemHeight - fm.bottom - fm.top) / 2;
        for (int i = 0; i < indexItems.size(); i++) {
            canvas.drawText(indexItems.get(i), getWidth() / 2f, itemHeight * i + baselineOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexItems.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int index = (int) (event.getY() / getHeight() * indexItems.size());
                index = Math.max(0, Math.min(indexItems.size() - 1, index));
                if (index != touchedIndex) {
                    touchedIndex = index;
                    if (listener != null) {
                        listener.onIndexChanged(indexItems.get(index), index);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchedIndex = -1;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
