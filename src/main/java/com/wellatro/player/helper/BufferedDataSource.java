package com.wellatro.player.helper;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;
import java.io.InterruptedIOException;

/**
 * A data source that feeds the player the bytes of a stream as the {@link CacheManager} receives
 * them. The length is unknown until the stream is complete.
 */
public class BufferedDataSource implements DataSource {
    private final CacheManager cacheManager;
    @Nullable
    private Uri uri;

    public BufferedDataSource(CacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        // The bytes come from memory, so there are no network transfers to report.
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        uri = dataSpec.uri;
        long length = cacheManager.getCurrentLength();
        return length >= 0 ? length : C.LENGTH_UNSET;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (length == 0) {
            return 0;
        }
        try {
            int read = cacheManager.readData(buffer, offset, length);
            return read == -1 ? C.RESULT_END_OF_INPUT : read;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new InterruptedIOException();
        }
    }

    @Nullable
    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() {
        uri = null;
    }
}
