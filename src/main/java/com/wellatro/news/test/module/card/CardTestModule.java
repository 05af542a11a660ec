package com.wellatro.news.test.module.card;

import com.wellatro.news.test.module.AbsTestModule;

/**
 * The "卡片" tab of the test screen.
 */
public class CardTestModule extends AbsTestModule {
    private static final long serialVersionUID = 329493245L;

    public CardTestModule() {
        tests.add(new HotGuideTest());
        tests.add(new FmCardTest());
        tests.add(new NewsListCardsTest());
        tests.add(new NewUiTestNovTest());
        tests.add(new OpenDocTest());
        tests.add(new NewsListAdvertisementCardsTest());
        tests.add(new OppoAmazingCardTest());
        tests.add(new ImageQuality());
    }

    @Override
    public String name() {
        return "卡片";
    }
}
