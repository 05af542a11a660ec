/*
 * Holds mutable state for when the detail floating window may appear: a one-shot first-show flag,
 * the smallest accepted position, and a stored frame value that defaults to 0.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.home;

/**
 * @description：控制详情页浮窗的出现条件
 */
public class ComicChannelUniqueRabbitHelper {
    public boolean firstShow = true;
    public int position = Integer.MAX_VALUE;
    public int frame;

    /**
     * 第一次显示此tab
     */
    public boolean isFirstShow() {
        if(firstShow){
            firstShow = false;
            return true;
        }
        return false;
    }

    /**
     * @param index
     * @return true可以更新提权，否则不行(提权已被加载过)
     */
    public boolean updateUniqueRabbit(int index) {
        // Only equal or smaller indexes are accepted: from MAX_VALUE, 5 passes, then 3 passes, 7
        // is refused and 3 passes again.
        if(position < index){
            return false;
        }
        position = index;
        return true;
    }

    public void interrupt(int frame) {
        this.frame = frame;
    }

    public int getInterrupt() {
        return frame;
    }

}
