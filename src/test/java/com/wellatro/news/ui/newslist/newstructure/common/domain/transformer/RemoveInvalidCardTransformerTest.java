package com.wellatro.news.ui.newslist.newstructure.common.domain.transformer;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.FullContentNaviCard;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.thor.domain.bean.BaseResponse;

import io.reactivex.Observable;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Each feed response keeps its own navigation card, whatever the responses before it held. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoveInvalidCardTransformerTest {

    private static boolean shown(String cType) {
        FullContentNaviCard navigation = new FullContentNaviCard();
        navigation.cType = cType;
        BaseResponse<Card> response = new BaseResponse<>(Collections.<Card>singletonList(navigation));
        return Observable.just(response).compose(new RemoveInvalidCardTransformer<BaseResponse<Card>>())
                .onErrorReturnItem(new BaseResponse<Card>(null))
                .blockingFirst().itemList.contains(navigation);
    }

    @Test
    public void interestNavigationShowsAfterAResponseWithTheOlympicOne() {
        ContextUtil.init(RuntimeEnvironment.getApplication());
        assertTrue(shown("olympic_navigation"));
        assertTrue(shown("interest_navigation"));
    }
}
