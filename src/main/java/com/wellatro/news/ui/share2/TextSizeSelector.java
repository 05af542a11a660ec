/*
 * Draws a horizontal four-step scale with tick marks, a text label above each tick and a white
 * ball marking the current font-size level, and lets the user drag the ball and drop it to pick a
 * level. The constructor converts the fixed dp margins and sizes, and onSizeChanged derives the
 * tick, line and ball coordinates from the measured width, placing the ball at the level read from
 * FontUtil. onDraw redraws everything from those shared Point fields. onTouchEvent moves the
 * ball's x while dragging, then on release picks the tick whose zone holds the finger, reports its
 * index 0 to 3 through the Leve listener and animates the ball there. onSizeChanged must run
 * before the first draw or touch, because the Points are created there.
 */
package com.wellatro.news.ui.share2;

import com.jalrelia.wellatro.R;

import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.wellatro.news.util.FontUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

import io.reactivex.annotations.Nullable;

import java.lang.reflect.Method;

/**
 *  设置文字大小选择条
 */
public class TextSizeSelector extends View {


    public int margingLeft;//控件到左侧的边距
    public int margingRight;//控件到右侧的边距
    public int marginTop;//控件到顶部的边距
    public int lineWidth;//画笔宽
    public int lineHeight;//竖线高度
    public Paint paint0;//配置竖线画笔
    public Paint paint1;//配置字体画笔一
    public Paint paint2;//配置字体画笔二
    public Paint paint3;//配置字体画笔三
    public Paint paint4;//配置字体画笔四
    public int width;// 刻度条总长度（控件宽-左边距*2-右边距）
    public int marginText;//文字到竖线的间距
    public Point point1_1;//竖线一上端点坐标
    public Point point1_2;//竖线一下端点坐标
    public Point point2_1;
    public Point point2_2;
    public Point point3_1;
    public Point point3_2;
    public Point point4_1;
    public Point point4_2;
    public Point point5_1;//横线左端点坐标
    public Point point5_2;//横线右端点坐标
    public Point currentPoint;//小球坐标
    public Context context;
    public Paint paint5;//圆圈画笔
    public int circleRadius;//小球半径
    public Leve leve;//等级接口
    public ValueAnimator valueAnimator;

    public TextSizeSelector(Context context) {
        this(context, null);
    }

