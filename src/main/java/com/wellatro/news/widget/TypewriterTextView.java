/*
 * Shows text that arrives in chunks as if it were being typed. Each chunk is appended to a shared
 * buffer, and a main-thread runnable renders one more character per tick, with a trailing image,
 * until it catches up with the buffer. A chunk ending in {END} closes the buffer. When the
 * runnable next reaches the end, it shows the plain text, sets the state to Complete and calls the
 * completion listener. clearTyping resets every field so the view can take new text. Height
 * changes go to a separate listener only when the height differs from the last one reported.
 */
package com.wellatro.news.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.wellatro.news.util.LogUtils;

public class TypewriterTextView extends AppCompatTextView {

    public static String TAG = "TypewriterTextView";
    /**
     * Index of the last character shown. A tick renders characters 0 through currentIndex and then
     * advances it, so after the tick it equals the count of characters typed.
     */
    public int currentIndex;
    /**
     * Starts at 0, so a first layout with height 0 is not reported to the size listener.
     */
    public int lastHeight = 0;
    /**
     * Holds all text received so far, with the end marker cut off. The runnable reads it while
     * later chunks are still appended, so typing continues into text that arrives mid-run.
     */
    public StringBuffer fullText = new StringBuffer();
    /**
     * Milliseconds between characters, as passed to postDelayed.
     */
    public long delay = 80;
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Becomes true once a chunk ending in the marker arrives. Further chunks are then ignored
     * until clearTyping.
     */
    public boolean isCacheComplete = false;
    public OnTypingCompleteListener typingCompleteListener;
    public OnSizeChangedListener onSizeChangedListener;
    public boolean isTyping = false; // 是否在加载中
    public String typingState = "Idle"; // Typing：表示打字在执行中； Complete: 表示打字执行完毕；Idle: 表示初始状态

    public TypewriterTextView(Context context) {
        super(context);
    }

    public TypewriterTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TypewriterTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Example: the chunks "Hel" and then "lo{END}" leave fullText as "Hello", with the
     * five-character marker dropped, and isCacheComplete true.
     */
    public void setTextWithTypingEffect(String text) {
        if (isCacheComplete) {
            LogUtils.d(TAG, "已经缓存完成了");
            return;
        }
        // Clears the view only before the first start. Later chunks leave the partly typed text in
        // place.
        if (typingState.equals("Idle")) {
            setText("");
        }
        if (text.endsWith("{END}")) { // 标志，表明发送完毕
            fullText.append(text.substring(0, text.length() - 5));
            isCacheComplete = true;
            LogUtils.d(TAG, " 缓存完成，完整字串 = " + fullText.length() + "  " + fullText.toString());
        } else {
            fullText.append(text);
        }
        // Posting only when no run is queued keeps two runnables from typing at once. The state
        // stays Typing when the runnable catches up before the marker arrives, so the next chunk
        // restarts it from currentIndex without clearing.
        if (!typingState.equals("Complete") && !isTyping) {
            LogUtils.d(TAG, "启动计时器");
            handler.postDelayed(runnable, 0);
            isTyping = true;
            typingState = "Typing";
        }
    }

    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each tick renders one more character and reschedules itself. At the default 80 ms, a
            // 50-character text takes about four seconds.
            if (currentIndex < fullText.length()) {
                setText(buildTextWithDotIfNeeded(fullText, currentIndex));
                LogUtils.d(TAG, "文字加载中 currentIndex = " + currentIndex + " fullText.length() = " + fullText.length());
                currentIndex++;
                handler.postDelayed(this, delay);
            } else {
                // 中断定时器，中断之后，会自动显示
                LogUtils.d(TAG, "计时器中断 currentIndex = " + currentIndex + " fullText.length() = " + fullText.length());
                // If the buffer is not yet closed, the state stays Typing and the next chunk
                // restarts the runnable.
                isTyping = false;
                if (isCacheComplete) {
                    LogUtils.d(TAG, "把所有文字都加载完了" + fullText.length());
                    typingState = "Complete";
                    // Replaces the last partial render, which ended with the image, with the plain
                    // full text.
                    setText(fullText);
                    if (typingCompleteListener != null) {
                        typingCompleteListener.onTypingComplete();
                    }
                }
            }
        }
    };

    /**
     * Copies the first currentIndex + 1 characters, adds two spaces and puts an image span over
     * the last space, so the image is drawn in its place. The drawable is loaded anew on each
     * call.
     */
    public final CharSequence buildTextWithDotIfNeeded(CharSequence fulltext, int currentIndex) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(fulltext, 0, currentIndex + 1);
        ssb.append("  ");
        Drawable drawable = getResources().getDrawable(2131232250);
        // An ImageSpan draws nothing without bounds. The intrinsic size keeps the image at its
        // natural dimensions.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_CENTER);
        ssb.setSpan(imageSpan, ssb.length() - 1, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    public void setCharacterDelay(long delay) {
        this.delay = delay;
    }

    @Override
    public void onDetachedFromWindow() {
        clearTyping();
        super.onDetachedFromWindow();
    }

    // 清除加载
    public void clearTyping() {
        // Resets only while the view reports itself attached, which is why onDetachedFromWindow
        // calls this before the superclass call.
        if (isAttachedToWindow()) {
            LogUtils.d(TAG, "初始化");
            handler.removeCallbacks(runnable);
            currentIndex = 0;
            fullText.setLength(0);
            isTyping = false;
            isCacheComplete = false;
            typingState = "Idle";
            setText("");
        }
    }

    public void setOnTypingCompleteListener(OnTypingCompleteListener listener) {
        this.typingCompleteListener = listener;
    }

    public void setOnSizeChangedListener(OnSizeChangedListener listener) {
        this.onSizeChangedListener = listener;
    }

    /**
     * 输出的状态
     *
     * @return Typing、 Idle、 Complete
     */
    public String getTypingState() {
        return typingState;
    }

    public interface OnTypingCompleteListener {
        void onTypingComplete();
    }

    public interface OnSizeChangedListener {
        void onSizeChanged(int height);
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a real height change is reported. A change in width alone is not passed on.
        if (h != lastHeight) {
            lastHeight = h;
            if (onSizeChangedListener != null) {
                onSizeChangedListener.onSizeChanged(h);
            }
        }
    }
}
