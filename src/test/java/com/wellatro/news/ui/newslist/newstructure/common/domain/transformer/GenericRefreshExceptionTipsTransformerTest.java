package com.wellatro.news.ui.newslist.newstructure.common.domain.transformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.wellatro.network.exception.ApiException;
import com.wellatro.network.exception.NetworkException;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.thor.domain.exception.BaseFetchDataFailException;
import com.wellatro.thor.domain.exception.FetchDataFailException;
import com.wellatro.thor.domain.exception.NullDataException;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The feed's refresh failures become tips for the list: the texts are the app's own strings, at
 * the numbers that the decompiled code writes out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GenericRefreshExceptionTipsTransformerTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ContextUtil.init(app);
    }

    private BaseFetchDataFailException failWith(Throwable error) {
        TestObserver<String> observer = Observable.<String>error(error)
                .compose(new GenericRefreshExceptionTipsTransformer<String>())
                .test();
        observer.assertNoValues();
        Throwable thrown = observer.errors().get(0);
        assertTrue(thrown instanceof BaseFetchDataFailException);
        return (BaseFetchDataFailException) thrown;
    }

    @Test
    public void networkErrorsGetTheTipsOfTheirCode() {
        BaseFetchDataFailException tips = failWith(new NetworkException(3, new Exception()));
        assertTrue(tips instanceof FetchDataFailException);
        assertEquals(app.getString(2131887624), tips.refreshTip());
        assertEquals(app.getString(2131887394), tips.contentTip());

        BaseFetchDataFailException other = failWith(new NetworkException(99, new Exception()));
        assertEquals(app.getString(2131887626), other.refreshTip());
        assertEquals(app.getString(2131887396), other.contentTip());
    }

    @Test
    public void serverErrorsCarryTheServerCode() {
        BaseFetchDataFailException tips = failWith(new ApiException(42));
        assertEquals(app.getString(2131887628, 42), tips.refreshTip());
        assertTrue(tips.refreshTip().contains("42"));
        assertEquals(app.getString(2131887397, 42), tips.contentTip());
    }

    @Test
    public void emptyDataKeepsItsExceptionWithOneTip() {
        NullDataException empty = new NullDataException("no cards");
        BaseFetchDataFailException tips = failWith(empty);
        assertSame(empty, tips);
        assertEquals(app.getString(2131887615), tips.refreshTip());
        assertEquals(tips.refreshTip(), tips.contentTip());
    }

    @Test
    public void valuesPassThrough() {
        Observable.just("card").compose(new GenericRefreshExceptionTipsTransformer<String>())
                .test().assertValue("card").assertNoErrors();
    }
}
