/*
 * Implements ExoMediaDrm with no working DRM behind it. d() throws MediaDrmException, h() returns
 * 1, and b() forwards to DrmKeyHelper.restoreKeys with this instance. f, k and release do nothing,
 * and every other method throws IllegalStateException.
 */
package unnamed;

import android.media.MediaDrmException;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.ExoMediaDrm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * MediaDrmException, thrown by d(), is a platform class available from API level 18, which matches
 * this requirement.
 */
@RequiresApi(18)
public final class DummyExoMediaDrm implements ExoMediaDrm {

    public DummyExoMediaDrm() {
    }

    @Override
    public void f(@Nullable ExoMediaDrm.a_2 listener_) {
    }

    @Override
    public byte[] d() throws MediaDrmException {
        // Fails with the checked MediaDrmException declared in the signature, not with
        // IllegalStateException like the other failing methods.
        throw new MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.");
    }

    @Override
    public void g(byte[] sessionId) {
        throw new IllegalStateException();
    }

    @Override
    public void b(byte[] sessionId, SessionIdHolder sessionIdHolder) {
        // The only method that delegates work: it hands this instance, the session id and the
        // holder to DrmKeyHelper.restoreKeys.
        DrmKeyHelper.restoreKeys(this, sessionId, sessionIdHolder);
    }

    @Override
    public void k(byte[] sessionId) {
        // do nothing.
    }

    @Override
    public ExoMediaDrm.KeyRequest m(byte[] initData, @Nullable List<DrmInitData.SchemeData> schemeDatas, int keyType, @Nullable HashMap<String, String> optionalParameters) {
        throw new IllegalStateException();
    }

    @Nullable
    @Override
    public byte[] l(byte[] sessionId, byte[] responseData) {
        throw new IllegalStateException();
    }

    @Override
    public void e(byte[] sessionId, byte[] keySetId) {
        throw new IllegalStateException();
    }

    @Override
    public Map<String, String> a(byte[] sessionId) {
        throw new IllegalStateException();
    }

    @Override
    public ExoMediaDrm.c c() {
        throw new IllegalStateException();
    }

    @Override
    public boolean j(byte[] sessionId, String requestedSecurityLevel) {
        throw new IllegalStateException();
    }

    @Override
    public DrmSession2 i(byte[] sessionId) {
        throw new IllegalStateException();
    }

    @Override
    public int h() {
        return 1;
    }

    @Override
    public void release() {
        // do nothing.
    }

}
