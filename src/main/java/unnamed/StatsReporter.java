/*
 * Presenter contract with three callbacks taking mobile, code, device and token values; onDetail
 * requires a non-null password.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.wellatro.infrastructure.presentation.BasePresenter;

public interface StatsReporter extends BasePresenter {
    void onEvent(String mobile, String code, String deviceId);

    /**
     * password must be non-null.
     */
    void onDetail(String mobile, String code, @NonNull String password, String deviceId);

    void onSetting(String token, boolean force);
}
