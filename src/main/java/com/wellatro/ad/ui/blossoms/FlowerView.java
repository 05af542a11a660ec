/*
 * Draws the blossom ad as an overlay of falling images that runs for about five seconds. The
 * constructor reads the screen size and the config, and loads each listed image that already
 * exists in the cache's blossom folder into mImages. If none loads, isBlossomConfigAvaliable goes
 * false and nothing is drawn. Attaching the view starts a 20 ms handler loop that adds batches of
 * ItemInfo at most every 300 ms, moves every item by elapsed time, and redraws. A touch-down tries
 * to open the landing page and reports a click if it opens; the end of the loop reports
 * onAnimationFinished, and detaching removes the pending tick.
 */
package com.wellatro.ad.ui.blossoms;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.wellatro.ad.data.BlosoomConfig;
import com.wellatro.ad.util.action.AdActionHelper;
import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 樱花广告view
 */
public class FlowerView extends View {
    public interface FlowerSplashListener {
        void onFlowerViewClicked(); //点击事件

        void onAnimationFinished(); //动画结束
    }

    /**
     * Side length in pixels of each drawn image before scaling: 120 with scaling off, 90 with it
     * on.
     */
    public int item_width;
    /**
     * Degrees added to a rotating item's angle on each 20 ms tick, about 150 degrees per second.
     */
    public static int ROTATE_SPEED = 3; // 3度
    /**
     * Added to a scaling item's scale on each tick; starting from 0.8, 250 ticks reach 1.55.
     */
    public static float SCALE_FACTOR = 0.003f;
    public int ENABLE_ROTATE; // 是否开启旋转
    public int ENABLE_SCALE; // 是否开启缩放

    public int screen_width;
    public int screen_height;

    public BlosoomConfig mBlosoomConfig;

    public static long REFRESH_UPDATE_INTERVAL = 20; //20ms
    /**
     * Time of the last batch, compared with the 300 ms gap in generateNewFlowers.
     */
    public long last_generateTime;

    /**
     * Items in a full batch, and the divisor used for base_accelerate.
     */
    public int MAX_COUNT_PER_BATCH = 4;
    /**
     * Range of the random image_idx. onDraw takes the index modulo mImages.size(), so with two
     * loaded images, index 3 draws image 1.
     */
    public int mImageCount = 4;

    public static class ItemInfo {
        public int x;
        public int y;
        /**
         * Start height; constant-speed motion adds the distance fallen since the batch started.
         */
        public int init_y; // 最初始的y值
        public int accelerate;
        public int rotate_direction = 1; // 顺时针还是逆时针
        public float theta; // 角度
        public float rotate_speed; // 转速
        public int x_direction = 1;
        public int image_idx;
        public long startTime;

        // 缩放相关
        public boolean need_scale;
        public float scale = 0.8f;
    }

    public List<ItemInfo> allItems;

    /**
     * Running total of tick intervals, only ever increased.
     */
    public long anim_lasted;

    public int base_accelerate = 300;
    public int normal_speed = 400;
    public boolean ENABLE_ACCELERATE; // 是否加速下落
    public boolean isBlossomConfigAvaliable = true;

    public List<Drawable> mImages;

    public FlowerSplashListener mListener;

    /**
     * Batch budget, decremented per batch until it drops below zero, which allows eleven batches.
     */
    public int max_batches = 10;

    // for animation
    public Handler mHandler = new Handler();
    /**
     * With an unavailable config, onAnimationFinished is called once and the runnable stops.
     */
    public Runnable mFlowerRunnerable = new Runnable() {
        @Override
        public void run() {
            generateNewFlowers();

            updateFlowersPosition();

            invalidate();

            if (!isBlossomConfigAvaliable) {
                // config 不可用，stop anim
                if (mListener != null)
                    mListener.onAnimationFinished();
                return;
            }
            // Counts 20 per tick, so the stop comes after 250 ticks. Real time can run longer
            // because postDelayed waits at least the interval.
            anim_lasted += REFRESH_UPDATE_INTERVAL;

            if (anim_lasted < 5000) { // 5s
                mHandler.postDelayed(mFlowerRunnerable, REFRESH_UPDATE_INTERVAL);
            } else {
                if (mListener != null)
                    mListener.onAnimationFinished();
                removeCallbacks(mFlowerRunnerable);
            }
        }
    };

    public FlowerView(Context context, BlosoomConfig mBlosoomConfig, FlowerSplashListener listener) {
        super(context);
        init(mBlosoomConfig, listener);
    }

