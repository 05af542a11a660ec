package com.wellatro.news.profile;

import static org.junit.Assert.assertEquals;

import androidx.test.platform.app.InstrumentationRegistry;

import com.wellatro.news.profile.data.model.BaseUserRequest;
import com.wellatro.news.profile.domain.interactor.GetRecommendedWemediaTask;
import com.wellatro.news.profile.domain.interactor.GetUserInfoTask;
import com.wellatro.news.profile.domain.repository.IUserProfileInfo;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * A profile page whose user info came back without a header can still load it again.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfilePagePresenterTest {

    @After
    public void restoreInstrumentation() {
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void userInfoWithoutHeaderLetsTheNextRequestRun() {
        final int[] requests = {0};
        ProfilePagePresenter presenter = new ProfilePagePresenter();
        presenter.getUserInfoTask = new GetUserInfoTask(new IUserProfileInfo() {
            @Override
            public Observable<GetUserInfoTask.Response> getUserInfo(BaseUserRequest request) {
                requests[0]++;
                return Observable.just(new GetUserInfoTask.Response(null, null, 0));
            }

            @Override
            public Observable<GetRecommendedWemediaTask.Response> getRecommendedWemedia(GetRecommendedWemediaTask.Request request) {
                return Observable.empty();
            }
        }, Schedulers.trampoline(), Schedulers.trampoline());
        presenter.setProfileId("u1");

        presenter.requestUserInfo(true);
        presenter.requestUserInfo(true);

        assertEquals(2, requests[0]);
    }
}
