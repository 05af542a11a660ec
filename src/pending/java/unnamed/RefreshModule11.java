/*
 * Dagger modules for a refresh-scoped list. LinearModule and GridModule each bind a LayoutManager
 * and an ItemDecoration, so Dagger lets a component include only one of them. The outer module
 * supplies the use cases and the header binder. LinearModule's decoration is nullable and is
 * always null, so consumers must handle having no decoration. GridModule pairs a 3-column grid
 * with GridSpacingDecoration(3, 3, 3).
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import dagger.Provides;

import io.reactivex.Scheduler;

@dagger.Module
public class RefreshModule11 {

    @dagger.Module
    public static class LinearModule {

        @RefreshScope
        @Provides
        public RecyclerView.LayoutManager provideLinearLayoutManager(Context context) {
            return new LinearLayoutManager(context);
        }

        @RefreshScope
        @Nullable
        @Provides
        public RecyclerView.ItemDecoration provideNoDecoration() {
            return null;
        }

    }

    @dagger.Module
    public static class GridModule {

        @RefreshScope
        @Provides
        public RecyclerView.LayoutManager provideGridLayoutManager(Context context) {
            return new GridLayoutManager(context, 3);
        }

        @RefreshScope
        @Provides
        public RecyclerView.ItemDecoration provideGridDecoration() {
            return new GridSpacingDecoration(3, 3, 3);
        }

    }

    @dagger.Module
    public abstract static class BindingModule {
    }

    /**
     * The IO scheduler goes in as the first constructor argument and the UI scheduler as the
     * second. The transformer is attached before the instance is handed out.
     */
    @RefreshScope
    @Provides
    public UserFriendListUseCase provideFeedUseCase(@IO Scheduler uiScheduler, @UI Scheduler threadScheduler) {
        UserFriendListUseCase userFriendListUseCase = new UserFriendListUseCase(uiScheduler, threadScheduler);
        userFriendListUseCase.setTransformer(new UserFriendListTransformer());
        return userFriendListUseCase;
    }

    @RefreshScope
    @Provides
    public UserFriendsUseCase provideTalkUseCase(@IO Scheduler uiScheduler, @UI Scheduler threadScheduler) {
        UserFriendsUseCase userFriendsUseCase = new UserFriendsUseCase(uiScheduler, threadScheduler);
        userFriendsUseCase.setTransformer(new TalkTransformer());
        return userFriendsUseCase;
    }

    @RefreshScope
    @Provides
    public NewsListHeaderBinder provideCardAdapter(Context context) {
        // The second constructor argument is passed as null.
        return new NewsListHeaderBinder(context, null);
    }

    @RefreshScope
    @Provides
    public NameCheckUseCase provideFetchUseCase(@IO Scheduler uiScheduler, @UI Scheduler threadScheduler) {
        // Unlike the two use cases above, no transformer is set on this one.
        return new NameCheckUseCase(uiScheduler, threadScheduler);
    }
}
