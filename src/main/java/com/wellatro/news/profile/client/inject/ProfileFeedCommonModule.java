/*
 * A Dagger module of RefreshScope bindings shared by profile feeds. It binds the accuse, follow
 * and unfollow tasks, each built on the IO and UI schedulers; the follow and unfollow tasks also
 * get a result transformer. It also binds an ad feedback listener. Three nested modules are
 * provided: an empty one, one binding a linear layout with no item decoration, and one binding a
 * three-column grid with a video grid decoration. A component would include one of the layout
 * modules, because both bind RecyclerView.LayoutManager and RecyclerView.ItemDecoration.
 */
package com.wellatro.news.profile.client.inject;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.follow.domain.comsumer.CreateFollowingTaskTransformer;
import com.wellatro.news.follow.domain.comsumer.DeleteFollowingTaskTransformer;
import com.wellatro.news.follow.domain.interactor.CreateFollowingTask;
import com.wellatro.news.follow.domain.interactor.DeleteFollowingTask;
import com.wellatro.news.profile.domain.interactor.AccuseUserTask;
import com.wellatro.news.profile.viewholder.VideoGridItemDecoration;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdFeedBackListenerImpl;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import dagger.Provides;

import io.reactivex.Scheduler;

@dagger.Module
public class ProfileFeedCommonModule {

  @RefreshScope
  @Provides
  public AccuseUserTask getAccuseUserUseCase(@IO Scheduler ioScheduler,
                                             @UI Scheduler uiScheduler) {
    return new AccuseUserTask(ioScheduler, uiScheduler);
  }

  @RefreshScope
  @Provides
  public CreateFollowingTask getCreateFollowingUseCase(@IO Scheduler ioScheduler,
                                                       @UI Scheduler uiScheduler) {
    // The transformer is set before the task is returned, so no consumer ever sees a task without
    // it.
    CreateFollowingTask task = new CreateFollowingTask(ioScheduler, uiScheduler);
    task.setTransformer(new CreateFollowingTaskTransformer());
    return task;
  }

  @RefreshScope
  @Provides
  public DeleteFollowingTask getDeleteFollowingUseCase(@IO Scheduler ioScheduler,
                                                       @UI Scheduler uiScheduler) {
    // Same build pattern as the follow task, using the delete transformer.
    DeleteFollowingTask task = new DeleteFollowingTask(ioScheduler, uiScheduler);
    task.setTransformer(new DeleteFollowingTaskTransformer());
    return task;
  }

  @RefreshScope
  @Provides
  public AdFeedBackListenerImpl getAdFeedbackListenerImpl(Context context) {
    // The second constructor argument is passed as null.
    return new AdFeedBackListenerImpl(context, null);
  }

  /**
   * Abstract and empty, so including it adds no bindings.
   */
  @dagger.Module
  public abstract static class ListAndAdapterDeclaration {

  }

  @dagger.Module
  public static class LinearLayoutManagerDeclaration {

    @RefreshScope
    @Provides
    public RecyclerView.LayoutManager provideLayoutManager(Context context) {
      return new LinearLayoutManager(context);
    }

    @RefreshScope
    @Provides
    @Nullable
    public RecyclerView.ItemDecoration provideItemDecoration() {
      return null;
    }
  }


  /**
   * Binds the same two types as the linear declaration, so it cannot be installed in the same
   * component as that one.
   */
  @dagger.Module
  public static class GridLayoutManagerDeclaration {

    @RefreshScope
    @Provides
    public RecyclerView.LayoutManager provideLayoutManager(Context context) {
      // The span count of 3 gives three columns in GridLayoutManager's default vertical
      // orientation.
      return new GridLayoutManager(context, 3);
    }

    @RefreshScope
    @Provides
    public RecyclerView.ItemDecoration provideItemDecoration() {
      return new VideoGridItemDecoration(3, 3, 3);
    }
  }
}
