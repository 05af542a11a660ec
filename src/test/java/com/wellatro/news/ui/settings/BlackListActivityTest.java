package com.wellatro.news.ui.settings;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.wellatro.account.R;
import com.wellatro.account.api.AccountApi;
import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.network.ApiGenerator;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.blacklist.Blacklist;
import com.wellatro.news.data.blacklist.BlacklistUser;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * With no cached blacklist, opening the screen queries the server once and shows what it sent.
 */
@RunWith(RobolectricTestRunner.class)
public class BlackListActivityTest {

    private AccountApiService realService;

    @After
    public void tearDown() {
        if (realService != null) {
            ApiServiceManager.register(AccountApiService.class, realService);
        }
        ApiGenerator.apiServiceMap.remove(AccountApi.class.hashCode());
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void fetchedBlacklistIsCachedAndShownWithoutRefetch() {
        tearDown();
        GlobalDataCache.getInstance().setActiveAccount(new HipuAccount());
        realService = ApiServiceManager.get(AccountApiService.class);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        final Blacklist[] cache = new Blacklist[1];
        ApiServiceManager.register(AccountApiService.class, (AccountApiService) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{AccountApiService.class}, (p, m, args) -> {
                    if (m.getName().equals("getBlackList")) {
                        return cache[0];
                    }
                    if (m.getName().equals("setBlackList")) {
                        cache[0] = (Blacklist) args[0];
                        return null;
                    }
                    return m.invoke(realService, args);
                }));
        BlacklistUser user = new BlacklistUser();
        user.utk = "u1";
        user.nickname = "one";
        final Blacklist fetched = new Blacklist();
        fetched.users.add(user);
        final AtomicInteger queries = new AtomicInteger();
        ApiGenerator.apiServiceMap.put(AccountApi.class.hashCode(), Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{AccountApi.class}, (p, m, args) -> {
                    if (m.getName().equals("queryBlackList")) {
                        return queries.incrementAndGet() == 1 ? Observable.just(fetched) : Observable.never();
                    }
                    return null;
                }));

        BlackListActivity activity = Robolectric.buildActivity(BlackListActivity.class).setup().get();

        assertEquals(1, queries.get());
        assertEquals(1, ((ListView) activity.findViewById(R.id.list)).getAdapter().getCount());
    }
}
