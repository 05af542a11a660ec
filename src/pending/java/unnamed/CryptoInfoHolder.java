/*
 * Keeps a MediaCodec.CryptoInfo in step with its own copies of the sub-sample sizes, key, iv, mode
 * and block pattern. setCryptoInfo writes both sides at once. On API 24 and above, the pattern
 * goes through CryptoPatternHolder, which reuses one Pattern object. increaseClearData adds clear
 * bytes to the first sub-sample.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaCodec.CryptoInfo;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public final class CryptoInfoHolder {
    @Nullable
    public byte[] iv;
    @Nullable
    public byte[] key;
    public int mode;
    @Nullable
    public int[] numBytesOfClearData;
    @Nullable
    public int[] numBytesOfEncryptedData;

    public int numSubSamples;
    public int encryptedBlocks;
    public int clearBlocks;

    public final CryptoInfo cryptoInfo = new CryptoInfo();
    @Nullable
    public final CryptoPatternHolder patternHolder;

    public CryptoInfoHolder() {
        // CryptoInfo.Pattern exists only from API 24, so below that patternHolder is null and
        // setCryptoInfo skips it.
        patternHolder = Util.SDK_INT >= 24 ? new CryptoPatternHolder(cryptoInfo) : null;
    }

    public void increaseClearData(int count) {
        // Zero is a no-op and allocates nothing.
        if (count == 0) {
            return;
        }

        // The one-element array is shared with cryptoInfo, so later additions show there too.
        // Calls with 3 and then 5 leave element 0 at 8.
        if (numBytesOfClearData == null) {
            numBytesOfClearData = new int[1];
            cryptoInfo.numBytesOfClearData = numBytesOfClearData;
        }
        numBytesOfClearData[0] += count;
    }

    public void setCryptoInfo(
            int numSubSamples,
            int[] numBytesOfClearData,
            int[] numBytesOfEncryptedData,
            byte[] key,
            byte[] iv,
            int mode,
            int encryptedBlocks,
            int clearBlocks) {
        this.numSubSamples = numSubSamples;
        // Arrays are stored by reference, shared between the caller, this holder and cryptoInfo.
        this.numBytesOfClearData = numBytesOfClearData;
        this.numBytesOfEncryptedData = numBytesOfEncryptedData;
        this.key = key;
        this.iv = iv;
        this.mode = mode;

        this.encryptedBlocks = encryptedBlocks;
        this.clearBlocks = clearBlocks;

        cryptoInfo.numSubSamples = numSubSamples;
        cryptoInfo.numBytesOfClearData = numBytesOfClearData;
        cryptoInfo.numBytesOfEncryptedData = numBytesOfEncryptedData;
        cryptoInfo.key = key;
        cryptoInfo.iv = iv;
        cryptoInfo.mode = mode;
        if (Util.SDK_INT >= 24) {
            Assertions.checkNotNull(patternHolder).setPattern(encryptedBlocks, clearBlocks);
        }
    }

    public CryptoInfo getCryptoInfo() {
        return cryptoInfo;
    }

    @RequiresApi(24)
    public static final class CryptoPatternHolder {
        public final CryptoInfo cryptoInfo;
        public final CryptoInfo.Pattern pattern;

        public CryptoPatternHolder(CryptoInfo cryptoInfo) {
            this.cryptoInfo = cryptoInfo;
            // The pattern starts at (0, 0) and is reused by every setPattern call.
            pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
        }

        public final void setPattern(int blocksToEncrypt, int blocksToSkip) {
            pattern.set(blocksToEncrypt, blocksToSkip);
            // The updated pattern is handed to cryptoInfo again after each change.
            cryptoInfo.setPattern(pattern);
        }
    }
}
