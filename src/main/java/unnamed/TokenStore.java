/*
 * Declares reading, saving and clearing of a stored token string through a Context; readToken may
 * return null.
 */
package unnamed;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TokenStore {
    @Nullable
    String readToken(@NotNull Context application);

    void saveToken(@NotNull Context application, @NotNull String id);

    void clearToken(@NotNull Context application, @NotNull String id);
}
