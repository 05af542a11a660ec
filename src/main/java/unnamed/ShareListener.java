/*
 * Callbacks reporting a share's progress for one social media; success may carry nullable params,
 * and an error an int code with a nullable message.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.wellatro.share2.YdSocialMedia;

public interface ShareListener {
    void onShareStart(YdSocialMedia media);

    void onShareComplete(YdSocialMedia media);

    void onShareSuccess(YdSocialMedia media, @Nullable String params);

    void onShareError(YdSocialMedia media, int errorCode, @Nullable String errorMessage);
}
