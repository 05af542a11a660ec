package com.wellatro.news.ui.superlike.frame;

import com.wellatro.news.ui.superlike.AnimationEndListener;
import com.wellatro.news.ui.superlike.BitmapProvider;

import java.util.List;

/**
 * 动画帧
 */
public interface AnimationFrame {
	/**
	 * 准备动画
	 */
	void prepare(int clickPositionX, int clickPositionY, BitmapProvider.Provider bitmapProvider, int numberOfClick);

	/**
	 * 是否还在播放
	 */
	boolean isRunning();

	/**
	 * 获取下一帧数据
	 *
	 * @param offset_time 自动画准备，距离第一帧的差值 milliseconds
	 */
	List<Element> nextFrame(long offset_time);

	/**
	 * 是否只播放一个
	 */
	boolean onlyOne();

	/**
	 * 恢复初始状态
	 */
	void reset();

	/**
	 * 播放结束后
	 */
	void setAnimationEndListener(AnimationEndListener listener);

	/**
	 * 获取动画帧的类型 可以对应动画播放的时候的入口
	 */
	int getType();

}
