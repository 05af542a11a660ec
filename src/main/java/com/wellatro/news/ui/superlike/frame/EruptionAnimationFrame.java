/*
 * Builds a burst of bitmap particles that fly out from a tap point. prepare resets the frame,
 * records the tap as the start point, chooses a weighted set of angle ranges from where on the
 * screen the tap landed, then creates elementSize elements. Each element gets a random range, an
 * angle inside it, a speed and a bitmap. Elements keep only those launch values: evaluate, given
 * the start point and elapsed milliseconds, recomputes position and alpha each frame. areaList
 * must be filled by setArea before generatedElements runs, because every element draws its range
 * from it.
 */
package com.wellatro.news.ui.superlike.frame;

import android.graphics.Bitmap;

import com.wellatro.news.ui.superlike.Area;
import com.wellatro.news.ui.superlike.BitmapProvider;
import com.wellatro.news.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 喷发动画
 */

public class EruptionAnimationFrame extends BaseAnimationFrame {

	/**
	 * 喷发区域
	 */
	public List<Area> areaList;

	public int elementSize;

	public EruptionAnimationFrame(int elementSize, long duration) {
		super(duration);
		this.elementSize = elementSize;
	}

	@Override
	public void prepare(final int clickPositionX, final int clickPositionY, BitmapProvider.Provider provider, int numberOfClick) {
		reset();
		setStartPoint(clickPositionX, clickPositionY);
		// Has to run before generatedElements, which reads areaList; a null or empty list would
		// make getRandomArea hand out its fallback area for every element.
		setArea(clickPositionX, clickPositionY);
		elements = generatedElements(clickPositionX, clickPositionY, provider);
	}

	/**
	 * 设置动画播放区域
	 */
	public final void setArea(int click_x, int click_y) {
		//获取喷发区域
		areaList = createArea(click_x, click_y);
	}


	/**
	 * 根据点击位置获取喷发区域
	 */
	public final List<Area> createArea(int click_x, int click_y) {

		List<Area> areaList = new ArrayList<>();

		int screenWidth = DensityUtil.getScreenWidth();
		int screenHeight = DensityUtil.getScreenHeight();

		// The tap as a fraction of the screen picks the range set: the right half when x is at
		// least 0.5, and within it a top band below 0.2 and a bottom band above 0.8 of the height.
		float widthPercent = (float) click_x / (float) screenWidth;
		float heightPercent = (float) click_y / (float) screenHeight;

		if (widthPercent >= 0.5) {
//			    =================右侧==================
			if (heightPercent < 0.2) {
//		        地址高度<20%
				areaList.add(new Area(0, 160, 1));
				areaList.add(new Area(160, 300, 4));
				areaList.add(new Area(300, 360, 1));
			} else if (heightPercent > 0.8) {
//		        地址高度>80%
				areaList.add(new Area(45, 125, 2));
				areaList.add(new Area(125, 210, 4));
				areaList.add(new Area(330, 45, 1));
			} else {
//		        地址高度在（20%,80%）
				areaList.add(new Area(45, 125, 2));
				areaList.add(new Area(125, 210, 6));
				areaList.add(new Area(330, 45, 1));
			}
//			=================左侧==================
		} else {
			if (heightPercent < 0.2) {
//		        地址高度<20%
				areaList.add(new Area(20, 180, 1));
				areaList.add(new Area(240, 20, 4));
				areaList.add(new Area(180, 240, 1));
			} else if (heightPercent > 0.8) {
//		        地址高度>80%
				areaList.add(new Area(55, 135, 2));
				areaList.add(new Area(315, 55, 4));
				areaList.add(new Area(135, 210, 1));
			} else {
//		        地址高度在（20%,80%）
				areaList.add(new Area(55, 135, 2));
				areaList.add(new Area(315, 55, 6));
				areaList.add(new Area(135, 210, 1));
			}
		}
		return areaList;
	}