    public TextSizeSelector(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All dp sizes are converted once here with the construction context. The paint colors follow
     * the night-mode flag at this moment and are applied again on every draw, except paint5, which
     * stays white.
     */
    public TextSizeSelector(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        //初始化控件不可变值
        margingLeft = dp2px(context, 24);
        margingRight = dp2px(context, 18);
        marginTop = dp2px(context, 60);
        lineWidth = dp2px(context, 1);
        lineHeight = dp2px(context, 7);
        marginText = dp2px(context, 12);
        circleRadius = dp2px(context, 12);

        //初始化画笔
        paint0 = new Paint();
        paint1 = new Paint();
        paint2 = new Paint();
        paint3 = new Paint();
        paint4 = new Paint();
        paint5 = new Paint();

        // paint0 is used only for drawLine, so its text size has no effect on output; its stroke
        // is lineWidth, set a few lines above.
        setMyPaint(paint0, 16 * getScreenDensity(), NightModeConfig.getInstance().getNightMode() ? context.getResources().getColor(R.color.setting_night_mode) : context.getResources().getColor(R.color.setting_day_mode));
        // Text sizes are the given numbers times the rounded density, so at density 2.75 (rounded
        // to 3) the four labels use 48, 54, 60 and 66 px.
        setMyPaint(paint1, 16 * getScreenDensity(), NightModeConfig.getInstance().getNightMode() ? context.getResources().getColor(R.color.night_text_color_5) : context.getResources().getColor(R.color.day_text_color_5));
        setMyPaint(paint2, 18 * getScreenDensity(), NightModeConfig.getInstance().getNightMode() ? context.getResources().getColor(R.color.night_text_color_5) : context.getResources().getColor(R.color.day_text_color_5));
        setMyPaint(paint3, 20 * getScreenDensity(), NightModeConfig.getInstance().getNightMode() ? context.getResources().getColor(R.color.night_text_color_5) : context.getResources().getColor(R.color.day_text_color_5));
        setMyPaint(paint4, 22 * getScreenDensity(), NightModeConfig.getInstance().getNightMode() ? context.getResources().getColor(R.color.night_text_color_5) : context.getResources().getColor(R.color.day_text_color_5));
        setMyPaint(paint5, 22 * getScreenDensity(), Color.parseColor("#FFFFFF"));
    }

    /**
     * @param paint     画笔
     * @param textSize  字体大小
     * @param textColor 颜色
     */
    public void setMyPaint(Paint paint, int textSize, int textColor) {
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        paint.setColor(textColor);
        paint.setStrokeWidth(lineWidth);
        paint.setTextSize(textSize);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // With density 1 and a 260 px view, the scale spans 260 - 24*2 - 18 = 194 px, starting at
        // x = 24.
        width = w - margingLeft * 2 - margingRight;

        //对各点进行正确定位
        point1_1 = new Point(margingLeft, marginTop);
        // Each tick runs two lineHeight units down from marginTop, and the horizontal line sits
        // one unit down, so the line crosses every tick at its midpoint; at density 1 the ticks
        // span y 60 to 74 and the line lies at y 67.
        point1_2 = new Point(margingLeft, marginTop + lineHeight + lineHeight);

        // Integer division: with width 194 the ticks sit at x = 24, 88, 153 and 218.
        point2_1 = new Point(margingLeft + width / 3, marginTop);
        point2_2 = new Point(margingLeft + width / 3, marginTop + lineHeight + lineHeight);

        point3_1 = new Point(margingLeft + (width * 2) / 3, marginTop);
        point3_2 = new Point(margingLeft + (width * 2) / 3, marginTop + lineHeight + lineHeight);

        point4_1 = new Point(width + margingLeft, marginTop);
        point4_2 = new Point(width + margingLeft, marginTop + lineHeight + lineHeight);

        point5_1 = new Point(margingLeft, marginTop + lineHeight);
        point5_2 = new Point(width + margingLeft, marginTop + lineHeight);

        currentPoint = new Point();//小球对象实例化
        // A level outside 0 to 3 matches no branch and leaves the ball at (0,0), where a new Point
        // starts.
        int level = FontUtil.getFontSize();
        if (level == 0) {
            currentPoint.x = point1_2.x;
            currentPoint.y = point1_2.y - lineHeight;//使小球落在横线上
        } else if (level == 1) {
            currentPoint.x = point2_2.x;
            currentPoint.y = point2_2.y - lineHeight;
        } else if (level == 2) {
            currentPoint.x = point3_2.x;
            currentPoint.y = point3_2.y - lineHeight;
        } else if (level == 3) {
            currentPoint.x = point4_2.x;
            currentPoint.y = point4_2.y - lineHeight;
        }

    }

    @Override
    public void onDraw(Canvas canvas) {
        // Paints are set again on every frame, so a night-mode switch shows on the next redraw
        // without recreating the view.
        setMyPaint(paint0, 16 * getScreenDensity(), NightModeConfig.getInstance().getNightMode() ? context.getResources().getColor(R.color.setting_night_mode) : context.getResources().getColor(R.color.setting_day_mode));
        setMyPaint(paint1, 16 * getScreenDensity(), NightModeConfig.getInstance().getNightMode() ? context.getResources().getColor(R.color.night_text_color_5) : context.getResources().getColor(R.color.day_text_color_5));
        setMyPaint(paint2, 18 * getScreenDensity(), NightModeConfig.getInstance().getNightMode() ? context.getResources().getColor(R.color.night_text_color_5) : context.getResources().getColor(R.color.day_text_color_5));
        setMyPaint(paint3, 20 * getScreenDensity(), NightModeConfig.getInstance().getNightMode() ? context.getResources().getColor(R.color.night_text_color_5) : context.getResources().getColor(R.color.day_text_color_5));
        setMyPaint(paint4, 22 * getScreenDensity(), NightModeConfig.getInstance().getNightMode() ? context.getResources().getColor(R.color.night_text_color_5) : context.getResources().getColor(R.color.day_text_color_5));

        canvas.drawLine(point1_1.x, point1_1.y, point1_2.x, point1_2.y, paint0);
        canvas.drawLine(point2_1.x, point2_1.y, point2_2.x, point2_2.y, paint0);
        canvas.drawLine(point3_1.x, point3_1.y, point3_2.x, point3_2.y, paint0);
        canvas.drawLine(point4_1.x, point4_1.y, point4_2.x, point4_2.y, paint0);
        canvas.drawLine(point5_1.x, point5_1.y, point5_2.x, point5_2.y, paint0);//绘制横线

        // Each label starts left of its tick by a fixed raw-pixel offset that is not scaled by
        // density. Its baseline sits marginText above the top of the tick.
        canvas.drawText("小", point1_1.x - 20, point1_1.y - marginText, paint1);
        canvas.drawText("标准", point2_1.x - 52, point2_1.y - marginText, paint2);
        canvas.drawText("大", point3_1.x - 29, point3_1.y - marginText, paint3);
        canvas.drawText("超大", point4_1.x - 65, point4_1.y - marginText, paint4);

        // The ball's centre lies on the horizontal line, because currentPoint.y was set one
        // lineHeight below the tick tops.
        canvas.drawCircle(currentPoint.x, currentPoint.y, circleRadius, paint5);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returns true, so the view keeps getting the MOVE and UP events of a gesture it
        // accepted on DOWN.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                int x1 = (int) event.getX();
                int y1 = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int x2 = (int) event.getX();
                int y2 = (int) event.getY();
                // Only x changes, and only while the finger is within circleRadius of the ball's
                // current centre. A drag must therefore start on the ball, and it keeps following
                // while each step stays inside that radius.
                if (x2 >= margingLeft && x2 <= margingRight + width) {
                    if (x2 >= currentPoint.x - circleRadius && x2 <= currentPoint.x + circleRadius) {
                        currentPoint.x = x2;
                        postInvalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                int x3 = (int) event.getX();
                int y3 = (int) event.getY();
                // Each tick owns an open interval of width/6 on each side. With width 194 (width/6
                // = 32) the zones are 1..55, 57..119, 122..184 and 187..249, so a release outside
                // them or exactly on a boundary such as 56 picks no level and creates no new
                // animator.
                if (x3 > 0 && x3 < point1_2.x + width / 6) {
                    if (leve != null) {
                        // The listener gets the chosen level index before the ball starts moving
                        // toward the tick.
                        leve.textSizeLeve(0);
                    }
                    valueAnimator = ValueAnimator.ofInt(currentPoint.x, point1_2.x);
                } else if (x3 > point2_2.x - width / 6 && x3 < point2_2.x + width / 6) {
                    valueAnimator = ValueAnimator.ofInt(currentPoint.x, point2_2.x);
                    if (leve != null) {
                        leve.textSizeLeve(1);
                    }
                } else if (x3 > point3_2.x - width / 6 && x3 < point3_2.x + width / 6) {
                    if (leve != null) {
                        leve.textSizeLeve(2);
                    }
                    valueAnimator = ValueAnimator.ofInt(currentPoint.x, point3_2.x);
                } else if (x3 > point4_2.x - width / 6 && x3 < point4_2.x + width / 6) {
                    if (leve != null) {
                        leve.textSizeLeve(3);
                    }
                    valueAnimator = ValueAnimator.ofInt(currentPoint.x, point4_2.x);
                }

                if (valueAnimator != null) {
                    // On each animation frame the animated x is written into currentPoint and a
                    // redraw is requested, sliding the ball over 250 ms from its release point to
                    // the chosen tick.
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int animatedValue = (int) animation.getAnimatedValue();
                            currentPoint.x = animatedValue;
                            postInvalidate();
                        }
                    });
                    valueAnimator.setDuration(250).start();
                }

                break;
        }
        return true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both dimensions use the same rule, so without an exact size the view is at most 260 px
        // in each direction.
        int width = measureDimension((widthMeasureSpec));
        int height = measureDimension(heightMeasureSpec);

