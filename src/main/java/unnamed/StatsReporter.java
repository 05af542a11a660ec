package unnamed;

import androidx.annotation.NonNull;

import com.wellatro.infrastructure.presentation.BasePresenter;

public interface StatsReporter extends BasePresenter {
    void onEvent(String postId, String postName, String typeName);

    /**
     * typeName must be non-null here, unlike in onEvent.
     */
    void onDetail(String postId, String postName, @NonNull String typeName, String publisher);

    void onSetting(String postId, boolean flag);
}