	/**
	 * 按权重随机获取喷发区域
	 *
	 * @param areaList 所有存在区域集合
	 */
	public final Area getRandomArea(List<Area> areaList) {
		if (areaList == null || areaList.isEmpty()) {
			return new Area(0, 360, 1);
		}
		// Running totals of the weights, e.g. weights 2, 4, 1 give 2, 6, 7; a draw in [0, 7) then
		// maps 0–1 to the first area, 2–5 to the second and 6 to the third.
		int weight[] = new int[areaList.size()];
		int total_weight = 0;
		for (int i = 0; i < weight.length; i++) {
			if (i == 0) {
				weight[i] = areaList.get(i).getWeight();
			} else {
				weight[i] = weight[i - 1] + areaList.get(i).getWeight();
			}
			total_weight = weight[i];
		}

		Random random = new Random();
		int rand = random.nextInt(total_weight);

		for (int j = 0; j < weight.length; j++) {
			if (rand < weight[j]) {
				return areaList.get(j);
			}
		}
		return areaList.get(0);
	}

	/**
	 * 在区域内随机获取喷发角度
	 */
	public final double getRandomAngle(Area area) {
		double angle = 0;
		int span = area.getEndAngle() - area.getStartAngle();
		// A range whose end angle is below its start wraps past 0: start 330 and end 45 give a
		// span of -285, corrected to 75, so angles fall in [330, 405) and the modulo folds them
		// into 330–360 and 0–45.
		if (span < 0) {
			span += 360;
		}
		angle = (Math.random() * span + area.getStartAngle()) % 360;
		return angle;
	}

	/**
	 * 生成元素
	 */
	public List<Element> generatedElements(final int click_x, final int click_y, BitmapProvider.Provider provider) {
		List<Element> elements = new ArrayList<Element>(elementSize);
		for (int i = 0; i < elementSize; ++i) {
			Area area = getRandomArea(areaList);
			double angle = getRandomAngle(area);
			// Launch speed is uniform in [1800, 2400).
			double speed = Math.random() * 600 + 1800;
			elements.add(new EruptionElement(angle, speed, provider.getRandomBitmap()));
		}

		return elements;
	}

	@Override
	public int getType() {
		return 1;
	}


	public static class EruptionElement implements Element {
		//角度
		public double angle;
		//速度
		public double speed;

		public double time;
		public Bitmap bitmap;

		public float x;
		public float y;
		public int alpha;

		public EruptionElement(double angle, double speed, Bitmap bitmap) {
			this.angle = angle;
			this.speed = speed;
			this.bitmap = bitmap;
		}

		@Override
		public float getX() {
			return x;
		}

		@Override
		public float getY() {
			return y;
		}

		@Override
		public int getAlpha() {
			return alpha;
		}

		@Override
		public Bitmap getBitmap() {
			return bitmap;
		}

		@Override
		public void evaluate(int startX, int startY, double curr_time) {
			// Elapsed milliseconds become seconds; time keeps the raw value while progress is
			// capped at 1, so past one second the element stays at its final position.
			double progress = curr_time / 1000.0;
			time = progress;
			//计算位置时进度最大为1
			if (progress > 1) {
				progress = 1;
			}
			//当动画执行的百分比小于34%的时候alpha为255，之后渐变
			alpha = progress < 0.34d ? 255 : (int) ((0.4 - progress) * 5100.0);
			// The speed factor eases from 1.5 at progress 0 to 1.0 at progress 1.
			double velocity = (-0.25 * progress * progress - 0.25 * progress + 1.5) * speed;
			double velocityX = velocity * StrictMath.cos(angle * Math.PI / 180);
			// Sine is negated because screen y grows downward, so angles are measured
			// counter-clockwise with 90 pointing up.
			double velocityY = -velocity * StrictMath.sin(angle * Math.PI / 180);
			x = (float) (startX + velocityX * progress - bitmap.getWidth() / 2);
			// The 4000·p²/2 term pulls the particle down (2000 px by progress 1); subtracting half
			// the bitmap size keeps it centred on the computed point.
			y = (float) (startY + velocityY * progress + 4000.d * progress * progress / 2 - bitmap.getHeight() / 2);
		}
	}

}