    public final void init(BlosoomConfig mBlosoomConfig, FlowerSplashListener listener) {
        allItems = new ArrayList<ItemInfo>();

        float density = DensityUtil.getDensity();
        screen_width = DensityUtil.getScreenWidth();
        // Screen height less 25dp; for example, 2000 px at density 3 gives 1925, and
        // base_accelerate is then 1925 / 4 = 481.
        screen_height = (int) (DensityUtil.getScreenHeight() - density * 25);
        base_accelerate = screen_height / MAX_COUNT_PER_BATCH;
        // Pixels per second for constant-speed falling. With the example above, (1925 - 75) / 3 =
        // 616, so a fall over the height takes about three seconds.
        normal_speed = (int) (screen_height - density * 25) / 3;// 3秒内落完;

        mListener = listener;
        setBlossomConfig(mBlosoomConfig);
    }

    private void setBlossomConfig(BlosoomConfig config) {
        mBlosoomConfig = config;
        if (config == null) {
            return;
        }

        isBlossomConfigAvaliable = true;

        // Parsed below as a JSON array of image URLs.
        String blossom_img_list = config.getBlossomImgs();
        if (TextUtils.isEmpty(blossom_img_list)) {
            isBlossomConfigAvaliable = false;
            return;
        }
        try {
            JSONArray array = new JSONArray(
                    blossom_img_list);
            int imgNum = array.length();
            if (imgNum <= 0) {
                isBlossomConfigAvaliable = false;
                return;
            }

            mImages = new ArrayList<Drawable>();
            for (int index = 0; index < imgNum; index++) {
                String imgUrl = array.getString(index);
                if (TextUtils.isEmpty(imgUrl)) {
                    continue;
                }
                // Same path rule as BlossomHelper.getImagePath with subFolder "blossom", so only
                // images whose download has already finished are used. Missing or undecodable
                // files are skipped, not waited for.
                String localImgPath = StorageUtil.getImageCachePath() + File.separator + "blossom";
                String imgName = StorageUtil.getImageDigestName(
                        imgUrl, 0, null);
                if(TextUtils.isEmpty(imgName)) {
                    continue;
                }
                localImgPath = localImgPath + File.separator + imgName;
                File localImgFile = new File(localImgPath);
                if(!localImgFile.exists()) {
                    continue;
                }

                Drawable localDrawable = Drawable.createFromPath(localImgPath);
                if(localDrawable != null) {
                    mImages.add(localDrawable);
                }
            }

            if (mImages.size() <= 0) {
                isBlossomConfigAvaliable = false;
                return;
            }

            // Rotation and scaling flags are read only once at least one image has loaded.
            ENABLE_ROTATE = mBlosoomConfig.getEnableRotate();
            ENABLE_SCALE = mBlosoomConfig.getEnableScale();
            if (ENABLE_SCALE == 0) {
                item_width = 120;
            } else {
                item_width = 90;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            isBlossomConfigAvaliable = false;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is examined. When the landing page opens, the click is reported and the
        // touch consumed. Otherwise a down in the left sixth of the screen is consumed (x below
        // 180 on a 1080-pixel screen), and anything else goes to normal dispatch.
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            if( mListener != null ) {
                if(AdActionHelper.newInstance(mBlosoomConfig).openLandingPage(getContext())) {
                    mListener.onFlowerViewClicked();
                    return true;
                }
            }
            if(event.getX() < screen_width/6)
                return true;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!isBlossomConfigAvaliable) {
            // config missing, skip draw flowers
            return;
        }

        canvas.drawColor(Color.green(Color.RED));

        Iterator<ItemInfo> iter = allItems.iterator();
        while (iter.hasNext()) {
            ItemInfo item = iter.next();

            // Items are never removed from allItems; ones below the view or more than 20 px off
            // either side are just skipped.
            if (item.y > getHeight() || item.x < -20 || item.x > screen_width + 20) {
                // out of the screen, then skip
                continue;
            }

            canvas.save();

            // The rotation branch draws around the item's centre and applies item.scale. The other
            // branch draws at item_width without scale, so scaling shows only when rotation is on.
            if (ENABLE_ROTATE != 0) {
                int scaled_item_width =  (int)((float)item_width * item.scale);
                int scaled_item_height =  (int)((float)item_width * item.scale);
                canvas.translate(item.x + scaled_item_width / 2, item.y + scaled_item_height / 2);
                canvas.rotate(item.theta);
                mImages.get(item.image_idx % mImages.size()).setBounds(
                        -scaled_item_width / 2,
                        -scaled_item_height / 2,
                        scaled_item_width / 2,
                        scaled_item_height / 2
                );
                mImages.get(item.image_idx % mImages.size()).draw(canvas);
            } else {
                mImages.get(item.image_idx % mImages.size()).setBounds(
                        item.x,
                        item.y,
                        item.x + item_width,
                        item.y + item_width
                );
                mImages.get(item.image_idx % mImages.size()).draw(canvas);
            }
            canvas.restore();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.e("test", String.format("screen_width:%d screen_height:%d base_accelerate:%d"
                , screen_width, screen_height, base_accelerate));
        // Starts the tick loop; each run posts the next one until the stop condition.
        mHandler.postDelayed(mFlowerRunnerable, REFRESH_UPDATE_INTERVAL);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the loop so no further tick runs on a detached view.
        mHandler.removeCallbacks(mFlowerRunnerable);
    }

    public final void generateNewFlowers() {
        long time_now = System.currentTimeMillis();
        // 300 ms 梯度，成一个batch
        if (time_now - last_generateTime > 300) {

            last_generateTime = time_now;
            if (max_batches < 0) return;
            max_batches--;

            // Seeded with the current time, so two calls in the same millisecond get the same
            // random sequence.
            Random random = new Random(time_now);

            int count_each_batch = MAX_COUNT_PER_BATCH;
            // Tested on the value after the decrement: 6 and 1 give 2 items, 8 gives 3, and every
            // other value gives 4. In Java, -1 % 5 is -1, so the last batch gets 4.
            if (max_batches % 5 == 1) {
                //每隔4个batches出2朵
                count_each_batch = 2;
            } else if (max_batches % 7 == 1) {
                //每隔6个batches出3朵
                count_each_batch = 3;
            }

            for (int index = 0; index < count_each_batch; index++) {
                ItemInfo item = new ItemInfo();
                item.startTime = time_now;

                Log.e("test", "screen width:" + screen_width + "  screen height:" + screen_height);

                //起始位置 随机左右30内 随机上下10内
                item.x = (screen_width - item_width) * index / count_each_batch + 30 - random.nextInt(60) + item_width / 2;
                // Starts 25dp down, shifted by -9..10 px.
                item.y = 10 - random.nextInt(20) + (int) (25 * DensityUtil.getDensity());
                item.init_y = item.y;
                item.accelerate = base_accelerate * (((2 - random.nextInt(4)) / 10) + 1);

                int random_adjust = random.nextInt(20);

                item.x_direction = 0;
                // Values 0..7 (40%) drift left, 13..19 (35%) drift right, and 8..12 (25%) fall
                // straight.
                if (random_adjust < 8) {
                    item.x_direction = -1;
                } else if (random_adjust > 12) {
                    item.x_direction = 1;
                }

                if (ENABLE_ROTATE != 0) {
                    item.rotate_speed = ROTATE_SPEED;
                    item.rotate_direction = 1;
                    // Half of the rotating items turn the other way.
                    if (random.nextInt(10) >= 5) {
                        item.rotate_direction = -1;
                    }
                }

                item.image_idx = random.nextInt(mImageCount);

                if (item.image_idx >= mImageCount) {
                    item.image_idx = 0;
                }

                if (ENABLE_SCALE != 0) {
                    int decided_val = random.nextInt(5);
                    // One value in five, so about 20% of items grow.
                    if (decided_val == 3) {
                        // 20% 概率需要缩放
                        item.need_scale = true;
                    }
                }

                allItems.add(item);
            }
        }
    }

    // 获得ItemInfo 的最新坐标
    public final void updateFlowersPosition() {
        // Height is recomputed from the time since the item's batch started, so a late tick does
        // not slow the fall. Horizontal drift is instead added per tick, 0..4 px in the item's
        // direction.
        long time_now = System.currentTimeMillis();

        Random random = new Random(time_now);

        Iterator<ItemInfo> iter = allItems.iterator();

        while (iter.hasNext()) {
            ItemInfo item = iter.next();

            long duration = time_now - item.startTime;

            item.x += item.x_direction * random.nextInt(5);

            if (ENABLE_ACCELERATE) {
                // for acceleration
                item.y = (int) (duration * duration * item.accelerate / 100000);
            } else {
                // for constant speed
                item.y = item.init_y + (int) (duration * normal_speed / 1000);
            }

            // update rotate and rotate_direction
            if (ENABLE_ROTATE != 0) {
                // Angle and scale grow per tick rather than per elapsed time, so their rate
                // follows how often the loop actually runs.
                item.theta += item.rotate_speed * item.rotate_direction;
            }

            // update scale
            if (item.need_scale) {
                item.scale += SCALE_FACTOR;
            }
        }
    }
}
