/*
 * Shows the combo count as a row of bitmaps beside the tap: prepare stores the count and builds
 * fixed elements once, with the digit bitmaps plus one level bitmap chosen by getComboLevel. The
 * row grows away from the tap toward the middle of the screen, and sits above the tap in the lower
 * part of the screen and below it in the upper part. Elements never move or fade, since evaluate
 * does nothing.
 */
package com.wellatro.news.ui.superlike.frame;

import android.graphics.Bitmap;

import com.wellatro.news.ui.superlike.BitmapProvider;
import com.wellatro.news.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字动画
 */

public class TextAnimationFrame extends BaseAnimationFrame {
	/**
	 * 点击次数
	 */
	public int likeCount;

	public TextAnimationFrame(long duration) {
		super(duration);
	}

	@Override
	public void prepare(int clickPositionX, int clickPositionY, BitmapProvider.Provider provider, int _size) {
		reset();
		setStartPoint(clickPositionX, clickPositionY);
		this.likeCount = _size;
		elements = generatedElements(clickPositionX, clickPositionY, provider);
	}

	@Override
	public boolean onlyOne() {
		return true;
	}

	@Override
	public int getType() {
		return 2;
	}

	/**
	 * 生成元素
	 */
	public List<Element> generatedElements(final int clickPositionX, final int clickPositionY, BitmapProvider.Provider provider) {
		//判断点击事件发生在哪里
		int screenWidth = DensityUtil.getScreenWidth();
		int screenHeight = DensityUtil.getScreenHeight();
		float widthPercent = (float) clickPositionX / (float) screenWidth;
		float heightPercent = (float) clickPositionY / (float) screenHeight;
		// A tap at 40% of the height or higher up counts as top, so the row is drawn below it:
		// vertical turns negative and y - vertical adds 100 dp.
		boolean isLeft = widthPercent < 0.5;
		boolean isBottom = heightPercent > 0.4;
		//根据点击位置确定文字的开始位置
		int vertical = DensityUtil.dp2px(100) * (isBottom ? 1 : -1);
		int horizontal = DensityUtil.dp2px(10);
		//倍数
		int num = likeCount;
		//对应的文字图片
		int level = getComboLevel(num);
		//拆分倍数，个位 十位 百位 ....
		List<Integer> list = new ArrayList<>();
		// Digits come out least significant first, e.g. 123 gives [3, 2, 1]; a count of 0 leaves
		// the list empty and only the level bitmap is added.
		while (num > 0) {
			list.add(num % 10);
			num /= 10;
		}
		List<Element> elements = new ArrayList<>();
		//1 往左边走
		if (isLeft) {
			//数字
			int size = list.size();
			// Reading the list backwards lays the digits out 1, 2, 3 rightwards from 10 dp right
			// of the tap, each vertically centred on the same line, with the level bitmap placed
			// after the last digit.
			for (int j = 0; j < size; j++) {
				Bitmap bitmap = provider.getNumberBitmap(list.get(size - j - 1));
				elements.add(new TextElement(bitmap, clickPositionX + horizontal, clickPositionY - vertical - bitmap.getHeight() / 2));
				horizontal += bitmap.getWidth();
			}

			//等级
			Bitmap bitmap = provider.getLevelBitmap(level);
			elements.add(new TextElement(bitmap, clickPositionX + horizontal, clickPositionY - vertical - bitmap.getHeight() / 2));
		} else {
			//等级
			Bitmap bitmap = provider.getLevelBitmap(level);
			// Growing leftwards instead: the level bitmap ends 10 dp left of the tap, then digits
			// are placed from the units digit outwards, so the row still reads 1, 2, 3 followed by
			// the level.
			horizontal += (bitmap.getWidth());
			elements.add(new TextElement(bitmap, clickPositionX - horizontal, clickPositionY - vertical - bitmap.getHeight() / 2));
			//数字
			for (Integer n : list) {
				bitmap = provider.getNumberBitmap(n);
				horizontal += bitmap.getWidth();
				elements.add(new TextElement(bitmap, clickPositionX - horizontal, clickPositionY - vertical - bitmap.getHeight() / 2));
			}

		}


		return elements;
	}

	/**
	 * 根据点击次数获取连击等级
	 */
	public final int getComboLevel(int clickNum) {
		int result;
		// Integer division buckets the count by tens, so only exact bands match: 10–19 gives 1,
		// 30–39 gives 2, 60–69 gives 3, 100–109 gives 4, 150–159 gives 5, 300–309 gives 6;
		// anything else, such as 25, gives 0.
		switch (clickNum / 10) {
			case 1:
				result = 1;
				break;
			case 3:
				result = 2;
				break;
			case 6:
				result = 3;
				break;
			case 10:
				result = 4;
				break;
			case 15:
				result = 5;
				break;
			case 30:
				result = 6;
				break;
			default:
				result = 0;
				break;
		}
		return result;
	}


	public static class TextElement implements Element {

		public final Bitmap bitmap;
		public final float x;
		public final float y;

		public TextElement(Bitmap bitmap, float x, float y) {
			this.bitmap = bitmap;
			this.x = x;
			this.y = y;
		}


		@Override
		public int getAlpha() {
			return 255;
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
		public Bitmap getBitmap() {
			return bitmap;
		}

		/**
		 * Left empty, so x, y and alpha stay as set at construction for the whole animation.
		 */
		@Override
		public void evaluate(int start_x, int start_y, double curr_time) {

		}
	}
}
