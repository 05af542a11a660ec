/*
 * Flattens the loaded emotion groups into one sequence of pager pages for the emotion panel. Each
 * wrapper records the page where its group starts and whether its thumbnail is selected, with the
 * first group selected at the start. EmotionPanelView reads these wrappers to map page positions
 * to groups.
 */
package com.wellatro.news.ui.comment.emotion;

import java.util.ArrayList;
import java.util.List;

public class EmotionPanelPresenter {

    public final List<EmotionGroupWrapper> emotionGroupWrappers = new ArrayList<>();

    public EmotionPanelPresenter() {
        setupData();
    }

    /**
     * Called from the constructor, so the list is filled once per presenter.
     */
    public final void setupData() {
        EmotionHelper.initEmotions();
        int startPos = 0;
        List<EmotionGroup> emotionGroups = EmotionHelper.getEmotionGroups();
        for (EmotionGroup emotionGroup : emotionGroups) {
            EmotionGroupWrapper emotionGroupWrapper = new EmotionGroupWrapper();
            emotionGroupWrapper.emotionGroup = emotionGroup;
            emotionGroupWrapper.startPos = startPos;
            emotionGroupWrappers.add(emotionGroupWrapper);
            // Running page offset. Groups with 3 and 2 pages get startPos 0 and 3, giving 5 pages
            // in total.
            startPos += emotionGroup.getPageCount();
        }

        // 默认选中第一个
        if (!emotionGroupWrappers.isEmpty()) {
            emotionGroupWrappers.get(0).selected = true;
        }
    }


    public List<EmotionGroupWrapper> getData() {
        return emotionGroupWrappers;
    }

    public static class EmotionGroupWrapper {
        public boolean selected;
        public EmotionGroup emotionGroup;
        public int startPos;
    }
}
