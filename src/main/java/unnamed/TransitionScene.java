/*
 * Tracks which scene is current on a root view by storing it in that view's tag under
 * R.id.current_scene. A scene's exit action runs only while that scene is still the current one.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.transitionseverywhere.R;

public final class TransitionScene {

    @NonNull
    public ViewGroup sceneRoot;
    @Nullable
    public Runnable exitAction;

    @Nullable
    public static TransitionScene getCurrentScene(@NonNull final View view) {
        return (TransitionScene) view.getTag(R.id.current_scene);
    }

    public static void setCurrentScene(@NonNull final View view, @Nullable final TransitionScene scene) {
        view.setTag(R.id.current_scene, scene);
    }

    public void exit() {
        // A scene replaced by another on the same root no longer matches the tag, so its exit
        // action is skipped; sceneRoot must be set before exit is called.
        if (getCurrentScene(sceneRoot) == this && exitAction != null) {
            exitAction.run();
        }
    }
}