        setMeasuredDimension(width, height);
    }

    /**
     * 根据控件具体大小配置适当的大小
     *
     * @param measureSpec 参照具体的大小
     * @return measureSpec参考的大小
     */
    public final int measureDimension(int measureSpec) {
        // The fallback of 260 is used as raw pixels, not dp. EXACTLY returns the parent's size,
        // AT_MOST with size 1080 gives 260, and UNSPECIFIED always gives 260.
        int defaultValue = 260;//默认值
        int mode = MeasureSpec.getMode(measureSpec);//获取模式
        int size = MeasureSpec.getSize(measureSpec);//获取大小

        if (mode == MeasureSpec.EXACTLY) {
            return size;
        } else if (mode == MeasureSpec.AT_MOST) {
            return Math.min(defaultValue, size);
        } else {
            return defaultValue;
        }
    }

    /**
     * dp转像素
     *
     * @param context 上下文
     * @param dp      dp值
     * @return 像素值
     */
    public static int dp2px(Context context, float dp) {
        // The cast truncates toward zero, so 7 dp at density 2.75 (19.25) becomes 19 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * 获取像素密度，针对不同手机适配不同字体大小
     *
     * @return 像素密度
     */
    public static int getScreenDensity() {
        // The density comes from the Application fetched by reflection rather than from a view
        // context, which lets this method be static. Math.round turns 2.75 into 3 and 1.5 into 2.
        WindowManager wm = (WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return Math.round(dm.density);
    }

    /**
     * 通过反射获取Application对象，失败时返回null
     */
    private static android.app.Application getApplication() {
        // Calls the static ActivityThread.currentApplication through reflection. An exception in
        // the lookup, the invocation or the cast yields null.
        try {
            Class atClass = Class.forName("android.app.ActivityThread");
            Method method = atClass.getMethod("currentApplication");
            Object app = method.invoke(null);
            return (android.app.Application) app;
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * 设置字号等级变动时的回调
     *
     * @param leve 回调
     */
    public void setOnTextSizeLeveClickListener(Leve leve) {
        // Replaces any earlier listener; passing null stops notifications, because every call site
        // checks for null first.
        this.leve = leve;
    }

    //四个字号等级的回调
    public interface Leve {
        /**
         * Receives 0 to 3, counting the ticks from left to right.
         */
        void textSizeLeve(int leve);
    }
}
