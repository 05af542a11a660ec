/*
 * Storage contract for an encrypted ID: readEncryptId may return null, saveEncryptId writes one,
 * and check records a checked string.
 */
package com.wellatro.yac.ftdevicefinger.core.storage;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IFingerStorage {
    @Nullable
    public String readEncryptId(@NotNull Context context);

    public void saveEncryptId(@NotNull Context context, @NotNull String encryptId);

    public void check(@NotNull Context context , @NotNull String checked);
}
