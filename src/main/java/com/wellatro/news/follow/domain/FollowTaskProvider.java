/*
 * Static factory that builds a new follow-related task on every call, so callers never share
 * instances. Each task gets the io scheduler and the Android main-thread scheduler as its two
 * constructor arguments. The fetch-following, create and delete tasks also get a transformer
 * attached, while the follower and following-state tasks are returned without one.
 */
package com.wellatro.news.follow.domain;

import com.wellatro.news.follow.domain.comsumer.CreateFollowingTaskTransformer;
import com.wellatro.news.follow.domain.comsumer.DeleteFollowingTaskTransformer;
import com.wellatro.news.follow.domain.comsumer.FetchFollowingTaskTransformer;
import com.wellatro.news.follow.domain.interactor.CreateFollowingTask;
import com.wellatro.news.follow.domain.interactor.DeleteFollowingTask;
import com.wellatro.news.follow.domain.interactor.FetchFollowerTask;
import com.wellatro.news.follow.domain.interactor.FetchFollowingTask;
import com.wellatro.news.follow.domain.interactor.GetFollowingStateTask;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * task工厂，根据功能提供不同的task对象
 */
public class FollowTaskProvider {

    /**
     * @param utk 用户的token
     * @return RxJava 获取关注列表task
     */
    public static FetchFollowingTask provideFetchFollowingTask(String utk) {
        FetchFollowingTask task = new FetchFollowingTask(Schedulers.io(), AndroidSchedulers.mainThread());
        // The utk goes into the transformer, which uses it to decide whether the fetched list
        // belongs to the active account and should be cached.
        task.setTransformer(new FetchFollowingTaskTransformer(utk));
        return task;
    }

    /**
     * @return RxJava 获取粉丝列表task
     */
    public static FetchFollowerTask provideFetchFollowerTask() {
        FetchFollowerTask task = new FetchFollowerTask(Schedulers.io(), AndroidSchedulers.mainThread());
        return task;
    }


    /**
     * @return 创建新的关注RxJava task
     */
    public static CreateFollowingTask provideCreatingFollowerTask() {
        CreateFollowingTask task = new CreateFollowingTask(Schedulers.io(), AndroidSchedulers.mainThread());
        task.setTransformer(new CreateFollowingTaskTransformer());
        return task;
    }

    /**
     * @return 取消关注RxJava task
     */
    public static DeleteFollowingTask provideDeleteFollowingTask() {
        DeleteFollowingTask task = new DeleteFollowingTask(Schedulers.io(), AndroidSchedulers.mainThread());
        task.setTransformer(new DeleteFollowingTaskTransformer());
        return task;
    }

    /**
     * @return 获取关注状态的RxJava task
     */
    public static GetFollowingStateTask provideGetFollowingStateTask() {
        GetFollowingStateTask task = new GetFollowingStateTask(Schedulers.io(), AndroidSchedulers.mainThread());
        return task;
    }


}
